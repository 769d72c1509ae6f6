/*
 * Routes the game's multiplayer and leaderboard requests to one of three back ends, NextPeerX,
 * GoogleMultiplayer or GameCircleX, chosen by the kSDKs value last passed to authenticate.
 * initialize stores the Activity that the login paths hand to the back ends. The static ID fields
 * must be filled before authenticate, because the back ends read them when called. Every later
 * dispatcher switches on currentSdk, so authenticate must run first, and a kind a dispatcher has
 * no case for leaves the call with no effect. Results return asynchronously through
 * multiplayerDelegate, which the back ends call unchecked, so setDelegate must come before any
 * result arrives.
 */
package com.renratia.gtmultiplayer;

import android.app.Activity;
import android.util.Log;

import com.google.example.games.basegameutils.GameHelper;

import java.lang.ref.WeakReference;

public class GTMultiplayer {
    private static final String TAG = "GTMultiplayer";
    /**
     * Read by NextPeerX.initializeNextPeer and passed to GoogleMultiplayer and GameCircleX at
     * login. Only initialize assigns it.
     */
    public static Activity activity;

    //globals
    public static String gameCircle_LBID;
    /**
     * Filled by GTMultiplayerBridge.authenticate before dispatch. nextPeer_ID is read when
     * NextPeer initializes, and each leaderboard call reads its own LBID field.
     */
    public static String nextPeer_ID;
    public static String google_LBID;

    /**
     * Created anew by GoogleMultiplayer.initGoogleMultiplayer on each Google login and shared by
     * every GoogleMultiplayer call. The Google paths dereference it unchecked, so they need a
     * Google login first.
     */
    public static GameHelper gamesHelper = null;

    public static GTMultiplayerDelegate multiplayerDelegate = null;


    public enum kSDKs {
        GT_NEXTPEER,
        GT_GAMECENTER,
        GT_GOOGLE,
        GT_GAMECIRCLE
    }
    /**
     * Set by authenticate and read by every dispatcher below. It stays null until authenticate
     * runs.
     */
    static kSDKs currentSdk = null;



    private static WeakReference<Activity> s_activity;
    public static void setDelegate(GTMultiplayerDelegate dle){
        GTMultiplayer.multiplayerDelegate = dle;
    }

    public static void initialize(Activity _activity) {
        Log.v(TAG, "GTMultiplayer  -- INIT");
        s_activity = new WeakReference<Activity>(_activity);
        activity = _activity;
    }

    //authenticate
    public static void authenticate(kSDKs sdk){
        // Stored before the switch, so currentSdk changes even for GT_GAMECENTER, which has no
        // case here and starts no login.
        currentSdk = sdk;
        switch (sdk) {
            case GT_NEXTPEER:
                GTMultiplayer.initializeNextPeer();
                break;
            case GT_GOOGLE:
                GTMultiplayer.loginGoogleMultiplayer();
                break;
            case GT_GAMECIRCLE:
                GTMultiplayer.loginAmazonGameCircle();
                break;
        }
    }

    //multiplayer game
    public static void startMultiplayer(){
        // For GT_GAMECIRCLE this runs the same login path as authenticate.
        switch (currentSdk) {
            case GT_NEXTPEER:
                GTMultiplayer.launchNextPeerDashboard();
                break;
            case GT_GOOGLE:
                GTMultiplayer.startGoogleMultiplayerGame();
                break;
            case GT_GAMECIRCLE:
                GTMultiplayer.loginAmazonGameCircle();
                break;
        }
    }
    //submit score
    public static void submitScore(int score){
        // A final score: for NextPeer it ends the current tournament with this score, whereas
        // liveSubmitScore below reports a running score.
        switch (currentSdk) {
            case GT_NEXTPEER:
                GTMultiplayer.submitSCoreGameOverNextPeer(score);
                break;
            case GT_GOOGLE:
                GTMultiplayer.submitScoreToGoogleLeaderBoard(score);
                break;
            case GT_GAMECIRCLE:
                GTMultiplayer.submitScoreToAmazonLeaderBoard(score);
                break;
        }
    }
    //live submit score
    public static void liveSubmitScore(int score){
        // Only NextPeer and Google act here. Google sends the score as decimal text, so 120
        // becomes "120", and the receiver parses it back with Integer.parseInt.
        switch (currentSdk) {
            case GT_NEXTPEER:
                GTMultiplayer.submitScoreToNextPeer(score);
                break;
            case GT_GOOGLE:
                GTMultiplayer.googleSendMessageToOtherPlayer(String.valueOf(score));
                break;

        }
    }
    //show leaderboard
    public static void showLeaderBoard(){
        switch (currentSdk) {
            case GT_NEXTPEER:
                GTMultiplayer.launchNextPeerDashboard();
                break;
            case GT_GOOGLE:
                GTMultiplayer.showGoogleLeaderBoard();
                break;
            case GT_GAMECIRCLE:
                GTMultiplayer.showAmazonGameCircleLeaderBoard();
                break;
        }
    }
    //get top score
    public static void getTopScoreFromLeaderBoard(){
        // There is no NextPeer case, so under GT_NEXTPEER no top score is requested and the
        // delegate hears nothing.
        switch (currentSdk) {
            case GT_GOOGLE:
                GTMultiplayer.getTopScoreFromGoogleLeaderBoard();
                break;
            case GT_GAMECIRCLE:
                GTMultiplayer.getTopScoreAmazonGameCircleLeaderBoard();
                break;
        }
    }


    //NEXTPEER
    public static void initializeNextPeer(){
        NextPeerX.initializeNextPeer();
    }
    public static void launchNextPeerDashboard(){
        NextPeerX.launchNextPeerDashboard();
    }
    public static void submitScoreToNextPeer(int score){
        NextPeerX.submitScoreToNextPeer(score);
    }
    public static void submitSCoreGameOverNextPeer(int score){
        NextPeerX.submitSCoreGameOverNextPeer(score);
    }

    //GOOGLE
    public static void loginGoogleMultiplayer(){
        // The GameHelper is built and set up before sign-in begins, because login calls it through
        // gamesHelper.
        GoogleMultiplayer.initGoogleMultiplayer(activity);
        GoogleMultiplayer.login();
    }
    public static void startGoogleMultiplayerGame(){
        GoogleMultiplayer.startMultiGame();
    }
    public static void showGoogleLeaderBoard(){
        GoogleMultiplayer.showLeaderBoard(GTMultiplayer.google_LBID);
    }
    public static void getTopScoreFromGoogleLeaderBoard(){
        GoogleMultiplayer.getTopScoreFromLeaderBoard(GTMultiplayer.google_LBID);
    }
    public static void submitScoreToGoogleLeaderBoard(int score){
        GoogleMultiplayer.submitScore(GTMultiplayer.google_LBID, score);
    }
    public static void googleLeaveRoom(){
    }
    public static void googleSendMessageToOtherPlayer(String message){
        GoogleMultiplayer.sendMessegeToOtherPlayer(message);
    }

    //GAMECIRCLE
    public static void loginAmazonGameCircle(){
        // initGameCircleX must precede onResume, because onResume passes the callback it creates
        // to AmazonGamesClient.initialize.
        GameCircleX.initGameCircleX(activity);
        GameCircleX.onResume();
    }
    public static void showAmazonGameCircleLeaderBoard(){
        GameCircleX.showLeaderBoard(GTMultiplayer.gameCircle_LBID);
    }
    public static void submitScoreToAmazonLeaderBoard(int score){
        GameCircleX.submitScore(GTMultiplayer.gameCircle_LBID, score);
    }
    public static void getTopScoreAmazonGameCircleLeaderBoard(){
        GameCircleX.getTopScore(GTMultiplayer.gameCircle_LBID);
    }



    //CALLBACKS
    public interface GTMultiplayerDelegate{
        /**
         * Called from the back ends' SDK callbacks: started fires when a Google room connects or a
         * NextPeer tournament starts, and ended fires when a NextPeer tournament ends.
         */
        public void multiplayerGameStarted();
        public void multiplayerGameEnded();
        /**
         * Receives the player's own leaderboard score narrowed to int. Google reports 0 when the
         * player has no score.
         */
        public void topScoreFromLeaderBoard(int score);

    }

}
