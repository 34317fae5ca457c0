/*
 * Registers a guest from the login screen's link, through the OTP dialog, to home. It then checks
 * that each empty field and an already taken user name are refused before any dialog opens.
 */
package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellabex.util.AppUtility;

import org.junit.Test;

public class RegisterTest extends AppTestBase {

    @Test
    public void newUserRegistersVerifiesAndReachesHome() throws Exception {
        MaterialDesignLoginActivity login = open(MaterialDesignLoginActivity.class);
        login.findViewById(R.id.txtGuestLogin).performClick();
        SignUpForGuest signUp = opened(SignUpForGuest.class);
        type(signUp, R.id.edtName, "Kiran Das");
        type(signUp, R.id.edtUserName, "kiran@example.com");
        type(signUp, R.id.edtPassword, "secret9");
        signUp.findViewById(R.id.btnRegister).performClick();
        // Registration leads to the same OTP dialog as an unverified login.
        verifyOtp("kiran@example.com");
        assertTrue(signUp.isFinishing());
        // The entered name ends up in AppUtility's static student name, and the password is not
        // saved.
        assertEquals("Kiran Das", AppUtility.KEY_STUDENTNAME);
        assertNull(signUp.getSharedPreferences("MyPrefsFile", 0).getString("Password", null));
    }

    @Test
    public void emptyFieldsAndATakenUserNameAreRefused() throws Exception {
        SignUpForGuest signUp = open(SignUpForGuest.class);
        signUp.findViewById(R.id.btnRegister).performClick();
        assertTrue(shows(signUp, "Please Enter Name."));
        type(signUp, R.id.edtName, "Asha Rao");
        signUp.findViewById(R.id.btnRegister).performClick();
        assertTrue(shows(signUp, "Please Enter Mobile Number Or Email."));
        // An existing account's user name passes the screen's own checks and is refused only once
        // the service answers.
        type(signUp, R.id.edtUserName, "student@example.com");
        signUp.findViewById(R.id.btnRegister).performClick();
        assertTrue(shows(signUp, "Please Enter Password."));
        type(signUp, R.id.edtPassword, "secret1");
        signUp.findViewById(R.id.btnRegister).performClick();
        waitFor(() -> shows(signUp, "User Already Exists"));
        // No OTP dialog opens for a refused registration.
        assertNull(dialog());
    }
}
