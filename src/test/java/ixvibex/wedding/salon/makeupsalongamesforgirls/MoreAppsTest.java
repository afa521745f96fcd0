/*
 * Checks the more-apps path from end to end. The first launch asks the server for the list once,
 * caches it through MyPrefs and loads each ad. A launch within 24 hours reuses the cache, a launch
 * 24 hours later asks again, and a failed fetch leaves the cache untouched. The more-games dialog
 * is then checked for its grid cells and links, its own banner, its AppLovin fallback and its
 * landscape variant. Time moves through ShadowSystemClock, and the tests wait with waitForLog
 * because the fetch answers asynchronously.
 */
package ixvibex.wedding.salon.makeupsalongamesforgirls;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garvavo.model.MoreAppsModel;
import com.garvavo.util.MyPrefs;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start, the more-apps list and the more games dialog.
 */
public class MoreAppsTest extends AppTestBase {

    /**
     * The only request path expected: the store, this game's package, and the us country set in
     * AppTestBase.
     */
    private static final String APPS_PATH =
            "/api/game/STORE_GOOGLE/package/ixvibex.wedding.salon.makeupsalongamesforgirls/country/us";

    @Test
    public void startFetchesTheListAndLoadsEveryAd() throws Exception {
        launch();
        waitForLog("AppActivity", "Response Success", 1);

        assertEquals(Arrays.asList(APPS_PATH), server.requests);
        // The first launch stores firstTime as true in the default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("firstTime", false));
        // It also loads banner 0 once, the first AdMob interstitial and rewarded video, and an
        // AppLovin rewarded video.
        assertEquals(1, logCount("AppActivity", "Banner View No.  **********  0"));
        assertEquals(1, logCount("AdMobStub", "interstitial admob-full-1 loaded"));
        assertEquals(1, logCount("AdMobStub", "rewarded video admob-rewarded-1 loaded"));
        assertEquals(1, logCount("AppLovinStub", "rewarded video loaded"));
    }

    @Test
    public void listIsCachedAndALaunchWithin24HoursUsesTheCache() throws Exception {
        launch();
        waitForLog("AppActivity", "Response Success", 1);
        MoreAppsModel cached = new MyPrefs(context).getAppsObject();
        assertEquals("Fashion Princess Makeover", cached.apps.get(0).name);
        // The server's answer holds three apps.
        assertEquals(3, cached.apps.size());

        // With the adapter cleared, the grid's three cells after the second launch must come from
        // the cached list.
        setAppStatic("moreAppsAdapter", null);
        launch();
        AppActivity.moreGames();
        idle();
        // Still one request, because the cache is less than 24 hours old.
        assertEquals(1, server.requests.size());
        assertEquals(3, moreGamesGrid().getAdapter().getCount());
    }

    @Test
    public void listIsFetchedAgainAfter24Hours() throws Exception {
        launch();
        waitForLog("AppActivity", "Response Success", 1);
        // Exactly 24 hours later is enough to fetch again.
        ShadowSystemClock.advanceBy(Duration.ofHours(24));

        launch();
        waitForLog("AppActivity", "Response Success", 2);
        assertEquals(Arrays.asList(APPS_PATH, APPS_PATH), server.requests);
    }

    @Test
    public void failedFetchKeepsTheCacheAndTheLaunchGoesOn() throws Exception {
        launch();
        waitForLog("AppActivity", "Response Success", 1);
        String cached = new MyPrefs(context).getAppsObject().toString();
        ShadowSystemClock.advanceBy(Duration.ofHours(25));
        // With the server down, the 25-hour-old cache starts a fetch that fails.
        server.stop();

        launch();
        waitForLog("GetLibResponse", "request 100 failed", 1);
        // The cache is compared as JSON and must not change; the second launch still loads banner
        // 0, giving two log lines in all.
        assertEquals(cached, new MyPrefs(context).getAppsObject().toString());
        assertEquals(2, logCount("AppActivity", "Banner View No.  **********  0"));
    }

    @Test
    public void moreGamesShowsTheAppsWithTheirLinksAndItsOwnBanner() throws Exception {
        launch();
        waitForLog("AppActivity", "Response Success", 1);
        AppActivity.moreGames();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppActivity.MoreAppsDialog);
        // The main banner is hidden while the dialog shows its own adView.
        assertEquals(0, AppActivity.getBannerHeight());
        assertTrue(dialog.findViewById(R.id.adView).getHeight() > 0);

        GridView grid = moreGamesGrid();
        // Position 1 is the second app in the server's answer.
        TextView cell = (TextView) grid.getAdapter().getView(1, null, grid);
        assertEquals("Indian Wedding Salon", cell.getText().toString());
        cell.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.newageapps.indianweddingsalon", nextStartedLink());

        // gglTv opens the developer page and closes the dialog, after which the banner is back.
        dialog.findViewById(R.id.dlg_moreapps_gglTv).performClick();
        idle();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Games+Studio", nextStartedLink());
        assertFalse(dialog.isShowing());
        assertTrue(AppActivity.getBannerHeight() > 0);
    }

    @Test
    public void moreGamesBannerFallsBackToAppLovin() {
        launch();
        // Set after launch, so the main banner has already loaded and only the dialog's banner
        // meets no fill; its adView is gone and ad_view shows instead.
        com.google.android.gms.ads.MobileAds.noFill = true;
        AppActivity.moreGames();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.adView).getVisibility());
        assertTrue(dialog.findViewById(R.id.ad_view).getHeight() > 0);
    }

    @Test
    @Config(qualifiers = "land")
    public void moreGamesInLandscapeClosesAndShowsTheBannerAgain() {
        launch();
        AppActivity.moreGames();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppActivity.MoreAppsLandscapeDialog);

        // The close icon closes the dialog and brings the banner back.
        dialog.findViewById(R.id.dlg_moreapps_closeIv).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(AppActivity.getBannerHeight() > 0);
    }

    private GridView moreGamesGrid() {
        // Reads the grid of whichever dialog was shown last.
        return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_moreapps_grid);
    }
}
