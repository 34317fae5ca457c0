/*
 * Checks that a connectivity broadcast makes the app log, under the "Status" tag, which kind of
 * network is active, or that none is.
 */
package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class ConnectivityTest extends AppTestBase {

    /**
     * Sets the active network and clears earlier logs so the first "Status" entry belongs to this
     * broadcast. It then idles the main looper so the receiver has run before the log is read.
     */
    static String statusLoggedFor(NetworkInfo network) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        ShadowLog.clear();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Status").get(0).msg;
    }

    static NetworkInfo network(int type) {
        // A connected, available network of the given type, with subtype zero.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void eachConnectivityChangeIsLogged() {
        assertEquals("Wifi enabled", statusLoggedFor(network(ConnectivityManager.TYPE_WIFI)));
        assertEquals("Mobile data enabled", statusLoggedFor(network(ConnectivityManager.TYPE_MOBILE)));
        assertEquals("Not connected to Internet", statusLoggedFor(null));
    }
}
