/*
 * Loads a contract's memo settings into observable fields, fetches checker and signer lists, moves
 * contracts between sorts, renames contracts, and assigns checkers and signers before opening
 * Read1Activity. Each request builds a parameter map, encodes it with getAES or getAESAny, calls
 * the repository held in model, applies the RxTransformers scheduler and exception transformers,
 * and registers the subscription through addSubscribe. Results reach the view through the
 * observable fields and the one-shot events in uc. zfht and parentId are read inside the success
 * callbacks, so they must be set before a request completes.
 */
package com.example.module_contract.activity

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.example.module_contract.R
import com.example.module_contract.bean.ContractMemoBean
import com.example.module_contract.bean.ItUser2Bean
import com.google.gson.Gson
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.ContractRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.ToastUtils2
import unnamed.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers

class InitiatingTheContractViewModel  : BaseViewModel<ContractRepository?> {

    var endDate = ObservableField<String>()
    /**
     * participation, beforeSeal and officialSeal hold the whole-number part of the memo value
     * divided by ten, as strings. They fall back to "1" when the memo is empty or the contract is
     * voided.
     */
    var participation = ObservableField<String>()
    var beforeSeal = ObservableField<String>()
    var officialSeal = ObservableField<String>()
    /**
     * contractMemoType and contype both receive the same memo type.
     */
    var contractMemoType = ObservableInt(0)
    var contype = ObservableInt(0)
    var signatoryMobile = ObservableField<String>()
    /**
     * This is compared with "作废合同" to choose the voided branch in findContractMemo. It is also
     * copied into the Read1Activity bundle, where an unset value becomes the text "null".
     */
    var zfht = ObservableField<String>()
    var parentId = ObservableField<String>()
    /**
     * This is set to true only by the nine-argument updateContract, after the rename succeeds.
     */
    var isUpdate = ObservableBoolean(false)


    /**
     * These are one-shot events observed by the view. recycler1 carries the parsed checker and
     * signer list, and initiate carries the memo member count.
     */
    var uc = ContractUiState()

    class ContractUiState {
        var recycler = SingleLiveEvent<Boolean>()
        var recycler1 = SingleLiveEvent<ItUser2Bean?>()
        var request = SingleLiveEvent<String>()
        var initiate = SingleLiveEvent<Int>()
    }

    /**
     * These default to 0 and 300 until findContractMemo replaces them with the memo's minCount and
     * maxCount.
     */
    var min=ObservableInt(0)
    var max=ObservableInt(300)

    /**
     * Every request method dereferences model with !!, so model must be non-null before any of
     * them runs.
     */
    constructor(application: Application) : super(application)

     constructor(application: Application, repository: ContractRepository?) : super(application, repository)


    /**
     * Shows the dialog with showDialog1 when the subscription starts and dismisses it on both
     * success and failure.
     */
    fun findContractMemo(contractId: String) {
        val map: MutableMap<String, Any> = HashMap<String, Any>()
        map["contractId"] = contractId
        addSubscribe(
            model!!.findContractMemo(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog1() }
                .compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { it ->
                    LogUtils.e("okhttp findContractMemo success", it)
                    val json = it as String
                    // An empty JSON object means the contract has no memo, so all three fields are
                    // set to "1" and the type, limits and initiate event are left unchanged.
                    if("{}"== json){
                        participation.set("1")
                        beforeSeal.set("1")
                        officialSeal.set("1")
                    }else {
                        val bean = Gson().fromJson(json, ContractMemoBean::class.java)

                            // Example: a participation value of 25 gives 2.5f, then "2.5", then
                            // ["2", "5"], and the field becomes "2". A value of 30 gives "3.0", so
                            // the field becomes "3". The log on the next line reads index 1, so it
                            // relies on the float string containing a dot.
                            val split1 = (bean.contractMemo.participation / 10f).toString().split(".")
                            LogUtils.e("okhttp findContractMemo success", split1[0] + "==" + split1[1])
                            val split2 = (bean.contractMemo.beforeSeal / 10f).toString().split(".")

                            val split3 = (bean.contractMemo.officialSeal / 10f).toString().split(".")
                            // Type, minimum and maximum are applied in both the voided and the
                            // normal branch.
                            contractMemoType.set(bean.contractMemo.type)
                            contype.set(bean.contractMemo.type)
                            min.set(bean.contractMemo.minCount)
                            max.set(bean.contractMemo.maxCount)

                            // A voided contract keeps "1" in all three fields and posts no
                            // initiate event.
                            if ("作废合同" == zfht.get()){
                                participation.set("1")
                                beforeSeal.set("1")
                                officialSeal.set("1")
                            }else {
                                participation.set(split1[0])
                                beforeSeal.set(split2[0])
                                officialSeal.set(split3[0])

                                // The member count is posted only for contracts that are not
                                // voided.
                                uc.initiate.value= bean.contractMemo.memberCount
                            }


                    }
                    dismissDialog()

                }, Consumer { throwable: Throwable ->
                    LogUtils.e("okhttp findContractMemo fail", throwable.message)
                    ToastUtils2.showShort(throwable.message)
                    dismissDialog()
                })
        )
    }

    /**
     * Parses the response as ItUser2Bean and posts it through recycler1. The last two empty
     * lambdas are the onComplete and onSubscribe slots of the four-argument subscribe.
     */
    fun listCheckerListAndSigner(map: Map<String, Any?>) {

        addSubscribe(model!!.listCheckerListAndSigner(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(Consumer {
                LogUtils.e("listCheckerListAndSigner", it.toString())
                val json = it as String
                dismissDialog()
                val itContractBean = Gson().fromJson(json, ItUser2Bean::class.java)

                uc.recycler1.value = itContractBean
            }, Consumer {
                dismissDialog()
                ToastUtils2.showShort(it.message)
            }, Action {

            }, Consumer {

            }))

    }

    /**
     * On a true result, shows a confirmation toast and closes the screen with finish(). A false
     * result does nothing.
     */
    fun moveContractsToAnotherSort(oldSortId:String,newSortId:String,contractIds:String) {
        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        map.put("oldSortId", oldSortId)
        map.put("newSortId", newSortId)
        map.put("contractIds", contractIds)
        addSubscribe(
            model!!.moveContractsToAnotherSort(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(Consumer {
                    if (it as Boolean) {
                        ToastUtils2.showShort(R.string.str_contract_t128)
                        finish()
                    }
                }, Consumer {
                    // Prefixing with an empty string turns a null error message into the toast
                    // text "null".
                    ToastUtils2.showShort("" + it.message)
                }, Action {

                }, Consumer {

                })
        )
    }

    /**
     * 选择校验人和签署人
     */
    fun setUpCheckerAndSigner(
        map: Map<String, Any?>,
        id: String,
        folderID: String,
        name: String,
        isOperate: Boolean,
        memberCount: String,
        fileSize: Long,
        contractModel:Int
    ) {
        // Both doOnSubscribe hooks run when the subscription starts, so this view model receives
        // the subscribe hook and the loading dialog is shown. On true, Read1Activity opens in
        // read-enabled mode. On false, the dialog simply closes.
        addSubscribe(model!!.setUpCheckerAndSigner(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
                showDialog()
            }
            .subscribe(Consumer {
                LogUtils.e("setUpCheckerAndSigner", it.toString())
                val success = it as Boolean
                LogUtils.e("setUpCheckerAndSigner", success)
                dismissDialog()
                if (success) {

                    /**
                     * 跳转阅读页面
                     */
                    val bundle = Bundle()
                    bundle.putString("contractId", "" + id)
                    bundle.putString("folderId", "" + folderID)
                    bundle.putBoolean("isRead", false)
                    bundle.putBoolean("operate", isOperate)  //是否是可操作的合同
                    bundle.putString("memberCount", "" + memberCount)
                    bundle.putString("contractName", "" + name)
                    // Uses the enterprise name when the current user has an enterprise, otherwise
                    // an empty string.
                    bundle.putString("company", "" + if (getUser().enterprise != null) getUser().enterprise!!.name else "")
                    bundle.putLong("fileSize", fileSize)
                    // zfht and parentId are read at callback time, so later changes to these
                    // fields affect the bundle.
                    bundle.putString("zfht", "" + zfht.get())
                    bundle.putString("parentId", "" + parentId.get())
                    bundle.putInt("contractModel", contractModel)


                    startActivity(Read1Activity::class.java,bundle)

                }


            }, Consumer {
                dismissDialog()
                ToastUtils2.showShort(it.message)
            }, Action {
            }, Consumer {
            }))

    }


    /**
     * 更新合同名称
     */
    fun updateContract(
        id: String,
        name: String,
        maps: Map<String, Any?>,
        folderID: String,
        isCheckSigner: Boolean,
        isOperate: Boolean,
        memberCount: String,
        fileSize: Long,
        contractModel: Int
    ) {
        // Renames the contract first. Only after a true result does it either chain a second
        // request to setUpCheckerAndSigner or open Read1Activity directly. A false result only
        // closes the dialog.
        val map1: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        map1.put("id", "" + id)
        map1.put("name", "" + name)
        addSubscribe(model!!.updateContract(getAES(map1))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
                showDialog()
            }
            .subscribe(Consumer {
                val success = it as Boolean
                LogUtils.e("updateContract", "" + success)
                dismissDialog()
                if (success) {
                    // isUpdate is set before branching, so it is true even if the following
                    // checker and signer request later fails.
                    isUpdate.set(true)
                    if (isCheckSigner) {
                        // The chained request shows and dismisses its own dialog, so the dialog
                        // appears again after this one closes.
                        setUpCheckerAndSigner(
                            maps,
                            id,
                            folderID,
                            name,
                            isOperate,
                            memberCount,
                            fileSize,
                            contractModel
                        )
                    } else {
                        // This bundle uses the same keys as the one in setUpCheckerAndSigner, so
                        // Read1Activity receives identical extras on both paths.
                        val bundle = Bundle()
                        bundle.putString("contractId", "" + id)
                        bundle.putString("folderId", "" + folderID)
                        bundle.putBoolean("isRead", false)
                        bundle.putBoolean("operate", isOperate)
                        bundle.putString("memberCount", memberCount)
                        bundle.putString("contractName", "" + name)
                        bundle.putString("company", "" + if (getUser().enterprise != null) getUser().enterprise!!.name else "")
                        bundle.putLong("fileSize", fileSize)
                        bundle.putString("zfht", "" + zfht.get())
                        bundle.putString("parentId", "" + parentId.get())
                        bundle.putInt("contractModel", contractModel)
                        startActivity(Read1Activity::class.java,bundle)

                    }

                }
            }, Consumer {
                dismissDialog()
                ToastUtils2.showShort(it.message)
            }, Action {
            }, Consumer {

            }))
    }

    /**
     * 更新合同名称
     */
    fun updateContract(
        id: String,
        name: String
    ) {
        // This variant only renames the contract. It sets no isUpdate flag and starts no
        // navigation, and its result is only logged.
        val map1: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        map1.put("id", "" + id)
        map1.put("name", "" + name)
        addSubscribe(model!!.updateContract(getAES(map1))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
            }
            .subscribe(Consumer {
                val success = it as Boolean
                LogUtils.e("updateContract", "" + success)
                dismissDialog()
            }, Consumer {
                dismissDialog()
                // Errors from the rename are shown as a toast, and the user stays on the current
                // screen.
                ToastUtils2.showShort(it.message)
            }, Action {
            }, Consumer {

            }))
    }



}
