/*
 * Checks that a fresh start with nothing served at the ads URL fills GTAds' static ids from the
 * bundled configuration and marks the SDK initialized.
 */
package com.renratia.gtads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.AppStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAdsTest {

	@Test
	public void startWithNothingServedReadsTheBundledPlist() {
		// Cleared first, so the assertion below proves that this start set it.
		GTAds.sdkInitialized = false;
		AppStart.start();
		assertTrue(GTAds.sdkInitialized);
		assertEquals("chartboost-app-id", GTAds.ChartboostID);
		assertEquals("admob-interstitial-unit", GTAds.AdMobFullScreenID);
		assertEquals("amazon-app-key", GTAds.AmazonAdID);
	}
}
