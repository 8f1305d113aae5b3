/*
 * Records the row's id, then shows a non-cancelable confirm dialog. Only the Yes button calls
 * deleteContractByContractId, and both buttons close the dialog.
 */
package com.example.module_contract.activity

import com.example.module_contract.R
import com.example.module_contract.bean.ContractListBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import unnamed.Action0

/** Asks for confirmation and deletes the contract. */
internal class DeleteContractAction(
    private val activity: ContractListActivity,
    private val item: ContractListBean.ItemsDTO,
) : Action0 {
    override fun invoke() {
        activity.itemId = item.id
        val myDialog = ImageInputDialog(activity, R.style.MyDialog)
        myDialog.setTitle(activity.getString(R.string.str_toast_t7))
        myDialog.setMessage(activity.getString(R.string.str_home_t126))
        myDialog.setCancelable(false)
        myDialog.setYesOnclickListener(activity.getString(R.string.str_home_t42)) {
            // The id comes from the shared activity.itemId at the moment Yes is tapped, not from
            // item.id.
            activity.getViewModel()!!.deleteContractByContractId(activity.itemId)
            myDialog.dismiss()
        }
        myDialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4)) { myDialog.dismiss() }
        myDialog.show()
    }
}
