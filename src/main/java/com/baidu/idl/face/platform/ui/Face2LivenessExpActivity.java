/*
 * Runs the face-liveness screen and, once detection finishes, picks a best image and either
 * returns straight to a login caller or uploads the image to a face-authentication endpoint.
 * onCreate reads the intent extras, starts a one-shot location request and a background IP lookup,
 * and builds the progress dialog. The location and IP land in fields that getBestImage later
 * copies into the request map. The liveness callback drives getBestImage, which decodes the
 * top-scored sub-image, saves it as a file and posts it with OkHttp together with the map as JSON,
 * encrypted unless AppConfig.skipEncryption is set. Results go back through setResult with a
 * "picture" flag and the caller's "type", and the overridden finish stops location updates.
 */
package com.baidu.idl.face.platform.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ui.utils.BitmapCache;
import com.baidu.idl.face.platform.ui.utils.NetworkUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.bean.Success1Bean;
import me.goldze.mvvmhabit.bean.Success2Bean;
import me.goldze.mvvmhabit.http.NetworkUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.ToastUtils2;
import unnamed.CryptoUtil;
import unnamed.Base64Pair;
import unnamed.AppConfig;
import android.util.Base64;
import unnamed.MapJsonConverter;
import unnamed.LogUtils;
import unnamed.DialogUtils;
import unnamed.CacheManager;
import unnamed.InfoPreferences;

public class Face2LivenessExpActivity extends FaceLivenessActivity implements TimeOutDialog.DialogListener {
    /**
     * Read from the "type" extra with default 0; compared with pcOperationType to choose where the
     * operator id comes from and whether failures still set a result.
     */
    private int operationType;
    private String tableType = "";
    private String operatorId = "";
    private InfoPreferences preferenceInfo = new InfoPreferences(BaseApplication.getBaseInstance(), "Information");
    private TimeOutDialog messageDialog;
    /**
     * Filled by fetchIp on a background thread; it keeps its empty default until that lookup
     * returns.
     */
    String ip = "";
    /**
     * Static, so the last fix is shared across instances; both coordinates stay 0.0 until
     * onLocationChanged runs.
     */
    private static double longitude;
    private static double latitude;
    private OkHttpClient httpClient;
    /**
     * Static manager shared by getLastKnownLocation2, the listener and finish.
     */
    private static LocationManager locationManager;
    /**
     * Compared with operationType; when they are equal, the operator id comes from the intent and
     * the manner is sent as PC.
     */
    private int pcOperationType = 12345678;
    /**
     * Built in onCreate, shown while the upload runs, and dismissed by the failure callback, the
     * response callback and the IOException handler.
     */
    AlertDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing tableType extra leaves the field null: the later equals check handles that,
        // and the description field then sends the text "null".
        operationType = getIntent().getIntExtra("type", 0);
        tableType = getIntent().getStringExtra("tableType");
        if (operationType == pcOperationType) {
            operatorId = getIntent().getStringExtra("operatorId");
            getIntent().getStringExtra("pcToken");
        }
        //定位
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (isLocServiceEnable(this)) {
                getLastKnownLocation2(this);
            } else {
                ToastUtils2.showShort(R.string.str_faceplatform_t5);
                finish();
            }
        }
        // The dialog uses a custom layout with a title and a loading GIF that Glide loads.
        View view = LayoutInflater.from(this).inflate(me.goldze.mvvmhabit.R.layout.material_dialog, null);
        TextView title = view.findViewById(me.goldze.mvvmhabit.R.id.title);
        ImageView images = view.findViewById(me.goldze.mvvmhabit.R.id.images);
        title.setText("" + getString(R.string.str_faceplatform_t6));
        Glide.with(this).asGif().load(me.goldze.mvvmhabit.R.drawable.image_loading).into(images);
        progressDialog = DialogUtils.showIndeterminateProgressDialog(this, title, false);
        progressDialog.setView(view);
        super.onCreate(savedInstanceState);
        // fetchIp runs on a plain background thread. An upload that starts before it returns sends
        // an empty ip.
        new Thread(this::fetchIp).start();
    }

    /**
     * Requests updates from one enabled provider, preferring network over GPS. It returns early
     * with a toast when neither location permission is granted or neither provider is enabled. It
     * is called from onCreate and again before each upload, each time registering the same
     * listener.
     */
    private void getLastKnownLocation2(Activity mContext) {
        Context context = mContext.getApplicationContext();
        locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils2.showShort(getString(R.string.str_faceplatform_t11));
            return;
        }
        List<String> providers = locationManager.getProviders(true);
        String provider;
        if (providers.contains("network")) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            ToastUtils2.showShort(getString(R.string.str_faceplatform_t12));
            return;
        }
        // Minimum interval is 3000 ms and minimum distance is 0 m. The listener removes itself
        // after the first fix, so each request yields one location.
        locationManager.requestLocationUpdates(provider, 3000, 0, locationListener);
    }

    /**
     * Stores the fix in the static coordinates, then unregisters itself; any exception from
     * removeUpdates is swallowed.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            try {
                locationManager.removeUpdates(this);
            } catch (Exception ex) {
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Returns the app's versionName, or null if the lookup throws. API 33 and above use the
     * PackageInfoFlags overload of getPackageInfo.
     */
    public static String getPackageVersionName() {
        String versionName = null;
        try {
            PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
            String packageName = BaseApplication.getInstance().getPackageName();
            PackageInfo packageInfo;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = packageManager.getPackageInfo(
                        packageName, PackageManager.PackageInfoFlags.of(0L));
            } else {// 老版本
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Added as a network interceptor, so OkHttp calls it for each actual network exchange,
     * redirects included, and it logs begin and end around each one.
     */
    Interceptor networkLogInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            LogUtils.d("okhttp", "network interceptor:=======================begin===========================");
            Response response = chain.proceed(request);
            LogUtils.d("okhttp", "network interceptor:=======================end=============================");
            return response;
        }
    };

    /**
     * Picks the highest-scored sub-image as base64 and stores it in BitmapCache. It then either
     * returns to the login caller or uploads the image for face authentication.
     */
    private void getBestImage(HashMap<String, Base64Pair> images,
                              HashMap<String, Base64Pair> subImages) {
        String encodeBase64 = null;
        String bestMaximage2 = null;
        if (null != images && images.size() > 0) {
            List<Map.Entry<String, Base64Pair>> listImages =
                    new ArrayList<>(images.entrySet());
            Collections.sort(listImages,
                    new Comparator<Map.Entry<String, Base64Pair>>() {
                        @Override
                        public int compare(Map.Entry<String, Base64Pair> o1,
                                           Map.Entry<String, Base64Pair> o2) {
                            // Keys are split on "_" and the third part is parsed as a float.
                            // Comparing o2 to o1 sorts in descending order, so "x_y_0.93" comes
                            // before "x_y_0.87". A key with fewer than three parts, or a
                            // non-numeric third part, throws from the comparator.
                            String string1 = o1.getKey().split("_")[2];
                            String string2 = o2.getKey().split("_")[2];
                            return Float.valueOf(string2)
                                    .compareTo(Float.valueOf(string1));
                        }
                    });
        }

        if (null != subImages && subImages.size() > 0) {
            List<Map.Entry<String, Base64Pair>> listSubImages =
                    new ArrayList<>(subImages.entrySet());
            Collections.sort(listSubImages,
                    new Comparator<Map.Entry<String, Base64Pair>>() {
                        @Override
                        public int compare(Map.Entry<String, Base64Pair> o1,
                                           Map.Entry<String, Base64Pair> o2) {
                            String string1 = o1.getKey().split("_")[2];
                            String string2 = o2.getKey().split("_")[2];
                            return Float.valueOf(string2)
                                    .compareTo(Float.valueOf(string1));
                        }
                    });

            // After the descending sort, index 0 holds the highest score. If subImages is null or
            // empty, encodeBase64 stays null.
            bestMaximage2 = listSubImages.get(0).getValue().getBase64();
        }
        encodeBase64 = bestMaximage2;
        BitmapCache.getInstance().setBitmap(encodeBase64);
        // For the login flow no upload happens: the caller gets RESULT_OK with picture true, and
        // the image is only left in BitmapCache.
        if (("指定账号扫脸登录").equals(tableType)) {//从登录过来
            Intent intent = new Intent();
            intent.putExtra("picture", true);
            intent.putExtra("type", operationType);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Re-registers the location listener, but the map below reads the static coordinates
            // as they are right now, so a fix that arrives later is not sent.
            getLastKnownLocation2(this);
            //face auth
            httpClient = new OkHttpClient();
            HashMap<String, String> map = new HashMap<>();
            if (operationType == pcOperationType) {
                map.put("operatorId", operatorId);
                map.put("manner", "PC");
            } else {
                // Prefers the cached user's enterprise id and falls back to the plain user id when
                // it is null.
                map.put("operatorId", getUser_2().getUserEnterpriseId() == null ?
                        getUser_2().getUser().getId() : getUser_2().getUserEnterpriseId());
                map.put("manner", "Android");
            }
            map.put("description", "" + tableType);
            map.put("deviceId", "" + preferenceInfo.getDevicesId());
            map.put("ip", "" + ip);
            // Doubles are sent in string form, so 116.4 becomes "116.4"; with no fix yet, both
            // fields are "0.0".
            map.put("longitude", "" + longitude);
            map.put("latitude", "" + latitude);
            try {
                runOnUiThread(() -> showProgress());
                // Decodes the base64 into a bitmap and writes it to the cache-dir file that
                // becomes the file part. An IOException here goes to the catch below.
                File bitmap = save(base64ToBitmap(encodeBase64));
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/image"), bitmap);
                long time = System.currentTimeMillis();
                // The form has two parts: keySign, which is the map as JSON passed through getAES,
                // and the image, named after the current time in milliseconds.
                MultipartBody multipartBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("keySign", getAES(map))
                        .addFormDataPart("file", time + ".jpg", fileBody)
                        .build();
                String token = preferenceInfo.getToken();
                // The token header is read from preferences on each upload, and interface-version
                // carries the app versionName.
                Request request = new Request.Builder()
                        .url(AppConfig.baseUrl + "contractService/contract/faceAuthentication")
                        .addHeader("token", token)
                        .addHeader("device-type", "Android")
                        .addHeader("Content-Type", "multipart/form-data; charset=UTF-8")
                        .addHeader("Connection", "keep-alive")
                        .addHeader("interface-version", getPackageVersionName().toString())
                        .post(multipartBody)
                        .build();
                // Location updates stop here, once the request is built, so tracking ends before
                // the upload starts.
                locationManager.removeUpdates(locationListener);
                // callTimeout of 180 s bounds the whole call, so it ends before the 300,000 ms (5
                // minute) read and write limits can be reached; connect is 60,000 ms, which is 60
                // s. Both the proxy and the selector give NO_PROXY, so requests go direct whatever
                // the system proxy settings are.
                httpClient = httpClient.newBuilder()
                        .callTimeout(180, java.util.concurrent.TimeUnit.SECONDS)
                        .connectTimeout(60 * 1000, java.util.concurrent.TimeUnit.MILLISECONDS)
                        .readTimeout(5 * 60 * 1000, java.util.concurrent.TimeUnit.MILLISECONDS)
                        .writeTimeout(5 * 60 * 1000, java.util.concurrent.TimeUnit.MILLISECONDS)
                        .addNetworkInterceptor(networkLogInterceptor)
                        .proxy(Proxy.NO_PROXY)
                        .proxySelector(new ProxySelector() {
                            @Override
                            public List<Proxy> select(URI uri) {
                                return Collections.singletonList(Proxy.NO_PROXY);
                            }

                            @Override
                            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                            }
                        })
                        .addInterceptor(initLogInterceptor())
                        .build();
                // Callbacks run on an OkHttp worker thread, so dialog and toast work is posted
                // with runOnUiThread.
                httpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("faceAuthenticationE", new Gson().toJson(e));
                        runOnUiThread(() -> dismissProgressDialog());
                        // Timeouts are matched only by the exact message "timeout". Any other
                        // error whose message is null falls through to the generic error toast.
                        if ("timeout".equals(e.getMessage())) {
                            runOnUiThread(() -> showTimeoutToast());
                        } else if (e.getMessage() != null && e.getMessage().contains("Failed to connect to")) {
                            runOnUiThread(() -> showConnectFailToast());
                        } else {
                            runOnUiThread(() -> showErrorToast(e));
                        }
                        // Only the PC flow reports picture false and closes on failure; the other
                        // flow stays on this screen after the toast.
                        if (operationType == pcOperationType) {
                            Intent intent = new Intent();
                            intent.putExtra("picture", false);
                            intent.putExtra("type", operationType);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        int code = response.code();
                        LogUtils.e("faceAuthenticationS", code + "===");
                        runOnUiThread(() -> hideProgressDialog());
                        // Any status other than 200 only hides the dialog and leaves the screen
                        // open.
                        if (code == 200) {
                            String string = response.body().string();
                            Success1Bean success1Bean = new Gson().fromJson(string, Success1Bean.class);
                            // The body's object field is decrypted by CryptoUtil unless
                            // AppConfig.skipEncryption is set, in which case it is already the
                            // JSON for Success2Bean.
                            String object = AppConfig.skipEncryption ? success1Bean.getObject() :
                                    CryptoUtil.Decrypt(success1Bean.getObject());
                            Success2Bean success2Bean = new Gson().fromJson(object, Success2Bean.class);
                            // Success needs both code 20000 and the success flag.
                            if (success2Bean.getCode() == 20000 && success2Bean.isSuccess()) {
                                Intent intent = new Intent();
                                intent.putExtra("picture", true);
                                intent.putExtra("type", operationType);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(Face2LivenessExpActivity.this,
                                                "" + success2Bean.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                });
                                // A rejected result always finishes the screen, but only the PC
                                // flow first sets an explicit picture false result.
                                if (operationType == pcOperationType) {
                                    Intent intent = new Intent();
                                    intent.putExtra("picture", false);
                                    intent.putExtra("type", operationType);
                                    setResult(RESULT_OK, intent);
                                }
                                finish();
                            }
                        }
                    }
                });
            } catch (IOException e) {
                // Handles an IOException from saving the bitmap: the screen shows a toast and
                // closes without setting a result.
                progressDialog.dismiss();
                e.printStackTrace();
                ToastUtils2.showShort("转换异常，请重试");
                finish();
            }
        }
    }

    private static Bitmap base64ToBitmap(String base64Data) {
        // Flag 2 is Base64.NO_WRAP. decodeByteArray returns null when the bytes are not a
        // decodable image.
        byte[] bytes = Base64.decode(base64Data, 2);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Logs full request and response bodies at the application level, while redactHeader masks the
     * token value.
     */
    private Interceptor initLogInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep the auth token out of the request log
        loggingInterceptor.redactHeader("token");
        return loggingInterceptor;
    }

    /**
     * True when either the GPS or the network provider is enabled; permissions are not checked
     * here.
     */
    private static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    private void showProgress() {
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    private void showTimeoutToast() {
        Toast.makeText(Face2LivenessExpActivity.this, "请求超时", Toast.LENGTH_LONG).show();
    }

    private void showConnectFailToast() {
        Toast.makeText(Face2LivenessExpActivity.this, "连接失败", Toast.LENGTH_LONG).show();
    }

    private void showErrorToast(IOException e) {
        Toast.makeText(Face2LivenessExpActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    private void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Uses the address from getIpv4NetIP when it is longer than one character, otherwise asks
     * NetworkUtils.getIP with this activity.
     */
    private void fetchIp() {
        String ipv4NetIP = NetworkUtils.getIpv4NetIP();//获取IPV4地址
        if (ipv4NetIP.length() > 1) {
            ip = ipv4NetIP;
        } else {
            ip = NetworkUtils.getIP(this);
        }
    }

    /**
     * The base class handles the status first. A successful result starts the image pick only when
     * bestImageEnabled is set, and a timeout shows the tip view and the retry dialog.
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, Base64Pair> base64ImageMap,
                                     HashMap<String, Base64Pair> base64SubImageMap,
                                     int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageMap,
                base64SubImageMap, currentLivenessCount);
        if (status == FaceStatusNewEnum.OK && bestImageEnabled) {
            // 获取最优图
            getBestImage(base64ImageMap, base64SubImageMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (tipView != null) {
                tipView.setVisibility(View.VISIBLE);
            }
            showMessageDialog();
        }
    }

    /**
     * The dialog cannot be cancelled by touch or back, so it closes only through onRecollect or
     * onReturn. onPause is called directly here, and onRecollect pairs it with onResume.
     */
    private void showMessageDialog() {
        messageDialog = new TimeOutDialog(this);
        messageDialog.setDialogListener(this);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.show();
        messageShowing = true;
        onPause();
    }

    /**
     * Compresses the bitmap to PNG, where the quality value 80 is ignored because PNG is lossless.
     * It writes to a fixed file name built from the external cache dir path and deletes any
     * earlier file, so each run overwrites the last.
     */
    public File save(Bitmap mBitmap) throws IOException {
        File path = getExternalCacheDir();
        String filePath = path.getPath() + "face" + ".png";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        byte[] photoBytes = baos.toByteArray();
        File fileImage = null;
        if (photoBytes != null) {
            fileImage = new File(filePath);
            if (fileImage.exists()) {
                fileImage.delete();
            }
            FileOutputStream fos = new FileOutputStream(fileImage);
            fos.write(photoBytes);
            fos.close();
        }
        return fileImage;
    }

    /**
     * Closes the timeout dialog, hides the tip and calls onResume to match the onPause in
     * showMessageDialog.
     */
    @Override
    public void onRecollect() {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageShowing = false;
        }
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
        onResume();
    }

    /**
     * Closes the dialog and leaves without setting a result.
     */
    @Override
    public void onReturn() {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageShowing = false;
        }
        finish();
    }


    /**
     * Back is consumed here and always returns RESULT_OK with picture false rather than a
     * cancelled result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("picture", false);
            intent.putExtra("type", operationType);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Every call to finish stops location updates; the null check covers a process in which no
     * location request was ever made.
     */
    @Override
    public void finish() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.finish();
    }

    /**
     * Returns the map as JSON, encrypted by CryptoUtil.Encrypt unless AppConfig.skipEncryption is
     * set, and returns null if that throws. The plain JSON is logged before encryption.
     */
    public String getAES(HashMap<String, String> map) {
        LogUtils.eo("Okhttp", MapJsonConverter.parseMapToJson(map));
        try {
            if (AppConfig.skipEncryption) {
                return MapJsonConverter.parseMapToJson(map);
            } else {
                return CryptoUtil.Encrypt(MapJsonConverter.parseMapToJson(map));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the user cached under the "signaTureInformation" key, which supplies the operator id
     * for non-PC uploads.
     */
    public UserData getUser_2() {
        return CacheManager.instance.find("signaTureInformation", UserData.class);
    }
}
