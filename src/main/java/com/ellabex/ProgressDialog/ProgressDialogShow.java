package com.ellabex.ProgressDialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

/**
 * Progress dialog with a message; type "Circle" is a spinner tinted with the given colour
 * resource, any other type a horizontal bar.
 */
public class ProgressDialogShow {
    ProgressDialog progressDialog;
    int color;

    public ProgressDialogShow(Context context, String type, int colorRes, String message) {
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
        // Only the exact string "Circle" gives a spinner, and case matters. A null type throws
        // here.
        progressDialog.setProgressStyle(type.equals("Circle") ? ProgressDialog.STYLE_SPINNER : ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        // The colour is resolved once here and applied in show().
        color = context.getResources().getColor(colorRes);
    }

    public void show() {
        progressDialog.show();
        // The progress view exists only after show() has built the dialog, so the tint must be set
        // afterwards.
        ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(android.R.id.progress);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void dismiss() {
        progressDialog.dismiss();
    }
}
