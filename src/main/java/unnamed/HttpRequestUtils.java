/*
 * Wraps a single OkHttpClient (15 s connect, 30 s read) for one-off requests. RequestBuilder
 * gathers the method, url and params; build turns them into an OkHttp Request inside a
 * RequestCall; and execute enqueues it and relays each outcome through a main-looper Handler. Only
 * parseNetworkResponse runs on OkHttp's thread, and the response is closed as soon as it returns.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A small request builder over one shared OkHttpClient: get() or post(), then url, params, build
 * and execute with a callback. GET params go in the query, POST params in a form body. The
 * callback hears onBefore, inProgress, then onResponse or onError, all on the main thread.
 */
public class HttpRequestUtils {

    /**
     * One client for every request, so connections and threads are reused and these timeouts apply
     * to all calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so every posted callback runs on the UI thread whichever thread
     * posted it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    /** What a request's answer is turned into, and where it is delivered. */
    public abstract static class ResponseCallback<T> {
        public void onBefore(Request request, int id) {
        }

        public void inProgress(float progress, long total, int id) {
        }

        /** Reads the successful answer; runs on the network thread. */
        public abstract T parseNetworkResponse(Response response, int id) throws Exception;

        public abstract void onError(Call call, Exception e, int id);

        public abstract void onResponse(T response, int id);

        /** Reports progress from the network thread on the main thread. */
        protected void postProgress(float progress, long total, int id) {
            // Only runs when the callback's own parseNetworkResponse calls it; execute never
            // reports progress by itself.
            MAIN.post(() -> inProgress(progress, total, id));
        }
    }

    public static class RequestBuilder {
        private final boolean post;
        private String url;
        /**
         * LinkedHashMap keeps insertion order, so params appear in the query or form in the order
         * added; adding a key again replaces its value but keeps its first position.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            // A null map is ignored, and repeated calls merge into the same map.
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public RequestCall build() {
            Request.Builder builder = new Request.Builder();
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
                // A form body is sent even with no params; url must be set beforehand, because
                // Request.Builder.url rejects null and FormBody.Builder.add rejects a null value.
                builder.url(url).post(form.build());
            } else {
                // HttpUrl.get throws IllegalArgumentException on a malformed url, so a bad url
                // fails here in build rather than in execute; params are appended after any query
                // already in the url, so an existing key is repeated, not replaced.
                HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    u.addQueryParameter(e.getKey(), e.getValue());
                }
                builder.url(u.build()).get();
            }
            return new RequestCall(builder.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(ResponseCallback<T> callback) {
            // Every request uses id 0, so callbacks cannot tell requests apart by their id.
            final int id = 0;
            // Posted before the request is enqueued, so on the main queue onBefore always runs
            // ahead of the later onResponse or onError post.
            MAIN.post(() -> callback.onBefore(request, id));
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MAIN.post(() -> callback.onError(call, e, id));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the response once parsing ends, so
                    // parseNetworkResponse must read the body fully; the result passed to
                    // onResponse cannot rely on the body still being open.
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            // A non-2xx status becomes an IOException carrying the code, and
                            // parseNetworkResponse is not called for it.
                            IOException e = new IOException("request failed with code " + r.code());
                            MAIN.post(() -> callback.onError(call, e, id));
                            return;
                        }
                        T result = callback.parseNetworkResponse(r, id);
                        MAIN.post(() -> callback.onResponse(result, id));
                    } catch (Exception e) {
                        // Any exception from parseNetworkResponse ends up in onError, so
                        // onResponse only ever receives a parsed result.
                        MAIN.post(() -> callback.onError(call, e, id));
                    }
                }
            });
        }
    }
}
