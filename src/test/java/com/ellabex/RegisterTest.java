package com.ellabex;

import static org.junit.Assert.assertTrue;

import com.ellabex.TabStructure.TabHomeActivity;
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
        waitFor(() -> dialog() != null && shows(dialog(), "Enter OPT"));
        type(dialog(), R.id.edtEnterOTP, service.lastOtp("kiran@example.com"));
        dialog().findViewById(R.id.Okbtn_dialog).performClick();
        waitFor(() -> shows(dialog(), "Congratulation!!"));
        dialog().findViewById(R.id.Okbtn_dialog).performClick();
        opened(TabHomeActivity.class);
        assertTrue(signUp.isFinishing());
        assertTrue(AppUtility.KEY_STUDENTNAME.equals("Kiran Das"));
    }

    @Test
    public void emptyFieldsAndATakenUserNameAreRefused() throws Exception {
        SignUpForGuest signUp = open(SignUpForGuest.class);
        signUp.findViewById(R.id.btnRegister).performClick();
        assertTrue(shows(signUp, "Please Enter Name."));
        type(signUp, R.id.edtName, "Asha Rao");
        signUp.findViewById(R.id.btnRegister).performClick();
        assertTrue(shows(signUp, "Please Enter Mobile Number Or Email."));
        type(signUp, R.id.edtUserName, "student@example.com");
        signUp.findViewById(R.id.btnRegister).performClick();
        assertTrue(shows(signUp, "Please Enter Password."));
        type(signUp, R.id.edtPassword, "secret1");
        signUp.findViewById(R.id.btnRegister).performClick();
        waitFor(() -> shows(signUp, "User Already Exists"));
        assertTrue(dialog() == null);
    }
}
