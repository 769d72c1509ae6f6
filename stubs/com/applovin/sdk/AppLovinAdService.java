// Stand-in for the AppLovin ad service: an empty sdk key gets no fill (204), any other key gets an ad.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinAdService {

    private static final String TAG = "AppLovin";

    // Error code the real service gives when it has no ad.
    private static final int NO_FILL = 204;

    private final String sdkKey;

    AppLovinAdService(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public void loadNextAd(final AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        Log.d(TAG, "loadNextAd " + size + " for sdk key " + sdkKey);
        // The answer comes later, on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sdkKey == null || sdkKey.isEmpty()) {
                    Log.d(TAG, "no " + size + " ad: empty sdk key (error " + NO_FILL + ")");
                    listener.failedToReceiveAd(NO_FILL);
                } else {
                    AppLovinAd ad = new AppLovinAd(size, sdkKey);
                    Log.d(TAG, "received " + ad);
                    listener.adReceived(ad);
                }
            }
        });
    }
}
