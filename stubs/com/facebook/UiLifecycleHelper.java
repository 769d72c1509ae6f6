// Stand-in for the Facebook SDK 3 UiLifecycleHelper: makes or restores the active session,
// adds its status callback to it while resumed, and answers the share dialog call it tracks.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    private static final String TAG = "Facebook";

    private final Activity activity;
    private final Session.StatusCallback callback;
    private Session resumedSession;
    private FacebookDialog.PendingCall pendingCall;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (Session.getActiveSession() == null) {
            Session session = Session.restoreSession(activity, savedInstanceState);
            if (session == null) {
                Log.d(TAG, "Making the active session");
                session = new Session(activity);
            }
            Session.setActiveSession(session);
        }
    }

    public void onResume() {
        resumedSession = Session.getActiveSession();
        if (resumedSession != null) resumedSession.addCallback(callback);
    }

    public void onPause() {
        if (resumedSession != null) resumedSession.removeCallback(callback);
        resumedSession = null;
    }

    public void onSaveInstanceState(Bundle outState) {
        Session.saveSession(Session.getActiveSession(), outState);
    }

    /**
     * This stub only answers the tracked share dialog and always calls onComplete, whatever
     * resultCode is. The SDK also hands the result to the active session, and it can call onError.
     */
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
