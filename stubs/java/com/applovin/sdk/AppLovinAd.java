// Stand-in for a loaded AppLovin ad; the app reads nothing from it.
package com.applovin.sdk;

public interface AppLovinAd {
}
