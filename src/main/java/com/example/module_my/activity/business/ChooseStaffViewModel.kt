/*
 * Loads the enterprise's members for ChooseStaffActivity and notifies the screen through a
 * one-shot event. The request map carries only the current user's enterprise id and passes through
 * getAES before the repository call. The response is turned back into text with toString and
 * parsed by Gson into CompanyMemberBean.
 */
package com.example.module_my.activity.business

import android.app.Application
import androidx.databinding.ObservableField
import com.example.module_my.bean.CompanyMemberBean
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class ChooseStaffViewModel(
    application: Application,
    model: DataRepository?
) : BaseViewModel<DataRepository>(application, model) {

    var list = ObservableField<CompanyMemberBean>()
    var finishOnClickCommand = BindingCommand<Any?>(BindingAction { finish() })

    fun selectUserListByEnterpriseId() {
        val map = HashMap<String, Any>()
        // This throws if the logged-in user has no enterprise, before any request is sent.
        val enterprise = user.enterprise!!

        map["enterpriseId"] = enterprise.id

        addSubscribe((model.selectUserListByEnterpriseId(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {

            }
            .subscribe({ response ->
                val dict = Gson().fromJson(
                    response.toString(),
                    CompanyMemberBean::class.java
                )

                // A null or empty member list neither updates list nor fires uc.list, so the
                // screen keeps whatever rows it already shows.
                if(dict.list.userAuthList != null && dict.list.userAuthList.size>0){
                    list.set(dict)
                    uc.list.value  = true
                }
            }) { throwable ->
                LogUtils.e("selectUserListByEnterpriseId", throwable.message)
                // Failures are logged and shown as a toast; a null message is displayed as "null".
                ToastUtils2.showShort("" + throwable.message)
            })
        )

    }


    var uc: UiChangeEvents = UiChangeEvents()

    /**
     * The SingleLiveEvent only signals that a load finished. The activity reads the actual data
     * from list.
     */
    inner class UiChangeEvents {
        var list: SingleLiveEvent<Boolean> = SingleLiveEvent()
    }

}
