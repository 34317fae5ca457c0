/*
 * showInterstitialAdver returns as soon as the load starts; the ad appears later, from onAdLoaded.
 * Only that callback is overridden, so a failed load shows nothing.
 */
package com.ellabex.beans;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads a full-screen ad and shows it once it has loaded.
 */
public class InterstitialAdvertiesClass {
    Context context;
    InterstitialAd interstitialAd;

    public InterstitialAdvertiesClass(Context context) {
        this.context = context;
    }

    public void showInterstitialAdver() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The listener is set before loadAd below, so the load event cannot arrive before
                // it is in place.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
