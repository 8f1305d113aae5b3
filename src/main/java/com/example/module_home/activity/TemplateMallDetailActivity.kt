/*
 * Shows a contract template or contract, either as a web page in a WebView or as a PDF that is
 * downloaded, rendered to bitmaps and listed in a RecyclerView. Intent extras read in initParam
 * decide which path initData and initViewObservable take. After that, the view model's LiveData
 * drives loading a URL, starting the PDF download or starting payment. Payment either finishes at
 * once or hands a form string to the Alipay SDK on a worker thread, and both outcomes come back to
 * mHandler, which refetches the template. loadPdf writes the file and then posts DOWNLOAD to the
 * same handler, which renders the pages and switches between the progress, content and empty
 * views.
 */
package com.example.module_home.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.example.module_home.BR
import com.example.module_home.R
import io.reactivex.disposables.Disposable
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.Proxy
import java.util.concurrent.TimeUnit
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.AllBean3
import me.goldze.mvvmhabit.bean.OkPayBean
import me.goldze.mvvmhabit.bean.PayResult
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.f
import me.goldze.mvvmhabit.view.CircularProgressView
import me.goldze.mvvmhabit.view.RecyclerScrollHelper
import me.goldze.mvvmhabit.view.scale.ZoomLayout
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import unnamed.ActivityTemplateMallDetailBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.LogUtils
import unnamed.PdfUtils
import unnamed.RxBus
import unnamed.RxSubscriptions
import io.reactivex.schedulers.Schedulers
import unnamed.ToastUtils2

/**
 * 文件描述：模板和合同详情页面
 */
@Route(path = "/Home/TemplateMallDetailActivity")
class TemplateMallDetailActivity : BaseActivity<ActivityTemplateMallDetailBinding, MallDetailViewModel>() {
    /**
     * Id from the "id" extra, passed to viewModel.pay when the buy view is clicked.
     */
    var buyId: String = ""
    /**
     * Id from the "fid" extra, used for the memo lookup, for the view model's fId and bqId, and
     * for refetching the template after payment.
     */
    var fId: String = ""
    var titles: String = ""
    /**
     * Read from the "contractModel" extra. With 0 the image URL loads directly and the
     * token-expired event is handled; any other value goes through the memo lookup or the typek
     * branch.
     */
    var contractModel: Int = 0  //状态
    /**
     * Price in hundredths as an Int; initData divides it by 100 and formats two decimals, so 1999
     * shows as 19.99.
     */
    var price :Int= 0
    var typek :Int= 0 //0正常进入 1 等级进入
    var display :Int =0 //是否限制 0限制 1不限制
    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the Alipay result map, FAKE_PAYMENTS marks
     * a payment the view model reported as done without the SDK, and DOWNLOAD signals that the PDF
     * file has been written.
     */
    var SDK_PAY_FLAG = 1
    var FAKE_PAYMENTS = 2
    var DOWNLOAD = 111
    /**
     * Created in initViewObservable and removed in onDestroy; because it is lateinit, onDestroy
     * throws if initViewObservable never ran.
     */
    private lateinit var subscribe: Disposable
    lateinit var  adapter: BaseRecyclerAdapter<AllBean3>
    /**
     * Holds the rendered PDF pages, rebuilt on each DOWNLOAD message and then appended to adapter.
     */
    var alllist= ArrayList<AllBean3>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_template_mall_detail
    }


    /**
     * 支付宝支付回调
     */
    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the PayTask thread and the OkHttp callback can post here and
        // all view changes happen on the main thread.
        override fun handleMessage(msg: Message) {

            if (msg.what == SDK_PAY_FLAG) {
                // The message object is the map returned by payV2, and PayResult unpacks the
                // status and result strings from it.
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val result = payResult.result// 同步返回需要验证的信息
                val resultStatus = payResult.resultStatus
                LogUtils.json("okhttpAlipay",
                    result + "===========" + resultStatus)
                // Only status 9000 parses the result JSON and refetches the template by fId; any
                // other status just shows a toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    var alipay = com.google.gson.Gson()
                    val okPayBean = alipay.fromJson(payResult.result, OkPayBean::class.java)
                    okPayBean.alipay_trade_app_pay_response.out_trade_no
                    okPayBean.alipay_trade_app_pay_response.timestamp
                    viewModel.findProductContractTemplate(fId)
                } else {
                    ToastUtils2.showShort(getString(R.string.str_toast_t34))
                }

            } else if (msg.what == FAKE_PAYMENTS) {
                viewModel.findProductContractTemplate(fId)
            } else if (msg.what == DOWNLOAD) {
                // Reads the PDF written by loadPdf. If the file is missing the descriptor stays
                // null, and the !! below throws into the catch, so the page rebuild is skipped.
                var path = getExternalFilesDir("ictures")!!
                LogUtils.e("KKKKKK","::::::::${path.path+"/Converted_DOC.pdf" }::::")
                //获取PDF文档FileDescriptor
                var pdfFileDescriptor: ParcelFileDescriptor? = null
                try {
                    var pdfFile = File(path.path+"/Converted_DOC.pdf" );
                    pdfFileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                } catch (e: FileNotFoundException) {
                    e.printStackTrace();
                }
                //得到PDF渲染器
                try {
                    // PdfUtils turns the descriptor into one bitmap per page, and each page
                    // becomes an AllBean3 with no drag view and no move layouts.
                    var listt : ArrayList<Bitmap>? = PdfUtils.initBitmap(
                        this@TemplateMallDetailActivity,
                        pdfFileDescriptor!!
                    )

                    alllist.clear()
                    for (i in listt!!.indices){
                        var bean = AllBean3()
                        bean.bitmap=listt.get(i)
                        bean.dragView=null
                        bean.setmMoveLayoutList(null)
                        alllist.add(bean)
                    }
                } catch (e: Exception) {
                    LogUtils.e("Read2222222" + e.message)
                }
                // appendList adds to what the adapter already holds, and the check below reads the
                // adapter's total, so the empty layout appears only when nothing has been listed
                // at all.
                adapter.appendList(alllist)
                if (adapter.list.size>0){
                    binding.progressLayout.visibility= View.GONE
                    binding.webView.visibility= View.VISIBLE
                }else{
                    binding.contentLayout.visibility= View.GONE
                    binding.emptyLayout.visibility= View.VISIBLE
                    binding.emptyText.text = getString(R.string.str_toast_t35)
                    ToastUtils2.showShort(getString(R.string.str_toast_t36))
                }

            }

        }
    }

    override fun initParam() {
        super.initParam()
        // Missing string extras become empty strings and missing int extras become 0, so later
        // code never sees null here.
        buyId = intent.getStringExtra("id") ?: ""
        fId = intent.getStringExtra("fid") ?: ""
        titles = intent.getStringExtra("titles") ?: ""
        price = intent.getIntExtra("price", 0)
        contractModel=intent.getIntExtra("contractModel", 0)
        typek=intent.getIntExtra("typek", 0)
        display=intent.getIntExtra("display", 0)
    }

    override fun initData() {
        super.initData()
        // Converts hundredths to units, e.g. 250 gives 2.5 and then "2.50"; String.format uses the
        // default locale, so the decimal separator can vary.
        val douTwo: Double = price.toDouble() / 100.0
        val sPrice = String.format("%.2f", douTwo)
        viewModel.price.set(sPrice)
        viewModel.title_name.set(titles)
        viewModel.fId.set(fId)
        viewModel.fName.set(titles)
        viewModel.contractModel.set(contractModel)
        viewModel.display.set(display)
        // For a nonzero contractModel, typek 0 requests the memo list for fId; otherwise fId and
        // titles are copied into bqId and bqName.
        if(contractModel !==0) {
            if(typek==0){
                viewModel.findContractMemoList(fId)
            }else{
                viewModel.bqId.set(fId)
                viewModel.bqName.set(titles)
            }
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // On the token-expired bus event with code 90000 and contractModel 0, asks the view model
        // to delete the product preview named by the event message, which must not be null.
        subscribe = RxBus.getDefault().toObservable(ResultTokenExpiredBean::class.java)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.code == "90000") {
                    if(contractModel==0){
                        viewModel.deleteProductPreview(it.message!!)
                    }
                }
            }
        RxSubscriptions.add(subscribe)

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Each row shows one rendered page bitmap in the images view.
        adapter =
            object : BaseRecyclerAdapter<AllBean3>(this, R.layout.item_contract_image) {
                override fun convert(holder: ItemViewHolder, item: AllBean3, position: Int) {
                    val view = holder.getView<View>(R.id.view)
                    // The view with id view is hidden on the first page only, so it appears only
                    // between consecutive pages.
                    if (position == 0) {
                        view.visibility = View.GONE
                    } else {
                        view.visibility = View.VISIBLE
                    }
                    holder.setImageBitmap(R.id.images, item.bitmap)

                }
            }
        binding.recyclerView.adapter = adapter
        val recyclerScrollListener = RecyclerScrollHelper()
        // alllist is still empty at this point, so the helper receives a count of 0.
        recyclerScrollListener.setRecyclerScrollListener(binding.recyclerView, alllist.size)

        //在滑动时监听
        recyclerScrollListener.setOnScrollStatusListener(object : RecyclerScrollHelper.OnScrollStatusListener{
            override fun onSelectEnterPosition(enterPosition: Int) {

            }

            override fun onSelectExitPosition(exitPosition: Int) {

            }

            // ZoomLayout receives true only when the list comes to rest; dragging and settling
            // both pass false.
            override fun onScrollChanged(state: Int) {
                when (state) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        //滑动
                        findViewById<ZoomLayout>(R.id.zoom_layout).setIsScrollBegin(false)
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        //停止
                        findViewById<ZoomLayout>(R.id.zoom_layout).setIsScrollBegin(true)
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        //到达指定位置
                        findViewById<ZoomLayout>(R.id.zoom_layout).setIsScrollBegin(false)
                    }
                }
            }
        })
        // userType comes from the base activity. Its imageURL is loaded when contractModel is 0 or
        // typek is 1, and if it is null the !! throws into the catch below.
        val imageURL = userType.imageURL
        try {
            // Turns on JavaScript, file access and cache-first loading, pinch zoom without
            // on-screen buttons, and a wide viewport fitted to the screen width.
            binding.webView.getSettings().setJavaScriptEnabled(true)
            binding.webView.getSettings().setAllowFileAccess(true)
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
            binding.webView.getSettings().setSupportZoom(true)
            binding.webView.getSettings().setBuiltInZoomControls(true)
            binding.webView.getSettings().setUseWideViewPort(true)
            binding.webView.getSettings().setLoadWithOverviewMode(true)
            binding.webView.getSettings().setSupportZoom(true)
            binding.webView.getSettings().setBuiltInZoomControls(true)
            binding.webView.getSettings().setDisplayZoomControls(false)
            binding.webView.getSettings().setLoadsImagesAutomatically(true)
            binding.webView.getSettings().setDefaultTextEncodingName("utf-8")
            binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
            binding.webView.removeJavascriptInterface("searchBoxJavaBridge_")
            binding.webView.removeJavascriptInterface("accessibility")
            binding.webView.removeJavascriptInterface("accessibilityTraversal")
            binding.webView.setWebChromeClient(WebChromeClient())
            // The loading dialog opens when any page starts and closes when it finishes, including
            // pages loaded later through uc.url.
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    dismissDialog()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showDialog(getString(R.string.str_toast_t33))
                }
            }
            if (contractModel==0) {
                binding.webView.loadUrl(imageURL!!)
            } else {
                if (typek == 1) {
                    binding.webView.loadUrl(imageURL!!)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("" + e.message)
        }
        // A URL pushed by the view model replaces the current WebView page.
        viewModel.uc.url.observe(this, Observer {
            binding.webView.loadUrl(it)
        })
        // When the list event is true and viewModel.url holds a non-empty URL, that URL is
        // downloaded and shown as a PDF.
        viewModel.uc.list.observe(this, Observer {
            if(it){
                if(!viewModel.url.get().isNullOrEmpty()){
                    loadPdf(viewModel.url.get()!!)
                }
            }
        })

        // A null payment bean is ignored. When result is true, FAKE_PAYMENTS is posted and the
        // template refreshes straight away; otherwise the order form string goes to PayTask.
        viewModel.uc.alipayBean.observe(this, Observer { _it ->
            if (_it == null) {
                return@Observer
            }
            if (_it.result) {
                val msg = Message()
                msg.what = FAKE_PAYMENTS
                msg.obj = ""
                mHandler.sendMessage(msg)

            } else {
                val formStr = _it.getFormStr() //支付宝下单返回的数据
                    // 构造PayTask 对象
                    val aliPay = PayTask(this@TemplateMallDetailActivity)
                    // payV2 blocks until the SDK returns, so it runs on a new thread and posts its
                    // result map to mHandler as SDK_PAY_FLAG.
                    val aliPays = Runnable {
                        val result = aliPay.payV2(formStr, true)
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }

                    val thread = Thread(aliPays)
                    thread.start()

            }

        })

        // The buy view starts payment for buyId; the outcome arrives through uc.alipayBean above.
        f.onClick(binding.buy){
            viewModel.pay(buyId)
        }
    }

    /**
     * Hides the WebView behind the progress layout and downloads strUrl with 60-second timeouts
     * and no proxy. It writes the bytes to Converted_DOC.pdf in the ictures directory, then posts
     * DOWNLOAD so mHandler renders the pages.
     */
    fun loadPdf(strUrl :String) {
        binding.progressLayout.visibility = View.VISIBLE
        binding.webView.visibility= View.GONE
        val url = Request.Builder()
            .url(strUrl)
            .get()//默认就是GET请求，可以不写
            .build()
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .proxy(Proxy.NO_PROXY).proxySelector(NoProxySelector())
            .addInterceptor(initLogInterceptor()).build()
        val call = okHttpClient.newCall(url)
        call.enqueue(object : Callback {
            // Runs on an OkHttp thread, so the switch to the empty state is posted through
            // runOnUiThread.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.contentLayout.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.emptyText.text = getString(R.string.str_toast_t35)
                    ToastUtils2.showShort(getString(R.string.str_toast_t36))
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val code = response.code()
                // Reads the whole body into memory first, and its length becomes the progress
                // maximum; a 2048-byte body gives a maximum of 2048 and two 1024-byte copy steps.
                val inputStream= response.body()!!.bytes()
                val byt: Int = inputStream.size
                LogUtils.e("测试code", code.toString() + "==>${byt}==>" + response.body())
                findViewById<CircularProgressView>(R.id.progress).setMax(byt)

                val path = getExternalFilesDir("")!!
                if (!path.exists()) {
                    path.mkdirs()
                }
                // ictures is a directory here; File.delete removes it only when it is empty, and
                // mkdirs recreates it when it is gone.
                val file = File(path, "ictures")
                file.delete()
                if (!file.exists()) {
                    file.mkdirs()
                }
                val picture = File(file, "Converted_DOC.pdf")
                try {
                    var ins: InputStream? = null
                    val `is` = ByteArrayInputStream(inputStream)
                    ins = ByteArrayInputStream(inputStream)
                    var len = 0
                    val out = FileOutputStream(picture)
                    val bt = ByteArray(1024)
                    var total = 0
                    // Copies the buffered bytes in 1024-byte chunks and posts the running total to
                    // the progress view after each chunk.
                    while (ins.read(bt).also { len = it } != -1) {
                        out.write(bt, 0, len)
                        total += len
                        runOnUiThread {
                            findViewById<CircularProgressView>(R.id.progress).setProgress(total)
                        }
                    }
                    out.flush()
                    out.close()
                    `is`.close()
                    // DOWNLOAD is sent only after the file is flushed and closed; on an I/O error
                    // nothing is sent, and the progress layout stays visible.
                    mHandler.sendEmptyMessage(DOWNLOAD)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the bus subscription so the event handler no longer touches this activity after it
        // is destroyed.
        RxSubscriptions.remove(subscribe)
    }

    /**
     * Logs full request and response bodies for the download client built in loadPdf.
     */
    private fun initLogInterceptor(): Interceptor? {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }
    /**
     * Network status changes are ignored on this screen.
     */
    override fun updateNetConnectionStatus(event: Boolean?) {

    }
    /**
     * The view model comes from the app-wide factory and is scoped to this activity, so it
     * survives configuration changes.
     */
    override fun initViewModel(): MallDetailViewModel {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this,
            factory).get(MallDetailViewModel::class.java)
    }

}
