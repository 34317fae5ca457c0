package com.ellabex.beans;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads a banner into the screen's ad view with the given id (adView at the bottom, adView1 at
 * the top).
 */
public class AdvertiesClass {
    Activity activity;
    int adViewId;

    public AdvertiesClass(Context context, Activity activity, int adViewId) {
        this.activity = activity;
        this.adViewId = adViewId;
    }

    public void ShowAdver() {
        // The activity's layout must hold an AdView with this id, or the cast or the calls below
        // fail.
        AdView adView = (AdView) activity.findViewById(adViewId);
        // The view is made visible before the load, so the banner appears as soon as an ad
        // arrives.
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
