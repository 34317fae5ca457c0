// Plain stand-in for the PDF viewer view, written for this project: the real one draws pages
// with native code that cannot run here, so this one renders no page. It does read the document
// and counts its pages (the "/Type /Page" objects in it; 0 for input that cannot be read), and
// once a document is loaded it writes that count ("2 pages") in its middle.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
    private boolean loaded;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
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

    @Override
    protected void onDraw(Canvas canvas) {
        if (loaded) {
            float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(pageCount + " pages", getWidth() / 2f, y, paint);
        }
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
            loaded = true;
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
