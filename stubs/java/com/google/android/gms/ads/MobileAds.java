// Stand-in for Google's Mobile Ads SDK (AdMob), which is not reachable here. Every request fills
// unless a test sets noFill; nothing in the app touches it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static final String TAG = "AdMobStub";

    /** Set only by a test's own call: every AdMob request then answers "no fill". */
    public static boolean noFill = false;

    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context) {
        Log.d(TAG, "initialize");
    }

    /** One shared instance for the whole process. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
