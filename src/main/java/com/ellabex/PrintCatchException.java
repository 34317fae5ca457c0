package com.ellabex;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

/**
 * Reports an exception caught in a screen: logs the class, method and exception, and shows the
 * error to the user on the given view.
 */
public class PrintCatchException {
    View view;
    String className, methodName;
    Exception exception;

    public PrintCatchException(View view, String className, String methodName, Exception e) {
        this.view = view;
        this.className = className;
        this.methodName = methodName;
        this.exception = e;
    }

    public void showCatchException() {
        // Passing the throwable to Log.e also records its stack trace.
        Log.e(className, methodName + ": " + exception, exception);
        try {
            Snackbar.make(view, className + " " + methodName + ": " + exception, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.e(className, "showCatchException: " + e);
        }
    }
}
