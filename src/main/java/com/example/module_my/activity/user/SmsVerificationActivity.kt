/*
 * Drives a code-verification screen for two flows chosen by the "type" extra: account cancellation
 * ("注销账号") and email binding. initData fills the view model's observable fields and starts sending
 * a code. The view model then signals through its uc events, which this activity turns into hiding
 * the keyboard or running a face-liveness check. request and request2 first ask for location,
 * phone-state and camera permissions, then launch the liveness screen through
 * intentActivityResultLauncher with a tag of 789 or 777. The launcher's callback matches that tag
 * to call bindEmail or deleteUserById, so the tag written at launch and the branch in the callback
 * must stay in step.
 */
package com.example.module_my.activity.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.idl.face.platform.ui.utils.BitmapCache
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.bean.UserData
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import unnamed.AbstractSmsVerificationBinding
import unnamed.AppViewModelFactory
import unnamed.CacheManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RxBus
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.ToastUtils2

/**
 * 手机验证码
 */
@Route(path = "/My/SmsVerificationActivity")
class SmsVerificationActivity : BaseActivity<AbstractSmsVerificationBinding,SmsVerificationViweModel>() {
    /**
     * Flow selector read from the intent; initData compares it with "注销账号" to pick the
     * cancellation branch.
     */
    var type: String = ""
    var email: String = ""
    /**
     * Assigned in initParam; request and request2 launch through it, so they depend on initParam
     * having run first.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Title of the page that opened this one; the value "绑定邮箱" turns on isBindEmail in initData.
     */
    var lastPageTitles: String = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sms_verification
    }

    override fun initParam() {
        super.initParam()
        // A string template turns a missing extra into the text "null" rather than null, so an
        // absent "type" fails the "注销账号" check and initData takes the email branch.
        type = "${intent.getStringExtra("type")}"
        email = "${intent.getStringExtra("email")}"
        lastPageTitles = "${intent.getStringExtra("titles")}"

        //活体回调
        intentActivityResultLauncher = registerForActivityResult(
            StartActivityForResult()
        ) {
            // Only a RESULT_OK result that carries data is acted on; a cancelled liveness screen
            // leaves the flow where it was.
            if (it.data != null && it.resultCode == RESULT_OK) {
                val bltPic: Boolean = it.data!!.getBooleanExtra("picture", false)

                // The "type" extra is matched against the tags put on the launch intent: 789 from
                // request leads to bindEmail, 777 from request2 to deleteUserById, and any other
                // value, including the default 0 when absent, does nothing.
                val flowType: Int = it.data?.getIntExtra("type", 0)!!
                // The view-model call happens only when the result also reports "picture" as true.
                if (bltPic) {
                    BitmapCache.getInstance().getBitmap()
                    when (flowType) {
                        789 -> {
                            viewModel.bindEmail()
                        }
                        777 -> {
                            viewModel.deleteUserById()
                        }
                    }
                }
            }
        }
    }


    override fun initViewModel(): SmsVerificationViweModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(this@SmsVerificationActivity.application)
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, so state set in initData survives rotation.
        return ViewModelProvider(this@SmsVerificationActivity, factory).get(SmsVerificationViweModel::class.java)
    }

    override fun updateNetConnectionStatus(isConnect: Boolean?) {
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    override fun initData() {
        // Account-cancellation flow: shows the user's mobile number, or the stored email when the
        // mobile is null or empty (an empty mobile shows the email), hides the email field, then
        // calls dxyz and hqyzmOnClick.
        if ("注销账号" == type) {
            viewModel.titles.set(type)
            viewModel.phoneNumber.set("${if ((getUserData().user!!.mobile).isNullOrEmpty())getUserData().user!!.email else getUserData().user!!.mobile}")
            viewModel.isShowEmail.set(false)
            viewModel.dxyz()
            viewModel.hqyzmOnClick()
        } else {
            //判断标题显示
            if ("绑定邮箱" == lastPageTitles) {
                viewModel.isBindEmail.set(true)
            } else {
                viewModel.isBindEmail.set(false)
            }

            viewModel.titles.set(type)
            viewModel.emails.set(email)
            viewModel.phoneNumber.set(email)
            viewModel.isShowEmail.set(true)
            viewModel.yxyz()
            viewModel.hqyzmOnClick()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled entirely here and always consumed by returning true, so the default back
        // behaviour never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When isShow is set, leaving clears cpyposition, cpyid, token and timeString on
            // getUserType(), wipes the stored UserData through CacheManager.deleteAlll, and posts
            // a ResultTokenExpiredBean on RxBus before finishing, so subscribers can react as to
            // an expired token.
            if (viewModel.isShow.get()) {
                getUserType().cpyposition = 0
                getUserType().cpyid = null
                getUserType().token = null
                getUserType().timeString = 0
                val userData = UserData()
                userData.user = null
                userData.enterprise = null
                userData.userEnterpriseId = null
                userData.auth = null
                userData.token = null
                userData.comboSurplus = 0.0
                userData.notReadInfo = 0
                userData.comboPersonalStyle = -1
                CacheManager.deleteAlll(userData)
                RxBus.getDefault()
                    .post(ResultTokenExpiredBean("60000", "去登录页面"))
                finish()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event!!)
    }


    override fun initViewObservable() {
        // Copies the finished code into codeNumber once the input view reports completion.
        binding.verificationCodeView.setOnInputComplete { codeNumber ->
            viewModel.codeNumber.set(codeNumber)
        }

        viewModel.uc.ponClickEvent.observe(this) { pageEntity: Boolean ->
            if (pageEntity) {
                hideKeyboard(this@SmsVerificationActivity)
            }
        }

        // face starts the email-binding liveness path; initList runs before the permission
        // request.
        viewModel.uc.face.observe(this@SmsVerificationActivity) { pageEntity: Boolean ->
            if (pageEntity) {
                //绑定邮箱的人脸识别
                viewModel.initList()
                request()
            }
        }

        // face2 starts the account-cancellation liveness path, with no list setup and no license
        // check.
        viewModel.uc.face2.observe(this@SmsVerificationActivity) { pageEntity: Boolean ->
            if (pageEntity) {
                //注销账号的人脸识别
                request2()
            }
        }

    }

    /**
     * Asks for coarse and fine location, phone state and camera as one request; the liveness
     * screen opens only when every one is granted.
     */
    private fun request() {
        val unchecked = XXPermissions.with(this@SmsVerificationActivity)
            .permission("android.permission.ACCESS_COARSE_LOCATION")
            .permission("android.permission.ACCESS_FINE_LOCATION")
            .permission("android.permission.READ_PHONE_STATE")
            .permission("android.permission.CAMERA")
            .unchecked()
        unchecked.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    // If mIsInitSuccess is false nothing is launched: initLicense is called and a
                    // toast shown, so the user must trigger the check again.
                    if (viewModel.mIsInitSuccess.get()) {
                        try {
                            // The liveness activity is looked up by name at run time; if the class
                            // is absent the exception is only printed and nothing is launched.
                            val livenessClass = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                            val intent = Intent(this@SmsVerificationActivity, livenessClass)
                            intent.putExtra("type", 789)
                            intent.putExtra("tableType", "绑定邮箱")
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

            override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
                // Permanently denied permissions can no longer be requested in-app, so prdialog
                // offers the settings page instead; an ordinary denial only shows a toast.
                if (neverAskAgain) {
                    ToastUtils2.showShort(getString(R.string.str_toast_t13))
                    prdialog(permissions)
                } else {
                    ToastUtils2.showShort(getString(R.string.str_toast_t14))
                }
            }
        })
    }


    private fun request2() {
        val unchecked = XXPermissions.with(this@SmsVerificationActivity)
            .permission("android.permission.ACCESS_COARSE_LOCATION")
            .permission("android.permission.ACCESS_FINE_LOCATION")
            .permission("android.permission.READ_PHONE_STATE")
            .permission("android.permission.CAMERA")
            .unchecked()
        unchecked.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    try {
                        val livenessClass = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                        val intent = Intent(this@SmsVerificationActivity, livenessClass)
                        intent.putExtra("type", 777)
                        intent.putExtra("tableType", "注销账号")
                        intentActivityResultLauncher.launch(intent)
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    ToastUtils2.showShort(getString(R.string.str_toast_t12))
                }
            }

            override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
                if (neverAskAgain) {
                    ToastUtils2.showShort(getString(R.string.str_toast_t13))
                    prdialog(permissions)
                } else {
                    ToastUtils2.showShort(getString(R.string.str_toast_t14))
                }
            }
        })
    }


    //有些权限禁提醒
    private fun prdialog(objects: List<String>) {
        val title: String
        title = getString(R.string.str_string_t22)
        val dialog = ImageInputDialog(this@SmsVerificationActivity, R.style.MyDialog)
        dialog.setTitle(getString(R.string.str_toast_t7))
        dialog.setMessage(getString(R.string.str_toast_t20))
        // Confirming opens the permission settings page for exactly the denied permissions passed
        // in; either button dismisses the dialog.
        dialog.setYesOnclickListener(title) {
            XXPermissions.startPermissionActivity(this, objects)
            dialog.dismiss()
        }
        dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) { dialog.dismiss() }
        dialog.show()
    }


    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    fun hideKeyboard(activity: Activity) {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        val view = activity.currentFocus
        view?.run {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                windowToken,
                0
            )
        }
    }
}
