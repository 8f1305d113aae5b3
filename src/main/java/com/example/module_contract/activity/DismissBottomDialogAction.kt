/*
 * Action whose only work on invoke is dismissing the dialog it was given.
 */
package com.example.module_contract.activity

import android.app.Dialog
import unnamed.Action0

class DismissBottomDialogAction(private val bottomDialog: Dialog) : Action0 {
    override fun invoke() {
        bottomDialog.dismiss()
    }
}
