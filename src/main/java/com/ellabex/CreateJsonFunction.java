package com.ellabex;

import com.google.gson.Gson;
import com.ellabex.beans.User;
import com.ellabex.util.AppUtility;

public class CreateJsonFunction {

    // Body of the menu request for the logged-in user: a JSON array holding one User.
    public String CreateJsonForMenuSubMenu() {
        Gson gson = new Gson();
        User user = new User();
        user.setUsername(AppUtility.KEY_USERNAME);
        user.setStudentCode(AppUtility.KEY_STUDENTCODE);
        user.setPackageName(AppUtility.PackageName);
        String JsonString = gson.toJson(user);
        // The brackets make the body a JSON array holding one object, the same shape the sign-up
        // request sends.
        return "[" + JsonString + "]";
    }
}
