/*
 * Exposes five methods, each marked @JavascriptInterface, to JavaScript running in a WebView, and
 * forwards each call's two strings unchanged to the CallBack set through setCallBack. The callback
 * has to be set before the page calls in. WebView runs these methods on its own background thread,
 * so a callback that touches views must switch to the main thread.
 */
package com.example.module_home.bean;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class AsForjs {

    private Context context;
    public AsForjs(Context mcontext) {
        context = mcontext;
    }
    @JavascriptInterface
    public void changeInitiate(String spId, String appId){
        callBack.changeInitiate(spId,appId);
    }

    @JavascriptInterface
    public void changeSave(String spId, String appId){
        callBack.changeSave(spId,appId);
    }

    @JavascriptInterface
    public void newFileName(String spId, String appId){
        callBack.newFileName(spId,appId);
    }

    @JavascriptInterface
    public void changeSave2(String spId, String appId){
        callBack.changeSave2(spId,appId);
    }


    @JavascriptInterface
    public void changeSave3(String spId, String appId){
        callBack.changeSave3(spId,appId);
    }

    /**
     * Public, so it can also be assigned directly; setCallBack writes the same field.
     */
    public CallBack callBack;

    public interface CallBack {
        void changeInitiate(String spId, String appId);
        void changeSave(String spId, String appId);
        void newFileName(String spId, String appId);
        void changeSave2(String spId, String appId);
        void changeSave3(String spId, String appId);
    }

    public void setCallBack(CallBack callback) {
        this.callBack = callback;
    }

}
