// Plain stand-in for the ad SDK's listener, written for this project: no ad is ever loaded, so
// onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
