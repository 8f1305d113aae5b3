/*
 * Shows a confirmation dialog and, on confirm, makes the same view-model recall call as the other
 * recall action, with its own message and confirm label.
 */
package com.example.module_contract.activity

import com.example.module_contract.R
import com.example.module_contract.bean.ContractListBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import unnamed.Action0

class RecallOtherContractAction(
    private val activity: ContractListActivity,
    private val item: ContractListBean.ItemsDTO,
) : Action0 {

    override fun invoke() = confirmRecallOther()

    private fun confirmRecallOther() {
        val dialog = ImageInputDialog(activity, R.style.MyDialog)
        dialog.setTitle(activity.getString(R.string.str_toast_t7))
        dialog.setMessage(activity.getString(R.string.str_other_t105))
        // Because it is not cancelable, the user can leave only through one of the two buttons.
        dialog.setCancelable(false)
        dialog.setYesOnclickListener(activity.getString(R.string.str_other_t104)) {
            activity.viewModel.recallContract(item.id)
            dialog.dismiss()
        }
        dialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4)) {
            dialog.dismiss()
        }
        dialog.show()
    }
}
