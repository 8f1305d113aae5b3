/*
 * Dismisses the held dialog on invoke and does nothing else.
 */
package com.example.module_contract.activity

import android.app.Dialog
import unnamed.Action0

internal class DismissDialogAction2(private val bottomDialog: Dialog) : Action0 {
    override fun invoke() {
        bottomDialog.dismiss()
    }
}
