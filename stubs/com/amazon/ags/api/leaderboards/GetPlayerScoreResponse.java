// Stand-in for Amazon GameCircle's GetPlayerScoreResponse: the player's best score on a leaderboard, 0 when none.
package com.amazon.ags.api.leaderboards;

public class GetPlayerScoreResponse {
    private final long score;

    GetPlayerScoreResponse(long score) {
        this.score = score;
    }

    public long getScore() {
        return score;
    }

    public boolean isError() {
        return false;
    }
}
