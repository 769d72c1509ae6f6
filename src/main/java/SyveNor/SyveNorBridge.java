/*
 * Bridges static calls into Google Mobile Ads to show interstitial and banner ads for one
 * Activity. initSyveNorBridge must run first to store the Activity, directly and through a weak
 * reference, along with a container view; each show or hide method then posts its work to the UI
 * thread through the weak reference. The interstitial path builds a new InterstitialAd per call,
 * shows it once it has loaded, and on any load failure passes "adMobFullScreen" to
 * GTAds.showNextInterstitialAdInQueue. The banner path tears down the previous AdView and popup,
 * shows a new bottom-centered PopupWindow around a fresh AdView, and on failure passes
 * "adMobBanner" to GTAds; hideBannerAd dismisses that popup.
 */
package SyveNor;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.renratia.gtads.GTAds;

import java.lang.ref.WeakReference;

public class SyveNorBridge {

    /**
     * Direct Activity reference used as the context for ads, layouts and popups.
     */
    static Activity activity;
    private static ViewGroup view;
    private static final String TAG = "SyveNor";
    /**
     * Weak reference used only to reach runOnUiThread; get() returns null after the Activity has
     * been collected.
     */
    private static WeakReference<Activity> s_activity;
    private static String appid;
    /**
     * Latest interstitial. Each showInterstitialAd call replaces it, and its listener reads this
     * field rather than a captured local.
     */
    static InterstitialAd interstitial;
    static LinearLayout layout;
    /**
     * Current banner and the popup hosting it; showBannerAd replaces both, and hideBannerAd
     * dismisses popUp only when adView is set.
     */
    static AdView adView;
    static PopupWindow popUp;
    static LinearLayout mainLayout;

    /**
     * Must precede every show or hide call, since all of them dereference s_activity.
     */
    public static void initSyveNorBridge(Activity activityRef, ViewGroup container){
        Log.v(TAG, "SyveNorBridge  -- INIT");
        s_activity =new WeakReference<Activity>(activityRef);
        activity = activityRef;
        view = container;
    }

    /**
     * id is final so that the UI-thread runnable can capture it.
     */
    public static void showInterstitialAd(final String id)
    {
        Log.v(TAG,"showFullScreen");
        s_activity.get().runOnUiThread( new Runnable(){
                                            @Override
                                            public void run() {
                                                interstitial = new InterstitialAd(activity);
                                                interstitial.setAdUnitId(id);
                                                // Marks the listed device IDs as test devices for
                                                // this request, so those devices receive test ads
                                                // instead of live ones.
                                                AdRequest adRequest = new AdRequest.Builder().
                                                        addTestDevice("CBA0F7349EFAB3203040E4934E43F988").
                                                        addTestDevice("84A0CE27FEB0382F8019F9899872CE6B").
                                                        build();
                                                interstitial.loadAd(adRequest);
                                                interstitial.setAdListener(new AdListener() {
                                                    @Override
                                                    public void onAdLoaded() {
                                                        // Uses the static field, so if a newer call has
                                                        // already replaced interstitial, this check and
                                                        // show() apply to the newer ad, not the one that
                                                        // fired this callback.
                                                        if (interstitial.isLoaded()) {
                                                            interstitial.show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onAdFailedToLoad(int errorCode) {
                                                        // Every failure code hands control to GTAds with the
                                                        // "adMobFullScreen" tag; there is no filter on
                                                        // errorCode.
                                                        GTAds.showNextInterstitialAdInQueue("adMobFullScreen");
                                                    }
                                                });
                                            }
                                        }
        );
    }

    public static void showBannerAd(final String id)
    {
        Log.v(TAG,"showBannerAd");
        s_activity.get().runOnUiThread( new Runnable(){
                                            @Override
                                            public void run() {
                                                // Destroying the old AdView and dismissing its popup
                                                // before building new ones keeps a single banner
                                                // alive across repeated calls.
                                                if (adView != null){
                                                    adView.destroy();
                                                    adView = null;
                                                }
                                                if(popUp != null) {
                                                    popUp.dismiss();
                                                }
                                                adView = new AdView(activity);
                                                adView.setAdSize(AdSize.BANNER);
                                                adView.setAdUnitId(id);
                                                popUp = new PopupWindow(activity);
                                                // The 320 by 50 size is set first, but the
                                                // WRAP_CONTENT layout mode that follows makes the
                                                // window manager size the popup to its content;
                                                // disabling clipping lets it extend past the screen
                                                // edges.
                                                popUp.setWidth(320);
                                                popUp.setHeight(50);
                                                popUp.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                                popUp.setClippingEnabled(false);
                                                layout = new LinearLayout(activity);
                                                mainLayout = new LinearLayout(activity);
                                                // Negative padding of 5 on every side places the
                                                // AdView 5 pixels outward from each edge of the
                                                // layout.
                                                layout.setPadding(-5,-5,-5,-5);
                                                ViewGroup.MarginLayoutParams params2;
                                                params2 = new ViewGroup.MarginLayoutParams(
                                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                                );
                                                params2.setMargins(0, 0, 0, 0);
                                                layout.setOrientation(LinearLayout.VERTICAL);
                                                layout.addView(adView, params2);
                                                popUp.setContentView(layout);
                                                // Besides the listed IDs, the emulator constant
                                                // marks any emulator as a test device for the banner
                                                // request.
                                                AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
                                                        addTestDevice("CBA0F7349EFAB3203040E4934E43F988").
                                                        addTestDevice("84A0CE27FEB0382F8019F9899872CE6B").
                                                        addTestDevice("81D1E9073024F3A8BACD62F0B4B1BADA").
                                                        addTestDevice("BBEBFA312A846B571427722B088FBE1B").build();
                                                // The load starts before the popup is shown,
                                                // anchored at bottom center with zero offsets on
                                                // mainLayout, a fresh LinearLayout used only as the
                                                // anchor.
                                                adView.loadAd(adRequest);
                                                popUp.showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                                popUp.update();
                                                // The listener is attached after the load call.
                                                // Success only logs; on failure the "adMobBanner"
                                                // tag goes to GTAds and the popup stays open, since
                                                // nothing here dismisses it.
                                                adView.setAdListener(new AdListener() {
                                                    @Override
                                                    public void onAdLoaded() {
                                                        Log.d("banner","shownn");
                                                    }
                                                    @Override
                                                    public void onAdFailedToLoad(int errorCode) {
                                                        GTAds.showNextInterstitialAdInQueue("adMobBanner");
                                                    }
                                                });
                                            }
                                        }
        );
    }
    /**
     * Runs the dismiss on the UI thread. The AdView is not destroyed here, so it stays in adView
     * until the next showBannerAd call destroys it.
     */
    public static void hideBannerAd()
    {
        Log.v(TAG,"hideBannerAd");
        s_activity.get().runOnUiThread( new Runnable(){
                                            @Override
                                            public void run() {
                                                // Checks adView rather than popUp; showBannerAd
                                                // assigns adView before popUp, and both are assigned
                                                // on the same UI-thread pass.
                                                if (adView != null){
                                                    popUp.dismiss();
                                                }
                                            }
                                        }
        );

    }
}
