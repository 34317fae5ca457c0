package com.ellabex.beans;

/**
 * This is the request body for login, sign-up, password change and the menu call. The first three
 * answers are parsed back into a list of it.
 */
public class User {

    /**
     * Gson writes and reads these under their own names, so the JSON keys are Username, Password
     * and so on; each field is null until its setter runs or the answer holds it.
     */
    String Username, Password, PackageName, Result, ResultCode, MobileNumber, StudentName, StudentCode, DirectoryPath, IsTeacher, NewPassword;

    public void setUsername(String username) {
        Username = username;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getResult() {
        return Result;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentCode(String studentCode) {
        StudentCode = studentCode;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public String getDirectoryPath() {
        return DirectoryPath;
    }

    public void setIsTeacher(String isTeacher) {
        IsTeacher = isTeacher;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}
