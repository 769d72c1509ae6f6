// Stand-in for the Nextpeer SDK: launch() after initialize with a game key starts a tournament;
// reported scores are kept; the game-over report ends it.
package com.nextpeer.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class Nextpeer {
    private static final String TAG = "Nextpeer";
    private static NextpeerListener listener;
    private static boolean initialized;
    private static boolean inTournament;
    private static int score;

    private Nextpeer() {
    }

    public static void initialize(Context context, String gameKey, NextpeerListener nextpeerListener) {
        initialized = gameKey != null && !gameKey.isEmpty();
        listener = nextpeerListener;
        inTournament = false;
        Log.d(TAG, initialized ? "initialized with game key " + gameKey : "no game key, not initialized");
    }

    public static void onStart() {
        Log.d(TAG, "onStart");
    }

    public static void launch() {
        if (!initialized) {
            Log.d(TAG, "launch: not initialized, nothing shown");
            return;
        }
        if (inTournament) {
            Log.d(TAG, "launch: already in a tournament");
            return;
        }
        Log.d(TAG, "dashboard launched, tournament starting");
        // The tournament starts one main-looper turn later, with no choice by the player. The real
        // dashboard waits for the player to pick a game.
        post(new Runnable() {
            @Override
            public void run() {
                inTournament = true;
                score = 0;
                Log.d(TAG, "tournament started");
                listener.onTournamentStart(new NextpeerTournamentStartData());
            }
        });
    }

    public static boolean isCurrentlyInTournament() {
        return inTournament;
    }

    public static void reportScoreForCurrentTournament(int score) {
        if (!inTournament) {
            Log.d(TAG, "score " + score + " outside a tournament, ignored");
            return;
        }
        Nextpeer.score = score;
        Log.d(TAG, "score " + score + " reported");
    }

    public static void reportControlledTournamentOverWithScore(final int score) {
        if (!inTournament) {
            Log.d(TAG, "game over " + score + " outside a tournament, ignored");
            return;
        }
        inTournament = false;
        Nextpeer.score = score;
        Log.d(TAG, "tournament over with score " + score);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onTournamentEnd(new NextpeerTournamentEndData(score));
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
