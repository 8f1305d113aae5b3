/*
 * Closes the bottom dialog, then calls the activity's buttomShows, as an Action0 callback.
 */
package com.example.module_contract.activity

import android.app.Dialog
import unnamed.Action0

internal class DismissAndShowAction(
    private val bottomDialog: Dialog,
    private val activity: Read1Activity
) : Action0 {
    override fun invoke() {
        bottomDialog.dismiss()
        activity.buttomShows()
    }
}
