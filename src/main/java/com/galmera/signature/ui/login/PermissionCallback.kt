/*
 * Handles the permission result of the face-login request. If everything is granted and the
 * license is ready, it opens the liveness activity through the activity's launcher. Partial
 * grants, license failure and denials end in toasts, and a denial with rationale also opens the
 * settings dialog.
 */
package com.galmera.signature.ui.login

import android.content.Intent

import com.galmera.signature.R
import com.galmera.signature.ui.account.RetrieveYourAccountViewModel

import com.hjq.permissions.OnPermissionCallback
import unnamed.ToastUtils2

class PermissionCallback(
    private val activity: FaceLoginActivity,
    private val viewModel: RetrieveYourAccountViewModel
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // A partial grant is treated like a denial and never launches liveness.
        if (!allGranted) {
            ToastUtils2.showShort(activity.getString(R.string.no_permission))
            return
        }
        if (viewModel.mIsInitSuccess.get()) {
            try {
                //这个是活体认证
                val aClass = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                val intent = Intent(activity, aClass)
                // Type 99 is the value the activity's result handler checks before uploading.
                intent.putExtra("type", 99)
                intent.putExtra("tableType", "指定账号扫脸登录")
                activity.intentActivityResultLauncher.launch(intent)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        } else {
            //初始化证书
            viewModel.initLicense()
            ToastUtils2.showShort(activity.getString(R.string.licensing_failed))
        }
    }

    override fun onDenied(permissions: List<String>, showRationale: Boolean) {
        if (showRationale) {
            ToastUtils2.showShort(activity.getString(R.string.cancel_permission))
            activity.prdialog(permissions)
        } else {
            ToastUtils2.showShort(activity.getString(R.string.missing_permission))
        }
    }

}
