/*
 * Handles two broadcasts. For an install-referrer intent, the query-style referrer string is
 * parsed into key/value pairs and reported to AdManager when it holds both sdkkey and a numeric
 * app_id. For a package-added intent, coins are awarded through AppActivity when AdManager says
 * the new package is one of its apps. The two actions are checked one after the other, so an
 * intent runs only the branch that matches its action.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.adcenix.AdManager;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

public class ReferrerReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        // Any exception while reading the extras makes the receiver return before either action is
        // checked.
        try {
            Bundle extras = intent.getExtras();
            if ((extras != null) && (extras.containsKey(null))) {
            }
        } catch (Exception e) {
            return;
        }
        if (intent.getAction().equals(
                "com.android.vending.INSTALL_REFERRER")) {
            String referrer = intent.getStringExtra("referrer");
            if (referrer == null || referrer.length() == 0) {
                Log.e("Install Referrer", "No Referrer found");
            } else {
                // For example, "sdkkey=abc&app_id=12&x" yields the entries sdkkey and app_id. "x"
                // is skipped because it splits into one part, and "a=b=c" would be skipped because
                // it splits into three.
                String[] pairs = referrer.split("&");
                HashMap<String, String> params = new HashMap<String, String>();
                String[] entry;
                for (String pair : pairs) {
                    entry = pair.split("=");
                    if (entry.length != 2)
                        continue;
                    params.put(entry[0], entry[1]);
                }
                String sdkKey = params.get("sdkkey");
                // -1 marks a missing or non-numeric app_id. A null value also makes
                // Integer.valueOf throw NumberFormatException, so the id stays -1 and nothing is
                // reported.
                int app_id = -1;
                try {
                    app_id = Integer.valueOf(params.get("app_id"));
                } catch (NumberFormatException e) {

                }
                if (sdkKey != null && app_id != -1) {
                    AdManager.increaseInstallCount(app_id, sdkKey);
                }
            }

        }
        if (intent.getAction().equals(
                "android.intent.action.PACKAGE_ADDED")) {
            SharedPreferences app_preferences = PreferenceManager.getDefaultSharedPreferences(context);
            app_preferences.edit();
            // Package-added data is a URI such as "package:com.example.app", so the part after the
            // colon is the package name.
            String packageName = intent.getData().toString().split(":")[1];
            AdManager adManager = AdManager.getInstance(context);
            boolean isOurApp = adManager.isOurApp(packageName);
            Log.e("isOurApp", isOurApp + "");
            if(isOurApp) {
            	AppActivity.awardCoins();
            }

        }

    }

    /**
     * Returns the query text after the first "referrer=" in url, or null when the URI cannot be
     * parsed.
     */
    private String getReferrer(String url) {
        String str = null;
        try {
            URI uri = new URI(url);
            str = uri.getQuery().split("referrer=")[1];
        } catch (URISyntaxException e) {
        }
        return str;
    }

}
