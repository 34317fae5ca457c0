/*
 * Callback receiving a response, a coded response, or a failure message.
 */
package com.ellabex.util;

public interface ResponseListener
{
    public void onResponse(Object response);
    public void onResponseWithRequestCode(Object response, int requestCode);
    public void noResponse(String message);
}
