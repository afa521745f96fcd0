/*
 * Checks each dialog as the game opens it through AppActivity's static calls. Each test checks
 * which dialog class appears, what each button tells the game through
 * ShadowAppActivity.nativeCalls, which link it opens and whether the banner comes back. The
 * latestDialog and click helpers require the expected dialog to be showing and every clicked
 * button to close it, so every test checks those too.
 */
package ixvibex.wedding.salon.makeupsalongamesforgirls;

import android.app.Dialog;

import com.garvavo.dialog.InternetDialog;
import com.garvavo.dialog.NativeAdKeyBackDialog;
import com.garvavo.dialog.NativeAdRateUsDialog;
import com.garvavo.dialog.NativeExitDialog;
import com.garvavo.dialog.RewardedVideoDialog;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rate, back key, exit, internet and rewarded video dialogs.
 */
public class DialogsTest extends AppTestBase {

    /**
     * The store page for this game's own package, expected from rateUs.
     */
    private static final String STORE_PAGE =
            "http://play.google.com/store/apps/details?id=ixvibex.wedding.salon.makeupsalongamesforgirls";

    @Test
    public void rateUsOpensTheStorePage() {
        launch();
        AppActivity.rateUs();
        idle();
        assertEquals(STORE_PAGE, nextStartedLink());
    }

    @Test
    public void rateDialogTellsTheGameAndOpensTheStorePage() {
        launch();
        AppActivity.RateUS_PopUp();
        Dialog dialog = latestDialog(NativeAdRateUsDialog.class);
        // Opening the dialog hides the banner, so its height reads zero.
        assertEquals(0, AppActivity.getBannerHeight());

        click(dialog, R.id.dlg_rateus_rateBtn);
        // The rate button reports AppRated exactly once and opens the store page, and the banner
        // is back once the dialog closes.
        assertEquals(Arrays.asList("AppRated"), ShadowAppActivity.nativeCalls);
        assertEquals(STORE_PAGE, nextStartedLink());
        assertTrue(AppActivity.getBannerHeight() > 0);

        AppActivity.RateUS_PopUp();
        click(latestDialog(NativeAdRateUsDialog.class), R.id.dlg_rateus_laterBtn);
        // Later adds no native call and starts nothing, so the count stays at one.
        assertEquals(1, ShadowAppActivity.nativeCalls.size());
        assertNull(nextStartedLink());
    }

    @Test
    public void keyBackDialogTellsTheGameOnYesOnly() {
        launch();
        AppActivity.keybackNativeAdDialog();
        click(latestDialog(NativeAdKeyBackDialog.class), R.id.dlg_keyback_noBtn);
        // No must not tell the game anything.
        assertEquals(Collections.emptyList(), ShadowAppActivity.nativeCalls);

        AppActivity.keybackNativeAdDialog();
        click(latestDialog(NativeAdKeyBackDialog.class), R.id.dlg_keyback_yesBtn);
        assertEquals(Arrays.asList("KeybackCalled"), ShadowAppActivity.nativeCalls);
        assertTrue(AppActivity.getBannerHeight() > 0);
    }

    @Test
    public void exitDialogFinishesTheGameOnYesOnly() {
        launch();
        AppActivity.extiDialog();
        click(latestDialog(NativeExitDialog.class), R.id.dlg_exit_noBtn);
        // No leaves the activity running; only Yes finishes it.
        assertFalse(activity.isFinishing());

        AppActivity.extiDialog();
        click(latestDialog(NativeExitDialog.class), R.id.dlg_exit_yesBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void internetCheckShowsTheDialogOnlyOffline() {
        launch();
        AppActivity.isDataConnection();
        idle();
        // Online, the check shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        goOffline();
        AppActivity.isDataConnection();
        Dialog dialog = latestDialog(InternetDialog.class);
        // The offline dialog cannot be cancelled, so the OK button is how it closes.
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, R.id.dlg_internet_okBtn);
    }

    @Test
    public void rewardedVideoOfferShowsTheVideoAndRewardsTheGame() {
        launch();
        AppActivity.callRewardedVideo();
        click(latestDialog(RewardedVideoDialog.class), R.id.dlg_rewardedvideo_watchBtn);
        // Watch starts exactly one rewarded video and makes one callCppMethod native call.
        assertEquals(1, logCount("AdMobStub", "show rewarded video"));
        assertEquals(Arrays.asList("callCppMethod"), ShadowAppActivity.nativeCalls);

        AppActivity.callRewardedVideo();
        click(latestDialog(RewardedVideoDialog.class), R.id.dlg_rewardedvideo_cancelBtn);
        // Cancel adds no native call.
        assertEquals(1, ShadowAppActivity.nativeCalls.size());
    }

    @Test
    public void rewardedVideoOfferOfflineShowsTheInternetDialog() {
        launch();
        goOffline();
        AppActivity.callRewardedVideo();
        // Offline, the internet dialog appears instead of the offer; latestDialog asserts its
        // class and that it is showing.
        latestDialog(InternetDialog.class);
    }

    /** The dialog just opened, which must be showing and of that class. */
    private static Dialog latestDialog(Class<? extends Dialog> type) {
        // idle runs first, so a dialog posted to the main looper is shown before the latest one is
        // read.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(type.isInstance(dialog));
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Clicks the button and checks that the dialog closed. */
    private static void click(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        idle();
        // Every button tested here must close its dialog.
        assertFalse(dialog.isShowing());
    }
}
