/*
 * Shows an editable input dialog and, when the user confirms with a non-empty name, asks the view
 * model to update the given contract with that name.
 */
package com.example.module_contract.activity

import com.example.module_contract.R
import com.example.module_contract.bean.ContractListBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import unnamed.Action0
import unnamed.ToastUtils2

class UpdateContractAction(
    private val activity: ContractListActivity,
    private val item: ContractListBean.ItemsDTO,
) : Action0 {

    override fun invoke() = showEditDialog()

    private fun showEditDialog() {
        val dialog = ImageInputDialog(activity, R.style.MyDialog)
        dialog.setTitle(activity.getString(R.string.str_contract_t154))
        dialog.setMessage("")
        dialog.setCancelable(false)
        dialog.setEdit(true)
        dialog.onYesOnclickEditListener(
            activity.getString(R.string.str_home_t90)
        ) { name ->
            if (name.isNotEmpty()) {
                activity.viewModel.updateContract(item.id, name)
                dialog.dismiss()
            } else {
                ToastUtils2.showShort(R.string.str_home_t88)
            }
        }
        // Cancel only closes the dialog, and no update is sent.
        dialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4)) {
            dialog.dismiss()
        }
        dialog.show()
    }
}
