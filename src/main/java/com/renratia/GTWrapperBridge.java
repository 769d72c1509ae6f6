/*
 * Exposes device services to native game code: network check, URLs, mail, video, pop-ups, in-app
 * purchases, gallery saving, social sharing and local notifications. initGTWrapperBridge must run
 * first to store the Cocos2dx activity. Each other method, except isInternetAvailable, posts a
 * Runnable to that activity's UI thread, which calls the matching static GTWrapper method. Results
 * go back to native code through the native callbacks for button clicks and purchase success or
 * failure.
 */
package com.renratia;

import android.app.Activity;
import android.util.Log;

import com.renratia.gtwrapper.GTWrapper;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GTWrapperBridge {

	private static final String TAG = "GTWrapper";
	/**
	 * A weak reference, so the activity is not kept alive by this class. Methods call get() on it
	 * without a check, so initialization must come first.
	 */
	public static WeakReference<Cocos2dxActivity> s_activity;
	private static WeakReference<Activity> s_activityInfo = null;
	private static Cocos2dxActivity activity;

	public static void initGTWrapperBridge(Cocos2dxActivity activity) {

		Log.v(TAG, "initGTWrapper");
		s_activity = new WeakReference<Cocos2dxActivity>(activity);
		GTWrapperBridge.activity = activity;
		s_activityInfo = null;
	}

	/**
	 * Runs on the caller's thread and returns the answer directly, unlike the queued methods.
	 */
	public static boolean isInternetAvailable() {
		return GTWrapper.isInternetAvailable();
	}

	/*
	 * Open supplied URL
	 */
	public static void openURL(final String URL) {

		s_activity.get().runOnUiThread(new Runnable() {
			public void run() {
				GTWrapper.openURL(URL);
			}
		});
	}

	/*
	 * Open Mail Composer. Supply feedback email
	 */
	public static void openEmailComposer(final String feedback_email) {

		s_activity.get().runOnUiThread(new Runnable() {
			public void run() {
				GTWrapper.launchMailComposer(feedback_email);

			}
		});
	}

	/**
	 * fileName and fileType are passed through unchanged to GTWrapper.showMovie.
	 */
	public static void showMovie(final String fileName, final String fileType) {
		s_activity.get().runOnUiThread(new Runnable() {
			public void run() {
				GTWrapper.showMovie(fileName, fileType);
			}
		});
	}

	/*
	 * Show a pop up; popupType selects the button style
	 */
	public static void showPopUp(final String title, final String msg,
			final String positiveButtonTitle, final String negativeButtonTitle,
			final int popupType) {

		// The button titles and popupType go to GTWrapper unchanged. A click is reported back
		// through the native button callbacks below.
		s_activity.get().runOnUiThread(new Runnable() {

			public void run() {
				GTWrapper.showPopUp(title, msg, positiveButtonTitle,
						negativeButtonTitle, popupType);
			}
		});
	}

	/*call back for button clicked
	 */
	public static native void positiveButtonCliked(int buttonIndex);

	/*
	 * call back for button clicked
	 */
	public static native void negativeButtonCliked(int buttonIndex);

	/*
	 * Buy an in-app item; "MANAGED" buys it as managed, anything else as unmanaged
	 * */
	public static void buyIapItem(final String iapName, final String inAppType) {

		s_activity.get().runOnUiThread(new Runnable() {
			public void run() {
				// The comparison ignores case, so "managed" also buys as MANAGED.
				if (inAppType.equalsIgnoreCase("MANAGED"))
					GTWrapper.buyInApp(iapName, GTWrapper.kInAppType.MANAGED);
				else if (inAppType.equalsIgnoreCase(inAppType))
					GTWrapper.buyInApp(iapName, GTWrapper.kInAppType.UN_MANAGED);
			}
		});
	}

	/**
	 * Purchase outcome callbacks, keyed by the in-app ID, implemented in native code.
	 */
	public static native void buyInAppFailedForIAPID(String inAppID);

	public static native void buyInAppSucessForIAPID(String inAppID);

	/**
	 * imageName is handed to GTWrapper.saveToGallery on the UI thread.
	 */
	public static void saveImage(final String imageName) {

		s_activity.get().runOnUiThread(new Runnable() {

			public void run() {
				GTWrapper.saveToGallery(imageName);
			}
		});
	}

	public static void shareToTwitter(final String TWITTER_MSG) {

		s_activity.get().runOnUiThread(new Runnable() {

			public void run() {
				GTWrapper.shareToTwitter(TWITTER_MSG);
			}
		});
	}

	public static void sharePicToTwitter(final String TWITTER_MSG,
			final String imageName) {

		s_activity.get().runOnUiThread(new Runnable() {

			public void run() {
				GTWrapper.sharePicToTwitter(TWITTER_MSG, imageName);
			}
		});
	}

	public static void shareToFacebook(final String SOCIAL_SHARE_MESSAGE,
			final String imageName) {

		s_activity.get().runOnUiThread(new Runnable() {

			public void run() {
				GTWrapper.shareToFaceBook(SOCIAL_SHARE_MESSAGE, imageName);
			}
		});
	}

	/**
	 * The arguments are reordered for GTWrapper: name, message, icon URL, then the app URL.
	 */
	public static void publishOnFB(final String APP_URL_IOS,
			final String APP_NAME, final String APP_ICON_URL,
			final String SOCIAL_SHARE_MESSAGE) {

		s_activity.get().runOnUiThread(new Runnable() {

			public void run() {
				GTWrapper.publishOnFB(APP_NAME, SOCIAL_SHARE_MESSAGE,
						APP_ICON_URL, APP_URL_IOS);
			}
		});
	}

	/**
	 * noOfDays is forwarded unchanged with the message, alert action and name.
	 */
	public static void scheduleNotification(final String msg,
			final String alertAction, final String name, final int noOfDays) {

		s_activity.get().runOnUiThread(new Runnable() {

			public void run() {
				GTWrapper.scheduleNotification(msg, alertAction, name, noOfDays);
			}
		});
	}

	/**
	 * Forwards to GTWrapper.removeNotification, which takes no arguments.
	 */
	public static void removeNotification() {

		s_activity.get().runOnUiThread(new Runnable() {

			public void run() {
				GTWrapper.removeNotification();
			}
		});

	}

}
