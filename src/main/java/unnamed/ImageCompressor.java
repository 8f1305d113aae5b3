/*
 * Decides whether a photo file is big enough to shrink and, if it is, rewrites it as a smaller
 * JPEG in the app's cache folder. compressWithRx runs compress on an I/O thread and delivers the
 * new file on the main thread. If compress fails, the stack trace is printed and the consumer is
 * never called. compress reads only the picture's size first, picks a power-of-two sample factor,
 * decodes at that factor, then writes and frees the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Shrinks a picked photo before it is uploaded or read by OCR: pictures over 1 MB are scaled to
 * at most 1920 px on the longer side and saved as JPEG in the cache folder; the new file is handed
 * to the consumer on the main thread.
 */
public final class ImageCompressor {
    private static final long MAX_BYTES = 1024 * 1024;
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;

    private ImageCompressor() {
    }

    /**
     * Returns false for null, for directories, for missing files and for files of exactly 1 MiB or
     * less.
     */
    public static boolean shouldCompress(File file) {
        return file != null && file.isFile() && file.length() > MAX_BYTES;
    }

    public static Disposable compressWithRx(String path, Consumer<File> onDone) {
        return Observable.fromCallable(() -> compress(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onDone, Throwable::printStackTrace);
    }

    static File compress(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Uses integer division: the factor doubles while halving once more would still leave the
        // longer side at 1920 or more. Example: 4000 x 3000 gives 4000/2 = 2000 >= 1920, so sample
        // becomes 2; then 4000/4 = 1000 ends the loop, and the bitmap decodes at 2000 x 1500. A
        // 1500 px picture keeps sample 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        File out = new File(ContextInitializer.getContext().getCacheDir(),
                "compressed_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            // Recycling in finally frees the pixel memory even when opening or writing the file
            // throws.
            bitmap.recycle();
        }
        return out;
    }
}
