/*
 * Plays an intro video full screen, then hands over to the game's AppActivity. onCreate picks the
 * portrait or landscape clip from the orientation string resource. On the first playback error it
 * retries with a fallback clip, and on a second error it starts AppActivity. Normal completion
 * finishes this activity and also starts AppActivity.
 */
package com.renratia;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.cysavel.asphalt.R;

import org.cocos2dx.cpp.AppActivity;

public class PlayVideoActivity extends Activity {

	VideoView mVideo;
	static PlayVideoActivity instance;
	public String orientation;
	/**
	 * Set once the fallback clip has been tried, so a second error goes to the game instead of
	 * retrying again.
	 */
	boolean failedToPlayTwice;
	static String portrait = "portrait";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoactivity);

		failedToPlayTwice = false;
		instance = this;

		mVideo = new VideoView(this);
		// The player used is the VideoView from the layout, found by its id.
		mVideo = (VideoView) findViewById(R.id.videoView1);
		orientation = getString(R.string.orientation);

		if (orientation.equalsIgnoreCase(portrait)) {
			mVideo.setVideoURI(Uri.parse("android.resource://"
					+ getPackageName() + "/" + R.raw.intro_portrait));
		} else {
			mVideo.setVideoURI(Uri.parse("android.resource://"
					+ getPackageName() + "/" + R.raw.intro_landscape));
		}

		mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {

				if (!failedToPlayTwice) {
					// Retry once with the fallback video
					if (orientation.equalsIgnoreCase(portrait)) {
						mVideo.setVideoURI(Uri.parse("android.resource://"
								+ getPackageName() + "/" + R.raw.intro_portrait_fallback));
					} else {
						mVideo.setVideoURI(Uri.parse("android.resource://"
								+ getPackageName() + "/" + R.raw.intro_landscape_fallback));
					}

					mVideo.requestFocus();
					mVideo.start();
					failedToPlayTwice = true;
				} else {
					mVideo.setVisibility(View.GONE);
					Intent myIntent = new Intent(
							PlayVideoActivity.getInsatnce(), AppActivity.class);
					myIntent.putExtra("key", ""); // Optional parameters

					startActivity(myIntent);
				}
				// Returning true marks the error as handled, so MediaPlayer does not also call the
				// completion listener.
				return true;
			}
		});

		mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mVideo.setVisibility(View.GONE);
				// finish() is called before starting AppActivity, so the video screen is not left
				// on the back stack.
				PlayVideoActivity.this.finish();

				Intent myIntent = new Intent(PlayVideoActivity.getInsatnce(),
						AppActivity.class);
				myIntent.putExtra("key", ""); // Optional parameters
				startActivity(myIntent);
			}
		});

		mVideo.setVisibility(View.VISIBLE);
		mVideo.requestFocus();
		mVideo.start();
	}

	/**
	 * Returns the most recently created instance, which the listeners use as the Intent context.
	 */
	public static PlayVideoActivity getInsatnce() {
		return instance;
	}
}
