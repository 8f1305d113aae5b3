/*
 * Sends a reissue-signing request through the view model, passing the contract name and model
 * alongside a map with the contract id and operator id.
 */
package com.example.module_contract.activity

import com.example.module_contract.bean.ContractListBean
import java.util.HashMap
import unnamed.Action0

class ReissueSigningAction(
    private val item: ContractListBean.ItemsDTO,
    private val activity: ContractListActivity,
) : Action0 {

    override fun invoke() = reissue()

    private fun reissue() {
        val map = HashMap<String, String>()
        map["contractId"] = item.id
        // The enterprise id takes precedence; the fallback needs a non-null user.
        if (activity.userInfo.userEnterpriseId != null) {
            map["operatorId"] = "" + activity.userInfo.userEnterpriseId
        } else {
            map["operatorId"] = "" + activity.userInfo.user!!.id
        }
        activity.viewModel.reissueInitiateSigning(map, item.name, item.contractModel)
    }
}
