/*
 * Holds the data and network calls for a screen that sets up signature addresses on a contract.
 * Each request method passes its map through getAESAny, sends it with a ContractRepository call,
 * shows a dialog on subscribe and dismisses it on success or error. On error it toasts the
 * message. Successful responses arrive as JSON strings and are parsed with Gson. The activity is
 * told of results through the bean field, the SingleLiveEvents in uc, or finish().
 */
package com.example.module_contract.activity

import android.app.Application

import androidx.databinding.ObservableField

import com.example.module_contract.bean.AddressInfoBean
import com.example.module_contract.bean.ItUser2Bean
import com.example.module_contract.bean.QzhangBean
import com.google.gson.Gson

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.BindingCommand
import unnamed.ContractRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

/**
 * Uses ContractRepository as its model, so every request method dereferences model with !! and
 * needs one of the constructors to have supplied it.
 */
class SignedAreaViewModel : BaseViewModel<ContractRepository> {

    /**
     * Set only by listCheckerListAndSigner; as an ObservableField, bound views refresh when set()
     * is called.
     */
    var bean: ObservableField<ItUser2Bean> = ObservableField()


    /** Events observed by the activity. */
    class UiState {
        // Fired with true by finishOnClickCommand so the observing activity can close itself.
        var back: SingleLiveEvent<Boolean> = SingleLiveEvent()
        var recycler: SingleLiveEvent<Boolean> = SingleLiveEvent()
        // Receives the parsed QzhangBean from listContractSignetAddress.
        var qzbean : SingleLiveEvent<QzhangBean> = SingleLiveEvent()
    }

    var uc = UiState()


    /**
     * Does not finish directly; it only raises uc.back and leaves the reaction to the observer.
     */
    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any?> {
        uc.back.value = true
    }

     /**
      * Requests the creator-side signet addresses and parses the reply into a QzhangBean held only
      * in a local value.
      */
     fun findContractSignetAddressCreatorListByContractId(map: HashMap<String, Any>) {
        addSubscribe(model!!.findContractSignetAddressCreatorListByContractId(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer<Any?>())
                .compose(RxTransformers.newExceptionTransformer<Any?>())
                .doOnSubscribe(this)
                .doOnSubscribe(Consumer<Disposable?> { showDialog() })
                .subscribe(Consumer<Any?> { o ->
                    LogUtils.json("okhttp",o.toString())
                    val gson = Gson()
                    // If the reply is not a String, this cast throws inside onNext, and RxJava
                    // routes the exception to the error consumer, which toasts and dismisses the
                    // dialog.
                    val s = o as String
                    val bean = gson.fromJson(s, QzhangBean::class.java)
                    dismissDialog()
                }, Consumer<Throwable> { e ->
                    ToastUtils2.showShort(e.message)
                    dismissDialog()
                }, Action { }, Consumer<Disposable?> { _ -> }))
    }



    /**
     * Same pipeline as the creator-list call, but for the signer-side addresses, with the reply
     * logged at error level.
     */
    fun findContractSignetAddressSignerListByContractId(map:HashMap<String,Any>){
        addSubscribe(model!!.findContractSignetAddressSignerListByContractId(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer<Any?>())
                .compose(RxTransformers.newExceptionTransformer<Any?>())
                .doOnSubscribe(this)
                .doOnSubscribe(Consumer<Disposable?> { showDialog() })
                .subscribe(Consumer<Any?> { o ->
                    LogUtils.e("findContractSignetAddressSignerListByContractId",o.toString())
                    val gson = Gson()
                    val s = o as String
                    val bean = gson.fromJson(s, QzhangBean::class.java)
                    dismissDialog()
                }, Consumer<Throwable> { e ->
                    ToastUtils2.showShort(e.message)
                    dismissDialog()
                }, Action { }, Consumer<Disposable?> { _ -> }))
    }


    constructor(application: Application) : super(application) {}

    constructor(application: Application, repository: ContractRepository?) : super(application, repository) {}

     /**
      * Fetches checkers and signer, parses the JSON into ItUser2Bean and publishes it through the
      * bean field.
      */
     fun listCheckerListAndSigner(map: HashMap<String, Any>) {
        addSubscribe(model!!.listCheckerListAndSigner(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer<Any?>())
                .compose(RxTransformers.newExceptionTransformer<Any?>())
                .doOnSubscribe(this)
                .doOnSubscribe(Consumer<Disposable?> { showDialog() })
                .subscribe(Consumer<Any?> { o ->
                    LogUtils.e("findCheckerAndSignerByContractId",o.toString())
                    val gson = Gson()
                    val s = o as String
                    val bean = gson.fromJson(s, ItUser2Bean::class.java)
                    // The qualified this is required because the local val bean shadows the field;
                    // without it the set() call would not resolve to the ObservableField.
                    this@SignedAreaViewModel.bean.set(bean)
                    dismissDialog()
                }, Consumer<Throwable> { e ->
                    ToastUtils2.showShort(e.message)
                    dismissDialog()
                }, Action { }, Consumer<Disposable?> { _ -> }))
    }

    /**
     * Loads the saved signet addresses and hands the parsed QzhangBean to the activity via
     * uc.qzbean.
     */
    fun listContractSignetAddress(map: HashMap<String, Any>) {
        addSubscribe(model!!.listContractSignetAddress(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer<Any?>())
                .compose(RxTransformers.newExceptionTransformer<Any?>())
                .doOnSubscribe(this)
                .doOnSubscribe(Consumer<Disposable?> { showDialog() })
                .subscribe(Consumer<Any?> { o ->
                    LogUtils.json("listContractSignetAddress",o.toString())
                    val gson = Gson()
                    val s = o as String
                    val bean = gson.fromJson(s, QzhangBean::class.java)
                    uc.qzbean.value = bean
                    dismissDialog()
                }, Consumer<Throwable> { e ->
                    ToastUtils2.showShort(e.message)
                    dismissDialog()
                }, Action { }, Consumer<Disposable?> { _ -> }))
    }


    /**
     * Saves the given address list for contractId; on a true reply the screen is finished.
     */
    fun setUpContractSignetAddress(list:ArrayList<AddressInfoBean>,contractId :String) {
        val map = HashMap<String, Any>()
        map.put("contractId", contractId)
        // Prefers the enterprise id as operatorId and falls back to the user's id; concatenating
        // with "" turns it into a String, e.g. 42 becomes "42". The fallback throws if
        // getUser().user is null.
        if (getUser().userEnterpriseId != null) {
            map.put("operatorId", "" + getUser().userEnterpriseId)
        } else {
            val user = getUser().user
            map.put("operatorId", "" + user!!.id)
        }
        // Puts the list object itself into the map, not a copy of it.
        map.put("addressInfo", list)


        addSubscribe(model!!.setUpContractSignetAddress(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer<Any?>())
                .compose(RxTransformers.newExceptionTransformer<Any?>())
                .doOnSubscribe(this)
                .doOnSubscribe(Consumer<Disposable?> { showDialog() })
                .subscribe(Consumer<Any?> { o ->
                    LogUtils.e("setUpContractSignetAddress",o.toString())
                    // The reply is expected to be a Boolean here, unlike the JSON strings of the
                    // other calls.
                    val b = o as Boolean
                    LogUtils.e("setUpContractSignetAddress",b)
                    dismissDialog()
                    // On false the dialog is already gone but the screen stays open with no
                    // message shown.
                    if (b){
                        finish()
                    }
                }, Consumer<Throwable> { e ->
                    ToastUtils2.showShort(e.message)
                    dismissDialog()
                }, Action { }, Consumer<Disposable?> { _ -> }))
    }

}
