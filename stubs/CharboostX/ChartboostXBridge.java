// Stand-in for the cocos2d-x Chartboost bridge: keeps the activity and app ids, logs each interstitial and more-apps page.
package CharboostX;

import android.app.Activity;
import android.util.Log;

public class ChartboostXBridge {

    private static final String TAG = "Chartboost";

    private static Activity activity;
    private static String appId;
    private static String appSignature;

    public static void initChartboostXBridge(Activity activityRef) {
        activity = activityRef;
        Log.d(TAG, "init for " + activity.getPackageName());
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setAppSignature(String signature) {
        appSignature = signature;
    }

    public static void install() {
        Log.d(TAG, "install with app id " + appId + " signature " + appSignature);
    }

    public static void cacheInterstitial() {
        Log.d(TAG, "cacheInterstitial for app id " + appId);
    }

    /**
     * This stub only logs, where Chartboost would display an interstitial ad.
     */
    public static void showInterstitial() {
        Log.d(TAG, "showInterstitial for app id " + appId);
    }

    public static void showMoreApps() {
        Log.d(TAG, "showMoreApps for app id " + appId);
    }
}
