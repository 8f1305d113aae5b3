/*
 * Holds the new seal's form state and sends it to the repository. The activity and data binding
 * write colour, shape and texts into the observable fields. saveOnClickCommand, guarded by
 * isConnect, calls bindUserAndSignet. That method checks the lower text's length, builds a request
 * map and subscribes to the repository call. The screen finishes once the call returns true.
 */
package com.example.module_my.activity.seal

import android.app.Application
import androidx.databinding.ObservableField
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.DataRepository
import unnamed.RxTransformers
import unnamed.ToastUtils2
import unnamed.BindingAction
import unnamed.BindingCommand
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.LogUtils

/**
 * 描述　:签章
 */
class AddSealViewModel : BaseViewModel<DataRepository> {

    /**
     * Busy flag that blocks a second save while one is running. Every exit path of
     * bindUserAndSignet sets it back to false.
     */
    var isConnect = false

    /**
     * 印章颜色
     */
    var position = ObservableField("红色")
    /**
     * Shape label sent as "shape". AddSealActivity replaces this default with a string resource in
     * initData and in its layout click handlers.
     */
    var isRound = ObservableField("圆形")//square//circle

    /**
     * 印章信息
     */
    lateinit var name: ObservableField<String>
    lateinit var horizontal_text: ObservableField<String>
    lateinit var down_text: ObservableField<String>

    constructor(application: Application) : super(application) {
        // name starts as the enterprise name, and both constructors set it up in the same way.
        name = ObservableField("" + getUser().enterprise!!.name)
        horizontal_text = ObservableField()
        down_text = ObservableField()
    }


    /**
     * 完成控件的点击事件
     */
    @JvmField
    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        finish()
    })

    /**
     * 保存印章
     */
    var saveOnClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        // A repeat tap while a request is in flight does nothing, because isConnect is already
        // true.
        if (!isConnect) {
            isConnect = true
            bindUserAndSignet()
        }
    })

    /**
     * 绑定印章和用户信息
     */
    fun bindUserAndSignet() {
        // Lower text longer than 20 characters is rejected before any request is sent. For
        // example, 21 characters shows the toast and resets isConnect, while 20 are allowed.
        if (down_text.get() != null && down_text.get()!!.isNotEmpty() && down_text.get()!!.length > 20) {
            ToastUtils2.showShort(R.string.str_my_t302)
            isConnect = false
            return
        }
        val map = HashMap<String, Any?>()
        // The "userId" key carries the enterprise id, not a user id.
        map["userId"] = "" + getUser().enterprise!!.id
        map["title"] = name.get()
        map["shape"] = "" + isRound.get()
        map["enterpriseName"] = "" + getUser().enterprise!!.name
        map["horizonText"] = horizontal_text.get()
        map["downText"] = down_text.get()
        map["color"] = "" + position.get()
        map["content"] = "我是简介"
        // The map goes through getAESAny before the repository call. The progress dialog opens on
        // subscribe and is closed in both the success and error callbacks.
        addSubscribe(model!!.bindUserAndSignet(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe {
                showDialog(R.string.str_my_t304)
            }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                LogUtils.e("okhttp addSignet success", data)
                isConnect = false
                dismissDialog()
                // The screen closes only when the result is true. A false result just clears the
                // busy flag and the dialog.
                if (data as Boolean) {
                    ToastUtils2.showShort(R.string.str_contract_t78)
                    finish()
                }
            }, { throwable: Throwable ->
                LogUtils.e("okhttp addSignet fail", throwable.message)
                ToastUtils2.showShort(throwable.message)
                isConnect = false
                dismissDialog()
            }))
    }

    /**
     * Same field set-up as the one-argument constructor, with the repository passed to the base
     * class.
     */
    constructor(application: Application, repository: DataRepository) : super(application, repository) {
        name = ObservableField("" + getUser().enterprise!!.name)
        horizontal_text = ObservableField()
        down_text = ObservableField()
    }


}
