/*
 * Records the row's id on the activity, then asks the view model for the second-level list. The
 * map carries the activity's userId and the row's id as contractId.
 */
package com.example.module_contract.activity

import com.example.module_contract.bean.ContractListBean
import unnamed.Action0

/** Loads the second-level list of the given contract. */
internal class SecondListAction(
    private val activity: ContractListActivity,
    private val item: ContractListBean.ItemsDTO,
) : Action0 {
    override fun invoke() {
        activity.itemId = item.id
        val map = HashMap<String, Any>()
        map["userId"] = activity.userId
        map["contractId"] = item.id
        activity.getViewModel()!!.secondList(map)
    }
}
