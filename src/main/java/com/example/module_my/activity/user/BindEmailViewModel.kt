/*
 * Drives email binding. saveOnClickCommand runs checkEmail, which validates the address, sends it
 * through getAES to model.checkEmail and branches on the parsed CheckEmailBean. A null userId
 * opens SmsVerificationActivity directly. Otherwise a VerifyCodeDialog shows the account's masked
 * phone: its code button calls hqyzmOnClick, and its confirm button passes the typed code to
 * emptyEmail, which opens the same verification screen when the result is true. myDialog is shared
 * state: checkEmail assigns it and hqyzmOnClick reads it.
 */
package com.example.module_my.activity.user

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableField
import com.example.module_my.R
import com.example.module_my.bean.CheckEmailBean
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.dialog.VerifyCodeDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataRepository
import unnamed.LogUtils
import unnamed.RegexUtils
import unnamed.RxTransformers
import unnamed.ToastUtils2

class BindEmailViewModel(application: Application, model: DataRepository?) : BaseViewModel<DataRepository>(application, model) {
    /**
     * Holds the address that checkEmail validates and sends; the activity may prefill it.
     */
    var email: ObservableField<String> = ObservableField("")
    var titles: ObservableField<String> = ObservableField(application.getString(R.string.str_login_t19))
    var sendCodeSuccess: String = application.getString(R.string.str_login_t12)

    var str_login_t16: String = application.getString(R.string.str_login_t16)

    /**
     * These three strings have no initializer here; the init block assigns them during
     * construction.
     */
    var str_my_t125: String
    var str_dialog_t4: String
    var str_my_t322: String
    var finishOnClickCommand: BindingCommand<*>
    var outOnClickCommand: BindingCommand<*>
    var saveOnClickCommand: BindingCommand<*>
    /**
     * Assigned only when checkEmail receives a non-null userId. hqyzmOnClick calls start() on it,
     * so reaching that call before the assignment throws UninitializedPropertyAccessException.
     */
    lateinit var myDialog: VerifyCodeDialog
    /**
     * Resolved on each access, so BindEmailActivity must be the current activity whenever this is
     * read or this cast throws.
     */
    val bindEmailActivity: BindEmailActivity
        get() = AppManager.getAppManager().currentActivity() as BindEmailActivity

    fun checkEmail() {
        // An empty address stops here with a toast, before the format check and before any
        // request.
        if ("${email.get()}".isEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t52)
            return
        }
        if (RegexUtils.isEmail("${email.get()}")) {
            val map: MutableMap<String, String> = HashMap()

            // The address is trimmed only when it is sent; the format check above runs on the
            // untrimmed text.
            map["email"] = "${email.get()}".trim()

            val observable: Disposable = model.checkEmail(
                getAES(map)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe {
                    // The loading dialog opens on subscribe, and both the result and the error
                    // paths below dismiss it.
                    showDialog()
                }
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe(object : Consumer<Any?> {
                    override fun accept(t: Any?) {
                        LogUtils.e("checkEmail", "111$t")
                        if (t != null) {
                            dismissDialog()
                            // A non-null result is parsed as a JSON string. A null userId leads
                            // straight to verification, and a non-null one to the confirm dialog.
                            val entity = Gson().fromJson(t as String, CheckEmailBean::class.java)
                            if (entity.userId == null) {
                                val bundle = Bundle()
                                bundle.putString("type", "邮箱验证")
                                bundle.putString("email", "${email.get()}".trim())
                                bundle.putString("titles", "${titles.get()}".trim())
                                startActivity(SmsVerificationActivity::class.java, bundle)
                            } else {
                                myDialog = VerifyCodeDialog(bindEmailActivity, R.style.MyDialog)
                                myDialog.setTitle("" + "${email.get()}".trim())
                                // phoneHide masks the middle digits before they are formatted into
                                // the str_my_t322 message.
                                val mobile = "" + phoneHide(entity.mobile)
                                myDialog.setMessage(String.format(str_my_t322, mobile))
                                myDialog.setCancelable(false)
                                myDialog.setEdit(true)
                                myDialog.onYzmOnclickListener {
                                    hqyzmOnClick()
                                }
                                myDialog.onYesOnclickEditListener(str_my_t125) { codes ->
                                    if (codes == null || codes.isEmpty()) {
                                        ToastUtils2.showShort(str_login_t16)
                                    } else {
                                        emptyEmail(entity.userId, codes)
                                        myDialog.dismiss()
                                    }
                                }
                                myDialog.setNoOnclickListener(
                                    str_dialog_t4
                                ) { myDialog.dismiss() }
                                myDialog.show()
                            }
                        } else {
                            dismissDialog()
                        }
                    }
                },
                    { throwable ->
                        Log.e("demogets", "222$throwable")
                        ToastUtils2.showShort(throwable.message)
                        dismissDialog()
                    },
                    object : Action {
                        override fun run() {

                            Log.e("demogets", "333")
                        }
                    },
                    object : Consumer<Disposable> {
                        override fun accept(d: Disposable) {

                            Log.e("demogets", "444$d")
                        }
                    })

            // Registers the request with the base ViewModel's subscriptions.
            addSubscribe(observable)
        } else {
            // Non-empty text that fails RegexUtils.isEmail shows a format toast and sends nothing.
            ToastUtils2.showShort(R.string.str_my_t323)
        }
    }

    /**
     * Runs after the property initializers declared above it, so the application strings there
     * already exist; the three commands are built here.
     */
    init {
        str_my_t125 = application.getString(R.string.str_my_t125)
        str_dialog_t4 = application.getString(R.string.str_dialog_t4)
        str_my_t322 = application.getString(R.string.str_my_t322)

        finishOnClickCommand = BindingCommand<Any>(object : BindingAction {
            override fun call() {
                finish()
            }
        })
        // outOnClickCommand does nothing when invoked.
        outOnClickCommand = BindingCommand<Any>(object : BindingAction {
            override fun call() {

            }
        })

        saveOnClickCommand = BindingCommand<Any>(object : BindingAction {
            override fun call() {
                checkEmail()
            }
        })

    }

    /**
     * Sends the existing userId together with the code the user typed. The response is cast to
     * Boolean, and only true continues to SmsVerificationActivity, with the same type, email and
     * titles extras as checkEmail's null-userId path.
     */
    fun emptyEmail(userId: String, code: String) {
        val map: MutableMap<String, String> = HashMap()
        map["userId"] = userId
        map["code"] = code
        val observable: Disposable =
            model.emptyEmail(getAES(map))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe {
                    showDialog()
                }
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe(
                    { t: Any? ->
                        if (t as Boolean) {
                            dismissDialog()
                            val bundle = Bundle()
                            bundle.putString("type", "邮箱验证")
                            bundle.putString("email", "${email.get()}".trim())
                            bundle.putString("titles", "${titles.get()}".trim())
                            startActivity(SmsVerificationActivity::class.java, bundle)
                        } else {
                            dismissDialog()
                        }
                    },
                    { throwable ->
                        Log.e("demogets", "222$throwable")
                        ToastUtils2.showShort(throwable.message)
                        dismissDialog()

                    },
                    { Unit },
                    { Unit })

        addSubscribe(observable)
    }

    //获取验证码
    fun hqyzmOnClick() {
        // The same empty-address guard as checkEmail, so no code request goes out without an
        // address.
        if ("${email.get()}".isEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t52)
            return
        }
        val wlJson: HashMap<String, String> = HashMap<String, String>()
        wlJson["email"] = "${email.get()}".trim()
        wlJson["type"] = "2"
        val observable: Disposable = model.sendMsg(getAES(wlJson))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe {
            }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribe(
                { t: Any? ->
                    LogUtils.e("sendMsg", "111$t")
                    if (t as Boolean) {
                        // On a true result the dialog's start() runs, followed by a success toast;
                        // a false result changes nothing on screen.
                        myDialog.start()
                        ToastUtils2.showShort(sendCodeSuccess)
                    }
                },
                { throwable ->
                    LogUtils.e("sendMsg", "222$throwable")
                    ToastUtils2.showShort(throwable.message)
                },
                { Unit }, { Unit })

        addSubscribe(observable)
    }

    /**
     * Replaces positions 3 through 6 with '*' when the number is longer than 6 characters:
     * "12345678901" becomes "123****8901", and "1234567" becomes "123****". Empty input, or input
     * of 6 characters or fewer, returns an empty string.
     */
    fun phoneHide(phone: String): String {
        val sb: StringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(phone)) if (phone.length > 6) {
            for (i in 0 until phone.length) {
                val ca: Char = phone.get(i)
                if (i >= 3 && i < 7) {
                    sb.append('*')
                } else sb.append(ca)
            }
        }
        return sb.toString()
    }

}
