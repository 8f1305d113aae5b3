/*
 * Handles the permission result that gates face verification for the signer step. Denials only
 * toast, and a permanent denial also passes the permissions to prdialog. A full grant must pass
 * the viewModel's init flag and the location-service check. After that, a user without an
 * enterprise id goes straight to the liveness activity, while an enterprise user past
 * userType.timeString may first get a fee message through initMyMoney. Every launch goes through
 * the same isCanClick guard and class-name lookup.
 */
package com.example.module_contract.activity

import android.content.Intent
import android.text.TextUtils
import com.example.module_contract.R
import com.hjq.permissions.OnPermissionCallback
import unnamed.ToastUtils2

class ContractFaceVerifyPermissionListener(private val activity: Read2Activity) : OnPermissionCallback {

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        // Permanent denial is the only case routed to prdialog. An ordinary denial just toasts,
        // and the user can be asked again.
        if (doNotAskAgain) {
            ToastUtils2.showShort(activity.getString(R.string.str_toast_t13))
            activity.prdialog(permissions)
        } else {
            ToastUtils2.showShort(activity.getString(R.string.str_toast_t14))
        }
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // A partial grant counts as failure: nothing proceeds unless every requested permission
        // was granted.
        if (!allGranted) {
            ToastUtils2.showShort(activity.getString(R.string.str_toast_t12))
            return
        }
        if (activity.viewModel.mIsInitSuccess.get()) {
            if (activity.isLocServiceEnable(activity)) {
                // A null or blank enterprise id skips all fee handling and opens the liveness
                // screen directly.
                if (TextUtils.isEmpty(activity.user_2.userEnterpriseId)) {
                    if (activity.viewModel.isCanClick.get()) {
                        // The flag is cleared before launching so a second callback cannot open
                        // another liveness screen. Nothing in this class sets it back, even when
                        // the class lookup fails.
                        activity.viewModel.isCanClick.set(false)
                        try {
                            // The activity is loaded by name, so a build without it throws
                            // ClassNotFoundException, which is only printed.
                            val cls = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                            val intent = Intent(activity, cls)
                            intent.putExtra("type", 1)
                            intent.putExtra("tableType", "签约人同意")
                            activity.intentActivityResultLauncher.launch(intent)
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    val time = System.currentTimeMillis();
                    // Fees are considered only when the current time in milliseconds is later than
                    // userType.timeString. Otherwise verification starts at once.
                    if (time>activity.userType.timeString) {
                        // A non-positive initFileSize is replaced by fileSize, so later passes
                        // bill the stored value.
                        if (activity.fromJson.initFileSize <= 0) activity.fromJson.initFileSize = activity.fromJson.fileSize
                        val mb= activity.fromJson.initFileSize.toDouble()/1024/1024
                        var billedMb=1.0
                        if(mb > 1.0){
                            // whole megabytes, plus 0.5 or 1 for the remainder
                            val remainder = activity.fromJson.initFileSize % (1024 * 1024)
                            // Example: 2,621,440 bytes leaves a remainder of 524,288, which is
                            // exactly half and not above it, so billedMb is 2 + 0.5 = 2.5.
                            // 2,700,000 bytes leaves 602,848 and bills 3.0. 3,145,728 bytes has no
                            // remainder and bills 3.0.
                            billedMb=if(remainder>0) Math.floor(mb)+(if(remainder>1024 * 1024 / 2) 1.0 else 0.5) else Math.floor(mb)
                        }
                        // s is the readable size string from bytes2kb and is the first format
                        // argument in every fee message.
                        val s=activity.bytes2kb(activity.fromJson.initFileSize)
                        // Files of 1 MiB or less skip the fee message and go to verification.
                        if(mb>1.0){
                            if (!TextUtils.isEmpty(activity.user_2.userEnterpriseId)){

                                // A promoter is charged for every other member, (memberCount - 1)
                                // * billedMb. For example, 4 members at 2.5 gives 7.5.
                                if (activity.fromJson.isPromoter) {
                                    val s1:String
                                    val formatArgs:Array<String>
                                    // Up to two members uses the template without a count. More
                                    // members add memberCount - 1 as the second argument.
                                    if (activity.fromJson.memberCount <= 2) {
                                        s1=activity.getString(R.string.str_contract_t134)
                                        formatArgs=arrayOf("" + s, "" + (activity.fromJson.memberCount - 1) * billedMb)
                                    } else {
                                        s1=activity.getString(R.string.str_contract_t135)
                                        formatArgs=arrayOf("" + s, "" + (activity.fromJson.memberCount - 1), "" + (activity.fromJson.memberCount - 1) * billedMb)
                                    }
                                    // Each fee path passes a formatted message and true to
                                    // initMyMoney, and does not launch verification itself.
                                    activity.initMyMoney(String.format(s1,*formatArgs),true);
                                }else{
                                    // A non-promoter with no promoter enterprise name is shown a
                                    // single charge of billedMb. One with a named promoter goes to
                                    // verification with no fee message.
                                    if (TextUtils.isEmpty(activity.fromJson.promoterEnterpriseName)){
                                        val s1=activity.getString(R.string.str_contract_t172)
                                        activity.initMyMoney(String.format(s1,"" + s,"" + billedMb),true);
                                    }else{
                                        if (activity.viewModel.isCanClick.get()) {
                                            activity.viewModel.isCanClick.set(false)
                                            try {
                                                val cls = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                                                val intent = Intent(activity, cls)
                                                intent.putExtra("type", 1)
                                                intent.putExtra("tableType", "签约人同意")
                                                activity.intentActivityResultLauncher.launch(intent)
                                            } catch (e: ClassNotFoundException) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }else{
                                if (activity.viewModel.isCanClick.get()) {
                                    activity.viewModel.isCanClick.set(false)
                                    try {
                                        val cls = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                                        val intent = Intent(activity, cls)
                                        intent.putExtra("type", 1)
                                        intent.putExtra("tableType", "签约人同意")
                                        activity.intentActivityResultLauncher.launch(intent)
                                    } catch (e: ClassNotFoundException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }else{
                            if (activity.viewModel.isCanClick.get()) {
                                activity.viewModel.isCanClick.set(false)
                                try {
                                    val cls = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                                    val intent = Intent(activity, cls)
                                    intent.putExtra("type", 1)
                                    intent.putExtra("tableType", "签约人同意")
                                    activity.intentActivityResultLauncher.launch(intent)
                                } catch (e: ClassNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else {
                        if (activity.viewModel.isCanClick.get()) {
                            activity.viewModel.isCanClick.set(false)
                            try {
                                val cls = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                                val intent = Intent(activity, cls)
                                intent.putExtra("type", 1)
                                intent.putExtra("tableType", "签约人同意")
                                activity.intentActivityResultLauncher.launch(intent)
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else {
                ToastUtils2.showShort(R.string.str_faceplatform_t5)
            }
        } else {
            // Init is retried here, but this pass ends. Verification starts only on a later grant,
            // once mIsInitSuccess is true.
            activity.viewModel.initLicense()
            ToastUtils2.showShort(activity.getString(R.string.str_toast_t15))
        }
    }
}
