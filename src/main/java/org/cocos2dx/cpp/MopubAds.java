/*
 * Sets up the ad, sharing, sign-in, analytics and push SDKs for one game activity, and gives the
 * game static entry points to show ads, place the banner and check whether a video is ready. The
 * constructor runs initAds once. That builds an AdMob banner inside a full-screen RelativeLayout
 * overlay, preloads a MoPub interstitial and rewarded video, and creates a Facebook share dialog
 * and a Play Games client. The static methods reach the live instance through
 * AppActivity.mContext.myAds, so that field must be set before they run. The activity must forward
 * its lifecycle calls and onActivityResult to the matching methods here, so the SDKs and the share
 * callbacks see them.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.adcenix.Adcenix;
import com.cvskwoutum.omipwrgaou257293.AdConfig;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.zc.util.BaseGameUtils;
import com.ralveno.marble.blast.zc.v140613.R;

import java.util.Set;

public class MopubAds {
    // Mopub AD ID static values
    public static final String BANNER_AD_ID = "YOUR_MOPUB_BANNER_AD_UNIT_ID";
    public static final String INTERSTITIAL_AD_ID = "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID";
    public static final String VIDEO_AD_ID = "YOUR_MOPUB_VIDEO_AD_UNIT_ID";
    // AirPush static values
    public static final int AIRPUSH_APP_ID = 0;
    public static final String AIRPUSH_APP_KEY = "YOUR_AIRPUSH_API_KEY";

    // Facebook share static values
    public static final String FBShare_Title = "fb share title";
    public static final String FBShare_Description = "Game Desc";
    public static final String TAG = "MopubAds";
    /**
     * Named in the reward toast and passed to awardCoins when a rewarded video completes; it is
     * not final, so other code can change the amount shown.
     */
    public static int REWARD_COINS = 200;
    AppActivity activity;
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    /**
     * Built at the end of initAds, but connect is only called here after a suspension or after a
     * successful sign-in result reaches onActivityResult.
     */
    GoogleApiClient mGoogleApiClient;
    private MoPubInterstitial mInterstitial;
    private AdView admobView;

    /**
     * All setup runs in the constructor. The listener fields declared further down are field
     * initializers, so they are assigned before this body runs and initAds can register them.
     */
    public MopubAds(AppActivity activity) {
        this.activity = activity;
        initAds();
    }

    //////////////////google play games connection listeners
    GoogleApiClient.ConnectionCallbacks conn_cbs = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            Log.e(TAG, "onConnected() called. Sign in successful!");
        }

        @Override
        public void onConnectionSuspended(int i) {
            Log.e(TAG, "onConnectionSuspended() called. Trying to reconnect.");
            // A suspended client is reconnected straight away, with no limit on retries.
            mGoogleApiClient.connect();
        }
    };

    GoogleApiClient.OnConnectionFailedListener conn_fail_listener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            // Request code 9001 is the same code onActivityResult matches, so the result of any
            // resolution flow started here is handled there.
            BaseGameUtils.resolveConnectionFailure(activity, mGoogleApiClient,
                    connectionResult, 9001, activity.getString(R.string.signin_other_error)
            );
        }
    };

    /**
     * Order matters for the rewarded video: the SDK is initialised and the listener registered
     * before the first loadRewardedVideo, so the load outcome reaches videoListener.
     */
    public void initAds() {
        //initialise ad service
        MobileAds.initialize(activity, "YOUR_ADMOB_APP_ID");
        // You may optionally initialize the rewarded video SDK here or at another point in your app.
        MoPub.initializeRewardedVideo(activity);
        MoPub.onCreate(activity);
        MoPub.setRewardedVideoListener(videoListener);

        //initialize Airpush
        AdConfig.setAppId(AIRPUSH_APP_ID);
        AdConfig.setApiKey(AIRPUSH_APP_KEY);
        AdConfig.setTestMode(false);

        // init admob ad
        admobView = new AdView(AppActivity.mContext);
        admobView.setAdSize(AdSize.SMART_BANNER);
        admobView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");

        // The overlay fills the screen on top of the existing content. Only inside a
        // RelativeLayout do the layout rules set by showBannerAtTop and showBannerAtBottom take
        // effect.
        RelativeLayout ad_view_layout = new RelativeLayout(AppActivity.mContext);
        AppActivity.mContext.addContentView(ad_view_layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        ad_view_layout.addView(admobView);

        AdRequest adRequest = new AdRequest.Builder().build();
        admobView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e(TAG, "admob banner ad  loaded!");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e(TAG, "admob banner ad  load failed! error Code:" + errorCode);
            }
        });
        // Loading starts at once, and the banner stays visible from here until hideBannerAd is
        // called.
        admobView.loadAd(adRequest);

        // init interstitial
        mInterstitial = new MoPubInterstitial(activity, INTERSTITIAL_AD_ID);
        mInterstitial.setInterstitialAdListener(interstitialAdListener);
        // The first interstitial is requested now, so isReady in showInterstitialAd can already be
        // true on its first call.
        mInterstitial.load();

        // load video
        MoPub.loadRewardedVideo(VIDEO_AD_ID);


        ///////////////init Facebook///////////////////////////////
        //初始化
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        // This manager only delivers share results if onActivityResult forwards each result to it.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(
                callbackManager,
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Log.e(TAG, " share success!");
                        Toast.makeText(activity, "Share Success!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, " share cancel!");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.e(TAG, " share error:" + error.toString());
                        Toast.makeText(activity, "Share Failed!", Toast.LENGTH_SHORT).show();
                    }
                });


        // create the GoogleApiClient
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(conn_cbs)
                .addOnConnectionFailedListener(conn_fail_listener)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();
        Adcenix.showRatingApp(activity);
        MobclickAgent.onError(activity);
        UmengUpdateAgent.update(activity);

        JPushInterface.setDebugMode(false);

        /////////////////// initialise jpush service
        JPushInterface.init(activity);
    }


    public void share(final int level, final int score) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentTitle("Game Result")
                            .setContentDescription("I am get " + score + " at level " + level)
                            .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))
                            .build();
                    shareDialog.show(linkContent);
                } else {
                    Log.e(TAG, "can not show shareDialog");
                    Toast.makeText(activity, "Can not support!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same flow as the two-argument share, but with the fixed title and description constants.
     */
    public void share() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentTitle(FBShare_Title)
                            .setContentDescription(FBShare_Description)
                            .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))
                            .build();
                    shareDialog.show(linkContent);
                } else {
                    Log.e(TAG, "can not show shareDialog");
                    Toast.makeText(activity, "Can not support!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /////////////////rewarded video listener

    MoPubRewardedVideoListener videoListener = new MoPubRewardedVideoListener() {
        // These callbacks run on the SDK's schedule. Only close and completion change state; the
        // others just log or do nothing.
        @Override
        public void onRewardedVideoLoadSuccess(String adUnitId) {
            // Called when the video for the given adUnitId has loaded. At this point you should be able to call MoPub.showRewardedVideo(String) to show the video.
            Log.e(TAG, "onRewardedVideoLoadSuccess.....");
        }

        @Override
        public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
            // Called when a video fails to load for the given adUnitId. The provided error code will provide more insight into the reason for the failure to load.
            Log.e(TAG, "onRewardedVideoLoadFailure..... errorCode:" + errorCode);
        }

        @Override
        public void onRewardedVideoStarted(String adUnitId) {
            // Called when a rewarded video starts playing.
        }

        @Override
        public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
            // Called when there is an error during video playback.
        }

        @Override
        public void onRewardedVideoClosed(String adUnitId) {
            // Called when a rewarded video is closed. At this point your application should resume.
            // The next video is loaded, so that another can be shown.
            MoPub.loadRewardedVideo(VIDEO_AD_ID);
        }

        @Override
        public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
            // Your application should make the appropriate updates to its state if it wants to grant the user a reward.
            Log.e(TAG, "onRewardedVideoCompleted..... 需要给予用户奖励...:" + reward.getAmount());
            // The reward is always REWARD_COINS; reward.getAmount from the network is only logged.
            awardCoins(REWARD_COINS);
            Toast.makeText(activity, "Reward " + REWARD_COINS + " coins.", Toast.LENGTH_SHORT).show();
        }
    };

    public void awardCoins(int coins) {
    			AppActivity.awardCoins();
    }


    //////////////////////interstitial listener

    MoPubInterstitial.InterstitialAdListener interstitialAdListener = new MoPubInterstitial.InterstitialAdListener() {
        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            // The interstitial has loaded and is ready to be shown.
            Log.e(TAG, "onInterstitialLoaded.....");
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            // The interstitial has failed to load.
            Log.e(TAG, "onInterstitialFailed.....:" + errorCode);
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            // The interstitial is being shown on the screen. At this point you may wish to pause or stop certain operations in your game, such as its thread.
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            // The interstitial has been clicked.
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            // The interstitial has been dismissed. A load asked for while it showed is refused, so
            // the next one is loaded here.
            interstitial.load();
        }
    };

    /////////////////////////banner ad////////////////////////
    MoPubView.BannerAdListener bannerAdListener = new MoPubView.BannerAdListener() {

        @Override
        public void onBannerLoaded(MoPubView banner) {
            // The ad has been loaded and should now be visible.
            Log.e(TAG, "onBannerLoaded.............");
        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            // There has been a problem loading the ad.
            Log.e(TAG, "onBannerFailed.............");
        }

        @Override
        public void onBannerClicked(MoPubView banner) {
            // The user has clicked on the ad.
            Log.e(TAG, "onBannerClicked.............");
        }

        @Override
        public void onBannerExpanded(MoPubView banner) {
            // The ad has expanded, and the user's screen may be covered.
            Log.e(TAG, "onBannerExpanded.............");
        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {
            // The ad has been collapsed back to its original size.
            Log.e(TAG, "onBannerCollapsed.............");
        }

    };

    /**
     * Static so the game can call it without an instance. It does nothing if no interstitial is
     * ready yet, and does not queue the request for later.
     */
    public static void showInterstitialAd() {
        AppActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppActivity.mContext.myAds.mInterstitial.isReady()) {
                    AppActivity.mContext.myAds.mInterstitial.show();
                    AppActivity.mContext.myAds.mInterstitial.load();
                }
            }
        });
    }

    public static void showVideoAd() {
        AppActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no video is loaded, the call is dropped without notice, so callers should
                // check getVideoStatus first.
                if (MoPub.hasRewardedVideo(VIDEO_AD_ID)) {
                    MoPub.showRewardedVideo(VIDEO_AD_ID);
                }
            }
        });

    }

    public static int getVideoStatus() {
        // Reports readiness as 1 or 0 rather than a boolean, checked on the calling thread without
        // posting to the UI thread.
        return (MoPub.hasRewardedVideo(VIDEO_AD_ID) ? 1 : 0);
    }

    public static String pkg() {
        return AppActivity.mContext.getPackageName();
    }

    /**
     * A new layout-params object replaces the banner's old one, so switching between top and
     * bottom keeps no rule from the previous call.
     */
    public static void showBannerAtTop() {
        AppActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_RIGHT);
                AppActivity.mContext.myAds.admobView.setLayoutParams(params);
                AppActivity.mContext.myAds.admobView.setVisibility(AdView.VISIBLE);
            }
        });
    }

    public static void hideBannerAd() {
        AppActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE hides the banner but keeps the view and its loaded ad, so a show call
                // only has to move it and make it visible again.
                AppActivity.mContext.myAds.admobView.setVisibility(AdView.INVISIBLE);
            }
        });
    }

    public static void showBannerAtBottom() {
        AppActivity.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_RIGHT);
                AppActivity.mContext.myAds.admobView.setLayoutParams(params);
                AppActivity.mContext.myAds.admobView.setVisibility(AdView.VISIBLE);
            }
        });
    }


    ////////////Activity Life////////////////


    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Every result goes to the Facebook manager first, whatever its code; only code 9001, the
        // sign-in code used by conn_fail_listener, is handled further here.
        callbackManager.onActivityResult(requestCode, responseCode, intent);
        switch (requestCode) {
            case 9001:
                Log.e(TAG, "onActivityResult with requestCode == RC_SIGN_IN, responseCode="
                        + responseCode + ", intent=" + intent);

                // A successful sign-in result triggers the connect; any other response only shows
                // a toast and does not retry.
                if (responseCode == Activity.RESULT_OK) {
                    mGoogleApiClient.connect();
                } else {
                    Toast.makeText(activity, "GooglePlayService login failed!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void onPause() {
        MoPub.onPause(activity);
        MobclickAgent.onPause(activity);
        // The banner is paused and resumed together with the activity, so it does not keep
        // refreshing while the activity is in the background.
        if (admobView != null) {
            admobView.pause();
        }
    }

    public void onResume() {
        MoPub.onResume(activity);
        MobclickAgent.onResume(activity);
        if (admobView != null) {
            admobView.resume();
        }
    }

    public void onStart() {
        MoPub.onStart(activity);
    }

    public void onRestart() {
        MoPub.onRestart(activity);
    }

    public void onStop() {
        MoPub.onStop(activity);
    }

    /**
     * The banner and the interstitial are released before MoPub's own teardown for the activity.
     */
    public void onDestroy() {
        if (admobView != null) {
            admobView.destroy();
        }
        mInterstitial.destroy();
        MoPub.onDestroy(activity);
    }

    public void onBackPressed() {
        MoPub.onBackPressed(activity);
    }
}
