/*
 * Drives the login screen: it logs in with an account name and a verification code, logs in in one
 * step through a phone-number auth SDK, checks an email, and sends verification codes behind a
 * 60-second countdown. Form fields and button states are ObservableFields bound to the layout, and
 * `uc` events ask the activity to show dialogs or hide the keyboard. Each request builds a string
 * map, passes it through getAES and sends it via `model`. A successful login caches the UserData,
 * fills `userType`, logs analytics, routes to the main screen, posts the unread count and
 * finishes. sdkInit must run before getLoginToken or oneClickLogin, because the auth helper is
 * lateinit.
 */
package com.galmera.signature.ui.login

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_my.bean.CheckEmailBean
import com.google.gson.Gson
import com.huawei.hms.analytics.HiAnalytics
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.qq.gdt.action.ActionUtils
import com.galmera.signature.R
import com.galmera.signature.app.AppApplication
import com.galmera.signature.ui.account.RetrieveYourAccountActivity
import me.goldze.mvvmhabit.BaseObserver
import me.goldze.mvvmhabit.RxHelper
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseException
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.bean.UserData
import me.goldze.mvvmhabit.bean.MessageRedRadioBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AnalyticsUtils
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.BindingConsumer
import unnamed.CacheManager
import unnamed.LogUtils
import unnamed.LoginApi
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

/**
 * View model for LoginActivity. It must be built while that activity is the current one, because
 * `currentActivity` is read once during construction.
 */
class LoginViewModel(application: Application, loginApi: LoginApi) : BaseViewModel<LoginApi>(application, loginApi) {
    //用户名的绑定
    var userName = ObservableField<String>("")

    /**
     * Builds a countdown that holds the send-code button disabled and shows the whole seconds
     * left, for example 30,500 ms left becomes "30s". The caller must call start().
     */
    fun TimeCount(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                isClickable.set(false)
                code.set((millisUntilFinished / 1000).toString() + "s")
            }

            /**
             * Restores the default send-code label and enables the button again once the countdown
             * ends.
             */
            override fun onFinish() {
                isClickable.set(true)
                code.set(codeString)
            }
        }
    }

    /**
     * Assigned in sdkInit and given to the auth helper as both its token listener and its auth
     * listener.
     */
    private lateinit var tokenResultListener: TokenResultListener
    /**
     * Sends the email through getAES and shows the veString dialog while the request runs. The
     * result is parsed as JSON into CheckEmailBean, and a failure toasts its message.
     */
    fun checkEmail(email: String) {
        val logtegMap = hashMapOf<String, String>()
        logtegMap["email"] = email
        val onsubscribe = model.checkEmail(getAES(logtegMap)).observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe { showDialog(veString) }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribe({
                // The button is enabled again before branching. When hqyzmOnClickEmail follows, it
                // disables the button again at once.
                isClickable.set(true)

                if (it != null) {
                    dismissDialog()
                    // The check result is expected to be a JSON string. A null result only closes
                    // the dialog.
                    val json: String? = it as String
                    val bean = Gson().fromJson(json, CheckEmailBean::class.java);

                    // A missing userId in the email check opens the dialog event instead of
                    // sending a code. Any other result goes straight to hqyzmOnClickEmail.
                    if (bean.userId == null) {
                        uc.dialog.value = true
                    } else {
                        hqyzmOnClickEmail()
                    }

                } else {
                    dismissDialog()
                }
            },
                { throwable ->
                    isClickable.set(true)
                    ToastUtils2.showShort(throwable.message)
                    dismissDialog()
                },
                {},
                {})
        // Registers the subscription with the base view model, so it is handled together with the
        // model's other subscriptions.
        addSubscribe(onsubscribe)
    }

    /*SDK*/
    private lateinit var phoneNumberAuthHelper: PhoneNumberAuthHelper
    /**
     * Set only on the UI thread, after the SDK reports a successful token result.
     */
    private lateinit var tokenRet: TokenRet

    //唤起授权页
    fun getLoginToken(timeOut: Int) {
        // Needs sdkInit to have run first, because phoneNumberAuthHelper is lateinit and is
        // assigned only there.
        phoneNumberAuthHelper.getLoginToken(currentActivity, timeOut)
        LogUtils.i("TAG", "拉起授权页")
    }

    /**
     * Read fresh on every access. The login maps send "unknown model" when it is null.
     */
    private val systemModel: String?
        get() = Build.MODEL


    /**
     * Sets up one-click login. It creates the token listener, gets the helper instance, registers
     * the listener, turns on SDK logging, sets the secret key and starts prefetching the number.
     */
    fun sdkInit(secretKey: String) {
        tokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                Log.e("onTokenSuccess", "onTokenSuccess")
                // Parsing and the follow-up login run on the activity's UI thread, because they go
                // on to dialogs, navigation and the auth page.
                currentActivity.runOnUiThread(Runnable {
                    try {
                        tokenRet = TokenRet.fromJson(ret)
                        // Code 600001 only logs the raw result. Only 600000 carries the token that
                        // is passed to oneClickLogin.
                        if ("600001" == tokenRet.code) {
                            LogUtils.i("TAG", "唤起授权页成功：$ret====" + tokenRet.token)
                        }
                        if ("600000" == tokenRet.code) {
                            LogUtils.i("TAG", "获取token成功")
                            val accessToken = tokenRet.token
                            oneClickLogin(accessToken)
                            // Detached only after the token is passed on, so later SDK callbacks
                            // no longer reach this listener.
                            phoneNumberAuthHelper.setAuthListener(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
            }

            // Maps each failure code to a toast. Only unmatched codes also remove the auth page
            // configs and close the page.
            override fun onTokenFailed(ret: String) {
                try {
                    // A local value that shadows the `tokenRet` field, so a failure never
                    // overwrites the last successful result.
                    val tokenRet = TokenRet.fromJson(ret)
                    //初始化失败
                    when (tokenRet.code) {
                        "600002" -> {
                            ToastUtils2.showShort("唤起授权页失败")
                        }
                        "600004" -> {
                            ToastUtils2.showShort("获取运营商配置信息失败")
                        }
                        "600005" -> {
                            ToastUtils2.showShort("手机终端不安全")
                        }
                        "600006" -> {
                            ToastUtils2.showShort("read phone state 权限未授权")
                        }
                        "600007" -> {
                            ToastUtils2.showShort("SIM卡无法检测")
                        }
                        "600007" -> {
                            ToastUtils2.showShort("SIM卡无法检测")
                        }
                        "600008" -> {
                            ToastUtils2.showShort("移动网络未开启")
                        }
                        "600009" -> {
                            ToastUtils2.showShort("无法判运营商")
                        }
                        "600010" -> {
                            ToastUtils2.showShort("未知异常")
                        }
                        "600011" -> {
                            ToastUtils2.showShort("获取token失败")
                        }
                        "700000" -> {
                            // Code 700000 shows a localized string instead of a fixed literal.
                            ToastUtils2.showShort(str_login_t20)
                        }
                        else -> {
                            ToastUtils2.showShort("失败")
                            phoneNumberAuthHelper.removeAuthRegisterXmlConfig()
                            phoneNumberAuthHelper.removeAuthRegisterViewConfig()
                            phoneNumberAuthHelper.quitLoginPage()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Outside the try, so the listener is detached even when the result cannot be
                // parsed.
                phoneNumberAuthHelper.setAuthListener(null)
            }
        }
        phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(
            currentActivity, tokenResultListener
        )
        phoneNumberAuthHelper.setAuthListener(tokenResultListener)
        phoneNumberAuthHelper.reporter.setLoggerEnable(true)
        //设置开发者信息
        phoneNumberAuthHelper.setAuthSDKInfo(secretKey)
        // The prefetch window is 60 * 1000 = 60,000 ms, and its outcome goes to PreLoginCallback.
        phoneNumberAuthHelper.accelerateLoginPage(60 * 1000, PreLoginCallback())

    }

    /**
     * Only logs the prefetch outcome with the vendor name. Neither path changes any state.
     */
    class PreLoginCallback internal constructor() : PreLoginResultListener {
        override fun onTokenFailed(vendor: String, ret: String) {
            LogUtils.e("预取号", "${vendor}预取号失败：, $ret")
        }

        override fun onTokenSuccess(vendor: String) {
            LogUtils.e("预取号", "预取号成功: $vendor")
        }
    }


    /**
     * The button is disabled before the request is sent. It becomes enabled again on error, or
     * when the countdown finishes after a successful send, and at once on a false result.
     */
    fun hqyzmOnClick() {
        isClickable.set(false)
        val logtegMap = hashMapOf<String, String>()//集合
        // A null userName becomes the text "null" through the template, so trim() never gets a
        // null.
        logtegMap["mobile"] = "${userName.get()}".trim()
        logtegMap["type"] = "0"

        val onsubscribe =
            model.send(getAES(logtegMap)).compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe {}.compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The send result is read as a Boolean. A false result enables the button at
                    // once and starts no countdown.
                    if (it as Boolean) {
                        isClickable.set(false)
                        // A new timer is made on each successful send and is not kept in a field.
                        TimeCount(60000, 1000).start()
                        ToastUtils2.showShort(sendCodeSuccess)
                    } else {
                        isClickable.set(true)
                    }
                },
                    {
                        ToastUtils2.showShort(it.message)
                        isClickable.set(true)
                    },
                    {},
                    {})
        addSubscribe(onsubscribe)
    }

    /**
     * Same flow as hqyzmOnClick, but it sends the account under "email" through model.sendMsg.
     * checkEmail calls it when the email check returns a userId.
     */
    fun hqyzmOnClickEmail() {
        isClickable.set(false)
        val logtegMap = hashMapOf<String, String>()//集合
        logtegMap["email"] = "${userName.get()}".trim()
        logtegMap["type"] = "0"

        val onsubscribe =
            model.sendMsg(getAES(logtegMap)).compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe {}.compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it as Boolean) {
                        isClickable.set(false)
                        TimeCount(60000, 1000).start()
                        ToastUtils2.showShort(sendCodeSuccess)
                    } else {
                        isClickable.set(true)
                    }
                },
                    {
                        ToastUtils2.showShort(it.message)
                        isClickable.set(true)
                    },
                    {},
                    {})
        addSubscribe(onsubscribe)
    }

    /**
     * Checks the inputs, then sends the account name and the code from `password`, along with
     * device data. The request is tied to lifecycleProvider through RxHelper.
     */
    fun login() {
        // isEmpty treats null as empty, so an unbound `password` (initialized without a value)
        // also stops here.
        if (TextUtils.isEmpty(userName.get())) {
            ToastUtils2.showShort(str_login_t15.get())
            return
        }
        if (TextUtils.isEmpty(password.get())) {
            ToastUtils2.showShort(str_login_t3.get())
            return
        }
        val logtegMap = hashMapOf<String, String>()//集合
        logtegMap["loginParam"] = "${userName.get()}".trim()
        logtegMap["code"] = "${password.get()}".trim()
        // The device id comes from the base view model's `userType`. A null id is sent as "null".
        logtegMap["deviceId"] = "${userType.devicesId}"
        logtegMap["manner"] = "安卓"
        if (systemModel != null) {
            logtegMap["loginModelType"] = "${systemModel}"
        } else {
            logtegMap["loginModelType"] = "unknown model"
        }

        // The loading dialog opens only when the request is subscribed, and onError and onNext
        // both close it.
        val observable = model.login(getAES(logtegMap)).doOnSubscribe { showDialog1(str_login_t17) }
        val observer = object : BaseObserver<UserData>() {
            // Any failure logs both login and register events as failed. Only result code 30004
            // also shows a dialog.
            override fun onError(e: Throwable) {
                super.onError(e)
                dismissDialog()
                if (e is BaseException) {
                    val exception: BaseException = e
                    when (e.resultCode) {
                        "30004" -> {
                            LogUtils.e("okhttp login fail", e.resultCode)
                            val dialog = ImageInputDialog(currentActivity, 2131886347)
                            dialog.setTitle(str_toast_t7)
                            dialog.setMessage(exception.resultMsg)
                            // The dialog cannot be cancelled by back or an outside tap. Both
                            // buttons only dismiss it and start no other action.
                            dialog.setCancelable(false)
                            dialog.setYesOnclickListener(str_home_t90) {
                                dialog.dismiss()
                            }
                            dialog.setNoOnclickListener(str_dialog_t4) {
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                    }
                }
                AnalyticsUtils.onEventLogin("loginOrRegister", false)
                AnalyticsUtils.onEventRegister("loginOrRegister", false)
            }

            override fun onNext(userDataBean: UserData) {
                // Uses the same cache key as oneClickLogin, so both login paths overwrite one
                // saved record.
                CacheManager.save(userDataBean, "signaTureInformation")
                userType.phone = "${userName.get()}".trim()
                userType.token = userDataBean.token
                // The enterprise id is used when it is present, otherwise the user id. For
                // example, userEnterpriseId "" gives cpyid = user.id, and operatorId below follows
                // the same rule.
                userType.cpyid =
                    if (userDataBean.userEnterpriseId.isNullOrEmpty()) userDataBean.user!!.id else userDataBean.userEnterpriseId
                userType.operatorId =
                    if (userDataBean.userEnterpriseId.isNullOrEmpty()) userDataBean.user!!.id else userDataBean.userEnterpriseId
                // Empty name, id number and photo values are stored as null rather than "".
                userType.realname =
                    if (userDataBean.user!!.realName.isNullOrEmpty()) null else userDataBean.user!!.realName
                userType.idcard =
                    if (userDataBean.user!!.idNumber.isNullOrEmpty()) null else userDataBean.user!!.idNumber
                userType.photo = if (userDataBean.user!!.photo.isNullOrEmpty()) null else userDataBean.user!!.photo
                userType.isOpenFaceLogin = userDataBean.user!!.isOpenFaceLogin
                // isLogin tells an existing account apart from a new registration, and each case
                // sends its own analytics events.
                if (userDataBean.isLogin) {
                    //渠道分析-登录
                    val bundleInfo = Bundle()
                    // The mobile is reported, or the email when there is no mobile. The "" prefix
                    // turns a null email into the text "null".
                    bundleInfo.putString("login", "" + (if (userDataBean.user!!.mobile.isNullOrEmpty()) userDataBean.user!!.email else userDataBean.user!!.mobile))
                    bundleInfo.putString("date", "${userDataBean.user!!.createDate}")
                    HiAnalytics.getInstance(AppApplication.getInstance()).onEvent("\$CheckIn", bundleInfo)
                    //集客侠 ---- 登录
                    AnalyticsUtils.onEventLogin("login", true)
                    ActionUtils.onLogin(
                        if (userDataBean.user!!.mobile.isNullOrEmpty()) userDataBean.user!!.email else userDataBean.user!!.mobile,
                        true
                    )
                } else {
                    //集客侠 ---- 注册页面
                    ActionUtils.onRegister(
                        if (userDataBean.user!!.mobile.isNullOrEmpty()) userDataBean.user!!.email else userDataBean.user!!.mobile,
                        true
                    )
                    AnalyticsUtils.onEventRegister("register", true)
                    //渠道分析-注册
                    val bundleInfo = Bundle()
                    // The account type label is str_my_t51 for an email-only account and
                    // str_my_t53 when a mobile exists.
                    bundleInfo.putString("\$AcountType", if (userDataBean.user!!.mobile.isNullOrEmpty()) str_my_t51 else str_my_t53)
                    bundleInfo.putString("\$userName", "" + (if (userDataBean.user!!.mobile.isNullOrEmpty()) userDataBean.user!!.email else userDataBean.user!!.mobile))
                    bundleInfo.putString("date", "${userDataBean.user!!.createDate}")
                    HiAnalytics.getInstance(AppApplication.getInstance()).onEvent("\$RegisterAccount", bundleInfo)
                }
                dismissDialog()
                // Routing: with no mobile, the main screen gets the bind-phone goto extra. With a
                // mobile but no email, it gets the bind-email extra. With both, it opens plain.
                if (userDataBean.user!!.mobile.isNullOrEmpty()) {
                    ARouter.getInstance().build("/App/MainActivity").withString("goto", "绑定手机号").navigation()
                } else {
                    if (userDataBean.user!!.email.isNullOrEmpty()) {
                        ARouter.getInstance().build("/App/MainActivity").withString("goto", "绑定邮箱").navigation()
                    } else {
                        ARouter.getInstance().build("/App/MainActivity").navigation()
                    }
                }
                // When the screen was opened for an upload, the file editor also opens with the
                // stored file name and path.
                if ("上传" == stringType.get()) {
                    ARouter.getInstance().build("/Home/FileEditingActivity").withString("fileId", "")
                        .withString("cname", "${fileName.get()}")
                        .withString("type", "上传")
                        .withString("fileName", fileName.get())
                        .withString("filePath", filePath.get())
                        .navigation()
                }
                // Posts the unread message count from the response for other screens to pick up.
                RxBus.getDefault().post(MessageRedRadioBean(userDataBean.notReadInfo))
                finish()
            }
        }
        RxHelper.execute(observable, observer, lifecycleProvider)
    }

    /**
     * Shared by both send-code paths, checkEmail and the countdown, all of which decide when the
     * send-code button is enabled.
     */
    var isClickable = ObservableBoolean(true)
    /**
     * Label of the send-code button. The countdown writes the seconds left into it, and onFinish
     * restores codeString.
     */
    lateinit var code: ObservableField<String>
    /**
     * Default send-code label that the countdown restores when it finishes.
     */
    lateinit var codeString: String
    lateinit var veString: String
    lateinit var sendCodeSuccess: String
    lateinit var str_login_t17: String
    lateinit var str_login_t20: String
    lateinit var str_my_t53: String
    lateinit var str_my_t51: String
    lateinit var str_toast_t7: String
    lateinit var str_home_t90: String
    lateinit var str_dialog_t4: String
    /**
     * Toasted by login when the account name is empty.
     */
    lateinit var str_login_t15: ObservableField<String>
    lateinit var str_login_t3: ObservableField<String>

    /**
     * Runs after the property initializers above it and before the ones below it, so every
     * lateinit string here is set before any command can run.
     */
    init {
        code = ObservableField(application.getString(R.string.str_login_t10))
        codeString = application.getString(R.string.str_login_t10)
        veString = application.getString(R.string.str_login_t11)
        sendCodeSuccess = application.getString(R.string.str_login_t12)
        str_login_t17 = application.getString(R.string.str_login_t17)
        str_login_t20 = application.getString(R.string.str_login_t20)
        str_my_t53 = application.getString(R.string.str_my_t53)
        str_my_t51 = application.getString(R.string.str_my_t51)
        str_toast_t7 = application.getString(R.string.str_toast_t7)
        str_home_t90 = application.getString(R.string.str_home_t90)
        str_dialog_t4 = application.getString(R.string.str_dialog_t4)
        str_login_t15 = ObservableField(application.getString(R.string.str_login_t15))
        str_login_t3 = ObservableField(application.getString(R.string.str_login_t3))
    }

    /**
     * When it holds "上传", both login paths also open the file editor after a successful login.
     */
    var stringType = ObservableField<String>("")
    var stringCname = ObservableField<String>("")
    var fileName = ObservableField<String>("")
    var filePath = ObservableField<String>("")
    /**
     * Has no initial value, so it stays null until the layout binds it.
     */
    var password = ObservableField<String>()
    /**
     * The agreement flag that both login commands check before doing anything else.
     */
    var isChecked = ObservableBoolean(false)
    @JvmField
    var passwordVisibility: ObservableInt = ObservableInt()


    /**
     * One-shot events that the activity observes, used to show dialogs or hide the keyboard
     * without holding UI references.
     */
    inner class DialogEvents {
        // Set by checkEmail when the email check returns no userId.
        var dialog: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
        // Raised when one-click login is tapped before isChecked is set.
        var policydialog: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
        // Raised when normal login is tapped before isChecked is set.
        var policydialog2: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
        var policydialog3: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

        //点击获取验证码
        var dismissKeyBord: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    }

    var uc = DialogEvents()
    private val clearUserNameOnClickCommand: BindingCommand<*> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            userName.set("")
        }
    })
    /**
     * Copies the bound checkbox value into isChecked.
     */
    var onClickCommand = BindingCommand<Boolean>(BindingConsumer { value -> isChecked.set(value!!) })
    /**
     * Flips isChecked each time it is invoked.
     */
    private val passwordShowSwitchOnClickCommand: BindingCommand<*> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            if (isChecked.get()) {
                isChecked.set(false)
            } else {
                isChecked.set(true)
            }
        }
    })


    @JvmField
    var toggleCommand: BindingCommand<Boolean> = BindingCommand(object : BindingConsumer<Boolean> {
        override fun call(isState: Boolean) {
            if (isState) {
                passwordVisibility.set(View.VISIBLE)
            } else {
                passwordVisibility.set(View.INVISIBLE)
            }
        }
    })

    @JvmField
    var retrieveOnClickCommand: BindingCommand<*> = BindingCommand<Any>(object : BindingAction {
        override fun call() {

            var bundle = Bundle()
            bundle.putString("email", "")

            startActivity(RetrieveYourAccountActivity::class.java, bundle)
        }
    })

    /**
     * Captured once from AppManager while the view model is built, and the cast throws unless the
     * current activity is a LoginActivity.
     */
    val currentActivity: LoginActivity = AppManager.getAppManager().currentActivity() as LoginActivity
        get() {
            return field
        }

    @JvmField
    var oneloginOnClickCommand: BindingCommand<*> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            if (isChecked.get()) {
                oneKeyLogin()
            } else {
                uc.policydialog.value = true
            }
        }
    })

    @JvmField
    var loginOnClickCommand: BindingCommand<*> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            if (isChecked.get()) {
                login()
            } else {
                uc.policydialog2.value = true
            }

        }
    })

    @JvmField
    var hqyzmOnClickCommand: BindingCommand<*> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            if ("${userName.get()}".isEmpty()) {
                ToastUtils2.showShort(application.getString(R.string.str_login_t13))
                return
            }
            uc.dismissKeyBord.value = true
        }
    })


    fun oneKeyLogin() {
    }


    //一键登录
    fun oneClickLogin(sdkToken: String) {
        val logtegMap = hashMapOf<String, String>()//集合
        logtegMap["token"] = sdkToken
        logtegMap["deviceId"] = "${userType.devicesId}"
        logtegMap["manner"] = "安卓"
        if (systemModel != null) {
            logtegMap["loginModelType"] = "${systemModel}"
        } else {
            logtegMap["loginModelType"] = "unknown model"
        }
        val onsubscribe =
            model.loginone(getAES(logtegMap)).compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog1(str_login_t17) }.compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LogUtils.e("oneClickLogin", "111")
                    val json: String? = it as String
                    val data = Gson().fromJson(json, UserData::class.java)
                    CacheManager.save(data, "signaTureInformation")
                    // The phone comes from the server response, not from the typed account name,
                    // and fewer userType fields are filled than in login.
                    userType.phone = data.user!!.mobile
                    userType.token = data.token
                    userType.cpyid =
                        if (data.userEnterpriseId.isNullOrEmpty()) data.user!!.id else data.userEnterpriseId

                    //集客侠注册和登录渠道
                    AnalyticsUtils.onEventLogin("oneLogin", true)
                    dismissDialog()
                    // The auth page's configs are removed and its loading spinner hidden before
                    // the page closes, before routing continues as in login.
                    phoneNumberAuthHelper.removeAuthRegisterXmlConfig()
                    phoneNumberAuthHelper.removeAuthRegisterViewConfig()
                    phoneNumberAuthHelper.hideLoginLoading()
                    phoneNumberAuthHelper.quitLoginPage()
                    if (data.user!!.mobile.isNullOrEmpty()) {
                        ARouter.getInstance().build("/App/MainActivity").withString("goto", "绑定手机号").navigation()
                    } else {
                        if (data.user!!.email.isNullOrEmpty()) {
                            ARouter.getInstance().build("/App/MainActivity").withString("goto", "绑定邮箱").navigation()
                        } else {
                            ARouter.getInstance().build("/App/MainActivity").navigation()
                        }
                    }
                    if ("上传" == stringType.get()) {
                        ARouter.getInstance().build("/Home/FileEditingActivity").withString("fileId", "")
                            .withString("cname", "${fileName.get()}")
                            .withString("type", "上传")
                            .withString("fileName", fileName.get())
                            .withString("filePath", filePath.get())
                            .navigation()
                    }
                    RxBus.getDefault().post(MessageRedRadioBean(data.notReadInfo))
                    finish()
                },
                    {
                        // A failure logs a failed one-click event and hides the SDK spinner, but
                        // leaves the auth page open.
                        AnalyticsUtils.onEventLogin("oneLogin", false)
                        phoneNumberAuthHelper.hideLoginLoading()
                        dismissDialog()
                    },
                    {},
                    {})
        addSubscribe(onsubscribe)
    }

    /**
     * Only delegates to the base class and adds no cleanup of its own.
     */
    override fun onDestroy() {
        super.onDestroy()

    }


}
