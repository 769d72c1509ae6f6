package com.renratia.gtmultiplayer;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.Room;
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

    public static Room roomToTrack;



    public static void initGoogleMultiplayer(Activity _activity){
        Log.v(TAG, "GoogleMultiplayer  -- INIT");
        /** create a gameHelper object */
        GTMultiplayer.gamesHelper = new GameHelper(_activity, GameHelper.CLIENT_GAMES);

        /** debug logging is off */
        GTMultiplayer.gamesHelper.enableDebugLog(false);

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

    }
    public static void login(){
        GTMultiplayer.gamesHelper.beginUserInitiatedSignIn();
    }
    public static void leaveRoom(){

    }
    public static void showLeaderBoard(String LB_ID){
        if (GTMultiplayer.gamesHelper.isSignedIn()) {
            activityReference.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(GTMultiplayer.gamesHelper.getApiClient(), LB_ID), 1221);
        } else {
            GTMultiplayer.gamesHelper.beginUserInitiatedSignIn();
        }
    }
    public static void startMultiGame(){

    }
    public static void getTopScoreFromLeaderBoard(String LB_ID){
    }
    public static void submitScore(String LB_ID, int score){
        if (GTMultiplayer.gamesHelper.isSignedIn()) {
            Games.Leaderboards.submitScore(GTMultiplayer.gamesHelper.getApiClient(), LB_ID, score);
        }
    }

    //JAVA --> C++
    public static native void startMultiplayerGame();
    public static native void messageReceived(int value);
    public static native void getTopScoreResponse(int score);

}
