// Stand-in for Google Play games' LeaderboardScore: a player's score on a leaderboard.
package com.google.android.gms.games.leaderboard;

/**
 * In the SDK this is an interface that also gives rank and display score.
 */
public class LeaderboardScore {
    private final long rawScore;

    LeaderboardScore(long rawScore) {
        this.rawScore = rawScore;
    }

    public long getRawScore() {
        return rawScore;
    }
}
