package com.renratia.gtads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.PopupWindow;

import com.cysavel.asphalt.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import org.cocos2dx.cpp.AppStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each GTAds job driven through GTAdsBridge, seen in the ad stand-ins' log. */
@RunWith(RobolectricTestRunner.class)
public class GTAdsTest {

	static final List<String> TAGS = List.of("AdMob", "AppLovin", "Chartboost", "RevMob",
			"PlayHaven", "AmazonAds", "LeadBolt", "Flurry");
	/**
	 * A test plist on the classpath, with t-* ids and its own showAfterCount per event.
	 */
	static final String PLIST = "/gtads-test.plist";

	/**
	 * Like Runnable but allowed to throw, so a reflective invoke can be passed in.
	 */
	interface Call {
		void run() throws Exception;
	}

	Activity app;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		app = AppStart.start();
		// The same preferences file GTAds counts launches and events in.
		prefs = app.getSharedPreferences("GTAds", 0);
	}

	// The stand-ins' log so far, one "Tag: msg" a line.
	static String logs() {
		StringBuilder out = new StringBuilder();
		for (ShadowLog.LogItem i : ShadowLog.getLogs())
			if (TAGS.contains(i.tag)) out.append(i.tag).append(": ").append(i.msg).append('\n');
		return out.toString();
	}

	// Runs a call, idles the main looper, returns what the stand-ins logged.
	static String run(Call call) throws Exception {
		// Cleared first so the result holds only this call's lines.
		ShadowLog.clear();
		call.run();
		// Idling runs the work the call posted to the main thread before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		return logs();
	}

	static String bridge(String method) throws Exception {
		// Invokes a public static no-argument bridge method by name, so the tables below can list
		// methods as strings.
		return run(() -> GTAdsBridge.class.getMethod(method).invoke(null));
	}

	// Reads the configuration at url as AppActivity does; returns the stand-ins' log.
	String load(String url) {
		ShadowLog.clear();
		GTAds.initialize(app, url, R.raw.gtads);
		// Waits for either message: the read succeeded, or the download finished.
		AppStart.awaitLog("Reading file Complete", "download finished");
		return logs();
	}

	PopupWindow popup() {
		// AdMob and AppLovin banners are shown in a popup window, checked through this.
		return shadowOf(app.getApplication()).getLatestPopupWindow();
	}

	// "" means: the stand-ins log nothing.
	static void expect(String want, String got) {
		// An empty want must match exactly, since contains("") always holds.
		if (want.isEmpty()) assertEquals("", got);
		else assertTrue(want + " in\n" + got, got.contains(want));
	}

	// Start counts the launch; with no server at gtads_url the bundled ids init every network.
	@Test
	public void configurationInitializesNetworks() {
		// Exactly one launch, counted by the start in setUp.
		assertEquals(1, prefs.getInt("startAdsOnLaunch", 0));
		String log = logs();
		for (String s : new String[] {"Chartboost: install with app id chartboost-app-id signature chartboost-app-signature",
				"Chartboost: cacheInterstitial for app id chartboost-app-id", "RevMob: startSession revmob-app-id",
				"PlayHaven: requestPlayHavenConnect with token playhaven-key secret playhaven-secret",
				"Flurry: onStartSession with key flurry-api-key", "AmazonAds: startSession amazon-app-key"})
			expect(s, log);
	}

	// showInterstitial / showBanner / hideBanner(n) reach network n; 3..5 have no banner.
	@Test
	public void numberedCallsReachTheirNetwork() throws Exception {
		String[] inter = {"AdMob: show interstitial for ad unit admob-interstitial-unit",
				"AmazonAds: showFullScreen for session amazon-app-key",
				"AppLovin: showAndRender interstitial: INTERSTITIAL ad for sdk key applovin-sdk-key",
				"Chartboost: showInterstitial for app id chartboost-app-id", "LeadBolt: loadAd for section id leadbolt-section-id",
				"PlayHaven: showFullScreen for token playhaven-key", "RevMob: showFullScreen for session revmob-app-id"};
		String[] show = {"AdMob: banner loaded for ad unit admob-banner-unit", "AmazonAds: showBannerAd for session amazon-app-key",
				"AppLovin: banner view shows BANNER ad for sdk key applovin-sdk-key", "", "", "",
				"RevMob: showBannerAd for session revmob-app-id"};
		// AdMob logs nothing on hide; its popup is checked below instead.
		String[] hide = {"", "AmazonAds: hideBannerAd", "", "", "", "", "RevMob: hideBannerAd"};
		// Index n is the network: 0 AdMob, 1 AmazonAds, 2 AppLovin, 3 Chartboost, 4 LeadBolt, 5
		// PlayHaven, 6 RevMob.
		for (int n = 0; n < 7; n++) {
			// An effectively final copy, so the lambdas can capture it.
			int k = n;
			expect(inter[n], run(() -> GTAdsBridge.showInterstitial(k)));
			expect(show[n], run(() -> GTAdsBridge.showBanner(k)));
			// AdMob and AppLovin banners live in a popup
			if (n == 0 || n == 2) assertTrue(popup().isShowing());
			expect(hide[n], run(() -> GTAdsBridge.hideBanner(k)));
			if (n == 0 || n == 2) assertFalse(popup().isShowing());
		}
	}

	// The per-network calls reach their network, and show nothing before the configuration is read.
	@Test
	public void perNetworkCallsNeedConfiguration() throws Exception {
		String[][] calls = {{"showChartboostInterstitial", "Chartboost: showInterstitial for app id chartboost-app-id"},
				{"showChartboostMoreGames", "Chartboost: showMoreApps for app id chartboost-app-id"},
				{"showRevmobPopup", "RevMob: showPopup for session revmob-app-id"},
				{"showRevmobFullscreen", "RevMob: showFullScreen for session revmob-app-id"},
				{"showRevmobBanner", "RevMob: showBannerAd for session revmob-app-id"},
				{"hideRevMobBanner", "RevMob: hideBannerAd"},
				{"playHavenRequest", "PlayHaven: showFullScreen for token playhaven-key"},
				{"showAdMobInterstitials", "AdMob: show interstitial for ad unit admob-interstitial-unit"},
				{"showAdMobBanner", "AdMob: banner loaded for ad unit admob-banner-unit"},
				{"hideAdMobBanner", ""},
				{"showAppLovin", "AppLovin: showAndRender interstitial: INTERSTITIAL ad for sdk key applovin-sdk-key"},
				{"showleadBoltInterstitials", "LeadBolt: loadAd for section id leadbolt-section-id"},
				{"showAmazonFullScreen", "AmazonAds: showFullScreen for session amazon-app-key"},
				{"showAmazonBanner", "AmazonAds: showBannerAd for session amazon-app-key"},
				{"hideAmazonBanner", "AmazonAds: hideBannerAd"}};
		// With sdkInitialized false every call below must do nothing.
		GTAds.sdkInitialized = false;
		for (String[] c : calls) expect("", bridge(c[0]));
		// Reads the bundled configuration, after which each call reaches its network.
		GTAds.plistDownloadFailed();
		for (String[] c : calls) expect(c[1], bridge(c[0]));
		// hideAdMobBanner closed the AdMob banner's popup
		assertFalse(popup().isShowing());
	}

	// An event with showAfterCount 1 shows its one weighted ad at each call and logs its Flurry event
	// (onPause and onGameOver are driven in the tests below).
	@Test
	public void gameEventsShowTheirAd() throws Exception {
		// Reads the test plist through its file URL.
		load(getClass().getResource(PLIST).toString());
		String[][] events = {{"onBecomeActive", "Chartboost: showInterstitial for app id t-cb"},
				{"onMainMenu", "RevMob: showFullScreen for session t-rm"},
				{"onSelectionMenu", "PlayHaven: showFullScreen for token t-ph"},
				{"onGamePlay", "LeadBolt: loadAd for section id t-lb"}};
		for (String[] e : events) {
			String log = bridge(e[0]);
			expect(e[1], log);
			// The Flurry event is named after the bridge method.
			expect("Flurry: logEvent " + e[0], log);
		}
	}

	// Rule: onPause (showAfterCount 3) shows its ad at the 3rd call only, then counts from 0 again.
	@Test
	public void showAfterCountThresholdAndRestart() throws Exception {
		load(getClass().getResource(PLIST).toString());
		for (int i = 1; i <= 6; i++) {
			String log = bridge("onPause");
			// Over calls 1 to 6 the ad shows at 3 and 6, and the stored count runs 1, 2, 0, 1, 2,
			// 0.
			assertEquals("call " + i, i % 3 == 0, log.contains("AmazonAds: showFullScreen for session t-az"));
			expect("Flurry: logEvent onPause", log);
			assertEquals(i % 3, prefs.getInt("onPause", -1));
		}
	}

	// The fail mechanism: the AdMob banner, AdMob interstitial (error 1) and AppLovin (204) of onGameOver
	// all fail; each failure drops only that ad, so each is tried exactly once, whatever the order.
	@Test
	public void failOverDropsOnlyTheFailingAd() throws Exception {
		load(getClass().getResource(PLIST).toString());
		String log = bridge("onGameOver");
		for (String s : new String[] {"AdMob: banner failed", "AdMob: interstitial failed", "AppLovin: no INTERSTITIAL ad"})
			assertEquals(s, 1, log.split(s, -1).length - 1);
		expect("Flurry: logEvent onGameOver", log);
		// Each failing ad was dropped, which leaves the list empty.
		assertTrue(GTAds.adsListForFailMechanism.isEmpty());
	}

	// logAnalytixEvent reaches Flurry.
	@Test
	public void analyticsEventReachesFlurry() throws Exception {
		assertEquals("Flurry: logEvent race-won\n", run(() -> GTAdsBridge.logAnalytixEvent("race-won")));
	}

	// Rule: a served plist wins over the bundled one; once the server is gone the bundled one is read again.
	@Test
	public void servedPlistWinsFailedDownloadFallsBack() throws Exception {
		byte[] body = getClass().getResourceAsStream(PLIST).readAllBytes();
		// Port 0 lets the system pick a free port on loopback.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			// The body length is sent up front, so the response has a fixed length.
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/gtads.plist";
		try {
			String log = load(url);
			expect("Chartboost: install with app id t-cb signature t-sig", log);
			expect("Flurry: onStartSession with key t-fl", log);
		} finally {
			server.stop(0);
		}
		// With the server stopped the download fails and the bundled ids are used again.
		expect("Chartboost: install with app id chartboost-app-id", load(url));
		// each initialize counted a launch
		assertEquals(3, prefs.getInt("startAdsOnLaunch", 0));
	}
}
