/*
 * Lets a user set a new password on a screen titled Forgot Password. Two password fields are
 * checked locally, then the new password is posted as a one-element JSON array through DataAccess.
 * DataAccess reports back through the ResponseListener callbacks with a request code.
 * onResponseWithRequestCode branches on that code: code 100 may store account details and ask for
 * the menu list, may open an OTP dialog, or only shows a message; code 200 shows a confirmation
 * dialog whose OK button posts a login; code 280 saves the menu list and moves to TabHomeActivity.
 * State passes through instance fields, AppUtility statics and the "MyPrefsFile" preferences, so
 * NewPassword must be set by validation before a response handler reads it.
 */
package com.ellabex;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellabex.TabStructure.SeggrigateGroupWiseCode;
import com.ellabex.TabStructure.TabHomeActivity;
import com.ellabex.beans.AdvertiesClass;
import com.ellabex.beans.Bounce_Button_Class;
import com.ellabex.beans.InterstitialAdvertiesClass;
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.beans.User;
import com.ellabex.dataaccess.DataAccess;
import com.ellabex.util.AppUtility;
import com.ellabex.util.ResponseListener;

import java.util.List;

/**
 * Acts as its own button click listener and as the ResponseListener given to each DataAccess it
 * creates, so every network result comes back to onResponseWithRequestCode or noResponse on this
 * instance.
 */
public class ForgotChangePassword extends AppCompatActivity implements View.OnClickListener, ResponseListener {
    View parentLayout;
    EditText edtNewPassword, edtConfirmPassword;
    String NewPassword, ConfirmPassword;
    Button btnCancel, btnChangePassword;
    SharedPreferences sharedPreferences;
    String ChangePasswordArrayString;
    private List<User> changePasswordResponse = null;
    int count = 0;
    /**
     * Eye-icon toggles for the two fields, each 0 or 1 and flipped on each tap of the right
     * drawable. Both start at 0, so the first tap on a field switches it to masked text.
     */
    int hide1 = 0, hide2 = 0;
    /**
     * Read from the "UserName" intent extra. It stays null when the activity starts without
     * extras, and is sent as-is in both the change-password and login payloads.
     */
    String Username;
    Bundle bundle;
    String LoginJSONArrayString;
    List<User> dataResponse;
    List<MenuSubMenu> menuSubMenusRespose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_change_password);
        try {
            parentLayout = findViewById(android.R.id.content);
            // The same preferences file is written again in case 280 and in openNextActivity.
            sharedPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            edtNewPassword = (EditText) findViewById(R.id.edtNewPassword);
            edtConfirmPassword = (EditText) findViewById(R.id.edtConfirmPassword);
            btnChangePassword = (Button) findViewById(R.id.btnChangePassword);
            btnChangePassword.setOnClickListener(this);
            btnCancel = (Button) findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(this);

            bundle = getIntent().getExtras();
            if (bundle != null) {
                Username = bundle.getString("UserName");
            }

            // Treats an ACTION_UP whose raw X lies within the right drawable's width of the
            // field's right edge as a tap on the eye icon. For example, with getRight() at 600 and
            // a 48-pixel-wide drawable, a release at X 552 or beyond toggles. Index 2 of
            // getCompoundDrawables() is the right-hand drawable.
            edtNewPassword.setOnTouchListener(new View.OnTouchListener() {
                private static final int DRAWABLE_RIGHT = 2;

                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getRawX() >= edtNewPassword.getRight() - edtNewPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()) {
                            // your action for drawable click event

                            if (hide1 == 0) {
                                // hide1 at 0 means the text is visible, so it is masked and the
                                // icon becomes eye_off. Otherwise plain text and the eye icon are
                                // restored.
                                edtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                hide1 = 1;
                                edtNewPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_off, 0);
                            } else {
                                edtNewPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye, 0);
                                edtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                hide1 = 0;
                            }
                        }
                    }

                    // Returning false leaves the event unconsumed, so the EditText still handles
                    // the touch itself, such as placing the cursor.
                    return false;
                }

            });


            // Same toggle for the confirm field, tracked by hide2 independently of hide1.
            edtConfirmPassword.setOnTouchListener(new View.OnTouchListener() {
                private static final int DRAWABLE_RIGHT = 2;

                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getRawX() >= edtConfirmPassword.getRight() - edtConfirmPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()) {
                            // your action for drawable click event

                            if (hide2 == 0) {
                                edtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                hide2 = 1;
                                edtConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_off, 0);
                            } else {
                                edtConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye, 0);
                                edtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                hide2 = 0;
                            }
                        }
                    }

                    return false;
                }

            });

            // Runs before the toolbar is set up. Failures inside it are caught by
            // ShowAdvertisement itself, so the toolbar setup still runs.
            ShowAdvertisement();  //Show the advertisements that are enabled

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // getSupportActionBar() is non-null here because the toolbar was just installed. The
            // up arrow it enables is routed to onBackPressed in onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(" Forgot Password");
            toolbar.setLogo(R.mipmap.ic_launcher_logo_c);
            setSupportActionBar(toolbar);


        } catch (Exception ex) {
            PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "noCreate", ex);
            exception.showCatchException();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
        }
        // super is still called after onBackPressed, and its result is returned for every item,
        // including home.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        try {
            Bounce_Button_Class bounce_button_class;
            switch (view.getId()) {
                case R.id.btnChangePassword:
                    // The bounce animation starts before validation, so it plays whether or not
                    // the input passes.
                    bounce_button_class = new Bounce_Button_Class(ForgotChangePassword.this, btnChangePassword);
                    bounce_button_class.BounceMethod();
                    CheckValidation();
                    break;

                case R.id.btnCancel:
                    bounce_button_class = new Bounce_Button_Class(ForgotChangePassword.this, btnCancel);
                    bounce_button_class.BounceMethod();
                    // Cancel only empties both fields. It stays on this screen and leaves the eye
                    // toggles and their masking as they were.
                    edtNewPassword.setText("");
                    edtConfirmPassword.setText("");
                    break;


            }
        } catch (Exception ex) {
            PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "onClick", ex);
            exception.showCatchException();
        }
    }


    private void CheckValidation() {
        try {
            // Values are trimmed, so " abc123 " becomes "abc123". The trimmed value is both
            // checked and sent.
            NewPassword = edtNewPassword.getText().toString().trim();
            ConfirmPassword = edtConfirmPassword.getText().toString().trim();
            CheckAllFiled();
        } catch (Exception ex) {
            PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "CheckValidation", ex);
            exception.showCatchException();
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: empty new password, empty
     * confirm, mismatch, then length. For example, "abc12" in both fields passes the first three
     * and fails the length test with 5 characters.
     */
    private void CheckAllFiled() {
        String Errormsz;
        int dur = Snackbar.LENGTH_LONG;
        try {
            if (NewPassword.equals("")) {
                Errormsz = "Please Enter Password.";
                Snackbar.make(parentLayout, "" + Errormsz, dur).show();
                return;
            }
            if (ConfirmPassword.equals("")) {
                Errormsz = "Please Enter Confirm Password.";
                Snackbar.make(parentLayout, "" + Errormsz, dur).show();
                return;
            }

            if (!NewPassword.equals(ConfirmPassword)) {
                Errormsz = "New Password and Confirm Password are not same";
                Snackbar.make(parentLayout, "" + Errormsz, dur).show();
                return;
            }
            // length() counts characters of any kind, so "abcdef" passes as well as "123456".
            if (NewPassword.length() < 6) {
                Errormsz = "Should enter minimum 6 digit password.";
                Snackbar.make(parentLayout, "" + Errormsz, dur).show();
                return;
            }
            // Kept in a static before the request so CreateJSONForChangePassword can read it back.
            // NewPassword itself stays in the field for the response handlers to copy into
            // KEY_PASSWORD.
            AppUtility.KEY_NEW_PASSWORD = NewPassword;
            NetWorkCallForChangePassword();

        } catch (Exception ex) {
            PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "CheckAllFiled", ex);
            exception.showCatchException();
        }
    }

    /**
     * CreateJSONForChangePassword catches its own exceptions. If it fails,
     * ChangePasswordArrayString keeps its earlier value, null on first use, and that value is what
     * gets posted.
     */
    private void NetWorkCallForChangePassword() {
        try {
            CreateJSONForChangePassword();
            DataAccess dataAccess = new DataAccess(ForgotChangePassword.this, ForgotChangePassword.this);
            dataAccess.getChnagePassworTeacher(ChangePasswordArrayString, "http://app-host.example//Services/Service.svc/PostChangePassword");
        } catch (Exception ex) {
            PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "NetWorkCallForChangePassword", ex);
            exception.showCatchException();
        }
    }

    /**
     * The teacher flag is "1" only when AppUtility.IsTeacher equals "T" and "0" for any other
     * value. Gson serializes the User, and the brackets turn it into a one-element JSON array.
     */
    private void CreateJSONForChangePassword() {
        try {
            String teacherPassword = "0";
            if (AppUtility.IsTeacher.equals("T")) {
                teacherPassword = "1";
            }
            Gson gson1 = new Gson();
            User user1 = new User();
            user1.setIsTeacher(teacherPassword);
            user1.setNewPassword(AppUtility.KEY_NEW_PASSWORD);
            user1.setPackageName(AppUtility.PackageName);
            user1.setUsername(Username);
            String ClassResponseString = gson1.toJson(user1);
            ChangePasswordArrayString = "[" + ClassResponseString + "]";
        } catch (Exception ex) {
            PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "CreateJSONForChangePassword", ex);
            exception.showCatchException();
        }
    }


    /**
     * Only results that carry a request code are handled. Plain responses are ignored.
     */
    @Override
    public void onResponse(Object response) {

    }

    /**
     * Dispatches on the request code DataAccess attaches. Codes other than 100, 200 and 280 do
     * nothing.
     */
    @Override
    public void onResponseWithRequestCode(Object response, int requestCode) {
        int dur = Snackbar.LENGTH_LONG;
        switch (requestCode) {
            case 100:
                try {
                    // The unchecked cast expects a List<User> for code 100. An empty list or a
                    // null ResultCode makes the lines below throw, and the inner catch shows the
                    // exception text in a Snackbar.
                    dataResponse = (List<User>) response;
                    try {
                        String Result = dataResponse.get(0).getResult();
                        String ResultCode = dataResponse.get(0).getResultCode();
                        // On "1" the account details are stored in AppUtility and the menu request
                        // is sent. Navigation happens later, when the code 280 result arrives, so
                        // the Snackbar shows on this screen first.
                        if (ResultCode.equals("1")) {
                            AppUtility.KEY_USERNAME = dataResponse.get(0).getMobileNumber();
                            AppUtility.KEY_PASSWORD = NewPassword;
                            AppUtility.KEY_STUDENTNAME = dataResponse.get(0).getStudentName();
                            AppUtility.KEY_STUDENTCODE = dataResponse.get(0).getStudentCode();
                            AppUtility.DIRECTORY_PATH = dataResponse.get(0).getDirectoryPath();
                            NetworkCallForGetMenuSubMenu();
                            Snackbar.make(parentLayout, "" + Result, dur).show();
                            return;

                        } else if (ResultCode.equals("0")) {
                            Snackbar.make(parentLayout, "" + Result, dur).show();
                            return;
                        } else if (ResultCode.equals("2")) {
                            // On "2" the mobile number and new password are stored, then OTPClass
                            // opens its dialog with purpose "Login". It is given the entered
                            // Username, not the mobile number.
                            AppUtility.KEY_USERNAME = dataResponse.get(0).getMobileNumber();
                            AppUtility.KEY_PASSWORD = NewPassword;

                            OTPClass otpClass = new OTPClass(ForgotChangePassword.this, Username, NewPassword, "Login", parentLayout);
                            otpClass.dialogForOTP();
                            Snackbar.make(parentLayout, "" + Result, dur).show();

                            return;
                        } else {
                            Snackbar.make(parentLayout, "" + Result, dur).show();
                            return;
                        }

                    } catch (Exception ex) {
                        Snackbar.make(parentLayout, "" + ex, dur).show();
                    }
                } catch (Exception ex) {
                    PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "onResponseWithRequestCode", ex);
                    exception.showCatchException();
                }
                break;

            case 200:

                try {
                    // The code 200 result is read the same way. An empty list throws into the
                    // outer catch and is reported through PrintCatchException.
                    changePasswordResponse = (List<User>) response;
                    String respose = changePasswordResponse.get(0).getResultCode();
                    if (respose.equals("0")) {
                        Snackbar.make(parentLayout, "" + changePasswordResponse.get(0).getResult().toString(), dur).show();
                        return;
                    } else if (respose.equals("1")) {

                        // On "1" a dialog opens with setCancelable(false) and its No button
                        // hidden, so OK is the only way out. ResultCodes other than "0" and "1"
                        // reach the break with no message.
                        final Dialog dialog = new Dialog(ForgotChangePassword.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog);
                        TextView txtTitle = (TextView) dialog.findViewById(R.id.text_dialog);
                        txtTitle.setText("Message");
                        TextView txtMessage = (TextView) dialog.findViewById(R.id.text_dialog2);
                        txtMessage.setText("Password Change And Save Sucessfully");

                        final Button dialogButton = (Button) dialog.findViewById(R.id.Okbtn_dialog);
                        dialogButton.setText("OK");
                        dialogButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Bounce_Button_Class bounce_button_class = new Bounce_Button_Class(ForgotChangePassword.this, dialogButton);
                                bounce_button_class.BounceMethod();
                                dialog.dismiss();
                                // KEY_PASSWORD is set before NetworkCallForLogin because
                                // CreateJSONForLogin reads the password from that static, not from
                                // the field.
                                AppUtility.KEY_PASSWORD = NewPassword;
                                NetworkCallForLogin();

                            }
                        });

                        final Button CancledialogButton = (Button) dialog.findViewById(R.id.Canclebtn_dialog);
                        CancledialogButton.setText("No");
                        CancledialogButton.setVisibility(View.GONE);
                        CancledialogButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {


                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        return;
                    }
                } catch (Exception ex) {
                    PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "onResponseWithRequestCode", ex);
                    exception.showCatchException();
                }
                break;
            case 280:
                try {
                    // The menu list arrives here under code 280.
                    menuSubMenusRespose = (List<MenuSubMenu>) response;
                    try {
                        // An empty list skips every branch, so nothing is shown and the user stays
                        // on this screen.
                        if (menuSubMenusRespose.size() > 0) {
                            String Result = menuSubMenusRespose.get(0).getResult();
                            String ResultCode = menuSubMenusRespose.get(0).getResultCode();
                            if (ResultCode.equals("1")) {

                                // The whole list is stored as JSON under "MenuSubMenuResponse".
                                // commit() writes synchronously, so it is saved before the next
                                // screen opens.
                                SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
                                Gson gson = new Gson();
                                String json = gson.toJson(menuSubMenusRespose);
                                editor.putString("MenuSubMenuResponse", json);
                                editor.commit();
                                AppUtility.MenuSubMenuResponse = menuSubMenusRespose;
                                // The list is grouped through SeggrigateGroupWiseCode before
                                // openNextActivity so the home screen receives the prepared data.
                                SeggrigateGroupWiseCode.SeggrigateLevelWise(AppUtility.MenuSubMenuResponse, parentLayout);
                                openNextActivity();
                                return;
                            } else if (ResultCode.equals("0")) {
                                // A failure code still opens the next screen. The Snackbar is then
                                // posted on this finishing activity's layout.
                                openNextActivity();
                                Snackbar.make(parentLayout, "" + Result, dur).show();
                                return;
                            } else {
                                openNextActivity();
                                Snackbar.make(parentLayout, "" + Result, dur).show();
                                return;
                            }
                        }
                    } catch (Exception ex) {
                        // Even an exception while reading the menu result leads to the home
                        // screen, followed by the exception text.
                        openNextActivity();
                        Snackbar.make(parentLayout, "" + ex, dur).show();
                    }
                } catch (Exception ex) {
                    PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "onResponseWithRequestCode", ex);
                    exception.showCatchException();
                }
                break;
        }
    }


    @Override
    public void noResponse(String error) {
        try {

            // VollyResponse turns the raw error string into the message text shown in the
            // Snackbar.
            VollyResponse vollyResponse = new VollyResponse(error);
            String Message = vollyResponse.ShowResponse();
            Snackbar.make(parentLayout, Message, Snackbar.LENGTH_LONG)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
        } catch (Exception ex) {
            PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "noResponse", ex);
            exception.showCatchException();
        }
    }


    /**
     * Posts the login built from Username and the new password. Its result comes back through the
     * same callbacks under whatever request code DataAccess assigns.
     */
    private void NetworkCallForLogin() {
        try {
            CreateJSONForLogin();
            DataAccess dataAccess = new DataAccess(ForgotChangePassword.this, ForgotChangePassword.this);
            dataAccess.Login(LoginJSONArrayString, "http://app-host.example/Services/Service.svc/PostLogin");
        } catch (Exception ex) {
            PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "NetworkCallForLogin", ex);
            exception.showCatchException();
        }
    }

    /**
     * The login payload carries Username, PackageName and AppUtility.KEY_PASSWORD, wrapped in
     * brackets as a one-element JSON array. Unlike the change-password payload, it has no teacher
     * flag.
     */
    private void CreateJSONForLogin() {
        try {

            Gson gson1 = new Gson();
            User user1 = new User();
            user1.setUsername(Username);
            user1.setPackageName(AppUtility.PackageName);
            user1.setPassword(AppUtility.KEY_PASSWORD);
            String JsonString = gson1.toJson(user1);
            LoginJSONArrayString = "[" + JsonString + "]";
        } catch (Exception ex) {
            PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "CreateJSONForLogin", ex);
            exception.showCatchException();
        }
    }

    /**
     * Stores the username, student name, code and directory path from AppUtility, and removes any
     * saved "Password" so none stays in preferences. NEW_TASK with CLEAR_TASK clears the back
     * stack, so Back from TabHomeActivity does not return here.
     */
    private void openNextActivity() {
        try {
            SharedPreferences setting = getSharedPreferences("MyPrefsFile",
                    getApplicationContext().MODE_PRIVATE);
            SharedPreferences.Editor editor = setting.edit();
            /************************ Add Value *******************************/

            editor.putString("Username", AppUtility.KEY_USERNAME);
            editor.remove("Password");
            editor.putString("StudentName", AppUtility.KEY_STUDENTNAME);
            editor.putString("StudentCode", AppUtility.KEY_STUDENTCODE);
            editor.putString("DirectoryPath", AppUtility.DIRECTORY_PATH);

            editor.commit();
            finish();
            Intent mainActivity = new Intent(ForgotChangePassword.this, TabHomeActivity.class);
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainActivity);
            finish();


        } catch (Exception ex) {
            PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "openNextActivity", ex);
            exception.showCatchException();
        }
    }


    /**
     * Called only from the "1" branch of case 100, after the account statics have been set. The
     * payload comes from CreateJsonFunction and is sent to the AppUtility.MENU_SUBMENU address,
     * and the list comes back as code 280.
     */
    private void NetworkCallForGetMenuSubMenu() {
        try {
            CreateJsonFunction createJsonFunction = new CreateJsonFunction();
            String MenuSubmenuJsonString = createJsonFunction.CreateJsonForMenuSubMenu();
            DataAccess dataAccess = new DataAccess(ForgotChangePassword.this, ForgotChangePassword.this);
            dataAccess.GetMenuSubmenuList(MenuSubmenuJsonString, AppUtility.MENU_SUBMENU);
        } catch (Exception ex) {
            PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "NetworkCallForGetMenuSubMenu", ex);
            exception.showCatchException();
        }
    }

    /**
     * Three independent flags each show one ad: an interstitial, a banner in adView and a banner
     * in adView1. An exception in an earlier one skips the later ones, since they share one try
     * block.
     */
    private void ShowAdvertisement() {
        try {
            if (AppUtility.InterstitialAdvertiesVisible) {
                InterstitialAdvertiesClass interstitialAdvertiesClass = new InterstitialAdvertiesClass(ForgotChangePassword.this);
                interstitialAdvertiesClass.showInterstitialAdver();
            }

            if (AppUtility.BottomBannerAdvertiesVisible) {
                AdvertiesClass advertiesClass = new AdvertiesClass(ForgotChangePassword.this, ForgotChangePassword.this, R.id.adView);
                advertiesClass.ShowAdver();

            }
            if (AppUtility.AboveBannerAdvertiesVisible) {
                AdvertiesClass advertiesClass = new AdvertiesClass(ForgotChangePassword.this, ForgotChangePassword.this, R.id.adView1);
                advertiesClass.ShowAdver();
            }
        } catch (Exception ex) {
            PrintCatchException exception = new PrintCatchException(parentLayout, "ForgotChangePassword", "ShowAdvertisement", ex);
            exception.showCatchException();
        }
    }
}
