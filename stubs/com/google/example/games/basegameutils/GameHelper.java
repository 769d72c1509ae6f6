// Stand-in for Google Play games' BaseGameUtils GameHelper: never signs in during setup; signs in when asked.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    private static final String TAG = "GameHelper";
    public static final int CLIENT_GAMES = 0x01;

    public interface GameHelperListener {
        void onSignInSucceeded();
        void onSignInFailed();
    }

    private final GoogleApiClient apiClient;
    private GameHelperListener listener;
    private boolean signedIn;

    public GameHelper(Activity activity, int clientsToUse) {
        apiClient = new GoogleApiClient(activity);
        Log.d(TAG, "created for clients " + clientsToUse);
    }

    public void enableDebugLog(boolean enabled) {
        Log.d(TAG, "debug log " + (enabled ? "on" : "off"));
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
        Log.d(TAG, "setup, not signed in");
    }

    /**
     * Sign-in here always succeeds one main-looper turn later, and onSignInFailed is never called.
     * Real sign-in can fail or be cancelled.
     */
    public void beginUserInitiatedSignIn() {
        Log.d(TAG, "sign-in started");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                signedIn = true;
                Log.d(TAG, "signed in");
                if (listener != null) {
                    listener.onSignInSucceeded();
                }
            }
        });
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }
}
