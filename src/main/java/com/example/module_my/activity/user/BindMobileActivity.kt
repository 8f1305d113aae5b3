/*
 * Runs a two-step phone binding screen with a phone-entry layout and a verification-code layout,
 * swapped by toggling their visibility. Tapping next checks the number and asks the view model for
 * a code. The back key and the view model's back event both undo that swap before finishing. A
 * face event from the view model requests location, phone-state and camera permissions, then opens
 * a liveness screen through the launcher registered in initParam; an OK result carrying the
 * expected flags triggers the bind call. Code shows the skip button when the phone extra equals
 * "跳过".
 */
package com.example.module_my.activity.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.baidu.idl.face.platform.ui.utils.BitmapCache
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.f
import unnamed.AppViewModelFactory
import unnamed.ActivityBindMobileBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.ToastUtils2

/**
 * 绑定手机号
 */
class BindMobileActivity :
    BaseActivity<ActivityBindMobileBinding, BindMobileViewModel>() {

    /**
     * The Activity Result API needs this registered before the screen is started, so initParam
     * creates it rather than the grant callback that launches it.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>
    var titles = "" //标题
    var phone = "" //手机号

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bind_mobile
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): BindMobileViewModel {
        return ViewModelProvider(
            this,
            AppViewModelFactory.getInstance(application)
        ).get(BindMobileViewModel::class.java)
    }

    /**
     * Branches on titles. For "绑定手机号" it sets the first title and shows skip only when phone is
     * "跳过". Any other title, including the text "null", takes the else branch and prefills the
     * number field with phone. This relies on initParam having already read both extras.
     */
    override fun initData() {
        viewModel.code.set(getString(R.string.str_login_t10))
        if ("绑定手机号" == titles) {
            viewModel.titles.set(getString(R.string.str_login_t18))
            if ("跳过" == phone) {
                binding.skip.visibility = View.VISIBLE
            } else {
                binding.skip.visibility = View.GONE
            }
        } else {
            viewModel.titles.set(getString(R.string.str_login_t19))
            viewModel.phone.set(phone)
        }
    }

    /**
     * 初始化一些参数 比如上个界面传过来的一些参数
     */
    override fun initParam() {
        super.initParam()
        //沉浸式顶层布局
        fullScreenUtil.fullScreen(this, true, -1)
        // A missing extra gives null, which becomes the text "null". So phone and
        // titles are never null, but they may hold that literal string.
        phone = "${intent.getStringExtra("phone")}"
        titles = intent.getStringExtra("title").toString()
        // Binding happens only for a result with RESULT_OK, non-null data, picture true and type
        // 987. A cancel, missing extras (picture defaults to false, type to 0) or another type
        // does nothing. The number is re-read from the view model and trimmed at that moment.
        intentActivityResultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                val data = result.data!!
                val picture = data!!.getBooleanExtra("picture", false)
                val type = data.getIntExtra("type", 0)
                if (picture) {
                    BitmapCache.getInstance().bitmap
                    if (type == 987) {
                        viewModel.bindMobile(viewModel.phone.get().toString().trim())
                    }
                }
            }

        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //跳过
        f.onClick(binding.skip) {
            finish()
        }
        //获取验证码
        f.onClick(binding.next) {
            // The empty check runs before the length check, so an empty field gets its own
            // message. Length is measured after trim, so " 12345678901 " passes with 11 characters
            // while "1234567890" (10) is rejected.
            if (viewModel.phone.get().toString().isEmpty()) {
                ToastUtils2.showShort(R.string.str_my_t54)
                return@onClick
            }
            if (viewModel.phone.get().toString().trim().length != 11) {
                ToastUtils2.showShort(R.string.str_my_t326)
                return@onClick
            }
            // The layouts switch and skip hides before the request is made, so the code screen
            // appears whatever the request's outcome.
            binding.phoneLayout.visibility = View.GONE
            binding.codeLayout.visibility = View.VISIBLE
            binding.skip.visibility = View.GONE
            viewModel.hqyzmOnClick()
        }
        //返回
        viewModel.uc.back.observe(this) {
            if (it) {
                if (binding.codeLayout.visibility == View.VISIBLE) {
                    binding.phoneLayout.visibility = View.VISIBLE
                    binding.codeLayout.visibility = View.GONE
                    if ("跳过" == phone) {
                        binding.skip.visibility = View.VISIBLE
                    }
                } else {
                    finish()
                }
            }
        }

        //输入结束
        binding.verificationCodeView.setOnInputComplete {
            viewModel.codeNumber.set(it)
        }
        //活体识别
        viewModel.uc.face.observe(this) {
            if (it) {
                // initList runs on every true face event, before the permission request.
                viewModel.initList()
                XXPermissions.with(this)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .permission(Manifest.permission.CAMERA)
                    .unchecked()
                    .request(object : OnPermissionCallback {
                        // When the callback's goToSettings flag is set, a dialog offers the system
                        // permission page; otherwise only a toast is shown.
                        override fun onDenied(permissions: MutableList<String>, goToSettings: Boolean) {
                            if (goToSettings) {
                                ToastUtils2.showShort(getString(R.string.str_toast_t13))
                                prdialog(permissions)
                            } else {
                                ToastUtils2.showShort(getString(R.string.str_toast_t14))
                            }
                        }

                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            // Launch needs every permission granted and the view model's init flag
                            // set. If init has not succeeded, initLicense is retried and the user
                            // must trigger the face event again. The liveness screen is found by
                            // class name, so a missing class is printed and nothing opens.
                            if (allGranted) {
                                if (viewModel.mIsInitSuccess.get()) {
                                    try {
                                        val testClass =
                                            Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                                        val intent = Intent(this@BindMobileActivity, testClass)
                                        // This type value comes back in the result and is checked
                                        // in the launcher callback.
                                        intent.putExtra("type", 987)
                                        intent.putExtra("tableType", "绑定手机号")
                                        intentActivityResultLauncher.launch(intent)
                                    } catch (e: ClassNotFoundException) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    viewModel.initLicense()
                                    ToastUtils2.showShort(getString(R.string.str_toast_t15))
                                }
                            } else {
                                ToastUtils2.showShort(getString(R.string.str_toast_t12))
                            }
                        }
                    })
            }
        }
    }

    /**
     * 授权弹窗
     */
    private fun prdialog(permissions: MutableList<String>) {
        // Confirm opens the system permission page for the denied list; both buttons dismiss the
        // dialog.
        val myDialog = ImageInputDialog(this, R.style.MyDialog)
        myDialog.setTitle(getString(R.string.str_toast_t7))
        myDialog.setMessage(getString(R.string.str_toast_t20))
        myDialog.setYesOnclickListener(getString(R.string.str_string_t22)) {
            XXPermissions.startPermissionActivity(this@BindMobileActivity, permissions)
            myDialog.dismiss()
        }
        myDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
            myDialog.dismiss()
        }
        myDialog.show()
    }

    /**
     * The empty body means connection changes have no effect on this screen.
     */
    override fun updateNetConnectionStatus(status: Boolean?) {
    }

    /**
     * Back is always consumed (returns true) and never reaches super, so the step-back logic
     * replaces system back. Other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val isHandle:Boolean
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.codeLayout.visibility == View.VISIBLE) {
                binding.phoneLayout.visibility = View.VISIBLE
                binding.codeLayout.visibility = View.GONE
                if ("跳过" == phone) {
                    binding.skip.visibility = View.VISIBLE
                }
            } else {
                finish()
            }
            isHandle = true
            isHandle
        } else {
            super.onKeyDown(keyCode, event!!)
        }
    }
}
