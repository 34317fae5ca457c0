/*
 * On each broadcast, gets a connectivity status text from NetworkUtil, logs it under the tag
 * "Status", and compares it exactly with the Wi-Fi and mobile-data strings.
 */
package com.ellabex.ui.fragments.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {
    SharedPreferences sharedPreferences;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Any exception is caught and printed, so none escapes onReceive.
        try {
            String status = NetworkUtil.getConnectivityStatusString(context);
            Log.d("Status", status);
            if (status.equals("Wifi enabled")) {
            } else if (status.equals("Mobile data enabled")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
