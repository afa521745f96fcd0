// Stand-in for the AppLovin SDK, which is not reachable here. Every request fills unless a test
// sets noFill; nothing in the app touches it.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {

    public static final String TAG = "AppLovinStub";

    /** Set only by a test's own call: every AppLovin request then answers "no fill". */
    public static boolean noFill = false;

    private static AppLovinSdk instance;

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
        Log.d(TAG, "mediation provider " + provider);
    }
}
