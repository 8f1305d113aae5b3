/*
 * Builds request maps for two server calls, sends them through the repository held as model, and
 * reports results to the screen. findUrl fetches a URL for a mobile number and contract, then
 * publishes it through uc.url. invite sends an invitation and then closes AddSignerActivity. Both
 * calls choose operatorId the same way, and each subscription is registered with addSubscribe. On
 * failure, the exception message is shown as a short toast.
 */
package com.example.module_my.activity

import android.app.Application
import android.util.Log
import com.example.module_my.R
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.BindingCommand
import unnamed.DataRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class ContactListViewModel( application: Application,  repository: DataRepository?) : BaseViewModel<DataRepository?>(application, repository) {

    /**
     * 所有UI相关的事件集合
     */
    var uc: UiEvents = UiEvents()

    /**
     * One-shot events for the screen. url is set once per successful findUrl reply.
     */
    class UiEvents {
        var url: SingleLiveEvent<String> = SingleLiveEvent()
    }

    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any>({ -> finish() })

    fun findUrl(mobile: String, infoTypeId: String, contractId: String) {
        val hashMap = HashMap<String, String>()
        // The enterprise id takes priority as operatorId. Only when it is null is user.user!!.id
        // used, and that throws if user.user is also null.
        if (user.userEnterpriseId == null) {
            hashMap["operatorId"] = user.user!!.id
        } else {
            hashMap["operatorId"] = user.userEnterpriseId.toString() + ""
        }
        hashMap["mobile"] = mobile + ""
        hashMap["infoTypeId"] = infoTypeId + ""
        hashMap["contractId"] = contractId + ""
        // The map goes through getAES before the repository call. The two transformers are applied
        // before subscribing.
        addSubscribe(model!!.findUrl(getAES(hashMap)).compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.newExceptionTransformer()).doOnSubscribe(this).doOnSubscribe(Consumer<Disposable> { }).subscribe(
            Consumer<Any> { o ->
                LogUtils.json("okhttp getUrl", o.toString())
                // The reply's toString() is parsed as JSON into UrlResponse, and only its url
                // field is read.
                val ret = Gson().fromJson(o.toString(), UrlResult.UrlResponse::class.java)
                uc.url.value = ret.url
            },
            Consumer<Throwable> { e ->
                LogUtils.json("okhttp getUrl", e.message.toString())
                ToastUtils2.showShort(e.message)
            }
        ))
    }

    fun invite(mobile: String, mail: String?, infoTypeId: String, contractId: String?) {
        val hashMap = HashMap<String, String>()
        if (user.userEnterpriseId == null) {
            hashMap["operatorId"] = user.user!!.id
        } else {
            hashMap["operatorId"] = user.userEnterpriseId.toString() + ""
        }
        hashMap["mobile"] = mobile + ""
        // mail and contractId are optional: when null, their keys are left out of the map entirely
        // rather than sent empty.
        if (mail != null) {
            hashMap["mail"] = mail + ""
        }
        hashMap["infoTypeId"] = infoTypeId + ""
        if (contractId != null) {
            hashMap["contractId"] = contractId + ""
        }
        addSubscribe(model!!.invite(getAES(hashMap)).compose(RxTransformers.schedulersTransformer()).compose(RxTransformers.newExceptionTransformer()).doOnSubscribe(this).doOnSubscribe(Consumer<Disposable> { }).subscribe(
            Consumer<Any> { flag ->
                LogUtils.e("okhttp invite success", flag)
                // The success toast appears only when the reply is true, but the lines below close
                // AddSignerActivity in either case.
                if(flag as Boolean) {
                    ToastUtils2.showShort(R.string.str_my_t217)
                }
                // 邀请后立即关闭 AddSignerActivity
                val activityClass = Class.forName("com.example.module_contract.activity.AddSignerActivity")
                // Looking the class up by name avoids a compile-time reference to module_contract.
                // Class.forName throws if that class is not present at runtime.
                AppManager.getAppManager().finishActivity(activityClass)
            },
            Consumer<Throwable> { e ->
                Log.e("okhttp invite error", "222" + e)
                ToastUtils2.showShort(e.message)
            },
            Action { },
            Consumer<Disposable> {  }
        ))
    }



    /**
     * Wrapper whose inner UrlResponse is the type the findUrl reply is parsed into. url starts as
     * an empty string.
     */
    class UrlResult {
        inner class UrlResponse{
            var url: String =""
        }
    }

}
