/*
 * Collects the ids of checked rows from the shared adapter reference and, when at least one is
 * checked, asks the user to confirm before the view model deletes them from the activity's current
 * folder.
 */
package com.example.module_contract.activity

import com.example.module_contract.R
import kotlin.jvm.internal.Ref
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import unnamed.Action0

class DeleteSortAction(
    private val adapter: Ref.ObjectRef<ContractListAdapter>,
    private val activity: ContractListActivity,
) : Action0 {

    override fun invoke() = confirmDelete()

    private fun confirmDelete() {
        var i = 0
        var idStr = ""
        // Each checked id is appended with a leading comma; for example, checked ids 5 and 9 build
        // ",5,9".
        for (index in adapter.element.list.indices) {
            if (adapter.element.list[index].isChecked) {
                i++
                idStr = idStr + "," + adapter.element.list[index].id
            }
        }
        if (i > 0) {
            // Dropping the first character turns ",5,9" into "5,9"; with nothing checked, no
            // dialog is shown and nothing is sent.
            idStr = idStr.substring(1)
            // 提示是否删除
            val dialog = ImageInputDialog(activity, R.style.MyDialog)
            dialog.setTitle(activity.getString(R.string.str_toast_t7))
            dialog.setMessage(activity.getString(R.string.str_contract_t118))
            dialog.setCancelable(false)
            dialog.setYesOnclickListener(activity.getString(R.string.str_home_t90)) {
                activity.viewModel.deleteSortContract(activity.folderId, idStr)
                dialog.dismiss()
            }
            dialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4)) {
                dialog.dismiss()
            }
            dialog.show()
        }
    }
}
