/*
 * Walks menu levels two to five. Rows with children show "+" and open the next level, while leaves
 * open their PDF, either from the service URL or, once downloaded, from storage. A missing
 * connection blocks a download, and offline rows show whether a stored copy exists. level builds a
 * screen straight from extras, row and icon find a row by its text and read its icon, and
 * storedCopy writes a file of a chosen size where the app looks for PDFs.
 */
package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.ellabex.TabStructure.Level2SubMenuActivity;
import com.ellabex.TabStructure.Level3SubSubMenuActivity;
import com.ellabex.TabStructure.Level4SubSubSubMenuActivity;
import com.ellabex.TabStructure.Level5SubSubSubSubMenuActivity;
import com.ellabex.util.AppUtility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

public class LevelsTest extends AppTestBase {

    /**
     * Sets the menu and the submenu extras to the same name and code, so one helper serves every
     * level's screen.
     */
    static <T extends Activity> T level(Class<T> type, String name, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("MenuName", name).putExtra("MenuCode", code)
                .putExtra("SubMenuName", name).putExtra("SubMenuCode", code);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View row(Activity activity, String name) {
        // The text view found by name sits directly inside its row, so its parent is the view that
        // takes clicks and holds the icon.
        return (View) find(activity.getWindow().getDecorView(), name).getParent();
    }

    static String icon(Activity activity, String name) {
        return ((TextView) row(activity, name).findViewById(R.id.txtDownload)).getText().toString();
    }

    /**
     * Writes a file of kilobytes times 1024 bytes, so 5 gives 5120 bytes; only its name and length
     * are set, and 1024L keeps the product a long.
     */
    static void storedCopy(String pdfName, int kilobytes) throws Exception {
        new File(AppUtility.StorePDFPath).mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(AppUtility.StorePDFPath + pdfName + ".pdf", "rw")) {
            file.setLength(kilobytes * 1024L);
        }
    }

    @Test
    public void rowsWithChildrenOpenTheNextLevelAndLeavesTheirPdf() throws Exception {
        // Each test logs in first, so the menu has been fetched before a level screen is built.
        home();
        Level2SubMenuActivity level2 = level(Level2SubMenuActivity.class, "Architecture Basics", "T1");
        // Layered Architecture has children, so its icon is "+" rather than a download sign.
        assertEquals("+", icon(level2, "Layered Architecture"));
        row(level2, "What Is Application Architecture").performClick();
        Intent pdf = opened(PDFViewerActivity.class).getIntent();
        // Here isFirstOpen stays true from setup, and the leaf opens the viewer with its service
        // URL instead of downloading first.
        assertEquals("http://service.example/Pdf/what_is_architecture.pdf", pdf.getStringExtra("PDFPath"));

        row(level2, "Layered Architecture").performClick();
        Level3SubSubMenuActivity level3 = opened(Level3SubSubMenuActivity.class);
        assertEquals("Layered Architecture", level3.getActionBar().getTitle());
        assertTrue(shows(level3, "Presentation Layer"));
        row(level3, "Business Layer").performClick();
        Level4SubSubSubMenuActivity level4 = opened(Level4SubSubSubMenuActivity.class);
        row(level4, "Business Workflows").performClick();
        Level5SubSubSubSubMenuActivity level5 = opened(Level5SubSubSubSubMenuActivity.class);
        assertTrue(shows(level5, "Rules Engines"));
        // Level five lists only the children of Business Workflows, not the rows of level four.
        assertFalse(shows(level5, "Business Components"));
    }

    @Test
    public void deepLeafIsDownloadedOnceThenOpenedFromStorage() throws Exception {
        home();
        // Turning isFirstOpen off before the screen is built sends the leaf click down the
        // download path, with its progress dialog.
        AppUtility.isFirstOpen = false;
        Level3SubSubMenuActivity level3 = level(Level3SubSubMenuActivity.class, "Layered Architecture", "T1-2");
        row(level3, "Presentation Layer").performClick();
        assertTrue(dialog() instanceof ProgressDialog && dialog().isShowing());
        // A layout pass binds the other rows while the download is polled.
        ((RecyclerView) level3.findViewById(R.id.recyclerView)).setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The viewer opens only once the download has finished, and by then the progress dialog is
        // closed.
        PDFViewerActivity viewer = opened(PDFViewerActivity.class);
        assertFalse(dialog().isShowing());
        // More than 1024 bytes shows that real content was written, not just an empty file.
        assertTrue(new File(AppUtility.StorePDFPath + "presentation_layer.pdf").length() > 1024);
        assertEquals("Presentation Layer", viewer.getActionBar().getTitle());
        assertEquals("presentation_layer", viewer.getIntent().getStringExtra("PDFName"));

        // A second click finds the stored copy, so no progress dialog shows and the viewer is
        // started at once.
        row(level3, "Presentation Layer").performClick();
        assertFalse(dialog().isShowing());
        assertEquals(PDFViewerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noConnectionRefusesTheDownload() throws Exception {
        home();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Level4SubSubSubMenuActivity level4 = level(Level4SubSubSubMenuActivity.class, "Business Layer", "T1-2-2");
        row(level4, "Business Components").performClick();
        assertTrue(shows(level4, "Please Check Intenet Connection.. PDF Unable To Download"));
        // The refusal shows on the screen, and no activity is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void offlineRowsShowWhetherTheirCopyIsStored() throws Exception {
        home();
        // In offline mode "0", each leaf row's icon tells whether its PDF is stored.
        AppUtility.OnlineOffline = "0";
        // Both leaves get a stored file, of 5 KB and 6 KB, yet only Presentation Layer counts as
        // stored, so a file's existence alone does not decide the icon.
        storedCopy("presentation_layer", 5);
        storedCopy("data_layer", 6);
        Level3SubSubMenuActivity level3 = level(Level3SubSubMenuActivity.class, "Layered Architecture", "T1-2");
        String stored = level3.getString(R.string.fa_download_complete);
        String missing = level3.getString(R.string.fa_download);
        assertEquals(stored, icon(level3, "Presentation Layer"));
        assertEquals(missing, icon(level3, "Data Layer"));
        assertEquals("+", icon(level3, "Business Layer"));
        // A leaf under another menu, with no stored file, shows the missing icon.
        Level3SubSubMenuActivity crossCutting = level(Level3SubSubMenuActivity.class, "Cross-Cutting Concerns", "T2-2");
        assertEquals(missing, icon(crossCutting, "Security"));
    }
}
