/*
 * Opens a contract file into the activity's core, then on the main thread dismisses the activity's
 * dialog and records the first page's size in mSize. A ready document triggers handler message 1.
 * For a password-protected file, the stored contract password is tried first, and requestPassword
 * is called if that password is empty or rejected.
 */
package com.example.module_contract.activity

import android.graphics.PointF
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogUtils

suspend fun Read2Activity.openContractFile(file: File){
    var path = file!!.path
    // openFile runs before the switch to Dispatchers.Main, so it runs on whatever dispatcher
    // called this function.
    core = openFile(path)

    // If openFile returned null, the block does nothing: the dialog stays open and no message is
    // sent.
    withContext(Dispatchers.Main){
        // Authenticate with password if required
        if (core != null) {
            val countPages = core!!.countPages()
            runOnUiThread {
                dismissDialog()
            }
            // With zero pages the dialog is dismissed, but handler message 1 is never sent.
            if (countPages > 0) {
                //得到第一个页面size大小
                val pageSize: PointF = core!!.getPageSize(0)
                LogUtils.e("初始化页面大小：" + pageSize.x.toFloat() + "====" + pageSize.y.toFloat())
                mSize.set(pageSize.x.toInt(), pageSize.y.toInt())
                if (core?.needsPassword() == true) {
                    runOnUiThread {
                        needPassword = false
                        if ((userType.contractpassword.isNullOrEmpty())) {
                            requestPassword()
                        } else {
                            if (core!!.authenticatePassword(userType.contractpassword)) {

                                handler.sendEmptyMessage(1)
                            } else {
                                requestPassword()
                            }
                        }
                    }
                    // Returning here skips clearing contractpassword and skips the unconditional
                    // message below, so message 1 is sent only after a successful authentication.
                    return@withContext
                }
                needPassword = false
                userType.contractpassword = ""
                handler.sendEmptyMessage(1)
            }
        }
    }
}
