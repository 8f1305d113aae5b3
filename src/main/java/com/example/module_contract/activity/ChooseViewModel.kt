/*
 * Loads enterprise-related people lists for a selection screen and hands them to the view through
 * events and a visibility flag. Each fetch method builds a parameter map, passes it through
 * getAES, sends it through the repository and parses the JSON string response with Gson. Three of
 * the four methods post the parsed result to uc. The checker and signer lists share recycler1,
 * while the linkman page uses recycler2 and also drives isShow. Any failure shows its message as a
 * short toast.
 */
package com.example.module_contract.activity

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import com.example.module_contract.bean.ChooseBean
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.ContactBean
import me.goldze.mvvmhabit.data.FilePreviewBean
import unnamed.ContractRepository
import unnamed.LogUtils
import unnamed.BindingCommand
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class ChooseViewModel : BaseViewModel<ContractRepository> {
    /**
     * Starts true, so the list area is visible before the first response.
     * selectLinkmanPageByUserId sets it false for an empty or failed result and true when items
     * arrive.
     */
    var isShow: ObservableBoolean = ObservableBoolean(true)
    /**
     * Holds the events the view observes; the request callbacks write to them.
     */
    var uc = UiObservables()
    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any> { finish() }
    /**
     * Opens the member search screen, passing type 个人 in the bundle.
     */
    var addOnClickCommand: BindingCommand<*> = BindingCommand<Any> {
        val bundle = Bundle()
        bundle.putString("type", "个人")
        // The activity is looked up by name at run time, so Class.forName throws
        // ClassNotFoundException if that class is not in the app.
        startActivity(Class.forName("com.example.module_my.activity.business.AddMemberSerchActivity"), bundle)
    }
    /**
     * 获取经办人
     */
    fun findCustodianListByEnterpriseId(enterpriseId: String) {
        // model is dereferenced with !!, so this throws if the view model was built without a
        // repository. Only enterpriseId is sent.
        addSubscribe(model!!.findCustodianListByEnterpriseId(getAES(hashMapOf("enterpriseId" to "$enterpriseId")))
                .compose<Any>(RxTransformers.schedulersTransformer())
                .compose<Any>(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .subscribe({
                    LogUtils.e("findCustodianListByEnterpriseId", it.toString())
                    // The response is treated as a raw JSON string, and the cast throws if the
                    // repository emits another type.
                    val json = it as String
                    LogUtils.e("findCustodianListByEnterpriseId", json)
                    val baseBean: FilePreviewBean? = Gson().fromJson(json, FilePreviewBean::class.java)
                }, {
                    // On failure only the message is shown as a toast, and no event is posted.
                    ToastUtils2.showShort(it.message)
                }, {
                }, {
                }
                )
        )
    }
    /**
     * 获取审核人列表
     */
    fun findCheckerListByEnterpriseId(enterpriseId: String) {
        addSubscribe(model!!.findCheckerListByEnterpriseId(getAES(hashMapOf("enterpriseId" to "$enterpriseId")))
                .compose<Any>(RxTransformers.schedulersTransformer())
                .compose<Any>(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .subscribe({
                    LogUtils.e("findCheckerListByEnterpriseId", it.toString())
                    val json = it as String
                    LogUtils.e("findCheckerListByEnterpriseId", json)
                    val baseBean: ChooseBean? = Gson().fromJson(json, ChooseBean::class.java)
                    // This is the same event the signer list uses, so the response that arrives
                    // last replaces the earlier one. Gson returns null for an empty body, so null
                    // can be posted.
                    uc.recycler1.value = baseBean

                }, {
                    ToastUtils2.showShort(it.message)
                }, {
                }, {
                }
                )
        )
    }

    /**
     * 获取合同签字人列表
     */
    fun findSignerListByEnterpriseId(enterpriseId: String) {
        addSubscribe(model!!.findSignerListByEnterpriseId(getAES(hashMapOf("enterpriseId" to "$enterpriseId")))
                .compose<Any>(RxTransformers.schedulersTransformer())
                .compose<Any>(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .subscribe({
                    LogUtils.e("findSignerListByEnterpriseId", it.toString())
                    val json = it as String
                    LogUtils.e("findSignerListByEnterpriseId", json)
                    val baseBean: ChooseBean? = Gson().fromJson(json, ChooseBean::class.java)
                    uc.recycler1.value = baseBean

                }, {
                    ToastUtils2.showShort(it.message)
                }, {
                }, {
                }
                )
        )
    }

    /**
     * 联系人管理列表展示
     */
    fun selectLinkmanPageByUserId(enterpriseId: String) {
        // The userId key is filled from the enterpriseId argument. page 0 and limit 100 are fixed,
        // so each call asks for only that one page.
        addSubscribe(model!!.selectLinkmanPageByUserId(getAES(hashMapOf("userId" to "$enterpriseId","page" to "0","limit" to "100")))
                .compose<Any>(RxTransformers.schedulersTransformer())
                .compose<Any>(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .subscribe({
                    LogUtils.e("selectLinkmanPageByUserId", it.toString())
                    val json = it as String
                    LogUtils.e("selectLinkmanPageByUserId", json)
                    val baseBean: ContactBean = Gson().fromJson(json, ContactBean::class.java)

                    // For example, three items post the bean and show the list. A null or empty
                    // items hides the list and leaves recycler2 untouched, so the view keeps its
                    // last data.
                    if (baseBean.items!=null&&baseBean.items.size>0){
                        uc.recycler2.value = baseBean
                        isShow.set(true)
                    } else{
                        isShow.set(false)
                    }

                }, {
                    ToastUtils2.showShort(it.message)
                    // A failure also hides the list, the same as an empty result.
                    isShow.set(false)
                }, {
                }, {
                }
                )
        )
    }

    class UiObservables {
        /**
         * Filled by both the checker and signer requests.
         */
        var recycler1 : SingleLiveEvent<ChooseBean> = SingleLiveEvent()
        /**
         * Filled only by the linkman request, and only when it returns items.
         */
        var recycler2 : SingleLiveEvent<ContactBean> = SingleLiveEvent()
    }

    constructor(application: Application) : super(application)
    /**
     * Supplies the repository that the request methods use as model.
     */
    constructor(application: Application, repository: ContractRepository) : super(application,repository)
}
