// Stand-in for the cocos2d-x Amazon Mobile Ads bridge: keeps the activity and app key, logs each ad it shows or hides.
package AmazonAdX;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class AmazonAdXBridge {

    private static final String TAG = "AmazonAds";

    private static Activity activity;
    private static ViewGroup container;
    private static String appKey;

    public static void initAmazonAdXBridge(Activity activityRef, ViewGroup view) {
        activity = activityRef;
        container = view;
        Log.d(TAG, "init for " + activity.getPackageName());
    }

    public static void startSession(String key) {
        appKey = key;
        Log.d(TAG, "startSession " + key);
    }

    public static void showFullScreen() {
        Log.d(TAG, "showFullScreen for session " + appKey);
    }

    public static void showBannerAd() {
        Log.d(TAG, "showBannerAd for session " + appKey);
    }

    public static void hideBannerAd() {
        Log.d(TAG, "hideBannerAd");
    }
}
