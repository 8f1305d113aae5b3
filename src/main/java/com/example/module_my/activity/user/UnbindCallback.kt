/*
 * Logs the outcome of unbinding the push account: success, or failure together with the error code
 * and message returned by the push service.
 */
package com.example.module_my.activity.user

import com.alibaba.sdk.android.push.CommonCallback
import unnamed.LogUtils

/**
 * Description:解除推送账号绑定的回调
 */
internal class UnbindCallback : CommonCallback {
    override fun onSuccess(s: String) {
        LogUtils.i("unbind account success\n" )
    }

    override fun onFailed(errorCode: String, errorMsg: String) {
        LogUtils.i(
            """
                bind account failed.errorCode: $errorCode, errorMsg:$errorMsg

                """.trimIndent()
        )
    }
}
