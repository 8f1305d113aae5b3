/*
 * Loads one page of an enterprise's contract categories and passes the result to the activity.
 * findSortContractListByUserIdAndSortId builds the request parameters and runs the repository
 * call, showing a loading dialog while the call is running. The JSON reply is parsed with Gson and
 * posted through uc.conClickEvent, which the activity observes. A failure shows a toast with the
 * error message instead.
 */
package com.example.module_contract.activity

import android.app.Application
import androidx.databinding.ObservableField
import com.example.module_contract.R
import com.example.module_contract.bean.ContractOfTheEnterpriseBean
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

/*企业合同*/
class ContractOfTheEnterpriseViewModel(
    application: Application,
    repository: ContractRepository
): BaseViewModel<ContractRepository>(application, repository) {
    // 标题
    var titles: ObservableField<String> = ObservableField("企业合同")
    /**
     * Fired by the bound view; finish() closes the current page.
     */
    var finishOnClickCommand = BindingCommand<Any?>{finish()}//返回上一页

    /**
     * Encapsulates UI state information
     */
    var uc = UiChangeEvents()
    /**
     * Groups the events the activity observes. conClickEvent carries each parsed category reply,
     * and null is a valid value.
     */
    inner class UiChangeEvents {
        //获取企业合同分类
        var conClickEvent = SingleLiveEvent<ContractOfTheEnterpriseBean?>()
    }

    /*获取企业合同分类*/
    fun findSortContractListByUserIdAndSortId(userId:String,sortId:String,page:Int,limit:Int){
        // Every value, including page and limit, is sent as a string, and the map goes through
        // getAES before it reaches the repository.
        val hashMap: HashMap<String, String> = HashMap<String, String>()
        hashMap["userId"] = "$userId"
        hashMap["sortId"] = "$sortId"
        hashMap["page"] = "$page"
        hashMap["limit"] = "$limit"
        addSubscribe(model!!.findSortContractListByUserIdAndSortId(getAES(hashMap))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .compose(RxTransformers.newExceptionTransformer()) //异常处理
            .doOnSubscribe(this)
            .doOnSubscribe {
                // Shown once the request subscribes. Both the success and the error consumers
                // dismiss it, so either outcome closes the dialog.
                showDialog(R.string.str_toast_t29)
            }
            .subscribe(Consumer { response: Any? ->
                val stringBack = response as String
                dismissDialog()
                LogUtils.json("findSortContractListByUserIdAndSortId",stringBack)
                val gson = Gson()
                val bean = gson.fromJson(stringBack,
                    ContractOfTheEnterpriseBean::class.java)
                // The activity's observer receives this bean and hands its list to the adapter.
                uc!!.conClickEvent.setValue(bean)
            }, Consumer { throwable: Throwable? ->
                ToastUtils2.showShort(throwable!!.message)
                // Runs after the toast so the dialog also closes when the request fails.
                dismissDialog()
            }, Action {}, Consumer { disposable: Disposable? ->})
        )
    }
}
