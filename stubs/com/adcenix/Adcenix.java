/* Stand-in for the Adcenix offer network's rating prompt (an ad network: not rebuilt; it shows nothing). */
package com.adcenix;

import android.app.Activity;

public class Adcenix {
    public static void showRatingApp(Activity activity) {
    }
}
