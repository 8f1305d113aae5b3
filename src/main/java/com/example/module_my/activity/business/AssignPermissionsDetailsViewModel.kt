/*
 * Backs the permission detail screen with a finish command for the layout and a request that lists
 * authorization certificates for an enterprise user id. listAuthCertificate sends the request
 * through the repository with scheduler and exception transformers and shows a loading dialog
 * while it waits. On success it parses the string reply into a PermissionBean and posts it on
 * uc.fromJson. On failure it dismisses the dialog and shows the error message as a toast.
 */
package com.example.module_my.activity.business

import android.app.Application
import com.example.module_my.R
import com.example.module_my.bean.PermissionBean
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class AssignPermissionsDetailsViewModel : BaseViewModel<DataRepository> {
    /**
     * Bound from the layout so that a click closes the screen through BaseViewModel.finish().
     */
    var finishOnClickCommand: BindingCommand<*> =
        BindingCommand<Any>(BindingAction { finish() })
    /**
     * SingleLiveEvent delivers the parsed bean to an observer once per setValue.
     */
    inner class UiEvents {
        var fromJson: SingleLiveEvent<PermissionBean> =
            SingleLiveEvent()

    }
    val uc = UiEvents()
    constructor(application: Application) : super(application){}
    constructor(
        application: Application,
        ll1: DataRepository
    ) : super(application, ll1)  {}

    /**
     * Builds a one-entry map under the key "userEnterpriseId" and passes it through getAES before
     * it reaches the repository. The dialog appears on subscribe and is dismissed on both the
     * success path and the error path.
     */
    fun listAuthCertificate(tOperatorId: String) {
        val parmsJson: MutableMap<String, String> = HashMap()
        parmsJson!!["userEnterpriseId"] = tOperatorId
        addSubscribe(
            model!!.listAuthCertificate(getAES(parmsJson))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe { showDialog(R.string.str_toast_t40) }
                .subscribe(
                    { o ->
                        dismissDialog()
                        LogUtils.e("listAuthCertificate", o.toString())
                        // The reply is cast to String before Gson parses it into a PermissionBean.
                        val bean =
                            com.google.gson.Gson()
                                .fromJson(
                                    o as String,
                                    PermissionBean::class.java
                                )

                        uc.fromJson!!.setValue(bean)

                    },
                    { throwable: Throwable ->
                        dismissDialog()
                        LogUtils.e("listAuthCertificate", throwable.message)
                        ToastUtils2.showShort(throwable.message.toString()+"")
                    })
        )

    }
}
