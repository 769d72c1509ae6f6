// Stand-in for the cocos2d-x PlayHaven bridge: keeps the activity and token/secret, logs the connect and each full-screen ad.
package PlayHavenX;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class PlayHavenXBridge {

    private static final String TAG = "PlayHaven";

    private static Activity activity;
    private static ViewGroup container;
    private static String token;
    private static String secret;

    public static void initPlayHavenX(Activity activityRef, ViewGroup view) {
        activity = activityRef;
        container = view;
        Log.d(TAG, "init for " + activity.getPackageName());
    }

    public static void requestPlayHavenConnect(String tokenId, String secretId) {
        token = tokenId;
        secret = secretId;
        Log.d(TAG, "requestPlayHavenConnect with token " + token + " secret " + secret);
    }

    /**
     * This stub only stores the keys and logs, where PlayHaven would show its full-screen content.
     */
    public static void showFullScreen(String tokenId, String secretId) {
        token = tokenId;
        secret = secretId;
        Log.d(TAG, "showFullScreen for token " + token);
    }
}
