/*
 * Static entry points through which native code posts each multiplayer request to the UI thread,
 * where it is forwarded to GTMultiplayer. initGTMultiplayerBridge must run first, because every
 * other method calls s_activity.get() without a check. Since the reference is weak, the Activity
 * must still be reachable at that point. authenticate copies the IDs into GTMultiplayer before
 * selecting the back end, and the remaining methods rely on that having happened.
 */
package com.renratia.gtmultiplayer;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * GTMultiplayerBridge
 *  Forwards multiplayer requests from native code to GTMultiplayer on the UI thread.
 */
public class GTMultiplayerBridge {

    private static final String TAG = "GTWrapper";
    private static Activity activity;
    private static WeakReference<Activity> s_activityInfo = null;

    /**
     * A weak reference, so it does not keep the Activity alive; get() returns null once the
     * Activity has been collected.
     */
    public static WeakReference<Activity> s_activity;

    ////////////////////
    // CALLS FROM C++
    ////////////////////
    // Init the globals
    public static void initGTMultiplayerBridge(final Activity _activity)
    {
        Log.v(TAG, "initGTWrapper");
        s_activity = new WeakReference<Activity>(_activity);
        activity = _activity;
        s_activityInfo = null;
    }
    ////////////////////
    // GT MULTIPLAYER
    ////////////////////
    public static void authenticate(final String NEXTPEER_ID, final String GAMECIRCLE_LEADERBOARD_ID,final String GOOGLE_CLIENT_ID, final String GOOGLE_LEADERBOARD_ID,final int sdkType){
        s_activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The IDs are assigned before GTMultiplayer.authenticate because the chosen back
                // end reads them during login. For example, NextPeerX.initializeNextPeer reads
                // nextPeer_ID.
                GTMultiplayer.nextPeer_ID = NEXTPEER_ID;
                GTMultiplayer.google_LBID = GOOGLE_LEADERBOARD_ID;
                GTMultiplayer.gameCircle_LBID = GAMECIRCLE_LEADERBOARD_ID;
                // sdkType follows the kSDKs declaration order: 0 GT_NEXTPEER, 1 GT_GAMECENTER, 2
                // GT_GOOGLE, 3 GT_GAMECIRCLE. Any other value only updates the IDs.
                if(sdkType == 0){
                    GTMultiplayer.authenticate(GTMultiplayer.kSDKs.GT_NEXTPEER);
                }else if(sdkType == 1){
                    GTMultiplayer.authenticate(GTMultiplayer.kSDKs.GT_GAMECENTER);
                }else if(sdkType == 2){
                    GTMultiplayer.authenticate(GTMultiplayer.kSDKs.GT_GOOGLE);
                }else if(sdkType == 3){
                    GTMultiplayer.authenticate(GTMultiplayer.kSDKs.GT_GAMECIRCLE);
                }

            }
        });
    }

    public static void startMultiplayer(){
        // When authenticate was called earlier from the same thread, its Runnable runs first, so
        // currentSdk is already set when this one runs.
        s_activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTMultiplayer.startMultiplayer();
            }
        });

    }

    public static void submitScore(final int score){
        s_activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTMultiplayer.submitScore(score);
            }
        });
    }

    /**
     * Forwards a running score. See GTMultiplayer.liveSubmitScore for which back ends act on it.
     */
    public static void liveSubmitScore(final int score){
        s_activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTMultiplayer.liveSubmitScore(score);
            }
        });
    }

    public static void showLeaderBoard(){
        s_activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTMultiplayer.showLeaderBoard();
            }
        });
    }

    /**
     * The answer arrives later through GTMultiplayer.multiplayerDelegate, not as a return value.
     */
    public static void getTopScoreFromLeaderBoard(){
        s_activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GTMultiplayer.getTopScoreFromLeaderBoard();
            }
        });
    }



    ////////////////////
    // CALLS TO C++
    ////////////////////
    public static native void multiplayerGameStarted();
    public static native void multiplayerGameEnded();
    public static native void topScoreFromLeaderBoard(int score);


}
