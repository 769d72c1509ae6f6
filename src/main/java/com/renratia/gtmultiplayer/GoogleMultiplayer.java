/*
 * Drives Google Play Games sign-in, leaderboards and two-player real-time rooms through the shared
 * GTMultiplayer.gamesHelper. initGoogleMultiplayer must run before any other method: it creates
 * and sets up the helper and stores the Activity used to launch UIs and show toasts. Leaderboard
 * and room calls check isSignedIn first. When signed out, showing a leaderboard or starting a game
 * starts sign-in instead, while score reads and writes are skipped. Once a room connects it is
 * kept in roomToTrack, so scores sent as decimal text can travel between players, and incoming
 * messages are parsed and passed to the native messageReceived.
 */
package com.renratia.gtmultiplayer;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.example.games.basegameutils.GameHelper;

public class GoogleMultiplayer {
    private static final String TAG = "GoogleMultiPlayer";
    private static String appid;
    private static Activity activityReference;

    public String mRoomId = null;
    boolean mPlaying = false;



    // Request codes for the UIs that we show with startActivityForResult:
    final static int RC_SELECT_PLAYERS = 10000;
    final static int RC_WAITING_ROOM = 10002;

    // How many players we need in order to start
    final static int MIN_PLAYERS = 2;

    /**
     * Null until onRoomConnected succeeds; sendMessegeToOtherPlayer does nothing while it is null.
     */
    public static Room roomToTrack;



    public static void initGoogleMultiplayer(Activity _activity){
        Log.v(TAG, "GoogleMultiplayer  -- INIT");
        /** create a gameHelper object */
        GTMultiplayer.gamesHelper = new GameHelper(_activity, GameHelper.CLIENT_GAMES);

        /** debug logging is off */
        GTMultiplayer.gamesHelper.enableDebugLog(false);

        // The toasts here use activityReference, which is assigned at the end of
        // initGoogleMultiplayer.
        GameHelper.GameHelperListener listener = new GameHelper.GameHelperListener() {
            @Override
            public void onSignInSucceeded() {
                Log.d(TAG, "Sign in successful.");
                Toast.makeText(activityReference, "Sign in successful", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSignInFailed() {
                Log.d(TAG, "Sign in failed.");
                Toast.makeText(activityReference, "failed", Toast.LENGTH_LONG).show();
            }
        };
        /** initialise the gamehelper with the listener */
        GTMultiplayer.gamesHelper.setup(listener);

        activityReference = _activity;
    }
    public static void sendMessegeToOtherPlayer(String message){
        if (roomToTrack != null) {
            // Unreliable delivery may drop messages. The text goes out as bytes in the platform
            // default charset, so "120" is sent as three bytes.
            Games.RealTimeMultiplayer.sendUnreliableMessageToOthers(GTMultiplayer.gamesHelper.getApiClient(), message.getBytes(), roomToTrack.getRoomId());
        }
    }
    public static void login(){
        GTMultiplayer.gamesHelper.beginUserInitiatedSignIn();
    }
    public static void leaveRoom(){

    }
    public static void showLeaderBoard(String LB_ID){
        // When signed out this starts sign-in instead of showing the leaderboard, so the caller
        // must ask again after signing in.
        if (GTMultiplayer.gamesHelper.isSignedIn()) {
            activityReference.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(GTMultiplayer.gamesHelper.getApiClient(), LB_ID), 1221);
        } else {
            GTMultiplayer.gamesHelper.beginUserInitiatedSignIn();
        }
    }
    public static void startMultiGame(){
        if (GTMultiplayer.gamesHelper.isSignedIn()) {
            RoomConfig config = RoomConfig.builder(new RoomUpdateListener() {
                @Override
                public void onRoomConnected(int statusCode, Room room) {
                    // A failed connection leaves roomToTrack unchanged and does not call the
                    // delegate.
                    if (statusCode != GamesStatusCodes.STATUS_OK) return;
                    roomToTrack = room;
                    GTMultiplayer.multiplayerDelegate.multiplayerGameStarted();
                }
            }).setMessageReceivedListener(new RealTimeMessageReceivedListener() {
                @Override
                public void onRealTimeMessageReceived(RealTimeMessage message) {
                    // Reverses the sender's String.valueOf, so the bytes of "120" become 120 for
                    // the native side. Text that is not an integer makes parseInt throw
                    // NumberFormatException.
                    messageReceived(Integer.parseInt(new String(message.getMessageData())));
                }
            }).setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(MIN_PLAYERS - 1, MIN_PLAYERS - 1, 0)).build();
            // Room creation is asynchronous; the game start is reported only from onRoomConnected.
            Games.RealTimeMultiplayer.create(GTMultiplayer.gamesHelper.getApiClient(), config);
        } else {
            GTMultiplayer.gamesHelper.beginUserInitiatedSignIn();
        }
    }
    public static void getTopScoreFromLeaderBoard(String LB_ID){
        // When signed out, no request is made and the delegate never hears back.
        if (GTMultiplayer.gamesHelper.isSignedIn()) {
            Games.Leaderboards.loadCurrentPlayerLeaderboardScore(GTMultiplayer.gamesHelper.getApiClient(), LB_ID, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC).setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                @Override
                public void onResult(Leaderboards.LoadPlayerScoreResult result) {
                    LeaderboardScore score = result.getScore();
                    // A player with no score yields null, which is reported as 0. Otherwise the
                    // long raw score is cast to int.
                    GTMultiplayer.multiplayerDelegate.topScoreFromLeaderBoard(score == null ? 0 : (int) score.getRawScore());
                }
            });
        }
    }
    public static void submitScore(String LB_ID, int score){
        // A score submitted while signed out is dropped without starting sign-in.
        if (GTMultiplayer.gamesHelper.isSignedIn()) {
            Games.Leaderboards.submitScore(GTMultiplayer.gamesHelper.getApiClient(), LB_ID, score);
        }
    }

    //JAVA --> C++
    public static native void startMultiplayerGame();
    public static native void messageReceived(int value);
    public static native void getTopScoreResponse(int score);

}
