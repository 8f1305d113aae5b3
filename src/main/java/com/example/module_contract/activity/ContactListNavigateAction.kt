package com.example.module_contract.activity

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.Action0

/** Opens the contact list for the given contract. */
internal class ContactListNavigateAction(private val id: String) : Action0 {
    override fun invoke() {
        // The contact screen is opened through ARouter with the fixed codes value "1201" and the
        // contract id.
        ARouter.getInstance().build("/My/ContactListActivity")
            .withString("codes", "1201").withString("contractId", id).navigation()
    }
}
