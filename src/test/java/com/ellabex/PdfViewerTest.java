/*
 * Checks the PDF viewer. A copy already in storage is shown instead of the service's file, and the
 * swipe hint screen opens only the first time. A missing copy is shown from the service without
 * being saved.
 */
package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ellabex.util.AppUtility;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PdfViewerTest extends AppTestBase {

    static PDFViewerActivity view(String pdfName) {
        // The path extra points at the service's file of the same name, while the stored copy is
        // found by that name under the app's PDF folder.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewerActivity.class)
                .putExtra("PDFName", pdfName)
                .putExtra("PDFPath", "http://service.example/Pdf/" + pdfName + ".pdf")
                .putExtra("SubMenuName", "Caching");
        return Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
    }

    @Test
    public void storedCopyIsShownAndOnlyTheFirstPdfShowsTheSwipeHint() throws Exception {
        new File(AppUtility.StorePDFPath).mkdirs();
        // The stored copy has two pages, the service's one page.
        Files.copy(Paths.get("stubs/server/Pdf/data_layer.pdf"), Paths.get(AppUtility.StorePDFPath + "caching.pdf"));
        PDFViewerActivity viewer = view("caching");
        assertEquals("Caching", viewer.getActionBar().getTitle());
        // Two pages show that the stored copy was displayed, not the service's one-page file.
        assertEquals(2, ((PDFView) viewer.findViewById(R.id.pdfView)).getPageCount());

        SwipeVericalActivity hint = opened(SwipeVericalActivity.class);
        hint.findViewById(R.id.btnNext).performClick();
        assertTrue(hint.isFinishing());
        // Opening a PDF a second time starts no hint screen.
        view("caching");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void missingCopyIsFetchedFromTheService() throws Exception {
        PDFView pdfView = view("data_layer").findViewById(R.id.pdfView);
        // The file arrives from the service on another thread, so the test waits until the view
        // reports two pages.
        waitFor(() -> pdfView.getPageCount() == 2);
        // Viewing from the service writes no copy to storage.
        assertFalse(new File(AppUtility.StorePDFPath + "data_layer.pdf").exists());
    }
}
