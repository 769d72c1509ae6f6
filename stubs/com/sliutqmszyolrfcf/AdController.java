// Stand-in for the LeadBolt SDK's ad controller: keeps the activity and section id, logs the section it loads.
package com.sliutqmszyolrfcf;

import android.app.Activity;
import android.util.Log;

public class AdController {

    private static final String TAG = "LeadBolt";

    private final Activity activity;
    private final String sectionId;

    public AdController(Activity activity, String sectionId) {
        this.activity = activity;
        this.sectionId = sectionId;
    }

    /**
     * Only logs; the real controller shows an ad.
     */
    public void loadAd() {
        Log.d(TAG, "loadAd for section id " + sectionId);
    }
}
