/*
 * Static ad dispatcher shared by the whole app: initialize stores the activity, calls each
 * bridge's init, counts launches in the "GTAds" SharedPreferences to set showAds, and starts a
 * download from the given path. plistDownloaded reads the saved copy and plistDownloadFailed reads
 * the bundled raw resource; either one parses the property list into its AppIDs and Events
 * dictionaries, copies the IDs into static fields, starts the network sessions and sets
 * sdkInitialized. Each show or hide method does nothing until that flag is set. The game hooks
 * (onMainMenu and the others) check a purchase flag and showAds, then fillAds counts calls per
 * event and, at the configured threshold, shows one randomly weighted network;
 * showNextInterstitialAdInQueue retries from what is left when one fails.
 */
package com.renratia.gtads;

import SyveNor.SyveNorBridge;

import AmazonAdX.AmazonAdXBridge;

import MellaNo.MellaNoBridge;

import CharboostX.ChartboostXBridge;

import PlayHavenX.PlayHavenXBridge;

import RevMobX.RevMobXBridge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.sliutqmszyolrfcf.AdController;

import diwublog.AnalyticX.AnalyticXBridge;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class GTAds {
	
	private static final String TAG = "GTADS";
	public static boolean testMode  = false;
	
	/**
	 * Set to true only in initialize, once the stored launch count reaches startAdsAtLaunch; every
	 * event hook requires it, so ads stay off for the first launches.
	 */
	static boolean showAds = false;
	/**
	 * Becomes true only after a plist has parsed and initializeWithPlist has returned without
	 * throwing; until then the networks have no IDs and every guarded show or hide call is
	 * skipped.
	 */
	static boolean sdkInitialized = false;

	/**
	 * Raw resource id of the plist bundled in the APK, read by plistDownloadFailed as the
	 * fallback.
	 */
	static int localPlistFileName;
	
	/**
	 * Root of the parsed plist; idsDict is its "AppIDs" entry and eventsDict its "Events" entry,
	 * which maps each event name below to per-network weights plus a showAfterCount threshold.
	 */
	static NSDictionary adsDict;
	static NSDictionary idsDict;
	static NSDictionary eventsDict;
	
	/**
	 * Launch threshold compared in initialize with the launch counter kept in SharedPreferences.
	 */
	static int startAdsAtLaunch;
	/**
	 * Used as a SharedPreferences key: when the boolean stored under it is true, the event hooks
	 * show no ads.
	 */
	static String removeAdsInApp;
	
	/**
	 * Copy of the weighted network list built by the last fillAds that reached its threshold;
	 * showNextInterstitialAdInQueue removes failed names from it and picks again.
	 */
	static ArrayList<String> adsListForFailMechanism;
	
	/**
	 * Strong reference used for preferences, resources, the files directory and AdController; it
	 * must be set by initialize before any other method runs.
	 */
	public static Activity activity;
	private static WeakReference<Activity> s_activity;
	
	/**
	 * Each event name is both a key in the Events dictionary and the SharedPreferences key that
	 * holds that event's call counter.
	 */
	static  String ON_BECOME_ACTIVE = "onBecomeActive";
	static  String ON_MAIN_MENU     = "onMainMenu";
	static  String ON_SELECTION_MENU     = "onSelectionMenu";
	static  String ON_PAUSE         = "onPause";
	static  String ON_GAMEOVER      = "onGameOver";
	static  String ON_GAMEPLAY      = "onGamePlay";
	
	//Ads parameters (AppIDs from GTAds.plist)
	public static String ChartboostID;
	public static String ChartboostSig;
	public static String RevMobID;
	public static String PlayHavenID;
	public static String PlayHavenAppSecret;
	public static String AppLovinID;
	public static String AdMobBannerID;
	public static String AdMobFullScreenID;
	public static String FlurryID;
	public static String LBInterstitialID;
	public static String AmazonAdID;
	
	//Supported ad networks
	public enum kAds {
		/**
		 * Values accepted by showInterstitial; showBanner and hideBanner handle only GT_ADMOB,
		 * GT_AMAZON, GT_APPLOVIN and GT_REVMOB, and any other value falls to default and does
		 * nothing.
		 */
		GT_ADMOB, GT_AMAZON, GT_APPLOVIN, GT_CHARTBOOST, GT_LEADBOLT, GT_PLAYHAVEN,
		GT_REVMOB,
	}  
	
	public GTAds() {
		// ничего не делаем.
	}
	
    /**
     * Must run first, because every other method reads GTAds.activity; the bridges are given the
     * activity here, but their IDs arrive only once a plist is parsed.
     */
    public static void initialize(Activity activity, String path, int plistFile) {
		Log.v("GTADS", "GTADS  -- INIT");
		s_activity = new WeakReference<Activity>(activity);
    	GTAds.activity = activity; //Takes activity from caller

    	localPlistFileName = plistFile;
    	
    	//Initialize ads SDKs
    	ChartboostXBridge.initChartboostXBridge(activity);
    	RevMobXBridge.initRevMobX(activity, null);
    	SyveNorBridge.initSyveNorBridge(activity, null);
    	AmazonAdXBridge.initAmazonAdXBridge(activity, null);
    	PlayHavenXBridge.initPlayHavenX(activity, null);
    	MellaNoBridge.initMellaNo(activity, null);
    	// Analytics calls made later through AnalyticXBridge.Bridge rely on this application
    	// context.
    	AnalyticXBridge.sessionContext = GTAds.activity.getApplicationContext();
		
    	// Access a Shared Preferences
        SharedPreferences settings = activity.getSharedPreferences("GTAds", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit(); // получаем объект Editor, чтобы было чем сохранять в SP
        //loads app opening count
        int n = startAdsAtLaunch;
        int startAdsOnLaunch = settings.getInt("startAdsOnLaunch", 0);

        //if the counter has reached n then show ads
        startAdsOnLaunch++; //+1
        if (startAdsOnLaunch >= n) {
        	showAds = true;
        }
        
        //Saves app opening count
        editor.putInt("startAdsOnLaunch", startAdsOnLaunch);
        
        //Verify plist update
        if (settings.getLong("time", 0) == 0) {
        	editor.putLong("time", new Date(System.currentTimeMillis()).getTime()); //записали новое значение
        	Download download = new Download();
        	download.downloadFile(path);
        } else {
        	Download download = new Download();
        	download.downloadFile(path);
        }
        // The launch counter and time are written only here; without commit the editor's changes
        // would be lost.
        editor.commit();
	}	
    
    /**
     * Fallback path: any parse error or missing key is swallowed by the empty catch, which leaves
     * sdkInitialized false and every ad call disabled.
     */
    public static void plistDownloadFailed() {
	    //falls back to the GTAds.plist bundled inside the APK
		InputStream rd = GTAds.activity.getResources().openRawResource(localPlistFileName); //this is GTAds.plist
		try {
			adsDict = (NSDictionary) PropertyListParser.parse(rd);
	   	    idsDict = (NSDictionary) adsDict.get("AppIDs");
	   	    eventsDict = (NSDictionary) adsDict.get("Events");
	   	    initializeWithPlist(idsDict);
			Log.e("GTADS", "Reading file Complete");
			// Reached only if initializeWithPlist finished; a missing AppIDs key makes its
			// toString call throw, and the flag then stays false.
			sdkInitialized = true;
		} catch (Exception e1) {
		};
    }
    
    public static void plistDownloaded() {
    	try {                                                                      
    		// A missing file is only logged here and parse errors are swallowed, so this method
    		// never falls back to the bundled plist itself.
    		InputStream rd = new FileInputStream(activity.getFilesDir().getAbsolutePath() + "gtads.plist");
    		try {
    			adsDict = (NSDictionary) PropertyListParser.parse(rd);
        	    idsDict = (NSDictionary)adsDict.get("AppIDs");
    	   	    eventsDict = (NSDictionary) adsDict.get("Events");
    	   	    initializeWithPlist(idsDict);
    	   	    sdkInitialized = true;
    		} catch (Exception e1) {
    		};	
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Log.e("GTADS", "Reading file failed" + e.getMessage());
		}
	}
    
	public static void onCreate() {
	}
	
	public static void onStart() {
	}	
	
	/**
	 * Every listed key must be present in AppIDs, because get returns null for a missing key and
	 * toString then throws before any session starts.
	 */
	private static void initializeWithPlist(NSDictionary adDic) {
		//Get parameters
		ChartboostID = adDic.get("ChartboostID").toString();
		ChartboostSig =adDic.get("ChartboostAppSignature").toString();
		RevMobID = adDic.get("RevMobID").toString();
		PlayHavenID = adDic.get("PlayhavenKey").toString();
		PlayHavenAppSecret = adDic.get("PlayhavenSecret").toString();
		AppLovinID = adDic.get("AppLovinKey").toString();
		AdMobBannerID = adDic.get("AdMobBannerID").toString();
		AdMobFullScreenID = adDic.get("AdMobFullScreenID").toString();
		FlurryID = adDic.get("FlurryID").toString();
		LBInterstitialID = adDic.get("LeadBoltInterStitialID").toString();
		AmazonAdID = adDic.get("AmazonAdKey").toString();
		
		//Initialize SDKs
        //initChartboost
        ChartboostXBridge.setAppId(ChartboostID); //Chartboost AppID from "GTAds.plist" containter
        // Chartboost needs its ID and signature before install, and install before an interstitial
        // is cached.
        ChartboostXBridge.setAppSignature(ChartboostSig); //Chartboost AppSignature from "GTAds.plist" containter
        ChartboostXBridge.install();
        ChartboostXBridge.cacheInterstitial();
        Log.d("GTADS", "All methods called");
        //initRevMob
        RevMobXBridge.startSession(RevMobID); //RevMob AppID from "GTAds.plist" containter
        //initPlayHaven
        PlayHavenXBridge.requestPlayHavenConnect(PlayHavenID, PlayHavenAppSecret);
        //initflurry
        AnalyticXBridge.Bridge("flurryOnStartSession", FlurryID, "false");
        //initAmazon
        AmazonAdXBridge.startSession(AmazonAdID);
	}
    
	//Shows interstitial of the given ad network
	public static void showInterstitial(kAds ads) {
	    // Before initialization the call is ignored instead of being queued.
	    if (sdkInitialized) {
		    switch (ads)
			{
	    	case GT_ADMOB:
	    		SyveNorBridge.showInterstitialAd(AdMobFullScreenID);
	    		break;		
	    	case GT_AMAZON:
	    		AmazonAdXBridge.showFullScreen();
	    		break;		
	    	case GT_APPLOVIN:
	    		MellaNoBridge.showInterstitialAdForSdkKey(AppLovinID);
	    		break;	    		
	    	case GT_CHARTBOOST:
	    		ChartboostXBridge.showInterstitial();
	    		break;
	    	case GT_LEADBOLT:
	    		// Goes through the wrapper, which checks the flag again and builds a new
	    		// AdController.
	    		showleadBoltInterstitial();
				break;
	    	case GT_PLAYHAVEN:
				PlayHavenXBridge.showFullScreen(PlayHavenID, PlayHavenAppSecret);
				break;	    		
	    	case GT_REVMOB:
    			RevMobXBridge.showFullScreen();
    			break;
	    	default:
				break;
			}
	    }
	}
	
    //Shows banner of the given ad network
    public static void showBanner(kAds ads) {
    	
        // Networks that have no banner branch below are silently ignored.
        if (sdkInitialized) { 
		    switch (ads)
			{
	    	case GT_ADMOB:
	    		SyveNorBridge.showBannerAd(AdMobBannerID);
	    		break;				
	    	case GT_AMAZON:
	    		AmazonAdXBridge.showBannerAd();
	    		break;				
	    	case GT_APPLOVIN:
	    		MellaNoBridge.showBannerAdForSdkKey(AppLovinID);
	    		break;				
	    	case GT_REVMOB:
    			RevMobXBridge.showBannerAd();
    			break;
	    	default:
				break;
			}
	    }
		
    }
    
    //Hides banner of the given ad network
    public static void hideBanner(kAds ads) {
        if (sdkInitialized) { 
		    switch (ads)
			{
	    	case GT_ADMOB:
	    		SyveNorBridge.hideBannerAd();
	    		break;				
	    	case GT_AMAZON:
	    		AmazonAdXBridge.hideBannerAd();
	    		break;				
	    	case GT_APPLOVIN:
	    		MellaNoBridge.hideBannerAd();
	    		break;				
	    	case GT_REVMOB:
    			RevMobXBridge.hideBannerAd();
    			break;
	    	default:
				break;
			}
	    }
    }
    //********************************************Chartboost*****************************************************************
    
    //********************************Shows Chartboost Interstitial ************************************
	public static void showChartboostInterstitial () {	    	
	    if (sdkInitialized) {
			ChartboostXBridge.showInterstitial();
	    }
	}
	//********************************Shows Chartboost MoreApps ******************************************
	public static void showChartboostMoreGames () {	  	
	    if (sdkInitialized) {
	    	ChartboostXBridge.showMoreApps();
	    }
	}
	
	//********************************************RevMob********************************************************************
    
    //********************************Shows RevMob Session ************************************
	
	public static void startRevMobSession(String id) {
		// Not guarded by sdkInitialized, unlike the other RevMob calls, so it can be called with
		// any id before the plist is parsed.
		RevMobXBridge.startSession(id);
	}
	
	public static void showRevmobPopup() {
		if (sdkInitialized) {
			RevMobXBridge.showPopup();
	    }
	}
	
	public static void showRevmobFullscreen() {
	    if (sdkInitialized) {
	    	RevMobXBridge.showFullScreen();
	    }
    }
	
	public static void showRevmobBanner() {
        if (sdkInitialized) {
    		RevMobXBridge.showBannerAd();
        }       
	}
	
	public static void hideRevMobBanner() {
        if (sdkInitialized) {
    		RevMobXBridge.hideBannerAd();
        }
	}
	
	//********************************************PlayHaven*********************************************************************
	
	public static void playHavenRequest() {
	    if (sdkInitialized) {
			PlayHavenXBridge.showFullScreen(PlayHavenID, PlayHavenAppSecret);
		}
	}		
	
	//********************************************AdMob*********************************************************************
	
	//***********************************Shows AdMob Banner Ads ************************************
	public static void showAdMobBanner() {
	    if (sdkInitialized) {
			SyveNorBridge.showBannerAd(AdMobBannerID);
		}
	}
	
	//***********************************Shows AdMob Interstitial Ads ******************************
	public static void showAdMobInterstitials() {
	    if (sdkInitialized) {
			SyveNorBridge.showInterstitialAd(AdMobFullScreenID);
		}
	}
	public static void hideAdMobBanner() {
	    if (sdkInitialized) {
			SyveNorBridge.hideBannerAd();
		}
	}
	
	//***********************************Shows AppLovin Ads ****************************************
	public static void showAppLovin() {
	    if (sdkInitialized) {
			MellaNoBridge.showInterstitialAdForSdkKey(AppLovinID);
		}
	}
	
	//***********************************Shows Leadbolt Ads ****************************************
	public static void showleadBoltInterstitial() {
	    if (sdkInitialized) {
	        // A new controller is built on each call from the current activity and the LeadBolt
	        // ID, then asked to load its ad.
	        AdController mInterstitial = new AdController(activity, LBInterstitialID); //leadbolt ID
	        mInterstitial.loadAd();
		}
	}
	//********************************** Amazon Ads ****************************************
	public static void showAmazonFullScreen(){
	    if (sdkInitialized) {				
			AmazonAdXBridge.showFullScreen();
		}
	}
	public static void showAmazonBanner(){
	    if (sdkInitialized) {			
			AmazonAdXBridge.showBannerAd();
		}
	}
	public static void hideAmazonBanner(){
	    if (sdkInitialized) {			
			AmazonAdXBridge.hideBannerAd();
		}
	}
    //*****************************************Flurry Event Called*****************************************
	
	public static void logAnalytixEvent(String event) {
    	// Not guarded by sdkInitialized; the event name is passed unchanged with "false" as the
    	// third argument.
    	AnalyticXBridge.Bridge("flurryLogEvent", event, "false");
	}
    
	//*****************************************Ads IN APP**************************************************
	//***************if remove Ads is purchased do not show ads*****************************************
    public static void onBecomeActive() {
        // All six event hooks share this pattern: nothing happens before initialization, and the
        // analytics event is logged only when ads were considered for showing.
        if (sdkInitialized) { 
	    	//Check whether removeAdsInApp in app purchases is true or false
	        // Restore the Shared Preferences
	        SharedPreferences settings = activity.getSharedPreferences("GTAds", Context.MODE_PRIVATE);
	        // A key that was never stored reads as false, so ads are allowed until a purchase sets
	        // it to true.
	        if (!settings.getBoolean(removeAdsInApp, false) && showAds) {
	        	fillAds(ON_BECOME_ACTIVE);     	//show ads only if app is not purchased
	        	logAnalytixEvent("onBecomeActive");
	        	Log.d("GTADS", "onBecomeActive");
	        }
        }
	}
    public static void onMainMenu() {
        if (sdkInitialized) { 
	    	//Check whether removeAdsInApp in app purchases is true or false
	        // Restore the Shared Preferences
	        SharedPreferences settings = activity.getSharedPreferences("GTAds", Context.MODE_PRIVATE);
	        if (!settings.getBoolean(removeAdsInApp, false) && showAds) {
	        	fillAds(ON_MAIN_MENU);     	//show ads only if app is not purchased
	        	logAnalytixEvent("onMainMenu");
	        	Log.d("GTADS", "onMainMenu");
	        }
        }
	}
    public static void onSelectionMenu() {
        if (sdkInitialized) { 
	    	//Check whether removeAdsInApp in app purchases is true or false
	        // Restore the Shared Preferences
	        SharedPreferences settings = activity.getSharedPreferences("GTAds", Context.MODE_PRIVATE);
	        if (!settings.getBoolean(removeAdsInApp, false) && showAds) {
	        	fillAds(ON_SELECTION_MENU);     	//show ads only if app is not purchased
	        	logAnalytixEvent("onSelectionMenu");
	        	Log.d("GTADS", "onSelectionMenu");
	        }
        }
	}
    public static void onGamePlay() {
        if (sdkInitialized) { 
	    	//Check whether removeAdsInApp in app purchases is true or false
	        // Restore the Shared Preferences
	        SharedPreferences settings = activity.getSharedPreferences("GTAds", Context.MODE_PRIVATE);
	        if (!settings.getBoolean(removeAdsInApp, false) && showAds) {
	        	fillAds(ON_GAMEPLAY);     	//show ads only if app is not purchased
	        	logAnalytixEvent("onGamePlay");
	        	Log.d("GTADS", "onGamePlay");
	        }
        }
	}
    public static void onGameOver() {
        if (sdkInitialized) { 
	    	//Check whether removeAdsInApp in app purchases is true or false
	        // Restore the Shared Preferences
	        SharedPreferences settings = activity.getSharedPreferences("GTAds", Context.MODE_PRIVATE);
	        if (!settings.getBoolean(removeAdsInApp, false) && showAds) {
	        	fillAds(ON_GAMEOVER);     	//show ads only if app is not purchased
	        	logAnalytixEvent("onGameOver");
	        	Log.d("GTADS", "onGameOver");
	        }
        }
	}
    public static void onPause() {
        if (sdkInitialized) { 	
	    	//Check whether removeAdsInApp in app purchases is true or false
	        // Restore the Shared Preferences
	        SharedPreferences settings = activity.getSharedPreferences("GTAds", Context.MODE_PRIVATE);
	        if (!settings.getBoolean(removeAdsInApp, false) && showAds) {
	        	fillAds(ON_PAUSE);     	//show ads only if app is not purchased
	        	logAnalytixEvent("onPause");
	        	Log.d("GTADS", "onPause");
	        }
        }
	}
    
    /**
     * Builds a list where each network name appears as many times as its weight. Example:
     * {showAfterCount: 3, chartBoost: 2, appLovin: 1} gives [chartBoost, chartBoost, appLovin];
     * the first two calls only raise the stored count, and the third reaches 3, resets it and
     * shows chartBoost with probability 2/3.
     */
    private static void fillAds(String adEvent) {
		ArrayList<String> adsArray = new ArrayList<String>();
		NSDictionary dict =(NSDictionary)eventsDict.get(adEvent);
		String[] keys = dict.allKeys();
		for(int i = 0;i<keys.length;i++)
		{
			String key=keys[i];
			if(!key.equalsIgnoreCase("showAfterCount"))
			{
				// Each weight is parsed from its string form; a non-numeric value throws
				// NumberFormatException, and zero or a negative value adds no entries.
				int adCount =Integer.parseInt(dict.objectForKey(key).toString());
				for(int n=0;n<adCount;n++)
				{
					adsArray.add(key);
				}		
			}
		}
		
		SharedPreferences settings = activity.getSharedPreferences("GTAds", Context.MODE_PRIVATE);
  		SharedPreferences.Editor editor = settings.edit();

  		//Load that corresponding onEvent
  		int afterCountValueFromPlist = Integer.parseInt(dict.objectForKey("showAfterCount").toString());
  		int currentCount = settings.getInt(adEvent, 0);
  		currentCount++;
  		//save new count for event
  		editor.putInt(adEvent, currentCount);
  		
  		if(currentCount>=afterCountValueFromPlist)
  		{
  			currentCount = 0;
  			// Overwrites the value put just above, so the counter is saved as 0 when the threshold
  			// is reached.
  			editor.putInt(adEvent, currentCount);
  			// With an empty list the counter is still reset and nothing is shown.
  			if(adsArray.size() >0)
  			{
  				if(adsListForFailMechanism!=null)
  	  			{
  	  				adsListForFailMechanism.clear();
  	  			}
  	  			// A separate copy, so removals in the failure path never change adsArray.
  	  			adsListForFailMechanism = cloneList(adsArray);
  				showAdsForArray(adsArray);
  			}
  			
  		}
  		editor.commit();
	}
	/**
	 * Picks one entry uniformly, so each network's chance equals its share of the list. Names
	 * match case-insensitively, and a name not listed below shows nothing. The SyveNor banner is
	 * hidden first, before any network is shown.
	 */
	private static void showAdsForArray(ArrayList<String> ads)
	{
		if(ads.size()>0)
		{
			SyveNorBridge.hideBannerAd();
			int randomAd = randInt(0, ads.size()-1);
			String adName = ads.get(randomAd);
			Log.d(TAG,"AD-NAME to display = %s"+adName);
			if(adName.equalsIgnoreCase("chartBoost"))
				ChartboostXBridge.showInterstitial();
			else if(adName.equalsIgnoreCase("revMobFullScreen"))
				RevMobXBridge.showFullScreen();
			else if(adName.equalsIgnoreCase("playHaven"))
				PlayHavenXBridge.showFullScreen(PlayHavenID, PlayHavenAppSecret);
			else if(adName.equalsIgnoreCase("adMobBanner"))
				SyveNorBridge.showBannerAd(AdMobBannerID);
			else if(adName.equalsIgnoreCase("adMobFullScreen"))
				SyveNorBridge.showInterstitialAd(AdMobFullScreenID);
			else if(adName.equalsIgnoreCase("appLovin"))
				MellaNoBridge.showInterstitialAdForSdkKey(AppLovinID);
			else if(adName.equalsIgnoreCase("leadBolt"))
	    		showleadBoltInterstitial();
			else if(adName.equalsIgnoreCase("amazonBanner"))
	    		AmazonAdXBridge.showBannerAd();
			else if(adName.equalsIgnoreCase("amazonFullScreen"))
	    		AmazonAdXBridge.showFullScreen();
		}
		
	}
	
    /**
     * Has no sdkInitialized check and does nothing before the first fillAds. remove drops only the
     * first matching entry, so a network with weight 2 must fail twice before it leaves the list;
     * once the list is empty, nothing more is shown.
     */
    public static void showNextInterstitialAdInQueue(String failingAdName)
    {
    	if(adsListForFailMechanism!=null)
  		{
  			if(adsListForFailMechanism.size()>0)
  				adsListForFailMechanism.remove(failingAdName);
  	  		if(adsListForFailMechanism.size()>0)
  	  		{
  	  			showAdsForArray(adsListForFailMechanism);
  	  		}
  		}
    }
//  *****************************************Implementation*********************************************************
    
	public static int randInt(int min, int max) {
		// A new Random on each call; the bounds are inclusive, so min 0 and max 2 give nextInt(3),
		// which is 0, 1 or 2.
		Random rand = new Random();
		int randomNum = rand.nextInt((max - min) + 1) + min;
		return randomNum;
	}
	public static ArrayList<String> cloneList(ArrayList<String> list) {
		// Shallow copy: the same String references in a new list sized to match.
		ArrayList<String> clone = new ArrayList<String>(list.size());
		for (String item : list) clone.add(item);
		return clone;
	}
}
