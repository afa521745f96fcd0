// Stand-in for AdMob's banner listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    /** The older form, reached through onAdFailedToLoad(LoadAdError). */
    public void onAdFailedToLoad(int errorCode) {
    }
}
