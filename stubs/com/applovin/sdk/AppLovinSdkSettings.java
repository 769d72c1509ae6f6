// Stand-in for the AppLovin SDK's settings: the project uses the defaults only.
package com.applovin.sdk;

public class AppLovinSdkSettings {

    public AppLovinSdkSettings() {
    }
}
