// Stand-in for Nextpeer's NextpeerListener: hears a tournament start and end.
package com.nextpeer.android;

public abstract class NextpeerListener {
    public abstract void onTournamentStart(NextpeerTournamentStartData startData);

    public abstract void onTournamentEnd(NextpeerTournamentEndData endData);
}
