package com.ellabex.beans;

/**
 * This is the body and the answer for the resend, verify and search requests. DataAccess parses
 * their answers as a list of it.
 */
public class OTP {

    /**
     * Gson writes and reads these under their own names; each field is null until its setter runs
     * or the answer holds it.
     */
    String UserName, Password, OTP, PackageName, ResendMailToWhom, Result, ResultCode, StudentCode;

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    /**
     * The parameter has the same name as the field, so this. selects the field.
     */
    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public void setResendMailToWhom(String resendMailToWhom) {
        ResendMailToWhom = resendMailToWhom;
    }

    public String getResult() {
        return Result;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public String getStudentCode() {
        return StudentCode;
    }
}
