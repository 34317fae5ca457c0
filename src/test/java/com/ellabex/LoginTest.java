/*
 * Covers the login screen from launch: its input checks, the service round trip that fetches the
 * menu and opens home, and the menu answer handler called directly. It also covers a wrong
 * password, an unverified account going through the OTP dialog, the clear button and eye icon, the
 * exit confirmation, and the retry after the service cannot be reached. Several tests drive the
 * screen through the base helpers login, opened and waitFor, which rely on the service started in
 * setup.
 */
package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.ellabex.TabStructure.TabHomeActivity;
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.util.AppUtility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import server.ServiceStandIn;

public class LoginTest extends AppTestBase {

    @Test
    public void launcherOpensLoginAndEmptyFieldsAreAskedFor() throws Exception {
        // Reads the launch intent from the manifest, so the test checks which activity the app
        // really starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ellabex");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MaterialDesignLoginActivity.class, launcher);
        Activity login = Robolectric.buildActivity(launcher, launch).setup().get();
        // With both fields empty the combined message shows; each later step leaves just one field
        // empty to reach its own message.
        login.findViewById(R.id.btnmdsignin).performClick();
        assertTrue(shows(login, "Enter User Name And Password"));
        type(login, R.id.txtmdusername, "student@example.com");
        login.findViewById(R.id.btnmdsignin).performClick();
        assertTrue(shows(login, "Enter Password"));
        // Clearing the user name while a password is set gives the user name message.
        type(login, R.id.txtmdusername, "");
        type(login, R.id.txtmdpassword, "secret1");
        login.findViewById(R.id.btnmdsignin).performClick();
        assertTrue(shows(login, "Enter Username"));
    }

    @Test
    public void goodCredentialsFetchTheMenuAndOpenHome() throws Exception {
        MaterialDesignLoginActivity login = login("student@example.com", "secret1");
        opened(TabHomeActivity.class);
        assertTrue(login.isFinishing());
        // The service's menu answer for this account fills fourteen rows.
        assertEquals(14, AppUtility.MenuSubMenuResponse.size());
        SharedPreferences saved = login.getSharedPreferences(MaterialDesignLoginActivity.PREFS_NAME, 0);
        // The saved user name is the account's mobile number, not the e-mail address typed in, and
        // no password is written.
        assertEquals("9000000001", saved.getString("Username", null));
        assertNull(saved.getString("Password", null));
        assertEquals("S1001", saved.getString("StudentCode", null));
    }

    @Test
    public void aMenuAnswerOtherThanOneShowsItsResultAndAnEmptyOneDoesNothing() throws Exception {
        MaterialDesignLoginActivity login = open(MaterialDesignLoginActivity.class);
        // Calls the handler directly with request code 280; an empty list starts no activity.
        login.onResponseWithRequestCode(new ArrayList<MenuSubMenu>(), 280);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        MenuSubMenu row = new MenuSubMenu();
        // A row whose result code is not "1" shows its result text, yet home is still started
        // afterwards.
        row.setResultCode("0");
        row.setResult("No Menu Found");
        login.onResponseWithRequestCode(Arrays.asList(row), 280);
        assertTrue(shows(login, "No Menu Found"));
        assertEquals(TabHomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServiceMessage() throws Exception {
        MaterialDesignLoginActivity login = login("student@example.com", "wrong");
        waitFor(() -> shows(login, "Invalid User Name Or Password"));
        // The sign-in button is enabled after the failed attempt.
        assertTrue(login.findViewById(R.id.btnmdsignin).isEnabled());
    }

    @Test
    public void unverifiedAccountIsVerifiedThroughTheOtpDialog() throws Exception {
        // This account is not yet verified, so login leads to the OTP dialog instead of going
        // straight home.
        login("9000000002", "secret2");
        verifyOtp("9000000002");
        // After verification, the second-level groups hold five entries.
        assertEquals(5, AppUtility.Level2Group.size());
    }

    @Test
    public void clearEmptiesTheFieldsAndTheEyeMasksThePassword() {
        MaterialDesignLoginActivity login = open(MaterialDesignLoginActivity.class);
        type(login, R.id.txtmdusername, "student@example.com");
        type(login, R.id.txtmdpassword, "secret1");
        EditText password = login.findViewById(R.id.txtmdpassword);
        // The first touch masks the password and the second shows it again, so the eye toggles.
        touchEye(password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        touchEye(password);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.btnmdclear).performClick();
        assertEquals("", ((EditText) login.findViewById(R.id.txtmdusername)).getText().toString());
        assertEquals("", password.getText().toString());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        MaterialDesignLoginActivity login = open(MaterialDesignLoginActivity.class);
        // Back opens a confirmation dialog instead of closing the screen.
        login.onBackPressed();
        Dialog exit = dialog();
        assertTrue(shows(exit, "Are you sure? You want to exit?"));
        exit.findViewById(R.id.Canclebtn_dialog).performClick();
        assertFalse(exit.isShowing());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        dialog().findViewById(R.id.Okbtn_dialog).performClick();
        // Confirming sends the user to the device's home screen and finishes the login screen.
        assertTrue(shadowOf(login).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(login.isFinishing());
    }

    @Test
    public void unreachableServiceOffersRetry() throws Exception {
        // Stopping the service before sign-in makes the request fail.
        service.stop();
        MaterialDesignLoginActivity login = login("student@example.com", "secret1");
        waitFor(() -> shows(login, "No Internet Connection"));
        // The service is restarted on the same proxy port so the retry can succeed; assigning the
        // field lets teardown stop the new instance.
        service = ServiceStandIn.start(Integer.getInteger("http.proxyPort"));
        find(login.getWindow().getDecorView(), "Retry").performClick();
        opened(TabHomeActivity.class);
    }
}
