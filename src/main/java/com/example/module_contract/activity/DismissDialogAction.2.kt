package com.example.module_contract.activity

import android.app.Dialog

/**
 * Callback that only closes the given dialog.
 */
class DismissDialogAction(private val bottomDialog: Dialog) : () -> Unit {

    override fun invoke() {
        bottomDialog.dismiss()
    }
}
