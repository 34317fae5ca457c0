/*
 * Checks that with all three ad flags on, the home, search, forgot-password and change-password
 * screens show both ad views and no "ShowAdvertisement" text, and the login screen shows its one
 * ad view.
 */
package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.ellabex.TabStructure.SearchActivity;
import com.ellabex.util.AppUtility;

import org.junit.Test;

public class AdsTest extends AppTestBase {

    @Test
    public void screensRunTheirAdsWhenTheFlagsAreOn() throws Exception {
        // Setup turns each of these flags off before every test, so they must be set here, before
        // any screen is built.
        AppUtility.InterstitialAdvertiesVisible = true;
        AppUtility.BottomBannerAdvertiesVisible = true;
        AppUtility.AboveBannerAdvertiesVisible = true;
        for (Activity screen : new Activity[] {home(), open(SearchActivity.class),
                open(ForgotPasswordActivity.class), open(ForgotChangePassword.class)}) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.adView1).getVisibility());
            assertFalse(shows(screen, "ShowAdvertisement"));
        }
        assertEquals(View.VISIBLE, open(MaterialDesignLoginActivity.class).findViewById(R.id.adView).getVisibility());
    }
}
