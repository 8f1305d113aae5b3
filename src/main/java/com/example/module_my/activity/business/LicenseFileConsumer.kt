/*
 * Does the same as LicenseFileAcceptor. It takes the license file emitted by RxJava, records its
 * absolute path in businessLicense, and posts the path to uc.ocr0. A null file is ignored.
 */
package com.example.module_my.activity.business

import com.example.module_my.R
import java.io.File
import io.reactivex.functions.Consumer
import unnamed.ToastUtils2

class LicenseFileConsumer(private val createabusinessViewModel: CreateabusinessViewModel) :
    Consumer<File> {
    override fun accept(file: File?) {
        if (file != null) {
            if (file.absolutePath != null) {
                // Both the observable field and the LiveData get the same path, so a bound view
                // and the ocr0 observers see one value.
                val path = file.absolutePath
                createabusinessViewModel.businessLicense.set(path)
                createabusinessViewModel.uc.ocr0.value = path
            } else if (file.path != null) {
                val path = file.path
                createabusinessViewModel.businessLicense.set(path)
                createabusinessViewModel.uc.ocr0.value = path
            } else {
                ToastUtils2.showShort(R.string.str_my_t223)
            }
        }
    }
}
