/*
 * Receives the OCR SDK's ID card recognition result for CreateabusinessViewModel and either
 * reports an error or moves the creation flow forward. onError closes the loading dialog and shows
 * a message chosen by error code. onResult checks the card's dates and counts each valid card in
 * the shared counter model.s. Only the result that makes the counter reach 3 closes the dialog,
 * decides model.isCreate from the mode in model.stringExtra, and switches sctp off and scxx on.
 * Every failure path closes the dialog itself.
 */
package com.example.module_my.activity.business

import android.util.Log
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.IDCardResult
import com.example.module_my.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import unnamed.CryptoUtil
import unnamed.ToastUtils2

class IdCardOcrListener(private val model: CreateabusinessViewModel) : OnResultListener<IDCardResult?> {
    override fun onError(error: OCRError) {
        //关闭ocr加载框
        model.dismissDialog()
        // Each listed code maps to its own message. Any other code shows model.str_my_t272
        // followed by the numeric code.
        when (error.errorCode) {
            100 -> run { ToastUtils2.showLong(R.string.str_my_t261) }
            110 -> run { ToastUtils2.showLong(R.string.str_my_t230) }
            111 -> run { ToastUtils2.showLong(R.string.str_my_t262) }
            216015 -> run { ToastUtils2.showLong(R.string.str_my_t242) }
            216100 -> run { ToastUtils2.showLong(R.string.str_my_t243) }
            216101 -> run { ToastUtils2.showLong(R.string.str_my_t244) }
            216102 -> run { ToastUtils2.showLong(R.string.str_my_t245) }
            216103 -> run { ToastUtils2.showLong(R.string.str_my_t246) }
            216110 -> run { ToastUtils2.showLong(R.string.str_my_t247) }
            216111 -> run { ToastUtils2.showLong(R.string.str_my_t248) }
            216200 -> run { ToastUtils2.showLong(R.string.str_my_t249) }
            216201 -> run { ToastUtils2.showLong(R.string.str_my_t263) }
            216202 -> run { ToastUtils2.showLong(R.string.str_my_t264) }
            216205 -> run { ToastUtils2.showLong(R.string.str_my_t265) }
            216300 -> run { ToastUtils2.showLong(R.string.str_my_t250) }
            216306 -> run { ToastUtils2.showLong(R.string.str_my_t266) }
            216308 -> run { ToastUtils2.showLong("Pdf_file_num exceeds the number of pdf pages") }
            216400 -> run { ToastUtils2.showLong(R.string.str_my_t251) }
            216401 -> run { ToastUtils2.showLong(R.string.str_my_t267) }
            216402 -> run { ToastUtils2.showLong(R.string.str_my_t268) }
            216500 -> run { ToastUtils2.showLong(R.string.str_my_t252) }
            216600 -> run { ToastUtils2.showLong(R.string.str_my_t253) }
            216601 -> run { ToastUtils2.showLong(R.string.str_my_t254) }
            216603 -> run { ToastUtils2.showLong("Check pdf page num failed") }
            216604 -> run { ToastUtils2.showLong(R.string.str_my_t269) }
            216630 -> run { ToastUtils2.showLong(R.string.str_my_t270) }
            216632 -> run { ToastUtils2.showLong(R.string.str_my_t255) }
            216633 -> run { ToastUtils2.showLong(R.string.str_my_t256) }
            216634 -> run { ToastUtils2.showLong(R.string.str_my_t271) }
            216635 -> run { ToastUtils2.showLong(R.string.str_my_t257) }
            282000 -> run { ToastUtils2.showLong(R.string.str_my_t258) }
            282001 -> run { ToastUtils2.showLong(R.string.str_my_t259) }
            282100 -> run { ToastUtils2.showLong(R.string.str_my_t260) }
            283501 -> run { ToastUtils2.showLong(R.string.str_my_t231) }
            283502 -> run { ToastUtils2.showLong(R.string.str_my_t232) }
            283503 -> run { ToastUtils2.showLong(R.string.str_my_t233) }
            283504 -> run { ToastUtils2.showLong(R.string.str_my_t234) }
            283505 -> run { ToastUtils2.showLong(R.string.str_my_t235) }
            283506 -> run { ToastUtils2.showLong(R.string.str_my_t236) }
            283507 -> run { ToastUtils2.showLong(R.string.str_my_t237) }
            283601 -> run { ToastUtils2.showLong(R.string.str_my_t238) }
            283602 -> run { ToastUtils2.showLong(R.string.str_my_t239) }
            283604 -> run { ToastUtils2.showLong(R.string.str_my_t240) }
            283700 -> run { ToastUtils2.showLong(R.string.str_my_t241) }
            else -> ToastUtils2.showLong(model.str_my_t272 + error.errorCode)
        }
    }

    override fun onResult(result: IDCardResult?) {
        if (result != null) {
            Log.e("ocr", "result: $result")
            try {
                // Holds "长期" when the expiry field has that value, and that card then skips the
                // expiry comparison.
                var itemData = ""// 长期有效判断使用
                // Starts at -1 for the "长期" case. Otherwise it is the result of comparing now with
                // the expiry date: positive means the expiry date has passed.
                var compare = -1
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                // Both date fields are parsed as yyyyMMdd. A parse failure lands in the outer
                // catch, which closes the dialog without a message.
                val sdf = SimpleDateFormat("yyyyMMdd")
                //需要判断有效期是否过期
                val signDate = sdf.parse(result.signDate.words.toString())
                //判断是否长期有效
                if ("长期" == result.expiryDate.words.toString()) {
                    itemData = "长期"
                } else {
                    //判断当前时间是否小于有效期
                    val expiryDate = sdf.parse(result.expiryDate.words.toString())
                    val expiryCalendar = Calendar.getInstance()
                    expiryCalendar.time = expiryDate
                    // The expiry date parses to midnight, while now includes the time of day. An
                    // expiry date equal to today therefore already compares as past (compare = 1),
                    // and the card is rejected.
                    compare = calendar.compareTo(expiryCalendar)
                }
                val signCalendar = Calendar.getInstance()
                signCalendar.time = signDate
                // The sign date must not be later than now, and the expiry check must pass.
                // Otherwise the dialog closes and str_my_t229 is shown.
                if (calendar.compareTo(signCalendar) >= 0) {
                    // The counter model.s is shared on the view model, so it keeps counting across
                    // calls. On valid results before the third, the loading dialog stays open.
                    if ("长期" == itemData || compare <= 0) {
                        //业务判断
                        model.s++
                        if (model.s == 3) {
                            //关闭ocr加载框
                            model.dismissDialog()
                            //判断是更改法人还是创建企业
                            if (model.user != null && model.user.user != null) {
                                try {
                                    // In the "修改企业名称" mode, a company name equal to the current
                                    // enterprise's name stops with a toast. The return skips the
                                    // sctp/scxx switch even though the counter has already reached
                                    // 3.
                                    if ("修改企业名称" == model.stringExtra.get()) {
                                        model.isCreate.set(false)
                                        //修改时候执行的逻辑
                                        val enterprise = model.user.enterprise
                                        if (enterprise?.name == model.companyName.get() as String?) {
                                            ToastUtils2.showLong("请变更营业执照")
                                            return
                                        }
                                    } else if ("变更企业法人" == model.stringExtra.get()) {
                                        model.isCreate.set(false)
                                        //修改时候执行的逻辑
                                        val user = model.user.user
                                        if (model.realName.get() as String? == user?.realName) {
                                            ToastUtils2.showLong("请变更法人身份证")
                                            return
                                        }
                                    } else {
                                        // In any other mode, the card updates the existing record
                                        // only if both the ID number (compared with the decrypted
                                        // stored one) and the real name match the logged-in user.
                                        // Any mismatch marks it as a new creation.
                                        if (model.idCard.get() as String? == CryptoUtil.Decrypt(
                                                model.user.user?.idNumber
                                            ) && model.realName.get() as String? == model.user.user?.realName
                                        ) {
                                            //修改时候执行的逻辑
                                            model.isCreate.set(false)
                                        } else {
                                            model.isCreate.set(true)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // Also reached when model.user or its user is null, in which case
                            // isCreate keeps its previous value.
                            model.sctp.set(false)
                            model.scxx.set(true)
                        }
                    } else {
                        //关闭ocr加载框
                        model.dismissDialog()
                        ToastUtils2.showLong(R.string.str_my_t229)
                    }
                } else {
                    //关闭ocr加载框
                    model.dismissDialog()
                    ToastUtils2.showLong(R.string.str_my_t229)
                }
            } catch (e: Exception) {
                //关闭ocr加载框
                model.dismissDialog()
                e.printStackTrace()
            }

            // Returns so that the failure message below runs only for a null result.
            return
        }
        //关闭ocr加载框
        model.dismissDialog()
        //执行识别失败或服务器出错的提示
        ToastUtils2.showLong(R.string.str_other_t101)
    }
}
