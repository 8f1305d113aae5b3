/*
 * Loads the accounts available to the current user and switches the session to the chosen one.
 * findUserInfoById sends userType.cpyid through getAES and parses the JSON reply into
 * CompanyOrPeoBean. It then rebuilds userlist with a generated personal entry followed by the
 * returned enterprises, and signals the activity through uc.userlist. toggleLogin sends the
 * selected userType.cpyid, caches the returned UserData and rewrites the token and profile fields
 * in userType, then opens the main page, posts an event on RxBus and finishes. The isPost flag
 * limits toggleLogin to one request at a time and is reset on both success and failure.
 */
package com.example.module_my.activity

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_my.R
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.bean.User
import me.goldze.mvvmhabit.base.bean.UserData
import me.goldze.mvvmhabit.bean.CompanyOrPeoBean
import me.goldze.mvvmhabit.bean.CompanyOrPeoBean.ListDTO
import me.goldze.mvvmhabit.bean.CompanyOrPeoBean.ListDTO.EnterpriseDTO
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.CacheManager
import unnamed.DataRepository
import unnamed.LogUtils
import unnamed.RetrofitClient
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2
import java.util.HashMap

class ChangeCompanyViewModel(application: Application,
    model: DataRepository?
) : BaseViewModel<DataRepository>(application, model) {
    //加载框提示文字
    var str_login_t17 = ObservableField(
        getApplication<Application>().getString(R.string.str_login_t17)
    )
    /**
     * Events the activity observes; userlist turns true once the list is ready.
     */
    var uc: UiEvents = UiEvents()
    //用户列表
    var userlist: ObservableList<ListDTO> = ObservableArrayList<ListDTO>()
    //登录按钮是否可用
    var isPost: ObservableBoolean = ObservableBoolean(false)

    init {
        // Starts enabled so the first confirm tap goes through.
        isPost.set(true)
    }

    fun findUserInfoById() {
        // Without a current id there is nothing to query, so the user is sent to login and this
        // page closes.
        if (userType.cpyid.isNullOrEmpty()) {
            finishOnClickCommand.execute()
            return
        }
        val map: HashMap<String, String> = HashMap<String, String>()
        // Concatenating with an empty string yields a String for the map, which goes through
        // getAES before it reaches the model.
        map["id"] = "" + userType.cpyid
        addSubscribe(
            model!!.findUserInfoById(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe { disposable -> showDialog1(R.string.str_toast_t29) }
                .subscribe(object : Consumer<Any?> {
                    override fun accept(o: Any?) {
                        LogUtils.e("okhttp findUserInfoById success", "" + o)
                        val gson: Gson = Gson()
                        // The reply is expected as a JSON String; the cast fails for any other
                        // type.
                        val cpyList: CompanyOrPeoBean =
                            gson.fromJson<CompanyOrPeoBean>(o as String, CompanyOrPeoBean::class.java)
                        // 第一项为个人账户
                        val personal: ListDTO = ListDTO()
                        val enterpriseDTO = EnterpriseDTO()
                        // The personal entry uses the user's own id and a fixed name; its
                        // verifyStatus is 已实名 when realName is non-null, else 未实名, the two values
                        // the activity maps to its own labels.
                        personal.userEnterpriseId = cpyList.getUser().id
                        enterpriseDTO.name = "个人"
                        if (cpyList.getUser().realName != null) {
                            enterpriseDTO.verifyStatus = "已实名"
                        } else {
                            enterpriseDTO.verifyStatus = "未实名"
                        }
                        personal.setEnterprise(enterpriseDTO)
                        // Checked by default so the personal row appears selected on first
                        // display, though userType.cpyid is not changed here.
                        personal.isChecked = true
                        personal.prohibitStatus = cpyList.getUser().prohibitStatus
                        // Clearing first means a repeated load replaces the rows rather than
                        // duplicating them.
                        userlist.clear()
                        userlist.add(personal)
                        // A null enterprise list leaves only the personal row.
                        if (cpyList.getList() != null) {
                            val list: List<ListDTO> = cpyList.getList()
                            userlist.addAll(list)
                        }
                        uc.userlist.setValue(true)
                        dismissDialog()
                    }
                }, object : Consumer<Throwable?> {
                    override fun accept(throwable: Throwable?) {
                        // On failure userlist and the event are left untouched; only the message
                        // is shown and the dialog closed.
                        LogUtils.e("okhttp findUserInfoById fail", "" + throwable!!.message)
                        ToastUtils2.showShort(throwable.message)
                        dismissDialog()
                    }
                }, object : Action {
                    override fun run() {
                    }
                })
        )
    }

    /**
     * 切换账户登录
     */
    fun toggleLogin() {
        // Re-entrancy guard: a second tap while a switch is in flight returns here until a
        // callback resets isPost.
        if (!isPost.get()) {
            return
        }
        isPost.set(false)
        RetrofitClient.getInstance().cancle()
        val map: HashMap<String, String> = HashMap<String, String>()
        map["loginUid"] = userType.cpyid.toString()
        addSubscribe(
            model!!.toggleLogin(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe { disposable -> showDialog(str_login_t17.get()) }
                .subscribe(object : Consumer<Any?> {
                    override fun accept(o: Any?) {
                        LogUtils.e("okhttp toggleLogin success", "" + o)
                        val gson: Gson = Gson()
                        val userData: UserData =
                            gson.fromJson<UserData>(o.toString(), UserData::class.java)
                        // The whole response is cached before userType is updated from it.
                        CacheManager.save(userData, "signaTureInformation")
                        userType.token = userData.token
                        val userBean: User = userData.user!!
                        // Both cpyid and operatorId take the enterprise id when the reply has one,
                        // else the user id; with userEnterpriseId empty and user id u1, both
                        // become u1.
                        userType.cpyid = if (userData.userEnterpriseId.isNullOrEmpty())
                            userBean.id
                        else
                            userData.userEnterpriseId
                        userType.operatorId = if (userData.userEnterpriseId.isNullOrEmpty())
                            userBean.id
                        else
                            userData.userEnterpriseId
                        // Empty strings are stored as null, the same as missing values.
                        userType.realname = if (userBean.realName.isNullOrEmpty())
                            null
                        else
                            userBean.realName
                        userType.idcard = if (userBean.idNumber.isNullOrEmpty())
                            null
                        else
                            userBean.idNumber
                        userType.photo =
                            if (userBean.photo.isNullOrEmpty()) null else userBean.photo
                        userType.isOpenFaceLogin = userBean.isOpenFaceLogin
                        dismissDialog()
                        isPost.set(true)
                        // The main page opens and the RxBus event is posted before this page
                        // finishes.
                        ARouter.getInstance().build("/App/MainActivity").navigation()
                        RxBus.getDefault().post(ResultTokenExpiredBean("60001", "登录成功"))
                        finish()
                    }
                }, object : Consumer<Throwable?> {
                    override fun accept(throwable: Throwable?) {
                        LogUtils.e("okhttp toggleLogin fail", "" + throwable!!.message)
                        // Re-enabling here lets the user retry after a failed switch.
                        isPost.set(true)
                        ToastUtils2.showShort(throwable.message)
                        dismissDialog()
                    }
                }, object : Action {
                    override fun run() {
                    }
                }, object : Consumer<Disposable?> {
                    override fun accept(disposable: Disposable?) {
                    }
                })
        )
    }

    //跳转登录页并关闭当前页
    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any?>(object : BindingAction {
        // Used by findUserInfoById when no current id exists; opens the login page and finishes
        // this one.
        override fun call() {
            ARouter.getInstance().build("/App/LoginActivity").navigation()
            finish()
        }
    })

    class UiEvents {
        var userlist: MutableLiveData<Boolean> = MutableLiveData()

        var textEvent: SingleLiveEvent<String?> = SingleLiveEvent()
    }
}
