// Plain stand-in for the ad SDK's full-screen ad, written for this project: it loads and shows
// no ad; every load reports "no fill" (error code 3) to the listener.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    /** Shows nothing: there is never an ad loaded. */
    public void show() {
    }
}
