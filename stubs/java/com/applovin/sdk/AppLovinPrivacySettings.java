// Stand-in for AppLovin's privacy settings; the stand-in SDK keeps no data to restrict.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
    }
}
