/*
 * Fetches the certificate URL for a contract and hands it to the activity through a one-shot live
 * event. findCertificatePath sends the contract id through the repository and shows a dialog while
 * subscribed. It then sets the event to the parsed URL, or to null when parsing or the request
 * fails, and dismisses the dialog in each case.
 */
package com.example.module_contract.activity

import android.app.Application

import com.example.module_contract.R
import com.google.gson.Gson

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.UrlBean

import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.ContractRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class VoucherViewModel : BaseViewModel<ContractRepository?> {
    constructor(application: Application) : super(application) {}
    constructor(application: Application, model: ContractRepository?) : super(application, model) {}

    private val uiState = UiState()
    val uc: UiState
        get() = uiState

    inner class UiState {
         var url: SingleLiveEvent<String> = SingleLiveEvent()
    }

    fun findCertificatePath(contractId: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["contractId"] = "" + contractId
        val disposable = model!!.findCertificatePath(getAES(params))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe { showDialog(R.string.str_contract_t198) }
            .subscribe({ o: Any ->
                LogUtils.e("findCertificatePath", o.toString())
                try {
                    // The result's string form is parsed as a UrlBean; any parse error sends null,
                    // which the activity shows as its back layout.
                    val bean = Gson().fromJson(o.toString(), UrlBean::class.java)
                    uiState.url.setValue(bean.url)
                } catch (e: Exception) {
                    uiState.url.setValue(null)
                }
                dismissDialog()
            }) { throwable: Throwable ->
                uiState.url.setValue(null)
                ToastUtils2.showShort(throwable.message)
                dismissDialog()
            }
        // Registers the subscription with the base view model.
        addSubscribe(disposable)
    }

    /**
     * Closes any open Read2Activity through AppManager, then finishes this screen.
     */
    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        AppManager.getAppManager().finishActivity(Read2Activity::class.java)
        finish()
    })

}
