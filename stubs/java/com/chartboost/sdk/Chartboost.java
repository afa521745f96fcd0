// Stand-in for the Chartboost SDK, which is not reachable here. Every cache request fills unless a
// test sets noFill; nothing in the app touches it. Showing an ad is logged. The SDK's settings are
// accepted and change nothing.
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

    static final String TAG = "ChartboostStub";

    /** Set only by a test's own call: every Chartboost request then answers "no fill". */
    public static boolean noFill = false;

    public enum CBPIDataUseConsent {
        YES_BEHAVIORAL
    }

    private static ChartboostDelegate delegate;
    private static final Set<String> interstitials = new HashSet<String>();
    private static final Set<String> rewardedVideos = new HashSet<String>();

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void startWithAppId(Context context, String appId, String appSignature) {
        Log.d(TAG, "start " + appId);
        // didInitialize runs before startWithAppId returns, unlike Chartboost, which starts
        // asynchronously.
        if (delegate != null) {
            delegate.didInitialize();
        }
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setPIDataUseConsent(Context context, CBPIDataUseConsent consent) {
    }

    public static void setShouldPrefetchVideoContent(boolean value) {
    }

    public static void setShouldRequestInterstitialsInFirstSession(boolean value) {
    }

    public static void setAutoCacheAds(boolean value) {
    }

    public static void cacheInterstitial(String location) {
        cache(interstitials, "interstitial", location);
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void showInterstitial(String location) {
        show(interstitials, "interstitial", location);
    }

    public static void cacheRewardedVideo(String location) {
        cache(rewardedVideos, "rewarded video", location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showRewardedVideo(String location) {
        show(rewardedVideos, "rewarded video", location);
    }

    /** A cache request's answer replaces what was cached at that location. */
    private static void cache(Set<String> cached, String kind, String location) {
        if (noFill) {
            cached.remove(location);
        } else {
            cached.add(location);
        }
        Log.d(TAG, kind + " " + location + (noFill ? " no fill" : " cached"));
    }

    private static void show(Set<String> cached, String kind, String location) {
        // Showing a location with nothing cached does nothing here, with no delegate callback.
        if (cached.remove(location)) {
            Log.d(TAG, "show " + kind + " " + location);
        }
    }
}
