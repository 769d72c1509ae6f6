// Stand-in for the AppLovin SDK: one instance per sdk key, giving the ad service for that key.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {

    private static final String TAG = "AppLovin";

    private final AppLovinAdService adService;

    private AppLovinSdk(String sdkKey) {
        adService = new AppLovinAdService(sdkKey);
    }

    public static void initializeSdk(Context context) {
        Log.d(TAG, "initializeSdk");
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        Log.d(TAG, "getInstance for sdk key " + sdkKey);
        // New each call; AppLovin caches per key.
        return new AppLovinSdk(sdkKey);
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
