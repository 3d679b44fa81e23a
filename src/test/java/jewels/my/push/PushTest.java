/*
 * Robolectric tests of the push recommendation flow. Push broadcasts carrying a JSON extra are
 * sent to the application, and the tests check which of them post a notification and where its tap
 * leads. They also check how a stored online parameter and the network state decide whether
 * pushing is on. Each broadcast is followed by idling the main looper, so the receivers have run
 * before the asserts.
 */
package jewels.my.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Builds the JSON extra under the recommendTitle, recommendMessage and recommendPackage keys
     * and sends it under the given action. Idling the main looper delivers it before the caller
     * asserts.
     */
    private void push(String action, String title, String message, String packageName) throws Exception {
        JSONObject extra = new JSONObject().put("recommendTitle", title)
                .put("recommendMessage", message).put("recommendPackage", packageName);
        context.sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extra.toString()));
        ShadowLooper.idleMainLooper();
    }

    private Uri nextMarketPage() {
        // Returns the data URI of the next activity started from the application; each call
        // consumes one started intent.
        return shadowOf(context).getNextStartedActivity().getData();
    }

    @Test
    public void aPushRecommendsAnAppThatIsNotInstalledAndItsTapOpensTheMarket() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.rec.installed";
        shadowOf(context.getPackageManager()).installPackage(installed);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // None of these three posts: the first has no recommendation extra, the second names the
        // installed package, and the third is a notification action with an empty message.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra("other", 1));
        ShadowLooper.idleMainLooper();
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "Jewels", "Play now", "com.rec.installed");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "Jewels", "", "com.rec.game");
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "Jewels", "Play now", "com.rec.game");
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Jewels", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("Play now", shadowOf(posted.get(0)).getContentText().toString());

        // Firing the notification's content intent opens the market page for the recommended
        // package.
        posted.get(0).contentIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(Uri.parse("market://details?id=com.rec.game"), nextMarketPage());

        // An opened notification carries the package as a plain extra, not inside the JSON, and
        // still leads to its market page.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra("recommendPackage", "com.rec.other"));
        ShadowLooper.idleMainLooper();
        assertEquals(Uri.parse("market://details?id=com.rec.other"), nextMarketPage());
    }

    private boolean loadSwitch(String value) {
        // Writes the online parameter into the analytics preferences, reloads the recommendation
        // data and reports whether pushing is on.
        context.getSharedPreferences(MobclickAgent.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(PushDataLoadManager.UM_KEY, value).commit();
        PushDataLoadManager.getInstance().loadRecommendData();
        return PushDataLoadManager.getInstance().isShouldPush(context);
    }

    @Test
    public void theOnlineParameterSwitchesPushOnOrOffOnlyWithANetwork() {
        // Runs AsyncTasks inline, so each load finishes within the call that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        context.getSharedPreferences(MobclickAgent.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(PushDataLoadManager.UM_KEY, "0").commit();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertTrue(PushDataLoadManager.getInstance().isShouldPush(activity));
        // The trace shows the rule: 0 turns pushing on, 1 turns it off, and any other value keeps
        // the previous state. That is why "other" gives true after 0 and false after 1.
        assertTrue(loadSwitch("other"));
        assertFalse(loadSwitch("1"));
        assertFalse(loadSwitch("other"));
        assertTrue(loadSwitch("0"));

        // With no active network isShouldPush reports false, while PushConfig still holds the
        // stored switch as on. The network check is therefore applied in PushDataLoadManager, not
        // in the stored setting.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(PushDataLoadManager.getInstance().isShouldPush(activity));
        assertTrue(PushConfig.getInstance(activity).isShouldPush());
    }
}
