/*
 * Robolectric tests of the ad helper's static calls once the activity has started. They check that
 * rewarded videos award coins and reload, and that the interstitial shows only until the helper is
 * destroyed. They also check that the banner moves between the top and bottom of a relative layout
 * and hides, and that pkg returns the package. Results are checked after idling the main looper.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MopubAdsTest {
    /**
     * Reads the same coins preference that awardCoins writes, 0 when absent.
     */
    private static int coins(AppActivity activity) {
        return SharePreferenceUtil.getInstance(activity).getInt("coins", 0);
    }

    @Test
    public void eachVideoAwardsTheCoinsAndTheNextIsLoaded() {
        AppActivity activity = AppActivityTest.start();
        int before = coins(activity);
        // getVideoStatus is 1 after start and again after a view, matching the next video being
        // loaded.
        assertEquals(1, MopubAds.getVideoStatus());

        MopubAds.showVideoAd();
        ShadowLooper.idleMainLooper();
        // Each view adds 200 coins: the count is before plus 200, then before plus 400 after the
        // second view.
        assertEquals(before + 200, coins(activity));
        assertEquals("Reward 200 coins.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MopubAds.getVideoStatus());

        MopubAds.showVideoAd();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 400, coins(activity));
    }

    @Test
    public void theInterstitialShowsWhenReadyAndLoadsTheNext() {
        AppActivity activity = AppActivityTest.start();
        MopubAds.showInterstitialAd();
        ShadowLooper.idleMainLooper();
        assertEquals(1, AppActivityTest.logs("MoPubInterstitial", "shown").size());
        // Two loaded callbacks are logged, the one from start and the reload after the ad was
        // shown.
        assertEquals(2, AppActivityTest.logs(MopubAds.TAG, "onInterstitialLoaded").size());
        MopubAds.showInterstitialAd();
        ShadowLooper.idleMainLooper();
        assertEquals(2, AppActivityTest.logs("MoPubInterstitial", "shown").size());

        // After onDestroy a show call logs nothing more, so the shown count stays at 2.
        activity.myAds.onDestroy();
        MopubAds.showInterstitialAd();
        ShadowLooper.idleMainLooper();
        assertEquals(2, AppActivityTest.logs("MoPubInterstitial", "shown").size());
    }

    @Test
    public void theBannerIsPlacedAtTopOrBottomAndHidden() {
        AppActivity activity = AppActivityTest.start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is the first child of the last view added to the content frame.
        AdView banner = (AdView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);

        MopubAds.showBannerAtTop();
        ShadowLooper.idleMainLooper();
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        // getRules holds TRUE for a rule that is set and 0 for one that is cleared, so each move
        // must clear the opposite alignment.
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.VISIBLE, banner.getVisibility());

        MopubAds.hideBannerAd();
        ShadowLooper.idleMainLooper();
        // Hiding uses INVISIBLE, not GONE, so the banner keeps its space.
        assertEquals(View.INVISIBLE, banner.getVisibility());

        MopubAds.showBannerAtBottom();
        ShadowLooper.idleMainLooper();
        rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void pkgIsTheAppsPackage() {
        AppActivityTest.start();
        assertEquals("com.ralveno.marble.blast.zc.v140613", MopubAds.pkg());
    }
}
