// Plain stand-in for the ad SDK's full-screen ad, written for this project: it loads and shows
// no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** Keeps nothing: no ad is ever loaded to tell it of. */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /** Shows nothing: there is never an ad loaded. */
    public void show() {
    }
}
