/*
 * Shows a non-cancelable dialog titled with a rejection reason and an empty message, where either
 * button only closes it.
 */
package com.example.module_contract.activity

import com.example.module_contract.R
import me.goldze.mvvmhabit.dialog.RejectDialog
import unnamed.Action0

class RejectReasonAction(private val activity: ContractListActivity) : Action0 {

    override fun invoke() = showRejectDialog()

    private fun showRejectDialog() {
        val dialog = RejectDialog(activity, R.style.MyDialog)
        dialog.setTitle("拒绝原因")
        dialog.setMessage("")
        dialog.setCancelable(false)
        dialog.setNoshow(8)
        dialog.setYesOnclickListener(activity.getString(R.string.str_toast_t39)) {
            dialog.dismiss()
        }
        // No label is passed for the cancel button, and both listeners only dismiss the dialog.
        dialog.setNoOnclickListener(null) {
            dialog.dismiss()
        }
        dialog.show()
    }
}
