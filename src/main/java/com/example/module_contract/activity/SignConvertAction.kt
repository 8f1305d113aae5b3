/*
 * Handles a tap on a signature or seal entry in the bottom dialog. Entries that have not passed
 * their check are rejected, and some settings make the first entry open a creation page. Otherwise
 * the code finds the placed field whose identity matches the one stored on Read1Activity and
 * passes it the item's image, id, owner id and two flags. bcd selects which container is searched,
 * and grorqy together with user_2.auth decides which flag is sent.
 */
package com.example.module_contract.activity

import android.app.Dialog
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_contract.R
import me.goldze.mvvmhabit.bean.SealListBean
import unnamed.Action0
import unnamed.ToastUtils2

/**
 * Applies the chosen signature or seal to the selected field, or opens the
 * page for creating one when the first entry is picked.
 */
class SignConvertAction(
    private val item: SealListBean.ListDTO,
    private val activity: Read1Activity,
    private val position: Int,
    private val bcd: Boolean,
    private val isSignatureOrSeal: Boolean,
    private val bottomDialog: Dialog
) : Action0 {

    /**
     * Action0 entry point; it only delegates, so doAction can also be called directly.
     */
    override fun invoke() {
        doAction()
    }

    /**
     * Reads Read1Activity state at call time, so adapter, num, identity4, identity5 and user_2
     * must already be set. If grorqy is false and auth is null, no branch runs and the dialog
     * stays open.
     */
    fun doAction() {
        // Unapproved items stop here with a toast; nothing is applied and the dialog is not
        // dismissed.
        if (!item.isCheckPass) {
            ToastUtils2.showShort(activity.getString(R.string.str_message_t19))
            return
        }
        if (activity.grorqy) {
            // Here the first list entry opens the handwritten-signature page instead of being
            // applied, and the dialog is left open.
            if (position == 0) {
                ARouter.getInstance().build("/My/HandwrittenSignatureActivity").navigation()
            } else if (bcd) {
                val dragViews = activity.adapter.list[activity.num].dragView.list
                if (dragViews != null) {
                    for (i in dragViews.indices) {
                        // Only the first matching field receives the image. If none matches, the
                        // loop ends without a call or toast and the dialog stays open.
                        if (dragViews[i].moveLayout22.identity == activity.identity5) {
                            // Items of these two seal shapes are sent with type 1 and, in the
                            // grorqy branch, a flag of true. Every other shape gets type 0 and the
                            // constructor's isSignatureOrSeal.
                            if ("个人私章" == item.shape || "法人章" == item.shape) {
                                // Owner id is userEnterpriseId when set, otherwise user!!.id, so
                                // user must be non-null whenever the enterprise id is null.
                                activity.adapter.list[activity.num].dragView.setImageAndEdit(item.url, item.id, if (activity.user_2.userEnterpriseId == null) activity.user_2.user!!.id else activity.user_2.userEnterpriseId, activity.sDate, i, true, 1)
                            } else {
                                activity.adapter.list[activity.num].dragView.setImageAndEdit(item.url, item.id, if (activity.user_2.userEnterpriseId == null) activity.user_2.user!!.id else activity.user_2.userEnterpriseId, activity.sDate, i, isSignatureOrSeal, 0)
                            }
                            // Dismissing only after a match keeps the dialog open for another
                            // choice when nothing matched.
                            bottomDialog.dismiss()
                            break
                        }
                    }
                } else {
                    // A null field list means there is no field to place the image on, so only
                    // this toast is shown.
                    ToastUtils2.showShort(R.string.str_contract_t131)
                }
            } else {
                // Without bcd, the single drag view in the activity binding is used, matched by
                // moveLayout21 against identity4; its setImageAndEdit takes no sDate.
                val dragViews = activity.binding.dragView.getmList()
                if (dragViews != null) {
                    for (i in dragViews.indices) {
                        if (dragViews[i].moveLayout21.identity == activity.identity4) {
                            if ("个人私章" == item.shape || "法人章" == item.shape) {
                                activity.binding.dragView.setImageAndEdit(item.url, item.id, if (activity.user_2.userEnterpriseId == null) activity.user_2.user!!.id else activity.user_2.userEnterpriseId, i, true, 1)
                            } else {
                                activity.binding.dragView.setImageAndEdit(item.url, item.id, if (activity.user_2.userEnterpriseId == null) activity.user_2.user!!.id else activity.user_2.userEnterpriseId, i, isSignatureOrSeal, 0)
                            }
                            bottomDialog.dismiss()
                            break
                        }
                    }
                } else {
                    ToastUtils2.showShort(R.string.str_contract_t131)
                }
            }
        } else if (activity.user_2.auth != null) {
            // If auth contains "0", the first entry opens the add-seal page. If it does not, the
            // else branch below applies every position, including 0.
            if (activity.user_2.auth!!.contains("0")) {
                if (position == 0) {
                    ARouter.getInstance().build("/My/AddSealActivity").navigation()
                } else if (bcd) {
                    val dragViews = activity.adapter.list[activity.num].dragView.list
                    if (dragViews != null) {
                        for (i in dragViews.indices) {
                            if (dragViews[i].moveLayout22.identity == activity.identity5) {
                                if ("个人私章" == item.shape || "法人章" == item.shape) {
                                    // auth contains "0" in this branch, so sealFlag is false. For
                                    // example, auth "0,1" gives contains("0") true, which negates
                                    // to false.
                                    val sealFlag = if (activity.user_2 != null) !activity.user_2.auth!!.contains("0") else true
                                    activity.adapter.list[activity.num].dragView.setImageAndEdit(item.url, item.id, if (activity.user_2.userEnterpriseId == null) activity.user_2.user!!.id else activity.user_2.userEnterpriseId, activity.sDate, i, sealFlag, 1)
                                } else {
                                    activity.adapter.list[activity.num].dragView.setImageAndEdit(item.url, item.id, if (activity.user_2.userEnterpriseId == null) activity.user_2.user!!.id else activity.user_2.userEnterpriseId, activity.sDate, i, isSignatureOrSeal, 0)
                                }
                                bottomDialog.dismiss()
                                break
                            }
                        }
                    } else {
                        ToastUtils2.showShort(R.string.str_contract_t131)
                    }
                } else {
                    val dragViews = activity.binding.dragView.getmList()
                    if (dragViews != null) {
                        for (i in dragViews.indices) {
                            if (dragViews[i].moveLayout21.identity == activity.identity4) {
                                if ("个人私章" == item.shape || "法人章" == item.shape) {
                                    // Same rule as the page branch: sealFlag is false because auth
                                    // contains "0".
                                    val sealFlag = if (activity.user_2 != null) !activity.user_2.auth!!.contains("0") else true
                                    activity.binding.dragView.setImageAndEdit(item.url, item.id, if (activity.user_2.userEnterpriseId == null) activity.user_2.user!!.id else activity.user_2.userEnterpriseId, i, sealFlag, 1)
                                } else {
                                    activity.binding.dragView.setImageAndEdit(item.url, item.id, if (activity.user_2.userEnterpriseId == null) activity.user_2.user!!.id else activity.user_2.userEnterpriseId, i, isSignatureOrSeal, 0)
                                }
                                bottomDialog.dismiss()
                                break
                            }
                        }
                    } else {
                        ToastUtils2.showShort(R.string.str_contract_t131)
                    }
                }
            } else {
                // With no "0" in auth, position 0 is applied like any other item.
                if (bcd) {
                    val dragViews = activity.adapter.list[activity.num].dragView.list
                    if (dragViews != null) {
                        for (i in dragViews.indices) {
                            if (dragViews[i].moveLayout22.identity == activity.identity5) {
                                if ("个人私章" == item.shape || "法人章" == item.shape) {
                                    // auth lacks "0" here, so sealFlag is true. For example, auth
                                    // "1,2" gives contains("0") false, which negates to true.
                                    val sealFlag = if (activity.user_2 != null) !activity.user_2.auth!!.contains("0") else true
                                    activity.adapter.list[activity.num].dragView.setImageAndEdit(item.url, item.id, if (activity.user_2.userEnterpriseId == null) activity.user_2.user!!.id else activity.user_2.userEnterpriseId, activity.sDate, i, sealFlag, 1)
                                } else {
                                    activity.adapter.list[activity.num].dragView.setImageAndEdit(item.url, item.id, if (activity.user_2.userEnterpriseId == null) activity.user_2.user!!.id else activity.user_2.userEnterpriseId, activity.sDate, i, isSignatureOrSeal, 0)
                                }
                                bottomDialog.dismiss()
                                break
                            }
                        }
                    } else {
                        ToastUtils2.showShort(R.string.str_contract_t131)
                    }
                } else {
                    val dragViews = activity.binding.dragView.getmList()
                    if (dragViews != null) {
                        for (i in dragViews.indices) {
                            if (dragViews[i].moveLayout21.identity == activity.identity4) {
                                if ("个人私章" == item.shape || "法人章" == item.shape) {
                                    // Same result for the binding's drag view: sealFlag is true.
                                    val sealFlag = if (activity.user_2 != null) !activity.user_2.auth!!.contains("0") else true
                                    activity.binding.dragView.setImageAndEdit(item.url, item.id, if (activity.user_2.userEnterpriseId == null) activity.user_2.user!!.id else activity.user_2.userEnterpriseId, i, sealFlag, 1)
                                } else {
                                    activity.binding.dragView.setImageAndEdit(item.url, item.id, if (activity.user_2.userEnterpriseId == null) activity.user_2.user!!.id else activity.user_2.userEnterpriseId, i, isSignatureOrSeal, 0)
                                }
                                bottomDialog.dismiss()
                                break
                            }
                        }
                    } else {
                        ToastUtils2.showShort(R.string.str_contract_t131)
                    }
                }
            }
        }
    }
}
