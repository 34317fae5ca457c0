// Stands in for the support library's AppCompatActivity: a small replacement written for this
// project that hands the support toolbar calls to the framework Activity's own action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
