/* Stand-in for Google's AdMob SDK set-up (an ad network: not rebuilt). */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
