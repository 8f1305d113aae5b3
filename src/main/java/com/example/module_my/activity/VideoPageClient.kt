/*
 * Page-load callbacks for the video WebView: both log the load start and end, and once a page
 * finishes it runs the page's autoPlayVideo() function with no result callback.
 */
package com.example.module_my.activity

import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient

class VideoPageClient:WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.e("WebVideoActivity", "加载结束");
        view?.evaluateJavascript("autoPlayVideo();",null);
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log.e("WebVideoActivity","开始加载");
    }
}
