// Stand-in for the AppLovin SDK's load listener: an ad, or an error code (204 = no fill).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
