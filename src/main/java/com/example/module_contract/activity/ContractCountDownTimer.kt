/*
 * Ticks once per second and lowers a shared integer counter, never below zero. When time runs out
 * it dismisses the activity's dialog on the UI thread and asks the view model for the certificate
 * path of the given number and type.
 */
package com.example.module_contract.activity

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

class ContractCountDownTimer internal constructor(private val ref: Ref.IntRef, private val activity: Read2Activity, private val certNo:String,private val certType:String,millisInFuture:Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        activity.runOnUiThread {
            activity.dismissDialog()
        }
        (activity.viewModel!! as Read2ViewModel).findCertificatePath(certNo,certType)

    }

    override fun onTick(millisUntilFinished: Long) {
        if (ref.element != 0) {
            ref.element--
        }
    }

}
