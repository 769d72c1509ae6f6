// Stand-in for Nextpeer's NextpeerTournamentStartData: a tournament has started.
package com.nextpeer.android;

public class NextpeerTournamentStartData {
    NextpeerTournamentStartData() {
    }
}
