/*
 * Handles the result of the permission request that RetrieveYourAccountActivity starts. A full
 * grant opens the liveness screen with the name and ID number held in that activity's view model.
 * It launches the screen through the activity's result launcher, so the face result goes back to
 * the activity. Any other outcome only shows a toast.
 */
package com.galmera.signature.ui.account

import android.content.Intent
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.ToastUtils2

class PermissionResultCallback(private val activity: RetrieveYourAccountActivity) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
        // A partial grant is treated as a refusal, so the next screen opens only when all
        // requested permissions were granted.
        if (!all) {
            ToastUtils2.showShort(activity.getString(2131821993), *arrayOfNulls<Any>(0))
            return
        }
        try {
            val act = activity
            // The target class is looked up by name at run time; if it cannot be found, the
            // exception is printed and nothing is launched.
            val aClass = Class.forName("com.baidu.idl.face.platform.ui.FaceLivenessExpActivity")
            val mIntent = Intent(act, aClass)
            mIntent.putExtra("realName", activity.accountViewModel.name.get().toString())
            mIntent.putExtra("idCard", activity.accountViewModel.idCard.get().toString())
            mIntent.putExtra("operatorId", "")
            mIntent.putExtra("type", "登录认证")
            activity.intentActivityResultLauncher.launch(mIntent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        if (never) {
            ToastUtils2.showShort(activity.getString(2131821994), *arrayOfNulls<Any>(0))
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            ToastUtils2.showShort(activity.getString(2131821995), *arrayOfNulls<Any>(0))
        }
    }

}
