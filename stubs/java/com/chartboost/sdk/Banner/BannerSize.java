// Stand-in for Chartboost's banner sizes, in dp.
package com.chartboost.sdk.Banner;

public enum BannerSize {
    STANDARD(320, 50);

    public final int width;
    public final int height;

    BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
