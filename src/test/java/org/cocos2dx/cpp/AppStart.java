package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import com.cysavel.asphalt.R;
import com.renratia.PlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, as the host runs it: the intro plays to its end, the game's
 * activity starts from the intent the intro sent, the ad configuration is read.
 * Not a test (surefire's patterns skip it); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		start();
	}

	public static AppActivity start() {
		PlayVideoActivity intro = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
		VideoView video = intro.findViewById(R.id.videoView1);
		// Ends the intro by hand; the listener is given null, so it must not use the player.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		Intent next = shadowOf(intro).getNextStartedActivity();
		AppActivity app = Robolectric.buildActivity(AppActivity.class, next).setup().get();
		awaitLog("Reading file Complete", "download finished");
		return app;
	}

	/** Runs the main looper until one of the messages is logged (10 s at most). */
	public static void awaitLog(String... messages) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Idling runs the callbacks the stubs post to the main looper.
			shadowOf(Looper.getMainLooper()).idle();
			// Scans every captured log, earlier ones too, so a match logged before this call
			// returns at once.
			for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
				for (String message : messages) {
					if (item.msg.contains(message)) return;
				}
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
		throw new AssertionError("not logged: " + String.join(" / ", messages));
	}
}
