/*
 * A splash screen that decides whether the user must accept the current user agreement and privacy
 * policy before moving on. At start it asks the server for the policy version on a background
 * call, or reuses cached values when offline after a prior acceptance, then passes the version and
 * two document links to getPrivacyPolicyVersion. That method compares them with the version stored
 * at acceptance. If the terms were already accepted, a short countdown that a tap can skip leads
 * to the main or login screen; otherwise a protocol dialog appears, and agreeing runs push
 * registration and SDK setup before navigating. Shared preferences carry this state between
 * launches, and all UI work is posted back to the main thread.
 */
package com.galmera.signature.ui.show

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.example.module_my.activity.WebViewActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.huawei.hms.analytics.HiAnalytics
import com.qq.gdt.action.ChannelType
import com.qq.gdt.action.GDTAction
import com.tencent.bugly.crashreport.CrashReport
import com.galmera.signature.BR
import com.galmera.signature.R
import com.galmera.signature.app.AppApplication
import com.galmera.signature.app.AppViewModelFactory
import com.galmera.signature.ui.login.LoginActivity
import com.galmera.signature.ui.main.MainActivity
import java.io.IOException
import java.lang.reflect.Type
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.base.bean.ObjBean
import me.goldze.mvvmhabit.bean.PrivacyVersion
import me.goldze.mvvmhabit.f
import me.goldze.mvvmhabit.http.NetworkUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import unnamed.ActivityShowBinding
import unnamed.AppConfig
import unnamed.CryptoUtil
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.ProtocolDialog
import unnamed.ToastUtils2
import com.google.gson.reflect.TypeToken

class ShowActivity : BaseActivity<ActivityShowBinding, ShowViewModel>() {
    /**
     * Preference store that persists across launches; this class reads and writes the keys first,
     * version, newVersion, userAgreementUrl and privacyPolicyUrl, and the stored version decides
     * whether the agreement dialog appears.
     */
    var sp = AppApplication.getInstance().preferences
    override fun initParam() {
        fullScreenUtil.fullScreen(this, true, 0)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_show
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): ShowViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(ShowViewModel::class.java)
    }

    override fun updateNetConnectionStatus(isConnected: Boolean) {}

    /**
     * Set when the user taps binding.text and read only inside the countdown's onTick, so a tap
     * takes effect at the next tick rather than at once.
     */
    private var shouldSkip = false
    override fun initData() {}

    override fun initViewObservable() {
        super.initViewObservable()
        f.onClick(
            binding.text
        ) { shouldSkip = true }
        // "first" becomes true once terms are accepted. A later launch without network then reuses
        // the cached version and URLs and skips the network fetch.
        val first = sp.getBoolean("first", false)
        if (first && !NetworkUtil.isNetworkAvailable(this)) {
            val newVersion = sp.getInt("newVersion", 0)
            val userAgreementUrl = sp.getString("userAgreementUrl")
            val privacyPolicyUrl = sp.getString("privacyPolicyUrl")
            getPrivacyPolicyVersion(newVersion, userAgreementUrl, privacyPolicyUrl)
        } else {
            // Reached on a first launch or whenever the network is up, so an online launch always
            // asks the server for the current version, even after acceptance.
            val networkAvailable = NetworkUtil.isNetworkAvailable(this)
            if (networkAvailable) {
                // OkHttp's enqueue is already asynchronous and delivers its callbacks off the main
                // thread, which is why every result below is posted with runOnUiThread.
                Thread {
                    val build = OkHttpClient().newBuilder()
                    // Five-second connect, write and read timeouts keep the splash from waiting
                    // long; the proxy is disabled both directly and through a selector that always
                    // returns NO_PROXY, so system proxy settings do not apply to this request.
                    val client =
                        build.connectTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(5, TimeUnit.SECONDS).proxy(
                                Proxy.NO_PROXY
                            ).proxySelector(object : ProxySelector() {
                                override fun select(uri: URI?): List<Proxy> {
                                    return listOf(
                                        Proxy.NO_PROXY
                                    )
                                }

                                override fun connectFailed(
                                    uri: URI?,
                                    sa: SocketAddress?,
                                    ioe: IOException?
                                ) = Unit
                            }).addInterceptor(initLogInterceptor()).build()
                    // The interface-version header carries the app's version name from
                    // packageVersionName.
                    val request: Request = Request.Builder()
                        .url(AppConfig.baseUrl + "logService/log/getPrivacyPolicyVersion")
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .addHeader("device-type", "Android")
                        .addHeader("interface-version", "" + packageVersionName)
                        .get()
                        .build()
                    client.newCall(request).enqueue(object : Callback {
                        // A network failure falls back to version 0 with the two fixed title
                        // strings; with a stored version of 1 or more this still leads to the
                        // countdown, otherwise to the dialog.
                        override fun onFailure(call: Call, e: IOException) {
                            runOnUiThread {
                                getPrivacyPolicyVersion(
                                    0,
                                    "用户协议",
                                    "隐私政策"
                                )
                            }
                        }

                        override fun onResponse(call: Call, response: Response) {
                            val code = response.code()
                                LogUtils.e(
                                    "测试code",
                                    code.toString()
                                )

                            if (response.isSuccessful()) {
                                // The body can be consumed only once with string(), so this single
                                // text is used for both logging and parsing.
                                val responseBody = response.body()!!.string()
                                LogUtils.e("测试code", code.toString() + responseBody)
                                try {
                                    // Outer envelope whose object field holds the payload as a
                                    // string, which getAllResult decrypts in release builds and
                                    // parses a second time.
                                    val allResult = Gson().fromJson(
                                        responseBody,
                                        ObjBean::class.java
                                    )
                                    val `object` = allResult.`object`
                                    val objBean =
                                        getAllResult<Any>(`object`)
                                    // Only code "20000" counts as success; any other code takes
                                    // the fallback below.
                                    if (objBean.code == "20000") {
                                        // data was parsed through a wildcard type token, so Gson
                                        // left it as generic maps; writing it back to JSON and
                                        // parsing it as PrivacyVersion gives typed fields, and
                                        // turning off HTML escaping keeps characters such as = and
                                        // & in the URLs literal in that intermediate JSON.
                                        val json = GsonBuilder().disableHtmlEscaping().create()
                                            .toJson(objBean.data)
                                        LogUtils.e("okhttp", "sss$json")
                                        val data1 = Gson().fromJson(
                                            json,
                                            PrivacyVersion::class.java
                                        )
                                        if (data1 != null) {
                                            if (data1.getPrivacyPolicyVersion != null) {
                                                val version =
                                                    data1.getPrivacyPolicyVersion.version
                                                // Cached so that a later offline launch, handled by
                                                // the check at the top, can reuse the same version
                                                // and links.
                                                sp.put(
                                                    "userAgreementUrl",
                                                    "" + data1.getPrivacyPolicyVersion.userAgreementUrl
                                                )
                                                sp.put(
                                                    "privacyPolicyUrl",
                                                    "" + data1.getPrivacyPolicyVersion.privacyPolicyUrl
                                                )
                                                sp.put(
                                                    "newVersion",
                                                    data1.getPrivacyPolicyVersion.version
                                                )
                                                runOnUiThread {
                                                    getPrivacyPolicyVersion(
                                                        data1.getPrivacyPolicyVersion.version,
                                                        data1.getPrivacyPolicyVersion.userAgreementUrl,
                                                        data1.getPrivacyPolicyVersion.privacyPolicyUrl
                                                    )
                                                }
                                            } else {
                                                runOnUiThread {
                                                    getPrivacyPolicyVersion(
                                                        0,
                                                        "用户协议",
                                                        "隐私政策"
                                                    )
                                                }
                                            }
                                        } else {
                                            runOnUiThread {
                                                getPrivacyPolicyVersion(
                                                    0,
                                                    "用户协议",
                                                    "隐私政策"
                                                )
                                            }
                                        }
                                    } else {
                                        runOnUiThread {
                                            getPrivacyPolicyVersion(
                                                0,
                                                "用户协议",
                                                "隐私政策"
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Parse errors, a failed decrypt, or a null result from
                                    // getAllResult all end here and get the same fallback as a
                                    // network failure.
                                    runOnUiThread {
                                        getPrivacyPolicyVersion(
                                            0,
                                            "用户协议",
                                            "隐私政策"
                                        )
                                    }
                                }
                            } else {
                                // Responses with a non-success status also use the fallback.
                                runOnUiThread {
                                    getPrivacyPolicyVersion(
                                        0,
                                        "用户协议",
                                        "隐私政策"
                                    )
                                }
                            }
                        }
                    })
                }.start()
            } else {
                // No network on a first launch: the fallback runs directly, already on the main
                // thread.
                getPrivacyPolicyVersion(0, "用户协议", "隐私政策")
            }
        }
    }

    /**
     * Chooses between the countdown and the agreement dialog by comparing newVersion with the
     * "version" key, which is saved as newVersion + 1 on acceptance. Example: the server reports 3
     * and nothing is stored (0), so 3 < 0 is false and the dialog appears; agreeing stores 4, so
     * the next launch sees 3 < 4 and counts down; once the server reports 4, 4 < 4 is false and
     * the dialog appears again. yhxy and yszc are the links opened from the dialog.
     */
    fun getPrivacyPolicyVersion(
        newVersion: Int,
        yhxy: String,
        yszc: String,
    ) {
        val instance = HiAnalytics.getInstance(this)
        val version = sp.getInt("version", 0)
        if (newVersion < version) {
            // Terms already accepted: count down, then open the next screen
            sp.put("first", true)
            com.bytedance.applog.AppLog.start()
            // The first tick arrives with about 1500 ms left, and (1500 % 60000) / 1000 gives 1,
            // which is formatted into the text shown through viewModel.daojishi; navigation then
            // happens in onFinish unless a tap was seen first.
            object : CountDownTimer(1500, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val text =
                        getString(R.string.str_string_t24).format(((millisUntilFinished % (1000 * 60)) / 1000).toInt().toString())
                    viewModel.daojishi.set(text)
                    if (shouldSkip) {
                        cancel()
                        LogUtils.d("CountDownTimer", "Countdown skipped and finished!  继续执行")
                        val token = userType.token
                        // The main screen opens only when a non-empty token and a user are both
                        // present, otherwise the login screen; finish() then ends the splash so
                        // Back does not return to it.
                        if (token != null && token.isNotEmpty() && user != null) {
                            startActivity(MainActivity::class.java)
                        } else {
                            startActivity(LoginActivity::class.java)
                        }
                        finish()
                    }
                }

                // Same routing as the skip path, reached when the timer runs out without a tap.
                override fun onFinish() {
                    val token = userType.token
                    if (token != null && token.isNotEmpty() && user != null) {
                        startActivity(MainActivity::class.java)
                    } else {
                        startActivity(LoginActivity::class.java)
                    }
                    finish()
                }
            }.start()
        } else {
            // Terms not yet accepted for this version: ask the user to agree
            sp.put("first", false)
            // In the dialog callbacks, the two Agreement methods open the documents in a web view,
            // disagreeing closes the splash, and agreeing records acceptance.
            val protocolDialog = ProtocolDialog()
            protocolDialog.onAgreementDialogCallback(object :
                ProtocolDialog.AgreementCallback {
                override fun onDisagree() {
                    // The isDestroyed check avoids dismissing the dialog after the activity is
                    // gone; finish runs in either case.
                    if (!isDestroyed) {
                        protocolDialog.dismiss()
                    }
                    finish()
                }

                override fun Agreement() {
                    val intent = Intent(this@ShowActivity, WebViewActivity::class.java)
                    intent.putExtra("name", "用户协议")
                    intent.putExtra("url", yhxy)
                    startActivity(intent)
                }

                override fun Agreement1() {
                    val intent = Intent(this@ShowActivity, WebViewActivity::class.java)
                    intent.putExtra("name", "隐私政策")
                    intent.putExtra("url", yszc)
                    startActivity(intent)
                }

                override fun onAgree() {
                    // The old stored version, captured before this write, is passed to initPush,
                    // so 0 there means this is the first acceptance on this install; navigation
                    // and finish happen in the push callbacks, not here.
                    sp.put("version", newVersion + 1)
                    sp.put("first", true)
                    initPush(true, version)
                }
            })
            try {
                // On API 33 and above, posting notifications needs a runtime grant; the request
                // runs alongside the dialog, and its result only produces toasts or opens the
                // settings page.
                if (Build.VERSION.SDK_INT >= 33) {
                    XXPermissions.with(this)
                        .permission(Manifest.permission.POST_NOTIFICATIONS)
                        .unchecked()
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                if (!all) {
                                    ToastUtils2.showShort(getString(R.string.viewmodel_for))
                                }
                            }

                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                // never being true means the system prompt can no longer appear,
                                // so the user is sent to the app's permission settings page
                                // instead.
                                if (never) {
                                    ToastUtils2.showShort("被永久拒绝授权，请手动授予通知权限权限")
                                    XXPermissions.startPermissionActivity(
                                        this@ShowActivity,
                                        permissions
                                    )
                                } else {
                                    ToastUtils2.showShort(getString(R.string.m_f))
                                }
                            }
                        })
                }
                // Posted to the main thread; every call to getPrivacyPolicyVersion shown here
                // already runs there, so this only queues the show.
                runOnUiThread { protocolDialog.show(supportFragmentManager, "protoDialog") }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * When first is true, initialises GDTAction with the install channel, then registers the push
     * service in every case. Both callback outcomes store the device id; when first is true they
     * also report a new download once, start crash reporting and the analytics log, and route to
     * the main or login screen.
     */
    private fun initPush(first: Boolean, version: Int) {
        var channel: String? = ""
        if (first) {
            channel = getChannel(this)
            // The channel passed to GDTAction is the value returned by ChannelReaderUtil.
            channel = com.tencent.vasdolly.helper.ChannelReaderUtil.getChannel(applicationContext)
            GDTAction.init(
                this,
                "YOUR_GDT_USER_ACTION_SET_ID",
                "YOUR_GDT_APP_SECRET_KEY",
                ChannelType.CHANNEL_UNKNOWN,
                channel
            )
        }
        PushServiceFactory.init(applicationContext)
        val pushService = PushServiceFactory.getCloudPushService()
        if (AppConfig.isDebug) {
            // Verbose push logging only in debug builds.
            pushService.setLogLevel(2)
        }
        pushService.register(applicationContext, object : CommonCallback {
            override fun onSuccess(response: String) {
                // The device id is read in both outcomes, so userType.devicesId is set even when
                // registration fails.
                val deviceID = PushServiceFactory.getCloudPushService().deviceId
                userType.devicesId = deviceID
                LogUtils.d("push", "init cloudchannel success ：$deviceID")
                if (first) {
                    // version is the stored value from before the agreement; when it is 0 and
                    // newDown is unset, a first download is reported through the view model with
                    // the channel from the manifest metadata.
                    if (version == 0 && !userType.newDown) {
                        viewModel.newDownload(getChannel(this@ShowActivity), deviceID);
                    }
                    CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
                    com.bytedance.applog.AppLog.start()
                    val token = userType.token
                    // Routing here tests only that the token is non-null.
                    if (token != null) {
                        startActivity(MainActivity::class.java)
                    } else {
                        startActivity(LoginActivity::class.java)
                    }
                    finish()
                }
            }

            // Mirrors onSuccess, so a failed registration still leads past the splash when first
            // is true.
            override fun onFailed(errorCode: String, errorMessage: String) {
                val deviceID = PushServiceFactory.getCloudPushService().deviceId
                userType.devicesId = deviceID
                LogUtils.d(
                    "push",
                    "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage + " -- deviceId:" + deviceID
                )
                if (first) {
                    if (version == 0 && !userType.newDown) {
                        viewModel.newDownload(getChannel(this@ShowActivity), deviceID);
                    }
                    CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
                    com.bytedance.applog.AppLog.start()
                    val token = userType.token
                    if (token != null) {
                        startActivity(MainActivity::class.java)
                    } else {
                        startActivity(LoginActivity::class.java)
                    }
                    finish()
                }
            }
        })
    }

    /**
     * Reads the QZ_CHANNEL entry from the application's manifest metadata; returns "" if the
     * package lookup throws NameNotFoundException, and null if the key is absent.
     */
    private fun getChannel(context: Context): String? {
        val pm = context.packageManager
        var channel: String? = ""
        try {
            val appInfo = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            channel = appInfo.metaData.getString("QZ_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return channel
    }

    /**
     * Logs request and response bodies in debug builds only; otherwise the interceptor keeps its
     * default level, which logs nothing.
     */
    private fun initLogInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        if (AppConfig.isDebug) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        }
        return loggingInterceptor
    }

    /**
     * Version name of the installed package, used in the request header; API 33 and above use the
     * PackageInfoFlags overload, older releases the int-flag one, and any exception yields null.
     */
    private val packageVersionName: String?
        get() {
            var version: String? = null
            try {
                val manager = BaseApplication.getInstance().packageManager
                val info: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    manager.getPackageInfo(
                        BaseApplication.getInstance().packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    manager.getPackageInfo(BaseApplication.getInstance().packageName, 0)
                }
                version = info.versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return version
        }

    /**
     * In release builds the payload is decrypted with CryptoUtil before parsing; debug builds
     * parse it as is. Gson returns null for empty input, and the !! then throws, which the
     * caller's catch turns into the fallback. T is not checked: the token is ObjBean<*>, so data
     * comes back as Gson's generic structures.
     */
    fun <T> getAllResult(param: String): ObjBean<T> {
        var param: String? = param
        param = if (!AppConfig.isDebug) {
            CryptoUtil.Decrypt(param)
        } else {
            param
        }
        LogUtils.e("okhttp", param)
        val type: Type = ObjBeanTypeToken().type
        return Gson().fromJson<ObjBean<T>>(param, type)!!
    }

    /**
     * Subclassing TypeToken captures ObjBean<*> as a runtime Type, which fromJson needs because
     * generic type arguments are erased.
     */
    class ObjBeanTypeToken : TypeToken<ObjBean<*>>()
}
