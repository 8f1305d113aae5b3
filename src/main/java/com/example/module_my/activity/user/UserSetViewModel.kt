/*
 * Backs the user settings screens: bound commands open other screens or a confirm dialog, and
 * observable fields tell the layout whether the industry row is editable, whether the phone row
 * shows and what industry name to display. The init block reads the cached user to set those flags
 * and may start an industry-name lookup. Each server call builds a string map, passes it through
 * getAES, runs through the shared scheduler and exception transformers, and is registered with
 * addSubscribe. Logout and account deletion can end in unbinding, which unbinds push, clears
 * session and cached user data, posts an RxBus event and finishes.
 */
package com.example.module_my.activity.user

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.example.module_my.R
import com.example.module_my.bean.IndustryBean
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import java.util.HashMap
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.bean.UserData
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.CacheManager
import unnamed.CryptoUtil
import unnamed.DataRepository
import unnamed.ExceptionHandle
import unnamed.LogUtils
import unnamed.RetrofitClient
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

/**
 * Description: 用户设置窗口
 */
class UserSetViewModel(application: Application, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {
    /**
     * Read once at construction and used only by logoutClick's dialog as its title, message and
     * confirm-button text.
     */
    var str_toast_t7: String = application.getString(R.string.str_toast_t7)
    var str_my_t350: String = application.getString(R.string.str_my_t350)
    var str_message_t11: String = application.getString(R.string.str_message_t11)

    //单击事件的name封装到Bean中
    var uc = UiEvents()

    /**
     * Set true for a personal account, for the enterprise creator, or when there is no cached
     * user; false for other enterprise members.
     */
    var isShow = ObservableField<Boolean>(false)      //行业是否能修改

    /**
     * True only when the cached user has a non-empty mobile number.
     */
    var visibity6 = ObservableField<Boolean>(false)    //手机号

    /**
     * Filled only by a successful parse in findTradeTypeByTradeTypeCode; stays empty otherwise.
     */
    var hylx = ObservableField<String>()              //行业名称
    /**
     * 单击事件的name封装到Bean中 uc: UiEvents()
     */
    inner class UiEvents {
        // Set to true by lxkfClick, so observers of uc can react to the click.
        var ponClickEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()   //打开联系客服
    }

    /**
     * 返回
     */
    var finishOnClickCommand: BindingCommand<Any> = BindingCommand<Any>({
        finish()
    })
    /**
     * 注销登录
     */
    var outOnClickCommand: BindingCommand<Any> = BindingCommand<Any>({
        logout()
    })
    /**
     * 点击跳转到 ProfileStActivity
     */
    var profileStOnClickCommand: BindingCommand<Any> = BindingCommand<Any>(object :
        BindingAction {
        override fun call() {
            val bundle = Bundle()
            // ProfileStActivity receives isConnect = true in its extras.
            bundle.putBoolean("isConnect", true)
            startActivity(ProfileStActivity::class.java,bundle)
        }
    })
    /**
     * 点击跳转到修改手机号
     */
    var updateMobile: BindingCommand<Any> = BindingCommand<Any>(object :
        BindingAction {
        override fun call() {
            startActivity(UpdateMobileActivity::class.java)

        }
    })
    /**
     * 点击跳转到行业
     */
    var updateIndustry: BindingCommand<Any> = BindingCommand<Any>(object :
        BindingAction {
        override fun call() {
            // Precondition: the top activity must be UserSetActivity, otherwise this cast throws
            // ClassCastException.
            val currentActivity =
                AppManager.getAppManager().currentActivity() as UserSetActivity
            val intent = Intent(currentActivity, IndustryActivity::class.java)
            // The "user" extra carries the value meaning personal, so IndustryActivity is opened
            // for a personal account.
            intent.putExtra("user","个人")
            currentActivity.startActivity(intent)
        }
    })
    /**
     * 点击联系客服
     */
    var lxkfClick: BindingCommand<Any> = BindingCommand<Any>(object :
        BindingAction {
        override fun call() {
            uc.ponClickEvent.value = true  //打开联系客服

        }
    })
    /**
     * 点击跳转到 UserSet2Activity
     */
    var startClick: BindingCommand<Any> = BindingCommand<Any>(object :
        BindingAction {
        override fun call() {
            startActivity(UserSet2Activity::class.java)
        }
    })
    /**
     * 申请注销
     */
    var logoutClick: BindingCommand<Any> = BindingCommand<Any>(object :
        BindingAction {
        override fun call() {
            // Precondition: this command must fire while UserSet2Activity is on top, or the cast
            // throws.
            val currentActivity =
                AppManager.getAppManager().currentActivity() as UserSet2Activity
            val v1 = ImageInputDialog(currentActivity, R.style.MyDialog)
            v1.setTitle(str_toast_t7)
            v1.setMessage(str_my_t350)
            v1.setNoshow(View.GONE)
            v1.setYesOnclickListener(
                str_message_t11,
                object : ImageInputDialog.OnYesClickListener {
                    override fun onYesOnclick() {
                        //先判断 是否实名了
                        if (user!=null&&user.user!=null){
                            if (user.user!!.realName!=null&&user.user!!.idNumber!=null){
                                sendCloseAccountMessage()
                            }else{
                                deleteUserById()
                            }
                        }

                        v1.dismiss()

                    }

                })
            v1.show()

        }
    })
    /**
     * 发送注销消息
     */
    private fun sendCloseAccountMessage() {
        //截取身份证后四位
        val idCard = user.user!!.idNumber
        // The stored idNumber is decrypted first, and only its last four characters are sent; for
        // an 18-character value, substring(14) keeps characters 14 to 17. Shorter values show a
        // toast and send nothing.
        var idCard_decrypt=CryptoUtil.Decrypt(idCard)
        if (idCard_decrypt.length >= 4) {
            var idCard_text = idCard_decrypt.substring(idCard_decrypt.length - 4)
            val textbox: MutableMap<String, String> = HashMap()
            // A missing mobile is sent as an empty string rather than failing.
            textbox["userMobile"] = user.user!!.mobile ?: ""
            // The !! relies on onYesOnclick having already checked realName for null.
            textbox["realName"] = user.user!!.realName!!.trim().toString()
            textbox["idCard"] = idCard_text
            // The result is cast to Boolean; false produces no feedback and leaves the screens
            // open.
            addSubscribe(model.sendCloseAccountMessage(getAES(textbox))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .doOnSubscribe {
                }
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe(
                    { result: Any ->
                        if (result as Boolean) {
                            ToastUtils2.showShort("已发送注销申请")
                            // The class is looked up by name at runtime; a ClassNotFoundException
                            // is only printed and mainActivity is passed on as null.
                            var mainActivity: Class<*>? = null
                            try {
                                mainActivity =
                                    Class.forName("com.galmera.signature.ui.main.MainActivity")
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                            }
                            AppManager.getAppManager().finishAllActivitySaveOne(mainActivity)
                            // Code "80003" is posted on RxBus for whichever subscribers handle it;
                            // this screen then finishes.
                            RxBus.getDefault()
                                .post(ResultTokenExpiredBean("80003", "去通知消息模块"))
                            finish()
                        }
                    },
                    { throwable: Throwable ->
                        ToastUtils2.showShort(throwable.message)
                    },
                    { },
                    { subscription: Disposable? -> }
                )
            )
        } else {
            ToastUtils2.showShort("输入的字符串长度小于4")
        }


    }
    /**
     * 查看公告
     */
    var noticeActivity: BindingCommand<Any> = BindingCommand<Any>(object :
        BindingAction {
        override fun call() {
            startActivity(NoticeActivity::class.java)

        }
    })

    /**
     * Depends on user being available from BaseViewModel at construction. In the null-user branch
     * the lookup call returns at once, because findTradeTypeByTradeTypeCode checks user first.
     */
    init {
        if (user!=null){
             if (user.enterprise!=null){
                 // With an enterprise present, user.user must be non-null, or the !! throws during
                 // construction.
                 if (user.enterprise!!.creatorId.equals(user.user!!.id)){
                     isShow.set(true)//行业是否能修改 创建者
                     findTradeTypeByTradeTypeCode()
                 }else{
                     isShow.set(false)//行业是否能修改 不是创建者
                 }
              }else{
                  isShow.set(true)//个人 -- 行业
                  findTradeTypeByTradeTypeCode()
             }

            // A null or empty mobile hides the phone row.
            if (user.user!!.mobile.isNullOrEmpty()){
                visibity6.set(false)            //手机号隐藏
            }else{
                visibity6.set(true)            //手机号打开
            }
         }else{
            isShow.set(true)//行业是否能修改
            visibity6.set(false)            //手机号隐藏
            findTradeTypeByTradeTypeCode()
         }


    }

    /**
     * 通过行业类型Code查询行业类型名称
     */
    fun findTradeTypeByTradeTypeCode() {
        // With no user, no request is sent and hylx stays empty.
        if (user==null) return
        val textbox: MutableMap<String, String> = HashMap()
        // The enterprise's tradeTypeCode takes precedence over the user's own. A missing code ends
        // the lookup; " A01 " is sent trimmed as "A01".
        if (user.enterprise!=null){
            if (user.enterprise!!.tradeTypeCode==null)return
            textbox["tradeTypeCode"] = user.enterprise!!.tradeTypeCode.trim().toString()
        }else{
            if (user.user!!.tradeTypeCode==null)return
            textbox["tradeTypeCode"]  ="" + user.user!!.tradeTypeCode.trim().toString()
        }

        addSubscribe(model.findTradeTypeByTradeTypeCode(getAES(textbox))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .doOnSubscribe {
            }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribe(
                { result: Any ->
                    LogUtils.e("findTradeTypeByTradeTypeCode","111"+result )
                    // The result must be a JSON string shaped like IndustryBean; a cast or parse
                    // failure is only logged, and hylx keeps its old value.
                    val name = result as String
                    try {
                        val gson = Gson()
                        val listBean =gson.fromJson(name, IndustryBean::class.java)
                        hylx.set(listBean.tradeType.name)
                    } catch (e: Exception) {
                        LogUtils.e("findTradeTypeByTradeTypeCode","解析错误"+e.toString())
                    }
                },
                { throwable: Throwable ->
                    LogUtils.e("findTradeTypeByTradeTypeCode","222"+throwable )

                    // Network or server errors show their message as a toast and leave hylx
                    // unchanged.
                    ToastUtils2.showShort(throwable.message)
                }
            )
        )

    }
    /**
     * 注销登录
     */
    fun logout(){
        // This cancel runs before the user checks, so it happens even when no logout request
        // follows.
        RetrofitClient.getInstance().cancle()
        when {
            user == null -> {
                return
            }
            user.user == null -> {
                return
            }
            else -> {
                val textbox: MutableMap<String, String> = HashMap()
                textbox["userId"] = user.user!!.id.trim()
                addSubscribe(
                    model.logout(getAES(textbox))
                        .compose(RxTransformers.schedulersTransformer()) //线程调度
                        .doOnSubscribe {
                        }
                        .compose(RxTransformers.newExceptionTransformer())
                        .subscribe(
                            { result: Any ->
                                if (result as Boolean) {
                                    unbinding()
                                } else {
                                    ToastUtils2.showShort(R.string.str_my_t349)
                                }
                            },
                            { throwable: Throwable ->
                                ToastUtils2.showShort(ExceptionHandle.handleException(throwable.cause).message)
                                unbinding()
                            },
                            { },
                            { subscription: Disposable? -> }
                        )
                )
            }
        }

    }

    /**
     * 解除绑定
     */
    private fun unbinding() {
        // The unbind result goes only to UnbindCallback's log; the local clearing below does not
        // wait for it.
        PushServiceFactory.getCloudPushService()
            .unbindAccount(UnbindCallback())
        //清空数据
        userType.noticeNum = 0
        // Resets the session counters, ids, token and timestamp held in userType.
        userType.cpyposition = 0
        userType.cpyid = null
        userType.token = null
        userType.timeString = 0L
        //清空缓存数据
        val userData = UserData()
        userData.user=null
        userData.enterprise=null
        userData.userEnterpriseId=null
        userData.auth=null
        userData.token=null
        userData.comboSurplus = 0.0
        userData.notReadInfo = 0
        userData.comboPersonalStyle=-1
        CacheManager.deleteAlll(userData)

        // The verified identity fields survive logout only while face login is enabled, because
        // updateOpenFaceLogin filled them for that purpose.
        if (!userType.isOpenFaceLogin){
            //用户信息 --- 实名信息
            userType.realname = null
            userType.idcard = null
            userType.operatorId = null
            userType.photo = null
        }

        //通知其他页面
        RxBus.getDefault()
            .post(ResultTokenExpiredBean("60000", "去登录页面"))
        // Code "60000" is posted before finish so other screens can react to the logout.
        finish()
    }
    /**
     * 注销用户
     */
    fun deleteUserById() {
        // Called only after onYesOnclick has checked user and user.user, so the !! is expected to
        // hold.
        val textbox: MutableMap<String, String> = HashMap()
        textbox["userId"] =user.user!!.id.trim()
        addSubscribe(
            model.deleteUserById(getAES(textbox))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .doOnSubscribe {
                }
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe(
                    { result: Any ->
                        if (result as Boolean) {
                            ToastUtils2.showShort(R.string.str_my_t342)
                            var mainActivity: Class<*>? = null
                            try {
                                // The settings screen is looked up by name and finished first;
                                // unbinding then finishes this one.
                                mainActivity = Class.forName("com.example.module_my.activity.user.UserSetActivity")
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                            }
                            AppManager.getAppManager().finishActivity(mainActivity)
                            unbinding()
                        }
                    },
                    { throwable: Throwable ->
                        ToastUtils2.showShort(throwable.message)
                    },
                    { },
                    { subscription: Disposable? -> }
                )
        )
    }

    /**
     *
     * 修改开启人脸登录
     */
    fun updateOpenFaceLogin(isChecked: Boolean) {
        // The Boolean is sent as the text "true" or "false", together with the user's id.
        val textbox: MutableMap<String, String> = HashMap()
        textbox["isOpenFaceLogin"] = "" + isChecked
        textbox["id"] = "" + user.user!!.id
        addSubscribe(
            model.updateUser(getAES(textbox))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .doOnSubscribe { showDialog() }
                .compose(RxTransformers.newExceptionTransformer())                // 网络错误的过滤
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: Any? ->
                        if (result as Boolean) {
                            // Only a true result updates the cached user, which is saved under
                            // "signaTureInformation" so the change persists.
                            user.user!!.isOpenFaceLogin = isChecked
                            CacheManager.save(user, "signaTureInformation")
                            //用户信息 --- 实名信息
                            userType.isOpenFaceLogin = isChecked
                            if (isChecked) {
                                // operatorId falls back to the user's own id when userEnterpriseId
                                // is null or empty; for example, "" gives user.user.id.
                                userType.operatorId = (
                                    if (user.userEnterpriseId == null || user.userEnterpriseId!!.isEmpty())
                                        user.user!!.id
                                    else user.userEnterpriseId
                                )
                                // An empty realName, idNumber or photo is stored as null, so those
                                // fields are either null or non-empty.
                                userType.realname = (
                                    if (user.user!!.realName == null || user.user!!.realName!!.isEmpty())
                                        null
                                    else user.user!!.realName
                                )
                                userType.idcard = (
                                    if (user.user!!.idNumber == null || user.user!!.idNumber!!.isEmpty())
                                        null
                                    else user.user!!.idNumber
                                )
                                userType.photo = (
                                    if (user.user!!.photo == null || user.user!!.photo!!.isEmpty())
                                        null
                                    else user.user!!.photo
                                )
                            } else {
                                // Disabling face login clears the same four fields that unbinding
                                // clears on logout.
                                userType.operatorId = null
                                userType.realname = null
                                userType.idcard = null
                                userType.photo = null
                            }
                            ToastUtils2.showShort(R.string.str_home_t113)
                            dismissDialog()
                        }else{
                            // A false result only closes the dialog, with no toast and no change
                            // to local state.
                            dismissDialog()
                        }
                    },
                    { throwable: Throwable ->
                        ToastUtils2.showShort("" + throwable.message)
                        dismissDialog()
                    }
                )
        )
    }


}
