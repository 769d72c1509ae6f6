// Stand-in for the Facebook SDK 3 Session: a plain sign-in that opens a session with an
// application id (giving it a fresh access token) and fails one without; its added callbacks
// hear each change, and it is kept in a saved instance state.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Session {
    private static final String TAG = "Facebook";
    private static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";
    private static final String SAVED_SESSION = "com.facebook.sdk.Session.saveSessionKey";

    private static Session activeSession;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static final class Builder {
        private final Context context;
        private String applicationId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Session build() {
            return new Session(context, applicationId);
        }
    }

    public static final class OpenRequest {
        private StatusCallback callback;
        private List<String> permissions;

        /**
         * The activity is ignored because this stub starts no login activity, where the SDK's
         * request uses it to show the login.
         */
        public OpenRequest(Activity activity) {
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }

        public OpenRequest setPermissions(List<String> permissions) {
            this.permissions = permissions;
            return this;
        }
    }

    public static final class NewPermissionsRequest {
        private final List<String> permissions;
        private StatusCallback callback;

        /**
         * The activity is ignored here too, where the SDK uses it to show the permissions dialog.
         */
        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions = permissions;
        }

        public NewPermissionsRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    private final String applicationId;
    private SessionState state = SessionState.CREATED;
    private String accessToken;
    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

    // takes the application id from the manifest's meta-data, as the real SDK does
    public Session(Context context) {
        this(context, metadataApplicationId(context));
    }

    private Session(Context context, String applicationId) {
        this.applicationId = applicationId;
        Log.d(TAG, "Session created for application id " + applicationId);
    }

    private static String metadataApplicationId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(APPLICATION_ID_PROPERTY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    static void saveSession(Session session, Bundle bundle) {
        if (session == null) return;
        Bundle saved = new Bundle();
        saved.putString("applicationId", session.applicationId);
        saved.putSerializable("state", session.state);
        saved.putString("accessToken", session.accessToken);
        bundle.putBundle(SAVED_SESSION, saved);
    }

    static Session restoreSession(Context context, Bundle bundle) {
        Bundle saved = bundle == null ? null : bundle.getBundle(SAVED_SESSION);
        if (saved == null) return null;
        Session session = new Session(context, saved.getString("applicationId"));
        session.state = (SessionState) saved.getSerializable("state");
        session.accessToken = saved.getString("accessToken");
        Log.d(TAG, "Session restored: " + session.state);
        return session;
    }

    /**
     * This method is package-private here, so only classes in com.facebook can register callbacks,
     * unlike the SDK's public addCallback.
     */
    void addCallback(StatusCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    void removeCallback(StatusCallback callback) {
        callbacks.remove(callback);
    }

    private void changed(StatusCallback requestCallback, Exception error) {
        if (requestCallback != null) requestCallback.call(this, state, error);
        for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
            callback.call(this, state, error);
        }
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void openForRead(final OpenRequest request) {
        if (state != SessionState.CREATED) {
            // as the real SDK: a session is opened once
            throw new UnsupportedOperationException(
                    "Session: an attempt was made to open a session that has a pending request.");
        }
        // Permissions are only logged and never kept, so nothing here can report them later.
        Log.d(TAG, "Opening session for read with permissions " + request.permissions);
        state = SessionState.OPENING;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Exception error = null;
                if (TextUtils.isEmpty(applicationId)) {
                    state = SessionState.CLOSED_LOGIN_FAILED;
                    error = new FacebookAuthorizationException("Log in attempt failed: no application id");
                    Log.d(TAG, "Log in failed: no application id");
                } else {
                    state = SessionState.OPENED;
                    // The token is a random UUID, not one Facebook issued, and this stub's Request
                    // checks only that it is non-empty.
                    accessToken = UUID.randomUUID().toString();
                    Log.d(TAG, "Session opened for application id " + applicationId);
                }
                changed(request.callback, error);
            }
        });
    }

    public void requestNewPublishPermissions(final NewPermissionsRequest request) {
        if (!isOpened()) {
            // as the real SDK: permissions are asked of an open session only
            throw new UnsupportedOperationException(
                    "Session: an attempt was made to request new permissions for a session that is not currently open.");
        }
        // Permissions are granted at once and not recorded, leaving state and token as they were,
        // whereas the SDK shows a dialog the user may decline.
        Log.d(TAG, "Publish permissions granted: " + request.permissions);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                changed(request.callback, null);
            }
        });
    }

    // the stand-in signs in without a login activity, so no login ever waits for a result
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "Activity result " + requestCode + ": no login pending");
        // The SDK returns true when the result belongs to its pending login, but this stub returns
        // false every time.
        return false;
    }
}
