// Stand-in for AdMob's ad request; the stand-in SDK reads nothing from it.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    /** The error code of a request that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
