/*
 * This is an Action0 callback; unlike DismissAndShowAction, it calls nothing on the activity after
 * dismissing.
 */
package com.example.module_contract.activity

import android.app.Dialog
import unnamed.Action0

/**
 * Dismisses the bottom dialog.
 */
internal class DismissDialogAction(private val bottomDialog: Dialog) : Action0 {
    override fun invoke() {
        bottomDialog.dismiss()
    }
}
