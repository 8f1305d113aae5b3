/*
 * Holds two Action0 callbacks that run from bottom-sheet dialogs. ButtomShowAction closes its
 * sheet and passes one contract's id, realName, company and name to the list activity's
 * buttomShow. Read1ButtomShowAction works on a drag view in Read1Activity. It writes the
 * promoter's or signatory's name and contact into the field with a given identity, stores a uid on
 * that field, and closes the activity's bottomDialog. Which person is used depends on
 * activity.isCreator.
 */
package com.example.module_contract.activity

import android.app.Dialog
import android.view.View
import me.goldze.mvvmhabit.view.DragView21
import me.goldze.mvvmhabit.view.DragView22
import unnamed.Action0

/**
 * Dismisses the sheet first, then passes the four strings unchanged to buttomShow.
 */
internal class ButtomShowAction(
    private val bottomDialog: Dialog,
    private val activity: ContractListActivity,
    private val id: String,
    private val realName: String,
    private val company: String,
    private val contractName: String,
) : Action0 {
    override fun invoke() {
        bottomDialog.dismiss()
        activity.buttomShow(id, realName, company, contractName)
    }
}

/**
 * Writes the signer's name and contact into the field with the given identity
 * and binds that field to the signer.
 */
class Read1ButtomShowAction(
    private val type: Int,
    private val drawView: View?,
    private val activity: Read1Activity,
    private val identity: Int
) : Action0 {

    override fun invoke() {
        doAction()
    }

    /**
     * A type of 0 casts drawView to DragView22, and any other value casts it to DragView21. Both
     * branches then do the same steps. The bean must already be loaded, because every bean.get()!!
     * throws a NullPointerException when it is empty.
     */
    fun doAction() {
        if (type == 0) {
            val dragView = drawView as DragView22
            if (activity.isCreator) {
                // The label is realName, two spaces, then the mobile, or the email when the mobile
                // is null or empty. For example, realName "R", mobile null and email "E" give "R
                // E".
                dragView.setTextNandM(identity, activity.viewModel.bean.get()!!.promoter.user.realName + "  "
                            + (if (activity.viewModel.bean.get()!!.promoter.user.mobile.isNullOrEmpty()) activity.viewModel.bean.get()!!.promoter.user.email else activity.viewModel.bean.get()!!.promoter.user.mobile))
            } else {
                dragView.setTextNandM(identity, activity.viewModel.bean.get()!!.signatory.user.realName + "  "
                            + (if (activity.viewModel.bean.get()!!.signatory.user.mobile.isNullOrEmpty()) activity.viewModel.bean.get()!!.signatory.user.email else activity.viewModel.bean.get()!!.signatory.user.mobile))
            }
            // Only the first entry whose identity matches gets a uid, and the loop stops there. If
            // no entry matches, the text is still set, but no uid is stored and the dialog stays
            // open.
            for (i in dragView.list.indices) {
                if (dragView.list[i].moveLayout22.identity == identity) {
                    if (activity.isCreator) {
                        // For a creator, the uid is the promoter's user id when user_2 has no
                        // enterprise id, and the promoter's userEnterpriseId otherwise. A
                        // non-creator always gets signatory.userEnterpriseId.
                        if (activity.user_2.userEnterpriseId == null) {
                            dragView.list[i].moveLayout22.uid = activity.viewModel.bean.get()!!.promoter.user.id
                        } else {
                            dragView.list[i].moveLayout22.uid = activity.viewModel.bean.get()!!.promoter.userEnterpriseId
                        }
                    } else {
                        dragView.list[i].moveLayout22.uid = activity.viewModel.bean.get()!!.signatory.userEnterpriseId
                    }
                    activity.bottomDialog.dismiss()
                    break
                }
            }
        } else {
            // This branch repeats the same steps for DragView21, using getmList() and
            // moveLayout21.
            val dragView = drawView as DragView21

            if (activity.isCreator) {
                dragView.setTextNandM(identity, activity.viewModel.bean.get()!!.promoter.user.realName + "  "
                            + (if (activity.viewModel.bean.get()!!.promoter.user.mobile.isNullOrEmpty()) activity.viewModel.bean.get()!!.promoter.user.email else activity.viewModel.bean.get()!!.promoter.user.mobile))
            } else {
                dragView.setTextNandM(identity, activity.viewModel.bean.get()!!.signatory.user.realName + "  "
                            + (if (activity.viewModel.bean.get()!!.signatory.user.mobile.isNullOrEmpty()) activity.viewModel.bean.get()!!.signatory.user.email else activity.viewModel.bean.get()!!.signatory.user.mobile))
            }
            for (i in dragView.getmList().indices) {
                if (dragView.getmList()[i].moveLayout21.identity == identity) {
                    if (activity.isCreator) {
                        if (activity.user_2.userEnterpriseId == null) {
                            dragView.getmList()[i].moveLayout21.uid = activity.viewModel.bean.get()!!.promoter.user.id
                        } else {
                            dragView.getmList()[i].moveLayout21.uid = activity.viewModel.bean.get()!!.promoter.userEnterpriseId
                        }
                    } else {
                        dragView.getmList()[i].moveLayout21.uid = activity.viewModel.bean.get()!!.signatory.userEnterpriseId
                    }
                    activity.bottomDialog.dismiss()
                    break
                }
            }
        }
    }
}
