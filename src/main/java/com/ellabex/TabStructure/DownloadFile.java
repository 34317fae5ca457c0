/*
 * Takes url, file name and folder name, in that order, and copies the URL's bytes into that file
 * on a background thread. The outcome reaches the rest of the app only through the static
 * AppUtility.PDFDownloadedStatus. A missing argument throws inside the try and is reported as "E"
 * like any other failure.
 */
package com.ellabex.TabStructure;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.ellabex.util.AppUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Run as execute(url, fileName, folderName): downloads url into
 * external storage/folderName/fileName, then sets AppUtility.PDFDownloadedStatus to "Y", or to
 * "E" when the download failed.
 */
public class DownloadFile extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... strings) {
        try {
            File folder = new File(Environment.getExternalStorageDirectory(), strings[2]);
            // The result of mkdirs is ignored; if the folder cannot be made, opening the output
            // file throws and the task reports "E".
            folder.mkdirs();
            InputStream inputStream = new URL(strings[0]).openStream();
            // An existing file of the same name is overwritten.
            OutputStream outputStream = new FileOutputStream(new File(folder, strings[1]));
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.close();
            inputStream.close();
            return "Y";
        } catch (Exception e) {
            Log.d("DownloadFile", "" + e);
            return "E";
        }
    }

    @Override
    protected void onPostExecute(String status) {
        // Runs on the main thread after doInBackground; until then the field keeps whatever value
        // it had before.
        AppUtility.PDFDownloadedStatus = status;
    }
}
