/*
 * Reads name, user name and password on each click and stops at the first empty one. When all
 * three are filled it posts them as a one-element JSON array of User to
 * AppUtility.SIGNUP_FOR_GUEST through DataAccess, with this activity as the listener. The answer
 * returns under request code 110, the code DataAccess.SignUp uses; a result code of "1" opens the
 * OTP dialog with the entered user name and password. Transport and parse failures reach
 * noResponse, which shows a message from VollyResponse with a Retry that resends the request.
 */
package com.ellabex;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ellabex.beans.Bounce_Button_Class;
import com.ellabex.beans.User;
import com.ellabex.dataaccess.DataAccess;
import com.ellabex.util.AppUtility;
import com.ellabex.util.ResponseListener;

import java.util.List;

/**
 * Registers a new user, then verifies the account through the OTP dialog.
 */
public class SignUpForGuest extends AppCompatActivity implements View.OnClickListener, ResponseListener {
    View parentLayout;
    EditText edtName, edtUserName, edtPassword;
    Button btnRegister;
    /**
     * Trimmed inputs from the last click; the network call, the OTP dialog and Retry all read
     * these fields rather than the text boxes.
     */
    String Name, UserName, Password, SignUpJSONString;
    /**
     * The parsed answer of the last sign-up call; only its first element is read.
     */
    List<User> dataResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_for_guest);
        try {
            parentLayout = findViewById(android.R.id.content);
            edtName = (EditText) findViewById(R.id.edtName);
            edtUserName = (EditText) findViewById(R.id.edtUserName);
            edtPassword = (EditText) findViewById(R.id.edtPassword);
            btnRegister = (Button) findViewById(R.id.btnRegister);
            btnRegister.setOnClickListener(this);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Register");
            toolbar.setLogo(R.mipmap.ic_launcher_logo_c);
        } catch (Exception ex) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "SignUpForGuest", "onCreate", ex);
            pc.showCatchException();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        try {
            // The bounce runs on every tap, before validation, so even an incomplete form animates
            // the button.
            Bounce_Button_Class bounce_button_class = new Bounce_Button_Class(SignUpForGuest.this, btnRegister);
            bounce_button_class.BounceMethod();
            // Trimming means a field holding only spaces counts as empty in CheckAllFiled.
            Name = edtName.getText().toString().trim();
            UserName = edtUserName.getText().toString().trim();
            Password = edtPassword.getText().toString().trim();
            CheckAllFiled();
        } catch (Exception ex) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "SignUpForGuest", "onClick", ex);
            pc.showCatchException();
        }
    }

    /**
     * Checks name, then user name, then password, and shows one message for the first empty one;
     * with an empty name and an empty password, only the name message appears. The request is sent
     * only when all three are filled.
     */
    private void CheckAllFiled() {
        int dur = Snackbar.LENGTH_LONG;
        if (Name.equals("")) {
            Snackbar.make(parentLayout, "Please Enter Name.", dur).show();
            return;
        }
        if (UserName.equals("")) {
            Snackbar.make(parentLayout, "Please Enter Mobile Number Or Email.", dur).show();
            return;
        }
        if (Password.equals("")) {
            Snackbar.make(parentLayout, "Please Enter Password.", dur).show();
            return;
        }
        NetworkCallForSignUp();
    }

    private void NetworkCallForSignUp() {
        try {
            Gson gson = new Gson();
            User user = new User();
            user.setStudentName(Name);
            user.setUsername(UserName);
            user.setPassword(Password);
            user.setPackageName(AppUtility.PackageName);
            // The brackets make the body a JSON array holding one object. Gson leaves out null
            // fields by default, so only StudentName, Username, Password and PackageName are sent.
            SignUpJSONString = "[" + gson.toJson(user) + "]";
            // Each attempt makes a new DataAccess, and through PostRequest a new Volley queue.
            DataAccess dataAccess = new DataAccess(this, this);
            dataAccess.SignUp(SignUpJSONString, AppUtility.SIGNUP_FOR_GUEST);
        } catch (Exception ex) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "SignUpForGuest", "NetworkCallForSignUp", ex);
            pc.showCatchException();
        }
    }

    /**
     * Left empty; DataAccess reports only through onResponseWithRequestCode and noResponse.
     */
    @Override
    public void onResponse(Object data) {
    }

    @Override
    public void onResponseWithRequestCode(Object data, int requestCode) {
        switch (requestCode) {
            // 110 is the code attached by DataAccess.SignUp; other codes are ignored.
            case 110:
                try {
                    // Unchecked cast, relying on DataAccess having parsed code 110 as List<User>.
                    // An empty list, or a null answer from an empty body, makes the next line
                    // throw, and the catch shows the exception text.
                    dataResponse = (List<User>) data;
                    if (dataResponse.get(0).getResultCode().equals("1")) {
                        OTPClass otpClass = new OTPClass(this, UserName, Password, "SignUp", parentLayout);
                        otpClass.dialogForOTP();
                    }
                    // The server's Result text is shown whatever the result code, so it appears
                    // next to the OTP dialog on success too; a null Result shows as "null".
                    Snackbar.make(parentLayout, "" + dataResponse.get(0).getResult(), Snackbar.LENGTH_LONG).show();
                } catch (Exception ex) {
                    Snackbar.make(parentLayout, "" + ex, Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void noResponse(String error) {
        try {
            // The error is the string form of the VolleyError or the JsonParseException passed on
            // by DataAccess; VollyResponse picks the message by the class name in that text.
            VollyResponse vollyResponse = new VollyResponse(error);
            String Message = vollyResponse.ShowResponse();
            Snackbar.make(parentLayout, Message, Snackbar.LENGTH_LONG)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry rebuilds the request from the fields captured at the last
                            // click, not from what the text boxes show now.
                            NetworkCallForSignUp();
                        }
                    }).show();
        } catch (Exception ex) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "SignUpForGuest", "noResponse", ex);
            pc.showCatchException();
        }
    }
}
