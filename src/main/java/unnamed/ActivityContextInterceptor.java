/*
 * Rewrites each outgoing OkHttp request when NetworkUtil reports no network, forcing it to be
 * answered from the cache. Otherwise the request passes through unchanged.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import me.goldze.mvvmhabit.http.NetworkUtil;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets a client answer from its cache when the device is offline: without a network the request
 * may only be served from the cache; with one it goes to the server as usual.
 */
public class ActivityContextInterceptor implements Interceptor {
    private final Context context;

    public ActivityContextInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtil.isNetworkAvailable(context)) {
            // With FORCE_CACHE and no stored response, OkHttp answers with a 504 instead of trying
            // the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
