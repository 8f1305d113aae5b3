/*
 * Action that first dismisses the given dialog, then calls the activity's buttomShow.
 */
package com.example.module_contract.activity

import android.app.Dialog
import unnamed.Action0

class OpenBottomAction(
    private val bottomDialog: Dialog,
    private val activity: InitiatingTheContractActivity
) : Action0 {
    override fun invoke() {
        bottomDialog.dismiss()
        activity.buttomShow()
    }
}
