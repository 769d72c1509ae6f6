/*
 * Static entry points that pass requests on to GTWrapper, mostly by posting each call onto the UI
 * thread of the activity stored by initGTWrapperBridge. initGTWrapperBridge must run first,
 * because every posting method dereferences s_activity. Calling one earlier throws a
 * NullPointerException, and so does calling one after the activity has been collected and the weak
 * reference yields null. isInternetAvailable is the only forwarder that runs on the caller's
 * thread. The four native declarations are implemented in native code.
 */
package com.renratia.gtwrapper;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;

public class GTWrapperBridge {

	private static final String TAG = "GTWrapper";

	private static WeakReference<Activity> s_activityInfo = null;
	public static WeakReference<Activity> s_activity;
	private static Activity activity;

	public static void initGTWrapperBridge(Activity activity) {
		Log.v(TAG, "initGTWrapper");
		// The posting methods read this weak reference, while the next assignment keeps a strong
		// reference to the same activity in a private field.
		s_activity = new WeakReference<Activity>(activity);
		GTWrapperBridge.activity = activity;
		s_activityInfo = null;
	}

	public static boolean isInternetAvailable() {
		return GTWrapper.isInternetAvailable();
	}

	/**
	 * This method returns at once, like every posting method here, and the GTWrapper call runs
	 * later on the UI thread, so the caller sees neither its result nor any exception it throws.
	 */
	public static void openURL(final String URL) {
		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GTWrapper.openURL(URL);
			}
		});
	}

	public static void openEmailComposer(final String feedback_email) {
		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GTWrapper.launchMailComposer(feedback_email);
			}
		});
	}

	public static void showMovie(final String fileName, final String fileType) {

		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GTWrapper.showMovie(fileName, fileType);
			}
			
		});
	}
	
	public static void showPopUp(final String title, final String msg,
			final String positiveButtonTitle,
			final String negativeButtonTitle, final int popupType) {
		
		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GTWrapper.showPopUp(title, msg, positiveButtonTitle,
						negativeButtonTitle, popupType);

			}
		});
	}

	public static void buyIapItem(final String iapName, final String inAppType) {
		
		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The match is case-insensitive, so "managed" or "Managed" buys as MANAGED. Any
				// other non-null value takes the second branch and buys as UN_MANAGED. A null
				// inAppType throws inside the runnable, on the UI thread.
				if (inAppType.equalsIgnoreCase("MANAGED")) {
					GTWrapper.buyInApp(iapName, GTWrapper.kInAppType.MANAGED);

				}else if (inAppType.equalsIgnoreCase(inAppType)) {
					GTWrapper.buyInApp(iapName, GTWrapper.kInAppType.UN_MANAGED);
					
				}
			}
		});
	}

	public static native void buyInAppSucessForIAPID(String iapId);
	public static native void buyInAppFailedForIAPID(String iapId);
	public static native void negativeButtonCliked(int popupTypeTag);
	public static native void positiveButtonCliked(int popupTypeTag);

	public static void saveImage(final String imageName) {
		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GTWrapper.saveToGallery(imageName);

			}
		});
	}

	public static void shareToTwitter(final String TWITTER_MSG) {
		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GTWrapper.shareToTwitter(TWITTER_MSG);
			}
		});
	}

	public static void sharePicToTwitter(final String TWITTER_MSG,
			final String imageName) {
		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GTWrapper.sharePicToTwitter(TWITTER_MSG, imageName);
			}
		});
	}

 	public static void shareToFacebook(final String SOCIAL_SHARE_MESSAGE, final String imageName) {
 		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GTWrapper.shareToFaceBook(SOCIAL_SHARE_MESSAGE, imageName);
			}
		});
	}
 	
	public static void publishOnFB(final String APP_URL_IOS, final String APP_NAME,
			final String APP_ICON_URL, final String SOCIAL_SHARE_MESSAGE) {
		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The callee receives these reordered as name, message, icon URL, then app URL,
				// not in this method's parameter order.
				GTWrapper.publishOnFB(APP_NAME, SOCIAL_SHARE_MESSAGE,
						APP_ICON_URL, APP_URL_IOS);
			}
		});
	}

	public static void scheduleNotification(final String msg,
			final String alertAction, final String name, final int noOfDays) {
		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GTWrapper.scheduleNotification(msg, alertAction, name,
						noOfDays);
			}
		});
	}

	public static void removeNotification() {
		s_activity.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GTWrapper.removeNotification();
			}
		});
	}
}
