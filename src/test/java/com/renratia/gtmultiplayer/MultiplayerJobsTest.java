/*
 * Drives each multiplayer job through GTMultiplayerBridge's static entry points on a started
 * AppActivity, for SDK numbers 0, 2 and 3. Results are read in three ways: the shadows record the
 * bridge callbacks and messageReceived into the shared heard list, log lines are matched by tag,
 * and toasts or activities started for a result are inspected. A job goes to whichever SDK the
 * last authenticate picked, so tests call auth before each group of calls. They also call idle so
 * that work posted to the main looper has run before they assert.
 */
package com.renratia.gtmultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.games.multiplayer.realtime.Room;
import com.renratia.GTMultiplayerBridge;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.AppStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Each multiplayer job, driven from the game's bridge, for each SDK where it differs.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MultiplayerJobsTest.Game.class, MultiplayerJobsTest.Messages.class})
public class MultiplayerJobsTest {

	// Static because the shadow methods are static and cannot see the test instance; startApp
	// clears it, and so does assertHeard after each check.
	static final List<String> heard = new ArrayList<>();

	// The game's C++ side: records what it hears.
	@Implements(GTMultiplayerBridge.class)
	public static class Game {
		@Implementation
		protected static void multiplayerGameStarted() {
			heard.add("started");
		}

		@Implementation
		protected static void multiplayerGameEnded() {
			heard.add("ended");
		}

		@Implementation
		protected static void topScoreFromLeaderBoard(int score) {
			heard.add("top " + score);
		}
	}

	@Implements(GoogleMultiplayer.class)
	public static class Messages {
		/**
		 * Records the value handed to messageReceived, so a message from the room can be checked
		 * in heard.
		 */
		@Implementation
		protected static void messageReceived(int value) {
			heard.add("message " + value);
		}
	}

	// GameCircle keeps scores per leaderboard id for the whole JVM: a fresh id per test
	private final String gc = "gc-" + System.nanoTime();
	private AppActivity app;

	@Before
	public void startApp() {
		// Emptied before the app starts, so the list holds only this test's events.
		heard.clear();
		app = AppStart.start();
		// drop the intro's start of the game, recorded as started for a result too
		while (shadowOf(app).getNextStartedActivityForResult() != null) {
		}
	}

	// The fifth argument picks the SDK. gc is passed second so that SDK 3 scores land on this
	// test's own board, and idle lets the sign-in work posted to the main looper finish.
	private void auth(int sdk) {
		GTMultiplayerBridge.authenticate("np-key", gc, "client", "g-lb", sdk);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Matches a substring of any message logged under the tag, so earlier lines from the same test
	// also count unless the log was cleared.
	private static boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(i -> i.msg.contains(text));
	}

	// Compares order and count exactly; with no arguments it asserts that nothing was heard.
	private static void assertHeard(String... events) {
		assertEquals(Arrays.asList(events), heard);
		heard.clear();
	}

	@Test
	public void authenticateReadiesEachSdk() {
		auth(0);
		assertTrue(logged("Nextpeer", "initialized with game key np-key"));
		auth(2);
		assertEquals("Sign in successful", ShadowToast.getTextOfLatestToast());
		auth(3);
		assertTrue(logged("GameCircle", "service ready"));
	}

	@Test
	public void startMultiplayerStartsAGame() {
		auth(0);
		GTMultiplayerBridge.startMultiplayer();
		idle();
		assertHeard("started");
		auth(2);
		GTMultiplayerBridge.startMultiplayer();
		idle();
		assertHeard("started");
		assertTrue(logged("PlayGames", "connected, participants [p_1, p_2]"));
		auth(3);
		// auth(3) already logs the same "service ready" text, so clearing here makes the check
		// below depend on startMultiplayer alone.
		ShadowLog.clear();
		GTMultiplayerBridge.startMultiplayer();
		idle();
		assertTrue(logged("GameCircle", "service ready"));
	}

	@Test
	public void submitScoreEndsTheTournamentOrSubmits() {
		auth(0);
		GTMultiplayerBridge.startMultiplayer();
		idle();
		// Drops "started" so the next check sees only what submitScore caused.
		heard.clear();
		GTMultiplayerBridge.submitScore(120);
		idle();
		assertHeard("ended");
		assertTrue(logged("Nextpeer", "tournament over with score 120"));
		auth(2);
		GTMultiplayerBridge.submitScore(300);
		idle();
		assertTrue(logged("PlayGames", "score 300 submitted to g-lb"));
		auth(3);
		GTMultiplayerBridge.submitScore(400);
		idle();
		assertTrue(logged("GameCircle", "score 400 submitted to " + gc));
	}

	@Test
	public void liveScoreReachesTheTournamentOrTheOtherPlayer() {
		auth(0);
		GTMultiplayerBridge.startMultiplayer();
		idle();
		GTMultiplayerBridge.liveSubmitScore(77);
		idle();
		assertTrue(logged("Nextpeer", "score 77 reported"));
		auth(2);
		GTMultiplayerBridge.startMultiplayer();
		idle();
		GTMultiplayerBridge.liveSubmitScore(55);
		idle();
		assertTrue(logged("PlayGames", "\"55\" from p_1 to p_2"));
	}

	@Test
	public void showLeaderBoardShowsEachSdksBoard() {
		auth(0);
		GTMultiplayerBridge.showLeaderBoard();
		idle();
		assertTrue(logged("Nextpeer", "dashboard launched"));
		auth(2);
		GTMultiplayerBridge.showLeaderBoard();
		idle();
		ShadowActivity.IntentForResult forResult = shadowOf(app).getNextStartedActivityForResult();
		// A negative request code would open the board without any result being delivered back.
		assertTrue(forResult.requestCode >= 0);
		Intent shown = forResult.intent;
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD", shown.getAction());
		assertEquals("g-lb", shown.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
		auth(3);
		GTMultiplayerBridge.showLeaderBoard();
		idle();
		assertTrue(logged("GameCircle", "leaderboards overlay shown"));
	}

	@Test
	public void topScoreIsTheSubmittedBest() {
		auth(2);
		GTMultiplayerBridge.submitScore(300);
		GTMultiplayerBridge.getTopScoreFromLeaderBoard();
		idle();
		assertHeard("top 300");
		auth(3);
		GTMultiplayerBridge.submitScore(400);
		GTMultiplayerBridge.getTopScoreFromLeaderBoard();
		idle();
		assertHeard("top 400");
	}

	@Test
	public void offlineNoGameStartsAndNoScoreIsReported() {
		auth(3);
		GTMultiplayerBridge.submitScore(400);
		// The score is submitted while online; only the later read and the match start run with no
		// active network.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		GTMultiplayerBridge.getTopScoreFromLeaderBoard();
		idle();
		assertTrue(logged("GameCircle", "not loaded"));
		auth(2);
		GTMultiplayerBridge.startMultiplayer();
		idle();
		assertTrue(logged("PlayGames", "no room created"));
		// Neither the offline top-score read nor the failed match start reached the game.
		assertHeard();
	}

	@Test
	public void liveScoreOutsideATournamentReportsNothing() {
		auth(0);
		GTMultiplayerBridge.liveSubmitScore(5);
		idle();
		assertFalse(logged("Nextpeer", "score 5"));
	}

	@Test
	public void googleLeaderboardAndMatchWhenNotSignedInStartSignIn() {
		// sign-in asked but not answered yet
		GTMultiplayerBridge.authenticate("np-key", gc, "client", "g-lb", 2);
		ShadowLog.clear();
		GTMultiplayerBridge.showLeaderBoard();
		assertTrue(logged("GameHelper", "sign-in started"));
		ShadowLog.clear();
		GTMultiplayerBridge.startMultiplayer();
		assertTrue(logged("GameHelper", "sign-in started"));
		// Idling after both calls shows that neither posted a leaderboard or match screen while
		// sign-in is still pending.
		idle();
		assertNull(shadowOf(app).getNextStartedActivityForResult());
		assertHeard();
	}

	@Test
	public void topScoreWithNothingSubmittedIsZero() {
		auth(2);
		GTMultiplayerBridge.getTopScoreFromLeaderBoard();
		idle();
		assertHeard("top 0");
		auth(3);
		// The fresh gc id keeps scores from other tests off this board, so SDK 3 also reads 0.
		GTMultiplayerBridge.getTopScoreFromLeaderBoard();
		idle();
		assertHeard("top 0");
	}

	@Test
	public void messageFromTheOtherPlayerReachesMessageReceived() {
		auth(2);
		GTMultiplayerBridge.startMultiplayer();
		idle();
		// Index 1 is p_2, the other player in the room logged at connect; its text bytes "7"
		// arrive as message 7, after the "started" event.
		Room room = GoogleMultiplayer.roomToTrack;
		room.sendFromParticipant(room.getParticipantIds().get(1), "7".getBytes());
		idle();
		assertHeard("started", "message 7");
	}
}
