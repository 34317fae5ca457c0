/*
 * Callback pair reporting a request's response text, or its failure.
 */
package com.ellabex.network;

public interface NetworkResponseListener {
    void onDataReceived(int requestCode, Object objectRequested, String response);
    void onDataFailed(int requestCode, Object requestParams);
}
