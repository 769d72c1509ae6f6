// Stand-in for Nextpeer's NextpeerTournamentEndData: a tournament has ended, with the player's final score.
package com.nextpeer.android;

public class NextpeerTournamentEndData {
    public final int playerScore;

    NextpeerTournamentEndData(int playerScore) {
        this.playerScore = playerScore;
    }
}
