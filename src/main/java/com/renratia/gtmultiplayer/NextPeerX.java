/*
 * Connects the NextPeer tournament SDK to GTMultiplayer. Its listener turns tournament start and
 * end into multiplayerDelegate calls. Its static methods initialize the SDK with
 * GTMultiplayer.activity and nextPeer_ID, open the dashboard and report scores. Both score methods
 * report only while a tournament is running and otherwise do nothing.
 */
package com.renratia.gtmultiplayer;

import com.nextpeer.android.Nextpeer;
import com.nextpeer.android.NextpeerListener;
import com.nextpeer.android.NextpeerTournamentEndData;
import com.nextpeer.android.NextpeerTournamentStartData;

public class NextPeerX {
    private static NextpeerListener _nextpeerListener= new NextpeerListener() {
        @Override
        public void onTournamentStart(NextpeerTournamentStartData startData) {
            GTMultiplayer.multiplayerDelegate.multiplayerGameStarted();
        }

        @Override
        public void onTournamentEnd(NextpeerTournamentEndData endData) {
            GTMultiplayer.multiplayerDelegate.multiplayerGameEnded();
        }


    };

    public static void initializeNextPeer(){
        // GTMultiplayer.activity and nextPeer_ID must both be set before this runs.
        Nextpeer.initialize(GTMultiplayer.activity,GTMultiplayer.nextPeer_ID, _nextpeerListener);
        Nextpeer.onStart();
    }
    public static void launchNextPeerDashboard(){
        Nextpeer.launch();
    }
    public static void submitScoreToNextPeer(int score){
        if ( Nextpeer.isCurrentlyInTournament() )
        {
            Nextpeer.reportScoreForCurrentTournament(score);
        }
    }
    public static void submitSCoreGameOverNextPeer(int score){
        if ( Nextpeer.isCurrentlyInTournament() )
        {
            Nextpeer.reportControlledTournamentOverWithScore(score);
        }
    }
}
