// Stand-in for an ad served by AppLovin: remembers its size and the sdk key it was served for.
package com.applovin.sdk;

public class AppLovinAd {

    private final AppLovinAdSize size;
    private final String sdkKey;

    AppLovinAd(AppLovinAdSize size, String sdkKey) {
        this.size = size;
        this.sdkKey = sdkKey;
    }

    @Override
    public String toString() {
        return size + " ad for sdk key " + sdkKey;
    }
}
