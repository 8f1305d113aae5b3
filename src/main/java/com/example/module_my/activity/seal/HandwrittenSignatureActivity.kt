/*
 * An Android screen where the user draws a signature in black or red ink on a pad, clears it, or
 * uploads it as a PNG. When the OK view is tapped and something has been drawn, the screen asks
 * for media-image permission. It then saves the drawing into the external cache directory and
 * posts it as a multipart form, with a keySign field built from a title and user id. isClick
 * blocks repeat submissions until one callback path resets it. Cancel and back show a confirmation
 * dialog only when the pad reports a drawing; otherwise they set result 0 and close.
 */
package com.example.module_my.activity.seal

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_my.BR
import com.example.module_my.R
import com.google.gson.Gson

import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit

import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.f
import me.jessyan.autosize.internal.CustomAdapt

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import unnamed.ActivityContextInterceptor
import unnamed.AppConfig
import unnamed.AppViewModelFactory
import unnamed.AppUtils
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.SignatureBindingBase
import unnamed.SslHelper
import unnamed.ToastUtils2

/**
 * description: 手写印章
 */
@Route(path = "/My/HandwrittenSignatureActivity")
class HandwrittenSignatureActivity : BaseActivity<SignatureBindingBase, BaseViewModel<*>?>(),
    CustomAdapt, View.OnClickListener {
    /**
     * Target user id read from the "uId" intent extra in initParam; when it stays null, the upload
     * falls back to user.user!!.id.
     */
    var uId: String? = null
    /**
     * Submission guard: set to false just before an upload starts and set back to true in
     * onFailure, in onResponse, or in the IOException catch, so taps between those points do
     * nothing after permission is granted.
     */
    var isClick = true
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_handwritten_signature
    }

    /**
     * Variable id that the base activity uses to bind the view model into the layout.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): BaseViewModel<*> {
        // The provider is scoped to this activity, so the same view model instance is returned
        // while the activity's ViewModelStore lives.
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[BaseViewModel::class.java]
    }

    public override fun initParam() {
        super.initParam()
        // Stays null when the launching intent carries no "uId" extra.
        uId = intent.getStringExtra("uId")
    }

    /**
     * 初始化网络请求日志拦截器
     */
    private fun initLogInterceptor(): Interceptor {
        // BODY level logs headers and full bodies; onClick adds this interceptor last, so it sees
        // the request after the interceptors added before it.
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }

    /**
     * description:  保存
     */
    private fun save() {
        // sigstatus false means the pad reports nothing drawn, so the method shows a toast and
        // stops before the permission check.
        if (!binding!!.signature.sigstatus) {
            Toast.makeText(applicationContext, R.string.str_my_t308, Toast.LENGTH_SHORT).show()
            return
        }

        // 检查存储权限
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Only a toast is shown when write-storage permission is missing; nothing is written
            // in this method.
            Toast.makeText(applicationContext, R.string.str_my_t307, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * description: 退出时显示提示弹窗
     */
    private fun showQuitTip() {
        // The negative button only dismisses the dialog; the positive button sets result 0 and
        // finishes. It is reached from cancel and back only when sigstatus is true.
        AlertDialog.Builder(this).setTitle(getString(R.string.str_toast_t7))
            .setMessage(getString(R.string.str_my_t309))
            .setNegativeButton(getString(R.string.str_dialog_t4), null)
            .setPositiveButton(
                getString(R.string.str_home_t90)
            ) { dialog: DialogInterface?, which: Int ->
                setResult(0)
                finish()
            }.show()
    }

    override fun initData() {
        super.initData()
        val okLayout = findViewById<View>(R.id.tv_ok)
        val clearBtn = findViewById<ImageView>(R.id.btn_clear)
        val cancelBtn = findViewById<TextView>(R.id.tv_cancel)
        // Initial pen: black, width 20, transparent canvas; the clear button in onClick restores
        // these same three values, so change both places together.
        binding!!.signature.setPaintColor(Color.BLACK) // 设置黑笔
        binding!!.signature.setPaintWidth(20) // 设置笔宽
        binding!!.signature.setCanvasColor(Color.TRANSPARENT)
        // The black swatch starts out shown as selected, to match the black pen set just above.
        binding!!.ivRed.setBackgroundResource(R.drawable.ic_seal_dui_false)
        binding!!.ivBlack.setBackgroundResource(R.drawable.ic_seal_dui)

        // The activity itself handles these three views; onClick tells them apart by view id.
        okLayout.setOnClickListener(this)
        clearBtn.setOnClickListener(this)
        cancelBtn.setOnClickListener(this)

        // Red swatch: switches the pen to red and swaps the two backgrounds, so only the red
        // indicator appears selected.
        f.onClicks(binding!!.ivRed) {
            //set Paint to red / 设置笔颜色为红
            binding!!.signature.setPaintColor(Color.RED)
            binding!!.ivRed.setBackgroundResource(R.drawable.ic_seal_dui)
            binding!!.ivBlack.setBackgroundResource(R.drawable.ic_seal_dui_false)
        }
        // Black swatch: the mirror of the red handler; it restores the black pen and the black
        // indicator.
        f.onClicks(binding!!.ivBlack) {
            //set Paint to black / 设置笔颜色为黑
            binding!!.signature.setPaintColor(Color.BLACK)
            binding!!.ivRed.setBackgroundResource(R.drawable.ic_seal_dui_false)
            binding!!.ivBlack.setBackgroundResource(R.drawable.ic_seal_dui)
        }
    }

    /**
     * With isBaseOnWidth false, the screen adapts by height, and getSizeInDp gives 375 as the
     * design size.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun onClick(v: View) {
        // 获取布尔值绑定变量
        var status :Boolean= false

        val i = v.id
        if (i == R.id.btn_clear) {
            // Clears the drawing and resets the pen to the same values set in initData.
            binding!!.signature.clear()
            binding!!.signature.setPaintColor(Color.BLACK) // 设置黑笔
            binding!!.signature.setPaintWidth(20) // 设置笔宽
            binding!!.signature.setCanvasColor(Color.TRANSPARENT)
        } else if (i == R.id.tv_ok) {
            //确定
            status = binding!!.signature.sigstatus
            // Only a drawn signature starts the permission request and upload; an empty pad falls
            // to the toast in the else branch.
            if (status) {
                XXPermissions.with(this).permission(Manifest.permission.READ_MEDIA_IMAGES).unchecked()
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            //判断权限是否授予
                            if (!allGranted) {
                                ToastUtils2.showShort(
                                    getString(R.string.str_toast_t12)
                                )
                                return
                            }
                            // The first tap clears the flag, so a second tap made before a
                            // callback runs skips the whole upload.
                            if (this@HandwrittenSignatureActivity.isClick) {
                                this@HandwrittenSignatureActivity.isClick = false
                                // The token is read before the progress dialog opens and is sent
                                // later as the "token" header.
                                val token = getUserType().token
                                showDialog(getString(R.string.str_home_t102))
                                //配置业务网络请求
                                val sslParams = SslHelper.getSslSocketFactory()
                                // 下面的请求使用此处构建的 httpClient
                                val httpClient = OkHttpClient()
                                    .newBuilder()
                                    .connectTimeout(12, TimeUnit.MINUTES)
                                    .writeTimeout(12, TimeUnit.MINUTES)
                                    .readTimeout(12, TimeUnit.MINUTES)
                                    .addInterceptor(AppUtils(null))
                                    .addInterceptor(ActivityContextInterceptor(this@HandwrittenSignatureActivity))
                                    .sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
                                    .proxy(Proxy.NO_PROXY)
                                    .proxySelector(object : ProxySelector() {
                                        override fun select(uri: URI?): List<Proxy> {
                                            return Collections.singletonList(Proxy.NO_PROXY)
                                        }

                                        // Left empty, so proxy connection failures are not
                                        // recorded anywhere.
                                        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
                                        }
                                    })
                                    .addInterceptor(initLogInterceptor())
                                    .build()
                                // Form fields passed through getAES to make the "keySign" part of
                                // the request.
                                val keySign: MutableMap<String?, String?> = HashMap()
                                keySign["title"] = "手写签名"
                                keySign["userId"] =
                                    "" + (if ((uId == null)) user.user!!.id else uId)
                                val time = System.currentTimeMillis()
                                // The name uses only the date pattern yyyy-MM-dd, so every upload
                                // on the same day targets the same file path.
                                val imgName = SimpleDateFormat("yyyy-MM-dd").format(time)
                                val fromFilePath =
                                    externalCacheDir.toString() + "/cache/"
                                // Directory is "<externalCacheDir>/cache/", created with mkdirs
                                // when it does not exist yet.
                                val fromFile = File(fromFilePath)
                                if (!fromFile.exists()) {
                                    fromFile.mkdirs()
                                }
                                // The pad writes the PNG to the given path and returns the File
                                // used as the upload part.
                                val file = binding!!.signature.save(
                                    fromFile.path + "/" + imgName + ".png"
                                )
                                try {
                                    val fileBody = RequestBody.create(
                                        MediaType.parse("image/*"), file
                                    )
                                    // A form-type multipart body with two parts: the keySign text
                                    // and the file, named after the date.
                                    val requestBody: RequestBody = MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("keySign", getAES(keySign))
                                        .addFormDataPart("file", "$imgName.png", fileBody)
                                        .build()
                                    // Endpoint is AppConfig.BASE_URL plus the stamp path; "" +
                                    // getPackageVersionName() sends "null" when the version lookup
                                    // fails.
                                    val formRequest: Request = Request.Builder()
                                        .url(
                                            (AppConfig.BASE_URL
                                                    + "signetService/signet/addHandwrittenSignetStamp")
                                        )
                                        .addHeader("token", token)
                                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                                        .addHeader("device-type", "Android")
                                        .addHeader(
                                            "interface-version",
                                            "" + getPackageVersionName()
                                        )
                                        .post(requestBody)
                                        .build()
                                    // enqueue runs the call asynchronously, so onClick returns at
                                    // once and the dialog stays open until one of the callbacks
                                    // runs.
                                    httpClient.newCall(formRequest)
                                        .enqueue(object : Callback {
                                            override fun onFailure(call: Call, e: IOException) {
                                                LogUtils.e(
                                                    "addHandwrittenSignetStamp",
                                                    call.toString() + "====" + e.message + "===="
                                                )
                                                // A toast appears only when the message is exactly
                                                // "timeout"; other failures are only logged.
                                                if ("timeout" == e.message) {
                                                    ToastUtils2.showShort(
                                                        R.string.str_dialog_t4
                                                    )
                                                }
                                                // Re-enables submission so the user can retry after
                                                // a failure.
                                                this@HandwrittenSignatureActivity.isClick =
                                                    true
                                                dismissDialog()
                                            }

                                            override fun onResponse(call: Call, response: Response) {
                                                // Logs the status code plus a Gson serialization of
                                                // the body object.
                                                LogUtils.e(
                                                    "addHandwrittenSignetStamp",
                                                    response.code()
                                                        .toString() + Gson().toJson(response.body())
                                                )
                                                this@HandwrittenSignatureActivity.isClick =
                                                    true
                                                dismissDialog()
                                                // Only HTTP 200 closes the screen; any other code
                                                // leaves it open with isClick true, so the user can
                                                // submit again.
                                                if (response.code() == 200) {
                                                    finish()
                                                }
                                            }
                                        })
                                } catch (e: IOException) {
                                    // Catches an IOException thrown while the request is built or
                                    // enqueued; the guard and dialog are reset just as in
                                    // onFailure.
                                    this@HandwrittenSignatureActivity.isClick = true
                                    dismissDialog()
                                    e.printStackTrace()
                                }
                            }
                        }

                        override fun onDenied(permissions: List<String>, showRationale: Boolean) {
                            // When showRationale is true, a toast is shown and the permission
                            // settings page is opened for the denied permissions; otherwise only a
                            // different toast is shown.
                            if (showRationale) {
                                ToastUtils2.showShort(R.string.str_other_t89)
                                XXPermissions.startPermissionActivity(
                                    this@HandwrittenSignatureActivity,
                                    permissions
                                )
                            } else {
                                ToastUtils2.showShort(
                                    R.string.str_my_t305)
                            }
                        }
                    })
            } else {
                // Reached when OK is tapped on an empty pad.
                Toast.makeText(this, R.string.str_my_t306, Toast.LENGTH_SHORT).show()
            }
        } else if (i == R.id.tv_cancel) {
            //取消
            status = binding!!.signature.sigstatus
            if (status) {
                showQuitTip()
            } else {
                setResult(0)
                finish()
            }
        }
    }

    /**
     * 获取应用程序版本名称信息
     */
    private fun getPackageVersionName(): String? {
        // Reads versionName for the application package. From TIRAMISU on it uses the
        // PackageInfoFlags overload, and below that the int-flag overload. Any exception is
        // printed and the method returns null.
        val version: String?
        try {
            val packageInfo: PackageInfo?
            val packageManager: PackageManager =
                BaseApplication.getInstance().getPackageManager()
            val packageName = BaseApplication.getInstance().getPackageName()
            packageInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(
                        packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    packageManager.getPackageInfo(packageName, 0)
                }

            version = packageInfo!!.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return version
    }

    public override fun onBackPressed() {
        // Same rule as the cancel button.
        val status = binding!!.signature.sigstatus
        if (status) showQuitTip()
        else {
            setResult(0)
            finish()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Both results are discarded; these lines only invoke the two getters.
        isBaseOnWidth()
        getSizeInDp()
    }

    /**
     * Left empty, so network connection changes cause no reaction on this screen.
     */
    override fun updateNetConnectionStatus(isConnected: Boolean?) {}
}
