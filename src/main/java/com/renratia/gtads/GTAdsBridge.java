/*
 * Static entry points that native code calls to drive GTAds. Each method wraps its GTAds call in a
 * Runnable and hands it to the stored Activity's runOnUiThread, so the ad work runs on the UI
 * thread rather than on the caller's thread. initGTWrapperBridge stores that Activity and must run
 * before any other method, because every forwarding method dereferences it without a check. The
 * generic methods take an integer network index and map 0 to 6 onto GTAds.kAds values. The
 * network-specific methods and the game-state notifications forward fixed calls. When called from
 * a non-UI thread, a method returns before GTAds is reached, and Runnables posted from one thread
 * run in the order they were posted.
 */
package com.renratia.gtads;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * GTAdsBridge
 *  Forwards ad requests from native code to GTAds on the UI thread.
 */
public class GTAdsBridge {

    private static final String TAG = "GTAdsBridge";
    /**
     * The single Activity shared by every method here. Only initGTWrapperBridge assigns it, and it
     * is used solely to reach runOnUiThread.
     */
    private static Activity activity;
    private static WeakReference<Activity> s_activityInfo = null;



    ////////////////////
    // CALLS FROM C++
    ////////////////////
    // Init the globals
    public static void initGTWrapperBridge(final Activity _activity)
    {
        Log.v(TAG, "initGTWrapper");
        // Replaces any earlier Activity, so calling this again after the Activity is recreated
        // sends all later posts to the new one.
        activity = _activity;
        s_activityInfo = null;
    }

    ////////////////////
    // ADS
    ////////////////////
    public static void showBanner(final int ads){
        // runOnUiThread runs the Runnable at once when already on the UI thread and otherwise
        // queues it, so this method may return before GTAds.showBanner executes.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Index mapping shared with hideBanner and showInterstitial: 0 GT_ADMOB, 1
                // GT_AMAZON, 2 GT_APPLOVIN, 3 GT_CHARTBOOST, 4 GT_LEADBOLT, 5 GT_PLAYHAVEN, 6
                // GT_REVMOB. For example, showBanner(3) reaches GTAds.showBanner(GT_CHARTBOOST),
                // while any value outside 0 to 6 falls through every branch and does nothing.
                if(ads == 0){
                    GTAds.showBanner(GTAds.kAds.GT_ADMOB);
                }else if(ads == 1){
                    GTAds.showBanner(GTAds.kAds.GT_AMAZON);
                }else if(ads == 2){
                    GTAds.showBanner(GTAds.kAds.GT_APPLOVIN);
                }else if(ads == 3){
                    GTAds.showBanner(GTAds.kAds.GT_CHARTBOOST);
                }else if(ads == 4){
                    GTAds.showBanner(GTAds.kAds.GT_LEADBOLT);
                }else if(ads == 5){
                    GTAds.showBanner(GTAds.kAds.GT_PLAYHAVEN);
                }else if(ads == 6){
                    GTAds.showBanner(GTAds.kAds.GT_REVMOB);
                }
            }
        });
    }
    public static void hideBanner(final int ads){
        // Uses the same 0 to 6 index mapping as showBanner. An out-of-range index still posts a
        // Runnable, but that Runnable does nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(ads == 0){
                    GTAds.hideBanner(GTAds.kAds.GT_ADMOB);
                }else if(ads == 1){
                    GTAds.hideBanner(GTAds.kAds.GT_AMAZON);
                }else if(ads == 2){
                    GTAds.hideBanner(GTAds.kAds.GT_APPLOVIN);
                }else if(ads == 3){
                    GTAds.hideBanner(GTAds.kAds.GT_CHARTBOOST);
                }else if(ads == 4){
                    GTAds.hideBanner(GTAds.kAds.GT_LEADBOLT);
                }else if(ads == 5){
                    GTAds.hideBanner(GTAds.kAds.GT_PLAYHAVEN);
                }else if(ads == 6){
                    GTAds.hideBanner(GTAds.kAds.GT_REVMOB);
                }
            }
        });
    }
    public static void showInterstitial(final int ads){
        // Same index mapping and out-of-range behaviour as showBanner, routed to
        // GTAds.showInterstitial instead.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(ads == 0){
                    GTAds.showInterstitial(GTAds.kAds.GT_ADMOB);
                }else if(ads == 1){
                    GTAds.showInterstitial(GTAds.kAds.GT_AMAZON);
                }else if(ads == 2){
                    GTAds.showInterstitial(GTAds.kAds.GT_APPLOVIN);
                }else if(ads == 3){
                    GTAds.showInterstitial(GTAds.kAds.GT_CHARTBOOST);
                }else if(ads == 4){
                    GTAds.showInterstitial(GTAds.kAds.GT_LEADBOLT);
                }else if(ads == 5){
                    GTAds.showInterstitial(GTAds.kAds.GT_PLAYHAVEN);
                }else if(ads == 6){
                    GTAds.showInterstitial(GTAds.kAds.GT_REVMOB);
                }
            }
        });
    }


    // CHARTBOOST
    public static void showChartboostInterstitial(){
        // The network-specific calls below take no index. Each one forwards a single fixed GTAds
        // method, still through the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.showChartboostInterstitial();
            }
        });
    }
    public static void showChartboostMoreGames(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.showChartboostMoreGames();
            }
        });
    }

    // REVMOB
    public static void showRevmobPopup(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.showRevmobPopup();
            }
        });
    }
    public static void showRevmobFullscreen(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.showRevmobFullscreen();
            }
        });
    }
    public static void showRevmobBanner(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.showRevmobBanner();
            }
        });
    }
    public static void hideRevMobBanner(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.hideRevMobBanner();
            }
        });
    }

    // PLAY HAVEN
    public static void playHavenRequest(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.playHavenRequest();
            }
        });
    }

    // APPLOVIN
    public static void showAppLovin(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.showAppLovin();
            }
        });
    }

    // MOPUB
    public static void showMopubFullScreen(){

    }
    public static void showMopubBanner(){

    }

    // ADMOB
    public static void showAdMobBanner(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.showAdMobBanner();
            }
        });
    }
    public static void showAdMobInterstitials(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.showAdMobInterstitials();
            }
        });
    }
    public static void hideAdMobBanner(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.hideAdMobBanner();
            }
        });
    }

    // LEADBOLT
    public static void showleadBoltInterstitials(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.showleadBoltInterstitial();
            }
        });
    }
    public static void loadLBInterstitial(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    // AMAZON
    public static void showAmazonFullScreen(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.showAmazonFullScreen();
            }
        });
    }
    public static void loadAmazonFullScreen(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    public static void showAmazonBanner(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.showAmazonBanner();
            }
        });
    }
    public static void hideAmazonBanner(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.hideAmazonBanner();
            }
        });
    }

    // ANALYTICS
    public static void logAnalytixEvent(final String string){
        // The Runnable captures string as a final parameter, so GTAds.logAnalytixEvent receives
        // exactly the value native code passed, even when it runs later on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.logAnalytixEvent(string);
            }
        });
    }


    /**
     * These game-state notifications pass the native side's screen and lifecycle transitions on to
     * GTAds. They are queued on the UI thread in the order native code posts them.
     */
    public static void onBecomeActive(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.onBecomeActive();
            }
        });
    }

    public static void onMainMenu(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.onMainMenu();
            }
        });
    }

    public static void onSelectionMenu(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.onSelectionMenu();
            }
        });
    }

    public static void onGamePlay(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.onGamePlay();
            }
        });
    }

    public static void onGameOver(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.onGameOver();
            }
        });
    }

    /**
     * Posted like the others, so GTAds.onPause may run after this method returns rather than in
     * step with the native pause.
     */
    public static void onPause(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTAds.onPause();
            }
        });
    }

}
