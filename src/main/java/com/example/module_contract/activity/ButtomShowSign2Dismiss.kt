/*
 * Closes the dialog it was given when invoked as an Action0 callback.
 */
package com.example.module_contract.activity

import android.app.Dialog

import unnamed.Action0

internal class ButtomShowSign2Dismiss(
    val bottomDialog: Dialog
) : Action0 {

    override fun invoke() {
        bottomDialog.dismiss()
    }
}
