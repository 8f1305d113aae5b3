/*
 * Routes seal-placement clicks from a DragView3 page to Read2Activity. Each click records
 * identity, then sends the user to gotoReal unless realName and idNumber are both set.
 * onClickLayout works with personal seals and onClickLayout3 with enterprise seals. autoPageCheck
 * decides whether buttomShowSign gets null or this page's dragView, and the enterprise paths also
 * need user_2.auth.
 */
package com.example.module_contract.activity

import me.goldze.mvvmhabit.bean.AllBean3
import me.goldze.mvvmhabit.view.DragView3

class LayoutClickListener(private val activity: Read2Activity, private val bean: AllBean3) :
    DragView3.ItemClickLayoutListener {
    override fun onClickLayout(identity: Int) {
        // Set before any check, so identity changes even when the user is sent to gotoReal.
        activity.identity = identity
        // Both realName and idNumber must be non-empty; a null or empty value in either goes to
        // gotoReal.
        if (!activity.user_2.user!!.realName.isNullOrEmpty() && !activity.user_2.user!!.idNumber.isNullOrEmpty()) {
            if (activity.binding.autoPageCheck.isChecked) {
                (activity.viewModel as Read2ViewModel).findSignetListByUserId(
                    activity.user_2.user!!.id.toString(),
                    true
                )//进行个人印章的查询列表
                // With autoPageCheck checked no drag view is passed; the unchecked branch passes
                // this page's bean.dragView. Both pass true for the personal path.
                activity.buttomShowSign(false, null, true)
            } else {
                (activity.viewModel as Read2ViewModel).findSignetListByUserId(
                    activity.user_2.user!!.id.toString(),
                    true
                )//进行个人印章的查询列表
                activity.buttomShowSign(true, bean.dragView, true)
            }
        } else {
            activity.gotoReal()
        }
    }

    override fun onClickLayout3(identity: Int) {
        activity.identity = identity
        if (!activity.user_2.user!!.realName.isNullOrEmpty() && !activity.user_2.user!!.idNumber.isNullOrEmpty()) {
            if (activity.binding.autoPageCheck.isChecked) {
                // havelist2 is read only when autoPageCheck is checked; the unchecked branch
                // ignores it.
                if (activity.havelist2) {
                    // A non-null auth allows the enterprise seal query, keyed by userEnterpriseId.
                    if (activity.user_2.auth != null) {
                        (activity.viewModel as Read2ViewModel).findSignetListByUserId(
                            activity.user_2.userEnterpriseId.toString(),
                            false
                        )//进行企业印章的查询列表
                        activity.buttomShowSign(false, null, false)
                    } else {
                        // Without auth, user info is requested instead. For example, a null
                        // userEnterpriseId and a user id of "7" send id=7.
                        val param = HashMap<String, String?>()
                        if (activity.user_2.userEnterpriseId != null) {
                            param["id"] =
                                activity.user_2.userEnterpriseId!!
                        } else {
                            param["id"] = activity.user_2.user!!.id
                        }
                        (activity.viewModel as Read2ViewModel).findUserInfoById(param)
                        // The dialog closes right after the request is made, and no sign panel is
                        // shown.
                        activity.dismissDialog()
                    }
                } else {
                    if (activity.user_2.auth != null) {
                        // With auto-page checked, havelist2 false and auth set, this hands off to
                        // the share button's click handler instead of querying seals.
                        activity.binding.shareText.performClick()
                    } else {
                        val param = HashMap<String, String?>()
                        if (activity.user_2.userEnterpriseId != null) {
                            param["id"] =
                                activity.user_2.userEnterpriseId!!
                        } else {
                            param["id"] = activity.user_2.user!!.id
                        }
                        (activity.viewModel as Read2ViewModel).findUserInfoById(param)
                        activity.dismissDialog()
                    }
                }
            } else {
                if (activity.user_2.auth != null) {
                    (activity.viewModel as Read2ViewModel).findSignetListByUserId(
                        activity.user_2.userEnterpriseId.toString(),
                        false
                    )//进行企业印章的查询列表
                    // Unchecked auto-page passes this page's drag view, with false marking the
                    // enterprise path.
                    activity.buttomShowSign(true, bean.dragView, false)
                } else {
                    val param = HashMap<String, String?>()
                    if (activity.user_2.userEnterpriseId != null) {
                        param["id"] =
                            activity.user_2.userEnterpriseId!!
                    } else {
                        param["id"] = activity.user_2.user!!.id
                    }
                    (activity.viewModel as Read2ViewModel).findUserInfoById(param)
                    activity.dismissDialog()
                }
            }
        } else {
            activity.gotoReal()
        }
    }
}
