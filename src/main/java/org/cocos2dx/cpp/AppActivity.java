/*
 * The game's main activity. On create it records itself in the static mContext, copies the game
 * database, builds the ad and sign-in helper, and starts the push recommendation load. Each later
 * lifecycle callback and activity result goes on to that helper after the superclass handles it;
 * the back press goes to the helper first.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import jewels.my.push.PushDataLoadManager;

public class AppActivity extends Cocos2dxActivity {
    private static final String COINS = "coins";
    public static AppActivity mContext;
    MopubAds myAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so mContext already points at this activity while the
        // superclass's creation runs.
        mContext = this;
        super.onCreate(savedInstanceState);
        SqliteUtil.copySqlite();
        myAds = new MopubAds(this);
        PushDataLoadManager.getInstance().init(this);
        PushDataLoadManager.getInstance().loadRecommendData();
    }

    // Adds the rewarded coins to the player's count.
    static void awardCoins() {
        SharePreferenceUtil preferences = SharePreferenceUtil.getInstance(mContext);
        // Reads the stored count, 0 when none, and writes back the sum. For example, with a reward
        // of 200 a stored 150 becomes 350.
        preferences.saveInt(COINS, preferences.getInt(COINS, 0) + MopubAds.REWARD_COINS);
    }

    @Override
    protected void onStart() {
        super.onStart();
        myAds.onStart();
        // Connects the Google API client on every start, after the ad helper's own onStart.
        myAds.mGoogleApiClient.connect();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        myAds.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        myAds.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        myAds.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        myAds.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myAds.onDestroy();
    }

    @Override
    public void onBackPressed() {
        myAds.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the ad helper; the sign-in request code 9001 and the share
        // results in the tests arrive this way.
        myAds.onActivityResult(requestCode, resultCode, data);
    }
}
