/*
 * Runs the sign-in screen: it checks that a username and password were typed, serializes them with
 * the package name into a one-element JSON array and posts it through DataAccess, with this
 * activity as the ResponseListener for the replies. A login reply with result code 1 stores the
 * user's details in AppUtility statics and then requests the menu list. The menu reply is saved to
 * SharedPreferences and AppUtility before TabHomeActivity replaces this task. Result code 2
 * instead hands the credentials to an OTP dialog. The sign-in button stays disabled after a send
 * until the login reply or noResponse enables it again.
 */
package com.ellabex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.beans.User;
import com.ellabex.dataaccess.DataAccess;
import com.ellabex.util.AppUtility;
import com.ellabex.util.ResponseListener;

import java.util.List;

public class MaterialDesignLoginActivity extends AppCompatActivity implements View.OnClickListener,ResponseListener {
    Button btnLogin,btnClear;
    Context context;
    /**
     * username and password hold the trimmed text from the last sign-in click; the login reply
     * handler and the Retry action reuse these values rather than rereading the fields.
     */
    String username,password,LoginJSONArrayString,StudentNameJSONString;
    EditText txtUsername,txtPassword;
    TextView txtForgotPassword,txtGuestLogin,txtwelcomeText;
    // Declare Variables
    SharedPreferences sharedPreferences;
    /**
     * Name of the private preferences file that receives the user details and the serialized menu
     * list once sign-in succeeds.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    View parentLayout;
    List<User> dataResponse;
    List<MenuSubMenu> menuSubMenusRespose;
    /**
     * hide tracks the password eye toggle: 0 means the next tap on the icon masks the text, 1
     * means it reveals it.
     */
    int count=0,hide=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.material_design_login_form);
        try {

            txtGuestLogin = (TextView)findViewById(R.id.txtGuestLogin);
            // Html.fromHtml is used only to underline the word "Register" so the label reads as a
            // link.
            txtGuestLogin.setText(Html.fromHtml("New User? <u>Register</u>"));
            txtGuestLogin.setOnClickListener(this);

            txtForgotPassword = (TextView)findViewById(R.id.txtForgotPassword);
            txtForgotPassword.setText(Html.fromHtml("<u>Forgotten your password?</u>"));
            txtForgotPassword.setOnClickListener(this);

            context = this.getApplicationContext();

            // Get The Reference Of Buttons
            btnLogin=(Button)findViewById(R.id.btnmdsignin);

            txtwelcomeText = (TextView)findViewById(R.id.txtwelcomeText);
            txtwelcomeText.setText("Welcome to "+getResources().getString(R.string.app_name));

            // Get Reference of Edit Texts
            txtUsername=(EditText)findViewById(R.id.txtmdusername);
            txtPassword=(EditText)findViewById(R.id.txtmdpassword);

            btnClear = (Button)findViewById(R.id.btnmdclear);

            // Set Listeners
            btnLogin.setOnClickListener(this);
            btnClear.setOnClickListener(this);

            // The activity's root content view anchors every Snackbar in this class and is also
            // handed to PrintCatchException.
            parentLayout = findViewById(android.R.id.content);

            txtPassword.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Index 2 of getCompoundDrawables() is the right-hand drawable, since Android
                    // returns the array in left, top, right, bottom order.
                    final int DRAWABLE_RIGHT = 2;

                    // Only the release of a touch is acted on, so a single tap toggles once
                    // instead of once per down and up event.
                    if(event.getAction() == MotionEvent.ACTION_UP) {
                        // Touch released on the right-hand eye icon toggles password visibility
                        if(event.getRawX() >= (txtPassword.getRight() - txtPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                            // Masking and unmasking also swap the icon, so the icon always matches
                            // the state the next tap will switch away from.
                            if(hide==0) {
                                txtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                hide = 1;
                                txtPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_off, 0);
                            }else{
                                    txtPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye, 0);
                                txtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                hide = 0;
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so the EditText still moves the
                    // cursor and opens the keyboard on the same tap.
                    return false;
                }
            });

            // The ad banner is loaded only when the AppUtility flag allows it.
            if(AppUtility.BottomBannerAdvertiesVisible) {
                AdvertiesClass advertiesClass = new AdvertiesClass(this, this, R.id.adView);
                advertiesClass.ShowAdver();
            }

            getSupportActionBar().setTitle("");

            // Sign-in starts enabled; onClick disables it once a request has been sent.
            btnLogin.setEnabled(true);
        }catch (Exception e)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout,"MaterialDesignLoginActivity","onCreate",e);
            pc.showCatchException();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so the back key or an outside tap cannot close the dialog; the user
            // must choose Yes or No.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);

            TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
            text.setText("Exit!!");

            TextView text2 = (TextView) dialog.findViewById(R.id.text_dialog2);
            text2.setText("Are you sure? You want to exit?");

            final Button dialogButton = (Button) dialog.findViewById(R.id.Okbtn_dialog);
            dialogButton.setText("Yes");
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bounce_Button_Class bounce_button_class1 = new Bounce_Button_Class(MaterialDesignLoginActivity.this, dialogButton);
                    bounce_button_class1.BounceMethod();

                    // A HOME-category MAIN intent sends the user to the launcher, and the clear
                    // flags drop any task stack above it.
                    Intent intentback = new Intent(Intent.ACTION_MAIN);
                    intentback.addCategory(Intent.CATEGORY_HOME);
                    intentback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intentback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intentback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Shared grouping data is cleared before leaving, so a later sign-in starts
                    // with no leftover menu grouping.
                    SeggrigateGroupWiseCode.resetData();
                    startActivity(intentback);
                    finish();
                }
            });

            final Button CancledialogButton = (Button) dialog.findViewById(R.id.Canclebtn_dialog);
            CancledialogButton.setText("No");
            CancledialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bounce_Button_Class bounce_button_class1 = new Bounce_Button_Class(MaterialDesignLoginActivity.this, CancledialogButton);
                    bounce_button_class1.BounceMethod();

                    dialog.dismiss();
                }
            });


            dialog.show();
        }catch (Exception e)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout,"MaterialDesignLoginActivity","onBackPressed",e);
            pc.showCatchException();
        }
    }

    @Override
    public void onClick(View view) {
        try {

            switch (view.getId()) {
                case R.id.btnmdsignin:
                    Bounce_Button_Class bounce_button_class = new Bounce_Button_Class(MaterialDesignLoginActivity.this, btnLogin);
                    bounce_button_class.BounceMethod();

                    // Get Values From Edit Text
                    username = txtUsername.getText().toString().trim();
                    password = txtPassword.getText().toString().trim();

                    // Both inputs are trimmed first, so whitespace alone counts as empty; for
                    // example "  " with "abc" trims to an empty username and shows "Enter
                    // Username".
                    if(username.length() > 0 && password.isEmpty())
                    {
                        Snackbar.make(parentLayout, "Enter Password", Snackbar.LENGTH_LONG).show();
                    }else if (username.isEmpty() && password.length() > 0) {
                        Snackbar.make(parentLayout, "Enter Username", Snackbar.LENGTH_LONG).show();
                    } else if(username.isEmpty() && password.isEmpty())
                    {
                        Snackbar.make(parentLayout, "Enter User Name And Password", Snackbar.LENGTH_LONG).show();
                    }else{
                        // The button is disabled after the request is started; the login reply or
                        // noResponse enables it again, which blocks a second send meanwhile.
                        login();
                        btnLogin.setEnabled(false);
                    }
                    break;
                case R.id.btnmdclear:
                    Bounce_Button_Class bounce_button_class1 = new Bounce_Button_Class(MaterialDesignLoginActivity.this, btnClear);
                    bounce_button_class1.BounceMethod();
                    // Clear empties both fields but keeps the held username and password values
                    // from the last sign-in click.
                    txtUsername.setText("");
                    txtPassword.setText("");

                    break;
                case R.id.txtForgotPassword:
                    Intent intentForgotPassword = new Intent(MaterialDesignLoginActivity.this, ForgotPasswordActivity.class);
                    startActivity(intentForgotPassword);

                    break;
                case R.id.txtGuestLogin:
                    Intent intentSignUpGuest = new Intent(MaterialDesignLoginActivity.this, SignUpForGuest.class);
                    startActivity(intentSignUpGuest);
                    break;
            }
        }catch (Exception e)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout,"MaterialDesignLoginActivity","onClick",e);
            pc.showCatchException();
        }
    }

    private void login() {
        try {
            count=0;
            // The JSON must be built before the DataAccess call reads LoginJSONArrayString; if
            // building fails, the field keeps its previous value, which is null on the first
            // attempt.
            CreateJSONForLogin();
            DataAccess dataAccess = new DataAccess(MaterialDesignLoginActivity.this, this);
            dataAccess.Login(LoginJSONArrayString, "http://service.example/Services/Service.svc/PostLogin");
        }catch (Exception e)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout,"MaterialDesignLoginActivity","login",e);
            pc.showCatchException();
        }
    }

    private void CreateJSONForLogin() {
        try {
            Gson gson = new Gson();
            User user = new User();
            user.setUsername(username);
            user.setPassword(password);
            user.setPackageName(AppUtility.PackageName);
            String JsonString = gson.toJson(user);
            // Wrapping the single object in brackets makes a one-element JSON array, for example
            // [{...}], whose keys follow the fields Gson finds on User.
            LoginJSONArrayString = '[' + JsonString + ']';
        }catch (Exception e)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout,"MaterialDesignLoginActivity","CreateJSONForLogin",e);
            pc.showCatchException();
        }
    }

    private void openNextActivity() {
        try {
            // The values written here come from AppUtility statics filled in by the code 1 or code
            // 2 login reply.
            SharedPreferences setting = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            SharedPreferences.Editor editor = setting.edit();
            editor.putString("Username",AppUtility.KEY_USERNAME);
            // Any stored "Password" entry is removed, so the preferences keep only the username,
            // student name, student code and directory path.
            editor.remove("Password");
            editor.putString("StudentName",AppUtility.KEY_STUDENTNAME);
            editor.putString("StudentCode",AppUtility.KEY_STUDENTCODE);
            editor.putString("DirectoryPath",AppUtility.DIRECTORY_PATH);
            // Commit the edits!
            editor.commit();

            // These static flags are set before TabHomeActivity is launched.
            AppUtility.IsFirstTimeHome=true;
            AppUtility.IsFirstAudio=true;
            // Go to the tab home activity
            Intent mainActivity = new Intent(this, TabHomeActivity.class);
            // NEW_TASK with CLEAR_TASK makes the home activity the root of a fresh task, so back
            // from it does not return to this login screen.
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActivity);
            finish();
        }catch (Exception e)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout,"MaterialDesignLoginActivity","openNextActivity",e);
            pc.showCatchException();
        }
    }

    @Override
    public void onResponse(Object data) {

    }

    @Override
    public void onResponseWithRequestCode(Object data, int requestCode) {
        // Request code 100 is handled as a List<User> login reply and 280 as a List<MenuSubMenu>
        // menu reply; any other code is ignored.
        switch (requestCode) {
            case 100:
                try {
                    dataResponse = (List<User>) data;
                    // The button is enabled again before the reply is parsed, so the user can
                    // retry whatever the result code or parsing error.
                    btnLogin.setEnabled(true);
                    try {

                        if (dataResponse.size() > 0) {
                            String Result = dataResponse.get(0).getResult();
                            String ResultCode = dataResponse.get(0).getResultCode();
                            // Only the first list element is read. Code 1 continues to the menu
                            // request, 0 and unknown codes only show the server message, and 2
                            // opens the OTP dialog.
                            if (ResultCode.equals("1")) {
                                AppUtility.KEY_USERNAME = dataResponse.get(0).getMobileNumber();
                                // The stored password is the trimmed text held from the sign-in
                                // click, not a value returned by the server.
                                AppUtility.KEY_PASSWORD =password;
                                AppUtility.KEY_STUDENTNAME = dataResponse.get(0).getStudentName();
                                AppUtility.KEY_STUDENTCODE = dataResponse.get(0).getStudentCode();
                                AppUtility.DIRECTORY_PATH=dataResponse.get(0).getDirectoryPath();
                                Snackbar.make(parentLayout, "" + Result, Snackbar.LENGTH_LONG).show();
                                NetworkCallForGetMenuSubMenu();
                            } else if (ResultCode.equals("0")) {
                                Snackbar.make(parentLayout, "" + Result, Snackbar.LENGTH_LONG).show();
                            } else if (ResultCode.equals("2")) {
                                AppUtility.KEY_USERNAME = dataResponse.get(0).getMobileNumber();
                                AppUtility.KEY_PASSWORD = password;
                                AppUtility.KEY_STUDENTNAME = dataResponse.get(0).getStudentName();
                                AppUtility.KEY_STUDENTCODE = dataResponse.get(0).getStudentCode();
                                AppUtility.DIRECTORY_PATH=dataResponse.get(0).getDirectoryPath();
                                // For code 2 the same details are stored as for code 1, but
                                // control passes to the OTP dialog instead of the menu request.
                                OTPClass otpClass = new OTPClass(MaterialDesignLoginActivity.this, username, password,"Login",parentLayout);
                                otpClass.dialogForOTP();
                                Snackbar.make(parentLayout, "" + Result, Snackbar.LENGTH_LONG).show();
                            } else {
                                Snackbar.make(parentLayout, "" + Result, Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Snackbar.make(parentLayout, "No User Found", Snackbar.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        // An exception while reading the reply, such as a null result code, is
                        // shown as its text in a Snackbar.
                        Snackbar.make(parentLayout, "" + ex, Snackbar.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    btnLogin.setEnabled(true);
                    Snackbar.make(parentLayout, "Something went wrong Try again later", Snackbar.LENGTH_LONG).show();
                }
                break;
            case 280:
                try {
                    menuSubMenusRespose = (List<MenuSubMenu>) data;
                    // An empty menu list does nothing, so the user stays on the login screen with
                    // the sign-in button already enabled.
                    if (menuSubMenusRespose.size() > 0) {
                        String Result = menuSubMenusRespose.get(0).getResult();
                        String ResultCode = menuSubMenusRespose.get(0).getResultCode();
                        if (ResultCode.equals("1")) {
                            SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
                            // The whole menu list is stored as a JSON string next to the user
                            // details and also kept in AppUtility for immediate use.
                            editor.putString("MenuSubMenuResponse", new Gson().toJson(menuSubMenusRespose));
                            editor.commit();
                            AppUtility.MenuSubMenuResponse = menuSubMenusRespose;
                            // The list is grouped through SeggrigateGroupWiseCode before the home
                            // activity is opened.
                            SeggrigateGroupWiseCode.SeggrigateLevelWise(AppUtility.MenuSubMenuResponse, parentLayout);
                            openNextActivity();
                        } else {
                            // A menu result code other than 1 still opens the home screen and only
                            // shows the server message; menu data from an earlier run is left
                            // untouched.
                            openNextActivity();
                            Snackbar.make(parentLayout, "" + Result, Snackbar.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // A failure while handling the menu reply also moves on to the home screen,
                    // then shows the exception text.
                    openNextActivity();
                    Snackbar.make(parentLayout, "" + e, Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void NetworkCallForGetMenuSubMenu() {
        try {
            // The request body comes from CreateJsonFunction and is sent to the
            // AppUtility.MENU_SUBMENU address; the 280 branch of onResponseWithRequestCode handles
            // the MenuSubMenu list that leads on to the home screen.
            CreateJsonFunction createJsonFunction = new CreateJsonFunction();
            String MenuSubmenuJsonString = createJsonFunction.CreateJsonForMenuSubMenu();
            DataAccess dataAccess = new DataAccess(MaterialDesignLoginActivity.this, this);
            dataAccess.GetMenuSubmenuList(MenuSubmenuJsonString, AppUtility.MENU_SUBMENU);
        }catch (Exception e)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout,"MaterialDesignLoginActivity","NetworkCallForGetMenuSubMenu",e);
            pc.showCatchException();
        }
    }

    @Override
    public void noResponse(String error) {
        try {
            // Enabling the button again here lets the user send a new sign-in after a failed
            // request.
            btnLogin.setEnabled(true);
            VollyResponse vollyResponse = new VollyResponse(error);
            // VollyResponse turns the raw error string into the message shown to the user.
            String Message = vollyResponse.ShowResponse();
            Snackbar.make(parentLayout, Message, Snackbar.LENGTH_LONG).setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry calls login() with the username and password held from the last click,
                    // so text edited since then is not sent, and the button is not disabled again.
                    login();
                }
            }).show();
        }catch (Exception e)
        {
            PrintCatchException pc = new PrintCatchException(parentLayout,"MaterialDesignLoginActivity","noResponse",e);
            pc.showCatchException();
        }
    }
}
