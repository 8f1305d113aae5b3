/*
 * Fetches a contract's approval flow and hands it to the view through uc.showData.
 * listContractRoleFlow encrypts a request map with getAES, calls the repository while a dialog
 * shows, and parses the string reply with Gson. A missing user or a failed request posts null
 * instead.
 */
package com.example.module_contract.activity

import android.app.Application

import com.example.module_contract.bean.ApprovalDetailsBean
import com.google.gson.Gson

import io.reactivex.functions.Consumer

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.ContractRepository
import unnamed.LogUtils
import unnamed.BindingCommand
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class ApprovalViewModel : BaseViewModel<ContractRepository> {

    constructor(application: Application) : super(application)

    constructor(application: Application, model: ContractRepository) : super(application, model)

    //使用一个类封装,可定义多个
    class UiChangeEvents {
        var showData = SingleLiveEvent<ApprovalDetailsBean>()
        var recycler = SingleLiveEvent<Boolean>()
    }

    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any?> { finish() }

    var uc = UiChangeEvents()

    fun listContractRoleFlow(contractId: String) {
        if (user == null) {
            // Posts null so observers treat a missing user the same as a failed load.
            uc.showData.value = null
            return
        }
        val map = HashMap<String?, String?>()
        map["contractId"] = "" + contractId
        val id0 = user!!.userEnterpriseId
        // Prefers the enterprise id; a null or empty one falls back to the user's own id.
        val id = if (!id0.isNullOrEmpty())
            id0
        else
            user!!.user!!.id
        map["operatorId"] = "" + id
        addSubscribe(model!!.listContractRoleFlow(getAES(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { showDialog() }
                .subscribe(Consumer { o: Any? ->
                    dismissDialog()
                    LogUtils.e("okhttp listContractRoleFlow success", o.toString())
                    val gson = Gson()
                    // The cast assumes the stream emits the raw JSON string.
                    val bean = gson.fromJson(o as String, ApprovalDetailsBean::class.java)
                    uc.showData.value = bean
                }, Consumer { e: Throwable ->
                    LogUtils.e("okhttp listContractRoleFlow fail", e.message)
                    // Null signals failure, matching the missing-user case above.
                    uc.showData.value = null
                    dismissDialog()
                    ToastUtils2.showShort(e.message)
                }))
    }
}
