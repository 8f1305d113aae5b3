/*
 * Renders each page of a PDF, read from an open file descriptor, into its own ARGB_8888 bitmap
 * whose width is the screen width in pixels. The bytes go to one fixed cache file, overwritten on
 * each call, which MuPDFCore then opens. This method closes the descriptor whether or not the copy
 * succeeds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.ParcelFileDescriptor;

import com.artifex.mupdf.viewer.MuPDFCore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Every page of a PDF as a bitmap as wide as the screen (page proportions kept), for showing a
 * template page by page; drawn by the app's PDF library (MuPDF), as its contract screens draw pages.
 */
public final class PdfUtils {

    private PdfUtils() {
    }

    public static ArrayList<Bitmap> initBitmap(Context context, ParcelFileDescriptor descriptor) throws IOException {
        ArrayList<Bitmap> pages = new ArrayList<>();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // MuPDF opens a document by its path: the descriptor's bytes are copied to a cache file
        File copy = new File(context.getCacheDir(), "pdf_pages.pdf");
        try (InputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            descriptor.close();
        }
        MuPDFCore core = new MuPDFCore(copy.getPath());
        for (int i = 0; i < core.countPages(); i++) {
            PointF size = core.getPageSize(i);
            // Height keeps the page's proportions: a 1080 px screen and a 595 × 842 page give 1080
            // × 842 / 595 = 1528 px. The max calls stop a zero page width dividing by zero and a
            // zero height failing createBitmap.
            int height = Math.max(1, (int) (width * size.y / Math.max(1f, size.x)));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            core.drawPage(bitmap, i, width, height, 0, 0, width, height, null);
            // Every page stays in memory until the list is dropped; one 1080 × 1528 bitmap alone
            // takes about 6.6 MB.
            pages.add(bitmap);
        }
        return pages;
    }
}
