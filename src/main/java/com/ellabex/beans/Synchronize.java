/*
 * Carries a result text and its result code, each set and read through a plain setter and getter
 * with no validation.
 */
package com.ellabex.beans;

public class Synchronize {
    String ResultCode,Result;

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getResult() {
        return Result;
    }
}
