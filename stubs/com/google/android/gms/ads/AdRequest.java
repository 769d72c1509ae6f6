// Stand-in for the AdMob SDK's ad request: built by a Builder that takes test device ids.
package com.google.android.gms.ads;

import android.util.Log;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    // Error code the real service gives for a request without an ad unit id.
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    // The service's answer to a load: an empty ad unit id fails, any other loads.
    static boolean loads(String kind, String id) {
        // Unlike the real service, a set id never fails here for network or no fill.
        if (id == null || id.isEmpty()) {
            Log.d("AdMob", kind + " failed to load: no ad unit id (error " + ERROR_CODE_INVALID_REQUEST + ")");
            return false;
        }
        Log.d("AdMob", kind + " loaded for ad unit " + id);
        return true;
    }

    public static class Builder {

        // Test devices only change what the real service serves; nothing to keep here.
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
