/*
 * Full-screen player for a video stored as a raw resource. Its layout and view id come from
 * GTWrapper.wrapperDelegate, the file name comes from the "fileName" intent extra, and the
 * activity finishes itself when playback completes or fails.
 */
package com.renratia.gtwrapper;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

public class VideoActivity extends Activity {
	VideoView mVideo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(GTWrapper.wrapperDelegate
				.getVideoViewBaseView());
		mVideo = (VideoView) findViewById(GTWrapper.wrapperDelegate.getVideoView());
        String fileName = getIntent().getStringExtra("fileName");
        String fileType = getIntent().getStringExtra("fileType");
		mVideo.setVideoURI(Uri.parse("android.resource://"
				+ GTWrapper.activity.getPackageName() + "/"
				+ GTWrapper.activity.getResources().getIdentifier(fileName, "raw",
						GTWrapper.activity.getPackageName())));

		mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
				mVideo.setVisibility(View.GONE);
				finish();
				// Returning true marks the error as handled, so MediaPlayer does not also call the
				// completion listener.
				return true;
			}
		});

		mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer arg0) {
				mVideo.setVisibility(View.GONE);
				finish();
			}
		});

		mVideo.setVisibility(View.VISIBLE);
		mVideo.requestFocus();
		mVideo.start();

	}
}
