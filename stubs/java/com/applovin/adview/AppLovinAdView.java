// Stand-in for AppLovin's banner view: a blue placeholder of its size once filled. The answer to a
// load is posted to the main looper, since the listener may be set after loadNextAd.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import adstub.PlaceholderBanner;

public class AppLovinAdView extends PlaceholderBanner {

    /** AppLovin's error code for "no fill". */
    static final int NO_FILL = 204;

    private AppLovinAdLoadListener adLoadListener;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context, null, 0xFF1565C0, size.width, size.height);
    }

    public AppLovinAdView(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFF1565C0, AppLovinAdSize.BANNER.width, AppLovinAdSize.BANNER.height);
    }

    public void setAdLoadListener(AppLovinAdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    public void loadNextAd() {
        // Fill comes only from noFill at the moment of this call, not from any network answer as
        // in AppLovin.
        final boolean filled = !AppLovinSdk.noFill;
        Log.d(AppLovinSdk.TAG, "banner" + (filled ? " filled" : " no fill"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                fill(filled);
                if (adLoadListener == null) {
                    return;
                }
                if (filled) {
                    adLoadListener.adReceived(new AppLovinAd() {
                    });
                } else {
                    adLoadListener.failedToReceiveAd(NO_FILL);
                }
            }
        });
    }
}
