/*
 * Loads one operator's permission-change records and publishes them to the screen through
 * uc.fromJson. listAuthCertificate builds a one-entry request, runs the repository call behind a
 * loading dialog, and parses the string response into PermissionBean. Empty lists and failures
 * both post null, so the observer only has to tell null apart from a filled bean.
 */
package com.example.module_my.activity.business

import android.app.Application
import com.example.module_my.R
import com.example.module_my.bean.PermissionBean
import com.google.gson.Gson
import java.util.HashMap
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.BindingCommand
import unnamed.DataRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class AssignPermissionsListViewModel : BaseViewModel<DataRepository> {

    constructor(application: Application) : super(application)

    constructor(application: Application, ll: DataRepository) : super(
        application, ll
    )

    /**
     * Bound from the layout to close the screen.
     */
    var finishOnClickCommand: BindingCommand<Any?> = BindingCommand<Any?> {
        finish()
    }

    /**
     * uc always returns this single instance, so the activity observes the same event that
     * listAuthCertificate posts to.
     */
    private val l = UiChangeEvents()

    val uc: AssignPermissionsListViewModel.UiChangeEvents
        get() = l


    inner class UiChangeEvents {
        /**
         * Holds either a bean with at least one list entry or null.
         */
        var fromJson = SingleLiveEvent<PermissionBean>()
    }


    fun listAuthCertificate(tOperatorId: String) {
        val map = HashMap<String, String>()
        // The operator id goes under the key userEnterpriseId, and the map is passed through
        // getAES before the call.
        map["userEnterpriseId"] = tOperatorId

        addSubscribe(
            model!!.listAuthCertificate(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe {
                    showDialog(R.string.str_toast_t40)
                }
                .subscribe(
                    { it ->
                        dismissDialog()
                        LogUtils.json("listAuthCertificate", it.toString())
                        // The response is cast to String before Gson parses it into
                        // PermissionBean.
                        val fromJson = Gson().fromJson(it as String, PermissionBean::class.java)
                        if (fromJson.list.size > 0) {
                            uc.fromJson.value = fromJson
                        } else {
                            uc.fromJson.value = null
                        }
                    },
                    { e ->
                        dismissDialog()
                        LogUtils.e("listAuthCertificate", e.message)
                        // Failures also post null so the empty view appears, and the error text is
                        // shown as a toast.
                        uc.fromJson.value = null
                        ToastUtils2.showShort(e.message.toString())
                    })
        )
    }
}
