/*
 * Sets up XAOP and then XUpdate when androidx.startup runs, so that version checks go through
 * SignatureHttpClient and update errors show as toasts.
 */
package com.galmera.signature.initializer

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.xuexiang.xaop.XAOP
import com.xuexiang.xupdate.XUpdate
import com.galmera.signature.R
import com.galmera.signature.utils.SignatureHttpClient

import unnamed.LogUtils
import unnamed.ToastUtils2

class AppUpdateInitalizer : Initializer<String> {

    private fun appUpdate(application: Application) {
        //.xupdate框架
        //这个是必须在Application中添加的
        XAOP.init(application)
        XAOP.debug(false)
        // When XAOP reports denied permissions, the update_now_refused string appears as a short
        // toast.
        XAOP.setOnPermissionDeniedListener { deniedPermissions ->
            ToastUtils2.showShort(application.getString(R.string.update_now_refused))
        }
        // XAOP is initialized before this chain, and the closing init(application) applies the
        // settings.
        XUpdate.get()
            .debug(false)
            .isWifiOnly(false) //不只在wifi下检查版本更新
            .isGet(false) //使用post请求检查版本
            .isAutoMode(false) //非自动模式，可根据具体使用配置
            .setOnUpdateFailureListener { error -> //设置版本更新出错的监听
                // 2004 和 2007 这两种错误码不提示
                if (error.code != 2004 && error.code != 2007) {
                    // Every other error code is both toasted and logged under the tag 更新.
                    ToastUtils2.showShort(error.toString())
                    LogUtils.e("更新", error.toString())
                }
            }
            .setIUpdateHttpService(SignatureHttpClient())
            .init(application)
    }

    override fun create(context: Context): String {
        appUpdate(context.applicationContext as Application)
        return "ARouterInit"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
