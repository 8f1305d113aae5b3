/*
 * Picks a screen for the row's cancellation statement and launches it through
 * intentActivityResultLauncher1, so its result comes back to the list activity.
 * InitiatingTheContractActivity is chosen when the statement has the pending nowStatus literal,
 * the user is its promoter and user_2 has an enterprise id. Read1Activity is chosen in the same
 * case without an enterprise id. Read2Activity handles every other case. Each bundle carries the
 * "zfht" marker, and the "type" extra is added only when activity.type equals the enterprise
 * literal.
 */
package com.example.module_contract.activity

import android.content.Intent
import android.os.Bundle
import com.example.module_contract.bean.ContractListBean
import com.google.gson.GsonBuilder
import unnamed.Action0

/** Opens the cancellation statement of the contract in the matching screen. */
internal class OpenContractAction(
    private val activity: ContractListActivity,
    private val item: ContractListBean.ItemsDTO,
) : Action0 {
    override fun invoke() {
        activity.itemId = item.id
        val gson = GsonBuilder().disableHtmlEscaping().create()
        activity.userType.item_details = gson.toJson(item.cancellationStatement)
        val cancellationStatement = item.cancellationStatement
        if ("待发起" == cancellationStatement.nowStatus) {
            if (cancellationStatement.isPromoter) {
                // userEnterpriseId decides between starting the statement and reading it in
                // Read1Activity.
                if (activity.getUser_2().userEnterpriseId != null) {
                    val bundle = Bundle()
                    bundle.putString("contractId", cancellationStatement.id)
                    bundle.putString("folderId", activity.folderId)
                    bundle.putInt("memberCount", item.memberCount)
                    bundle.putString("zfht", "作废合同")
                    // fileSize falls back when initFileSize is not positive. For example,
                    // initFileSize 0 with fileSize 2048 sends 2048, while initFileSize 512 sends
                    // 512.
                    bundle.putLong(
                        "fileSize",
                        if (cancellationStatement.initFileSize <= 0) cancellationStatement.fileSize else cancellationStatement.initFileSize
                    )
                    if ("企业合同" == activity.type) {
                        bundle.putString("type", activity.type)
                    }
                    // The statement's parent is this row's contract.
                    bundle.putString("parentId", "" + item.id)
                    bundle.putInt("contractModel", item.contractModel)
                    val intent = Intent(activity, InitiatingTheContractActivity::class.java)
                    intent.putExtras(bundle)
                    activity.intentActivityResultLauncher1.launch(intent)
                } else {
                    val bundle = Bundle()
                    // Adding "" turns a null id or folderId into the text "null" instead of
                    // putting a null extra.
                    bundle.putString("contractId", "" + cancellationStatement.id)
                    bundle.putString("folderId", "" + activity.folderId)
                    bundle.putBoolean("isRead", false)
                    bundle.putBoolean("operate", true)
                    bundle.putString("contractName", "" + cancellationStatement.name)
                    bundle.putString(
                        "company",
                        "" + (if (activity.getUser_2().enterprise != null) activity.getUser_2().enterprise!!.name else "")
                    )
                    // Here memberCount is put as a String, whereas the enterprise branch puts it
                    // as an Int.
                    bundle.putString("memberCount", "" + item.memberCount)
                    bundle.putString("zfht", "作废合同")
                    bundle.putLong(
                        "fileSize",
                        if (cancellationStatement.initFileSize <= 0) cancellationStatement.fileSize else cancellationStatement.initFileSize
                    )
                    if ("企业合同" == activity.type) {
                        bundle.putString("type", activity.type)
                    }
                    bundle.putString("parentId", "" + item.id)
                    bundle.putInt("contractModel", item.contractModel)
                    val intent = Intent(activity, Read1Activity::class.java)
                    intent.putExtras(bundle)
                    activity.intentActivityResultLauncher1.launch(intent)
                }
            } else {
                // A non-promoter is sent to Read2Activity, identified by fileId and the promoter's
                // enterprise name.
                val bundle = Bundle()
                bundle.putString("fileId", cancellationStatement.id)
                if ("待发起" == cancellationStatement.nowStatus) bundle.putString(
                    "name",
                    "" + cancellationStatement.name
                )
                bundle.putString("zfht", "作废合同")
                bundle.putString("company", "" + cancellationStatement.promoterEnterpriseName)
                bundle.putString("folderId", activity.folderId)
                if ("企业合同" == activity.type) {
                    bundle.putString("type", activity.type)
                }
                val intent = Intent(activity, Read2Activity::class.java)
                intent.putExtras(bundle)
                activity.intentActivityResultLauncher1.launch(intent)
            }
        } else {
            // Any status other than the pending literal also opens Read2Activity, with the same
            // extras.
            val bundle = Bundle()
            bundle.putString("fileId", cancellationStatement.id)
            if ("待发起" == cancellationStatement.nowStatus) bundle.putString(
                "name",
                "" + cancellationStatement.name
            )
            bundle.putString("zfht", "作废合同")
            bundle.putString("company", "" + cancellationStatement.promoterEnterpriseName)
            bundle.putString("folderId", activity.folderId)
            if ("企业合同" == activity.type) {
                bundle.putString("type", activity.type)
            }
            val intent = Intent(activity, Read2Activity::class.java)
            intent.putExtras(bundle)
            activity.intentActivityResultLauncher1.launch(intent)
        }
    }
}
