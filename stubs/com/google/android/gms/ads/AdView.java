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
                if (id == null || id.isEmpty()) {
                    Log.d(TAG, "banner failed to load: no ad unit id (error "
                            + AdRequest.ERROR_CODE_INVALID_REQUEST + ")");
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                } else {
                    Log.d(TAG, "banner loaded for ad unit " + id);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    public void destroy() {
        Log.d(TAG, "destroy banner for ad unit " + adUnitId);
        destroyed = true;
    }
}
