/*
 * Records the tapped contract's id on the activity. After the user confirms, it sends a disagree
 * request through the view model carrying the contract id, the operator id and a false agreement
 * flag.
 */
package com.example.module_contract.activity

import com.example.module_contract.R
import com.example.module_contract.bean.ContractListBean
import java.util.HashMap
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import unnamed.Action0

class OperatorNotAgreeAction(
    private val activity: ContractListActivity,
    private val item: ContractListBean.ItemsDTO,
) : Action0 {

    override fun invoke() = notAgree()

    private fun notAgree() {
        activity.itemId = item.id
        // An id of length zero or one skips the dialog, so no request is sent.
        if (activity.itemId.length > 1) {
            // 提示是否操作
            val dialog = ImageInputDialog(activity, R.style.MyDialog)
            dialog.setTitle(activity.getString(R.string.str_toast_t7))
            dialog.setMessage(activity.getString(R.string.str_contract_t117))
            dialog.setCancelable(false)
            dialog.setYesOnclickListener(activity.getString(R.string.str_message_t8)) {
                val map = HashMap<String, Any>()
                map["contractId"] = activity.itemId
                // The enterprise user id is preferred as the operator. Otherwise the plain user id
                // is used, which needs user to be non-null or the !! throws.
                if (activity.userInfo.userEnterpriseId != null) {
                    map["operatorId"] = "" + activity.userInfo.userEnterpriseId
                } else {
                    map["operatorId"] = "" + activity.userInfo.user!!.id
                }
                map["isAgree"] = false
                activity.viewModel.operatorNotAgree(map)
                dialog.dismiss()
            }
            dialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4)) {
                dialog.dismiss()
            }
            dialog.show()
        }
    }
}
