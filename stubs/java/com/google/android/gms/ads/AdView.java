// Stand-in for AdMob's banner view: a green placeholder of its size once filled. The answer to a
// load is posted to the main looper, since the listener is set after loadAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import adstub.PlaceholderBanner;

public class AdView extends PlaceholderBanner {

    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFF2E7D32, 320, 50);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        widthDp = adSize.width;
        heightDp = adSize.height;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Nothing is checked here; AdMob's AdView throws if ad size or unit ID is unset before loadAd.
     */
    public void loadAd(AdRequest request) {
        final boolean filled = !MobileAds.noFill;
        Log.d(MobileAds.TAG, "banner " + adUnitId + (filled ? " filled" : " no fill"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                fill(filled);
                if (adListener == null) {
                    return;
                }
                if (filled) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL));
                }
            }
        });
    }
}
