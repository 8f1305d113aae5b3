/*
 * Sets activity.itemId from the row, then opens AddSignerActivity with the contract id, member
 * count and contract model. The bundle also carries isPromoter when the row has no parentId, or
 * the "zfht" marker and parentId when it has one.
 */
package com.example.module_contract.activity

import android.os.Bundle
import com.example.module_contract.bean.ContractListBean
import unnamed.Action0

/** Opens the add-signer screen for the contract. */
internal class AddSignerAction(
    private val activity: ContractListActivity,
    private val item: ContractListBean.ItemsDTO,
) : Action0 {
    override fun invoke() {
        activity.itemId = item.id
        // A null parentId and an empty one take the same branch. Either way, isPromoter is sent
        // and neither "zfht" nor parentId is put in the bundle.
        if (item.parentId == null || item.parentId.length == 0) {
            val bundle = Bundle()
            bundle.putString("contractId", activity.itemId)
            bundle.putInt("memberCount", item.memberCount)
            bundle.putInt("contractModel", item.contractModel)
            bundle.putBoolean("isPromoter", item.isPromoter)
            activity.startActivity(AddSignerActivity::class.java, bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("contractId", activity.itemId)
            bundle.putInt("memberCount", item.memberCount)
            bundle.putInt("contractModel", item.contractModel)
            bundle.putString("zfht", "作废合同")
            bundle.putString("parentId", item.parentId)
            activity.startActivity(AddSignerActivity::class.java, bundle)
        }
    }
}
