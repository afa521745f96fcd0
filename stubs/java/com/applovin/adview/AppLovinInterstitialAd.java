// Stand-in for AppLovin's interstitial, shown without a load of its own: logged unless noFill.
package com.applovin.adview;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    public static void show(Context context) {
        Log.d(AppLovinSdk.TAG, AppLovinSdk.noFill ? "interstitial no fill" : "show interstitial");
    }
}
