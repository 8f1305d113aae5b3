/*
 * Handles scanning a desktop login code and managing the desktop session. Each request method
 * builds a string map, passes it through getAES, calls the matching model endpoint, and hands the
 * subscription to addSubscribe. Results go back to the view as toasts, SingleLiveEvent values in
 * uc, a screen change, or finish(). The scanned id is stored in uid. scannedCode sends that id and
 * then opens PcLoginActivity with it as pcId. scanCodeLogin sends the same id with the user id to
 * complete the login. offlinePC and pcOnlineStatus only need the current user's id.
 */
package com.example.module_home.activity

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.example.module_home.R
import com.example.module_home.bean.PcStatusBean
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AnalyticsUtils
import unnamed.ApiService4
import unnamed.AppConfig
import unnamed.BindingCommand
import unnamed.CryptoUtil
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class ScanItViewModel : BaseViewModel<ApiService4> {
    /**
     * Read by scannedCode and scanCodeLogin as scanId, and passed on to PcLoginActivity as pcId,
     * so the view must set it before either call.
     */
    var uid = ObservableField<String>()
    var pcBo = ObservableField<Boolean>()

    var uc = UiEvents()

    /**
     * One-shot events for the view to observe: textScan carries the string from addQrCodeInfo and
     * pcStatus carries the desktop online state.
     */
    inner class UiEvents {
        var industry: SingleLiveEvent<Boolean> = SingleLiveEvent()

        var textScan: SingleLiveEvent<String> = SingleLiveEvent()
        var pcStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()
    }

    fun addQrCodeInfo(str: String) {
        val param = HashMap<String, String>()
        //expireTime：过期时间
        param["QRCodeInfo"] = str
        param["expireTime"] = "1440"
        // While the request runs, a plain showDialog is shown; both callbacks dismiss it.
        val observable = model!!
            .addQrCodeInfo(getAES(param))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe { showDialog() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    LogUtils.e("Okhttp addQrCodeInfo", "$response")
                    dismissDialog()
                    if (response != null) {
                        // 明文模式下直接使用返回内容，否则加密后使用
                        val result = if (AppConfig.plainText) response!!.toString()
                        else CryptoUtil.Encrypt(response.toString())
                        LogUtils.e("Okhttp addQrCodeInfo", result)
                        // A null response emits nothing on textScan, but the dialog has already
                        // been dismissed on the line above.
                        uc.textScan.setValue(result)

                    }
                }
            ) { throwable ->
                LogUtils.e(
                    "Okhttp findLinkmanNotJoin",
                    throwable.cause.toString()
                )
                // The exception class prefix is removed so that only the server message is shown;
                // a null message is passed on as is.
                ToastUtils2.showLong(throwable.message?.replace("me.goldze.mvvmhabit.ApiException: ", ""))
                dismissDialog()
            }

        addSubscribe(observable)
    }

    constructor(application: Application) : super(application) {}
    /**
     * This constructor supplies the model that every request method dereferences with !!.
     */
    constructor(application: Application, model: ApiService4) : super(application, model) {}

    // 下线PC端登录
    fun offlinePC() {
        // With no user the method returns before building a request, so no dialog is shown and no
        // event is sent.
        if (user == null) {
            return
        }

        val param: HashMap<String, String> = HashMap()
        // The numeric id is sent as text; user.user must be non-null here or !! throws before any
        // request is made.
        param["userId"] = user.user!!.id.toString() + ""
        val observable = model!!.offlinePC(getAES(param))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
                // The dialog opens only when the request is subscribed and is closed in both the
                // success and error paths.
                showDialog(R.string.str_toast_t29)
            }
            .subscribe(
                { response ->
                    val b = response as Boolean
                    LogUtils.e("okhttp pcOnlineStatus success", response.toString() + "")
                    dismissDialog()
                    // Only a true response shows the success toast and closes the screen. A false
                    // response just dismisses the dialog and leaves the screen open with no
                    // message.
                    if (b) {
                        ToastUtils2.showShort(R.string.str_toast_t30)
                        finish()
                    }
                }
            ) { throwable ->
                LogUtils.e("okhttp pcOnlineStatus fail", throwable.message + "")
                dismissDialog()
                ToastUtils2.showShort(throwable.message)
            }
        addSubscribe(observable)
    }

    // 查询PC端在线状态
    fun pcOnlineStatus() {
        // This is the same guard as in offlinePC; without a user, pcStatus is never set.
        if (user == null) {
            return
        }

        val param: HashMap<String, String> = HashMap()
        param["userId"] = user.user!!.id.toString() + ""
        val observable = model!!.pcOnlineStatus(getAES(param))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
                showDialog(R.string.str_toast_t29)
            }
            .subscribe(
                { response ->
                    val s = response as String
                    LogUtils.e("okhttp pcOnlineStatus success", response.toString() + "")
                    // The response is cast to a String and parsed as JSON into PcStatusBean; its
                    // result field becomes the pcStatus value.
                    val bean = Gson().fromJson(s,PcStatusBean::class.java)
                    uc.pcStatus.setValue(bean.result)
                    dismissDialog()
                }
            ) { throwable ->
                LogUtils.e("okhttp pcOnlineStatus fail", throwable.message + "")
                dismissDialog()
                // On an error, observers get false, so the view treats a failed query as offline.
                uc.pcStatus.setValue(false)
                ToastUtils2.showShort(throwable.message)
            }
        addSubscribe(observable)
    }

    // 扫码后告知电脑端，再打开确认登录
    fun scannedCode() {
        val param: HashMap<String, String> = HashMap()
        param["scanId"] = uid.get() + ""
        // No dialog is shown and no logging is done for this call; errors only produce a long
        // toast.
        val observable = model!!.scannedCode(getAES(param))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .subscribe(
                { response ->
                    if (response as Boolean) {
                        // Only a true response moves to PcLoginActivity, carrying the same uid
                        // value as pcId.
                        val bundle = Bundle()
                        bundle.putString("pcId", uid.get())
                        startActivity(PcLoginActivity::class.java, bundle)
                    } else {
                        ToastUtils2.showShort(R.string.str_home_t134)
                    }
                }
            ) { throwable ->
                ToastUtils2.showLong(throwable.message)
            }
        addSubscribe(observable)
    }

    // 扫码登录pc
    fun scanCodeLogin() {

        val param: HashMap<String, String> = HashMap()
        param["scanId"] = uid.get()+""
        // The enterprise id takes priority; the plain user id is used only when userEnterpriseId
        // is null.
        if (user.userEnterpriseId != null) {
            param["userId"] = user.userEnterpriseId.toString() + ""
        } else {
            param["userId"] = user.user!!.id.toString() + ""
        }
        val observable = model!!.scanCodeLogin(getAES(param))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
                showDialog(R.string.str_toast_t29)
            }
            .subscribe(
                { response ->
                    val b = response as Boolean
                    LogUtils.e("okhttp scanCodeLogin success", response.toString() + "")
                    dismissDialog()
                    if (b) {
                        // Every outcome, whether true, false or an error, records a "pcLogin"
                        // analytics event with the matching success flag.
                        AnalyticsUtils.onEventLogin("pcLogin", true)
                        ToastUtils2.showShort(R.string.str_toast_t31)
                    } else {
                        AnalyticsUtils.onEventLogin("pcLogin", false)
                        ToastUtils2.showShort(R.string.str_toast_t32)
                    }
                    // The screen closes regardless of the result, and the error branch also calls
                    // finish().
                    finish()

                }
            ) { throwable ->
                LogUtils.e("okhttp scanCodeLogin fail", throwable.message + "")
                ToastUtils2.showLong(throwable.message)
                AnalyticsUtils.onEventLogin("pcLogin", false)
                dismissDialog()
                finish()
            }
        addSubscribe(observable)
    }

    //关闭界面
    @JvmField
    var finishOnClickCommand = BindingCommand<Any>({ finish() })

    //扫一扫
    @JvmField
    var scanOnClickCommand = BindingCommand<Any>({
        // The scan button calls scanCodeLogin directly, so it relies on uid already holding the
        // scanned id.
        scanCodeLogin()
    })

    //pc离线
    var scanOnClickCommand2 = BindingCommand<Any>({
        // Unlike the two commands above, this one has no @JvmField, so Java and binding code reach
        // it through a generated getter.
        offlinePC()
    })
}
