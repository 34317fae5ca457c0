// Plain stand-in for the PDF viewer view, written for this project: the real one draws pages
// with native code that cannot run here, so this one renders nothing. It does read the document
// and reports its page count (the "/Type /Page" objects in it; 0 before a load or for input
// that cannot be read).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private int pageCount;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(null, bytes);
    }

    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final File file;
        private final byte[] bytes;

        private Configurator(File file, byte[] bytes) {
            this.file = file;
            this.bytes = bytes;
        }

        /** Reads the document into memory and counts its pages; unreadable input leaves 0 pages. */
        public void load() {
            pageCount = 0;
            try {
                byte[] data = file != null ? Files.readAllBytes(file.toPath()) : bytes;
                for (Matcher m = PAGE.matcher(new String(data, StandardCharsets.ISO_8859_1)); m.find(); ) {
                    pageCount++;
                }
            } catch (IOException e) {
                // The real viewer reports load errors through a callback; here the view stays empty.
            }
            invalidate();
        }
    }
}
