/*
 * Sends contract-related requests through the repository and reports their results to the view.
 * Each method builds a string or object map, passes it through getAES or getAESAny, and applies
 * the scheduler and exception transformers. Each one then registers its subscription with
 * addSubscribe. Results reach the view through toasts, the isSave flag and the one-shot events in
 * UiState, and some outcomes call finish().
 */
package com.example.module_contract.activity

import android.app.Application
import androidx.databinding.ObservableField
import com.example.module_contract.R
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import java.util.HashMap
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.TxBean
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.ContractRepository
import unnamed.SingleLiveEvent
import unnamed.LogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.RxTransformers
import unnamed.ToastUtils2

class SignSuccessfulViewModel : BaseViewModel<ContractRepository> {
    /**
     * Starts true. addContractTemplate sets it false only on a true result and back to true on
     * error, while saveAsTemplate sets it true on every outcome.
     */
    var isSave: ObservableField<Boolean> = ObservableField(true)
    var uc: UiState = UiState()

    constructor(application: Application) : super(application){}
    constructor(application: Application, repository: ContractRepository) : super(application, repository)

    /**
     * Assigned in init, so it is ready under either constructor before the view binds to it.
     */
    lateinit var finishOnClickCommand: BindingCommand<*>

    init {
        finishOnClickCommand=BindingCommand<Any>(BindingAction {
            // Closes Read2Activity and InitiatingTheContractActivity through AppManager before
            // finish(), so all three screens are gone after one click.
            AppManager.getAppManager().finishActivity(Read2Activity::class.java)
            AppManager.getAppManager().finishActivity(InitiatingTheContractActivity::class.java)
            finish()
        })
    }
    //保存合同为模板
    fun addContractTemplate(map:HashMap<String,String>){
        // Only a true result clears isSave, shows the saved toast and finishes. A false result is
        // only logged.
        addSubscribe(model.addContractTemplate2(getAES(map))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .doOnSubscribe {}
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe({ t: Any? ->
                    LogUtils.e("addContractTemplate2","111"+t)
                    if (t as Boolean) {
                        isSave.set(false)
                        ToastUtils2.showShort(R.string.str_home_t103)
                        finish()
                    }
                }) { throwable: Throwable ->
                    LogUtils.e("addContractTemplate2","222"+throwable)
                    ToastUtils2.showShort(throwable.message)
                    isSave.set(true)
                })

    }

    fun contractRemindServiceadd(map:HashMap<String,Any>){
        // The two trailing empty lambdas fill the completion and subscription callbacks of the
        // four-argument subscribe.
        addSubscribe(model.contractRemindServiceadd(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this).subscribe(Consumer {
                    LogUtils.e("contractRemindServiceadd",it.toString())
                    val b=it as Boolean
                    LogUtils.e("contractRemindServiceadd",b)
                    // A false result shows nothing to the user; it is only logged.
                    if(b){
                        ToastUtils2.showShort(R.string.str_home_t122)
                    }
                }, Consumer {
                    ToastUtils2.showShort(it.message)
                },{},{}))
    }

    //删除预览接口
    fun deleteProductPreview(fileId:String){
        val map = java.util.HashMap<String, String>()
        // Prefers userEnterpriseId as the operator. Otherwise it falls back to the user's id, and
        // the !! throws if that user is null as well.
        if (getUser().userEnterpriseId != null) {
            map["operatorId"] = getUser().userEnterpriseId.toString() + ""
        } else {
            val companyUser = getUser().user
            map["operatorId"] = companyUser!!.id.toString() + ""
        }
        map["fileId"] = "" + fileId
        addSubscribe(model.deleteProductPreview(getAES(map))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe {
                }.subscribe(Consumer { t: Any? ->
                    t as Boolean
                }, Consumer {
                    ToastUtils2.showShort(it.message)
                }))
    }

    fun saveAsTemplate(fileId:String,name:String,z:Boolean){
        val map = HashMap<String, String>()
        // An enterprise user sends both userId and enterpriseId, while a personal user sends only
        // userId.
        if (getUser().userEnterpriseId != null) {
            map["userId"] = getUser().userEnterpriseId.toString() + ""
            val enterprise = getUser().enterprise
            map["enterpriseId"] = enterprise!!.id.toString() + ""
        } else {
            val companyUser = getUser().user
            map["userId"] = companyUser!!.id.toString() + ""
        }
        map["fileId"] = "" + fileId
        map["name"] = "" + name
        // The flag is sent as text, so passing true gives "true".
        map["isPublic"] = "" + z
        addSubscribe(model.saveAsTemplate(getAES(map))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe {}
                .subscribe(Consumer { t: Any? ->
                isSave.set(true)
                        LogUtils.e("saveAsTemplate","111"+t)
                    if (t as Boolean) {
                        ToastUtils2.showShort(R.string.str_home_t103)
                        // Posting true on anniu lets the view react once to a successful save.
                        uc.anniu.value = true
                    }
                }, Consumer {
                    isSave.set(true)
                    ToastUtils2.showShort(it.message)
                }))

    }

    /**
     * Holds SingleLiveEvent fields, which the view observes for one-time signals.
     */
    class UiState(){
        var anniu: SingleLiveEvent<Boolean> = SingleLiveEvent()
        var txbean: SingleLiveEvent<TxBean> = SingleLiveEvent()

    }

    fun secondList(map:HashMap<String,Any>){
        addSubscribe(model.secondList(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe {
                    // The dialog opens on subscribe and is dismissed in both the success and the
                    // error branch, so it never stays open after a reply.
                    showDialog()
                }.subscribe(Consumer {
                    LogUtils.e("secondList",it.toString())
                    val s:String=it as String
                    LogUtils.e("secondList",s)
                    // The reply is expected to be a JSON string, which Gson parses into a TxBean.
                    val txBean = Gson().fromJson(s, TxBean::class.java)
                    // Posting through SingleLiveEvent delivers the parsed reminder to the view once.
                    uc.txbean.value=txBean
                    dismissDialog()
                }, Consumer {
                    dismissDialog()
                    // Strips the "me.goldze.mvvmhabit.ApiException: " prefix before comparing. For
                    // example, that prefix followed by the fixed message leaves just the fixed
                    // message, which matches. That match posts null to txbean, so the view gets an
                    // empty result instead of a toast. Any other error is shown as a toast.
                    if("未找到相关的合同提醒信息"==it.message?.replace("me.goldze.mvvmhabit.ApiException: ","")){
                        uc.txbean.value=null
                    }else{
                        ToastUtils2.showShort(it.message)
                    }

                },{},{}))
    }
}
