// Stand-in for Amazon GameCircle's AmazonGamesClient: initialize answers onServiceReady.
package com.amazon.ags.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazon.ags.api.leaderboards.LeaderboardsClient;

import java.util.EnumSet;

public class AmazonGamesClient {
    private static final String TAG = "GameCircle";
    private final LeaderboardsClient leaderboardsClient;

    private AmazonGamesClient(Context context) {
        leaderboardsClient = new LeaderboardsClient(context);
    }

    public static void initialize(final Activity activity, final AmazonGamesCallback callback, EnumSet<AmazonGamesFeature> features) {
        Log.d(TAG, "initialize with " + features);
        // This stub is always ready on the next main-looper turn, where GameCircle can instead
        // answer onServiceNotReady with a status.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "service ready");
                callback.onServiceReady(new AmazonGamesClient(activity));
            }
        });
    }

    public static void release() {
        Log.d(TAG, "released");
    }

    public LeaderboardsClient getLeaderboardsClient() {
        return leaderboardsClient;
    }
}
