/*
 * Shows one agreement page in a WebView, chosen by the name intent extra and loaded from the url
 * extra. initParam copies both extras into fields, replacing an absent one with an empty string.
 * initData matches name against six fixed literals, sets the title from a string resource and
 * loads a page. The first three branches fall back to a fixed address when url equals the same
 * literal as name, and they leave WebView settings and clients at their defaults. The last three
 * enable JavaScript and cache-first loading, and show a loading dialog from page start to page
 * finish.
 */
package com.example.module_my.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_my.R
import com.example.module_my.BR
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.onClick
import unnamed.ActivityWebViewBinding
import unnamed.AppViewModelFactory
import unnamed.LogUtils

@Route(path = "/My/WebViewActivity")
class WebViewActivity : BaseActivity<ActivityWebViewBinding, BaseViewModel<*>>() {
    /**
     * initParam overwrites this with the extra or an empty string, so a missing extra matches no
     * branch.
     */
    var name="隐私政策";
    /**
     * In the first three branches, a value equal to the branch's own name literal asks for the
     * fixed fallback page instead.
     */
    var url="";
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web_view;
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        binding.back.onClick {
            finish()
        }
        // The raw name stays as the title only when no branch below replaces it. If no branch
        // matches, nothing is loaded and only the back button works.
        binding.titleText.text=name
        val web = binding.webview
        if ("隐私政策" == name) {
            // The title comes from a string resource with the 《 and 》 brackets stripped; each
            // branch does the same with its own resource.
            binding.titleText.text=getString(R.string.str_login_t9).replace("《","").replace("》","")
            // Any other url, including an empty one, is loaded as given.
            if ("隐私政策" != url) {
                web.loadUrl(url)
            } else {
                web.loadUrl("http://agreements.example/h5/privacy-policy.html")
            }
            // Removes these three JavaScript interface names so that page script cannot reach
            // objects under them; every branch repeats this.
            web.removeJavascriptInterface("searchBoxJavaBridge_")
            web.removeJavascriptInterface("accessibility")
            web.removeJavascriptInterface("accessibilityTraversal")
        } else if ("用户协议" == name) {
            binding.titleText.text=getString(R.string.str_login_t8).replace("《","").replace("》","")
            if ("用户协议" != url) {
                web.loadUrl(url)
            } else {
                web.loadUrl("http://agreements.example/h5/user-agreement.html")
            }
            web.removeJavascriptInterface("searchBoxJavaBridge_")
            web.removeJavascriptInterface("accessibility")
            web.removeJavascriptInterface("accessibilityTraversal")
        } else if ("人脸识别协议" == name) {
            binding.titleText.text=getString(R.string.str_retrieve_t9).replace("《","").replace("》","")
            if ("人脸识别协议" != url) {
                web.loadUrl(url)
            } else {
                web.loadUrl("http://agreements.example/h5/face-recognition-agreement.html")
            }
            web.removeJavascriptInterface("searchBoxJavaBridge_")
            web.removeJavascriptInterface("accessibility")
            web.removeJavascriptInterface("accessibilityTraversal")
        } else if ("电子认证服务协议" == name) {
            binding.titleText.text=getString(R.string.str_retrieve_t12).replace("《","").replace("》","")
            // Unlike the first three branches, this branch and the two after it configure settings
            // before loading. They turn JavaScript on and file access off, and prefer a cached
            // copy over the network. They also allow pinch zoom without on-screen controls, fit a
            // wide viewport to the screen and autosize text.
            web.getSettings().setJavaScriptEnabled(true)
            web.getSettings().setAllowFileAccess(false)
            web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
            web.getSettings().setSupportZoom(true)
            web.getSettings().setBuiltInZoomControls(true)
            web.getSettings().setUseWideViewPort(true)
            web.getSettings().setLoadWithOverviewMode(true)
            web.getSettings().setDisplayZoomControls(false)
            web.getSettings().setLoadsImagesAutomatically(true)
            web.getSettings().setDefaultTextEncodingName("utf-8")
            web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
            web.removeJavascriptInterface("searchBoxJavaBridge_")
            web.removeJavascriptInterface("accessibility")
            web.removeJavascriptInterface("accessibilityTraversal")
            LogUtils.e("checkCa", "url = " + url)
            web.setWebChromeClient(WebChromeClient())
            // The loading dialog is shown at each page start and dismissed at each page finish.
            // The callbacks' url parameter shadows the field.
            web.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    dismissDialog()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showDialog(getString(R.string.str_toast_t33))
                }
            })
            // Loads url directly with no fallback page, so an empty url is passed through
            // unchanged.
            web.loadUrl("" + url)
        } else if ("个人信息保护政策" == name) {
            binding.titleText.text=getString(R.string.str_retrieve_t13).replace("《","").replace("》","")
            // Same settings, client and dialog handling as the previous branch; only the title
            // resource differs.
            web.getSettings().setJavaScriptEnabled(true)
            web.getSettings().setAllowFileAccess(false)
            web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
            web.getSettings().setSupportZoom(true)
            web.getSettings().setBuiltInZoomControls(true)
            web.getSettings().setUseWideViewPort(true)
            web.getSettings().setLoadWithOverviewMode(true)
            web.getSettings().setDisplayZoomControls(false)
            web.getSettings().setLoadsImagesAutomatically(true)
            web.getSettings().setDefaultTextEncodingName("utf-8")
            web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
            web.removeJavascriptInterface("searchBoxJavaBridge_")
            web.removeJavascriptInterface("accessibility")
            web.removeJavascriptInterface("accessibilityTraversal")
            LogUtils.e("checkCa", "url = " + url)
            web.setWebChromeClient(WebChromeClient())
            web.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    dismissDialog()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showDialog(getString(R.string.str_toast_t33))
                }
            })
            web.loadUrl("" + url)
        } else if ("ZJCA数字证书用户责任书" == name) {
            binding.titleText.text=getString(R.string.str_retrieve_t14).replace("《","").replace("》","")
            // Same settings, client and dialog handling as the two branches above; only the title
            // resource differs.
            web.getSettings().setJavaScriptEnabled(true)
            web.getSettings().setAllowFileAccess(false)
            web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
            web.getSettings().setSupportZoom(true)
            web.getSettings().setBuiltInZoomControls(true)
            web.getSettings().setUseWideViewPort(true)
            web.getSettings().setLoadWithOverviewMode(true)
            web.getSettings().setDisplayZoomControls(false)
            web.getSettings().setLoadsImagesAutomatically(true)
            web.getSettings().setDefaultTextEncodingName("utf-8")
            web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
            web.removeJavascriptInterface("searchBoxJavaBridge_")
            web.removeJavascriptInterface("accessibility")
            web.removeJavascriptInterface("accessibilityTraversal")
            LogUtils.e("checkCa", "url = " + url)
            web.setWebChromeClient(WebChromeClient())
            web.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    dismissDialog()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showDialog(getString(R.string.str_toast_t33))
                }
            })
            web.loadUrl("" + url)
        }
    }

    override fun initParam() {
        fullScreenUtil.fullScreen(this,true)
        // The Elvis defaults replace absent extras with empty strings, so name and url are never
        // null.
        this.name=intent.getStringExtra("name") ?: ""
        this.url=intent.getStringExtra("url") ?: ""
    }

    /**
     * A plain BaseViewModel comes from the shared factory instance; nothing in this screen reads
     * its state.
     */
    override fun initViewModel(): BaseViewModel<*> {
        return ViewModelProvider(this, AppViewModelFactory.getInstance(application)).get(
            BaseViewModel::class.java)
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun updateNetConnectionStatus(isConnected: Boolean?) {
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return super.getDefaultViewModelCreationExtras()
    }
}
