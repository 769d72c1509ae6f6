/*
 * Wraps in-app billing, scheduled notifications, image sharing and social posting behind static
 * methods that all run against one Activity stored by initialize, so initialize must run before
 * anything else. A purchase runs through buyInApp, then the purchase, inventory and consume
 * listeners, and ends in a success or failure call on the delegate; onActivityResult must be
 * forwarded from the host activity for any of these flows to complete. Notifications are one-shot
 * alarms whose request codes are kept in shared preferences so removeNotification can cancel them
 * later. The share methods write PNGs to external storage and open a chooser for result.
 */
package com.renratia.gtwrapper;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookAuthorizationException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphObject;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.util.IabHelper;
import com.util.IabResult;
import com.util.Inventory;
import com.util.Purchase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Static helpers for in-app billing, sharing, popups and scheduled notifications.
 */
public class GTWrapper{

    /**
     * Request code given to launchPurchaseFlow; the billing helper recognises its own results in
     * onActivityResult by this code.
     */
    static final int RC_REQUEST = 10001;
    /**
     * Request code for the share choosers; onActivityResult uses it to delete the shared image
     * when the chooser comes back cancelled.
     */
    static final int RC_REQUEST_Twitter = 16789;
    private static final String TAG = "GTWrapper";
    /**
     * Weak reference used only to post work onto the UI thread; the strong activity field below is
     * used for everything else, and both are set together in initialize.
     */
    private static WeakReference<Activity> s_activity;
    public static Activity activity;
    /**
     * Facebook session read by sharePhoto and publishStory; those methods dereference it, so it
     * must be set before they run.
     */
    static Session session;
    /**
     * Path of the last PNG written by sharePicToTwitter, kept so onActivityResult can delete it.
     */
    static String filePathForTwitter;
    /**
     * Created by publishOnFB; onActivityResult and onDestroy forward to it only when it is
     * non-null.
     */
    public static UiLifecycleHelper uiHelper;

    /**
     * Nulling the helper after dispose makes each billing listener that fires later return early
     * on its mHelper check.
     */
    public static void onDestroy() {
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
        if (uiHelper != null)
            uiHelper.onDestroy();
    }

    public static void setDelegate(GTWrapperDelegate dle) {
        wrapperDelegate = dle;
    }

    /**
     * UN_MANAGED purchases are consumed right after buying and so can be bought again; MANAGED
     * purchases are first checked against the owned inventory and are never consumed here.
     */
    public enum kInAppType{
        UN_MANAGED,
        MANAGED
    }

    //inapp
    private static kInAppType currentTypeForIAP;
    /**
     * Only one purchase is tracked at a time: a second buyInApp before the first finishes
     * overwrites this id, and every later callback reports the new id.
     */
    private static String currentSKUForIAP = "";
    public static IabHelper mHelper;
    public static GTWrapperDelegate wrapperDelegate;
    /**
     * Read only when initialize builds the billing helper, so it must be assigned before
     * initialize is called.
     */
    public static String base64EncodedPublicKey = "YOUR_KEY_HERE";

    /**
     * Setup runs asynchronously, and its listener only logs; nothing records whether setup
     * succeeded, so buyInApp still calls the helper after a failed setup.
     */
    public static void initialize(Activity activity) {
        Log.v("GTWrapper", "GTWrapper  -- INIT");

        GTWrapper.s_activity = new WeakReference<Activity>(activity);
        GTWrapper.activity = activity;
        // InApp creation
        Log.d(TAG, "Creating IAB helper.");
        mHelper = new IabHelper(activity, base64EncodedPublicKey);

        mHelper.enableDebugLogging(true);

        Log.d(TAG, "Starting setup.");

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                if (!result.isSuccess()) {
                    Log.e(TAG, "Problem setting up in-app billing: " + result);
                    return;
                }

                // onDestroy may have disposed the helper before setup finished.
                if (mHelper == null) return;

                Log.d(TAG, "Setup successful. Querying inventory.");
            }
        });
    }

    /**
     * On failure the delegate gets a failed call at once; on success an UN_MANAGED item is
     * consumed and reported only when consumption ends, while a MANAGED item is reported straight
     * away.
     */
    static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            if (mHelper == null) return;

            if (result.isFailure()) {
                Log.v(TAG, " prchase error" + result.getMessage());
                if (wrapperDelegate != null) {
                    Log.d("INAPPERROR", "calling in app failed");
                    wrapperDelegate.buyInAppFailedForIAPID(currentSKUForIAP);
                }
                return;
            }

            Log.d(TAG, "Purchase successful.");

            // A purchase for any SKU other than the tracked one produces no delegate call at all.
            if (purchase.getSku().equals(currentSKUForIAP)) {
                switch (currentTypeForIAP) {
                    case UN_MANAGED:
                        Log.d(TAG, "Purchase is gas. Starting gas consumption.");
                        mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                        break;
                    case MANAGED:
                        if (wrapperDelegate != null) wrapperDelegate.buyInAppSucessForIAPID(currentSKUForIAP);
                        break;
                }

            }
        }
    };

    /**
     * Reports the outcome of consuming an UN_MANAGED purchase, so for those items the delegate
     * hears success only after consumption has also succeeded.
     */
    static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
                    if (mHelper == null) return;

                    // only the current sku is consumed, so the consumed sku is not checked
                    if (result.isSuccess()) {
                        Log.d(TAG, "Consumption successful. Provisioning.");
                        if (wrapperDelegate != null) wrapperDelegate.buyInAppSucessForIAPID(currentSKUForIAP);
                    } else {
                        Log.v(TAG, "Error while consuming: "  + result);
                        if (wrapperDelegate != null) wrapperDelegate.buyInAppFailedForIAPID(currentSKUForIAP);
                    }


                    Log.d(TAG, "End consumption flow.");
                }
            };

    /**
     * Used only for MANAGED items. If the query itself fails, nothing is reported to the delegate;
     * if the item is already owned, the buy is reported as failed; otherwise the purchase flow
     * starts with an empty payload.
     */
    static IabHelper.QueryInventoryFinishedListener mGotInventoryListener =
            new IabHelper.QueryInventoryFinishedListener() {
                public void onQueryInventoryFinished(IabResult result,
                                                     Inventory inventory) {

                    if (!result.isFailure()) {
                        // is the item already owned?
                        if (inventory.hasPurchase(currentSKUForIAP)) {
                            if (wrapperDelegate != null) wrapperDelegate.buyInAppFailedForIAPID(currentSKUForIAP);
                        }else{
                            String payload = "";
                            mHelper.launchPurchaseFlow(activity, currentSKUForIAP, RC_REQUEST,
                                    mPurchaseFinishedListener, payload);
                        }
                    }
                }
            };

    /**
     * Returns true only when the billing helper consumed the result. Any other result is passed to
     * the active Facebook session and the lifecycle helper. When the billing helper is null, the
     * method returns false without forwarding anything, including the share cleanup.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (mHelper != null) {
            //for twitter delete file
            if(requestCode == RC_REQUEST_Twitter && resultCode == 0 && data == null){
                if(filePathForTwitter != null){
                    File myFile = new File(filePathForTwitter);
                    if(myFile.exists()){
                        myFile.delete();
                    }
                }
            }
            // The image cleanup runs before this check, so it happens whether or not billing
            // claims the result.
            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled by in-app billing, so pass it on to Facebook
                if (Session.getActiveSession() != null)
                    Session.getActiveSession().onActivityResult(activity, requestCode, resultCode, data);
                // The Facebook callbacks only log; no error or completion reaches the delegate.
                if (uiHelper != null)
                    uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
                    @Override
                    public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
                        Log.e(TAG, String.format("Error: %s", error.toString()));
                    }

                    @Override
                    public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
                        Log.i(TAG, "Success!");
                    }
                });

            }
            else {
                Log.d(TAG, "onActivityResult handled by IABUtil.");
                return true;
            }
        }
        return false;
    }

    //notification
    public static void removeNotification(){
        // Cancels every alarm scheduleNotification recorded. With count 3, it rebuilds a
        // PendingIntent for val1, val2 and val3, cancels each, and then clears the keys and the
        // counter.
        SharedPreferences prefs = activity.getSharedPreferences(
                "scheduleNotification", Activity.MODE_PRIVATE);
        final int count = prefs.getInt("count", 0);
        Log.d("AASASAs",""+count);
        // PendingIntent matching ignores extras, so this bare intent with the same component and
        // stored request code matches the one scheduled with extras.
        final Intent myIntent = new Intent(activity, LaunchNotificationService.class);
        for(int i=1 ; i<=count ; i++){
            int value = prefs.getInt("val"+i, 0);
            // The flags match those used when scheduling, so this call refers to the same pending
            // intent that the alarm holds.
            PendingIntent pendingIntent = PendingIntent.getService(activity, value, myIntent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(activity.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("val"+i);
            editor.commit();
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("count");
        editor.commit();
    }

    //notification
    public static void scheduleNotification(String msg, String alertAction, String name, final int noOfDays){
        // Schedules one wake-up alarm noOfDays calendar days from now at the same time of day. For
        // example, a call at 10:00 with noOfDays 3 fires at 10:00 three days later, and noOfDays 0
        // fires almost at once. The service receives the app label, the message and the day count
        // as extras.
        PackageManager pm = activity.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(activity.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
        }
        // Falls back to "(unknown)" when the package lookup throws.
        String applicationName = (String) (ai != null ? pm.getApplicationLabel(ai) : "(unknown)");
        // The name argument is substituted for the <GAMENAME> placeholder in the message.
        String s = msg.replace("<GAMENAME>", name);
        final Intent myIntent = new Intent(activity, LaunchNotificationService.class);
        myIntent.putExtra("className", applicationName);
        myIntent.putExtra("msg", s);
        myIntent.putExtra("noOfDays", noOfDays);
        Random rand = new Random();
        // All alarms share one intent component, so a distinct request code is what keeps each
        // PendingIntent separate; with the same code, getService would return the existing intent
        // instead of a new one.
        int value = rand.nextInt();
        SharedPreferences prefs = activity.getSharedPreferences(
                "scheduleNotification", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Keys are numbered from 1: the first call stores count 1 and val1, the second stores
        // count 2 and val2, which is the range removeNotification walks.
        int count = prefs.getInt("count", 0);
        count++;
        editor.putInt("count", count);
        editor.putInt("val"+count, value);
        editor.commit();
        final PendingIntent pendingIntent = PendingIntent.getService(activity, value, myIntent, PendingIntent.FLAG_ONE_SHOT);
        Calendar calendar = Calendar.getInstance();
        final AlarmManager alarmManager = (AlarmManager) activity.getSystemService(activity.ALARM_SERVICE);
        calendar.add(Calendar.DATE, noOfDays);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Reports true only when the mobile or the Wi-Fi network is in the CONNECTED state; other
     * network types, and any exception raised while checking, give false.
     */
    public static boolean isInternetAvailable()
    {
        try
        {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (  (info != null) && (info.getState() == NetworkInfo.State.CONNECTED) )
                return true;

            info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (  (info != null) && (info.getState() == NetworkInfo.State.CONNECTED) )
                return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    public static void saveToGallery(String imageName) {
        ScreenShot(imageName);
    }

    /**
     * Looks the name up first as a drawable resource; getIdentifier gives 0 when no resource has
     * that name, decoding then yields null, and the code falls back to name.png in the app's
     * internal files directory.
     */
    public static void ScreenShot(String imageName) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(activity.getResources(),activity.getResources().getIdentifier(imageName, "drawable",activity.getPackageName()));
        if(imageBitmap == null){
            String filePath = activity.getFilesDir()
                    .getAbsolutePath();
            imageBitmap = BitmapFactory.decodeFile(filePath+"/"+imageName+".png");
        }
        if(imageBitmap != null){
            // save bitmap to external storage
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "Yourfilename_" + Math.random() + ".png");
            // Any error while writing is swallowed, so the caller gets no signal that the save
            // failed.
            try {
                file.createNewFile();
                FileOutputStream   ostream = new FileOutputStream(file);
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                ostream.close();
            } catch (Exception e) {
            }

            //For Gallery
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(file.getAbsolutePath());
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            activity.sendBroadcast(mediaScanIntent);
        }


    }

    /**
     * Callbacks the host supplies: purchase outcomes are keyed by product id, and getAppName
     * supplies the mail subject and body in launchMailComposer.
     */
    public interface GTWrapperDelegate {
        void buyInAppSucessForIAPID(String iapID);
        void buyInAppFailedForIAPID(String iapID);
        String getAppName();
        int getVideoViewBaseView();
        int getVideoView();
        void positiveButtonCliked(int popupType);
        void negativeButtonCliked(int popupType);
    }
    public static void openURL(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Requires the delegate to be set, since its app name is read unconditionally.
     */
    public static void launchMailComposer(String feedback_email) {

        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // NEW_TASK is set on the mail intent, which is then wrapped in a chooser before it is
        // started.
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.setType("vnd.android.cursor.item/email");
        String appName = wrapperDelegate.getAppName();
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[] { feedback_email });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
        emailIntent.putExtra(Intent.EXTRA_TEXT, appName);

        activity.startActivity(Intent.createChooser(emailIntent, "Send mail using..."));
    }

    /**
     * Passes the file name and type to VideoActivity as extras.
     */
    public static void showMovie(String fileName, String fileType){
        Intent showAd = new Intent(activity, VideoActivity.class);
        showAd.putExtra("fileName", fileName);
        showAd.putExtra("fileType", fileType);
        activity.startActivity(showAd);
    }

    /**
     * Posted to the UI thread through the weak reference, so the activity must still be alive when
     * this is called.
     */
    public static void showPopUp(final String title, final String msg, final String positiveButtonTitle, final String negativeButtonTitle, final int popupType) {
        s_activity.get().runOnUiThread(new PopUpRunnable(title, msg, positiveButtonTitle, negativeButtonTitle, popupType));
    }

    /**
     * Stores the id and type first, because every billing listener reads them later. UN_MANAGED
     * goes straight to the purchase flow; MANAGED checks the inventory first.
     */
    public static void buyInApp(String inAppID, kInAppType inAppType) {
        String payload = "";
        currentSKUForIAP = inAppID;
        currentTypeForIAP = inAppType;
        switch (currentTypeForIAP)
        {
            case UN_MANAGED:
                mHelper.launchPurchaseFlow(activity, inAppID, RC_REQUEST,
                        mPurchaseFinishedListener, payload);
                break;
            case MANAGED:
                mHelper.queryInventoryAsync(mGotInventoryListener);
                break;
        }
    }

    /**
     * Finds every app that accepts an image/png send and keeps those whose package or activity
     * name contains "twi", in any case, each targeted with the text. A single match opens the
     * chooser only if it is the com.twitter.android package; otherwise, and when nothing matches,
     * a toast is shown. With several matches, the first becomes the chooser target and the rest
     * become initial intents.
     */
    public static void shareToTwitter(final String msg){
        s_activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Intent> targetedShareIntents = new ArrayList<Intent>();
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // The query uses an image type even though only text is attached, so
                    // candidates are the apps that accept images.
                    share.setType("image/png");
                    List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(share, 0);
                    if (!resInfo.isEmpty()) {
                        for (ResolveInfo info : resInfo) {
                            Intent targetedShare = new Intent(
                                    Intent.ACTION_SEND);
                            targetedShare.setType("image/png"); // put here
                            // your
                            // mime
                            // type
                            if (info.activityInfo.packageName.toLowerCase()
                                    .contains("twi")
                                    || info.activityInfo.name.toLowerCase()
                                    .contains("twi")) {
                                targetedShare.putExtra(Intent.EXTRA_TEXT, msg);
                                targetedShare.setPackage(info.activityInfo.packageName);
                                targetedShareIntents.add(targetedShare);
                            }

                        }
                        Log.d("twitter",""+targetedShareIntents);
                        if(targetedShareIntents.size() > 0){
                            if(targetedShareIntents.size() == 1){
                                Intent in = targetedShareIntents.get(0);
                                if(in.getPackage().equalsIgnoreCase("com.twitter.android")){
                                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
                                    // After remove(0), a single match leaves the list empty, so
                                    // the chooser carries no extra initial intents.
                                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
                                    activity.startActivityForResult(chooserIntent, RC_REQUEST_Twitter);
                                }else{
                                    Toast.makeText(
                                            activity,
                                            "You don't seem to have twitter installed on this device", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }else{
                                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
                                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
                                activity.startActivityForResult(chooserIntent, RC_REQUEST_Twitter);
                            }
                        }else{
                            Toast.makeText(
                                    activity,
                                    "You don't seem to have twitter installed on this device", Toast.LENGTH_SHORT)
                                    .show();
                        }

                    }
                } catch(ActivityNotFoundException e) {
                    Toast.makeText(
                            activity,
                            "You don't seem to have twitter installed on this device", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }
    /**
     * Works like shareToTwitter but first writes the named image to a new PNG file and attaches it
     * as EXTRA_STREAM. It looks the image up as a drawable first, then as name.png in internal
     * storage.
     */
    public static void sharePicToTwitter(final String msg , final String imageName){
        s_activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap imageBitmap = BitmapFactory.decodeResource(activity.getResources(),activity.getResources().getIdentifier(imageName, "drawable",activity.getPackageName()));
                if(imageBitmap == null){
                    String filePath = activity.getFilesDir()
                            .getAbsolutePath();
                    imageBitmap = BitmapFactory.decodeFile(filePath+"/"+imageName+".png");
                }
                SharedPreferences prefs = activity.getSharedPreferences(
                        "twitterpath", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The previous share's file is removed before a new one is written, so at most one
                // of these PNGs is kept between calls.
                String oldPath = prefs.getString("oldpath", "");
                if(oldPath != null){
                    File myFile = new File(oldPath);
                    if(myFile.exists()){
                        myFile.delete();
                    }
                }

                // The path is saved to preferences before the file is written, so a later call can
                // delete it even after a restart.
                filePathForTwitter = Environment.getExternalStorageDirectory().getPath()
                        + "/" +"Yourfilename_"+Math.random()+".png";
                editor.putString("oldpath", filePathForTwitter);
                editor.commit();
                File file = new File(filePathForTwitter);
                Uri phototUri = Uri.fromFile(file);
                if(imageBitmap != null){
                    // save bitmap to external storage

                    try {
                        file.createNewFile();
                        FileOutputStream   ostream = new FileOutputStream(file);
                        imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                        ostream.close();
                    } catch (Exception e) {
                    }
                    // The URI is set again here, though it already points to the same file.
                    phototUri = Uri.fromFile(file);
                }else{
                    // Without a bitmap, only the text is shared, yet the unused path is still
                    // recorded for deletion.
                    phototUri = null;
                }
                try {
                    List<Intent> targetedShareIntents = new ArrayList<Intent>();
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/png");
                    List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(share, 0);
                    if (!resInfo.isEmpty()) {
                        for (ResolveInfo info : resInfo) {
                            Intent targetedShare = new Intent(
                                    Intent.ACTION_SEND);
                            targetedShare.setType("image/png"); // put here
                            // your
                            // mime
                            // type
                            if (info.activityInfo.packageName.toLowerCase()
                                    .contains("twi")
                                    || info.activityInfo.name.toLowerCase()
                                    .contains("twi")) {
                                targetedShare.putExtra(Intent.EXTRA_TEXT, msg);
                                if (phototUri != null) {
                                    targetedShare.putExtra(Intent.EXTRA_STREAM, phototUri);
                                }
                                targetedShare.setPackage(info.activityInfo.packageName);
                                targetedShareIntents.add(targetedShare);
                            }

                        }
                        Log.d("twitter",""+targetedShareIntents);
                        if(targetedShareIntents.size() > 0){
                            if(targetedShareIntents.size() == 1){
                                Intent in = targetedShareIntents.get(0);
                                if(in.getPackage().equalsIgnoreCase("com.twitter.android")){
                                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
                                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
                                    activity.startActivityForResult(chooserIntent, RC_REQUEST_Twitter);
                                }else{
                                    Toast.makeText(
                                            activity,
                                            "You don't seem to have twitter installed on this device", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }else{
                                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
                                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
                                activity.startActivityForResult(chooserIntent, RC_REQUEST_Twitter);
                            }
                        }else{
                            Toast.makeText(
                                    activity,
                                    "You don't seem to have twitter installed on this device", Toast.LENGTH_SHORT)
                                    .show();
                        }

                    }
                } catch(ActivityNotFoundException e) {
                    Toast.makeText(
                            activity,
                            "You don't seem to have twitter installed on this device", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    /**
     * Runs the photo share on the UI thread through the weak reference.
     */
    public static void shareToFaceBook(final String shareText , final String imageName){
        s_activity.get().runOnUiThread(new SharePhotoRunnable(imageName, shareText));
    }

    /**
     * Reuses the active session unless there is none or it is closed; otherwise it builds one from
     * the app id string resource and makes it active. The session is not opened here.
     */
    static Session createSession() {
        Session activeSession = Session.getActiveSession();
        if (activeSession == null || activeSession.getState().isClosed()) {
            String fbID = activity.getString(R.string.app_id_fb);
            activeSession = new Session.Builder(activity).setApplicationId(fbID).build();
            Session.setActiveSession(activeSession);
        }

        return activeSession;
    }
    /**
     * With a file path, the image is re-encoded as JPEG at quality 100 and posted as "picture" to
     * me/photos; without one, only the message is posted, to me/feed. The access token comes from
     * the static session, which must be set.
     */
    public static void sharePhoto(final String shareText ,final String filePath) {
        byte[] data = null;
        if(filePath != null){
            Bitmap bi = BitmapFactory.decodeFile(filePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bi.compress(Bitmap.CompressFormat.JPEG, 100, baos);
             data = baos.toByteArray();
        }
        Bundle params = new Bundle();
        params.putString("access_token", session.getAccessToken());
        params.putString("message", shareText);
        if(filePath != null)
        params.putByteArray("picture", data);
        Request request = new Request();
        request.setGraphPath("me/photos");
        request.setParameters(params);
        request.setHttpMethod(HttpMethod.POST);
        request.setCallback(new Request.Callback() {

            @Override
            public void onCompleted(Response response) {
                Log.d("Facebook","" + response);
                // The toast appears only when the response carries a graph object; errors are only
                // logged.
                GraphObject obj = response.getGraphObject();
                if(obj != null){
                    Toast.makeText(
                            activity,
                            "Facebook post Sucess", Toast.LENGTH_LONG)
                            .show();
                }
                // The source file is deleted once the request completes, whether the post
                // succeeded or not.
                if(filePath != null){
                    File myFile = new File(filePath);
                    if(myFile.exists()){
                        myFile.delete();
                    }
                }

            }
        });
        // The graph path is switched here, after the callback is attached but before execution, so
        // a text-only post goes to the feed endpoint.
        if(filePath == null){
            request.setGraphPath("me/feed");
        }
        request.executeAsync();
    }

    /**
     * Runs on the UI thread: it installs a new lifecycle helper whose status callback publishes
     * the story on any state change except a closed session with an authorization error. It then
     * runs PublishStoryRunnable directly, on the same thread.
     */
    public static void publishOnFB(final String title , final String descrition ,final String iconlink , final String link){

        s_activity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("CAle",link+"");
                uiHelper = new UiLifecycleHelper(activity, new Session.StatusCallback() {
                    @Override
                    public void call(Session session, SessionState state, Exception exception) {
                        // nothing is published after a failed authorization
                        if (!(state.isClosed() && exception instanceof FacebookAuthorizationException)) {
                            publishStory(title, descrition, iconlink, link);
                        }

                    }
                });
                new PublishStoryRunnable(link, title, descrition, iconlink).run();
            }
        });
    }



    /**
     * Only logs each status change; it does nothing with the session or its state.
     */
    public static class SessionStatusCallback implements Session.StatusCallback {
        @Override
        public void call(Session session, SessionState state,Exception exception) {
            Log.d("GTWrapper", "asdas");
        }
    }

    /**
     * Checks that the static session is open, but builds the dialog with
     * Session.getActiveSession(). The title and description go both into the params bundle and
     * through the builder setters.
     */
    static void publishStory(String title, String descrition,String iconlink , String link) {

        if (session.isOpened()) {

            Bundle params = new Bundle();
            params.putString("name",title);
            params.putString("description",descrition);

            WebDialog feedDialog = (
                    new WebDialog.FeedDialogBuilder(activity, Session.getActiveSession(), params))
                    .setLink(link)
                    .setName(title)
                    .setDescription(descrition)
                    .setPicture(iconlink)
                    .build();
            feedDialog.show();
        }
    }
}
