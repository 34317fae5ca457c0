/*
 * Drives the OTP dialog for an unverified account. An empty code sets a field error, and a wrong
 * code shows a red error and reveals the resend button. Resending turns the message green and
 * hides resend, and cancel closes the dialog and leaves sign-in enabled.
 */
package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

public class OtpDialogTest extends AppTestBase {

    @Test
    public void emptyWrongAndResentOtps() throws Exception {
        MaterialDesignLoginActivity login = login("9000000002", "secret2");
        waitFor(() -> dialog() != null && dialog().isShowing());
        Dialog otp = dialog();
        View resend = otp.findViewById(R.id.Resendbtn_dialog);
        TextView error = otp.findViewById(R.id.text_error);
        assertEquals(View.GONE, resend.getVisibility());

        otp.findViewById(R.id.Okbtn_dialog).performClick();
        assertEquals("Enter OTP", ((EditText) otp.findViewById(R.id.edtEnterOTP)).getError().toString());

        // The service keeps the last code it sent, which lets the test build a wrong one.
        String first = service.lastOtp("9000000002");
        // Picks a code certain to differ from the one sent: 000000, unless that was sent, then
        // 111111.
        type(otp, R.id.edtEnterOTP, first.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.Okbtn_dialog).performClick();
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(0xFFFF0000, error.getCurrentTextColor());
        assertEquals(View.VISIBLE, resend.getVisibility());

        resend.performClick();
        waitFor(() -> error.getCurrentTextColor() == 0xFF00FF00);
        assertEquals(View.GONE, resend.getVisibility());

        otp.findViewById(R.id.Canclebtn_dialog).performClick();
        assertFalse(otp.isShowing());
        assertTrue(login.findViewById(R.id.btnmdsignin).isEnabled());
    }
}
