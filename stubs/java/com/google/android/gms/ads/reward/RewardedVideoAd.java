// Stand-in for AdMob's rewarded video: loaded at once unless MobileAds.noFill; showing it is
// logged. It calls no listener method: the app answers each of them with a new load, so a
// no-fill answer would make it load again without end.
package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {

    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = !MobileAds.noFill;
        Log.d(MobileAds.TAG, "rewarded video " + adUnitId + (loaded ? " loaded" : " no fill"));
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.d(MobileAds.TAG, "show rewarded video");
        }
    }
}
