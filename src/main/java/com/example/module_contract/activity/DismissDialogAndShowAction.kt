/*
 * A no-argument callback that dismisses the given bottom dialog and then calls buttomShow on the
 * activity.
 */
package com.example.module_contract.activity

import android.app.Dialog

class DismissDialogAndShowAction(
    private val bottomDialog: Dialog,
    private val activity: Read2Activity
) : () -> Unit {

    override fun invoke() {
        bottomDialog.dismiss()
        activity.buttomShow()
    }
}
