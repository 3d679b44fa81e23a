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

    public static SharePreferenceUtil getInstance(Context context) {
        if (sharePreferenceUtil == null) {
            sharePreferenceUtil = new SharePreferenceUtil(context);
        }
        return sharePreferenceUtil;
    }

    public void saveBoolean(String action, boolean value) {
        sharedPreferences.edit().putBoolean(action, value).commit();
    }

    public void saveInt(String action, int value) {
        sharedPreferences.edit().putInt(action, value).commit();
    }

    public boolean getBoolean(String action, boolean b) {
        return sharedPreferences.getBoolean(action, b);
    }

    public int getInt(String action, int defaultInt) {
        return sharedPreferences.getInt(action, defaultInt);
    }


}
