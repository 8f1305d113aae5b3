/*
 * Shows the user's mobile number and email and lets either one be removed, but only while the
 * other exists, after a verification code is entered. The jiebang and jiebange clicks each open a
 * VerifyCodeDialog. Its code button asks ProfileStViewModel to send a code, and its confirm button
 * passes the entered code to emptyMobile or emptyEmail. For email removal, users with a real name
 * or ID number on file first pass a face liveness check; the code is kept in yzm until the result
 * callback registered in initParam calls emptyEmail. onRestart reloads the shown values from
 * user_2.user.
 */
package com.example.module_my.activity.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baidu.idl.face.platform.ui.utils.BitmapCache
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.dialog.VerifyCodeDialog
import me.goldze.mvvmhabit.onClick
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.ProfileStBinding
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.AppViewModelFactory
import unnamed.ToastUtils2

class ProfileStActivity : BaseActivity<ProfileStBinding, ProfileStViewModel>() {
    /**
     * Code typed into the email-removal dialog. It is kept here so the liveness result callback
     * can pass it to emptyEmail after that activity returns.
     */
    var yzm = ""

    /**
     * 人脸识别
     */
    private fun goToFace() {
        // initList runs before the permission request. If the view model's mIsInitSuccess flag is
        // false once permissions are granted, initLicense is called and a toast is shown instead
        // of opening the check.
        viewModel.initList()
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.READ_PHONE_STATE)
            .permission(Manifest.permission.CAMERA)
            .unchecked()
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, neverAsk: Boolean) {
                    // When neverAsk is true the system will no longer show the prompt, so prdialog
                    // offers to open the settings screen for the denied permissions; otherwise
                    // only a toast is shown.
                    if (neverAsk) {
                        ToastUtils2.showShort(getString(R.string.str_toast_t13))
                        prdialog(permissions)
                    } else {
                        ToastUtils2.showShort(getString(R.string.str_toast_t14))
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // all is false when only some of the four permissions were granted, and the
                    // face check is not started in that case.
                    if (!all) {
                        // 权限不足
                        ToastUtils2.showShort(
                            getString(
                                R.string.str_toast_t12
                            )
                        )
                        return
                    }
                    // 获取权限成功
                    if (viewModel.mIsInitSuccess.get()) {
                        try {
                            // The liveness activity is looked up by class name, so if it is absent
                            // only the stack trace is printed and nothing is launched.
                            val clazz =
                                Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                            val intent = Intent(this@ProfileStActivity, clazz)
                            // The result intent carries the type back, and 8888 is the only value
                            // the callback in initParam acts on.
                            intent.putExtra("type", 8888)
                            intent.putExtra("tableType", "解绑邮箱")
                            intentActivityResultLauncher.launch(intent)
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }
                    } else {
                        // 重新初始化
                        viewModel.initLicense()
                        ToastUtils2.showShort(
                            getString(
                                R.string.str_toast_t15
                            )
                        )
                    }
                }
            })
    }

    private fun prdialog(permissions: List<String>) {
        val dialog = ImageInputDialog(this, R.style.MyDialog)
        dialog.setTitle(getString(R.string.str_toast_t7))
        dialog.setMessage(getString(R.string.str_toast_t20))
        dialog.setYesOnclickListener(
            getString(R.string.str_string_t22)
        ) {
            // Opens the settings screen for exactly the permissions that were denied. The dialog
            // is dismissed only while the activity is still alive.
            XXPermissions.startPermissionActivity(this, permissions)
            if (!this.isDestroyed) {
                dialog.dismiss()
            }
        }
        dialog.setNoOnclickListener(
            getString(R.string.str_dialog_t4)
        ) {
            if (!this.isDestroyed) {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_profile_st
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): ProfileStViewModel {
        // The ViewModelProvider is scoped to this activity, so the same ProfileStViewModel is
        // returned across configuration changes.
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(
            ProfileStViewModel::class.java
        )
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Mobile removal is offered only when an email is on file. The code is requested for the
        // current mobile, and the entered code goes straight to emptyMobile without the face
        // check.
        binding.jiebang.onClick {
            val user = user_2.user!!
            val email = user.email
            if (email == null || email.isEmpty()) {
                ToastUtils2.showShort(R.string.str_my_t335)
            } else {
                val myDialog = VerifyCodeDialog(this, R.style.MyDialog)
                val string1 = getString(R.string.str_my_t336)
                // The mobile number fills the placeholder in the str_my_t336 title.
                val format = String.format(string1, user_2.user!!.mobile.toString() + "")
                myDialog.setTitle(format)
                myDialog.setMessage(getString(R.string.str_my_t337))
                myDialog.setCancelable(false)
                myDialog.setEdit(true)
                myDialog.onYzmOnclickListener {
                    // After a code request the view model reports back through uc.send, which is
                    // observed below.
                    viewModel.hqyzmOnClickMobile(user_2.user!!.mobile.toString())
                }
                myDialog.onYesOnclickEditListener(
                    getString(R.string.str_my_t125),
                ) { code ->
                    viewModel.emptyMobile(code)
                    if (!this.isDestroyed) {
                        myDialog.dismiss()
                    }

                }
                myDialog.setNoOnclickListener(
                    getString(R.string.str_dialog_t4)
                ) {
                    if (!this.isDestroyed) {
                        myDialog.dismiss()
                    }
                }
                myDialog.show()
            }
        }
        // Only a true value from uc.send calls start() on the dialog held in the myDialog field,
        // which the jiebange handler assigns.
        viewModel.uc.send.observe(this, Observer { b: Boolean? ->
            if (b == true) {
                myDialog.start()
            }
        })
        //获取短信验证码
        binding.jiebange.onClick {
            // Email removal requires a mobile number on file. The dialog is stored in the myDialog
            // field so the uc.send observer can reach it.
            val user = user_2.user!!
            val mobile = user.mobile
            if (mobile == null || mobile.isEmpty()) {
                ToastUtils2.showShort(R.string.str_my_t335)
            } else {
                myDialog = VerifyCodeDialog(this, R.style.MyDialog)
                val string1 = getString(R.string.str_my_t336)
                val format = String.format(string1, "" + user_2.user!!.email)
                myDialog.setTitle(format)
                myDialog.setMessage(getString(R.string.str_my_t337_1))
                myDialog.setCancelable(false)
                myDialog.setEdit(true)
                myDialog.onYzmOnclickListener {
                    viewModel.hqyzmOnClickEmail(user_2.user!!.email.toString())
                }
                myDialog.onYesOnclickEditListener(
                    getString(R.string.str_my_t125),
                ) { s ->
                    if (s.isNullOrEmpty()) {
                        // An empty code only shows a toast, and the dialog stays open.
                        ToastUtils2.showShort(getString(R.string.str_login_t16))
                    } else {
                        yzm = s.toString().trim()
                        // A user with a real name or an ID number must pass the face check first,
                        // and emptyEmail then runs from the result callback. A user with neither
                        // has emptyEmail called at once with the trimmed code. Example: realName
                        // empty and idNumber "123" leads to goToFace.
                        if (user_2.user != null) {
                            val user = user_2.user!!
                            val realName = user.realName
                            if (realName == null || realName.isEmpty()) {
                                val user2 = user_2.user!!
                                val idNumber = user2.idNumber
                                if (idNumber == null || idNumber.isEmpty()) {
                                    viewModel.emptyEmail(yzm)
                                } else {
                                    goToFace()
                                }
                            } else {
                                goToFace()
                            }
                        } else {
                            ToastUtils2.showShort(R.string.str_my_t328)
                        }
                        // For any non-empty code the dialog closes, even while the face check is
                        // still pending.
                        if (!this.isDestroyed) {
                            myDialog.dismiss()
                        }
                    }
                }
                myDialog.setNoOnclickListener(
                    getString(R.string.str_dialog_t4)
                ) {
                    if (!this.isDestroyed) {
                        myDialog.dismiss()
                    }
                }
                myDialog.show()
            }
        }
    }

    //刷新数据
    override fun onRestart() {
        super.onRestart()
        // Values are rebuilt each time the screen comes back to the front, so edits made in other
        // activities show up here.
        if (user_2 != null) {
            val user = user_2.user!!
            val mobile = user.mobile
            if (mobile == null || mobile.isEmpty()) {
                viewModel.mobile.set(getString(R.string.str_my_t352))
            } else {
                // The mobile is split into 3, 4 and remaining digits, so "12345678901" is shown as
                // "123 4567 8901". An empty or null mobile shows the str_my_t352 text instead.
                val s1 = mobile.substring(0, 3)
                val s2 = mobile.substring(3, 7)
                val s3 = mobile.substring(7)
                val s = "$s1 $s2 $s3"
                viewModel.mobile.set(s)
            }
            val user1 = user_2.user!!
            val email = user1.email
            // The jiebange control is visible only when an email exists, so the email-removal
            // dialog cannot be opened without one.
            if (email == null || email.isEmpty()) {
                viewModel.email.set(getString(R.string.str_my_t352))
                viewModel.jiebange.set(View.GONE)
            } else {
                viewModel.email.set(user_2.user!!.email)
                viewModel.jiebange.set(View.VISIBLE)
            }
        } else {
            viewModel.email.set(getString(R.string.str_my_t352))
            viewModel.mobile.set(getString(R.string.str_my_t352))
            viewModel.jiebange.set(View.GONE)
        }
    }

    /**
     * Holds the most recent email-removal dialog. It is assigned in the jiebange click handler and
     * read by the uc.send observer.
     */
    lateinit var myDialog: VerifyCodeDialog
    /**
     * The launcher is registered during initialization, because result launchers must be
     * registered before the activity reaches the started state.
     */
    override fun initParam() {
        super.initParam()
        // 处理返回回来intent
        // 新的注册方法
        intentActivityResultLauncher = registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult ->
            if (null != result.data && Activity.RESULT_OK == result.resultCode) {
                val intent = result.data
                // Only an OK result that carries data reaches this point. The picture extra
                // reports success, and type echoes the value goToFace sent.
                val isSuccess = intent!!.getBooleanExtra("picture", false)
                val type = intent.getIntExtra("type", 0)
                if (isSuccess) {
                    val bitmap = BitmapCache.getInstance().bitmap
                    when (type) {
                        8888 -> {
                            // Removes the email using the code saved in yzm when the dialog was
                            // confirmed.
                            viewModel.emptyEmail(yzm)
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by goToFace to start the liveness activity; it is set in initParam.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Network connection changes cause no action on this screen.
     */
    override fun updateNetConnectionStatus(connectionUnavailable: Boolean?) {

    }
}
