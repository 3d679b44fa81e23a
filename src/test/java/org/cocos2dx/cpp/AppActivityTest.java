/*
 * Robolectric tests of the main activity's start. They cover the static context, the ad helper and
 * the copied game database, the sign-in failure dialog and its result handling, and shares whose
 * results come back through the activity. The static helpers start and logs are reused by the
 * other test classes in this package.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralveno.marble.blast.zc.v140613.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Takes the activity through create, start, resume and visible by way of setup, and returns
     * it.
     */
    static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Collects, in log order, the messages logged under tag that begin with prefix; other tests
     * count calls this way.
     */
    static List<String> logs(String tag, String prefix) {
        List<String> found = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) found.add(item.msg);
        }
        return found;
    }

    @Test
    public void startSetsContextAndAdsAndCopiesTheGameDatabase() throws Exception {
        AppActivity activity = start();
        assertSame(activity, AppActivity.mContext);
        assertNotNull(activity.myAds);
        byte[] copied = Files.readAllBytes(activity.getDatabasePath("zuma_db.sqlite").toPath());
        // A SQLite file begins with the header text "SQLite format 3", so this shows that a
        // database file was copied, not an empty file made.
        assertTrue(new String(copied, StandardCharsets.US_ASCII).startsWith("SQLite format 3"));
    }

    @Test
    public void copySqliteLeavesAnExistingDatabase() throws Exception {
        AppActivity activity = start();
        File db = activity.getDatabasePath("zuma_db.sqlite");
        // Overwrites the copied database; a second copySqlite must leave the existing file as it
        // is.
        Files.write(db.toPath(), "saved game".getBytes(StandardCharsets.US_ASCII));
        SqliteUtil.copySqlite();
        assertEquals("saved game", new String(Files.readAllBytes(db.toPath()), StandardCharsets.US_ASCII));
    }

    @Test
    public void failedSignInShowsTheErrorAndItsResultReconnectsOrToasts() {
        AppActivity activity = start();
        // Starting the activity already shows the sign-in error dialog with the other-error
        // message.
        assertEquals(activity.getString(R.string.signin_other_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        int dialogs = ShadowAlertDialog.getShownDialogs().size();

        // Under request code 9001, RESULT_OK tries again, which here fails once more and adds one
        // dialog without a toast. RESULT_CANCELED shows the login-failed toast.
        activity.onActivityResult(9001, Activity.RESULT_OK, null);
        assertEquals(dialogs + 1, ShadowAlertDialog.getShownDialogs().size());
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        assertEquals("GooglePlayService login failed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsAShareWhoseResultComesBackThroughTheActivity() {
        AppActivity activity = start();
        // share(level, score) puts the score and level into the text along with the app's Play
        // Store link, and starts the share for a result.
        activity.myAds.share(3, 500);
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("I am get 500 at level 3"));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));

        // The no-argument share uses the FBShare title as the subject, and its text starts with
        // the FBShare description.
        activity.myAds.share();
        ShadowLooper.idleMainLooper();
        Intent gameShare = shadowOf(activity).getNextStartedActivity();
        assertEquals(MopubAds.FBShare_Title, gameShare.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(gameShare.getStringExtra(Intent.EXTRA_TEXT).startsWith(MopubAds.FBShare_Description));

        // A cancelled result shows no toast, while an OK result for the dialog's share shows
        // "Share Success!".
        shadowOf(activity).receiveResult(share, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(gameShare, Activity.RESULT_OK, null);
        assertEquals("Share Success!", ShadowToast.getTextOfLatestToast());
    }
}
