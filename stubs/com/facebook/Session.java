// Stand-in for the Facebook SDK 3 Session: a plain sign-in that opens a session with an
// application id (giving it a fresh access token) and fails one without.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.UUID;

public class Session {
    private static final String TAG = "Facebook";
    private static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";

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
                    accessToken = UUID.randomUUID().toString();
                    Log.d(TAG, "Session opened for application id " + applicationId);
                }
                if (request.callback != null) request.callback.call(Session.this, state, error);
            }
        });
    }

    public void requestNewPublishPermissions(final NewPermissionsRequest request) {
        if (!isOpened()) {
            // as the real SDK: permissions are asked of an open session only
            throw new UnsupportedOperationException(
                    "Session: an attempt was made to request new permissions for a session that is not currently open.");
        }
        Log.d(TAG, "Publish permissions granted: " + request.permissions);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (request.callback != null) request.callback.call(Session.this, state, null);
            }
        });
    }

    // the stand-in signs in without a login activity, so no login ever waits for a result
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "Activity result " + requestCode + ": no login pending");
        return false;
    }
}
