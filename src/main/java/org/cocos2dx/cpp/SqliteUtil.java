/*
 * Copies a bundled SQLite database from the assets into the app's database directory the first
 * time it runs, so later code that opens the database by name finds the file. An existing file is
 * never overwritten, so a newer asset does not replace an installed copy.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SqliteUtil {
    private static final String TAG = "SqliteUtil";

    public static void copySqlite() {
//        根据自己工程里的sqlite的位置来定
        final String PARENT_PATH = "images/";
        final String DB_NAME = "zuma_db.sqlite";
        Context context = AppActivity.getContext();
        // getDatabasePath only builds the path; the folder may not exist yet, which is why mkdirs
        // follows.
        File file = context.getDatabasePath(DB_NAME);
        Log.e(TAG, file.getAbsolutePath());
        file.getParentFile().mkdirs();
        if (!file.exists()) {
            // The asset is read from "images/" inside the assets, not from a folder named after
            // databases.
            try (InputStream is = context.getAssets().open(PARENT_PATH + DB_NAME);
                 FileOutputStream fos = new FileOutputStream(file)) {
                // The file is copied in 4 KB chunks, writing only the bytes each read returned; a
                // 10000-byte asset is written as 4096, 4096 and 1808 bytes.
                byte[] buffer = new byte[4 * 1024];
                int size = 0;
                while ((size = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, size);
                }
                // The streams are closed here and again by try-with-resources; closing these
                // streams a second time has no effect.
                fos.flush();
                fos.close();
                is.close();
                Log.e(TAG, "copy db successful!");
            } catch (IOException e) {
                e.printStackTrace();
                // A copy that failed part way is removed, so that the next start copies again.
                file.delete();
            }
        }

    }
}
