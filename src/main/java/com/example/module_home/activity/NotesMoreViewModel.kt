/*
 * Backs a screen that loads and reorders home-page function entries, with every request going
 * through the model as an encrypted map. Refresh loads the list with isFirst "false", publishes it
 * through uc.homeItem and sets isShow and the refresh result from whether any entries came back.
 * The isFirst "true" load publishes uc.homeItemTop and records the comma-joined ids in idString.
 * updateFunctionOrder compares a new order with idString, sends it only when it differs, and on
 * success updates idString and posts a bus event. Each request shows a dialog on subscribe and
 * dismisses it in both the success and error handlers.
 */
package com.example.module_home.activity

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.example.module_home.R
import com.example.module_home.bean.NotesBean
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import unnamed.ApiService4
import unnamed.BindingCommand
import unnamed.LogUtils
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class NotesMoreViewModel : BaseViewModel<ApiService4> {

    var page: ObservableInt = ObservableInt(1)
    /**
     * Holds the ids from the isFirst "true" load joined by commas, such as "3,5,9", and serves as
     * the baseline that updateFunctionOrder compares against.
     */
    var idString: ObservableField<String> = ObservableField("")
    /**
     * True only after a refresh that returned a non-empty list; an empty list or an error sets it
     * back to false.
     */
    var isShow: ObservableBoolean = ObservableBoolean(false)
    /**
     * Cleared when a submitted order is accepted or when the order is unchanged.
     */
    var isEdit :ObservableBoolean= ObservableBoolean(false)
    var uc = UiChangeEvents()


    /**
     * One-shot events the view observes; each new value is delivered once, so a repeated load is
     * not replayed to a returning observer.
     */
    inner class UiChangeEvents{
        var textScan: SingleLiveEvent<String> = SingleLiveEvent()
        var homeItem: SingleLiveEvent<NotesBean> = SingleLiveEvent()
        var homeItemTop: SingleLiveEvent<NotesBean> = SingleLiveEvent()
        var finishRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent()
        var finishLoadmore: SingleLiveEvent<Boolean> = SingleLiveEvent()
    }

    constructor(application: Application) : super(application)
    constructor(application: Application, model: ApiService4) : super(application, model)

    fun findHomePageFunctionList(){
        var map: HashMap<String,String> = HashMap()
        // Uses the enterprise id when it is set and otherwise the user's own id; the "" + turns
        // either one into a String.
        map.put("operatorId",""+if(user.userEnterpriseId !=null) user.userEnterpriseId else user.user!!.id)
        map.put("isFirst","false")
        addSubscribe((model!!.findHomePageFunctionList(getAESAny(map))).compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer<String>())
            .doOnSubscribe(this@NotesMoreViewModel)
            .doOnSubscribe { showDialog()} //请求网络前显示dia 显示Dialog
            .subscribe(
                { s: Any ->
                    LogUtils.e("findHomePageFunctionList",s.toString())
                    var bean:NotesBean =Gson().fromJson(s as String, NotesBean::class.java)
                    // finishRefreshing carries whether data arrived, so the view can end the
                    // refresh as successful or failed.
                    if (bean.list!=null && bean.list.size>0){
                        uc.homeItem.value=bean
                        isShow.set(true)
                        uc.finishRefreshing.value = true
                    }else{
                        isShow.set(false)
                        uc.finishRefreshing.value = false
                    }
                    dismissDialog()
                },
                { e: Throwable ->
                    isShow.set(false)
                    uc.finishRefreshing.value = false
                    dismissDialog()
                    //关闭Dialog
                    ToastUtils2.showShort(e.message)
                },{},{}
            ))
    }


    @JvmField
    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any?>({ finish() })
    @JvmField
    var onLoadMoreCommand: BindingCommand<*> = BindingCommand<Any?>({ uc.finishLoadmore.value = true })
    @JvmField
    var onRefreshCommand: BindingCommand<*> = BindingCommand<Any?>({findHomePageFunctionList()})

    fun findHomePageFunctionListTrue(){
       var map: HashMap<String,String> = HashMap()
        map.put("operatorId",""+if(user.userEnterpriseId !=null) user.userEnterpriseId else user.user!!.id)
        map.put("isFirst","true")
        addSubscribe((model!!.findHomePageFunctionList(getAESAny(map))).compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer<String>())
            .doOnSubscribe(this@NotesMoreViewModel)
            .doOnSubscribe { showDialog()} //请求网络前显示dia 显示Dialog
            .subscribe(
                { s: Any ->
                    LogUtils.e("findHomePageFunctionList",s.toString())
                    var bean:NotesBean =Gson().fromJson(s as String, NotesBean::class.java)
                    if (bean.list!=null && bean.list.size>0){
                        uc.homeItemTop.value=bean
                    }
                    for (index in bean.list) {
                        if ("-1" == index.id ){
                            continue
                        }
                        idString.set(idString.get()+","+index.id)
                    }
                    // drop the leading comma
                    idString.set(idString.get()?.substring(1))
                    dismissDialog()
                },
                { e: Throwable ->
                    dismissDialog()
                    //关闭Dialog
                    ToastUtils2.showShort(e.message)
                },{},{}
            ))
    }

    fun updateFunctionOrder(list:ArrayList<NotesBean.ListDTO>) {
        var str=""
        // Skips "-1" and joins with commas in the same way as the load, so the result can be
        // compared with idString directly. For example, ids 5, 3 give ",5,3", and name is then
        // "5,3".
        for (index in list) {
            if ("-1" == index.id ){
                continue
            }
            str=str+","+index.id
        }
        val name = str.substring(1)
        // order unchanged, nothing to submit
        if (str.substring(1)==idString.get()){
            isEdit.set(false)
            return
        }
        var map: HashMap<String,String> = HashMap()
        map.put("operatorId",""+if(user.userEnterpriseId !=null) user.userEnterpriseId else user.user!!.id)
        map.put("orderFunctionIds",""+name)
        addSubscribe((model!!.updateFunctionOrder(getAESAny(map))).compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer<Boolean>())
            .doOnSubscribe(this@NotesMoreViewModel)
            .doOnSubscribe { showDialog()} //请求网络前显示dia 显示Dialog
            .subscribe(
                { s: Any ->
                    LogUtils.e("updateFunctionOrder",s.toString())
                    dismissDialog()
                    // idString takes the new order only when the server returns true, so
                    // submitting the same order again stops at the equality check.
                    if (s as Boolean ){
                        isEdit.set(false)
                        idString.set(name)
                        // Posts code "80007" on RxBus so that the home page reloads its notes
                        // module with the new order.
                        RxBus.getDefault().post(ResultTokenExpiredBean("80007","通知首页便签模块刷新"))
                        ToastUtils2.showShort(R.string.str_home_t113)
                    }
                },
                { e: Throwable ->
                    dismissDialog()
                    //关闭Dialog
                    ToastUtils2.showShort(e.message)
                }, {}, {}
            ))
    }

}
