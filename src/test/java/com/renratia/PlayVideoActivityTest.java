/*
 * Checks the intro video activity under Robolectric: it plays one video on start, switches to a
 * second URI on the first error, and starts AppActivity on a second error or on completion.
 */
package com.renratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import com.cysavel.asphalt.R;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

	private static final String VIDEO = "android.resource://com.cysavel.asphalt/";

	/**
	 * JUnit makes a new instance per test, so each test gets a freshly set up activity and the
	 * shadow of its VideoView.
	 */
	private final PlayVideoActivity intro = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
	private final ShadowVideoView video = shadowOf((VideoView) intro.findViewById(R.id.videoView1));

	@Test
	public void playsTheLandscapeIntro() {
		assertEquals(VIDEO + "2131034116", video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void firstErrorPlaysTheFallbackSecondStartsTheGame() {
		video.getOnErrorListener().onError(null, 1, 0);
		assertEquals(VIDEO + "2131034117", video.getVideoURIString());
		// The first error only swaps the video; no activity has been started yet.
		assertNull(shadowOf(intro).getNextStartedActivity());

		video.getOnErrorListener().onError(null, 1, 0);
		assertEquals(AppActivity.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void completionStartsTheGame() {
		video.getOnCompletionListener().onCompletion(null);
		assertEquals(AppActivity.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		// Completion also finishes the intro, so it does not stay open behind the game.
		assertTrue(intro.isFinishing());
	}
}
