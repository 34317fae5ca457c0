/*
 * Drives the screen that sets a new password after a forgotten one. Each empty, mismatched or too
 * short entry brings its own message, and the eye icons and the cancel button act on the two
 * fields. A valid pair is saved through the service, confirmed in a dialog and followed by the
 * home screen. Both tests open the screen through openFor and submit through change.
 */
package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.ellabex.TabStructure.TabHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ChangePasswordTest extends AppTestBase {

    /**
     * Builds the screen directly with the "UserName" extra, skipping the forgot-password search
     * and its OTP step.
     */
    ForgotChangePassword openFor(String userName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotChangePassword.class).putExtra("UserName", userName);
        return Robolectric.buildActivity(ForgotChangePassword.class, intent).setup().get();
    }

    /**
     * Each call replaces the text of both fields, so one screen serves all the checks without
     * being cleared between steps.
     */
    void change(ForgotChangePassword change, String newPassword, String confirmPassword) {
        type(change, R.id.edtNewPassword, newPassword);
        type(change, R.id.edtConfirmPassword, confirmPassword);
        change.findViewById(R.id.btnChangePassword).performClick();
    }

    @Test
    public void badEntriesAreRefusedAndCancelClears() {
        ForgotChangePassword change = openFor("student@example.com");
        change(change, "", "");
        assertTrue(shows(change, "Please Enter Password."));
        change(change, "newpass1", "");
        assertTrue(shows(change, "Please Enter Confirm Password."));
        change(change, "newpass1", "newpass2");
        assertTrue(shows(change, "New Password and Confirm Password are not same"));
        // Five characters with a matching confirmation get past the earlier checks and reach the
        // length rule, which asks for at least six.
        change(change, "abc12", "abc12");
        assertTrue(shows(change, "Should enter minimum 6 digit password."));
        // After one touch on either eye icon, that field is masked.
        touchEye(change.findViewById(R.id.edtNewPassword));
        assertTrue(((EditText) change.findViewById(R.id.edtNewPassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
        touchEye(change.findViewById(R.id.edtConfirmPassword));
        assertTrue(((EditText) change.findViewById(R.id.edtConfirmPassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
        change.findViewById(R.id.btnCancel).performClick();
        assertEquals("", ((EditText) change.findViewById(R.id.edtNewPassword)).getText().toString());
        assertEquals("", ((EditText) change.findViewById(R.id.edtConfirmPassword)).getText().toString());
    }

    @Test
    public void newPasswordLogsInAndOpensHome() throws Exception {
        ForgotChangePassword change = openFor("student@example.com");
        change(change, "newpass1", "newpass1");
        waitFor(() -> dialog() != null && shows(dialog(), "Password Change And Save Sucessfully"));
        dialog().findViewById(R.id.Okbtn_dialog).performClick();
        opened(TabHomeActivity.class);
        // Success shows only as the message and the home screen; the password is not kept in the
        // preferences file.
        assertNull(change.getSharedPreferences("MyPrefsFile", 0).getString("Password", null));
    }
}
