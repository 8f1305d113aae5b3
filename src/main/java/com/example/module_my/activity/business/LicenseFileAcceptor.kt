/*
 * Receives the chosen business-license file from an RxJava stream, stores its absolute path in
 * model.businessLicense, and posts it to model.uc.ocr0 for that LiveData's observers. A null file
 * is ignored without any message.
 */
package com.example.module_my.activity.business

import com.example.module_my.R
import java.io.File
import io.reactivex.functions.Consumer
import unnamed.ToastUtils2

class LicenseFileAcceptor(private val model: CreateabusinessViewModel) : Consumer<File> {
    override fun accept(file: File?) {
        if (file != null) {
            if (file.absolutePath != null) {
                // The absolute path is preferred. The plain path and the str_my_t223 toast are
                // only the fallbacks.
                val path = file.absolutePath
                model.businessLicense.set(path)
                model.uc.ocr0.value = path
            } else if (file.path != null) {
                val path = file.path
                model.businessLicense.set(path)
                model.uc.ocr0.value = path
            } else {
                ToastUtils2.showShort(R.string.str_my_t223)
            }
        }
    }
}
