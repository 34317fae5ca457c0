package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void launcherOpensLoginAndEmptyFieldsAreAskedFor() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ellabex");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MaterialDesignLoginActivity.class, launcher);
        Activity login = Robolectric.buildActivity(launcher, launch).setup().get();
        login.findViewById(R.id.btnmdsignin).performClick();
        assertTrue(Screens.shows(login, "Enter User Name And Password"));
    }
}
