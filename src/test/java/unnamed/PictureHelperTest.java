/*
 * Checks PictureHelper's JPEG output with native Robolectric graphics, so bitmaps are really
 * encoded and decoded. qualityCompress must bring a noisy 1000×1000 picture under MAX_BYTES while
 * keeping its size in pixels. The QualityCompressEngine must report a chosen file under its
 * absolute path, mapped to a compressed .jpg copy with the original width and height.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The face photo and the chosen pictures are written as JPEG small enough to upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureHelperTest {

    @Test
    public void largePictureIsCompressedBelowTheLimit() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        // Seed 1 keeps the noise, and with it every size checked below, the same on each run.
        Random random = new Random(1);
        for (int y = 0; y < 1000; y++) {
            for (int x = 0; x < 1000; x++) {
                // Red follows x and green follows y, each from 0 to 254. Blue is random from 0 to
                // 63. The noise keeps JPEG from compressing well, so quality 100 goes over the
                // limit.
                bitmap.setPixel(x, y, 0xff000000 | (x * 255 / 1000) << 16 | (y * 255 / 1000) << 8 | random.nextInt(64));
            }
        }
        java.io.ByteArrayOutputStream full = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, full);
        // This is a precondition: if the full-quality picture already fit, the test would prove
        // nothing about compression.
        assertTrue("the picture starts too big", full.size() > PictureHelper.MAX_BYTES);
        File file = File.createTempFile("face", ".jpeg");

        new PictureHelper().qualityCompress(bitmap, file);

        assertTrue("written", file.length() > 0);
        assertTrue("at most " + PictureHelper.MAX_BYTES + " bytes: " + file.length(),
                file.length() <= PictureHelper.MAX_BYTES);
        byte[] jpeg = java.nio.file.Files.readAllBytes(file.toPath());
        Bitmap read = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull("a readable JPEG", read);
        // Width is still 1000, so the limit was reached by lowering quality and not by scaling the
        // picture down.
        assertEquals(1000, read.getWidth());
    }

    @Test
    public void chosenFileIsReportedUnderItsPathWithItsCompressedCopy() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // A solid colour saved as PNG gives a small, valid non-JPEG input for the engine.
        bitmap.eraseColor(0xff3366cc);
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, String> results = new LinkedHashMap<>();
        ArrayList<Uri> source = new ArrayList<>();
        source.add(Uri.fromFile(picked));

        // QualityCompressEngine is an inner class, so it is created through a PictureHelper
        // instance. Results are collected as source path to compressed path.
        new PictureHelper().new QualityCompressEngine()
                .onStartCompress(RuntimeEnvironment.getApplication(), source, results::put);

        // the selector finds the picture by the path it holds, not by the file:// uri
        assertEquals(picked.getAbsolutePath(), results.keySet().iterator().next());
        String compressed = results.get(picked.getAbsolutePath());
        assertNotNull(compressed);
        // The copy is a JPEG with a .jpg name, whatever the format of the source.
        assertTrue(compressed.endsWith(".jpg"));
        byte[] jpeg = java.nio.file.Files.readAllBytes(new File(compressed).toPath());
        Bitmap read = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(300, read.getWidth());
        assertEquals(200, read.getHeight());
    }
}
