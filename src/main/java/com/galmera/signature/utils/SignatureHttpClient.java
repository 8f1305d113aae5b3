/*
 * Adapts the update library's HTTP service interface to the app's own request helper. GET and POST
 * calls flatten their parameter maps to sorted strings, run asynchronously, and pass the response
 * back through the update callback. Each text response is parsed as a JSON wrapper whose object
 * field carries the payload, which is decrypted unless the app config skips encryption. Downloads
 * stream to a named file and relay start, progress, error and finish events to the listener.
 */
package com.galmera.signature.utils;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import me.goldze.mvvmhabit.base.bean.ObjBean;

import okhttp3.Call;
import okhttp3.Request;

import unnamed.AppConfig;
import unnamed.CryptoUtil;
import unnamed.FileDownloadCallback;
import unnamed.HttpRequestUtils;
import unnamed.TextResponseCallback;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * OK请求实现类
 **/
public class SignatureHttpClient implements IUpdateHttpService {

    /**
     * Copies the parameters into a TreeMap, so keys are sent in sorted order, converting each
     * value with toString; a null value throws NullPointerException, and an empty map gives an
     * empty map.
     */
    private Map<String, String> transform(Map<String, Object> params) {
        Map<String, String> map = new TreeMap<String, String>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            map.put(entry.getKey(), entry.getValue().toString());
        }
        return map;
    }

    /**
     * Sends a GET and hands the decoded payload to the callback; transport failures go to onError
     * unchanged.
     */
    @Override
    public void asyncGet(String url, Map<String, Object> params, final Callback callback) {
        HttpRequestUtils.get().url(url)
                .params(transform(params))
                .build()
                .execute(new TextResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response must be a JSON object whose object field holds the real
                        // payload; if decryption throws, the stack trace is printed and onSuccess
                        // still fires, but with null.
                        ObjBean objBean = new Gson().fromJson(response, ObjBean.class);
                        String enctity;
                        enctity = objBean.getObject();
                        if (!AppConfig.skipEncryption) {
                            try {
                                enctity = CryptoUtil.Decrypt(enctity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                enctity = null;
                            }
                        }
                        callback.onSuccess(enctity);
                    }
                });
    }

    /**
     * Same flow as asyncGet but sent as a POST, so the same decoding and
     * null-on-decryption-failure rule apply.
     */
    @Override
    public void asyncPost(String url, Map<String, Object> params, final Callback callback) {
        HttpRequestUtils.post().url(url)
                .params(transform(params))
                .build()
                .execute(new TextResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ObjBean objBean = new Gson().fromJson(response, ObjBean.class);
                        String enctity;
                        enctity = objBean.getObject();
                        if (!AppConfig.skipEncryption) {
                            try {
                                enctity = CryptoUtil.Decrypt(enctity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                enctity = null;
                            }
                        }
                        callback.onSuccess(enctity);
                    }
                });
    }

    @Override
    public void download(String url, String destFileDir, String destFileName, final DownloadCallback listener) {
        // Downloads with a plain GET and no parameters; FileDownloadCallback is given the target
        // directory and file name and delivers the written File to onResponse.
        HttpRequestUtils.get()
                .url(url)
                .build()
                .execute(new FileDownloadCallback(destFileDir, destFileName) {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        listener.onStart();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Progress and total length pass through unchanged.
                        listener.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onError(e);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        listener.onSuccess(response);
                    }

                });
    }

    @Override
    public void cancelDownload(String tag) {

    }
}
