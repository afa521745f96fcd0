// Stand-in for AppLovin's rewarded video: the preload's answer is posted to the main looper;
// showing it is logged.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {

    private boolean loaded;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = !AppLovinSdk.noFill;
                Log.d(AppLovinSdk.TAG, "rewarded video" + (loaded ? " loaded" : " no fill"));
                if (loaded) {
                    listener.adReceived(new AppLovinAd() {
                    });
                } else {
                    listener.failedToReceiveAd(AppLovinAdView.NO_FILL);
                }
            }
        });
    }

    /**
     * This only logs and clears loaded, unlike AppLovin, where show plays the rewarded video on
     * screen.
     */
    public void show(Context context) {
        if (loaded) {
            loaded = false;
            Log.d(AppLovinSdk.TAG, "show rewarded video");
        } else {
            Log.d(AppLovinSdk.TAG, "rewarded video not ready");
        }
    }
}
