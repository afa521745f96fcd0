// Stand-in for Chartboost's banner: an orange placeholder of its size once cached. A banner that
// has nothing cached is not shown.
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

import com.chartboost.sdk.Banner.BannerSize;

import adstub.PlaceholderBanner;

public class ChartboostBanner extends PlaceholderBanner {

    private final String location;

    /** The listener is not used by the stand-in; the app passes none. */
    public ChartboostBanner(Context context, String location, BannerSize size, Object listener) {
        super(context, null, 0xFFEF6C00, size.width, size.height);
        this.location = location;
    }

    public void cache() {
        fill(!Chartboost.noFill);
        Log.d(Chartboost.TAG, "banner " + location + (isFilled() ? " cached" : " no fill"));
    }

    public void setAutomaticallyRefreshesContent(boolean refresh) {
    }

    public void show() {
        Log.d(Chartboost.TAG, "show banner " + location);
    }

    /**
     * Unlike View.isShown, this stays false until a cache fills, whatever the visibility.
     */
    @Override
    public boolean isShown() {
        return isFilled() && super.isShown();
    }
}
