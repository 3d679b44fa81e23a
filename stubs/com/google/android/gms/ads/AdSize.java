/* Stand-in for AdMob's banner sizes (an ad network: not rebuilt). */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
