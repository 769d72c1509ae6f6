/*
 * Bridges static calls into the AppLovin SDK to show full-screen and banner ads for one Activity.
 * initMellaNo must run first: it initializes the SDK and stores the Activity both directly and
 * through a weak reference, which the show methods use to post their work to the UI thread. The
 * interstitial path loads an ad and shows it in a dialog, and on error code 204 passes the tag
 * "appLovin" to GTAds.showNextInterstitialAdInQueue. The banner path builds a bottom-centered
 * PopupWindow around an AppLovinAdView, and hideBannerAd dismisses it; both paths share the static
 * sdk, mBanner and popUp fields.
 */
package MellaNo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.renratia.gtads.GTAds;

import java.lang.ref.WeakReference;

public class MellaNoBridge
{

    /**
     * Direct Activity reference used as the context for SDK instances, views and popups; only
     * initMellaNo sets it.
     */
    static Activity activity;
    private static final String TAG = "MellaNo";
    /**
     * Same Activity held weakly and dereferenced to call runOnUiThread; get() returns null once
     * the Activity has been collected.
     */
    private static WeakReference<Activity> s_activity;
    /**
     * Shared SDK instance. Each interstitial call reassigns it, but the banner path creates one
     * only when it is null, so a banner reuses whatever key the last call used.
     */
    static AppLovinSdk sdk;
    /**
     * Current banner and the popup that hosts it; each showBannerAdForSdkKey call replaces both,
     * popUp first and then mBanner.
     */
    static AppLovinAdView mBanner;
    static PopupWindow popUp;
    static LinearLayout mainLayout;
    static LinearLayout layout;


    /**
     * Must be called before any show method, since those dereference s_activity and use activity.
     * The container argument is not read here.
     */
    public static void initMellaNo(Activity activityRef, AppLovinAdView container){
        Log.v(TAG, "MellaNoBridge  -- INIT");
        AppLovinSdk.initializeSdk(activityRef);
        s_activity =new WeakReference<Activity>(activityRef);
        activity = activityRef;
    }

    public static void showInterstitialAdForSdkKey(String sdkKey)
    {
        Log.v(TAG,"showFullScreen");
        // Fetches an SDK instance for the given key on every call, so the key passed in selects
        // the instance used for this load.
        sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(), activity);
        s_activity.get().runOnUiThread( new Runnable(){
                                            @Override
                                            public void run() {

        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                // Reads the static sdk field when the callback fires, so a newer call that
                // reassigned sdk changes which instance builds the dialog.
                AppLovinInterstitialAdDialog adDialog = AppLovinInterstitialAd.create(sdk, activity);
                adDialog.showAndRender(ad);
            }
            @Override
            public void failedToReceiveAd(int errorCode) {
                // Only error code 204 hands control to GTAds; any other failure code does nothing
                // beyond this callback.
                if (errorCode == 204) {
                    Log.v(TAG, "failed interstitial");
                    GTAds.showNextInterstitialAdInQueue("appLovin");
                }
            }
        });}});
    }



    public static void showBannerAdForSdkKey(String sdkKey)
    {
        Log.v(TAG,"showBannerAd");
        // Once any instance exists, from an earlier banner or interstitial call, sdkKey is ignored
        // here.
        if (sdk == null){
            sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(), activity);
        }

        s_activity.get().runOnUiThread( new Runnable(){
                                            @Override
                                            public void run() {
                                                // Dismissing the previous popup before its field is
                                                // overwritten keeps repeated calls from stacking
                                                // banners on screen.
                                                if(popUp != null) {
                                                    popUp.dismiss();
                                                }
                                                popUp = new PopupWindow(activity);
                                                mBanner = new AppLovinAdView(sdk, AppLovinAdSize.BANNER, activity);
                                                mBanner.setAdLoadListener(new AppLovinAdLoadListener() {
                                                    @Override
                                                    public void adReceived(AppLovinAd ad) {
                                                    }

                                                    @Override
                                                    public void failedToReceiveAd(int i) {
                                                        // A failed banner load closes the popup instead of
                                                        // leaving an empty window.
                                                        hideBannerAd();
                                                    }
                                                });
                                                // The 320 by 100 size is set first, but the
                                                // WRAP_CONTENT layout mode that follows makes the
                                                // window manager size the popup to its content;
                                                // disabling clipping lets it extend past the screen
                                                // edges.
                                                popUp.setWidth(320);
                                                popUp.setHeight(100);
                                                popUp.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                                popUp.setClippingEnabled(false);
                                                layout = new LinearLayout(activity);
                                                mainLayout = new LinearLayout(activity);
                                                ViewGroup.MarginLayoutParams params2;
                                                params2 = new ViewGroup.MarginLayoutParams(
                                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                                );
                                                params2.setMargins(0, 0, 0, 0);
                                                layout.setOrientation(LinearLayout.VERTICAL);
                                                // The banner fills the popup width and wraps its
                                                // height inside a vertical layout with no margins.
                                                layout.addView(mBanner, params2);
                                                popUp.setContentView(layout);
                                                // Loading starts before the popup appears, and a
                                                // failure reaches hideBannerAd through the listener
                                                // set above.
                                                mBanner.loadNextAd();
                                                // mainLayout is a fresh LinearLayout passed only as
                                                // the anchor; the popup sits at bottom center with
                                                // zero offsets, and update() then applies the
                                                // current settings.
                                                popUp.showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                                popUp.update();

                                            }
                                        }
        );
    }
    public static void hideBannerAd()
    {
        Log.v(TAG,"hideBannerAd");
        // Checks mBanner instead of popUp; the banner runnable assigns popUp before mBanner, so a
        // non-null banner means a popup has been created.
        if (mBanner != null){
            popUp.dismiss();
        }
    }
}
