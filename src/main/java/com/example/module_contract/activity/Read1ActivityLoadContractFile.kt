/*
 * Adds a suspend loader to Read1Activity. It opens a contract file, records the first page size,
 * and then either asks for a password or sends message 1 to handler.
 */
package com.example.module_contract.activity

import android.view.View

import com.example.module_contract.R

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.ActivityRead1Binding
import unnamed.LogUtils
import unnamed.ToastUtils2

/** Opens the contract file off the main thread, then applies the first page's size on the main thread; shows an error state if loading fails. */
 internal suspend fun Read1Activity.loadContractFile(file: File): Unit = withContext(Dispatchers.IO) {

        val path = file.path
        // openFile runs outside the try, so a failure there reaches the caller instead of the
        // error state.
        core = openFile(path)

        try {
            val size = core!!.getPageSize(0)

            withContext(Dispatchers.Main) {

                LogUtils.e("\u521d\u59cb\u5316\u9875\u9762\u5927\u5c0f\uff1a${size.x}====${size.y}")
                // mSize is keyed by page width with height as the value, both truncated to Int;
                // for example, 595.3 x 842.9 stores 595 -> 842.
                mSize[size.x.toInt()] = size.y.toInt()

                if (core?.needsPassword() == true) {

                    runOnUiThread {
                        needPassword = false
                        requestPassword()
                    }
                } else {
                    // When no password is needed, the stored contract password is cleared before
                    // message 1 is sent.
                    needPassword = false
                    userType.contractpassword = ""
                    handler.sendEmptyMessage(1)
                }
            }
        } catch (e: Exception) {

            // An exception from reading the size or from the main-thread block hides the controls
            // and shows the failure image and text.
            runOnUiThread {
                (binding as ActivityRead1Binding).apply {
                    this.zoomLayout.setIsscale(false)
                    this.circularProgressView.visibility = View.GONE
                    this.checkBox.visibility = View.GONE
                    this.linearLayout.visibility = View.GONE
                    this.imageView5.visibility = View.GONE
                    this.textView3.visibility = View.GONE
                    this.imageView.visibility = View.VISIBLE
                    this.textView5.text = getString(R.string.str_toast_t35)
                    ToastUtils2.showShort(getString(R.string.str_toast_t36))
                }
            }

  }
}
