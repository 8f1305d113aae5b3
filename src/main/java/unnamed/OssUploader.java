/*
 * Uploads one file per beginupload call with an HTTP PUT. The OkHttp client is built on first use
 * and the target URL is composed from bucketUrl and pathPrefix. The request runs on OkHttp's own
 * thread. Every exit, including a missing file, ends in finish, which reads the volatile
 * progressCallback only when the main thread runs the posted task.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picture to the object store: the object key is pathPrefix + date folder + "/" + file
 * name + suffix, in the bucket that the upload type picks (1 avatar, 2 face photo, 3 enterprise
 * certificates, 4 feedback pictures). The store is reached under the server's base URL
 * (AppConfig), so an object's public address is bucketUrl(type) + key. The callback is told once,
 * on the main thread, when the upload has ended: "上传成功" on success, "上传失败" otherwise.
 */
public class OssUploader {

    public static final String SUCCESS = "上传成功";
    public static final String FAILURE = "上传失败";

    /** Folder every uploaded object is kept under. */
    public static final String pathPrefix = "signature/images/";

    /**
     * The array order fixes the type mapping, so inserting a bucket shifts every type after it.
     */
    private static final String[] BUCKETS = {"avatar", "face", "enterprise", "feedback"};

    private OkHttpClient client;
    private volatile ProgressCallback progressCallback;

    public interface ProgressCallback {
        void onProgressCallback(int currentSize, String objectKey);
    }

    public OssUploader(Context context) {
    }

    /** Address of the bucket an upload type writes to, ending in "/". */
    public static String bucketUrl(int type) {
        // Example: bucketUrl(2) is BASE_URL + "oss/face/"; a type of 0 or 5 throws
        // IllegalArgumentException.
        if (type < 1 || type > BUCKETS.length) {
            throw new IllegalArgumentException("unknown upload type " + type);
        }
        return AppConfig.BASE_URL + "oss/" + BUCKETS[type - 1] + "/";
    }

    public void initOSSClient() {
        // 15 s to connect or read, 60 s to write the request body; calling this again replaces the
        // client.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Starts uploading the local file at path to bucketUrl(type) + pathPrefix + date + "/" + name +
     * suffix and returns at once.
     */
    public void beginupload(Context context, int type, String date, String name, String suffix, String path) {
        if (client == null) {
            initOSSClient();
        }
        // Example: type 1, date "d", name "n" and suffix ".jpg" give bucketUrl(1) +
        // "signature/images/d/n.jpg"; an unknown type throws here, before the file check.
        String url = bucketUrl(type) + pathPrefix + date + "/" + name + suffix;
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            LogUtils.e("OssUploader", "no file to upload: " + path);
            // A null path, a missing file or a directory fails without any network call and
            // reports size 0.
            finish(0, FAILURE);
            return;
        }
        String type0 = URLConnection.guessContentTypeFromName(file.getName());
        // The content type is guessed from the file name: n.jpg gives image/jpeg, and an unknown
        // extension gives application/octet-stream.
        MediaType mediaType = MediaType.parse(type0 != null ? type0 : "application/octet-stream");
        Request request = new Request.Builder().url(url).put(RequestBody.create(mediaType, file)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("OssUploader", "upload failed: " + e);
                finish(0, FAILURE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status code is used, so the response is closed at once to release the
                // connection.
                response.close();
                if (response.isSuccessful()) {
                    // Success reports the file's length in bytes as the size.
                    finish((int) file.length(), SUCCESS);
                } else {
                    LogUtils.e("OssUploader", "upload refused: " + response.code());
                    finish(0, FAILURE);
                }
            }
        });
    }

    /** Tells the callback set by then, on the main thread (callers set it after beginupload). */
    private void finish(int size, String result) {
        // A new main-thread Handler is made on each call; if no callback is set at that moment,
        // the result is dropped.
        new Handler(Looper.getMainLooper()).post(() -> {
            ProgressCallback callback = progressCallback;
            if (callback != null) {
                callback.onProgressCallback(size, result);
            }
        });
    }
}
