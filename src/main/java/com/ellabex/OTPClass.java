/*
 * Runs a one-time-code check for a user. dialogForOTP shows a modal dialog that collects the code
 * and sends it through DataAccess, with this object as the listener. Replies come back to
 * onResponseWithRequestCode, tagged by number: 100 carries User entries, 280 menu entries, and 120
 * and 130 OTP results. The user name, password and screen name from the constructor go into every
 * request body and pick the next step after a successful check. That next step is a login, a menu
 * fetch, or the password-change screen; it ends by saving user and menu data and opening the tab
 * home screen.
 */
package com.ellabex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellabex.TabStructure.SeggrigateGroupWiseCode;
import com.ellabex.TabStructure.TabHomeActivity;
import com.ellabex.beans.Bounce_Button_Class;
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.beans.OTP;
import com.ellabex.beans.User;
import com.ellabex.dataaccess.DataAccess;
import com.ellabex.util.AppUtility;
import com.ellabex.util.ResponseListener;

import java.util.List;

/**
 * Every DataAccess built here gets this instance as its listener, so all replies for the flow land
 * on the same object and share its fields.
 */
public class OTPClass implements ResponseListener {
    public Context context = null;
    /**
     * OTP holds the code typed in the dialog. The three JSON strings are request bodies: a Create
     * method fills each one just before the network call that sends it.
     */
    String UserName, Password, ActivityName, otpJSONString, OTP, ResendOtpJSONString, LoginJSONArrayString;
    /**
     * Assigned only inside dialogForOTP, together with text_error. The handlers for replies 120
     * and 130 write to both, so those replies expect a dialog already shown by this instance.
     */
    Button ResendButton;
    View parentLayout;
    List<User> dataResponse;
    List<MenuSubMenu> menuSubMenusRespose;
    List<OTP> otps;
    TextView text_error;

    /**
     * ActivityName is compared with "ForgotPassword", "SignUp" and "Login" after a successful
     * check. Any other value ends at the success dialog, whose OK button then sends nothing.
     */
    public OTPClass(Context context, String UserName,
                    String Password, String ActivityName, View parentLayout) {
        this.context = context;
        this.UserName = UserName;
        this.Password = Password;
        this.ActivityName = ActivityName;
        this.parentLayout = parentLayout;
    }

    //OTP DIALOG
    public void dialogForOTP() {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back and outside touches do not close the dialog; only the Cancel button does.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_otp);
            TextView txtTitle = (TextView) dialog.findViewById(R.id.text_dialog);
            txtTitle.setText("Enter OPT");
            TextView txtMessage = (TextView) dialog.findViewById(R.id.text_dialog2);
            text_error = (TextView) dialog.findViewById(R.id.text_error);
            txtMessage.setText("OTP is send on your register email address and mobile number");
            final EditText editTextEnterOTP = (EditText) dialog.findViewById(R.id.edtEnterOTP);
            final Button dialogButton = (Button) dialog.findViewById(R.id.Okbtn_dialog);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //BOUNCE ANIMATION
                    Bounce_Button_Class bounce_button_class = new Bounce_Button_Class(context, dialogButton);
                    bounce_button_class.BounceMethod();
                    // The code is read at click time and kept in the field so CreateJSON can put
                    // it into the request.
                    OTP = editTextEnterOTP.getText().toString();
                    // Empty input only shows an inline error on the field, and no request is sent.
                    if (OTP.equals("") || OTP == null) {
                        editTextEnterOTP.setError("Enter OTP");
                    } else {
                        NetworkCallForOTPVerification();
                    }
                }
            });
            ResendButton = (Button) dialog.findViewById(R.id.Resendbtn_dialog);
            // Resend starts hidden. A reply 130 with any result code other than "1" shows it, and
            // a reply 120 with "1" hides it again.
            ResendButton.setVisibility(View.GONE);
            ResendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //BOUNCE ANIMATION
                    Bounce_Button_Class bounce_button_class = new Bounce_Button_Class(context, ResendButton);
                    bounce_button_class.BounceMethod();
                    NetworkCallForResendOtp();
                }
            });
            final Button CancledialogButton = (Button) dialog.findViewById(R.id.Canclebtn_dialog);
            CancledialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //BOUNCE ANIMATION
                    Bounce_Button_Class bounce_button_class = new Bounce_Button_Class(context, CancledialogButton);
                    bounce_button_class.BounceMethod();
                    // Cancel only closes the dialog. A request that is already in flight still
                    // delivers its reply to this listener.
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception ex) {
            // If building the dialog throws, for example on a missing view id, the error is only
            // logged and no dialog appears.
            Log.d("Exception", "" + ex);
        }
    }

    private void NetworkCallForResendOtp() {
        try {
            // Clears the message from the previous reply before the new request goes out.
            text_error.setText("");
            CreateJSONForResendOtp();
            DataAccess dataAccess = new DataAccess(context, this);
            dataAccess.ResendEmail(ResendOtpJSONString, AppUtility.RESEND_OTP_URL);
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "OTPClass",
                    "NetworkCallForResendOtp", e);
            pc.showCatchException();
        }
    }

    private void CreateJSONForResendOtp() {
        try {
            Gson gson = new Gson();
            OTP otp = new OTP();
            otp.setUserName(UserName);
            // The resend body carries the user name, the recipient value "guest" and the package
            // name, but no password or code.
            otp.setResendMailToWhom("guest");
            otp.setPackageName(AppUtility.PackageName);
            String otpJSON = gson.toJson(otp);
            // The server takes an array, so the single serialized object {...} is sent as [{...}].
            ResendOtpJSONString = "[" + otpJSON + "]";

        } catch (Exception e) {
            // If serialization throws, the field keeps its earlier value (null on first use), and
            // the calling method still sends that value.
            PrintCatchException pc = new PrintCatchException(parentLayout, "OTPClass",
                    "CreateJSONForResendOtp", e);
            pc.showCatchException();
        }
    }

    private void NetworkCallForOTPVerification() {
        try {
            // Same ordering as the resend path: clear the label, build otpJSONString, then send
            // it.
            text_error.setText("");
            CreateJSON();
            DataAccess dataAccess = new DataAccess(context, this);
            dataAccess.verifyOTP(otpJSONString, AppUtility.OTP_VERIFICATION_URL);
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "OTPClass",
                    "NetworkCallForOTPVerification", e);
            pc.showCatchException();
        }
    }

    private void CreateJSON() {
        try {
            Gson gson = new Gson();
            OTP otp = new OTP();
            otp.setUserName(UserName);
            otp.setPassword(Password);
            // Unlike the resend body, this one also carries the password and the code the user
            // typed.
            otp.setOTP(OTP);
            otp.setPackageName(AppUtility.PackageName);
            String otpJSON = gson.toJson(otp);
            otpJSONString = "[" + otpJSON + "]";

        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "OTPClass",
                    "CreateJSON", e);
            pc.showCatchException();
        }
    }

    @Override
    public void onResponse(Object data) {
    }

    @Override
    public void onResponseWithRequestCode(Object data, int requestCode) {
        // Any request code other than the four below is ignored.
        switch (requestCode) {
            case 100:
                dataResponse = (List<User>) data;

                try {
                    // Only the first entry of the list is read; its result code picks the branch.
                    if (dataResponse.size() > 0) {
                        String Result = dataResponse.get(0).getResult();
                        String ResultCode = dataResponse.get(0).getResultCode();
                        // "1" stores the user's details in static AppUtility fields and then
                        // requests the menu. openNextActivity later copies these fields into
                        // preferences.
                        if (ResultCode.equals("1")) {
                            AppUtility.KEY_USERNAME = dataResponse.get(0).getMobileNumber();
                            AppUtility.KEY_PASSWORD = Password;
                            AppUtility.KEY_STUDENTNAME = dataResponse.get(0).getStudentName();
                            AppUtility.KEY_STUDENTCODE = dataResponse.get(0).getStudentCode();
                            AppUtility.DIRECTORY_PATH = dataResponse.get(0).getDirectoryPath();
                            NetworkCallForGetMenuSubMenu();
                            Snackbar snackbar = Snackbar.make(parentLayout, "" + Result, Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else if (ResultCode.equals("0")) {
                            Snackbar snackbar = Snackbar.make(parentLayout, "" + Result, Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else if (ResultCode.equals("2")) {
                            AppUtility.KEY_USERNAME = dataResponse.get(0).getMobileNumber();
                            AppUtility.KEY_PASSWORD = Password;
                            AppUtility.KEY_STUDENTNAME = dataResponse.get(0).getStudentName();
                            AppUtility.KEY_STUDENTCODE = dataResponse.get(0).getStudentCode();
                            AppUtility.DIRECTORY_PATH = dataResponse.get(0).getDirectoryPath();
                            OTPClass otpClass = new OTPClass(context, UserName, Password, "Login", parentLayout);
                            otpClass.dialogForOTP();
                            Snackbar snackbar = Snackbar.make(parentLayout, "" + Result, Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else {
                            Snackbar snackbar = Snackbar.make(parentLayout, "" + Result, Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    } else {
                        // An empty user list gives the fixed "No User Found" message.
                        Snackbar snackbar = Snackbar.make(parentLayout, "No User Found", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } catch (Exception ex) {
                    Snackbar snackbar = Snackbar.make(parentLayout, "" + ex, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                break;

            case 280:
                menuSubMenusRespose = (List<MenuSubMenu>) data;
                try {
                    // An empty menu list shows nothing and opens no screen, so the user stays
                    // where they are.
                    if (menuSubMenusRespose.size() > 0) {
                        String Result = menuSubMenusRespose.get(0).getResult();
                        String ResultCode = menuSubMenusRespose.get(0).getResultCode();
                        // "1" saves the whole list as JSON under "MenuSubMenuResponse" and keeps
                        // it in AppUtility. It is then grouped by SeggrigateGroupWiseCode before
                        // the home screen opens. Every other code, and any exception, still opens
                        // home and shows the server text or the exception text.
                        if (ResultCode.equals("1")) {
                            SharedPreferences setting = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = setting.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(menuSubMenusRespose);
                            editor.putString("MenuSubMenuResponse", json);
                            // commit writes synchronously, so the stored menu is in preferences
                            // before the home screen starts.
                            editor.commit();
                            AppUtility.MenuSubMenuResponse = menuSubMenusRespose;
                            SeggrigateGroupWiseCode.SeggrigateLevelWise(AppUtility.MenuSubMenuResponse, parentLayout);
                            openNextActivity();
                        } else if (ResultCode.equals("0")) {
                            openNextActivity();
                            Snackbar snackbar = Snackbar.make(parentLayout, "" + Result, Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else {
                            openNextActivity();
                            Snackbar snackbar = Snackbar.make(parentLayout, "" + Result, Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    }
                } catch (Exception e) {
                    openNextActivity();
                    Snackbar snackbar = Snackbar.make(parentLayout, "" + e, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                break;

            case 120:
                otps = (List<OTP>) data;
                try {
                    // A null result code or an empty list throws here, and the catch below shows
                    // the exception text in a snackbar.
                    if (otps.get(0).getResultCode().equals("1")) {
                        text_error.setText(otps.get(0).getResult().toString());
                        // After a successful resend the server message shows in green and Resend
                        // hides until the next failed check.
                        text_error.setTextColor(Color.GREEN);
                        text_error.setVisibility(View.VISIBLE);
                        ResendButton.setVisibility(View.GONE);
                    } else if (otps.get(0).getResultCode().equals("0")) {
                        text_error.setVisibility(View.VISIBLE);
                        text_error.setText(otps.get(0).getResult().toString());
                        text_error.setTextColor(Color.RED);
                    } else {
                        // Codes other than "0" and "1" go to a snackbar on the parent layout
                        // instead of the dialog label.
                        Snackbar.make(parentLayout, otps.get(0).getResult().toString(), Snackbar.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    Snackbar snackbar = Snackbar.make(parentLayout, "" + ex, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                break;

            case 130:
                otps = (List<OTP>) data;
                try {
                    if (otps.get(0).getResultCode().equals("1")) {
                        text_error.setText("");
                        text_error.setVisibility(View.GONE);
                        // The forgot-password flow passes UserName to the change-password screen
                        // and finishes the host. The context must be an Activity, or the cast
                        // throws and the catch shows the error.
                        if (ActivityName.equals("ForgotPassword")) {
                            Intent inttentTohome = new Intent(context, ForgotChangePassword.class);
                            inttentTohome.putExtra("UserName", UserName);
                            context.startActivity(inttentTohome);
                            ((Activity) context).finish();
                        } else {
                            dialogForResponse();
                        }
                    } else {
                        text_error.setText(otps.get(0).getResult().toString());
                        text_error.setTextColor(Color.RED);
                        text_error.setVisibility(View.VISIBLE);
                        // A failed check shows the server message in red and makes Resend
                        // available.
                        ResendButton.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    Snackbar snackbar = Snackbar.make(parentLayout, "" + ex, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                break;
        }
    }

    /**
     * Shows the success dialog. Cancel is hidden and OK does not dismiss it, so it stays open
     * while OK's request runs.
     */
    private void dialogForResponse() {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);
            TextView txtTitle = (TextView) dialog.findViewById(R.id.text_dialog);
            txtTitle.setText("Congratulation!!");
            TextView txtMessage = (TextView) dialog.findViewById(R.id.text_dialog2);
            txtMessage.setText("OTP Verify Successfully");
            txtMessage.setTextColor(context.getResources().getColor(R.color.black));
            final Button dialogButton = (Button) dialog.findViewById(R.id.Okbtn_dialog);
            dialogButton.setText("OK");
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //BOUNCE ANIMATION
                    Bounce_Button_Class bounce_button_class = new Bounce_Button_Class(context, dialogButton);
                    bounce_button_class.BounceMethod();
                    // For "SignUp", OK logs in with the constructor's credentials; for "Login", it
                    // requests the menu directly. Any other name sends nothing.
                    if (ActivityName.equals("SignUp")) {
                        NetworkCallForLogin();
                    } else if (ActivityName.equals("Login")) {
                        NetworkCallForGetMenuSubMenu();
                    }
                }
            });
            final Button CancledialogButton = (Button) dialog.findViewById(R.id.Canclebtn_dialog);
            // Hidden, so its dismiss listener cannot be reached while this dialog is open.
            CancledialogButton.setVisibility(View.GONE);
            CancledialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //BOUNCE ANIMATION
                    Bounce_Button_Class bounce_button_class = new Bounce_Button_Class(context, CancledialogButton);
                    bounce_button_class.BounceMethod();
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "OTPClass",
                    "dialogForResponse", e);
            pc.showCatchException();
        }
    }

    @Override
    public void noResponse(String error) {
        try {
            // VollyResponse turns the raw error text into the message shown in the snackbar.
            VollyResponse vollyResponse = new VollyResponse(error);
            String Message = vollyResponse.ShowResponse();
            Snackbar.make(parentLayout, Message, Snackbar.LENGTH_LONG)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .show();
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "OTPClass",
                    "noResponse", e);
            pc.showCatchException();
        }
    }

    /**
     * Copies the user details from AppUtility into MyPrefsFile, opens TabHomeActivity and finishes
     * the host activity. The context must be an Activity for the finish call to work.
     */
    private void openNextActivity() {
        try {
            SharedPreferences setting = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = setting.edit();
            editor.putString("Username", AppUtility.KEY_USERNAME);
            // Any stored "Password" entry is removed, while the name, code and directory path are
            // kept for later use.
            editor.remove("Password");
            editor.putString("StudentCode", AppUtility.KEY_STUDENTCODE);
            editor.putString("StudentName", AppUtility.KEY_STUDENTNAME);
            editor.putString("DirectoryPath", AppUtility.DIRECTORY_PATH);
            editor.commit();
            Intent inttentTohome = new Intent(context, TabHomeActivity.class);
            context.startActivity(inttentTohome);
            ((Activity) context).finish();
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "OTPClass",
                    "openNextActivity", e);
            pc.showCatchException();
        }
    }

    private void NetworkCallForGetMenuSubMenu() {
        try {
            CreateJsonFunction createJson = new CreateJsonFunction();
            // The menu request body comes from CreateJsonFunction, not from this class's fields.
            String MenuSubmenuJsonString = createJson.CreateJsonForMenuSubMenu();
            DataAccess dataAccess = new DataAccess(context, this);
            dataAccess.GetMenuSubmenuList(MenuSubmenuJsonString, AppUtility.MENU_SUBMENU);
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "OTPClass",
                    "NetworkCallForGetMenuSubMenu", e);
            pc.showCatchException();
        }
    }

    private void NetworkCallForLogin() {
        try {
            // Must run before the call below, because Login reads LoginJSONArrayString.
            CreateJSONForLogin();
            DataAccess dataAccess = new DataAccess(context, this);
            dataAccess.Login(LoginJSONArrayString, "http://service.example/Services/Service.svc/PostLogin");
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "ForgotChangePassword",
                    "NetworkCallForLogin", e);
            pc.showCatchException();
        }
    }

    private void CreateJSONForLogin() {
        try {
            Gson gson = new Gson();
            User user = new User();
            user.setUsername(UserName);
            user.setPackageName(AppUtility.PackageName);
            user.setPassword(Password);
            String JsonString = gson.toJson(user);
            // Same one-element array form as the OTP bodies, holding the user name, package name
            // and password.
            LoginJSONArrayString = "[" + JsonString + "]";
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "ForgotChangePassword",
                    "CreateJSONForLogin", e);
            pc.showCatchException();
        }
    }

}
