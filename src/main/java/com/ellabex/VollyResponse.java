package com.ellabex;

/**
 * Turns the error text that DataAccess hands to noResponse into the message the user reads.
 */
public class VollyResponse {
    String error;

    public VollyResponse(String error) {
        this.error = error;
    }

    public String ShowResponse() {
        // Messages are matched by substring of the error text, in this order. Anything else,
        // including a Gson parse error, gets the generic message.
        if (error.contains("NoConnectionError")) {
            return "No Internet Connection";
        } else if (error.contains("TimeoutError")) {
            return "Connection Timed Out Please Try Again";
        } else if (error.contains("ServerError")) {
            return "Server Error Please Try Again Later";
        }
        return "Something went wrong Try again later";
    }
}
