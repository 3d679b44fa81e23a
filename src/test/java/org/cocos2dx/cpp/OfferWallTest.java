/*
 * Robolectric tests of the offer wall and its install rewards. Before each test the AdManager
 * singleton's lists are refilled with one featured and five regular offers, one package is marked
 * installed, and the default preferences list earlier installs. The tests check which offers the
 * wall lists and that a tap opens the market. They also check that an install referrer counts only
 * for a numeric app id, and that adding an offer's package awards coins.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.adcenix.AdManager;
import com.adcenix.utils.App;
import com.ralveno.marble.blast.zc.v140613.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AdManager adManager;

    @Before
    public void offers() {
        adManager = AdManager.getInstance(context);
        // The singleton's lists survive between tests, so they are cleared before being refilled.
        adManager.getFeaturedApps().clear();
        adManager.getApps().clear();
        adManager.getFeaturedApps().add(new App(1, "com.offer.featured", "Featured", "Top pick", null));
        adManager.getApps().add(new App(2, "com.offer.a", "A", "first", null));
        // This offer's package is installed on the device, so the wall leaves it out.
        adManager.getApps().add(new App(3, "com.offer.installed", "Installed", "on device", null));
        adManager.getApps().add(new App(4, "com.offer.named&ref=9", "Named", "in preference", null));
        adManager.getApps().add(new App(5, "com.offer.b", "B", "second", null));
        adManager.getApps().add(new App(6, "com.offer.c", "C", "third", null));
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.offer.installed";
        shadowOf(context.getPackageManager()).installPackage(installed);
        // A comma-separated list. com.offer.named matches the part of com.offer.named&ref=9 before
        // the ampersand, so the Named offer is left out as well.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("installed_apps", "com.other,com.offer.named").commit();
    }

    private static List<String> logs(String prefix) {
        return AppActivityTest.logs("AdManager", prefix);
    }

    @Test
    public void theWallListsTheOffersThatPassTheFiltersAndOpensTheMarket() {
        // Runs the wall's AsyncTasks inline, so the list is filled during setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EarnCoinsListActivity wall = Robolectric.buildActivity(EarnCoinsListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Because offers are listed, the empty label stays invisible.
        assertEquals(View.INVISIBLE, wall.findViewById(R.id.emptyLabel).getVisibility());

        ListView list = wall.getListView();
        ListAdapter adapter = list.getAdapter();
        // The featured offer comes first, then the regular offers that remain, in order, each
        // shown as "title - slogan".
        String[] slogans = {"Featured - Top pick", "A - first", "B - second", "C - third"};
        assertEquals(slogans.length, adapter.getCount());
        for (int i = 0; i < slogans.length; i++) {
            View row = adapter.getView(i, null, list);
            assertEquals("Earn 200 Coins Download", ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(slogans[i], ((TextView) row.findViewById(R.id.slogan)).getText().toString());
            // Only rows 0 to 2 show the hot image; the later rows hide it with GONE.
            assertEquals(i <= 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.hotImg).getVisibility());
        }

        // Tapping row 1, offer id 2, logs "view app_id=2" and starts the market page for
        // com.offer.a.
        list.performItemClick(adapter.getView(1, null, list), 1, 1);
        assertEquals(1, logs("view app_id=2 ").size());
        Intent market = shadowOf(wall).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.offer.a"), market.getData());

        // checkActivities makes a start with no matching activity throw, and the wall reports this
        // with the "Market not installed!" toast.
        shadowOf(wall.getApplication()).checkActivities(true);
        list.performItemClick(adapter.getView(0, null, list), 0, 0);
        assertEquals("Market not installed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInstallReferrerCountsAnInstallOnlyForANumericAppId() {
        Intent referral = new Intent("com.android.vending.INSTALL_REFERRER");
        // app_id=x is not a number, so no install is logged.
        context.sendBroadcast(new Intent(referral).putExtra("referrer", "sdkkey=key7&app_id=x"));
        ShadowLooper.idleMainLooper();
        assertTrue(logs("install").isEmpty());

        context.sendBroadcast(new Intent(referral).putExtra("referrer", "sdkkey=key7&app_id=42"));
        ShadowLooper.idleMainLooper();
        // The log line holds the app id and the sdkkey parsed from the referrer string.
        assertEquals(1, logs("install app_id=42 sdkkey=key7 ").size());
    }

    @Test
    public void anOffersPackageAddedAwardsTheCoins() {
        AppActivityTest.start();
        SharePreferenceUtil preferences = SharePreferenceUtil.getInstance(context);
        int before = preferences.getInt("coins", 0);
        // Robolectric's broadcasts leave out the manifest's data scheme: the receiver that the
        // manifest names for PACKAGE_ADDED is run directly.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other"));
        // Confirms that the manifest maps PACKAGE_ADDED to ReferrerReceiver before that receiver
        // is called directly.
        ResolveInfo receiver = context.getPackageManager().queryBroadcastReceivers(added, 0).get(0);
        assertEquals(ReferrerReceiver.class.getName(), receiver.activityInfo.name);
        new ReferrerReceiver().onReceive(context, added);
        // com.other is not among the offers, and its install adds no coins.
        assertEquals(before, preferences.getInt("coins", 0));

        new ReferrerReceiver().onReceive(context, added.setData(Uri.parse("package:com.offer.b")));
        // com.offer.b is a listed offer, so its install adds REWARD_COINS once.
        assertEquals(before + MopubAds.REWARD_COINS, preferences.getInt("coins", 0));
    }
}
