// Stand-in for Amazon GameCircle's LeaderboardsClient: keeps the player's best score per leaderboard id in memory
// (for the whole process, as the real service keeps it for the signed-in player); no score loads without a network.
package com.amazon.ags.api.leaderboards;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.amazon.ags.api.AGResponseHandle;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    private static final String TAG = "GameCircle";
    /**
     * Scores are kept only in memory, so they are lost when the process ends, unlike GameCircle,
     * which stores them on its service.
     */
    private static final Map<String, Long> BEST = new HashMap<String, Long>();
    private final Context context;

    public LeaderboardsClient(Context context) {
        this.context = context;
    }

    /**
     * This stub only logs, where GameCircle opens its leaderboards overlay.
     */
    public void showLeaderboardsOverlay() {
        Log.d(TAG, "leaderboards overlay shown, best scores " + BEST);
    }

    public AGResponseHandle<SubmitScoreResponse> submitScore(String leaderboardId, long score) {
        Long kept = BEST.get(leaderboardId);
        if (kept == null || score > kept) {
            BEST.put(leaderboardId, score);
        }
        Log.d(TAG, "score " + score + " submitted to " + leaderboardId + ", best " + BEST.get(leaderboardId));
        return new AGResponseHandle<SubmitScoreResponse>(new SubmitScoreResponse());
    }

    public AGResponseHandle<GetPlayerScoreResponse> getLocalPlayerScore(String leaderboardId, LeaderboardFilter filter) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            Log.d(TAG, "no network, player score on " + leaderboardId + " not loaded");
            return new AGResponseHandle<GetPlayerScoreResponse>(new GetPlayerScoreResponse(0, true));
        }
        Long kept = BEST.get(leaderboardId);
        Log.d(TAG, "player score on " + leaderboardId + " (" + filter + "): " + (kept == null ? "none" : kept));
        return new AGResponseHandle<GetPlayerScoreResponse>(new GetPlayerScoreResponse(kept == null ? 0 : kept, false));
    }
}
