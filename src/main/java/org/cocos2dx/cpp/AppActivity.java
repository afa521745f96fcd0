/*
 * Runs the Cocos2d-x game as an Android activity and gives the game static entry points for ads,
 * popups, sharing and store links. onCreate stores the live instance in a static field that every
 * static method uses. It then picks the store links, refreshes or restores the cached more-apps
 * list, and starts ad setup. Banners try each AdMob banner id in turn, then Chartboost, then
 * AppLovin; interstitials and rewarded videos use the same AdMob, Chartboost, AppLovin order. Most
 * work is posted through runOnUiThread, so the static methods may be called from a thread other
 * than the UI thread. The ad views, id arrays, banner index and extras bundle are shared static
 * state, so the setup in onCreate must finish before any show call.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.garvavo.adapter.MoreAppsAdapter;
import com.garvavo.dialog.InternetDialog;
import com.garvavo.dialog.NativeAdKeyBackDialog;
import com.garvavo.dialog.NativeAdRateUsDialog;
import com.garvavo.dialog.NativeExitDialog;
import com.garvavo.dialog.RewardedVideoDialog;
import com.garvavo.model.MoreAppsModel;
import com.garvavo.util.JsonConstant;
import com.garvavo.util.MyPrefs;
import com.garvavo.util.Utility;
import com.chartboost.sdk.Banner.BannerSize;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostBanner;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.utilitylib.volly.GetLibResponse;
import com.utilitylib.volly.LibListner;

import ixvibex.wedding.salon.makeupsalongamesforgirls.R;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Besides hosting the game, this activity is the AdMob rewarded-video listener, and each of those
 * callbacks that matters starts a new load. It is also the LibListner that receives the more-apps
 * network response.
 */
public class AppActivity extends Cocos2dxActivity implements RewardedVideoAdListener, LibListner {

    private static final String TAG = "AppActivity";
    private static final boolean isMoreAppCountrySpecific = true;
    /**
     * Store page of this app, set in storeInitialization and used as the share text in shareApp
     * and inside getShareMessage.
     */
    private static String GAMELINK = "";
    /**
     * Static handle to the running activity, set in onCreate only after the task-root check; every
     * static entry point dereferences it, so none of them may be called before onCreate has passed
     * that check.
     */
    private static AppActivity _appActiviy;
    /**
     * AdMob network extras marking requests as under the age of consent with rating
     * AGE_RATING_TAG; initializeSdk rebuilds it, and every banner, interstitial and rewarded
     * request built in this class adds it.
     */
    public static Bundle extras;
    /**
     * Container added on top of the Cocos frame in setUpBannerAds that holds whichever banner is
     * live; hideBannerAd and showBannerAd toggle it as a whole and do nothing while it is still
     * null.
     */
    private static RelativeLayout relativeLayout;
    private static RewardedVideoAd mRewardedVideoAd;
    public static final String AGE_RATING_TAG = "T";
    public static AppLovinIncentivizedInterstitial incentivizedInterstitial;
    /**
     * Read once in onCreate; moreGames chooses the portrait or landscape dialog from it, so a
     * later rotation is not reflected.
     */
    private static int orientation;
    /**
     * Chartboost location name shared by the interstitial, rewarded and banner calls.
     */
    private static final String location = "default";
    private static ChartboostBanner chartboostBanner = null;
    /**
     * Per-banner-id request slots, sized to the banner id array in setUpBannerAds and filled at
     * index bannerIdNo.
     */
    private AdRequest[] request;
    private AdSize[] adSize;
    /**
     * One AdMob banner view per configured id; initBanners creates entries only as bannerIdNo
     * advances, so slots past the current index stay null.
     */
    private static AdView[] adView = null;
    private static InterstitialAd[] interstitialView = null;
    /**
     * Banner and interstitial unit ids, loaded from string-array resources in setUpBannerAds and
     * loadInterstitial.
     */
    private static String[] mAdmobBannerIdsArray, mAdmobFullIdsArray;
    /**
     * Index of the AdMob banner id currently tried or shown; it grows by one per failed load and
     * is never reset in this class, so after a failure the next attempt starts from the later id.
     */
    private static int bannerIdNo = 0;
    private static AppLovinAdView appLovinAdView;
    /**
     * App name from resources, used as the share subject and inside the share message.
     */
    private static String ON_EXIT_GAMENAME = "";
    private MyPrefs mPrefs;
    private static String MORE_GAME_BUTTON = "";
    /**
     * Chooses the branch in storeInitialization; it is compared with ==, which matches because the
     * field and the compared values are string literals and Java interns literals, so assigning a
     * built string here would match no branch.
     */
    public static String STORE = "STORE_GOOGLE";
    public static String RATE_US_GAME_URI = "";

    /**
     * More-apps endpoint, built in storeInitialization from the store, package name and network
     * country.
     */
    private static String MORE_APPS_URL = "";
    /**
     * Links opened by Game_1_clicked to Game_5_clicked; a store branch that does not assign them
     * leaves their earlier values in place.
     */
    private static String MORE_GAME1 = "";
    private static String MORE_GAME2 = "";
    private static String MORE_GAME3 = "";
    private static String MORE_GAME4 = "";
    private static String MORE_GAME5 = "";

    // Built on use so that the game name and link set in onCreate are included
    private static String getShareMessage() {
        return "Hey, Buddy I'm Play " + ON_EXIT_GAMENAME + "Game Its Awesome You Can Download It From \n" + GAMELINK;
    }

    /**
     * The four native methods have their bodies in native code, which must be loaded before any
     * call or the JVM throws UnsatisfiedLinkError.
     */
    public native static void callCppMethod();

    public native static void TimerStart();

    public native static void KeybackCalled();

    public native static void AppRated();

    /**
     * Latest more-apps list, taken from the network response or the prefs cache; setMoreAppsData
     * builds the adapter from it.
     */
    private MoreAppsModel mMoreAppsModel;
    /**
     * Shared by both more-apps dialogs; it stays null until setMoreAppsData runs with cached data,
     * and a grid given a null adapter shows no items.
     */
    private static MoreAppsAdapter moreAppsAdapter;

    /**
     * Chartboost callbacks: only initialization is logged, and the three should* hooks return
     * true, so every Chartboost interstitial request, interstitial display and rewarded display is
     * allowed.
     */
    public ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public void didInitialize() {
            Log.d(TAG, "Chartboost SDK is initialized and ready!");
        }

        @Override
        public void didFailToRecordClick(String s, CBError.CBClickError cbClickError) {

        }

        @Override
        public void didFailToLoadInterstitial(String s, CBError.CBImpressionError cbImpressionError) {

        }

        @Override
        public void didFailToLoadInPlay(String s, CBError.CBImpressionError cbImpressionError) {

        }

        @Override
        public void didFailToLoadRewardedVideo(String s, CBError.CBImpressionError cbImpressionError) {

        }

        @Override
        public void didDismissInterstitial(String s) {

        }

        @Override
        public void didCloseInterstitial(String s) {

        }

        @Override
        public void didClickInterstitial(String s) {

        }

        @Override
        public void didCacheInterstitial(String s) {

        }

        @Override
        public void didCacheInPlay(String s) {

        }

        @Override
        public void didDisplayInterstitial(String s) {

        }

        @Override
        public void didDismissRewardedVideo(String s) {

        }

        @Override
        public void didCloseRewardedVideo(String s) {

        }

        @Override
        public void didClickRewardedVideo(String s) {

        }

        @Override
        public void didCacheRewardedVideo(String s) {

        }

        @Override
        public void didDisplayRewardedVideo(String s) {

        }

        @Override
        public void didCompleteRewardedVideo(String s, int i) {

        }

        @Override
        public void willDisplayVideo(String s) {

        }

        @Override
        public boolean shouldDisplayInterstitial(String s) {
            return true;
        }

        @Override
        public boolean shouldDisplayRewardedVideo(String s) {
            return true;
        }

        @Override
        public boolean shouldRequestInterstitial(String s) {
            return true;
        }

        @Override
        public void willDisplayInterstitial(String s) {

        }


    };

    /**
     * Order matters here: the static instance must be set before storeInitialization and load,
     * whose code goes through it, and the store URLs must exist before getMoreAppsData reads
     * MORE_APPS_URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        // An instance launched into an existing task returns here without touching the static
        // instance or loading ads, so the root instance's state stays in use.
        if (!isTaskRoot()) {
            return;
        }

        // Support display cutouts in full screen on Pie and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        _appActiviy = this;
        mPrefs = new MyPrefs(this);
        ON_EXIT_GAMENAME = getResources().getString(R.string.app_name);
        orientation = getResources().getConfiguration().orientation;

        storeInitialization();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppActivity.this);
        // The key defaults to false, so this branch runs only while the flag has never been
        // written.
        boolean firstRun = preferences.getBoolean("firstTime", false);
        if (!firstRun) {
            // First launch stamps the refresh time before fetching; the day check below then sees
            // almost no elapsed time and reads the cache, which is empty until the response
            // reaches onResponseComplete and builds the adapter there.
            mPrefs.setCheckForNewMoreApps(System.currentTimeMillis());
            getMoreAppsData();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("firstTime", true);
            // commit writes synchronously, so the flag is on disk before the rest of setup runs.
            editor.commit();
        }
        // Refresh the more-apps list once a day, otherwise use the cached one
        if (((System.currentTimeMillis()) - (mPrefs.getCheckForNewMoreApps())) >= DateUtils.DAY_IN_MILLIS) {
            mPrefs.setCheckForNewMoreApps(System.currentTimeMillis());
            getMoreAppsData();
        } else {
            // The cached model can be null; setMoreAppsData then builds no adapter.
            mMoreAppsModel = mPrefs.getAppsObject();
            setMoreAppsData();
        }
        load();

    }

    /**
     * onCreate runs on the UI thread, so each runOnUiThread inside these four calls runs its body
     * at once and in this order; that builds extras in initializeSdk before the banner,
     * interstitial and rewarded requests read it.
     */
    private void load() {
        initializeSdk();
        setUpBannerAds();
        loadInterstitial();
        loadVideoAd();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Empty body replaces the default, so the back key never finishes the activity through this
     * method.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * Network country ISO code from TelephonyManager, used as the last path part of MORE_APPS_URL;
     * it depends on the mobile network, so it can be an empty string when the device is not
     * registered on one.
     */
    private String getCountry() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkCountryIso();
    }

    /**
     * Fills the store-specific link fields for the store named by STORE, then appends the country
     * to MORE_APPS_URL. An unknown STORE value gets only the default more-apps URL, and every
     * other link keeps its previous value.
     */
    private void storeInitialization() {

        // Store-specific links
        if (STORE == "STORE_GOOGLE") {
            MORE_APPS_URL = JsonConstant.BASE_URL + "STORE_GOOGLE/package/" + getApplicationContext().getPackageName();
            MORE_GAME_BUTTON = "https://play.google.com/store/apps/developer?id=Example+Games+Studio";
            GAMELINK = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            RATE_US_GAME_URI = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            MORE_GAME1 = "https://play.google.com/store/apps/details?id=ixvibex.wedding.salon.makeupsalongamesforgirls.DressUp.Makeup.Games.ForGirls";
            MORE_GAME2 = "https://play.google.com/store/apps/details?id=fashion.princess.makeover";
            MORE_GAME3 = "https://play.google.com/store/apps/details?id=com.newageapps.indianweddingsalon";
            MORE_GAME4 = "https://play.google.com/store/apps/details?id=ixvibex.wedding.salon.makeupsalongamesforgirls.wedding.magic.makeup.salon";
            MORE_GAME5 = "";

        } else if (STORE == "STORE_HUAWEI") {
            MORE_APPS_URL = JsonConstant.BASE_URL + "STORE_HUAWEI/package/" + getApplicationContext().getPackageName();
            MORE_GAME_BUTTON = "appmarket://details?id=ixvibex.wedding.salon.makeupsalongamesforgirls.Games.ForGirls";
            GAMELINK = "appmarket://details?id=" + getApplicationContext().getPackageName();
            RATE_US_GAME_URI = "appmarket://details?id=" + getApplicationContext().getPackageName();
            MORE_GAME1 = "appmarket://details?id=ixvibex.wedding.salon.makeupsalongamesforgirls.DressUp.Makeup.Games.ForGirls";
            MORE_GAME2 = "appmarket://details?id=fashion.princess.makeover";
            MORE_GAME3 = "appmarket://details?id=com.newageapps.indianweddingsalon";
            MORE_GAME4 = "appmarket://details?id=ixvibex.wedding.salon.makeupsalongamesforgirls.wedding.magic.makeup.salon";
            MORE_GAME5 = "";

        } else if (STORE == "STORE_PLAYPHONE") {
            MORE_APPS_URL = JsonConstant.BASE_URL + "STORE_PLAYPHONE/package/" + getApplicationContext().getPackageName();

            MORE_GAME_BUTTON = "psgn://getgames.info/?jump_to=gamesbydeveloper&id=57599";
            GAMELINK = "http://getgames.info/download/?sid=developer&sid2=Valentine+Day+%3A+Beauty+Makeup&da=948&p=4&jump_to=gamedetails&id=57599";
            RATE_US_GAME_URI = "http://getgames.info/download/?sid=developer&sid2=Valentine+Day+%3A+Beauty+Makeup&da=948&p=4&jump_to=gamedetails&id=57599";


        } else if (STORE == "STORE_AMAZONE") {
            MORE_APPS_URL = JsonConstant.BASE_URL + "STORE_AMAZON/package/" + getApplicationContext().getPackageName();

            MORE_GAME_BUTTON = "amzn://apps/android?s=%22Free+Babies+Games%22";
            GAMELINK = "amzn://apps/android?p=" + getApplicationContext().getPackageName();
            RATE_US_GAME_URI = "amzn://apps/android?p=" + getApplicationContext().getPackageName();
            MORE_GAME1 = "amzn://apps/android?p=ixvibex.wedding.salon.makeupsalongamesforgirls.DressUp.Makeup.Games.ForGirls";
            MORE_GAME2 = "amzn://apps/android?p=fashion.princess.makeover";
            MORE_GAME3 = "amzn://apps/android?p=com.newageapps.indianweddingsalon";
            MORE_GAME4 = "amzn://apps/android?p=ixvibex.wedding.salon.makeupsalongamesforgirls.wedding.magic.makeup.salon";
            MORE_GAME5 = "";

        } else if (STORE == "STORE_SAMSUNG") {
            MORE_APPS_URL = JsonConstant.BASE_URL + "STORE_SAMSUNG/package/" + getApplicationContext().getPackageName();
            MORE_GAME_BUTTON = "samsungapps://SellerDetail/6z8mbouqbb";
            GAMELINK = "samsungapps://ProductDetail/" + getApplicationContext().getPackageName();
            RATE_US_GAME_URI = "samsungapps://ProductDetail/" + getApplicationContext().getPackageName();
            MORE_GAME1 = "samsungapps://ProductDetail/ixvibex.wedding.salon.makeupsalongamesforgirls.DressUp.Makeup.Games.ForGirls";
            MORE_GAME2 = "samsungapps://ProductDetail/fashion.princess.makeover";
            MORE_GAME3 = "samsungapps://ProductDetail/com.newageapps.indianweddingsalon";
            MORE_GAME4 = "samsungapps://ProductDetail/ixvibex.wedding.salon.makeupsalongamesforgirls.wedding.magic.makeup.salon";
            MORE_GAME5 = "";

        } else {
            MORE_APPS_URL = JsonConstant.BASE_URL + "STORE_GOOGLE/package/" + getApplicationContext().getPackageName();
        }
        // Example: with the default store and country code gb the result is BASE_URL followed by
        // STORE_GOOGLE/package/, the package name, then /country/gb.
        MORE_APPS_URL = MORE_APPS_URL + "/country/" + getCountry();
        Log.d(TAG, "Country" + MORE_APPS_URL + "/country/" + getCountry());

    }

    /**
     * Each gameN_link method only forwards to the matching Game_N_clicked.
     */
    public static void game1_link() {
        Game_1_clicked();
    }

    public static void game2_link() {
        Game_2_clicked();
    }

    public static void game3_link() {
        Game_3_clicked();
    }

    public static void game4_link() {
        Game_4_clicked();
    }

    public static void game5_link() {
        Game_5_clicked();
    }

    /**
     * Opens MORE_GAME_BUTTON with ACTION_VIEW on the UI thread; if no installed app handles its
     * URI scheme, startActivity throws ActivityNotFoundException, and nothing here catches it.
     */
    public static void MORE_GAME_BUTTON() {
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_BUTTON)));
                    }
                }
        );
    }


    /**
     * Game_1_clicked to Game_5_clicked differ only in the link they open; each builds an
     * ACTION_VIEW intent from its MORE_GAME field on the UI thread, with the same uncaught
     * ActivityNotFoundException when no app handles the URI.
     */
    public static void Game_1_clicked() {
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME1)));
                    }
                }
        );

    }

    public static void Game_2_clicked() {
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME2)));
                    }
                }
        );
    }

    public static void Game_3_clicked() {
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME3)));
                    }
                }
        );
    }

    public static void Game_4_clicked() {
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME4)));
                    }
                }
        );
    }

    public static void Game_5_clicked() {
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME5)));
                    }
                }
        );
    }

    /**
     * When online it only logs. When offline it shows a non-cancelable InternetDialog on the UI
     * thread, unless the activity is finishing, since showing a dialog on a finishing activity
     * fails.
     */
    public static void isDataConnection() {
        if (Utility.hasConnection(_appActiviy)) {
            Log.d("TAG", "Internet is on");
        } else {
            _appActiviy.runOnUiThread(

                    new Runnable() {
                        public void run() {
                            if (!(_appActiviy.isFinishing())) {
                                Log.d("TAG", "Internet is Off");
                                InternetDialog internetDialog = new InternetDialog(_appActiviy);
                                // Transparent window background, so only the dialog layout's own
                                // drawing is visible instead of the default dialog frame.
                                internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                internetDialog.setCancelable(false);
                                internetDialog.show();
                            }
                        }
                    }
            );
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when com.twitter.android is not installed; the
     * catch swallows that and any failure to start the composer, so in those cases the call
     * silently does nothing.
     */
    public static void shareTwitter() {
        try {
            _appActiviy.getPackageManager().getPackageInfo("com.twitter.android", 0);
            Intent tweet = new Intent(Intent.ACTION_SEND);
            // Targets the composer activity by class name, so the share skips the chooser; if that
            // class cannot be started, the exception is swallowed by the catch below.
            tweet.setClassName("com.twitter.android", "com.twitter.android.composer.ComposerActivity");
            tweet.setType("text/plain");
            tweet.putExtra(Intent.EXTRA_TEXT, getShareMessage());
            _appActiviy.startActivity(tweet);
        } catch (Exception e) {
        }
    }

    /**
     * The package check requires com.facebook.katana, so with only the lite app installed it
     * throws before the loop runs. The loop then scans every activity that accepts a plain-text
     * ACTION_SEND and launches the first whose class name starts with either prefix. If none
     * matches, the loop ends and nothing starts.
     */
    public static void shareFb() {
        try {
            _appActiviy.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, ON_EXIT_GAMENAME);
            intent.putExtra(Intent.EXTRA_TEXT, getShareMessage());
            for (ResolveInfo app : _appActiviy.getPackageManager().queryIntentActivities(intent, 0)) {
                if ((app.activityInfo.name).startsWith("com.facebook.katana")) {
                    ActivityInfo activityPackageInfo = app.activityInfo;
                    ComponentName name = new ComponentName(activityPackageInfo.applicationInfo.packageName, activityPackageInfo.name);
                    // Setting the component makes the intent explicit, so only that activity
                    // receives it; break stops after the first launch.
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.setComponent(name);
                    _appActiviy.startActivity(intent);
                    break;
                } else if ((app.activityInfo.name).startsWith("com.facebook.lite")) {
                    ActivityInfo activityPackageInfo = app.activityInfo;
                    ComponentName name = new ComponentName(activityPackageInfo.applicationInfo.packageName, activityPackageInfo.name);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.setComponent(name);
                    _appActiviy.startActivity(intent);
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Despite its name, this runs the full displayInterstitial order, starting with AdMob, exactly
     * like showFullAd.
     */
    public static void showChartboost_FULLAD() {
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        displayInterstitial();
                    }
                }
        );

    }

    /**
     * Runs displayVideoAds, which tries an AdMob video before Chartboost.
     */
    public static void showChartboost_VIDEOADD() {
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        displayVideoAds();
                    }
                }
        );

    }

    public static void showFullAd() {
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        displayInterstitial();
                    }
                }
        );
    }

    /**
     * No UI-thread hop of its own is needed, because displayInterstitial posts its work to the UI
     * thread itself.
     */
    public static void AppLovin_FullAd() {

        displayInterstitial();

    }

    /**
     * Opens RATE_US_GAME_URI. NO_HISTORY keeps the store page out of the back stack, and
     * NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task. If no app handles that URI, a
     * fixed fallback link is tried, and if that also has no handler, the second startActivity
     * throws on the UI thread.
     */
    public static void rateUs() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                Uri uri = Uri.parse(RATE_US_GAME_URI);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    _appActiviy.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("psgn://getgames.info/?jump_to=gamedetails&id=51023")));
                }
            }
        });
    }

    /**
     * Hides the banner first; both dialog classes show it again in dismiss, so it returns however
     * the dialog closes. The finishing check avoids showing a dialog on a dying activity.
     */
    public static void moreGames() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                if (!(_appActiviy.isFinishing())) {
                    hideBannerAd();
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        MoreAppsDialog moreAppsDialog = new MoreAppsDialog(_appActiviy);
                        moreAppsDialog.setCancelable(true);
                        moreAppsDialog.show();

                    } else {
                        MoreAppsLandscapeDialog moreAppsDialog = new MoreAppsLandscapeDialog(_appActiviy);
                        moreAppsDialog.setCancelable(true);
                        moreAppsDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Landscape dialog: same layout as the portrait one, but no in-dialog ads are set up and only
     * the close icon and the more-games text are wired.
     */
    public static class MoreAppsLandscapeDialog extends Dialog implements
            View.OnClickListener {

        public AppActivity mActivity = null;
        public GridView moreGamesGrid;
        private TextView tvMore;
        private ImageView ivClose;


        public MoreAppsLandscapeDialog(
                AppActivity activity) {
            super(activity, R.style.full_screen_dialog_99);
            mActivity = activity;
        }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dlg_moreapps);

            ivClose = findViewById(R.id.dlg_moreapps_closeIv);
            ivClose.setOnClickListener(this);
            tvMore = findViewById(R.id.dlg_moreapps_gglTv);
            tvMore.setOnClickListener(this);
            moreGamesGrid = findViewById(R.id.dlg_moreapps_grid);
            // Uses the shared static adapter, so a list that arrived after the dialog was created
            // is seen only by dialogs opened later.
            moreGamesGrid.setAdapter(moreAppsAdapter);

        }

        /**
         * Every click reaches the dismiss after the switch, so the more-games link also closes the
         * dialog; for the close icon dismiss, and with it showBannerAd, runs twice.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dlg_moreapps_gglTv:
                    // Click callbacks already run on the UI thread, so this body runs at once.
                    _appActiviy.runOnUiThread(
                            new Runnable() {
                                public void run() {
                                    _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_BUTTON)));
                                }
                            }
                    );
                    break;
                case R.id.dlg_moreapps_closeIv:
                    dismiss();
                    break;
            }
            dismiss();
        }

        /**
         * Shows the activity banner again before closing, undoing hideBannerAd from moreGames;
         * cancel on a cancelable dialog also ends in dismiss, so back and outside touches take
         * this path too.
         */
        @Override
        public void dismiss() {
            AppActivity.showBannerAd();
            super.dismiss();
        }
    }

    /**
     * Portrait dialog: like the landscape one, but it also shows a banner inside the dialog, AdMob
     * first and AppLovin after a failure, and wires a text close button.
     */
    public static class MoreAppsDialog extends Dialog implements
            View.OnClickListener {

        public AppActivity mActivity = null;
        public GridView moreGamesGrid;
        private TextView tvClose;
        private ImageView ivClose;
        private AdView adView = null;
        private TextView tvMore;
        public Bundle extras;
        private AppLovinAdView appLovinAdView;

        public MoreAppsDialog(
                AppActivity activity) {
            super(activity, R.style.full_screen_dialog_99);
            mActivity = activity;
        }

        /**
         * Must run after setContentView, because it looks up both ad views in that layout. It
         * builds its own extras bundle with the same under-age settings rather than reading the
         * activity's. The AdMob banner loads first; on failure it is hidden and the AppLovin view
         * is shown and asked for its next ad.
         */
        private void setupADS() {

            extras = new Bundle();
            extras.putBoolean("tag_for_under_age_of_consent", true);
            extras.putString("max_ad_content_rating", AGE_RATING_TAG);
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adView.loadAd(adRequest);

            appLovinAdView = findViewById(R.id.ad_view);
            adView.setAdListener(new AdListener() {
                                     @Override
                                     public void onAdLoaded() {
                                         // On success the AppLovin view is removed from layout so
                                         // only the AdMob banner takes space.
                                         appLovinAdView.setVisibility(View.GONE);
                                         adView.setVisibility(View.VISIBLE);
                                     }

                                     @Override
                                     public void onAdFailedToLoad(int i) {
                                         adView.setVisibility(View.GONE);
                                         appLovinAdView.setVisibility(View.VISIBLE);
                                         appLovinAdView.loadNextAd();
                                     }
                                 }
            );
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dlg_moreapps);
            // setupADS comes right after setContentView, since it calls findViewById on this
            // layout.
            setupADS();
            tvClose = findViewById(R.id.dlg_moreapps_closeTv);
            tvMore = findViewById(R.id.dlg_moreapps_gglTv);
            tvMore.setOnClickListener(this);
            tvClose.setOnClickListener(this);

            ivClose = findViewById(R.id.dlg_moreapps_closeIv);
            ivClose.setOnClickListener(this);
            moreGamesGrid = findViewById(R.id.dlg_moreapps_grid);
            moreGamesGrid.setAdapter(moreAppsAdapter);


        }

        /**
         * Both close views and the link reach the dismiss after the switch, so every wired click
         * closes the dialog, and the close views dismiss twice.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dlg_moreapps_closeTv:
                    dismiss();
                    break;

                case R.id.dlg_moreapps_gglTv:
                    _appActiviy.runOnUiThread(
                            new Runnable() {
                                public void run() {
                                    _appActiviy.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAME_BUTTON)));
                                }
                            }
                    );
                    break;
                case R.id.dlg_moreapps_closeIv:
                    dismiss();
                    break;
            }
            dismiss();
        }

        @Override
        public void dismiss() {
            AppActivity.showBannerAd();
            super.dismiss();
        }

    }

    /**
     * Online, it starts a fresh rewarded load and shows the non-cancelable RewardedVideoDialog;
     * offline, it shows the non-cancelable InternetDialog instead. Neither is shown while the
     * activity is finishing.
     */
    public static void callRewardedVideo() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                if (Utility.hasConnection(_appActiviy)) {
                    // Requested before the dialog opens, so a video may be ready when the dialog
                    // asks for one.
                    loadVideoAd();
                    if (!(_appActiviy.isFinishing())) {
                        RewardedVideoDialog rewardedVideoDialog = new RewardedVideoDialog(_appActiviy);
                        rewardedVideoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        rewardedVideoDialog.setCancelable(false);
                        rewardedVideoDialog.show();
                    }
                } else {
                    if (!(_appActiviy.isFinishing())) {
                        InternetDialog internetDialog = new InternetDialog(_appActiviy);
                        internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        internetDialog.setCancelable(false);
                        internetDialog.show();

                    }

                }


            }
        });
    }

    /**
     * Unlike the other two share methods, this sends only GAMELINK as the text, through the system
     * chooser.
     */
    public static void shareApp() {

        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, ON_EXIT_GAMENAME);
                sendIntent.putExtra(Intent.EXTRA_TEXT, GAMELINK);
                _appActiviy.startActivity(Intent.createChooser(
                        sendIntent, "Share Game!"));
            }
        });

    }

    /**
     * Preloads all three rewarded sources so displayVideoAds has fallbacks: an AdMob request
     * unless one is already loaded, a Chartboost cache for location, and a new AppLovin
     * incentivized ad that replaces the previous one. This activity is registered as the AdMob
     * listener again each time. The AppLovin load callbacks are empty, so a failed AppLovin
     * preload is not retried here.
     */
    public static void loadVideoAd() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(_appActiviy);
                mRewardedVideoAd.setRewardedVideoAdListener(_appActiviy);
                AdRequest request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                // The isLoaded check keeps repeated calls, such as those from the listener
                // callbacks, from requesting another AdMob video while one waits to be shown.
                if (!mRewardedVideoAd.isLoaded())
                    mRewardedVideoAd.loadAd(_appActiviy.getResources().getString(R.string.admob_rewarded_id), request);

                Chartboost.cacheRewardedVideo(location);
                incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(_appActiviy);
                incentivizedInterstitial.preload(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {

                    }

                    @Override
                    public void failedToReceiveAd(int i) {

                    }
                });

            }
        });
    }

    /**
     * Shows the first source available: a loaded AdMob video, then a cached Chartboost video,
     * otherwise the AppLovin incentivized ad. Each branch then starts new loads. mRewardedVideoAd
     * and incentivizedInterstitial are read without null checks, so initializeSdk and loadVideoAd
     * must have run first.
     */
    public static void displayVideoAds() {

        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {

                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                    loadVideoAd();
                } else if (Chartboost.hasRewardedVideo(location)) {
                    Chartboost.showRewardedVideo(location);
                    loadVideoAd();
                } else {
                    incentivizedInterstitial.show(_appActiviy);
                    loadVideoAd();
                    incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(_appActiviy);
                    incentivizedInterstitial.preload(new AppLovinAdLoadListener() {
                        @Override
                        public void adReceived(AppLovinAd appLovinAd) {

                        }

                        @Override
                        public void failedToReceiveAd(int i) {

                        }
                    });
                }

            }
        });
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Closing, rewarding, completing and failing each start a new load; the isLoaded check in
     * loadVideoAd stops extra AdMob requests while a video is already loaded.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        loadVideoAd();

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // A failed AdMob load requests again at once through loadVideoAd, with no delay between
        // attempts.
        loadVideoAd();
    }

    @Override
    public void onRewardedVideoCompleted() {
        loadVideoAd();
    }

    /**
     * Reads three Chartboost switches from the default shared preferences, each defaulting to true
     * when its key is absent, so with no stored settings, video prefetch, first-session
     * interstitials and auto-caching are all on. initializeSdk calls it last, after
     * startWithAppId.
     */
    private void setupSdkWithCustomSettings() {
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

                        Chartboost.setShouldPrefetchVideoContent(
                                sharedPrefs.getBoolean(getString(R.string.key_enable_video_prefetch), true));

                        Chartboost.setShouldRequestInterstitialsInFirstSession(
                                sharedPrefs.getBoolean(getString(R.string.key_request_interstitial_in_first_session),
                                        true));

                        Chartboost.setAutoCacheAds(
                                sharedPrefs.getBoolean(getString(R.string.key_enable_autocache), true));
                    }
                }
        );
    }

    /**
     * On Android 6.0 and above it first requests storage and phone-state permissions with code
     * 123, whose result only reaches super. It then initializes AdMob, the rewarded instance and
     * the shared extras bundle, and finally AppLovin and Chartboost. Every AdMob request built
     * later in this class reads extras, so this must run before them.
     */
    public void initializeSdk() {

        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 123);
                }
                MobileAds.initialize(_appActiviy);

                mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(_appActiviy);
                mRewardedVideoAd.setRewardedVideoAdListener(_appActiviy);

                extras = new Bundle();
                extras.putBoolean("tag_for_under_age_of_consent", true);
                extras.putString("max_ad_content_rating", AGE_RATING_TAG);

                // AppLovin mediation
                AppLovinSdk.getInstance(_appActiviy).setMediationProvider(AppLovinMediationProvider.MAX);
                // Marks every user as age restricted for AppLovin, in line with the under-age
                // AdMob extras.
                AppLovinPrivacySettings.setIsAgeRestrictedUser(true, _appActiviy);

                Chartboost.setDelegate(delegate);
                Chartboost.setLoggingLevel(CBLogging.Level.ALL);
                Chartboost.setPIDataUseConsent(_appActiviy, Chartboost.CBPIDataUseConsent.YES_BEHAVIORAL);
                Chartboost.startWithAppId(getApplicationContext(), getResources().getString(R.string.cb_appId), getResources().getString(R.string.cb_appSignature));
                setupSdkWithCustomSettings();
            }
        });
    }


    /**
     * Converts the frame width from pixels to dp for an anchored adaptive banner. Before layout
     * the frame width is 0, so the display width is used. Example: a 1080 px wide display at
     * density 2.625 gives 1080 / 2.625 = 411.4, truncated to 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = mFrameLayout.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Puts the banner container on top of the Cocos frame and sizes the per-id arrays to the
     * configured banner ids. It creates the AppLovin and Chartboost fallback views up front,
     * because the AdMob success path hides them, then starts the id order at the current
     * bannerIdNo with bottom-centered params.
     */
    private void setUpBannerAds() {

        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        relativeLayout = new RelativeLayout(_appActiviy);
                        mFrameLayout.addView(relativeLayout);

                        mAdmobBannerIdsArray = getResources().getStringArray(R.array.admob_bannerid_array);
                        // At least one banner id is needed, since initBanners indexes slot
                        // bannerIdNo straight away.
                        adView = new AdView[mAdmobBannerIdsArray.length];
                        final int adCount = mAdmobBannerIdsArray.length;
                        request = new AdRequest[adCount];
                        adSize = new AdSize[adCount];
                        appLovinAdView = new AppLovinAdView(AppLovinAdSize.BANNER, _appActiviy);
                        chartboostBanner = new ChartboostBanner(_appActiviy, location, BannerSize.STANDARD, null);


                        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        adViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        initBanners(adViewParams);

                    }
                });
    }

    /**
     * Creates a new AdView for the current bannerIdNo, gives it an adaptive size and starts its
     * load, then attaches the listener that moves through the ids. The view is not added to the
     * layout here; bannerListener adds it once it loads.
     */
    private void initBanners(RelativeLayout.LayoutParams adViewParams) {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                adView[bannerIdNo] = new AdView(_appActiviy);
                adView[bannerIdNo].setAdUnitId(mAdmobBannerIdsArray[bannerIdNo]);
                adSize[bannerIdNo] = getAdSize();
                adView[bannerIdNo].setAdSize(adSize[bannerIdNo]);
                request[bannerIdNo] = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                adView[bannerIdNo].loadAd(request[bannerIdNo]);
                // Called on the UI thread, so the listener is attached in the same UI-thread turn
                // as loadAd, before any load result can be delivered.
                bannerListener(adViewParams);
            }
        }
        );
    }

    /**
     * On success it shows the current AdMob banner and hides both fallbacks. On failure it moves
     * to the next id, or after the last id hands over to Chartboost. Both callbacks read
     * bannerIdNo when they fire.
     */
    private void bannerListener(RelativeLayout.LayoutParams adViewParams) {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                adView[bannerIdNo].setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        adView[bannerIdNo].setVisibility(View.VISIBLE);
                        chartboostBanner.setVisibility(View.GONE);
                        appLovinAdView.setVisibility(View.GONE);

                        // Adds the view to the layout only after it loads, so a banner that fails
                        // never takes up layout space. A refresh loads it again while it is there.
                        if (adView[bannerIdNo].getParent() == null)
                            relativeLayout.addView(adView[bannerIdNo], adViewParams);
                        Log.d(TAG, "Banner View No.  **********  " + bannerIdNo);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // After the last AdMob banner id fails, fall back to Chartboost
                        if (bannerIdNo == mAdmobBannerIdsArray.length -1) {
                            chartboostBanner();
                            Log.d(TAG, "Banner View failed.  **********  " + bannerIdNo);

                        } else if (bannerIdNo < mAdmobBannerIdsArray.length) {
                            bannerIdNo = bannerIdNo + 1;
                            initBanners(adViewParams);
                        }
                    }
                });

            }
        });
    }

    /**
     * Fraction of the screen height not covered by the banner; 1.0 when offline, or when no banner
     * is shown because its height is then 0. Example: a 150 px banner on a 1920 px screen gives
     * (100 - 150 / 1920 * 100) / 100 = (100 - 7.8125) / 100 = 0.921875.
     */
    public static float getScaleLevel() {
        if (Utility.hasConnection(_appActiviy)) {

            // The cast to float comes before the division, so 150 / 1920 gives 0.078125 instead of
            // the int result 0.
            return (100.0f - (float) getBannerHeight() / getScreenHeight() * 100.0f) / 100.0f;

        }
        return 1.0f;
    }


    /**
     * Checks the current AdMob banner first, then Chartboost, then AppLovin. It returns 0 when
     * none of them is shown, or when measuring throws.
     */
    public static int getBannerHeight() {
        int bannerAdHeight = 0;
        try {
            // isShown is false while any ancestor is hidden, so a banner inside a container hidden
            // by hideBannerAd counts as height 0.
            if (adView[bannerIdNo].isShown()) {
                bannerAdHeight = adView[bannerIdNo].getHeight();
            } else if (chartboostBanner.isShown()) {
                bannerAdHeight = chartboostBanner.getHeight();
            } else if (appLovinAdView.isShown()) {
                bannerAdHeight = appLovinAdView.getHeight();
            }
        } catch (Exception e) {
            bannerAdHeight = 0;
        }
        return bannerAdHeight;
    }


    /**
     * Last banner fallback: requests an AppLovin banner. When one arrives, it sets the height to
     * 90 dp on tablets or 50 dp on phones, hides the Chartboost view and every AdMob view, and
     * adds the AppLovin view to the container. On failure it only logs, so no banner is shown.
     */
    private void applovinBanner() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                appLovinAdView.loadNextAd();
                appLovinAdView.setAdLoadListener(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        boolean isTablet = AppLovinSdkUtils.isTablet(_appActiviy);
                        int height;
                        // Example: on a phone with density 3, 50 dp becomes 150 px.
                        if (isTablet) height = AppLovinSdkUtils.dpToPx(_appActiviy, 90);
                        else height = AppLovinSdkUtils.dpToPx(_appActiviy, 50);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                        appLovinAdView.setLayoutParams(params);

                        Log.d(TAG, "appLovinAdView adReceived");
                        appLovinAdView.setVisibility(View.VISIBLE);
                        chartboostBanner.setVisibility(View.GONE);
                        // Every AdMob slot is non-null here, because this path starts only after
                        // the cascade has reached and failed the last id, creating each view on
                        // the way.
                        for (int i = 0; i < mAdmobBannerIdsArray.length; i++) {
                            adView[i].setVisibility(View.GONE);
                        }
                        relativeLayout.addView(appLovinAdView, adViewParams);
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        Log.d(TAG, "failedToReceiveAd" + errorCode);
                    }
                });
            }
        }
        );
    }

    /**
     * Second banner fallback, reached after the last AdMob id fails: caches a Chartboost banner
     * with automatic refresh, hides the AppLovin view and every AdMob view, and adds the
     * Chartboost view at the bottom center.
     */
    private void chartboostBanner() {
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        adViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        chartboostBanner.cache();
                        chartboostBanner.setAutomaticallyRefreshesContent(true);
                        chartboostBanner.setVisibility(View.VISIBLE);
                        appLovinAdView.setVisibility(View.GONE);

                        for (int i = 0; i < mAdmobBannerIdsArray.length; i++) {
                            adView[i].setVisibility(View.GONE);
                        }

                        relativeLayout.addView(chartboostBanner, adViewParams);
                        // If the Chartboost banner is not on screen, fall back to AppLovin
                        if (chartboostBanner.isShown()) {
                            chartboostBanner.show();
                            Log.d(TAG, "chartboostBanner called --------------");
                        } else {
                            applovinBanner();
                            Log.d(TAG, "applovinBanner ----------------");
                        }
                    }
                });
    }

    /*------------------Admob Full Ad -----------------*/
    public static void loadInterstitial() {

        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {

                mAdmobFullIdsArray = _appActiviy.getResources().getStringArray(R.array.admob_fullid_array);
                interstitialView = new InterstitialAd[mAdmobFullIdsArray.length];
                AdRequest[] newReq = new AdRequest[mAdmobFullIdsArray.length];
                for (int i = 0; i < mAdmobFullIdsArray.length; i++) {
                    interstitialView[i] = new InterstitialAd(_appActiviy);
                    newReq[i] = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    interstitialView[i].setAdUnitId(mAdmobFullIdsArray[i]);
                    interstitialView[i].loadAd(newReq[i]);
                }
                Chartboost.cacheInterstitial(location);
            }
        });
    }

    /**
     * Offline, nothing happens. Online, it walks the ids in order and shows the first loaded AdMob
     * interstitial. Only at the last index does it fall back to Chartboost if one is cached,
     * otherwise to AppLovin. With an empty id list the loop never runs and nothing is shown.
     * Example with two ids where only id 1 has loaded: at i = 0 it is neither loaded nor last, at
     * i = 1 it is loaded and shown.
     */
    public static void displayInterstitial() {

        if (Utility.hasConnection(_appActiviy)) {
            // Show the first loaded AdMob interstitial, else Chartboost, else AppLovin
            _appActiviy.runOnUiThread(new Runnable() {
                public void run() {
                    for (int i = 0; i < mAdmobFullIdsArray.length; i++) {
                        if (interstitialView[i].isLoaded()) {
                            interstitialView[i].show();
                            // Running on the UI thread, loadInterstitial replaces interstitialView
                            // at once, so the break right after is what keeps the loop from
                            // reading the new array.
                            loadInterstitial();
                            Log.d(TAG, "interstitialView  **********  " + i);
                            break;
                        } else if (i == (mAdmobFullIdsArray.length - 1) && Chartboost.hasInterstitial(location)) {
                            Chartboost.showInterstitial(location);
                            loadInterstitial();
                            Log.d(TAG, "Chartboost Interstitial");
                            break;

                        } else if (i == (mAdmobFullIdsArray.length - 1)) {
                            AppLovinInterstitialAd.show(_appActiviy);
                            loadInterstitial();
                            Log.d(TAG, "AppLovinInterstitialAd");
                            break;
                        }

                    }
                }

            });

        }
    }


    /* -----------------Hide and Show Ad-------------*/
    public static void hideBannerAd() {
        // Hides the container, and with it whichever network's banner it holds; the null check
        // covers calls made before setUpBannerAds has run.
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        if (relativeLayout != null) {
                            relativeLayout.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    /**
     * Counterpart of hideBannerAd, called from both more-apps dialogs' dismiss; it also does
     * nothing before the container exists.
     */
    public static void showBannerAd() {
        _appActiviy.runOnUiThread(
                new Runnable() {
                    public void run() {
                        if (relativeLayout != null) {
                            relativeLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }
        );
    }


    /**
     * Height of the default display from getMetrics, which can be smaller than the physical panel
     * height, since space taken by system bars may be left out.
     */
    public static int getScreenHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        _appActiviy.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }


    /**
     * Like keybackNativeAdDialog and extiDialog below, it hides the banner and shows a
     * transparent, cancelable dialog unless the activity is finishing; none of the three shows the
     * banner again here.
     */
    public static void RateUS_PopUp() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                if (!(_appActiviy.isFinishing())) {
                    hideBannerAd();
                    NativeAdRateUsDialog rateUsDialog = new NativeAdRateUsDialog(_appActiviy);
                    rateUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    rateUsDialog.setCancelable(true);
                    rateUsDialog.show();
                }

            }
        });

    }

    //Keyback Dialog
    public static void keybackNativeAdDialog() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                if (!(_appActiviy.isFinishing())) {
                    hideBannerAd();
                    NativeAdKeyBackDialog keyBackDialog = new NativeAdKeyBackDialog(_appActiviy);
                    keyBackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    keyBackDialog.setCancelable(true);
                    keyBackDialog.show();
                }
            }
        });
    }

    public static void extiDialog() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                if (!(_appActiviy.isFinishing())) {
                    hideBannerAd();
                    NativeExitDialog exitDialog = new NativeExitDialog(_appActiviy);
                    exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    exitDialog.setCancelable(true);
                    exitDialog.show();
                }
            }
        });

    }

    /**
     * Only when online: starts request id 100 for MORE_APPS_URL through GetLibResponse with this
     * activity as the listener, so the result arrives in onResponseComplete. When offline nothing
     * is requested, but the caller has already stamped the refresh time, so the next attempt waits
     * a full day.
     */
    public void getMoreAppsData() {
        if (Utility.hasConnection(AppActivity.this)) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "MORE_APPS_URL = " + MORE_APPS_URL);
                    MoreAppsModel moreAppsModel = new MoreAppsModel();
                    new GetLibResponse(AppActivity.this, moreAppsModel, _appActiviy, MORE_APPS_URL, 100, false, true);
                }
            });
        }
    }


    /**
     * Builds the adapter from mMoreAppsModel, but the guard checks the prefs cache rather than the
     * field; on the response path the model is stored to prefs before this runs, so both hold the
     * new list.
     */
    public void setMoreAppsData() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                if (mPrefs.getAppsObject() != null) {
                    moreAppsAdapter = new MoreAppsAdapter(_appActiviy, mMoreAppsModel);
                }
            }
        });
    }

    /**
     * Only request id 100 is handled. The response must be a MoreAppsModel or the cast throws. It
     * replaces the in-memory model, caches it in prefs for later launches and rebuilds the
     * adapter, which dialogs opened afterwards use.
     */
    @Override
    public void onResponseComplete(Object response, int reqId) {
        if (reqId == 100) {
            mMoreAppsModel = (MoreAppsModel) response;
            mPrefs.setAppsObject(response);
            setMoreAppsData();
            Log.d(TAG, "Response Success *********     " + response.toString());
        }
    }

    /**
     * Errors are ignored, so the list stays as the cache left it and the next fetch waits for the
     * daily check.
     */
    @Override
    public void onResponseError(String errString, int reqId) {
    }
}
