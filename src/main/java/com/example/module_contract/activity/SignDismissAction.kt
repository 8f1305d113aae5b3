/*
 * Closes the bottom dialog without applying any selection when invoked through Action0.
 */
package com.example.module_contract.activity

import android.app.Dialog
import unnamed.Action0

class SignDismissAction(private val bottomDialog: Dialog) : Action0 {

    override fun invoke() {
        doAction()
    }

    fun doAction() {
        bottomDialog.dismiss()
    }
}
