/*
 * Loads and holds the people and signet-address data that a screen binds to, all taken from the
 * contract repository. Each of the three loaders wraps its parameter map with getAESAny, runs the
 * request through the same scheduler and exception transformers, logs the raw reply and parses it
 * as JSON with Gson. The two signet-address loaders both publish a QzhangBean through uc.qzbean,
 * while listCheckerListAndSigner stores an ItUser2Bean in bean. On failure, each loader only shows
 * the error message in a short toast.
 */
package com.example.module_contract.activity

import android.app.Application
import androidx.databinding.ObservableField
import com.example.module_contract.bean.ItUser2Bean
import com.example.module_contract.bean.QzhangBean
import com.google.gson.Gson
import java.util.HashMap
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.ContractRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class AuditViewModel: BaseViewModel<ContractRepository> {

    /**
     * Holds the latest listCheckerListAndSigner result. Layouts bound to this field update
     * whenever it is set.
     */
    var bean = ObservableField<ItUser2Bean>()

    var uc = UiEvents()

    constructor(application: Application, contractRepository: ContractRepository?) : super(
        application,
        contractRepository
    )

    constructor(application: Application) : super(application)

    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction { finish() })

    fun findContractSignetAddressCreatorListByContractId(map: HashMap<String, Any>) {
        // model!! throws a NullPointerException when the model is null, so these loaders need a
        // view model built with a repository.
        addSubscribe(model!!.findContractSignetAddressCreatorListByContractId(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe({
                // The reply is cast to String before Gson parses it. The completion and
                // subscription handlers after the error handler do nothing.
                LogUtils.e("findContractSignetAddressCreatorListByContractId",it.toString())

                val gson = Gson()
                val res = gson.fromJson(it as String, QzhangBean :: class.java)
                // findContractSignetAddressSignerListByContractId writes to this same event, so an
                // observer cannot tell which of the two loaders produced a value.
                uc.qzbean.setValue(res)

            }, {
                // Nothing is stored on error, so bean and qzbean keep their previous values.
                ToastUtils2.showShort(it.message)

            }, {

            }, {

            })
        )
    }

    /**
     * Uses the same pipeline as the creator-list loader above, and differs only in the repository
     * call.
     */
    fun findContractSignetAddressSignerListByContractId(map: HashMap<String, Any>) {
        addSubscribe(model!!.findContractSignetAddressSignerListByContractId(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe({
                LogUtils.e("findContractSignetAddressSignerListByContractId",it.toString())

                val gson = Gson()
                val res = gson.fromJson(it as String, QzhangBean :: class.java)
                uc.qzbean.setValue(res)

            }, {
                ToastUtils2.showShort(it.message)

            }, {

            }, {

            })
        )
    }


    fun listCheckerListAndSigner(map: HashMap<String, Any>) {
        addSubscribe(model!!.listCheckerListAndSigner(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe({
                LogUtils.e("listCheckerListAndSigner",it.toString())

                val gson = Gson()
                val res = gson.fromJson(it as String, ItUser2Bean :: class.java)
                // Replaces the whole ItUser2Bean rather than merging it into the previous one.
                bean.set(res)

            }, {
                ToastUtils2.showShort(it.message)

            }, {

            }, {

            })
        )
    }
    /**
     * Holds the events the activity observes. Only qzbean is written in this class.
     */
    class UiEvents {
        var recycler = SingleLiveEvent<Boolean>()
        var url = SingleLiveEvent<String>()
        var qzbean = SingleLiveEvent<QzhangBean>()
    }

}
