/*
 * Records the row's id on the activity, then opens a non-cancelable RejectDialog that asks for a
 * reason. A non-empty reason is sent to saveAsContractCancellationStatement for the row's
 * contract. An empty one only shows a toast and keeps the dialog open.
 */
package com.example.module_contract.activity

import com.example.module_contract.R
import com.example.module_contract.bean.ContractListBean
import me.goldze.mvvmhabit.dialog.RejectDialog
import unnamed.Action0
import unnamed.ToastUtils2

/** Asks for a reason and saves a cancellation statement for the contract. */
internal class CancellationStatementAction(
    private val activity: ContractListActivity,
    private val item: ContractListBean.ItemsDTO,
) : Action0 {
    override fun invoke() {
        activity.itemId = item.id
        // isBtn guards against opening the dialog twice
        if (activity.getViewModel()!!.isBtn.get()) {
            activity.getViewModel()!!.isBtn.set(false)
            val myDialog = RejectDialog(activity, R.style.MyDialog)
            myDialog.setTitle(activity.getString(R.string.str_home_t150))
            myDialog.setCancelable(false)
            myDialog.setMessageHint(activity.getString(R.string.str_home_t151))
            myDialog.setEdit(true)
            // editText is turned into a String with "" + before it is sent to the view model.
            myDialog.onYesOnclickEditListener(
                activity.getString(R.string.str_home_t90)
            ) { editText ->
                if (editText.length > 0) {
                    activity.getViewModel()!!.saveAsContractCancellationStatement(
                        item.id,
                        "" + editText
                    )
                    // The dialog is dismissed only while the activity is alive, so a destroyed
                    // activity is not touched.
                    if (!activity.isDestroyed) myDialog.dismiss()
                } else {
                    ToastUtils2.showShort(activity.getString(R.string.str_home_t151))
                }
            }
            // Cancelling sets isBtn back to true, so the dialog can be opened again for a row.
            myDialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4)) {
                activity.getViewModel()!!.isBtn.set(true)
                if (!activity.isDestroyed) myDialog.dismiss()
            }
            myDialog.show()
        }
    }
}
