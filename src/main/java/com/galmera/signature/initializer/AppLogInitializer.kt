/*
 * Initializes the ByteDance AppLog analytics SDK at startup, taking the user id from
 * InfoPreferences and the channel from QZ_CHANNEL manifest meta-data. create builds preferences
 * first because initAppLog reads cpyid from it.
 */
package com.galmera.signature.initializer

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.startup.Initializer

import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig

import unnamed.InfoPreferences

class AppLogInitializer : Initializer<String> {

    lateinit var preferences: InfoPreferences

    /**
     * Returns the empty string on a failed package lookup and null on a missing key; channel + ""
     * below turns that null into "null".
     */
    private fun getChannel(context: Context): String? {
        val pm =
            context.packageManager
        var channel: String? = ""
        try {
            val application = pm.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = application.metaData
            channel = bundle.getString("QZ_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return channel
    }

    private fun initAppLog(applicationContext: Context) {
        //获取渠道区分
        val channel: String? = getChannel(applicationContext)
        // Encryption and the unique user id are set on AppLog, and the InitConfig is fully
        // configured, before AppLog.init receives it.
        AppLog.setEncryptAndCompress(true)
        AppLog.setUserUniqueID(preferences.cpyid.toString() + "")
        val config = InitConfig(
            "YOUR_APPLOG_APP_ID",
            channel + ""
        )
        config.setUriConfig(0)
        config.setImeiEnable(false)
        config.setAutoTrackEnabled(true)
        config.setLogEnable(false)
        config.setMacEnable(false)
        config.setEnablePlay(true)
        config.setGaidEnabled(false)
        config.setAutoStart(false)
        AppLog.init(applicationContext, config)

    }

    override fun create(context: Context): String {
        this.preferences =
            InfoPreferences(context.applicationContext, "Information")
        initAppLog(context.applicationContext as Application)
        return "ARouterInit"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
