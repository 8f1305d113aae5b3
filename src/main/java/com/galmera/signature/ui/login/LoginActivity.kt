/*
 * Runs the login screen: it reads launch extras, may jump straight to face login, asks for
 * notification and phone-state permissions, and turns view-model events into dialogs and
 * navigation. initParam fills the upload fields from the intent, and initData later copies them
 * into LoginViewModel, so initData relies on initParam having run first. LoginViewModel signals
 * through its uc LiveData events. Each observer here shows a policy or notice dialog and, on
 * agreement, sets isChecked and calls back into the view model to send a code or log in. Back
 * presses go through a two-press exit timer.
 */
package com.galmera.signature.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.module_my.activity.WebViewActivity
import com.galmera.signature.BR
import com.galmera.signature.R
import com.galmera.signature.app.AppViewModelFactory
import com.galmera.signature.ui.account.RetrieveYourAccountActivity
import me.goldze.mvvmhabit.f
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.dialog.PolicyDialog
import unnamed.LogUtils
import unnamed.LoginFormBindingBase
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RegexUtils
import unnamed.SpManager
import unnamed.ToastUtils2
import java.lang.reflect.InvocationTargetException

@Route(path = "/App/LoginActivity")
class LoginActivity : BaseActivity<LoginFormBindingBase, LoginViewModel>() {
    /**
     * Time of the last back press that showed the exit toast. It is zero until then, so the first
     * press always gets the toast, because the current time minus zero exceeds 2000.
     */
    private var clickTime: Long = 0
    var ISDOUBLE: String? = null
    var SIMCARD: String? = null
    var SIMCARD_1: String? = null
    var SIMCARD_2: String? = null
    var isDouble = false
    /**
     * Launch type from the intent. When it equals "上传", the cname, file name and path fields below
     * are also filled, copied into the view model and forwarded to face login.
     */
    var stringType :String=""
    var stringCname:String=""
    var fileName:String=""
    var filePath:String=""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    /**
     * 点击事件
     * @param view 需要触发点击事件的控件
     * @param x
     * @param y
     */
    private fun clickView(view: View, x: Float, y: Float) {
        //模拟触屏操作
        val downTime = SystemClock.uptimeMillis()
        val downEvent = MotionEvent.obtain(
            downTime, downTime,
            MotionEvent.ACTION_DOWN, x, y, 0
        )
        // The up event is stamped 10 ms after the down event at the same (x, y), so the view sees
        // a short tap. Both events go straight to the view's onTouchEvent rather than through its
        // parent's dispatch.
        val upTime = downTime + 10
        val upEvent = MotionEvent.obtain(
            upTime, upTime,
            MotionEvent.ACTION_UP, x, y, 0
        )
        view.onTouchEvent(downEvent)
        view.onTouchEvent(upEvent)
        // Obtained events come from a pool and go back to it through recycle once the view has
        // handled them.
        downEvent.recycle()
        upEvent.recycle()
    }

    private fun exit() {
        // Two presses within 2000 ms close the screen. For example, a press at 10000 ms shows the
        // toast and stores 10000; a press at 11500 gives a difference of 1500 and finishes; a
        // press at 12500 instead gives 2500, so the toast shows again and the timer restarts.
        if (System.currentTimeMillis() - clickTime > 2000) {
            Toast.makeText(this@LoginActivity, "" + getString(R.string.two_click_out), Toast.LENGTH_SHORT).show()
            clickTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }
    /**
     * 隐藏软键盘
     */
    private fun hideSoftKeyBoard(view: View?) {
        // A null view does nothing. Otherwise the view's window token tells the input method
        // manager which window's keyboard to close.
        val localView = view
        val token: IBinder?
        if (localView != null) {
            //获取输入法管理器对象
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            token = localView.windowToken
            //关闭软键盘
            manager.hideSoftInputFromWindow(token, 0)
        }
    }

    /**
     * Returns the SIM's line-1 number, or an empty string when the platform returns null. The
     * connectivity check only logs and does not change the result. The missing-permission lint
     * warning is suppressed, so the caller must already hold the phone permissions, as the
     * full-grant branch in initData does.
     */
    @SuppressLint("MissingPermission")
    fun getNativePhoneNumber(): String {
        var nativePhoneNumber: String? = null
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            LogUtils.d("Network Info", "Network is connected")
        } else {
            LogUtils.d("Network Info", "Network is not connected")
        }
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        nativePhoneNumber = telephonyManager.line1Number
        return nativePhoneNumber ?: ""
    }

    /**
     * The "上传" fields are pushed into the view model's observable fields here, using the values
     * initParam read from the intent.
     */
    override fun initData() {
        super.initData()
        if("上传" == stringType) {
            viewModel.stringType.set(stringType)
            viewModel.stringCname.set(stringCname)
            viewModel.fileName.set(fileName)
            viewModel.filePath.set(filePath)
        }
        //授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !userType.POST_NOTIFICATIONS) {
            // The flag is set before the request, so the notification prompt is attempted once
            // whatever the user answers. It runs only on Android 13 and above, where this runtime
            // permission exists.
            userType.POST_NOTIFICATIONS = true
            XXPermissions.with(this)
                .permission(Manifest.permission.POST_NOTIFICATIONS)
                .unchecked()
                .request(object : OnPermissionCallback {
                    override fun onDenied(deniedPermissions: List<String>, doNotAskAgain: Boolean) {
                        // doNotAskAgain means the system will no longer show the prompt, so the
                        // user is sent to the settings page for the denied permissions instead.
                        if (doNotAskAgain) {
                            ToastUtils2.showShort(getString(R.string.Unauthorized))
                            XXPermissions.startPermissionActivity(
                                this@LoginActivity,
                                deniedPermissions
                            )
                        } else {
                            ToastUtils2.showShort(getString(R.string.Authorization_failed))
                        }
                    }

                    override fun onGranted(grantedPermissions: List<String>, allGranted: Boolean) {
                        if (!allGranted) {
                            ToastUtils2.showShort(getString(R.string.GrantPartial))
                        }
                    }
                })
        }
        // phone_state_permis becomes true only after an ordinary denial or a partial grant. A
        // permanent denial or a full grant leaves it false, so the request is made again the next
        // time this runs.
        if(!userType.phone_state_permis){
            XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_NUMBERS)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .unchecked()
                .request(object : OnPermissionCallback {
                    override fun onDenied(deniedPermissions: List<String>, doNotAskAgain: Boolean) {
                        if (doNotAskAgain) {
                            ToastUtils2.showShort(getString(R.string.Unauthorized_phone_state))
                            XXPermissions.startPermissionActivity(
                                this@LoginActivity,
                                deniedPermissions
                            )
                        } else {
                            ToastUtils2.showShort(getString(R.string.Authorization_failed_phone_state))
                            userType.phone_state_permis = true
                        }
                    }
                    override fun onGranted(grantedPermissions: List<String>, allGranted: Boolean) {
                        if (!allGranted) {
                            userType.phone_state_permis = true
                            ToastUtils2.showShort(getString(R.string.GrantPartial))
                        }else{
                            // Only a full grant reads the device number and prefills the user
                            // name. replace removes every "+86" in the string, so a number stored
                            // as +86 followed by eleven digits becomes just those eleven digits.
                            val readPhoneNumber = getNativePhoneNumber().replace("+86","")
                            viewModel.userName.set(readPhoneNumber)
                        }
                    }
                })
        }
    }

    /**
     * isDouble starts true, and any exception while finding or calling the reflective
     * getSimStateGemini(int) method sets it back to false. The states returned for slots 0 and 1
     * are only logged, so a call that succeeds is all that decides the result.
     */
    fun initIsDoubleTelephone(context: Context) {
        isDouble = true
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            //获得TelephonyManager类中方法getSimStateGemini()的Method对象
            val states = TelephonyManager::class.java.getMethod("getSimStateGemini", Int::class.javaPrimitiveType)

            //得到双卡的信息
            val card1 = states.invoke(tm, 0 as Any /* 卡1 */)
            val card2 = states.invoke(tm, 1 as Any /* 卡2 */)
            LogUtils.e("phoneNumber", "card1:$card1  card2:$card2")
        } catch (e: SecurityException) {
            isDouble = false
            e.printStackTrace()
            println("1_ISSINGLETELEPHONE:$e")
        } catch (e: NoSuchMethodException) {
            isDouble = false
            e.printStackTrace()
            println("2_ISSINGLETELEPHONE:$e")
        } catch (e: IllegalArgumentException) {
            isDouble = false
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            isDouble = false
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            isDouble = false
            e.printStackTrace()
        } catch (e: Exception) {
            isDouble = false
            e.printStackTrace()
            println("3_ISSINGLETELEPHONE:$e")
        }
    }

    override fun initParam() {
        super.initParam()
        fullScreenUtil.fullScreen(this,true)
        // A missing extra still yields text, because the template turns null into "null".
        // stringType is therefore never null and simply fails the "上传" comparison.
        stringType = "${intent.getStringExtra("type")}"
        if("上传" == stringType){
            // toString on a missing extra likewise gives the text "null" rather than null.
            stringCname = intent.getStringExtra("cname").toString()
            fileName = intent.getStringExtra("fileName").toString()
            filePath = intent.getStringExtra("filePath").toString()
        }
        //如果开启了刷脸登录直接到刷脸登录页
        if(userType.isOpenFaceLogin){
            //判断有没有实名认证
            if (!userType.realname.isNullOrEmpty() && !userType.idcard.isNullOrEmpty() &&
                !userType.operatorId.isNullOrEmpty()) {
                // Face login opens only when it is turned on and realname, idcard and operatorId
                // are all non-empty. In the upload case, the type, cname and file extras travel
                // with it in the bundle.
                if("上传" == stringType){
                    val bundle = Bundle()
                    // The "cname" value sent on is the cname extra read above.
                    bundle.putString("cname","" + stringCname)
                    bundle.putString("type",stringType)
                    bundle.putString("fileName",fileName)
                    bundle.putString("filePath",filePath)
                    startActivity(FaceLoginActivity::class.java,bundle)
                }else{
                    startActivity(FaceLoginActivity::class.java)
                }
            }
        }
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The factory comes from a per-application instance. A ViewModelProvider keyed on this
     * activity returns the same LoginViewModel across configuration changes.
     */
    override fun initViewModel(): LoginViewModel? {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(this.application)
        return ViewModelProvider(this, factory).get(LoginViewModel::class.java)
    }

    override fun initViewObservable() {
        //设置圆角的弧度=30
        val options = RequestOptions.bitmapTransform(RoundedCorners(30))
        // RoundedCorners takes its radius of 30 in pixels. It is applied to the bundled logo
        // before display.
        Glide.with(this).load(R.drawable.logo).apply(options).into(binding.ivLogo)
        //键盘的显示与隐藏
        viewModel.uc.dismissKeyBord
            .observe(this) { aBoolean ->
                if (aBoolean) {
                    // Only a true event acts. The keyboard is hidden through the user-name field's
                    // window token before any dialog appears.
                    hideSoftKeyBoard(binding.userNameView)
                    //账号短信登录
                    if (!viewModel.isChecked.get()) {
                        // Sending a code needs policy agreement. If isChecked is false, the dialog
                        // asks first, and agreeing both ticks the box and sends. Declining leaves
                        // isChecked false, so the next request shows the dialog again.
                        val policyDialog = PolicyDialog(this@LoginActivity,R.style.dialog)
                        policyDialog.setYesOnclickListener {
                            viewModel.isChecked.set(true)
                            //账号短信登录
                            val s = viewModel.userName.get().toString().trim()
                            // Email is tested first, so input matching both patterns gets an email
                            // code. Input matching neither pattern only shows an error toast.
                            if(RegexUtils.isEmail(s)) {
                                viewModel.hqyzmOnClickEmail()
                            }else if(RegexUtils.isMobilePhoneNumber(s)) {
                                viewModel.hqyzmOnClick()
                            }else{
                                ToastUtils2.showShort(getString(R.string.Login_err1))
                            }
                            // The isDestroyed check keeps dismiss from running against an activity
                            // that has already been destroyed while the dialog was open.
                            if (!isDestroyed) {
                                policyDialog.dismiss()
                            }
                        }
                        policyDialog.setNoOnclickListener {
                            viewModel.isChecked.set(false)
                            if (!isDestroyed) {
                                policyDialog.dismiss()
                            }
                        }
                        policyDialog.show()
                    } else {
                        //账号短信登录
                        val s = viewModel.userName.get().toString().trim()
                        if(RegexUtils.isEmail(s)) {
                            viewModel.hqyzmOnClickEmail()
                        }else if(RegexUtils.isMobilePhoneNumber(s)) {
                            viewModel.hqyzmOnClick()
                        }else{
                            ToastUtils2.showShort(getString(R.string.Login_err1))
                        }
                    }

                }

            }
        //一键登录
        viewModel.uc.policydialog
            .observe(
                this
            ) {
                // Each event builds a new dialog. Agreeing records acceptance and starts one-key
                // login; declining only clears isChecked.
                val policyDialog = PolicyDialog(this@LoginActivity,R.style.dialog)
                policyDialog.setYesOnclickListener {
                    viewModel.isChecked.set(true)
                    viewModel.oneKeyLogin()
                    if (!isDestroyed) {
                        policyDialog.dismiss()
                    }
                }
                policyDialog.setNoOnclickListener {
                    viewModel.isChecked.set(false)
                    if (!isDestroyed) {
                        policyDialog.dismiss()
                    }
                }
                policyDialog.show()
            }
        viewModel.uc.policydialog2
            .observe(this) {
                // Same pattern as the one-key dialog, but agreement continues with the ordinary
                // login call instead.
                val policyDialog = PolicyDialog(this@LoginActivity,R.style.dialog)
                policyDialog.setYesOnclickListener{
                    val viewModel = viewModel
                    viewModel.isChecked.set(true)
                    viewModel.login()
                    if (!isDestroyed) {
                        policyDialog.dismiss()
                    }
                }
                policyDialog.setNoOnclickListener {
                    viewModel.isChecked.set(false)
                    if (!isDestroyed) {
                        policyDialog.dismiss()
                    }
                }
                policyDialog.show()
            }
        viewModel.uc.dialog.observe(this){
            if (it) {
                // Only a true value shows the account-cancellation notice. setCancelable(false)
                // stops the back key from cancelling it, so one of its two buttons has to close
                // it.
                val inputDialog = ImageInputDialog(this@LoginActivity, R.style.dialog)
                inputDialog.setTitle(getString(R.string.title_about_to_be_cancelled))
                inputDialog.setMessage(getString(R.string.message_about_to_be_cancelled))
                inputDialog.setCancelable(false)
                //点击事件
                inputDialog.setYesOnclickListener(getString(R.string.yes_about_to_be_cancelled)) {
                    if (!isDestroyed) {
                        inputDialog.dismiss()
                    }
                }
                inputDialog.setNoOnclickListener(getString(R.string.no_about_to_be_cancelled)) {
                    val bundle = Bundle()
                    // The typed user name goes to the account-retrieval screen under the "email"
                    // key, whether or not it is an email address.
                    bundle.putString("email", viewModel.userName.get() as String?)
                    startActivity(RetrieveYourAccountActivity::class.java,bundle)
                    inputDialog.dismiss()
                }
                inputDialog.show()
            }
        }
        // Both links read a URL stored under a key in SpManager. When nothing is stored, the link
        // title itself is passed as url, and WebViewActivity gets that same text as its name.
        val sp: SpManager = SpManager.getInstance()
        f.onClick(binding.textv){
            var value = sp.getString("userAgreementUrl")
            if(value.isNullOrEmpty()){
                value = "用户协议"
            }
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("name", "用户协议")
            intent.putExtra("url", value)
            startActivity(intent)
        }
        f.onClick(binding.textv1){
            var value = sp.getString("privacyPolicyUrl")
            if(value.isNullOrEmpty()){
                value = "隐私政策"
            }
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("name", "隐私政策")
            intent.putExtra("url", value)
            startActivity(intent)
        }
    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {
    }


    /**
     * super is never called here. exit alone decides whether the screen finishes.
     */
    override fun onBackPressed() {
        exit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back is handled here and reported as consumed, so each back key-down runs exit once.
            // Every other key goes to the superclass.
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                return true
            }
            else -> return super.onKeyDown(keyCode, event!!)
        }
    }
}
