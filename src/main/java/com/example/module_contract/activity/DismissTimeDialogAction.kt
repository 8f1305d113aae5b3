/*
 * Action that closes its constructor's dialog each time it is invoked.
 */
package com.example.module_contract.activity

import android.app.Dialog
import unnamed.Action0

class DismissTimeDialogAction(private val bottomDialog: Dialog) : Action0 {
    override fun invoke() {
        bottomDialog.dismiss()
    }
}
