/*
 * Saves the tapped contract as JSON on the activity's user type, then opens the signing-details
 * approval screen, or stays put, depending on the contract's signing and current status.
 */
package com.example.module_contract.activity

import android.os.Bundle
import com.example.module_contract.bean.ContractListBean
import com.google.gson.GsonBuilder
import unnamed.Action0

class OpenApprovalAction(
    private val activity: ContractListActivity,
    private val item: ContractListBean.ItemsDTO,
) : Action0 {

    override fun invoke() = openApproval()

    private fun openApproval() {
        // HTML escaping is turned off so characters such as < and & stay literal in the stored
        // JSON.
        val gson = GsonBuilder().disableHtmlEscaping().create()
        activity.userType.item_details = gson.toJson(item)
        // The branches are tried in order. A rejected signing status always navigates. A
        // pending-initiation status navigates only when a party has logged off. The recall check
        // is reached only when neither earlier status matched.
        when {
            // 已拒绝
            "已拒绝" == item.signStatus -> {
                val bundle = Bundle()
                bundle.putString("titles", "签署详情")
                // Prefixing an empty string turns a null field into the text "null" rather than
                // putting null into the bundle.
                bundle.putString("name", "" + item.name)
                bundle.putString("contractId", "" + item.id)
                bundle.putString("company", "" + item.promoterEnterpriseName)
                activity.startActivity(ApprovalActivity::class.java, bundle)
            }
            // 进入待发起
            "待发起" == item.nowStatus -> {
                if (item.signatoryLogoff || item.promoterLogoff || item.promoterEnterpriseLogoff) {
                    val bundle = Bundle()
                    bundle.putString("titles", "签署详情")
                    bundle.putString("name", "" + item.name)
                    bundle.putString("contractId", "" + item.id)
                    bundle.putString("company", "" + item.promoterEnterpriseName)
                    activity.startActivity(ApprovalActivity::class.java, bundle)
                }
            }
            // 验证撤回
            !item.isRecall -> {
                val bundle = Bundle()
                bundle.putString("titles", "签署详情")
                bundle.putString("name", "" + item.name)
                bundle.putString("contractId", "" + item.id)
                bundle.putString("company", "" + item.promoterEnterpriseName)
                activity.startActivity(ApprovalActivity::class.java, bundle)
            }
        }
    }
}
