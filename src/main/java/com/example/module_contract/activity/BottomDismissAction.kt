/*
 * Wraps a dialog in a no-argument callback so that invoking it simply dismisses that dialog.
 */
package com.example.module_contract.activity

import android.app.Dialog
import unnamed.Action0

class BottomDismissAction(private val bottomDialog: Dialog) : Action0 {

    override fun invoke() = dismissBottom()

    private fun dismissBottom() {
        bottomDialog.dismiss()
    }
}
