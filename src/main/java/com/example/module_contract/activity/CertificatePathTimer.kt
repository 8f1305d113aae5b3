/*
 * Counts down from the given duration in one-second ticks, lowering a shared counter toward zero
 * on each tick, and when time runs out dismisses the activity's dialog and asks its view model for
 * the certificate path.
 */
package com.example.module_contract.activity

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

class CertificatePathTimer(
    private val counter: Ref.IntRef,
    private val activity: ContractListActivity,
    private val first: String,
    private val second: String,
    millis: Long,
) : CountDownTimer(millis, 1000) {

    override fun onTick(milis: Long) {
        // The zero check keeps the shared counter from going below zero.
        if (counter.element != 0) {
            counter.element -= 1
        }
    }

    override fun onFinish() {
        activity.runOnUiThread { activity.dismissDialog() }
        activity.viewModel.findCertificatePath(first, second)
    }
}
