/* Stand-in for the Adcenix offer network's AdManager (an ad network: not rebuilt). Its offer
 * lists start empty and are the lists that getApps() and getFeaturedApps() return, so whoever
 * has offers (a test, a run) adds them there; view and install counts are kept and logged. */
package com.adcenix;

import android.content.Context;
import android.util.Log;

import com.adcenix.utils.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdManager {
    private static final String TAG = "AdManager";
    private static AdManager instance;
    private static final Map<String, Integer> counts = new HashMap<String, Integer>();

    private final ArrayList<App> apps = new ArrayList<App>();
    private final ArrayList<App> featuredApps = new ArrayList<App>();

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public ArrayList<App> getApps() {
        return apps;
    }

    public ArrayList<App> getFeaturedApps() {
        return featuredApps;
    }

    public boolean isOurApp(String packageName) {
        ArrayList<App> offers = new ArrayList<App>(apps);
        offers.addAll(featuredApps);
        for (App app : offers) {
            if (app.getPackageName().equals(packageName)) return true;
        }
        return false;
    }

    public void increaseViewCount(int appId) {
        count("view app_id=" + appId);
    }

    public static void increaseInstallCount(int appId, String sdkKey) {
        count("install app_id=" + appId + " sdkkey=" + sdkKey);
    }

    private static synchronized void count(String key) {
        Integer count = counts.get(key);
        count = count == null ? 1 : count + 1;
        counts.put(key, count);
        Log.i(TAG, key + " count=" + count);
    }
}
