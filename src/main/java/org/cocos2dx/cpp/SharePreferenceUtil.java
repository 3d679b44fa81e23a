/*
 * Wraps the app's default SharedPreferences in one lazily created shared instance that saves and
 * reads booleans and ints. The first getInstance call fixes the Context; later calls return the
 * same object and ignore their argument.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreferenceUtil {
    private SharedPreferences sharedPreferences;
    public static SharePreferenceUtil sharePreferenceUtil;

    private SharePreferenceUtil(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The instance is created without locking, so the first calls from two threads at once could
     * each create one.
     */
    public static SharePreferenceUtil getInstance(Context context) {
        if (sharePreferenceUtil == null) {
            sharePreferenceUtil = new SharePreferenceUtil(context);
        }
        return sharePreferenceUtil;
    }

    public void saveBoolean(String key, boolean value) {
        // commit writes to disk synchronously on the calling thread. Its success result is
        // discarded, so a failed write goes unnoticed.
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public void saveInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).commit();
    }

    /**
     * Returns the default when the key has never been saved.
     */
    public boolean getBoolean(String key, boolean defaultBoolean) {
        return sharedPreferences.getBoolean(key, defaultBoolean);
    }

    public int getInt(String key, int defaultInt) {
        return sharedPreferences.getInt(key, defaultInt);
    }


}
