/*
 * OkHttp interceptor that copies each outgoing request and adds headers before passing it down the
 * chain. The caller's extra headers go on first. Fixed charset and device-type headers follow. A
 * channel header from manifest meta-data is added only when the stored preferences say so. Then
 * come a JSON or multipart Content-Type, the app version name, and the stored token if there is
 * one. The constructor flag and header map decide per instance what gets added. The preferences
 * are read again on every request, so token changes apply to the next call without rebuilding the
 * interceptor.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.io.IOException;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds common headers to every request
 *
 */
public class AppUtils implements Interceptor{

    // Whether to send the JSON content type
    private Boolean jsonContentType = true;

    /**
     * Caller-supplied headers added first to every request; a null or empty map just skips that
     * step.
     */
    private Map<String, String> extraHeaders;
    /**
     * Preferences from the "Information" store, consulted per request for the channel switch and
     * the token.
     */
    private InfoPreferences info = new InfoPreferences(BaseApplication.getBaseInstance(), "Information");

    public AppUtils(Map<String, String> headers,  Boolean jsonContentType) {
        this.extraHeaders = headers;
        this.jsonContentType = jsonContentType;
    }

    /**
     * Leaves jsonContentType at its default of true, so requests get "application/json".
     */
    public AppUtils(Map<String, String> headers) {
        this.extraHeaders = headers;
    }

    /**
     * Get channel number
     *
     * @return the channel from the manifest meta-data, or "" if the package is not found
     */
    private String getChannel() {
        Application application = BaseApplication.getInstance();
        PackageManager pm = application.getPackageManager();
        String channel = "";
        try {
            ApplicationInfo targetApp = pm.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = targetApp.metaData;
            // Reads the "QZ_CHANNEL" meta-data entry; if the package lookup throws, channel keeps
            // its initial "" value.
            channel = metaData.getString("QZ_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /** Get current application version */
    public static String getPackageVersionName() {
        try {
            PackageManager manager = BaseApplication.getInstance().getPackageManager();
            String packageName = BaseApplication.getInstance().getPackageName();
            // From API 33 the PackageInfoFlags overload is used, and earlier releases use the
            // int-flag overload; both request no extra flags.
            PackageInfo info = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                    manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)) :
                    manager.getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must handle a null version name.
        return null;
    }

    /**
     * get versionCode
     *
     * @return the app versionCode
     */
    private int getVersionCode() {
        PackageManager manager = BaseApplication.getInstance().getPackageManager();
        String packageName = BaseApplication.getInstance().getPackageName();
        // Stays -1 when the package lookup fails, so -1 is returned in that case.
        long code = -1;
        try {
            PackageInfo info = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                    manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)) :
                    manager.getPackageInfo(packageName, 0);
            code = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The long version code is narrowed to int, so any high bits above 32 are dropped.
        return (int) code;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        //check if extra headers need to be added
        if(extraHeaders != null && extraHeaders.size() > 0){
            // addHeader appends rather than replaces, so a key also set later in this method ends
            // up sent twice.
            for (String key : extraHeaders.keySet()) {
                //add extra header
                builder.addHeader(key, extraHeaders.get(key)).build();
            }
        }
        // Set character format
        builder.addHeader("charset", "utf-8");
        // Device type
        builder.addHeader("device-type", "Android");
        // channel header
        if (info.getNewDown()) {
            // String concatenation turns a null channel into the text "null".
            builder.addHeader("yqy-channel", "" + getChannel());
        }
        // Set the data type
        if (jsonContentType){
            builder.addHeader("Content-Type", "application/json");
        } else {
            builder.addHeader("Content-Type", "multipart/form-data");
        }
        // interface-version
        builder.addHeader("interface-version", String.valueOf(getPackageVersionName()));
        // token
        if (null != info.getToken()) {
            // The token is read a second time here; a null token leaves the header out entirely.
            builder.addHeader("token", info.getToken());
        }

        Request request = builder.build();
        return chain.proceed(request);
    }
}
