/* Stand-in for the Adcenix offer network's helpers (an ad network: not rebuilt): asks the PackageManager. */
package com.adcenix.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
