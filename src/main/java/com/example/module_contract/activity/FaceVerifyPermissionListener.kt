/*
 * Handles the permission result before the participant's face verification. Denial toasts, and a
 * permanent denial also hands the permissions to prdialog. A full grant must pass the viewModel's
 * init flag and the location-service check before the liveness activity is loaded by class name
 * and launched with type 1 and its own tableType. Unlike the signer flow, no enterprise or fee
 * check comes before the launch.
 */
package com.example.module_contract.activity

import android.content.Intent
import com.example.module_contract.R
import com.hjq.permissions.OnPermissionCallback
import unnamed.ToastUtils2

class FaceVerifyPermissionListener(private val activity: Read2Activity) : OnPermissionCallback {

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            ToastUtils2.showShort(activity.getString(R.string.str_toast_t13))
            activity.prdialog(permissions)
        } else {
            ToastUtils2.showShort(activity.getString(R.string.str_toast_t14))
        }
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (!allGranted) {
            ToastUtils2.showShort(activity.getString(R.string.str_toast_t12))
            return
        }
        if (activity.viewModel.mIsInitSuccess.get()) {
            if (activity.isLocServiceEnable(activity)) {
                // isCanClick is cleared before launching so a repeated grant cannot start a second
                // liveness screen. Nothing here sets it back.
                if (activity.viewModel.isCanClick.get()) {
                    activity.viewModel.isCanClick.set(false)
                    try {
                        val clazz =
                            Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                        val intent = Intent(
                            activity,
                            clazz
                        )
                        intent.putExtra("type", 1)
                        intent.putExtra("tableType", "参与人同意签署")
                        activity.intentActivityResultLauncher.launch(intent)
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                }
            } else {
                ToastUtils2.showShort(R.string.str_faceplatform_t5)
            }
        } else {
            // A failed init triggers a license retry, and nothing is launched on this pass.
            activity.viewModel.initLicense()
            ToastUtils2.showShort(activity.getString(R.string.str_toast_t15))
        }
    }
}
