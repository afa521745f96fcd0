// Stand-in for AdMob's adapter class, which the app names only as the key of its request extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
