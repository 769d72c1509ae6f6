// Stand-in for the AdMob SDK's interstitial ad: an empty ad unit id fails with error 1, any other id loads and can be shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "AdMob";

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK throws if no ad unit id is set; here such a load just fails.
     */
    public void loadAd(AdRequest request) {
        final String id = adUnitId;
        Log.d(TAG, "loadAd interstitial for ad unit " + id);
        // The answer comes later; the listener is read when it arrives.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = AdRequest.loads("interstitial", id);
                if (adListener != null) {
                    adListener.answer(loaded);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.d(TAG, "show: interstitial for ad unit " + adUnitId + " is not loaded");
            return;
        }
        // A loaded interstitial is shown once.
        loaded = false;
        Log.d(TAG, "show interstitial for ad unit " + adUnitId);
    }
}
