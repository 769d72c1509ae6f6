/*
 * Lets native game code drive the multiplayer SDK wrapper on Android. initGTMultiplayerBridge
 * stores the Cocos2dx activity, and each Java entry point then posts its work to that activity's
 * UI thread, where it is forwarded to a static GTMultiplayer method. The native methods at the end
 * are the channel for carrying events and a score back into native code.
 */
package com.renratia;

import android.app.Activity;
import android.util.Log;

import com.renratia.gtmultiplayer.GTMultiplayer;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GTMultiplayerBridge {

	private static final String TAG = "GTWrapper";
	/**
	 * A weak reference, so the bridge does not keep the activity alive. Every forwarding method
	 * calls get() on it, so initGTMultiplayerBridge must run before any of them.
	 */
	public static WeakReference<Cocos2dxActivity> s_activity;
	private static WeakReference<Activity> s_activityInfo = null;
	private static Cocos2dxActivity activity;

	public static void initGTMultiplayerBridge(Cocos2dxActivity activity) {

		Log.v(TAG, "initGTWrapper");
		s_activity = new WeakReference<Cocos2dxActivity>(activity);
		GTMultiplayerBridge.activity = activity;
		s_activityInfo = null;
	}

	/*Authenticate with the multiplayer SDK selected by sdkType*/
	public static void authenticate(final String NEXTPEER_ID,
			final String GAMECIRCLE_LEADERBOARD_ID,
			final String GOOGLE_CLIENT_ID,
			final String GOOGLE_LEADERBOARD_ID, final int sdkType) {

		// The IDs are written to GTMultiplayer's static fields inside the same UI-thread task,
		// just before authenticate, so they are in place when it runs.
		s_activity.get().runOnUiThread(new Runnable() {
			public void run() {
				GTMultiplayer.nextPeer_ID = NEXTPEER_ID;

				GTMultiplayer.google_LBID = GOOGLE_LEADERBOARD_ID;
				GTMultiplayer.gameCircle_LBID = GAMECIRCLE_LEADERBOARD_ID;

				// sdkType maps 0 to Nextpeer, 1 to Game Center, 2 to Google and 3 to GameCircle.
				// Any other value stores the IDs but starts no authentication.
				if (sdkType == 0)
					GTMultiplayer.authenticate(GTMultiplayer.kSDKs.GT_NEXTPEER);
				else if (sdkType == 1)
					GTMultiplayer.authenticate(GTMultiplayer.kSDKs.GT_GAMECENTER);
				else if (sdkType == 2)
					GTMultiplayer.authenticate(GTMultiplayer.kSDKs.GT_GOOGLE);
				else if (sdkType == 3)
					GTMultiplayer.authenticate(GTMultiplayer.kSDKs.GT_GAMECIRCLE);
			}
		});
	}

	/*Start a multiplayer match*/
	public static void startMultiplayer() {
		s_activity.get().runOnUiThread(new Runnable() {
			public void run() {
				GTMultiplayer.startMultiplayer();

			}
		});
	}

	/**
	 * SCORE is final so the Runnable can read it after this method has returned. The submission
	 * itself happens later, on the UI thread.
	 */
	public static void submitScore(final int SCORE) {
		s_activity.get().runOnUiThread(new Runnable() {
			public void run() {
				GTMultiplayer.submitScore(SCORE);
			}
		});
	}

	public static void liveSubmitScore(final int SCORE) {
		s_activity.get().runOnUiThread(new Runnable() {
			public void run() {
				GTMultiplayer.liveSubmitScore(SCORE);
			}
		});
	}

	public static void showLeaderBoard() {
		s_activity.get().runOnUiThread(new Runnable() {
			public void run() {
				GTMultiplayer.showLeaderBoard();
			}
		});
	}

	/**
	 * Nothing is returned here, because the request is only queued. topScoreFromLeaderBoard below
	 * is the declared native entry that takes a score.
	 */
	public static void getTopScoreFromLeaderBoard() {
		s_activity.get().runOnUiThread(new Runnable() {
			public void run() {
				GTMultiplayer.getTopScoreFromLeaderBoard();
			}
		});
	}

	/**
	 * These are implemented in native code, and Java calls them to report match state.
	 */
	public static native void multiplayerGameEnded();

	public static native void multiplayerGameStarted();

	public static native void topScoreFromLeaderBoard(final int SCORE);

}
