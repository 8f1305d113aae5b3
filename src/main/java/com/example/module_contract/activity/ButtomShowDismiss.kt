/*
 * Closes the given dialog when invoked as a zero-argument Kotlin callback.
 */
package com.example.module_contract.activity

import android.app.Dialog

internal class ButtomShowDismiss(private val bottomDialog: Dialog) : Function0<Unit> {
    override fun invoke() {
        bottomDialog.dismiss()
    }

}
