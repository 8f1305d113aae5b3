/*
 * Invoking this action just dismisses the dialog passed to its constructor.
 */
package com.example.module_contract.activity

import android.app.Dialog
import unnamed.Action0

class DismissMyDialogAction(private val bottomDialog: Dialog) : Action0 {
    override fun invoke() {
        bottomDialog.dismiss()
    }
}
