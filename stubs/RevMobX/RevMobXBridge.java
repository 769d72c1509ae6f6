// Stand-in for the cocos2d-x RevMob bridge: keeps the activity and session id, logs each ad it shows or hides.
package RevMobX;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class RevMobXBridge {

    private static final String TAG = "RevMob";

    private static Activity activity;
    private static ViewGroup container;
    private static String sessionId;

    public static void initRevMobX(Activity activityRef, ViewGroup view) {
        activity = activityRef;
        container = view;
        Log.d(TAG, "init for " + activity.getPackageName());
    }

    public static void startSession(String id) {
        sessionId = id;
        Log.d(TAG, "startSession " + id);
    }

    public static void showFullScreen() {
        Log.d(TAG, "showFullScreen for session " + sessionId);
    }

    public static void showBannerAd() {
        Log.d(TAG, "showBannerAd for session " + sessionId);
    }

    public static void hideBannerAd() {
        Log.d(TAG, "hideBannerAd");
    }

    /**
     * This stub only logs, where RevMob would display a popup ad.
     */
    public static void showPopup() {
        Log.d(TAG, "showPopup for session " + sessionId);
    }
}
