/*
 * Builds PictureSelector requests for images and sends their results to the caller's
 * OnResultCallbackListener. Every public method ends in one of two private builders: gallery()
 * clamps the count and picks single or multiple mode, camera() opens a capture. Both attach a
 * fresh QualityCompressEngine, which decodes each picture, shrinks it with qualityCompress and
 * reports the new path back to the selector. The overloads differ only in whether an Activity or a
 * Fragment hosts the selector.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Opens the picture selector on images, from the gallery or the camera, and hands the chosen
 * pictures to the caller's listener. Every picture is compressed (qualityCompress) on the way, so
 * LocalMedia.getCompressPath() holds the file to upload. Cropping needs the selector's crop module,
 * which this build does not have: a crop request gets the picture uncropped (no cut path), which
 * every caller already falls back from.
 */
public class PictureHelper {

    /** qualityCompress lowers the JPEG quality until the picture fits this size... */
    static final int MAX_BYTES = 200 * 1024;
    /** ...or the quality reaches this floor. */
    static final int MIN_QUALITY = 10;

    /**
     * Activity host; one picture only when maxSelectNum is 1 or less.
     */
    public void chooseImage(Activity activity, OnResultCallbackListener<LocalMedia> listener, int maxSelectNum) {
        gallery(PictureSelector.create((Context) activity), maxSelectNum).forResult(listener);
    }

    public void chooseImage(Activity activity, OnResultCallbackListener<LocalMedia> listener, boolean crop, int maxSelectNum) {
        gallery(PictureSelector.create((Context) activity), maxSelectNum).forResult(listener);
    }

    /**
     * With a Fragment host the selector returns its result through that fragment.
     */
    public void chooseImage(Fragment fragment, int maxSelectNum, OnResultCallbackListener<LocalMedia> listener) {
        gallery(PictureSelector.create(fragment), maxSelectNum).forResult(listener);
    }

    /** The gallery for certificate photos, with cropping asked for. */
    public void chooseImage3(Activity activity, OnResultCallbackListener<LocalMedia> listener, int maxSelectNum) {
        chooseImage(activity, listener, true, maxSelectNum);
    }

    /**
     * The photo taken is compressed like a gallery pick before the listener gets it.
     */
    public void openCamera(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        camera(PictureSelector.create((Context) activity)).forResult(listener);
    }

    public void openCamera(Activity activity, OnResultCallbackListener<LocalMedia> listener, boolean crop) {
        camera(PictureSelector.create((Context) activity)).forResult(listener);
    }

    public void openCamera(Fragment fragment, OnResultCallbackListener<LocalMedia> listener) {
        camera(PictureSelector.create(fragment)).forResult(listener);
    }

    /** The locale the app's resources are shown in. */
    public Locale getLocale(Context context) {
        // From API 24 resources carry a locale list whose first entry is the one in use; older
        // versions have only the single, deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /**
     * Writes the bitmap to file as JPEG, lowering the quality 10 at a time from 100 until it is no
     * bigger than MAX_BYTES or the quality is at MIN_QUALITY.
     */
    public void qualityCompress(Bitmap bitmap, File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Each pass tries 10 lower. A picture of 600 KB at 100, 350 KB at 90 and 190 KB at 80
        // stops at 80, being under the 204,800-byte limit. At most ten encodes run, and the
        // quality-10 result is written even if still too big.
        while (out.size() > MAX_BYTES && quality > MIN_QUALITY) {
            // Clears the last attempt so its bytes are neither counted nor written with the next
            // one.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // A failed write is only logged; the file is then empty or missing, which the compress
        // engine checks by its length.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            LogUtils.e("PictureHelper", "qualityCompress: " + e);
        }
    }

    private PictureSelectionModel gallery(PictureSelector selector, int maxSelectNum) {
        // Zero or a negative count is treated as 1. So maxSelectNum 0 opens single mode with a
        // limit of 1, while 9 opens multiple mode with a limit of 9.
        int max = Math.max(1, maxSelectNum);
        return selector.openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setCompressEngine(new QualityCompressEngine())
                .setSelectionMode(max > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(max)
                .isDisplayCamera(true);
    }

    private PictureSelectionCameraModel camera(PictureSelector selector) {
        return selector.openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new QualityCompressEngine());
    }

    /** Compresses each chosen picture with qualityCompress into the app's cache folder. */
    class QualityCompressEngine implements CompressFileEngine {
        /**
         * Answers the selector once per source Uri, with a path or null, so every picture gets a
         * result even when its compression fails. Being an inner class lets it call the helper's
         * qualityCompress.
         */
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            File dir = new File(context.getCacheDir(), "compress");
            // The result of mkdirs is not checked: if the folder can't be made, the write fails,
            // is logged, and the picture keeps its original.
            dir.mkdirs();
            for (Uri uri : source) {
                String out = null;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    // A null stream, or a picture BitmapFactory can't decode, leaves out null.
                    Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        // nanoTime gives each picture of a batch its own file name, so none
                        // overwrites another.
                        File file = new File(dir, "CMP_" + System.nanoTime() + ".jpg");
                        qualityCompress(bitmap, file);
                        // A zero-length file means qualityCompress could not write it, so the
                        // original is kept.
                        if (file.length() > 0) {
                            out = file.getAbsolutePath();
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    // A failure touches only this picture: it is logged and the loop still calls
                    // back for it with null.
                    LogUtils.e("PictureHelper", "compress " + uri + ": " + e);
                }
                // Keyed by the picture's path as the selector knows it (a plain path for a file);
                // a null result keeps the original picture.
                call.onCallback("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString(), out);
            }
        }
    }

    /** Loads the selector's thumbnails and previews with Glide. */
    static class GlideEngine implements ImageEngine {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers decode as bitmaps at 180 × 180 and grid cells at 200 × 200, both
            // centre-cropped to fill the square; override keeps Glide from decoding full-size
            // pictures for small views.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
