package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellabex.TabStructure.SeggrigateGroupWiseCode;
import com.ellabex.TabStructure.TabHomeActivity;
import com.ellabex.util.AppUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ServiceStandIn;

/** Runs the app's screens in Robolectric against a fresh service stand-in for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    ServiceStandIn service;

    @Before
    public void startService() throws Exception {
        // The port comes from the http.proxyPort system property; Integer.getInteger gives null
        // when it is unset.
        service = ServiceStandIn.start(Integer.getInteger("http.proxyPort"));
        // The app keeps its state in statics, which outlive a test.
        SeggrigateGroupWiseCode.resetData();
        // These are the values every test starts from, so ads are off unless a test turns them on.
        AppUtility.isFirstOpen = true;
        AppUtility.OnlineOffline = "1";
        AppUtility.InterstitialAdvertiesVisible = false;
        AppUtility.BottomBannerAdvertiesVisible = false;
        AppUtility.AboveBannerAdvertiesVisible = false;
        // Ends in a slash so a file name can be appended directly, e.g.
        // <root>/<App_Name>/caching.pdf.
        AppUtility.StorePDFPath = Environment.getExternalStorageDirectory() + "/" + AppUtility.App_Name + "/";
    }

    @After
    public void stopService() {
        service.stop();
    }

    /**
     * Lets the main thread run, and its clock move on by 20 ms a step, until the condition holds;
     * answers arrive from other threads.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 steps of 20 ms, about 10 s of both clock and wall time, before the assertion
        // below fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives threads off the main looper time to deliver; idling the clock
            // alone would not.
            Thread.sleep(20);
        }
        // Checked again so a timeout fails here, not later in a lookup on a missing view or
        // intent.
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the activity that the app asked for, as the system would, after checking its class. */
    static <T extends Activity> T opened(Class<T> type) throws InterruptedException {
        // peek leaves the intent queued and get below removes it, so each call uses up one started
        // activity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A start of the wrong class fails here instead of building the wrong screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Touches the eye icon at the right end of a password field. */
    static void touchEye(EditText field) {
        // Gives the field a 300 x 50 size; a view that was never laid out has no width for a point
        // to land at its right end.
        field.layout(0, 0, 300, 50);
        // ACTION_UP at x = 299, the last pixel of the 300 px width, and y = 25, half the height.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 299, 25, 0));
    }

    static MaterialDesignLoginActivity login(String userName, String password) {
        MaterialDesignLoginActivity login = open(MaterialDesignLoginActivity.class);
        type(login, R.id.txtmdusername, userName);
        type(login, R.id.txtmdpassword, password);
        login.findViewById(R.id.btnmdsignin).performClick();
        return login;
    }

    static TabHomeActivity home() throws InterruptedException {
        login("student@example.com", "secret1");
        return opened(TabHomeActivity.class);
    }

    /** Enters the user's last OTP in the shown OTP dialog, then confirms, which leads home. */
    TabHomeActivity verifyOtp(String userName) throws InterruptedException {
        // dialog() is null until some dialog has shown. "OPT" is spelled as the dialog shows it.
        waitFor(() -> dialog() != null && shows(dialog(), "Enter OPT"));
        type(dialog(), R.id.edtEnterOTP, service.lastOtp(userName));
        dialog().findViewById(R.id.Okbtn_dialog).performClick();
        // The same OK button now confirms the success message, so it is clicked a second time.
        waitFor(() -> shows(dialog(), "Congratulation!!"));
        dialog().findViewById(R.id.Okbtn_dialog).performClick();
        return opened(TabHomeActivity.class);
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(Dialog dialog, String text) {
        return shows(dialog.getWindow().getDecorView(), text);
    }

    /** True when a shown view under the given one has a text holding the given text. */
    static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    static TextView find(View view, String text) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Substring match; the first view in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        // For a view that is not a ViewGroup the loop runs zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
