package com.example.module_contract.activity

import android.app.Dialog
import unnamed.Action0

internal class ButtomShowAction(
    private val bottomDialog: Dialog,
    private val activity: ContractListActivity,
    private val id: String,
    private val realName: String,
    private val company: String,
    private val contractName: String,
) : Action0 {
    override fun invoke() {
        // The current dialog is dismissed before buttomShow is called with the passed id, names
        // and company.
        bottomDialog.dismiss()
        activity.buttomShow(id, realName, company, contractName)
    }
}
