// Stand-in for MuPDF's viewer MuPDFCore (MuPDF is not served by Maven Central and is native): a
// renderer with the document's page count and page sizes; a page is drawn as a blank white page.
package com.artifex.mupdf.viewer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import com.artifex.mupdf.fitz.Cookie;
import com.artifex.mupdf.fitz.Document;

public class MuPDFCore {
    private final Document doc;

    public MuPDFCore(String path) {
        doc = Document.openDocument(path);
    }

    public Document getDoc() {
        return doc;
    }

    public int countPages() {
        return doc.countPages();
    }

    public synchronized PointF getPageSize(int page) {
        float[] s = doc.getPageSize(page);
        return new PointF(s[0], s[1]);
    }

    public boolean needsPassword() {
        return doc.needsPassword();
    }

    public boolean authenticatePassword(String password) {
        return doc.authenticatePassword(password);
    }

    /** Draws the part (patchX, patchY, patchW, patchH) of page pageNum scaled to pageW x pageH into bm. */
    public synchronized void drawPage(Bitmap bm, int pageNum, int pageW, int pageH,
                                      int patchX, int patchY, int patchW, int patchH, Cookie cookie) {
        if (pageNum < 0 || pageNum >= doc.countPages()) {
            throw new IllegalArgumentException("page " + pageNum + " out of range");
        }
        // Only clears bm to white and ignores the size, patch and cookie arguments, whereas MuPDF
        // renders the page's content into the patch.
        bm.eraseColor(Color.WHITE);
    }
}
