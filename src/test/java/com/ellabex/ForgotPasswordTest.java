/*
 * Follows the forgot-password screen for an unknown user, who gets the inline error and an emptied
 * field, and for a known one, who passes the OTP dialog and reaches the change-password screen
 * with the user name carried over.
 */
package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;

public class ForgotPasswordTest extends AppTestBase {

    @Test
    public void unknownUserShowsTheInlineError() throws Exception {
        MaterialDesignLoginActivity login = open(MaterialDesignLoginActivity.class);
        // Starting from the login link also checks that this link starts the forgot-password
        // screen.
        login.findViewById(R.id.txtForgotPassword).performClick();
        ForgotPasswordActivity forgot = opened(ForgotPasswordActivity.class);
        type(forgot, R.id.txtEmailMobile, "nobody@example.com");
        forgot.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> forgot.findViewById(R.id.txtError).getVisibility() == View.VISIBLE);
        assertEquals("", ((EditText) forgot.findViewById(R.id.txtEmailMobile)).getText().toString());
    }

    @Test
    public void knownUserIsVerifiedAndAskedForANewPassword() throws Exception {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);
        type(forgot, R.id.txtEmailMobile, "student@example.com");
        forgot.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> dialog() != null && shows(dialog(), "Enter OPT"));
        // The service keeps the last code it sent to each user, so the test can type the right
        // one.
        type(dialog(), R.id.edtEnterOTP, service.lastOtp("student@example.com"));
        dialog().findViewById(R.id.Okbtn_dialog).performClick();
        ForgotChangePassword change = opened(ForgotChangePassword.class);
        assertEquals("student@example.com", change.Username);
        // The search screen finishes once it hands over to the change-password screen.
        assertTrue(forgot.isFinishing());
    }
}
