// Stand-in for the AppLovin interstitial dialog: showing an ad logs it.
package com.applovin.adview;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;

public class AppLovinInterstitialAdDialog {

    private static final String TAG = "AppLovin";

    AppLovinInterstitialAdDialog() {
    }

    public void showAndRender(AppLovinAd ad) {
        Log.d(TAG, "showAndRender interstitial: " + ad);
    }
}
