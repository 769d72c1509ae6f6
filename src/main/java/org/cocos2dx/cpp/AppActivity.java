/*
 * Starts the wrapper, multiplayer and ads layers in onCreate, then keeps the Facebook
 * UiLifecycleHelper in the static GTWrapper.uiHelper in step with the activity's lifecycle. Each
 * GTWrapper and GTMultiplayer delegate callback is passed on to the matching static bridge method.
 * onResume, onPause and onSaveInstanceState read uiHelper, so they depend on onCreate having set
 * it first. The bridges are set up last, after GTWrapper, GTMultiplayer and GTAds.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import com.cysavel.asphalt.R;
import com.facebook.UiLifecycleHelper;
import com.renratia.GTMultiplayerBridge;
import com.renratia.GTWrapperBridge;
import com.renratia.gtads.GTAds;
import com.renratia.gtads.GTAdsBridge;
import com.renratia.gtmultiplayer.GTMultiplayer;
import com.renratia.gtwrapper.GTWrapper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity: joins the wrappers and bridges and hands
 * their callbacks on to the game's C++.
 */
public class AppActivity extends Cocos2dxActivity implements
		GTWrapper.GTWrapperDelegate, GTMultiplayer.GTMultiplayerDelegate {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GTWrapper.initialize(this);
		GTWrapper.setDelegate(this);
		GTWrapper.uiHelper = new UiLifecycleHelper(this,
				new GTWrapper.SessionStatusCallback());
		// Passing the saved bundle lets the helper reopen a Facebook session when the activity is
		// recreated.
		GTWrapper.uiHelper.onCreate(savedInstanceState);

		GTMultiplayer.initialize(this);
		GTMultiplayer.setDelegate(this);

		// Takes the remote configuration URL from the string resources plus the bundled
		// R.raw.gtads file; the ads tests expect the bundled file to be read when nothing is
		// served at the URL.
		GTAds.initialize(this, getString(R.string.gtads_url), R.raw.gtads);

		GTWrapperBridge.initGTWrapperBridge(this);
		com.renratia.gtwrapper.GTWrapperBridge.initGTWrapperBridge(this);
		GTMultiplayerBridge.initGTMultiplayerBridge(this);
		com.renratia.gtmultiplayer.GTMultiplayerBridge.initGTMultiplayerBridge(this);
		GTAdsBridge.initGTWrapperBridge(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GTWrapper.uiHelper.onResume();
	}

	@Override
	protected void onPause() {
		// The helper pauses before the superclass does, the reverse of onResume.
		GTWrapper.uiHelper.onPause();
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		GTWrapper.uiHelper.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// GTWrapper sees each result before the superclass, including billing and Facebook
		// results.
		GTWrapper.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		GTWrapper.onDestroy();
		super.onDestroy();
	}

	// GTWrapperDelegate

	public void buyInAppSucessForIAPID(String iapID) {
		GTWrapperBridge.buyInAppSucessForIAPID(iapID);
	}

	public void buyInAppFailedForIAPID(String iapID) {
		GTWrapperBridge.buyInAppFailedForIAPID(iapID);
	}

	public String getAppName() {
		return getString(R.string.app_name);
	}

	/**
	 * Returns resource ids rather than views; getVideoView names the video view inside this
	 * layout.
	 */
	public int getVideoViewBaseView() {
		return R.layout.videoactivity;
	}

	public int getVideoView() {
		return R.id.videoView1;
	}

	public void positiveButtonCliked(int popupType) {
		GTWrapperBridge.positiveButtonCliked(popupType);
	}

	public void negativeButtonCliked(int popupType) {
		GTWrapperBridge.negativeButtonCliked(popupType);
	}

	// GTMultiplayerDelegate

	public void multiplayerGameStarted() {
		GTMultiplayerBridge.multiplayerGameStarted();
	}

	public void multiplayerGameEnded() {
		GTMultiplayerBridge.multiplayerGameEnded();
	}

	public void topScoreFromLeaderBoard(int score) {
		GTMultiplayerBridge.topScoreFromLeaderBoard(score);
	}
}
