/*
 * Handles the three tap callbacks of a DragView22 on Read1Activity. The first tap opens a bottom
 * sheet for the tapped item. The second and third store the tapped index in identity5 and then
 * check that the current user has a real name and an ID number. If so, they request signets for
 * either personal or enterprise signing and open the signing sheet. Otherwise they prompt the user
 * to get certified.
 */
package com.example.module_contract.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_contract.R

import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.view.DragView22

class DragLayoutListener internal constructor(
    var activity: Read1Activity,
    var dragZoomRotateController: DragView22
) : DragView22.ItemClickListener {

    override fun onClickLayout(i: Int) {
        // Prepares the dialog, then opens the bottom sheet for the tapped item index.
        activity.initDialog()
        activity.buttomShow(0,dragZoomRotateController,i)


    }
    override fun onClickLayout2(i: Int) {

        // The index is stored before the identity check, so it is set even when the certification
        // prompt appears instead.
        activity.identity5 = i
        // user_2.user must be non-null. Signets are looked up by the personal user id with flag
        // true, matching the sheet's second argument true.
        if (!activity.user_2.user!!.realName.isNullOrEmpty() && !activity.user_2.user!!.idNumber.isNullOrEmpty()) {
            (activity.viewModel as Read1ViewModel).findSignetListByUserId(
                activity.user_2.user!!.id,
                true
            )
            activity.buttomShowSign(true,true)
        } else {
            val myDialog = ImageInputDialog(activity, R.style.MyDialog)
            myDialog.setTitle(activity.getString(R.string.str_toast_t7))
            myDialog.setMessage(activity.getString(R.string.str_dialog_t6))
            myDialog.setCancelable(true)
            myDialog.setYesOnclickListener(activity.getString(R.string.str_dialog_t7))
            {
                // Yes opens the certification screen through ARouter, and both buttons close the
                // prompt.
                ARouter.getInstance()
                    .build("/My/CertificationActivity")
                    .navigation()


                myDialog.dismiss()
            }
            myDialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4)) { myDialog.dismiss() }
            myDialog.show()


        }



    }

    override fun onClickLayout3(i: Int) {

        activity.identity5 = i
        if(!activity.user_2.user!!.realName.isNullOrEmpty()&&!activity.user_2.user!!.idNumber.isNullOrEmpty()){

            // Enterprise signing: signets are looked up by the enterprise id with flag false.
            if(activity.user_2.userEnterpriseId!=null){
                (activity.viewModel as Read1ViewModel).findSignetListByUserId(activity.user_2.userEnterpriseId+"",false)
                activity.buttomShowSign(true,false)
            }else{
                // Without an enterprise id, user info is requested instead, keyed by the
                // enterprise id if present or else the user id, and dismissDialog is then called.
                val map = HashMap<String, String>()
                if(activity.user_2.userEnterpriseId!=null){
                    map["id"] = activity.user_2.userEnterpriseId!!
                }else{
                    map["id"] = activity.user_2.user!!.id
                }

                (activity.viewModel as Read1ViewModel).findUserInfoById(map)
                activity.dismissDialog()
            }

        }else{



            // Same certification prompt as in onClickLayout2.
            val myDialog = ImageInputDialog(activity, R.style.MyDialog)
            myDialog.setTitle(activity.getString(R.string.str_toast_t7))
            myDialog.setMessage(activity.getString(R.string.str_dialog_t6))
            myDialog.setCancelable(true)
            myDialog.setYesOnclickListener(activity.getString(R.string.str_dialog_t7))
            {
                ARouter.getInstance()
                    .build("/My/CertificationActivity")
                    .navigation()


                myDialog.dismiss()
            }
            myDialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4)) { myDialog.dismiss() }
            myDialog.show()


        }








    }
}
