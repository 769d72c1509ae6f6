/*
 * Wraps the Amazon GameCircle leaderboard client. initGameCircleX stores the Activity and builds
 * the AmazonGamesCallback. onResume then initializes the client with only the leaderboard feature,
 * and the callback keeps the client in agsClient once the service is ready. Every leaderboard
 * method checks agsClient and quietly does nothing until that callback has fired, so calls made
 * right after login can be lost. getTopScore hands the player's score to
 * GTMultiplayer.multiplayerDelegate asynchronously.
 */
package com.renratia.gtmultiplayer;

import android.app.Activity;
import android.util.Log;

import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.leaderboards.GetPlayerScoreResponse;
import com.amazon.ags.api.leaderboards.LeaderboardFilter;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.amazon.ags.api.leaderboards.SubmitScoreResponse;

import java.util.EnumSet;

public class GameCircleX {
    private static final String TAG = "GameCircleX";
    private static String appid;
    private static Activity activityReference;

    //Amazon Game Client
    static AmazonGamesClient agsClient = null;
    /**
     * initGameCircleX must create this before onResume passes it to AmazonGamesClient.initialize.
     */
    public static AmazonGamesCallback callback = null;

    public static void initGameCircleX(Activity _activity){

        Log.v(TAG, "GameCircleX  -- INIT");
        activityReference = _activity;

        callback = new AmazonGamesCallback() {

            @Override
            public void onServiceNotReady(AmazonGamesStatus status) {
            }

            @Override
            public void onServiceReady(AmazonGamesClient amazonGamesClient) {
                // The only place agsClient is assigned; every leaderboard method below depends on
                // it.
                agsClient = amazonGamesClient;
            }
        };

    }

    public static void onResume() {

        EnumSet<AmazonGamesFeature> myGameFeatures = EnumSet.of(
                AmazonGamesFeature.Leaderboards);

        // Requests only the Leaderboards feature, collected in the EnumSet above.
        AmazonGamesClient.initialize(activityReference, callback, myGameFeatures);
    }

    public static void onGamePause()
    {
        // Releases only when the service-ready callback has delivered a client.
        if ( agsClient != null )
        {
            AmazonGamesClient.release();
        }
    }

    public static void login(){
    }

    public static void showLeaderBoard(String LB_ID){
        Log.d("asd", "asd");
        if(agsClient != null){
            Log.d("agsClient", "notNull");
            LeaderboardsClient lbClient = agsClient.getLeaderboardsClient();
            lbClient.showLeaderboardsOverlay();
        }
    }

    public static void submitScore(String LB_ID, int score){
        if(agsClient != null){
            LeaderboardsClient lbClient = agsClient.getLeaderboardsClient();
            // Submission completes asynchronously through the handle's callback, not before this
            // method returns.
            AGResponseHandle<SubmitScoreResponse> handle = lbClient.submitScore(LB_ID, score);
            handle.setCallback(new AGResponseCallback<SubmitScoreResponse>() {
                @Override
                public void onComplete(SubmitScoreResponse result) {
                    result.isError();
                }
            });
        }
    }

    public static void getTopScore(String LB_ID){
        if(agsClient != null){
            LeaderboardsClient lbClient = agsClient.getLeaderboardsClient();
            // Asks for the local player's own all-time global score, not the leaderboard's highest
            // entry.
            AGResponseHandle<GetPlayerScoreResponse> handle = lbClient.getLocalPlayerScore(LB_ID, LeaderboardFilter.GLOBAL_ALL_TIME);
            handle.setCallback(new AGResponseCallback<GetPlayerScoreResponse>() {
                @Override
                public void onComplete(GetPlayerScoreResponse result) {
                    // The cast narrows getScore to int. On an error response the delegate is not
                    // called at all, so the caller gets no answer.
                    if (!result.isError())
                        GTMultiplayer.multiplayerDelegate.topScoreFromLeaderBoard((int) result.getScore());
                }
            });
        }
    }

    //JAVA --> C++
    public static native void startMultiplayerGame();
    public static native void messageReceived(int value);
    public static native void getTopScoreResponse(int score);

}
