/*
 * Asks for confirmation before recalling a contract through the view model, choosing the prompt
 * text by the contract's model.
 */
package com.example.module_contract.activity

import com.example.module_contract.R
import com.example.module_contract.bean.ContractListBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import unnamed.Action0

class RecallContractAction(
    private val activity: ContractListActivity,
    private val item: ContractListBean.ItemsDTO,
) : Action0 {

    override fun invoke() = confirmRecall()

    private fun confirmRecall() {
        val dialog = ImageInputDialog(activity, R.style.MyDialog)
        dialog.setTitle(activity.getString(R.string.str_toast_t7))
        // Any nonzero contract model gets the first message and only model 0 gets the second; for
        // example, a model of 2 shows the first.
        if (0 != item.contractModel) {
            dialog.setMessage(activity.getString(R.string.str_other_t78))
        } else {
            dialog.setMessage(activity.getString(R.string.str_home_t127))
        }
        dialog.setCancelable(false)
        dialog.setYesOnclickListener(activity.getString(R.string.str_home_t63)) {
            // The recall request is sent only from the confirm button; cancel just closes the
            // dialog.
            activity.viewModel.recallContract(item.id)
            dialog.dismiss()
        }
        dialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4)) {
            dialog.dismiss()
        }
        dialog.show()
    }
}
