/*
 * Static helpers that put images into ImageViews. Most methods pass a URL, bitmap or drawable to
 * Glide with a placeholder and an error image, and do nothing when the source is null or empty.
 * setImageID instead fetches a template thumbnail over HTTP. It builds the request body with
 * getAES, sends it with the stored token, decodes the reply into a Bitmap on the OkHttp callback
 * thread, and then moves to the activity's UI thread to hand that bitmap to Glide.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.base.BaseApplication;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class ImageUtils {

    /**
     * Logs the raw JSON, then, outside debug mode, passes it through CryptoUtil.Encrypt. If
     * serialization or encryption throws, the method returns null, so the caller gets a null body
     * string.
     */
    public static String getAES(HashMap<String, String> params) {
        String json = null;
        LogUtils.eo("Okhttp", MapJsonConverter.parseMapToJson(params));

        try {
            // In debug mode the parameters are sent as plain JSON
            if (AppConfig.isDebug) {
                json = MapJsonConverter.parseMapToJson(params);
            } else {
                json = CryptoUtil.Encrypt(MapJsonConverter.parseMapToJson(params));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * A null templateId does nothing. The call is asynchronous, so the method returns before the
     * image arrives and the view is filled later.
     */
    public static void setImageID(ImageView imageView, String templateId, Activity activity) {
        if (templateId != null){
            // The token comes from the preferences file named Information. Because of the string
            // concatenation, a null token is sent as the text null.
            InfoPreferences appPreferences = new InfoPreferences(BaseApplication.getBaseInstance(), "Information");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("templateId", templateId);
            OkHttpClient mOkHttpClient = new OkHttpClient();
            // A new client with 60-second connect, write and read timeouts is built for each call.
            OkHttpClient okHttpClient = mOkHttpClient.newBuilder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS).build();
            RequestBody body = RequestBody.create(MediaType.parse("json"), getAES(hashMap));
            Request request = new Request.Builder().url(AppConfig.baseUrl + "contractTemplateService/contractTemplate/getThumbnail")
                    .addHeader("token", "" + appPreferences.getToken())
                    .addHeader("Content-Type", "application/json; charset=UTF-8")
                    .addHeader("device-type", "Android")
                    .addHeader("interface-version", "" + AppUtils.getPackageVersionName().toString())
                    .post(body)
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtils.e("测试code", response.code() + response.body().toString());
                    // BitmapFactory.decodeByteArray returns null when the bytes are not a
                    // decodable image.
                    byte[] bts = response.body().bytes();
                    Bitmap bm = BitmapFactory.decodeByteArray(bts,0,bts.length);
                    // Glide and view updates must run on the main thread, so the decoded bitmap is
                    // posted there.
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // A reply that arrives after the activity is destroyed is dropped, so
                            // it does not touch a screen that is gone.
                            if (activity.isDestroyed()) {
                                return;
                            }
                            Glide.with(imageView.getContext())
                                    .load(bm)
                                    .into(imageView);
                        }
                    });

                }
            });
        }
    }

    /**
     * A null or empty url leaves the view and its current image untouched. Otherwise the view
     * shows drawablePhID while loading and R.drawable.error if the load fails.
     */
    public static void setImageUri(ImageView imageView, String url, int drawablePhID) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(new RequestOptions().placeholder(drawablePhID))
                    .placeholder(drawablePhID)
                    .error(R.drawable.error)
                    .into(imageView);
        }
    }

    /**
     * Loads the url cropped to a circle. A non-null empty url does nothing, but a null url still
     * starts a load of an empty string with the placeholder applied.
     */
    public static void setRadioImageUri(ImageView imageView, String url, int drawablePhID) {
        if (url != null) {
            if (!url.isEmpty()) {
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(new RequestOptions().placeholder(drawablePhID))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
            }
        } else {
            Glide.with(imageView.getContext())
                    .load("")
                    .apply(new RequestOptions().placeholder(drawablePhID))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
    }

    /**
     * Appends lastModified as a query string and uses it as the cache signature, so a changed
     * timestamp forces a fresh fetch. For example, url a.png with lastModified 42 loads a.png?42
     * under key 42.
     */
    public static void setImageUri(ImageView imageView, String url, long lastModified, int drawablePhID) {
        if (!TextUtils.isEmpty(url)) {
            url = url + "?" + lastModified;
            Glide.with(imageView.getContext())
                    .load(url)
                    .signature(new ObjectKey(lastModified))
                    .placeholder(drawablePhID)
                    .error(R.drawable.error)
                    .into(imageView);
        }
    }

    /**
     * A null bitmap leaves the view unchanged.
     */
    public static void setImageUri(ImageView imageView, Bitmap bitmap, int drawablePhID) {
        if (bitmap != null) {
            Glide.with(imageView.getContext())
                    .load(bitmap)
                    .placeholder(drawablePhID)
                    .error(R.drawable.error)
                    .into(imageView);
        }
    }

    public static void setImageUri(ImageView imageView, Drawable drawable, int drawablePhID) {
        if (drawable != null) {
            Glide.with(imageView.getContext())
                    .load(drawable)
                    .placeholder(drawablePhID)
                    .error(R.drawable.error)
                    .into(imageView);
        }
    }
}
