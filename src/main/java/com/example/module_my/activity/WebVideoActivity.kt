/*
 * Shows either a web video player or one or more zoomable images, depending on the isVorP intent
 * extra. initParam copies the extras into four string fields, and initData reads them. The video
 * path loads a bundled HTML page in the WebView, passing the base url as its query. The image path
 * splits the name extra into file names, builds one tab per file and hands base url plus file name
 * to loadLargeImage. loadLargeImage downloads the file through Glide, measures it against the
 * screen and configures the scale view before showing it. onDestroy tears down the WebView and
 * clears web storage in both modes.
 */
package com.example.module_my.activity

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.example.module_my.R
import com.google.android.material.tabs.TabLayout
import java.io.File
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.gone
import me.goldze.mvvmhabit.onClick
import me.goldze.mvvmhabit.visible
import unnamed.ActivityWebVideoBinding
import unnamed.AppViewModelFactory

@Route(path = "/My/WebVideoActivity")
class WebVideoActivity : BaseActivity<ActivityWebVideoBinding, BaseViewModel<*>>() {
    /**
     * Base address. It is passed as the urls query of the bundled video page, or used as the
     * prefix that each picture file name is appended to.
     */
    var url="";
    /**
     * Comma-separated picture file names. A single entry means one image and no tabs.
     */
    var pictureUrl="";
    /**
     * Header text, shown only when there are several pictures.
     */
    var titles="";
    /**
     * Only the exact value Video selects the WebView path; any other value, including a missing
     * extra, shows images.
     */
    var  isVorP="";
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web_video;
    }

    override fun initVariableId(): Int {
        return com.example.module_my.BR.viewModel
    }

    override fun initData() {
        super.initData()
        if ("Video"==isVorP){
            binding.webView.visible()
            binding.close.visible()
            binding.relativeLayout1.gone()
            binding.imageView.gone()
            // JavaScript must be on so that VideoPageClient can call autoPlayVideo() after the
            // page loads.
            binding.webView.settings.javaScriptEnabled=true
            binding.webView.settings.loadsImagesAutomatically =true;
            binding.webView.settings.useWideViewPort=true
            binding.webView.settings.loadWithOverviewMode=true
            binding.webView.settings.setSupportZoom(true);
            binding.webView.settings.builtInZoomControls = true;
            binding.webView.settings.displayZoomControls = false;
            binding.webView.settings.allowContentAccess=true
            binding.webView.settings.domStorageEnabled = true
            // 允许 HTTPS 页面加载 HTTP 资源
            binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;
            binding.webView.settings.allowFileAccess=false
            binding.webView.settings.databaseEnabled =true
            binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            binding.webView.settings.defaultTextEncodingName ="utf-8"
            // VideoPageClient starts playback when loading ends, and the WebView renders on a
            // hardware layer.
            binding.webView.setWebViewClient(VideoPageClient())
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The base url is appended as given. For example, url v.mp4 loads the bundled
            // video2.html with ?urls=v.mp4.
            binding.webView.loadUrl("file:///android_asset/web/video2.html?urls="+url)
            binding.close.onClick {
                finish()
            }
        } else {
            fullScreenUtil.fullScreen(this,true)
            binding.back.onClick {
                finish()
            }
            binding.relativeLayout1.visible()
            binding.imageView.visible()
            binding.webView.gone()
            binding.close.gone()

            // Splitting an empty string gives one empty entry, so an empty name takes the
            // single-image branch and loads the base url alone.
            val pictures = pictureUrl.split(",")
            if (pictures.size>1){
                binding.titleText.text="${titles}"
                binding.tabLayout1.visible()
                // Each tab's id is its index into pictures, and its label is the file name with
                // .jpg removed. For example, a.jpg,b.jpg with base dir/ gives tabs a and b.
                for (i in pictures.indices) {
                    val tab = binding.tabLayout1.newTab()
                    tab.text = pictures[i].replace(".jpg","")
                    tab.id=i
                    binding.tabLayout1.addTab(tab)
                }
                // The listener is attached after the tabs are added, so the automatic selection of
                // the first tab fires no callback. That is why the first image is loaded
                // explicitly below.
                binding.tabLayout1.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // The index stored in tab.id picks the file. Reselecting the current tab
                        // does not reload it.
                        tab?.id?.let { i ->
                            loadLargeImage(this@WebVideoActivity,  url + pictures[i],binding.imageView)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {

                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }
                })
                // With the earlier example this loads dir/a.jpg.
                loadLargeImage(this@WebVideoActivity, url + pictures[0],binding.imageView)
            }else{
                // The title is the single file name with .jpg removed.
                binding.titleText.text="${pictureUrl.replace(".jpg","")}"
                binding.tabLayout1.gone()
                loadLargeImage(this@WebVideoActivity, url + pictureUrl,binding.imageView)
            }
        }

    }

    override fun initParam() {
        super.initParam()
        // String templates turn an absent extra into the text null rather than an empty string.
        this.url = "${intent.getStringExtra("url")}"
        this.pictureUrl = "${intent.getStringExtra("name")}"
        this.titles = "${intent.getStringExtra("titles")}"
        this.isVorP = "${intent.getStringExtra("isVorP")}"
        fullScreenUtil.fullScreen(this,false,0)
    }

    /**
     * A plain BaseViewModel is obtained through the shared factory instance; nothing in this
     * screen reads its state.
     */
    override fun initViewModel(): BaseViewModel<*> {
        return ViewModelProvider(this, AppViewModelFactory.getInstance(application)).get(
            BaseViewModel::class.java)
    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {

    }
    /**
     * Shows a loading dialog, enables quick-scale and zoom with a 15x maximum scale, then
     * downloads res to a local file with Glide's downloadOnly. preload starts the request without
     * a view target, so the listener alone displays the result. Both callbacks dismiss the dialog
     * and return false, which leaves Glide's normal handling in place.
     */
    fun loadLargeImage(context: Context, res: String, imageView: SubsamplingScaleImageView) {
        showDialog1(getString(R.string.str_toast_t33));
        imageView.setQuickScaleEnabled(true)
        imageView.setMaxScale(15f)
        imageView.setZoomEnabled(true)
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        Glide.with(context).downloadOnly().
        load(res).
        addListener(object : RequestListener<File> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                dismissDialog()
                return false
            }

            override fun onResourceReady(resource: File, model: Any?, target: Target<File>?,
                                         dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                val phoneHeight: Int
                // The downloaded file is decoded to read its pixel size, which is compared with
                // the display height taken from the activity's window metrics.
                val srcWidth = BitmapFactory.decodeFile(resource.absolutePath).width
                val srcHeight = BitmapFactory.decodeFile(resource.absolutePath).height
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val outMetrics = DisplayMetrics()
                this@WebVideoActivity.windowManager.defaultDisplay.getMetrics(outMetrics)
                phoneHeight = outMetrics.heightPixels
                dismissDialog()
                // Both conditions must hold, and the ratio uses integer division. A 1080x4000
                // image on a 2340-pixel-high screen gives 4000/1080 = 3 and is treated as long. A
                // 1080x3000 image gives 2 and takes the normal path.
                if (srcHeight >= phoneHeight && srcHeight / srcWidth >= 3) {
                    // 长图用 CENTER_CROP
                    imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    // Opens at scale 0.5, centred on source point (0,0) with no rotation.
                    imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), ImageViewState(0.5f, PointF(0F, 0F), 0))
                } else {
                    // 普通图用 CUSTOM
                    imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                    imageView.setImage(ImageSource.uri(Uri.fromFile(resource)))
                    // A double-tap zooms in and centres on the tapped point without animating.
                    imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE)
                }
                return false
            }
        }).preload()
    }
    /**
     * Runs even when the WebView stayed hidden. History is cleared and the WebView destroyed
     * before super, and all WebStorage data is deleted.
     */
    override fun onDestroy() {
        binding.webView.clearHistory()
        binding.webView.destroy()
        WebStorage.getInstance().deleteAllData()
        super.onDestroy()
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return super.getDefaultViewModelCreationExtras()
    }
}
