/*
 * Checks the ad flow through AppActivity's static calls: the banner's hide and show, its reload,
 * and the fallback chain each ad kind follows. Banners, interstitials and rewarded videos try
 * AdMob ids in order, then Chartboost, then AppLovin, whenever a network has nothing. The noFill
 * switches on MobileAds and Chartboost make that network's requests come back empty, and results
 * are read from tagged log lines and the banner height. It also checks that the layout scale gives
 * up the banner's share of the screen only while online.
 */
package ixvibex.wedding.salon.makeupsalongamesforgirls;

import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Banner, interstitial and rewarded video, each with its fallbacks, and the layout scale.
 */
public class AdsTest extends AppTestBase {

    @Test
    public void bannerHidesAndShows() {
        launch();
        // A launch while online leaves a banner in the layout.
        assertTrue(AppActivity.getBannerHeight() > 0);
        AppActivity.hideBannerAd();
        // idle runs the queued main-thread work before the height is read.
        idle();
        assertEquals(0, AppActivity.getBannerHeight());
        AppActivity.showBannerAd();
        idle();
        assertTrue(AppActivity.getBannerHeight() > 0);
    }

    @Test
    public void bannerThatRefreshesStaysInTheLayout() {
        launch();
        // adView is a private static array, read by reflection; the test reloads the view at index
        // 0.
        AdView[] adView = ReflectionHelpers.getStaticField(AppActivity.class, "adView");
        // A second load, as a refresh would do, logs banner 0 a second time and must not take the
        // banner out of the layout.
        adView[0].loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals(2, logCount("AppActivity", "Banner View No.  **********  0"));
        assertTrue(AppActivity.getBannerHeight() > 0);
    }

    @Test
    public void bannerTriesEachAdMobIdThenChartboost() {
        // With AdMob empty, each AdMob banner id is tried once, in order, before Chartboost's
        // default banner shows.
        MobileAds.noFill = true;
        launch();
        assertEquals(1, logCount("AdMobStub", "banner admob-banner-1 no fill"));
        assertEquals(1, logCount("AdMobStub", "banner admob-banner-2 no fill"));
        assertEquals(1, logCount("ChartboostStub", "show banner default"));
        assertTrue(AppActivity.getBannerHeight() > 0);
    }

    @Test
    public void bannerFallsBackToAppLovinWhenChartboostHasNone() {
        MobileAds.noFill = true;
        // With AdMob and Chartboost both empty, the AppLovin banner fills the slot.
        Chartboost.noFill = true;
        launch();
        assertEquals(1, logCount("AppActivity", "appLovinAdView adReceived"));
        assertTrue(AppActivity.getBannerHeight() > 0);
    }

    @Test
    public void layoutScaleLeavesRoomForTheBannerOnlyOnline() {
        launch();
        // share is the banner's fraction of the screen height; for example, a banner of 50 on a
        // height of 800 gives 0.0625 and a scale of 0.9375.
        float share = (float) AppActivity.getBannerHeight() / AppActivity.getScreenHeight();
        assertEquals(50, AppActivity.getBannerHeight());
        assertEquals(1.0f - share, AppActivity.getScaleLevel(), 0.0001f);

        goOffline();
        // Offline, the scale is exactly 1, the full screen.
        assertEquals(1.0f, AppActivity.getScaleLevel(), 0.0f);
    }

    @Test
    public void interstitialShowsTheFirstLoadedAdMobSlotFromEveryEntryPoint() {
        launch();
        // All four interstitial entry points show the first AdMob interstitial, so it is shown
        // four times.
        AppActivity.displayInterstitial();
        AppActivity.showFullAd();
        AppActivity.showChartboost_FULLAD();
        AppActivity.AppLovin_FullAd();
        idle();
        assertEquals(4, logCount("AdMobStub", "show interstitial admob-full-1"));
    }

    @Test
    public void interstitialFallsBackToChartboostThenAppLovin() {
        MobileAds.noFill = true;
        launch();
        AppActivity.displayInterstitial();
        idle();
        assertEquals(1, logCount("ChartboostStub", "show interstitial default"));

        // Chartboost is emptied too and the interstitial is reloaded, so the next display reaches
        // AppLovin.
        Chartboost.noFill = true;
        AppActivity.loadInterstitial();
        AppActivity.displayInterstitial();
        idle();
        assertEquals(1, logCount("AppLovinStub", "show interstitial"));
    }

    @Test
    public void interstitialShowsNothingOffline() {
        launch();
        // Offline, displayInterstitial shows no AdMob interstitial at all.
        goOffline();
        AppActivity.displayInterstitial();
        idle();
        assertEquals(0, logCount("AdMobStub", "show interstitial"));
    }

    @Test
    public void rewardedVideoShowsFromEveryEntryPoint() {
        launch();
        // The two entry points, with idle between them, each show an AdMob rewarded video.
        AppActivity.showChartboost_VIDEOADD();
        idle();
        AppActivity.displayVideoAds();
        idle();
        assertEquals(2, logCount("AdMobStub", "show rewarded video"));
    }

    @Test
    public void rewardedVideoFallsBackToChartboostThenAppLovin() {
        MobileAds.noFill = true;
        launch();
        AppActivity.displayVideoAds();
        idle();
        assertEquals(1, logCount("ChartboostStub", "show rewarded video default"));

        Chartboost.noFill = true;
        // Reloading after emptying Chartboost sends the next display on to AppLovin.
        AppActivity.loadVideoAd();
        idle();
        AppActivity.displayVideoAds();
        idle();
        assertEquals(1, logCount("AppLovinStub", "show rewarded video"));
    }
}
