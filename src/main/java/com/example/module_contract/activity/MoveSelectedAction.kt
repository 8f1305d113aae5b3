/*
 * Builds a comma-joined list of the checked rows' ids and, when at least one row is checked, opens
 * the move screen with those ids and the current folder id.
 */
package com.example.module_contract.activity

import android.os.Bundle
import kotlin.jvm.internal.Ref
import unnamed.Action0

class MoveSelectedAction(
    private val adapter: Ref.ObjectRef<ContractListAdapter>,
    private val activity: ContractListActivity,
) : Action0 {

    override fun invoke() = moveSelected()

    private fun moveSelected() {
        var i = 0
        var idStr = ""
        for (index in adapter.element.list.indices) {
            if (adapter.element.list[index].isChecked) {
                i++
                idStr += "," + adapter.element.list[index].id
            }
        }
        if (i > 0) {
            idStr = idStr.substring(1)
            val bundle = Bundle()
            // The joined ids go under the key "substring" and the folder under "id".
            bundle.putString("substring", idStr)
            bundle.putString("id", activity.folderId)
            activity.startActivity(MoveToActivity::class.java, bundle)
        }
    }
}
