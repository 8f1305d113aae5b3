/*
 * Runs a face-verification step for a PC login code that was scanned earlier and kept on the user
 * object as JSON. initData parses that JSON into a KeyBean, rejects it when it is older than five
 * minutes, and asks the view model to register the scan. Before the liveness screen is started by
 * class name, the user must tick the agreement box and grant location, phone-state and camera
 * permissions. The result comes back through the launcher registered in initParam and goes to the
 * view model, whose scanPcFace event decides whether the success page opens before the screen
 * closes. Back and close both open a confirmation that reports a failed scan.
 */
package com.example.module_home.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_home.BR
import com.example.module_home.R
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.KeyBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.onClick
import unnamed.PcFaceViewBindingBase
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.ToastUtils2
import unnamed.AppViewModelFactory

class PcFaceViewActivity : BaseActivity<PcFaceViewBindingBase, PcFaceViewViewModel>() {
    /**
     * Registered in initParam so it exists before any click can launch the liveness screen;
     * PermissionRequestListener uses it to start that screen.
     */
    lateinit var intentActivityResultLauncher3: ActivityResultLauncher<Intent>
    /**
     * Holds the parsed scan data and stays uninitialized when no stored code exists, which
     * initViewObservable checks before it wires any listener.
     */
    lateinit var fromJson: KeyBean
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.pc_face_view_actvity
    }

    override fun initParam() {
        super.initParam()

        // Only a result that carries data and RESULT_OK is used; a cancelled or empty result is
        // dropped without telling the view model.
        intentActivityResultLauncher3=registerForActivityResult(StartActivityForResult()){
                result: ActivityResult ->
            if(result.data != null) {
                if (result.resultCode == RESULT_OK) {
                    val data: Intent? = result.data
                    val isPictureSuccess: Boolean = data!!.getBooleanExtra("picture", false)
                    val baseType: Int = data.getIntExtra("type", 0)
                    // The same marker is put into the launch intent further down, so only results
                    // tagged by this flow reach addQrCodeInfo; a missing extra reads as 0 and is
                    // ignored.
                    if (baseType == 12345678) {
                        viewModel.addQrCodeInfo(isPictureSuccess)
                    }
                }
            }

        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        val pcFace: String? = getUserType().pcFace
        if (pcFace != null) {
            viewModel.mIsInitSuccess.set(true);
            fromJson = Gson().fromJson(pcFace, KeyBean::class.java)
            viewModel.scanId.set(fromJson.getScanId())
            // The scanned PC code is only valid for five minutes
            if (System.currentTimeMillis() - fromJson.getDate() > 5 * 60 * 1000) {
                ToastUtils2.showShort(R.string.str_home_t141)
                finish()
                return
            }
            if (viewModel.mIsInitSuccess.get()) {
                viewModel.scannedCode3(fromJson.getScanId())
            } else {
                viewModel.initLicense()
                ToastUtils2.showShort(this.getString(R.string.str_toast_t15))
            }
        } else {
            // With no stored code there is nothing to verify, so the flag is cleared and the
            // screen closes at once.
            viewModel.mIsInitSuccess.set(false);
            ToastUtils2.showShort(R.string.str_home_t141)
            finish()
            return
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the stored code here keeps a later launch of this screen from reusing the same
        // scan.
        getUserType().pcFace = null
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Covers the case where initData closed the screen without parsing anything; reading
        // fromJson in the listeners below would otherwise throw.
        if (!::fromJson.isInitialized) {
            ToastUtils2.showShort(R.string.str_home_t139)
            finish()
            return
        }


        // A null value is ignored; true opens the success page with type 4 and then closes, false
        // closes without it.
        viewModel.uc.scanPcFace.observe(this) {
            if (it != null) {
                if (it) {
                    ARouter.getInstance()
                        .build("/My/SuccessfullActivity")
                        .withString("textTit", "扫脸认证")
                        .withInt("type", 4)
                        .navigation()
                }
                finish()
            }

        }
        binding.close.onClick {
            finishView()
        }

        binding.textv.onClick {
            val title = "人脸识别协议"
            val url = "http://agreement.example/h5/%E4%BA%BA%E8%84%B8%E8%AF%86%E5%88%AB%E5%8D%8F%E8%AE%AE.html"

            ARouter.getInstance()
                .build("/My/WebViewActivity")
                .withString("name", title)
                .withString("url", url)
                .navigation()
        }

        binding.sbStart.onClick {
            // The agreement box must be ticked first, and then all four permissions are requested
            // together in one call.
            if (viewModel.mIsInitSuccess.get()) {
                if (!binding.checkBox.isChecked) {
                    ToastUtils2.showShort(this.getString(R.string.str_toast_t16))
                } else {
                    XXPermissions.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .permission(Manifest.permission.CAMERA)
                        .unchecked()
                        .request(PermissionRequestListener(this))
                }
            } else {
                // When the flag is not set, the license setup is tried again and a toast is shown
                // instead of starting verification.
                viewModel.initLicense()
                ToastUtils2.showShort(R.string.str_toast_t44)
            }
        }

    }

    /**
     * Asks before leaving: confirming reports a failed scan through addQrCodeInfo(false), while
     * cancelling only closes the dialog.
     */
    private fun finishView() {
        val imageInputDialog = ImageInputDialog(this, R.style.MyDialog)
        imageInputDialog.setTitle(getString(R.string.str_toast_t7))
        imageInputDialog.setMessage(getString(R.string.str_toast_t43))
        imageInputDialog.setYesOnclickListener(
            this.getString(R.string.str_home_t90),
        ) {
            imageInputDialog.dismiss()
            viewModel.addQrCodeInfo(false)

        }
        imageInputDialog.setNoOnclickListener(this.getString(R.string.str_dialog_t4)) { imageInputDialog.dismiss() }
        imageInputDialog.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here, so it always goes through the same confirmation as the close
        // button.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishView()
            true
        } else super.onKeyDown(keyCode, event!!)
    }

    override fun initViewModel(): PcFaceViewViewModel {
        val factory = AppViewModelFactory.getInstance(this.application)
        return androidx.lifecycle.ViewModelProvider(this, factory)[PcFaceViewViewModel::class.java]
    }

    override fun updateNetConnectionStatus(isAvailable: Boolean?) {}

    /**
     * Keeps the activity so the callback can reach its view model, its parsed scan data and its
     * result launcher.
     */
    private class PermissionRequestListener internal constructor(private val activity: PcFaceViewActivity) :
        OnPermissionCallback {
        override fun onGranted(permissions: List<String>, all: Boolean) {
            // A partial grant counts as a refusal: the toast is shown and nothing is launched.
            if (!all) {
                ToastUtils2.showShort(activity.getString(R.string.str_toast_t12))
                return
            }

            activity.viewModel.initList()
            var clazz: Class<*>?
            try {
                // The liveness screen is looked up by name; if the class is absent, clazz stays
                // null and the click does nothing more.
                clazz = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
            } catch (e: ClassNotFoundException) {
                clazz = null
                e.printStackTrace()
            }

            clazz?.let {
                val intent = Intent(activity, it)
                intent.putExtra("type", 12345678)
                // The scan's description, user id and token are passed as strings for the liveness
                // screen to use.
                intent.putExtra("tableType", "${activity.fromJson.getDescription()}")
                intent.putExtra("operatorId", "${activity.fromJson.getuId()}")
                intent.putExtra("pcToken", "${activity.fromJson.getToken()}")
                activity.intentActivityResultLauncher3.launch(intent)
            }

        }

        override fun onDenied(permissions: List<String>, never: Boolean) {
            // When the system will no longer prompt, a dialog offers the settings page; otherwise
            // only a toast is shown.
            if (never) {
                ToastUtils2.showShort(activity.getString(R.string.str_toast_t13))
                activity.prdialog2(permissions)
                //授权失败
                return
            }
            ToastUtils2.showShort(activity.getString(R.string.str_toast_t14))
            return
        }
    }

    /**
     * Confirming opens the app's permission settings for the denied list through XXPermissions and
     * then dismisses the dialog.
     */
    internal fun prdialog2(list: List<String>) {
        val imageInputDialog = ImageInputDialog(this, R.style.MyDialog)
        imageInputDialog.setTitle(this.getString(R.string.str_toast_t7))
        imageInputDialog.setMessage(this.getString(R.string.str_toast_t20))
        imageInputDialog.setYesOnclickListener(
            this.getString(R.string.str_string_t22)
        ) {
            XXPermissions.startPermissionActivity(this, list)
            imageInputDialog.dismiss()
        }
        imageInputDialog.setNoOnclickListener(this.getString(R.string.str_dialog_t4)) { imageInputDialog.dismiss() }
        imageInputDialog.show()
    }
}
