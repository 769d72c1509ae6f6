// Stand-in for Amazon GameCircle's GetPlayerScoreResponse: the player's best score on a leaderboard, 0 when none,
// or an error when the score could not be loaded.
package com.amazon.ags.api.leaderboards;

public class GetPlayerScoreResponse {
    private final long score;
    private final boolean error;

    GetPlayerScoreResponse(long score, boolean error) {
        this.score = score;
        this.error = error;
    }

    public long getScore() {
        return score;
    }

    public boolean isError() {
        return error;
    }
}
