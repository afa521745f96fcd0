/*
 * Shared set-up for the Robolectric tests. Every test starts with the ad noFill switches off,
 * AppActivity's statics reset, a fresh MoreAppsServer whose base URL replaces
 * JsonConstant.BASE_URL, and the network country set to us. Subclasses call launch to build and
 * resume AppActivity, then drive it through its static entry points. They run the main looper with
 * idle and read results from ShadowLog, the started intents and the shown dialogs.
 * ShadowAppActivity collects the names of native calls in nativeCalls, which is cleared before
 * each test.
 */
package ixvibex.wedding.salon.makeupsalongamesforgirls;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.garvavo.util.JsonConstant;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import moreapps.MoreAppsServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs AppActivity as Android launches it, with the more-apps server stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppActivity.class)
public abstract class AppTestBase {

    protected final Context context = RuntimeEnvironment.getApplication();
    protected MoreAppsServer server;
    protected AppActivity activity;

    @Before
    public void setUpAppTestBase() throws Exception {
        // Statics outlive a test in Robolectric's reused sandbox
        ShadowAppActivity.nativeCalls.clear();
        // When true, each switch makes that network's ad requests come back empty; tests that set
        // one rely on it starting false here.
        MobileAds.noFill = false;
        Chartboost.noFill = false;
        AppLovinSdk.noFill = false;
        // The rewarded-video instance is shared across tests. Showing a leftover loaded video uses
        // it up, and clearing the log drops that show line, so counts of "show rewarded video"
        // start from zero.
        RewardedVideoAd sharedVideo = MobileAds.getRewardedVideoAdInstance(context);
        if (sharedVideo.isLoaded()) {
            sharedVideo.show();
            ShadowLog.clear();
        }
        // Index 0 is the first banner id; the tests count the "Banner View No. ... 0" log line on
        // that basis.
        setAppStatic("bannerIdNo", 0);
        // Cleared so that no more-apps adapter from an earlier test carries into this one.
        setAppStatic("moreAppsAdapter", null);

        server = new MoreAppsServer();
        // Points the game's more-apps requests at this test's server.
        JsonConstant.BASE_URL = server.baseUrl();
        // This country code ends the request path the tests expect.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("us");
    }

    @After
    public void tearDownAppTestBase() {
        server.stop();
    }

    /** Sets one of AppActivity's private statics, as a new process would have it. */
    protected static void setAppStatic(String name, Object value) throws ReflectiveOperationException {
        Field field = AppActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected AppActivity launch() {
        // setup runs the activity through create, start, postCreate, resume and visible.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        // Drops the permission request of initializeSdk
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void goOffline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the tag has logged a line holding text so many times, for 10 s at most. */
    protected static void waitForLog(String tag, String text, int times) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // idle runs first each round, so callbacks posted to the main looper can log before
            // the count is taken.
            idle();
            if (logCount(tag, text) >= times) {
                return;
            }
            Thread.sleep(100);
        }
        fail(tag + " logged fewer than " + times + " lines with: " + text);
    }

    protected static int logCount(String tag, String text) {
        // Counts each log line of the tag whose message contains text as a substring, once per
        // line however often the text appears in it.
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    /** The link of the next activity that the game started, or null. */
    protected String nextStartedLink() {
        // Each call removes the intent it reads, so a second call sees the next start, or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }
}
