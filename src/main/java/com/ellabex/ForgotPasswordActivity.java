/*
 * Runs the forgot-password screen: the user types an e-mail or mobile number, the trimmed value is
 * wrapped as a one-element JSON array and sent through DataAccess, and the reply comes back
 * through the ResponseListener callbacks. The fields EmailOrMobile and SearchJSONString carry the
 * typed value from the click handler through JSON building to the network call and the response
 * handler. A result code of "1" stores the returned student code in AppUtility and opens an OTP
 * dialog. Other results are shown inline or in a Snackbar, and network failures offer a Retry that
 * repeats the whole search.
 */
package com.ellabex;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellabex.beans.AdvertiesClass;
import com.ellabex.beans.Bounce_Button_Class;
import com.ellabex.beans.InterstitialAdvertiesClass;
import com.ellabex.beans.OTP;
import com.ellabex.dataaccess.DataAccess;
import com.ellabex.util.AppUtility;
import com.ellabex.util.ResponseListener;

import java.util.List;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener
{

    /**
     * Set on each search from the trimmed text field. It is read again when building the JSON and
     * when opening the OTP dialog, so all three steps use the same value.
     */
    String EmailOrMobile;
    /**
     * Built by CreateJsonForSearch and read right after by NetworkCallForSeach, so those two calls
     * must run in that order.
     */
    String SearchJSONString;

    TextView txtEmailMobile, txtError;
    Button btnSearch, btnCancel;

    /**
     * Holds the most recent parsed reply. Only the first element is read.
     */
    List<OTP> otps;
    View parentLayout;

    //region Override Method
    //region OnCreate
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        try
        {
            // Taken first so every catch block below has a view to anchor its PrintCatchException
            // message.
            parentLayout = findViewById(android.R.id.content);
            txtEmailMobile = (TextView)findViewById(R.id.txtEmailMobile);
            txtError = (TextView)findViewById(R.id.txtError);
            btnSearch = (Button)findViewById(R.id.btnSearch);
            btnCancel = (Button)findViewById(R.id.btnCancel);

            // Both buttons share this activity's onClick, which branches on the view id.
            btnSearch.setOnClickListener(this);
            btnCancel.setOnClickListener(this);

            //******** Show Advertisement *********************
            ShowAdvertisement();

            //******** Toolbar Code *********************
            Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
            // The action bar must be set from the toolbar before getSupportActionBar() is used, or
            // the calls below would get null.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Forgot Password");
            toolbar.setLogo(R.mipmap.ic_launcher_logo_c);
            setSupportActionBar(toolbar);
        }
        catch (Exception ex)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout, "ForgotPasswordActivity", "onCreate", ex);
            pc.showCatchException();
        }
    }
    //endregion

    //region Toolbar Click
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == android.R.id.home)
        {
            // The toolbar's up arrow behaves like the back button. The call still falls through to
            // super, whose return value is passed back.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion
    //endregion

    //region Click Event
    @Override
    public void onClick(View view)
    {
        try
        {
            switch (view.getId())
            {
                case R.id.btnCancel:
                    Bounce_Button_Class cancelBounceButtonClass = new Bounce_Button_Class(ForgotPasswordActivity.this, btnCancel);
                    cancelBounceButtonClass.BounceMethod();

                    // Cancel only clears the input. It does not touch txtError or any request
                    // already sent.
                    txtEmailMobile.setText("");
                    break;

                case R.id.btnSearch:
                    Bounce_Button_Class bounce_button_class = new Bounce_Button_Class(ForgotPasswordActivity.this, btnSearch);
                    bounce_button_class.BounceMethod();

                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the clicked button's window token so the Snackbar
                    // and error text are not covered.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    SearchEmailOrMobile();
                    break;
            }
        }
        catch (Exception ex)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout, "ForgotPasswordActivity", "onClick", ex);
            pc.showCatchException();
        }
    }
    //endregion

    //region Simple method
    //region Search Email or Mobile
    private void SearchEmailOrMobile()
    {
        try
        {
            EmailOrMobile = txtEmailMobile.getText().toString().trim();

            // Whitespace-only input trims to "", so nothing is sent and no message is shown.
            if (!EmailOrMobile.equals(""))
            {
                NetworkCallForSeach();
            }
        }
        catch (Exception ex)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout, "ForgotPasswordActivity", "SearchEmailOrMobile", ex);
            pc.showCatchException();
        }
    }
    //endregion

    //region Network Call For Seach
    private void NetworkCallForSeach()
    {
        try
        {
            // Clears an error left from an earlier "User Not Found" reply before the new request
            // is sent.
            txtError.setVisibility(View.GONE);
            CreateJsonForSearch();
            // The activity is passed in as the listener, so the reply arrives in
            // onResponseWithRequestCode or noResponse.
            DataAccess dataAccess = new DataAccess(this, this);
            dataAccess.getSearchEmailOrMobile(SearchJSONString, AppUtility.FORGOT_PASSWORD);
        }
        catch (Exception ex)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout, "ForgotPasswordActivity", "NetworkCallForSeach", ex);
            pc.showCatchException();
        }
    }
    //endregion

    //region Create Json fo Search
    private void CreateJsonForSearch()
    {
        try
        {
            Gson gson = new Gson();

            OTP otp = new OTP();
            otp.setUserName(EmailOrMobile);
            otp.setPackageName(AppUtility.PackageName);
            String SearchJSON = gson.toJson(otp);

            SearchJSONString = "["+SearchJSON+"]";
        }
        catch (Exception ex)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout, "ForgotPasswordActivity", "CreateJsonForSearch", ex);
            pc.showCatchException();
        }
    }
    //endregion
    //endregion

    //region Interface Method
    //region OnResponse
    @Override
    public void onResponse(Object data) {
    }
    //endregion

    //region OnResponse with requst code
    @Override
    public void onResponseWithRequestCode(Object data, int request_code)
    {
        // Only request code 190 is handled. Replies with any other code are ignored.
        switch (request_code)
        {
            case 190:
                try
                {
                    // The cast is unchecked, so a list holding something other than OTP fails only
                    // when an element is read. That happens inside the inner try, and the
                    // exception text is shown in a Snackbar.
                    otps = (List<OTP>) data;
                    try
                    {
                     // An empty list throws on get(0), and that is also reported by the inner
                     // catch as a Snackbar.
                     if(otps.get(0).getResultCode().equals("1"))
                     {
                         // Stored in a shared static field before the dialog opens, so code that
                         // reads AppUtility.KEY_STUDENTCODE later sees this user's code.
                         AppUtility.KEY_STUDENTCODE = otps.get(0).getStudentCode();

                         OTPClass otpClass = new OTPClass(ForgotPasswordActivity.this,
                                 EmailOrMobile,
                                 "11223344556677889900",
                                 "ForgotPassword",
                                 parentLayout);

                         // The server's success text is shown in a Snackbar after the dialog is
                         // started.
                         otpClass.dialogForOTP();

                         txtError.setVisibility(View.GONE);
                         Snackbar.make(parentLayout, otps.get(0).getResult().toString(), Snackbar.LENGTH_LONG).show();
                     }
                     else if(otps.get(0).getResultCode().equals("0"))
                     {
                         // Exact, case-sensitive match. Only this text clears the input and shows
                         // the inline error, and any other failure text goes to a Snackbar.
                         if(otps.get(0).getResult().equals("User Not Found"))
                         {
                             txtEmailMobile.setText("");
                             txtError.setVisibility(View.VISIBLE);
                         }
                         else
                         {
                             txtError.setVisibility(View.GONE);
                             Snackbar.make(parentLayout, otps.get(0).getResult().toString(), Snackbar.LENGTH_LONG).show();
                         }
                     }
                        else
                     {
                         // Any result code other than "1" or "0" is treated as a message to show.
                         txtError.setVisibility(View.GONE);
                         Snackbar.make(parentLayout, otps.get(0).getResult().toString(), Snackbar.LENGTH_LONG).show();
                     }

                    }
                    catch (Exception ex)
                    {
                        Snackbar.make(parentLayout, ""+ex, Snackbar.LENGTH_LONG).show();
                    }
                }
                catch (Exception ex)
                {
                }
                break;
        }

    }
    //endregion

    //region No response
    @Override
    public void noResponse(String error)
    {
        try
        {
            // VollyResponse turns the raw error string into the text shown to the user.
            VollyResponse vollyResponse = new VollyResponse(error);
            String Message = vollyResponse.ShowResponse();

            Snackbar.make(parentLayout, Message, Snackbar.LENGTH_LONG)
                    .setAction("Retry", new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // Retry reruns the full search, so it re-reads the text field and
                            // rebuilds the JSON. If the field is now empty, nothing is sent.
                            SearchEmailOrMobile();
                        }

                    }).show();
        }
        catch (Exception ex)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout, "ForgotPasswordActivity", "noResponse", ex);
            pc.showCatchException();
        }
    }
    //endregion
    //endregion

    //region Show Advertisement
    private void ShowAdvertisement()
    {
        try
        {
            //******** Show Advertisement *********************
            if(AppUtility.InterstitialAdvertiesVisible)
            {
                InterstitialAdvertiesClass interstitialAdvertiesClass = new InterstitialAdvertiesClass(this);
                interstitialAdvertiesClass.showInterstitialAdver();
            }

            if(AppUtility.BottomBannerAdvertiesVisible)
            {
                // The two banners differ only in the layout view they fill, adView or adView1.
                AdvertiesClass advertiesClass = new AdvertiesClass(this,this,R.id.adView);
                advertiesClass.ShowAdver();
            }

            if(AppUtility.AboveBannerAdvertiesVisible)
            {
                AdvertiesClass aboveBannerAdvertiesClass = new AdvertiesClass(this,this, R.id.adView1);
                aboveBannerAdvertiesClass.ShowAdver();
            }
        }
        catch (Exception ex)
        {
            // Ad errors are caught here, so onCreate still goes on to set up the toolbar.
            PrintCatchException pc = new PrintCatchException(parentLayout, "ForgotPasswordActivity", "ShowAdvertisement", ex);
            pc.showCatchException();
        }
    }
    //endregion
}
