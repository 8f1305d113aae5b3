/*
 * Starts Alibaba cloud push, the vendor push channels, GDTAction and Bugly crash reporting when
 * androidx.startup runs this initializer. create fills the preferences and sp fields, then calls
 * initCloudChannel. initCloudChannel registers the vendor message parsers, initializes the push
 * factory, and returns early unless the stored "first" flag is true. Past that check it registers
 * each vendor channel and the device, saving the returned device id in preferences on success. It
 * then passes preferences values and the manifest channel to Bugly.
 */
package com.galmera.signature.initializer

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.startup.Initializer

import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.HonorRegister
import com.alibaba.sdk.android.push.PushControlService
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.alibaba.sdk.android.push.impl.HonorParserImpl
import com.alibaba.sdk.android.push.impl.HuaweiMsgParseImpl
import com.alibaba.sdk.android.push.impl.MeizuMsgParseImpl
import com.alibaba.sdk.android.push.impl.OppoMsgParseImpl
import com.alibaba.sdk.android.push.impl.VivoMsgParseImpl
import com.alibaba.sdk.android.push.impl.XiaoMiMsgParseImpl
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.register.MeizuRegister
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.OppoRegister
import com.alibaba.sdk.android.push.register.ThirdPushManager
import com.alibaba.sdk.android.push.register.VivoRegister
import com.qq.gdt.action.ChannelType
import com.qq.gdt.action.GDTAction
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.galmera.signature.R

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

import unnamed.AppConfig
import unnamed.InfoPreferences
import unnamed.ContextInitializer
import unnamed.LogUtils
import unnamed.SpManager

class AliPushInitializer : Initializer<String> {

    /**
     * Both fields are lateinit and assigned in create; reading them before that throws
     * UninitializedPropertyAccessException, so initCloudChannel and its register callback rely on
     * create running first.
     */
    lateinit var preferences: InfoPreferences
    lateinit var sp: SpManager

    /**
     * Reads QZ_CHANNEL from the manifest meta-data; a failed package lookup returns the empty
     * string, and a missing key returns null, which later + "" concatenations turn into the text
     * "null".
     */
    private fun getChannel(context: Context): String? {
        val pm = context.packageManager
        var channel: String? = ""
        try {
            val application =
                pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = application.metaData
            channel = bundle.getString("QZ_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return channel
    }

    private fun getProcessName(pid: Int): String? {
        var cmdlineReader: BufferedReader? = null
        try {
            cmdlineReader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = cmdlineReader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                cmdlineReader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }

    /**
     * 初始化云推送通道
     *
     * @param applicationContext
     */
    private fun initCloudChannel(applicationContext: Context) {
        // The six vendor parsers are registered with ThirdPushManager before the push factory is
        // initialized.
        ThirdPushManager.registerImpl(HonorParserImpl())
        ThirdPushManager.registerImpl(HuaweiMsgParseImpl())
        ThirdPushManager.registerImpl(XiaoMiMsgParseImpl())
        ThirdPushManager.registerImpl(OppoMsgParseImpl())
        ThirdPushManager.registerImpl(VivoMsgParseImpl())
        ThirdPushManager.registerImpl(MeizuMsgParseImpl())
        //循环拉活
        val pushInitConfig: PushInitConfig = PushInitConfig.Builder()
            .application(applicationContext as Application)
            .disableChannelProcess(false) //不需要分通道
            .disableChannelProcessheartbeat(false) //不需要用户室外自接入心跳，默认false
            .loopStartChannel(true) //开启常活循环拉活,默认false
            .loopInterval(5 * 60 * 1000L) //循环间隔300000ms
            .build()
        // The factory is initialized with the builder config and then with the plain context;
        // create has already made one context call before this method.
        PushServiceFactory.init(pushInitConfig) //初始化
        PushServiceFactory.init(applicationContext)
        val channel = getChannel(applicationContext)

        // getBoolean defaults to false, so unless "first" is stored as true this returns before
        // GDTAction, the vendor registrations, device registration and Bugly setup.
        if (!sp.getBoolean("first", false)) {
            return
        }

        //广上
        val guangShang = ChannelReaderUtil.getChannel(applicationContext.applicationContext)
        // This VasDolly channel differs from the QZ_CHANNEL value in channel and goes only to
        // GDTAction.
        GDTAction.init(applicationContext, "YOUR_GDT_USER_ACTION_SET_ID", "YOUR_GDT_SECRET_KEY", ChannelType.CHANNEL_UNKNOWN, guangShang);

        ///荣耀
        HonorRegister.register(applicationContext)
        // 小米通道
        MiPushRegister.register(
            applicationContext,
            "YOUR_MIPUSH_APP_ID",
            "YOUR_MIPUSH_APP_KEY"
        )
        // 华为通道
        HuaWeiRegister.register(applicationContext)
        // vivo通道
        VivoRegister.register(applicationContext)
        // OPPO通道
        OppoRegister.register(
            applicationContext,
            "YOUR_OPPO_APP_KEY",
            "YOUR_OPPO_APP_SECRET"
        )
        // 魅族通道
        MeizuRegister.register(applicationContext, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
        val pushService: CloudPushService = PushServiceFactory.getCloudPushService()
        if (AppConfig.DEBUG) {
            pushService.setLogLevel(Log.VERBOSE) //设置推送SDK日志等级
        }
        //通知点击声音设置；
        pushService.setNotificationSoundFilePath("android.resource://" + applicationContext.getPackageName() + "/" + R.raw.speak_ding)
        pushService.register(applicationContext, object : CommonCallback {
            override fun onSuccess(response: String) {
                // The device id is read back from the service, not from response, and saved in
                // preferences.devicesId.
                val deviceId: String = PushServiceFactory.getCloudPushService().deviceId
                preferences.devicesId = deviceId
                LogUtils.e("push", "init cloudchannel success : $deviceId")
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
                LogUtils.e(
                    "push",
                    "init cloudchannel failed -- errorcode:$errorCode -- errorMessage:$errorMessage"
                )
            }
        })
        // 注册通道状态监听
        val pushControlService: PushControlService = PushServiceFactory.getPushControlService()
        // ConnectionChangeHandler calls reconnect on this same service on each disconnect.
        pushControlService.setConnectionChangeListener(
            ConnectionChangeHandler(
                pushControlService
            )
        )
        val packageName = applicationContext.packageName
        val processName = getProcessName(android.os.Process.myPid())
        val strategy = CrashReport.UserStrategy(applicationContext)
        // These lines read preferences.devicesId as it is now, which may be an earlier run's value
        // if the register callback has not fired yet.
        strategy.setDeviceID(preferences.devicesId + "")
        strategy.setDeviceModel(Build.MODEL + "")
        strategy.setAppChannel(channel + "")
        // Bugly uploads only from the process named exactly like the package, or when the name
        // could not be read; a "<package>:remote" process does not upload.
        strategy.setUploadProcess(processName == null || processName == packageName)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
        CrashReport.putUserData(applicationContext, "DeviceID", preferences.devicesId + "")
        CrashReport.putUserData(applicationContext, "UserPhone", preferences.phone + "")
        CrashReport.putUserData(applicationContext, "userId", preferences.cpyid + "")
    }

    override fun create(context: Context): String {
        // The lateinit fields are filled here, before initCloudChannel reads them.
        this.preferences =
            InfoPreferences(context.applicationContext, "Information")
        ContextInitializer.init(context.applicationContext)
        sp = SpManager.getInstance()
        PushServiceFactory.init(context.applicationContext)
        initCloudChannel(context.applicationContext as Application)
        return "ARouterInit"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
