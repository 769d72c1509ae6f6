/*
 * Drives each GTWrapperBridge job on a started AppActivity, then its edge branches. Results are
 * read from ShadowGameBridge.heard, from the shadows of the alarm, notification, package and
 * connectivity services, and from log lines and toasts. The heard list, Facebook's active session
 * and the billing answer from IabHelper.answerPaid are shared statics, so start and unpaid reset
 * them for every test. Most jobs post work to the main looper, so tests idle before asserting what
 * reached the game.
 */
package com.renratia.gtwrapper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.VideoView;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.renratia.GTWrapperBridge;
import com.util.IabHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.AppStart;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

/** Each GTWrapper job driven from the game's bridge, then its branches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameBridge.class)
public class GTWrapperTest {
	AppActivity app;

	@Before
	public void start() {
		// These are process-wide statics; resetting them before the app starts keeps one test's
		// purchases, session and events out of the next.
		ShadowGameBridge.heard.clear();
		Session.setActiveSession(null);
		IabHelper.answerPaid(false);
		ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing image decodes to null
		app = AppStart.start();
		while (shadowOf(app).getNextStartedActivityForResult() != null) ; // the intro's
	}

	@After
	public void unpaid() {
		// @After runs even when a test fails, so a paid answer never carries into the next test.
		IabHelper.answerPaid(false);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean logged(String text) {
		return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
	}

	/**
	 * Lists PNG files at the top of external storage, where saved and shared pictures appear, so
	 * tests can count saves and deletions.
	 */
	static File[] pictures() {
		return Environment.getExternalStorageDirectory().listFiles((d, n) -> n.endsWith(".png"));
	}

	// an app on the device that takes ACTION_SEND shares
	void install(String pkg) throws Exception {
		// Registers an activity in the package that accepts ACTION_SEND for any MIME type, so
		// queries for share handlers find it.
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		ComponentName share = new ComponentName(pkg, pkg + ".Share");
		pm.addActivityIfNotPresent(share);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("*/*");
		pm.addIntentFilterForActivity(share, filter);
	}

	@Test
	public void buyIapItem() {
		// Unpaid, both the unmanaged and the managed purchase fail.
		GTWrapperBridge.buyIapItem("coins", "UNMANAGED");
		idle();
		GTWrapperBridge.buyIapItem("car", "MANAGED");
		idle();
		// From here on, the billing answer pays.
		IabHelper.answerPaid(true);
		GTWrapperBridge.buyIapItem("gems", "CONSUMABLE");
		idle();
		GTWrapperBridge.buyIapItem("gems", "CONSUMABLE"); // consumed, so bought again
		idle();
		// The earlier unpaid attempt left the managed car unowned, so buying it now succeeds.
		GTWrapperBridge.buyIapItem("car", "MANAGED");
		idle();
		assertEquals(asList("failed coins", "failed car", "success gems", "success gems", "success car"),
				ShadowGameBridge.heard);
	}

	@Test
	public void showPopUp() {
		// The last argument is echoed back with the button pressed; the dialog cannot be cancelled
		// and dims the window until a button is clicked.
		GTWrapperBridge.showPopUp("Quit?", "Sure?", "Yes", "No", 3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit?", ((android.widget.TextView) shadowOf(dialog).getCustomTitleView()).getText());
		assertFalse(shadowOf(dialog).isCancelable());
		assertTrue(dimmed());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(asList("positive 3"), ShadowGameBridge.heard);
		assertFalse(dimmed());
	}

	/**
	 * Reads the FLAG_DIM_BEHIND bit of the activity's window attributes.
	 */
	boolean dimmed() {
		return (app.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0;
	}

	@Test
	public void scheduleNotification() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI),
				new ShadowMediaPlayer.MediaInfo()); // the device's notification sound
		// The <GAMENAME> token in the message is replaced by the third argument, and the last
		// argument is the delay in days.
		GTWrapperBridge.scheduleNotification("Race in <GAMENAME>!", "Play", "Asphalt", 2);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		// The gap is turned into days and rounded, so the milliseconds spent inside the call do
		// not matter: for example 172,799,990 / 86,400,000 ≈ 1.9999999, which rounds to 2.
		assertEquals(2, Math.round((alarm.triggerAtTime - System.currentTimeMillis()) / 86400000.0));
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(LaunchNotificationService.class.getName(), intent.getComponent().getClassName());
		// One schedule leaves a count of 1 in this preference file.
		assertEquals(1, app.getSharedPreferences("scheduleNotification", 0).getInt("count", 0));
		// Starting the service with the alarm's saved intent posts the notification, just as the
		// alarm firing would.
		Robolectric.buildService(LaunchNotificationService.class, intent).create().startCommand(0, 1);
		Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(2);
		assertEquals("Asphalt", shadowOf(shown).getContentTitle()); // setLatestEventInfo's order
		assertEquals("Race in Asphalt!", shadowOf(shown).getContentText());
		// A restart delivers a null intent; the size staying at 1 shows the service posts nothing
		// new for it.
		Robolectric.setupService(LaunchNotificationService.class).onStartCommand(null, 0, 2); // a sticky restart
		assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}

	ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void isInternetAvailable() {
		// Internet counts as available when either the mobile or the wifi network is connected.
		// Both down gives false, wifi up gives true, and with wifi gone, mobile up alone gives
		// true.
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
		assertFalse(GTWrapperBridge.isInternetAvailable());
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, true));
		assertTrue(GTWrapperBridge.isInternetAvailable());
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, true));
		assertTrue(GTWrapperBridge.isInternetAvailable());
	}

	static NetworkInfo network(int type, boolean connected) {
		return connected ? ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, type, 0, true, State.CONNECTED)
				: ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, type, 0, true, State.DISCONNECTED);
	}

	@Test
	public void saveImage() throws Exception {
		// Writes a PNG to the app's files dir. Together with the ic_launcher drawable this gives
		// two names saveImage can copy, while "none" matches neither.
		try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "shot.png"))) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		GTWrapperBridge.saveImage("ic_launcher");
		GTWrapperBridge.saveImage("shot");
		GTWrapperBridge.saveImage("none");
		assertEquals(2, pictures().length);
		int scans = 0;
		for (Intent sent : shadowOf(app.getApplication()).getBroadcastIntents()) {
			if (!Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) continue;
			scans++;
			byte[] png = Files.readAllBytes(new File(sent.getData().getPath()).toPath());
			// Bytes 1 to 3 of any PNG file are the ASCII letters PNG, so this checks that each
			// scanned file is a real PNG.
			assertEquals("PNG", new String(png, 1, 3, "ISO-8859-1"));
		}
		// One media-scanner broadcast per saved picture, and none for the name that was not found.
		assertEquals(2, scans);
	}

	@Test
	public void openURLMailAndMovie() {
		ShadowActivity started = shadowOf(app);
		GTWrapperBridge.openURL("http://example.com/");
		Intent view = started.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/", view.getDataString());
		GTWrapperBridge.openEmailComposer("team@example.com");
		Intent mail = started.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {"team@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Asphalt", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		GTWrapperBridge.showMovie("intro_landscape", "mp4");
		Intent movie = started.getNextStartedActivity();
		// The same movie intent is played twice, ending once by completion and once by error;
		// either way the player finishes.
		for (boolean completes : new boolean[] {true, false}) {
			VideoActivity player = Robolectric.buildActivity(VideoActivity.class, movie).setup().get();
			ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView1));
			// The URI ends with the raw resource id named by showMovie's first argument.
			assertTrue(video.getVideoURIString().endsWith("/" + R.raw.intro_landscape));
			assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
			if (completes) video.getOnCompletionListener().onCompletion(null);
			else video.getOnErrorListener().onError(null, 0, 0);
			assertTrue(player.isFinishing());
		}
	}

	@Test
	public void shareToTwitter() throws Exception {
		install("com.twitter.android");
		GTWrapperBridge.shareToTwitter("Beat me");
		Intent tweet = twitterShare();
		assertEquals("Beat me", tweet.getStringExtra(Intent.EXTRA_TEXT));
		GTWrapperBridge.sharePicToTwitter("My car", "ic_launcher");
		File picture = new File(twitterShare().<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
		assertTrue(picture.exists());
		// Result code 0 is RESULT_CANCELED; the shared picture file is deleted when the chooser
		// returns.
		shadowOf(app).callOnActivityResult(GTWrapper.RC_REQUEST_Twitter, 0, null); // cancelled
		assertFalse(picture.exists());
	}

	// the chooser, started for a result, offering Twitter only
	Intent twitterShare() {
		// The chooser is started with RC_REQUEST_Twitter, which lets its result find its way back
		// to GTWrapper through AppActivity.onActivityResult.
		ShadowActivity.IntentForResult chooser = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(GTWrapper.RC_REQUEST_Twitter, chooser.requestCode);
		// With no extra initial intents and a share intent bound to the twitter package, no other
		// share app is offered.
		assertEquals(0, chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
		Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.twitter.android", share.getPackage());
		return share;
	}

	@Test
	public void shareToFacebook() {
		GTWrapperBridge.shareToFacebook("Won!", "ic_launcher");
		assertEquals(1, pictures().length); // saved before logging in
		idle();
		assertTrue(logged("Publish permissions granted"));
		assertTrue(logged("Request POST me/photos"));
		assertEquals("Facebook post Sucess", ShadowToast.getTextOfLatestToast());
		// Once the photo is posted, the saved picture is removed again.
		assertEquals(0, pictures().length);
		// With no image found, the post goes to the feed instead of photos; each share shows one
		// toast, two in all.
		GTWrapperBridge.shareToFacebook("Won again!", "none");
		idle();
		assertTrue(logged("Request POST me/feed"));
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void publishOnFB() throws Exception {
		GTWrapperBridge.publishOnFB("http://app.link", "Asphalt", "http://icon.png", "Race!");
		idle();
		// Without the native app installed, the feed story opens in a WebDialog.
		assertTrue(ShadowDialog.getLatestDialog() instanceof WebDialog);
		assertTrue(logged("Feed story: http://app.link (Asphalt)"));
		install("com.facebook.katana");
		// Once the com.facebook.katana package has a share activity, publishing goes to its share
		// dialog. The dialog is an intent started for a result, with the link, title and
		// description as extras.
		GTWrapperBridge.publishOnFB("http://app.link", "Asphalt", "http://icon.png", "Race!");
		ShadowActivity.IntentForResult dialog = shadowOf(app).getNextStartedActivityForResult();
		assertEquals("com.facebook.katana", dialog.intent.getPackage());
		assertEquals("http://app.link", dialog.intent.getStringExtra("com.facebook.platform.extra.LINK"));
		assertEquals("Asphalt", dialog.intent.getStringExtra("com.facebook.platform.extra.TITLE"));
		assertEquals("Race!", dialog.intent.getStringExtra("com.facebook.platform.extra.DESCRIPTION"));
		// The dialog's result comes back through AppActivity.onActivityResult with the same
		// request code.
		shadowOf(app).callOnActivityResult(dialog.requestCode, Activity.RESULT_OK, null);
		assertTrue(logged("Share dialog completed"));
	}

	@Test
	public void activityResultAndDestroy() {
		GTWrapperBridge.buyIapItem("coins", "UNMANAGED");
		shadowOf(app).callOnActivityResult(GTWrapper.RC_REQUEST, Activity.RESULT_CANCELED, null);
		assertEquals(asList("failed coins"), ShadowGameBridge.heard); // billing answered at once
		// 77 is not the billing request code, so the result is passed on; the log shows no login
		// was waiting.
		shadowOf(app).callOnActivityResult(77, Activity.RESULT_OK, null);
		assertTrue(logged("Activity result 77: no login pending")); // then Facebook
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(app);
		assertTrue(logged("Disposed")); // the billing helper
	}

	// branches

	@Test
	public void managedAlreadyOwnedFails() {
		IabHelper.answerPaid(true);
		GTWrapperBridge.buyIapItem("car", "MANAGED");
		idle();
		// An item already owned cannot be bought a second time.
		GTWrapperBridge.buyIapItem("car", "MANAGED");
		idle();
		assertEquals(asList("success car", "failed car"), ShadowGameBridge.heard);
	}

	@Test
	public void popUpNegativeButton() {
		GTWrapperBridge.showPopUp("Quit?", "Sure?", "Yes", "No", 5);
		assertTrue(dimmed());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(asList("negative 5"), ShadowGameBridge.heard);
		assertFalse(dimmed());
	}

	@Test
	public void removeNotificationAfterTwo() {
		GTWrapperBridge.scheduleNotification("a", "Play", "Asphalt", 1);
		GTWrapperBridge.scheduleNotification("b", "Play", "Asphalt", 3);
		assertEquals(2, alarms().getScheduledAlarms().size());
		// Cancels every scheduled alarm and deletes the stored count key rather than zeroing it.
		GTWrapperBridge.removeNotification();
		assertEquals(0, alarms().getScheduledAlarms().size());
		assertFalse(app.getSharedPreferences("scheduleNotification", 0).contains("count"));
	}

	@Test
	public void twitterAbsentThenPresentAmongOthers() throws Exception {
		// Only a non-twitter share app is present, so each share call shows the not-installed
		// toast and starts no chooser.
		install("com.whatsapp");
		GTWrapperBridge.shareToTwitter("Beat me");
		GTWrapperBridge.sharePicToTwitter("My car", "ic_launcher");
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("You don't seem to have twitter installed on this device", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivityForResult());
		// Installing the twitter package lets the same call reach the chooser.
		install("com.twitter.android");
		GTWrapperBridge.shareToTwitter("Beat me");
		twitterShare();
	}

	@Test
	public void facebookSessionFollowsTheActivity() {
		GTWrapperBridge.shareToFacebook("Won!", "none");
		idle();
		assertTrue(logged("asdas")); // the activity's status callback heard the login
		Bundle saved = new Bundle();
		// Saving state writes the open session into the bundle through
		// uiHelper.onSaveInstanceState.
		ShadowInstrumentation.getInstrumentation().callActivityOnSaveInstanceState(app, saved);
		Session.setActiveSession(null); // the process was killed
		// A new AppActivity created from the bundle reopens the session in uiHelper.onCreate.
		Robolectric.buildActivity(AppActivity.class).setup(saved);
		assertTrue(Session.getActiveSession().isOpened());
	}

	@Test
	public void facebookLoginFailure() {
		// With this session the login fails; the share then shows a Login failed dialog and leaves
		// no saved picture behind.
		Session.setActiveSession(new Session.Builder(app).setApplicationId("").build());
		GTWrapperBridge.shareToFacebook("Won!", "ic_launcher");
		idle();
		AlertDialog shareFailed = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Login failed", shadowOf(shareFailed).getTitle());
		assertEquals(0, pictures().length);
		Session.setActiveSession(new Session.Builder(app).setApplicationId("").build());
		GTWrapperBridge.publishOnFB("http://app.link", "Asphalt", "http://icon.png", "Race!");
		idle();
		// This shows that publishOnFB raised a dialog of its own, rather than the share's dialog
		// still being the latest.
		assertNotSame(shareFailed, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Login failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
