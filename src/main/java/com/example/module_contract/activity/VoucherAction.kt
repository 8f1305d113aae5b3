/*
 * Opens VoucherActivity with the contract id and name when the row already has a certificate.
 * Otherwise it asks for confirmation and then either waits through the activity's countdown or
 * calls findCertificatePath.
 */
package com.example.module_contract.activity

import android.os.Bundle
import com.example.module_contract.R
import com.example.module_contract.bean.ContractListBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import unnamed.Action0

/** Shows the contract's certificate, or offers to request one if none exists yet. */
internal class VoucherAction(
    private val activity: ContractListActivity,
    private val item: ContractListBean.ItemsDTO,
) : Action0 {
    override fun invoke() {
        activity.itemId = item.id
        // isHaveCertificate alone picks the branch, and no request is made when it is true.
        if (item.isHaveCertificate) {
            val bundle = Bundle()
            bundle.putString("contractId", activity.itemId)
            bundle.putString("contractName", item.name)
            activity.startActivity(VoucherActivity::class.java, bundle)
        } else {
            val myDialog = ImageInputDialog(activity, R.style.MyDialog)
            myDialog.setTitle(activity.getString(R.string.str_toast_t7))
            myDialog.setMessage(activity.getString(R.string.str_home_t125))
            myDialog.setCancelable(false)
            myDialog.setYesOnclickListener(activity.getString(R.string.str_home_t90)) {
                val timeStamp = System.currentTimeMillis()
                // within 61 seconds of the last update, wait instead of requesting again
                if (timeStamp - item.updateDate < 61 * 1000) {
                    activity.countDownTimer(activity.itemId, item.name, timeStamp - item.updateDate)
                } else {
                    activity.getViewModel()!!
                        .findCertificatePath(activity.itemId, item.name)
                }
                myDialog.dismiss()
            }
            myDialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4)) { myDialog.dismiss() }
            myDialog.show()
        }
    }
}
