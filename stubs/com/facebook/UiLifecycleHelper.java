// Stand-in for the Facebook SDK 3 UiLifecycleHelper: makes the active session and
// answers the share dialog call it tracks.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    private static final String TAG = "Facebook";

    private final Activity activity;
    private FacebookDialog.PendingCall pendingCall;

    // the real helper adds the status callback to the session on resume, which the app never calls
    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (Session.getActiveSession() == null) {
            Log.d(TAG, "Making the active session");
            Session.setActiveSession(new Session(activity));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data,
                                 FacebookDialog.Callback callback) {
        FacebookDialog.PendingCall call = pendingCall;
        if (call == null || call.getRequestCode() != requestCode) return;
        pendingCall = null;
        Log.d(TAG, "Share dialog completed (result " + resultCode + ")");
        Bundle results = data != null && data.getExtras() != null ? data.getExtras() : new Bundle();
        if (callback != null) callback.onComplete(call, results);
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
        Log.d(TAG, "Tracking share dialog call");
        this.pendingCall = pendingCall;
    }

    public void onDestroy() {
        pendingCall = null;
    }
}
