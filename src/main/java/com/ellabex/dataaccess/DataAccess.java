/*
 * Each public method picks the bean list type it expects and a fixed request code: 100 Login, 110
 * SignUp, 120 ResendEmail, 130 verifyOTP, 190 getSearchEmailOrMobile, 200 getChnagePassworTeacher,
 * 280 GetMenuSubmenuList. It then forwards to PostRequest. Listeners tell answers apart only by
 * that code, so the codes must stay distinct and match their switch cases.
 */
package com.ellabex.dataaccess;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.beans.OTP;
import com.ellabex.beans.User;
import com.ellabex.util.AppUtility;
import com.ellabex.util.ResponseListener;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Posts a JSON request to the web service and hands the answer, parsed into a list of beans, to
 * the listener with the request code of the call; a failure goes to noResponse with its text.
 */
public class DataAccess {
    Context context;
    ResponseListener responseListener;

    public DataAccess(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    public void Login(String json, String url) {
        // The anonymous TypeToken subclass keeps the List<User> element type at runtime, so Gson
        // builds User objects rather than maps.
        PostRequest(json, url, new TypeToken<List<User>>() {}.getType(), 100);
    }

    public void SignUp(String json, String url) {
        PostRequest(json, url, new TypeToken<List<User>>() {}.getType(), 110);
    }

    public void ResendEmail(String json, String url) {
        PostRequest(json, url, new TypeToken<List<OTP>>() {}.getType(), 120);
    }

    public void verifyOTP(String json, String url) {
        PostRequest(json, url, new TypeToken<List<OTP>>() {}.getType(), 130);
    }

    public void getSearchEmailOrMobile(String json, String url) {
        PostRequest(json, url, new TypeToken<List<OTP>>() {}.getType(), 190);
    }

    public void getChnagePassworTeacher(String json, String url) {
        PostRequest(json, url, new TypeToken<List<User>>() {}.getType(), 200);
    }

    public void GetMenuSubmenuList(String json, String url) {
        PostRequest(json, url, new TypeToken<List<MenuSubMenu>>() {}.getType(), 280);
    }

    /**
     * The parameters are final because the anonymous listener and request classes below capture
     * them.
     */
    private void PostRequest(final String json, String url, final Type type, final int requestCode) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Object data;
                try {
                    // Volley delivers this on the main thread. An empty body makes Gson return
                    // null, which is still passed on with the request code.
                    data = AppUtility.GSON.fromJson(response, type);
                } catch (JsonParseException e) {
                    responseListener.noResponse("" + e);
                    return;
                }
                responseListener.onResponseWithRequestCode(data, requestCode);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error's string form starts with its class name, which is what VollyResponse
                // matches.
                responseListener.noResponse("" + error);
            }
        }) {
            @Override
            public byte[] getBody() {
                // Overriding getBody makes Volley send this JSON instead of form parameters; UTF-8
                // matches the charset declared in getBodyContentType.
                return json.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // A new request queue is made for every call. The request is only queued, so the method
        // returns before any answer arrives.
        Volley.newRequestQueue(context).add(stringRequest);
    }
}
