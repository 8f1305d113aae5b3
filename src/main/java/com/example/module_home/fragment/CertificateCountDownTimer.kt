/*
 * Counts down in one-second ticks and lowers the shared counter by one per tick, never below zero.
 * When time runs out it dismisses the model's dialog and then asks the model for the certificate
 * path.
 */
package com.example.module_home.fragment

import android.os.CountDownTimer

import kotlin.jvm.internal.Ref

class CertificateCountDownTimer(
    private val counter: Ref.IntRef,
    private val model: HomeViewModel,
    private val certificateNo: String,
    private val certificateType: String,
    millis: Long
) : CountDownTimer(millis, 1000) {
    override fun onFinish() {
        model.dismissDialog()
        model.findCertificatePath(certificateNo, certificateType)
    }

    override fun onTick(millisUntilFinished: Long) {
        if (counter.element != 0) {
            counter.element = counter.element - 1
        }
    }
}
