/*
 * Wraps a Context so callers can check for a usable network before starting a request; each call
 * asks the system afresh and holds no result.
 */
package com.ellabex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnectionCheck {
    Context context;

    public InternetConnectionCheck(Context context) {
        this.context = context;
    }

    // True when the active network is connected.
    public boolean checkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null test below
        // treats that as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
