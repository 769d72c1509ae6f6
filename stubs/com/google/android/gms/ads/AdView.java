// Stand-in for the AdMob SDK's banner view: an empty ad unit id fails with error 1, any other id loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private static final String TAG = "AdMob";

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK throws if the size or ad unit id is unset; here the load just proceeds.
     */
    public void loadAd(AdRequest request) {
        final String id = adUnitId;
        Log.d(TAG, "loadAd banner " + adSize + " for ad unit " + id);
        // The answer comes later; the listener is read when it arrives.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                boolean loaded = AdRequest.loads("banner", id);
                if (adListener != null) {
                    adListener.answer(loaded);
                }
            }
        });
    }

    public void destroy() {
        Log.d(TAG, "destroy banner for ad unit " + adUnitId);
        destroyed = true;
    }
}
