package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Every page of a PDF as a bitmap as wide as the screen (white paper, page proportions kept),
 * for showing a template page by page.
 */
public final class PdfUtils {

    private PdfUtils() {
    }

    public static ArrayList<Bitmap> initBitmap(Context context, ParcelFileDescriptor descriptor) throws IOException {
        ArrayList<Bitmap> pages = new ArrayList<>();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        try (PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        }
        return pages;
    }
}
