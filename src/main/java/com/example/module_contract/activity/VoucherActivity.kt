/*
 * Shows a contract's certificate page in a WebView and lets the user download it as a PDF and
 * share it. On start the view model is asked for the certificate URL, and the observer shows the
 * WebView and download button when a URL arrives, or the back layout when it is empty. Tapping the
 * download button sets the loading flag, shows the download dialog and posts the contract id to
 * the findFile endpoint with OkHttp. The response bytes are written to the Download folder while
 * the dialog's progress bar advances. After saving, a main-thread handler message opens a share
 * chooser for the file through a FileProvider, and the dialog's yes button can share the same file
 * again.
 */
package com.example.module_contract.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_contract.BR
import com.example.module_contract.R

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.Proxy
import java.util.concurrent.TimeUnit

import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.dialog.DownloadDialog
import me.goldze.mvvmhabit.f

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import unnamed.ActivityVoucherBinding
import unnamed.AppConfig
import unnamed.AppViewModelFactory
import unnamed.LogUtils
import unnamed.ToastUtils2

@Route(path = "/Contract/VoucherActivity")
class VoucherActivity : BaseActivity<ActivityVoucherBinding, VoucherViewModel>() {
    /**
     * Created the first time a download starts in findFile and reused for later downloads.
     */
    lateinit var mOkHttpClient: OkHttpClient
    /**
     * Built in initData; the download click and onResponse both use it, so initData must have run
     * before the button is tapped.
     */
    lateinit var myDialog: DownloadDialog
    /**
     * Set in onResponse just before writing; the share intents and openAssignFolder read it, and
     * reading it before any download has assigned it throws because it is lateinit.
     */
    lateinit var file: File
    /**
     * Bound to the main looper so the toast, dialog change and chooser triggered from OkHttp's
     * background callback run on the UI thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 2：文件已保存，弹出分享
            if (msg.what == 2) {
                ToastUtils2.showLong(R.string.str_contract_t162)
                // Reveals what initData hid with View.GONE, so after a save the dialog's yes
                // button can share the file again.
                myDialog.setVisable(View.VISIBLE)
                val intent = Intent(Intent.ACTION_SEND)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // The file is handed out as a content URI through the FileProvider, and the grant
                // flags above let the receiving app open it.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(applicationContext, "com.galmera.signature.fileProvider", file))
                intent.type = "application/pdf"
                val share: Intent = Intent.createChooser(intent, getString(R.string.str_contract_t160))
                startActivity(share)
            }
        }
    }
    /**
     * Guards against overlapping downloads: set on click, cleared on failure, on an error answer
     * and after the save attempt whether it succeeded or threw.
     */
    private var loading=false
    private fun findFile(contractId: String) {
        val params: MutableMap<String, String> =HashMap()
        params["contractId"]="" + contractId
        if (!this::mOkHttpClient.isInitialized)
            mOkHttpClient=OkHttpClient()
        mOkHttpClient.newBuilder().connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .proxy(Proxy.NO_PROXY).proxySelector(DirectProxySelector())
            .addInterceptor(initLogInterceptor())
            .build()
        // The parameter map is passed through getAES and that result is sent as the request body.
        val body = RequestBody.create(MediaType.parse("json"), getAES(params))
        val request: Request = Request.Builder()
            .url(AppConfig.BASE_URL + "contractCertificate/v3/findFile")
            .addHeader("token", "" + userType.token)
            .addHeader("Content-Type", "application/json; charset=UTF-8")
            .addHeader("device-type", "Android")
            .addHeader("interface-version", "" + packageVersionName)
            .post(body)
            .build()
        // enqueue runs the request off the main thread; both callbacks run on an OkHttp worker
        // thread, which is why UI updates go through runOnUiThread or the handler.
        val call: Call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                loading=false
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val responseCode = response.code()
                // An error answer (an HTTP error, or the server's JSON refusal such as an expired
                // token) is not saved as the voucher.
                if (!response.isSuccessful || response.body()?.contentType()?.subtype() == "json") {
                    response.close()
                    loading=false
                    return
                }
                // The whole PDF is read into memory first, so its size is known and becomes the
                // progress bar's maximum before any writing starts.
                val bytes = response.body()!!.bytes()
                val size = bytes.size
                //回调进度
                if (myDialog != null)
                    myDialog.setProgressBarMax(size)
                LogUtils.e("测试code", responseCode.toString() + "==>" + size.toString() + "==>" + response.body().toString())
                //保存文件
                val sd = Environment.getExternalStorageDirectory().toString()
                val file = File(sd, "Download")
                file.delete()
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The name is the current time in milliseconds, then the sanitized contract name
                // inside 《》 and a fixed suffix, so repeated downloads of one contract get distinct
                // files.
                this@VoucherActivity.file = File(file, System.currentTimeMillis().toString() + "《" + fileNamePart(this@VoucherActivity.contractName) + "》凭证.pdf")
                try {
                    val `is` = ByteArrayInputStream(bytes)
                    val input = ByteArrayInputStream(bytes)
                    val fos = FileOutputStream(this@VoucherActivity.file)
                    // Copies in 1024-byte chunks and reports the running total; for a 2500-byte
                    // PDF the progress goes 1024, 2048, 2500 against a maximum of 2500.
                    val buf = ByteArray(1024)
                    var len: Int
                    var readZize=0
                    while (input.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                        readZize+=len
                        if (myDialog != null)
                            runOnUiThread(Runnable {
                                myDialog.setProgressBar(readZize)
                            })
                    }
                    fos.flush()
                    fos.close()
                    input.close()
                    // Sent only after the file has been flushed and closed, so the share chooser
                    // opens on the complete file.
                    handler.sendEmptyMessage(2)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                loading=false
            }
        })
    }

    /**
     * Replaces path separators so the contract name cannot add directory levels to the file name;
     * for example A/B\C becomes A_B_C.
     */
    private fun fileNamePart(name: String): String {
        return name.replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_')
    }

    /**
     * Computed anew on each access; returns null and prints the stack trace if the package lookup
     * throws.
     */
    private val packageVersionName: String?
        private get() {
            val info: PackageInfo?
            return try {
                val packageManager: PackageManager = BaseApplication.getInstance().getPackageManager()
                val packageName: String = BaseApplication.getInstance().getPackageName()
                // From API 33 the PackageInfoFlags overload is used; older releases take the int
                // flags overload.
                info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(
                        packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    packageManager.getPackageInfo(packageName, 0)
                }
                info!!.versionName
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Logs full request and response bodies only when AppConfig.DEBUG is set; otherwise the
     * interceptor keeps its default level, which logs nothing.
     */
    private fun initLogInterceptor(): Interceptor {
        val logInterceptor = HttpLoggingInterceptor()
        if (AppConfig.DEBUG) {
            logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        }
        return logInterceptor
    }

    var contractId: String = ""
    var contractName: String = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        // When the activity is being recreated, the id and name are read again from the launching
        // intent's extras.
        if (savedInstanceState != null) {
            contractId = intent.getStringExtra("contractId") ?: ""
            contractName = intent.getStringExtra("contractName") ?: ""
        }
        return R.layout.activity_voucher
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Asks the system to open the saved PDF through a file URI; if no app can handle it, only a
     * stack trace is printed.
     */
    private fun openAssignFolder() {
        val intent = Intent()
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(Uri.fromFile(file), "application/pdf")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun initParam() {
        super.initParam()
        // Missing extras become empty strings, so contractId and contractName are never null.
        contractId = intent.getStringExtra("contractId") ?: ""
        contractName = intent.getStringExtra("contractName") ?: ""
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun initViewObservable() {
        super.initViewObservable()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        // Cached copies are used whenever present, even if stale, and the network only when
        // nothing is cached.
        binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        // Removes bridge objects that some older system WebViews register under these names, so
        // page scripts cannot call them.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_")
        binding.webView.removeJavascriptInterface("accessibility")
        binding.webView.removeJavascriptInterface("accessibilityTraversal")
        binding.webView.webChromeClient = WebChromeClient()
        // The loading dialog appears at each page start and is dismissed when that page finishes.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                this@VoucherActivity.dismissDialog()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                this@VoucherActivity.showDialog(this@VoucherActivity.getString(R.string.str_toast_t33))
            }
        }
        // A SingleLiveEvent delivers each posted URL once; null or empty means no certificate URL
        // was obtained, so the back layout is shown instead.
        viewModel.uc.url.observe(this, androidx.lifecycle.Observer { url ->
            if (url != null && url.isNotEmpty()) {
                binding.webView.visibility = View.VISIBLE
                binding.xz.visibility = View.VISIBLE
                binding.layoutBack.visibility = View.GONE
                binding.webView.loadUrl(url)
            } else {
                binding.layoutBack.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
                binding.xz.visibility = View.GONE
            }
        })
        // A second tap while a download runs only shows a toast, since loading stays true until
        // findFile's callbacks clear it.
        f.onClick(binding.xz) {
            if (loading)
                ToastUtils2.showShort(R.string.str_contract_t158)
            else {
                loading=true
                myDialog.show()
                findFile(contractId)
            }
        }

    }

    override fun initData() {
        super.initData()
        // Starts the URL lookup; its result reaches the observer registered in initViewObservable.
        viewModel.findCertificatePath(contractId)
        // Keeps the existing dialog if initData runs again.
        if (!this::myDialog.isInitialized)
            myDialog = DownloadDialog(this, R.style.MyDialog)
        myDialog.setTitle("《" + contractName + "》" + getString(R.string.str_contract_t197))
        myDialog.setMessage(getString(R.string.str_contract_t158))
        // Stays hidden until the handler sets it visible after a successful save.
        myDialog.setVisable(View.GONE)
        myDialog.setCancelable(false)
        // Shares the same file the handler shares after a save; tapping it before any download has
        // assigned file throws.
        myDialog.setYesOnclickListener(getString(R.string.str_contract_t159)) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.galmera.signature.fileProvider", file))
            intent.type = "application/pdf"
            val share: Intent = Intent.createChooser(intent, getString(R.string.str_contract_t160))
            startActivity(share)
        }
        myDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
            myDialog.dismiss()
        }
    }

    /**
     * Stores the id and name under the same keys the launching intent uses.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("contractId", contractId)
        outState.putString("contractName", contractName)
        super.onSaveInstanceState(outState)
    }

    override fun updateNetConnectionStatus(connectedStatus: Boolean?) {
    }

    override fun initViewModel(): VoucherViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get<VoucherViewModel>(VoucherViewModel::class.java)
    }
}
