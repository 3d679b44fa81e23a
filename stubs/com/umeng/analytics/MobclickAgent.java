/* Small replacement for the Umeng SDK's online parameters (its servers can't be had here): the
 * parameters are strings in the SharedPreferences file PREFERENCES, written by whoever sets
 * them (a test, a run). updateOnlineConfig hands all of them to the listener once one is set.
 * There is no analytics server: the session and error calls do nothing. */
package com.umeng.analytics;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public class MobclickAgent {
    public static final String PREFERENCES = "umeng_online_config";
    private static UmengOnlineConfigureListener listener;
    private static JSONObject pending;

    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    public static synchronized void updateOnlineConfig(Context context) {
        pending = new JSONObject((Map<?, ?>) context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getAll());
        deliver();
    }

    public static synchronized void setOnlineConfigureListener(UmengOnlineConfigureListener configureListener) {
        listener = configureListener;
        deliver();
    }

    private static void deliver() {
        if (listener != null && pending != null) {
            listener.onDataReceived(pending);
            pending = null;
        }
    }

    public static void onError(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
