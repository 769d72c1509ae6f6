// Stand-in for the AdMob SDK's ad listener: callers override the answers they need.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    /**
     * The SDK also has onAdOpened, onAdClosed and onAdLeftApplication.
     */
    public void onAdFailedToLoad(int errorCode) {
    }

    void answer(boolean loaded) {
        if (loaded) {
            onAdLoaded();
        } else {
            onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }
}
