/*
 * onCreate reads the three extras and sets up the toolbar, then picks a source: it loads the
 * stored file straight into pdfView, or starts RetrievePDFStream on PDFPath. That task reads the
 * bytes on a background thread, and its onPostExecute, on the main thread, loads them into the
 * same pdfView or shows a Snackbar on parentLayout. Exceptions in onCreate go to
 * PrintCatchException with the content view.
 */
package com.ellabex;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ellabex.util.AppUtility;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows one PDF (extras PDFName, PDFPath, SubMenuName): the stored copy when there is one, else
 * the file fetched from PDFPath.
 */
public class PDFViewerActivity extends AppCompatActivity {
    PDFView pdfView;
    String PDFName, PDFPath, SubMenuName;
    View parentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        try {
            // Looked up before anything that can throw, so the catch block and the later Snackbar
            // have a view to report on.
            parentLayout = findViewById(android.R.id.content);
            // getExtras returns null when the intent carries no extras; the next line then throws
            // and the catch block reports it.
            Bundle bundle = getIntent().getExtras();
            PDFName = bundle.getString("PDFName");
            PDFPath = bundle.getString("PDFPath");
            SubMenuName = bundle.getString("SubMenuName");

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(SubMenuName);

            pdfView = (PDFView) findViewById(R.id.pdfView);
            // The path is built by plain concatenation, so StorePDFPath has to end with a
            // separator: for PDFName "Unit1" it becomes StorePDFPath followed by "Unit1.pdf".
            File file = new File(AppUtility.StorePDFPath + PDFName + ".pdf");
            if (file.exists()) {
                pdfView.fromFile(file).load();
            } else {
                new RetrievePDFStream().execute(PDFPath);
            }

            // The swipe hint is shown over the first PDF opened only.
            if (AppUtility.isFirstOpen) {
                // The flag is cleared before the hint starts, and it lives in AppUtility rather
                // than in this activity, so viewers opened later skip the hint while the field
                // keeps its value.
                AppUtility.isFirstOpen = false;
                startActivity(new Intent(this, SwipeVericalActivity.class));
            }
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(parentLayout, "PDFViewerActivity", "onCreate", e);
            pc.showCatchException();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // Fetches the PDF off the main thread; null when it could not be read.
    class RetrievePDFStream extends AsyncTask<String, Void, byte[]> {
        @Override
        protected byte[] doInBackground(String... strings) {
            try {
                InputStream inputStream = new URL(strings[0]).openStream();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int length;
                // read returns -1 at end of stream, which ends the loop; each pass appends only
                // the bytes actually read.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                inputStream.close();
                return outputStream.toByteArray();
            } catch (Exception e) {
                // Any failure, a null or malformed PDFPath or a broken connection, ends as null,
                // which onPostExecute turns into the Snackbar.
                return null;
            }
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            if (bytes != null) {
                pdfView.fromBytes(bytes).load();
            } else {
                Snackbar.make(parentLayout, "PDF Unable To Load Please Try Again Later", Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
