// Stand-in for AdMob's interstitial: loaded at once unless noFill; showing it is logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // This loads synchronously and calls no listener, unlike AdMob, where loadAd runs
        // asynchronously.
        loaded = !MobileAds.noFill;
        Log.d(MobileAds.TAG, "interstitial " + adUnitId + (loaded ? " loaded" : " no fill"));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.d(MobileAds.TAG, "show interstitial " + adUnitId);
        }
    }
}
