/*
 * Loads the user's notification settings and saves changes to them, and also updates the
 * face-login flag on the user record. Each request builds a string map, passes it through getAES
 * and hands the resulting Rx stream from the repository to addSubscribe. The settings list reaches
 * the activity through the list event in UiEvents, which getUc exposes. The update calls report
 * back only through logs and toasts, and, for face login, through the cached user and finish().
 */
package com.example.module_my.activity.user

import android.app.Application
import com.example.module_my.R
import com.example.module_my.bean.MesItemBean
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingCommand
import unnamed.CacheManager
import unnamed.DataRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

/**
 * 总消息开关
 */
class NoticeViewModel : BaseViewModel<DataRepository> {
    fun getUc(): UiEvents {
        return uiEvents
    }

    //点击返回按钮的事件
    @JvmField
    var finishOnClickCommand = BindingCommand<Any> {
        finish()
    }

    //界面发生改变的观察者
    private val uiEvents: UiEvents = UiEvents()

    inner class UiEvents {
        // Carries a parsed MesItemBean to the observing activity each time the list request
        // succeeds.
        var list = SingleLiveEvent<MesItemBean>()
    }

    constructor(application: Application) : super(application)

    constructor(
        application: Application,
        dataRepository: DataRepository?
    ) : super(application, dataRepository) {

    }

    /**
     * Does nothing without a logged-in user. The response is expected as a JSON string and is
     * parsed with Gson. If parsing throws, the error is logged and no event is posted, so the
     * screen keeps its current rows. A failed request shows the error message as a toast.
     */
    fun findUserAdviceListByUserId(map: HashMap<String, String>) {
        if (getUser() == null) {
            return
        }
        addSubscribe(
            model!!.findUserAdviceListByUserId(getAES(map)).observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe {
                }.compose(RxTransformers.newExceptionTransformer())
                .subscribe({
                    LogUtils.e("findUserAdviceListByUserId", "111" + it)
                    val json = it as String
                    try {
                        val mesItemBean = Gson().fromJson(json, MesItemBean::class.java)
                        uiEvents.list.value = mesItemBean
                    } catch (e: Exception) {
                        LogUtils.e("findUserAdviceListByUserId", "解析错误" + e)
                    }
                }, {
                    LogUtils.e("findUserAdviceListByUserId", "222" + it)
                    ToastUtils2.showShort(it.message)

                })
        )

    }

    //调用后台接口 是否 开启人脸登录
    fun updateOpenFaceLogin(isOpenFaceLogin: Boolean) {
        if (getUser() == null) {
            return
        }
        val map = HashMap<String, String>()
        map.put("isOpenFaceLogin", "" + isOpenFaceLogin)
        map.put("id", "" + getUser().user!!.id)

        addSubscribe(
            model!!.updateUser(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog() }.compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The server answers with a Boolean, and a loading dialog is shown from
                    // subscription until then. On true, the new flag is written to the in-memory
                    // user, saved to the cache under "signaTureInformation" and mirrored into
                    // getUserType, before a toast and finish(). On false, only the dialog is
                    // closed and the screen stays open.
                    if (it as Boolean) {
                        getUser().user!!.isOpenFaceLogin = isOpenFaceLogin
                        CacheManager.save(getUser(), "signaTureInformation")
                        getUserType().isOpenFaceLogin = isOpenFaceLogin
                        // Enabling copies the operator id (the enterprise id if set, else the user
                        // id) and the name, id number and photo into getUserType, storing null for
                        // any that are empty. Disabling clears all four.
                        if (isOpenFaceLogin) {
                            getUserType().operatorId =
                                if (getUser().userEnterpriseId.isNullOrEmpty()) getUser().user!!.id else getUser().userEnterpriseId
                            getUserType().realname =
                                if (getUser().user!!.realName.isNullOrEmpty()) null else getUser().user!!.realName
                            getUserType().idcard =
                                if (getUser().user!!.idNumber.isNullOrEmpty()) null else getUser().user!!.idNumber
                            getUserType().photo =
                                if (getUser().user!!.photo.isNullOrEmpty()) null else getUser().user!!.photo
                        } else {
                            getUserType().operatorId = null
                            getUserType().realname = null
                            getUserType().idcard = null
                            getUserType().photo = null
                        }
                        ToastUtils2.showShort(R.string.str_home_t113)
                        dismissDialog()
                        finish()
                    } else {
                        dismissDialog()
                    }
                }, {
                    ToastUtils2.showShort("" + it.message)
                    dismissDialog()
                })
        )
    }

    /**
     * Sends the switch state as a string; for example, isOpen=false becomes "false". Unlike the
     * other requests, this one does not check for a logged-in user. The reply is only logged, and
     * failures are shown as a toast.
     */
    fun updateUserAdvice(id: String, isOpen: Boolean) {
        val map = HashMap<String, String>()
        map.put("id", "" + id)
        map.put("isOpen", "" + isOpen)
        addSubscribe(
            model!!.updateUserAdvice(getAES(map)).observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer()).doOnSubscribe {
                }.compose(RxTransformers.newExceptionTransformer())
                .subscribe({
                    LogUtils.e("demogets", "111" + it)
                    it as Boolean
                }, {
                    LogUtils.e("findUserAdviceListByUserId", "222" + it)
                    ToastUtils2.showShort(it.message)
                })
        )

    }
}
