// Stand-in for Google Play games' leaderboard service: keeps each player's (GoogleApiClient's) best score per leaderboard in memory.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class Leaderboards {
    private static final String TAG = "PlayGames";
    private static final Map<GoogleApiClient, Map<String, Long>> BEST = new WeakHashMap<GoogleApiClient, Map<String, Long>>();

    public static class LoadPlayerScoreResult implements Result {
        private final LeaderboardScore score;

        LoadPlayerScoreResult(LeaderboardScore score) {
            this.score = score;
        }

        /** The player's score, or null when the player has none on that leaderboard. */
        public LeaderboardScore getScore() {
            return score;
        }
    }

    public Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
        Log.d(TAG, "leaderboard intent for " + leaderboardId);
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
    }

    public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
        Map<String, Long> best = bestOf(apiClient);
        Long kept = best.get(leaderboardId);
        // A higher score always replaces the kept one. The real service follows each leaderboard's
        // own sort order, where a lower score can be better.
        if (kept == null || score > kept) {
            best.put(leaderboardId, score);
        }
        Log.d(TAG, "score " + score + " submitted to " + leaderboardId + ", best " + best.get(leaderboardId));
    }

    /**
     * span and leaderboardCollection are ignored. The answer is only this client's in-memory best
     * for the leaderboard.
     */
    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient apiClient,
            String leaderboardId, int span, int leaderboardCollection) {
        Long kept = bestOf(apiClient).get(leaderboardId);
        Log.d(TAG, "player score on " + leaderboardId + ": " + (kept == null ? "none" : kept));
        return new PendingResult<LoadPlayerScoreResult>(
                new LoadPlayerScoreResult(kept == null ? null : new LeaderboardScore(kept)));
    }

    private static Map<String, Long> bestOf(GoogleApiClient apiClient) {
        Map<String, Long> best = BEST.get(apiClient);
        if (best == null) {
            best = new HashMap<String, Long>();
            BEST.put(apiClient, best);
        }
        return best;
    }
}
