// Stand-in for the cocos2d-x AnalyticX bridge to Flurry: logs the session key and each event.
package diwublog.AnalyticX;

import android.content.Context;
import android.util.Log;

public class AnalyticXBridge {

    private static final String TAG = "Flurry";

    public static Context sessionContext;

    public static void Bridge(String method, String arg1, String arg2) {
        if (method.equals("flurryOnStartSession")) {
            Log.d(TAG, "onStartSession with key " + arg1);
        } else if (method.equals("flurryLogEvent")) {
            Log.d(TAG, "logEvent " + arg1);
        } else {
            Log.d(TAG, "unknown method " + method);
        }
    }
}
