/* Stand-in for the Umeng SDK's update check (there is no update server here: it does nothing). */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void update(Context context) {
    }
}
