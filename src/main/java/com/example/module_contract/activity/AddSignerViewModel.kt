/*
 * Drives a screen that adds contract signers: it loads a contract's memo percentages, looks up
 * members, users and contacts, fetches a URL, sends invitations and submits the signer setup. Each
 * request builds a parameter map, passes it through getAES (or getAESAny), and runs it through
 * addSubscribe with the scheduler and exception transformers. Results go either into
 * ObservableFields and ObservableBooleans that the layout binds to, or into the one-shot
 * SingleLiveEvents in uc that the activity observes. Where an operatorId or userId is needed,
 * userEnterpriseId is used when non-null, else the user's own id. The isPost flag stops
 * setUpSignMember from sending a second request while one is pending.
 */
package com.example.module_contract.activity

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.example.module_contract.R
import com.example.module_contract.bean.AddListBean
import com.example.module_contract.bean.AddSignerBean
import com.example.module_contract.bean.ContractMemoBean
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.ContactBean
import me.goldze.mvvmhabit.bean.SearchBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import unnamed.ContractRepository
import io.reactivex.functions.Consumer
import unnamed.BindingCommand
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.LogUtils
import com.google.gson.reflect.TypeToken

class AddSignerViewModel(
    application: Application,
    repository: ContractRepository
) : BaseViewModel<ContractRepository>(application, repository) {
    /**
     * These strings are read from resources once, when the view model is built, and are used only
     * as the title, message and button labels of the dialog in setUpSignMember.
     */
    var str_toast_t7: String = application.getString(R.string.str_toast_t7)
    var str_home_t90: String = application.getString(R.string.str_home_t90)
    var str_contract_t80 : String = application.getString(R.string.str_contract_t80)
    var str_dialog_t4 : String = application.getString(R.string.str_dialog_t4)

    /**
     * Each of these three fields holds one digit string taken from the contract memo by
     * findContractMemo; they start at "1" and are reset to "1" when the server returns no memo.
     */
    var officialSeal: ObservableField<String> = ObservableField("1")
    var beforeSeal: ObservableField<String> = ObservableField("1")
    var participation: ObservableField<String> = ObservableField("1")
    var isPromoter: ObservableBoolean = ObservableBoolean(true)
    /**
     * Set by selectLinkmanPageByUserId: true when at least one contact came back, false on an
     * empty list or an error.
     */
    var isShow: ObservableBoolean = ObservableBoolean(true)
    /**
     * Cleared while a setUpSignMember request is in flight and set back to true on success or
     * error.
     */
    var isPost: ObservableBoolean = ObservableBoolean(true)

     /**
      * Holds the one-shot events the activity observes: recycler2 carries the user search result,
      * recycler3 the contacts, recycler4 the member list and url the fetched URL.
      */
     var uc:UiLiveData = UiLiveData()

    /**
     * Loads the signing percentages of one contract and writes the digit after the decimal point
     * of each value/10 into the three observable fields.
     */
    fun findContractMemo(contractId:String){
        var map: HashMap<String, String> = HashMap<String, String>()
        map.put("contractId",contractId)
        addSubscribe(model!!.findContractMemo(getAES(map))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .doOnSubscribe {
                showDialog()
            }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<Any> { message ->
                    dismissDialog()
                    LogUtils.e("okhttp findContractMemo success",message)
                    val json= message as String
                    // An empty JSON object means the contract has no memo, so all three fields
                    // fall back to the default "1".
                    if ("{}".equals(json)) {
                        participation.set("1")
                        beforeSeal.set("1")
                        officialSeal.set("1")
                    } else {
                        val bean: ContractMemoBean =
                            Gson().fromJson(json, ContractMemoBean::class.java)
                        // 除以 10 后取小数点后的部分
                        val p = bean.contractMemo.participation/10.0f
                        // Worked example: participation 35 gives 3.5f, whose string "3.5" splits
                        // into ["3","5"], so "5" is stored. A value of 30 gives "3.0" and stores
                        // "0", and 125 gives "12.5" and stores "5".
                        val participation: List<String> = p.toString().split(".")
                        val p2 = bean.contractMemo.beforeSeal/10.0f
                        val beforeSeal: List<String> = p2.toString().split(".")
                        val p3 = bean.contractMemo.officialSeal/10.0f
                        val officialSeal: List<String> = p3.toString().split(".")
                        LogUtils.e("okhttp findContractMemo success",participation[0]+"=="+participation[1])
                        // The explicit this is required because the local lists above shadow the
                        // fields of the same name.
                        this.participation.set(participation[1])
                        this.beforeSeal.set(beforeSeal[1])
                        this.officialSeal.set(officialSeal[1])
                    }
                },
                Consumer<Throwable> { e ->
                    LogUtils.e("okhttp findContractMemo fail", e.message)
                    // On failure the server message is shown as a toast and the progress dialog is
                    // closed.
                    ToastUtils2.showShort(e.message)
                    dismissDialog()
                }))
    }

    /**
     * 按上级 ID 获取成员信息列表
     * */
    fun findMemberInfoListByParentId(parentId:String) {
        var map: HashMap<String, String> = HashMap<String, String>()
        map.put("parentId",parentId+"")
        // The operatorId is the enterprise id when the user has one. Otherwise it is the user id,
        // and the !! throws if that user is also null.
        if(getUser().userEnterpriseId!=null){
            map.put("operatorId", getUser().userEnterpriseId + "")
        }else{
            map.put("operatorId", getUser().user!!.id + "")
        }

        addSubscribe(model!!.findMemberInfoListByParentId(getAES(map))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { showDialog(R.string.str_toast_t33) }
            .subscribe(
                Consumer<Any> { message ->
                    LogUtils.e("findMemberInfoListByParentId", message.toString())
                    // An empty JSON object is treated as no members, and a null value is posted so
                    // the observer still gets an event.
                    if ("{}" != message.toString()) {
                        val listType =
                            object : TypeToken<AddListBean<AddSignerBean>>() {}.type
                        val bean: AddListBean<AddSignerBean> =
                            Gson().fromJson(message.toString(), listType)
                        uc.recycler4.value =bean
                        dismissDialog()
                    } else {
                        uc.recycler4.value = null
                        dismissDialog()
                    }
                },
                Consumer {
                    // Errors only close the progress dialog; no toast is shown here, unlike the
                    // other requests.
                    dismissDialog()
                }
            )
        )
    }



    /**
     * 获取 URL
     * */
    fun findUrl(mobile:String,infoTypeId:String,contractId:String) {
        var map: HashMap<String, String> = HashMap<String, String>()
        if (getUser().userEnterpriseId == null) {
            map.put("operatorId", getUser().user!!.id)
        } else {
            map.put("operatorId", getUser().userEnterpriseId.toString()+"")
        }
        map.put("mobile", mobile+"")
        map.put("infoTypeId", infoTypeId+"")
        map.put("contractId", contractId+"")
        addSubscribe(model!!.findUrl(getAES(map))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { }
            .subscribe(
                Consumer<Any> { message ->
                    LogUtils.json("okhttp getUrl",message.toString())
                    // Only the url field of the response is read, and it is handed to the activity
                    // through uc.url.
                    val bean = Gson().fromJson(message.toString(), ResponseHolder.UrlBean2::class.java)

                    uc.url.value =bean.url
                },
                Consumer<Throwable> { e ->
                    LogUtils.json("okhttp getUrl",e.message.toString())
                    ToastUtils2.showShort(e.message)
                }))
    }

    /**
     * 获取用户信息
     * */
    fun getUserByMobileOrEmail(str:String) {
        // The map holds Any because isPersonal is sent as a boolean, which is why getAESAny is
        // used instead of getAES.
        var map: HashMap<String, Any> = HashMap<String, Any>()
        map.put("userInfo", str+"")
        map.put("isPersonal", false)
        addSubscribe(model!!.getUserByMobileOrEmail(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { showDialog(R.string.str_toast_t33) }
            .subscribe(
                Consumer<Any> { message ->
                    if ("{}" != message.toString()) {
                        val bean: SearchBean =
                            Gson().fromJson(message.toString(), SearchBean::class.java)

                        // A non-empty result is posted as a SearchBean; the literal "{}" posts
                        // null instead.
                        uc.recycler2.value = bean
                        dismissDialog()
                    } else {
                        uc.recycler2.value = null
                        dismissDialog()
                    }
                },
                Consumer<Throwable> { e ->
                    dismissDialog()
                    ToastUtils2.showShort(e.message)
                }
            ))

    }

    /**
     * 发送邀请
     * */
    fun invite(mobile:String,mail:String?,infoTypeId:String,contractId:String?) {
        var map: HashMap<String, String> = HashMap<String, String>()
        if (getUser().userEnterpriseId == null) {
            map.put("operatorId", getUser().user!!.id)
        } else {
            map.put("operatorId", getUser().userEnterpriseId.toString()+"")
        }
        map.put("mobile", mobile+"")

        // Mail and contractId are added to the request only when they are non-null, so the server
        // receives no key at all for a missing value.
        mail?.let {
            map.put("mail", mail+"")
        }

        map.put("infoTypeId", infoTypeId+"")
        contractId?.let {
            map.put("contractId", contractId+"")
        }

        addSubscribe(model!!.invite(getAES(map))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe{}
            .subscribe(
                Consumer<Any> { message ->
                    LogUtils.e("okhttp invite success",message)
                    // The response is cast to Boolean. The success toast appears only on true, but
                    // finish() closes the screen in either case.
                    if (message as Boolean) {
                        ToastUtils2.showShort(R.string.str_contract_t78)
                    }
                    finish()
                },
                Consumer<Throwable> { e ->
                    Log.e("okhttp invite error","222"+e)
                    ToastUtils2.showShort(e.message)
                },
                { }
                , { }
            ))

    }
    /**
     * 获取通讯录联系人
     * */
    fun selectLinkmanPageByUserId() {
        // If there is no current user, a toast is shown and nothing is requested.
        if(getUser()==null){
            ToastUtils2.showShort(R.string.str_my_t210)
            return
        }
        var map: HashMap<String, String> = HashMap<String, String>()
        if(getUser().userEnterpriseId!=null){
            map.put("userId", getUser().userEnterpriseId.toString()+"")
        }else{
            map.put("userId", getUser().user!!.id)

        }
        // Only page 0 with a limit of 100 is requested; this method never asks for later pages.
        map.put("page", "0")
        map.put("limit", "100")

        addSubscribe(model!!.selectLinkmanPageByUserId(getAES(map))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(
                Consumer<Any> { message ->
                    LogUtils.e("selectLinkmanPageByUserId", message.toString())
                    val json = message as String
                    LogUtils.e("selectLinkmanPageByUserId", json)

                    val bean: ContactBean = Gson().fromJson(json, ContactBean::class.java)
                    // The contacts event is posted only when items exist. For an empty or missing
                    // list, only isShow changes and the activity receives no event.
                    if (bean.getItems() != null && bean.getItems()
                            .size > 0
                    ) {
                        this.uc.recycler3.value = bean
                        isShow.set(true)
                    } else {
                        isShow.set(false)
                    }

                },
                Consumer<Throwable> {
                    ToastUtils2.showShort(it.message)
                    isShow.set(false)
                }
                , { }
                , { }
            ))


    }




    class UiLiveData {
        var recycler : SingleLiveEvent<Boolean> = SingleLiveEvent()
        var recycler2 : SingleLiveEvent<SearchBean> = SingleLiveEvent()
        var recycler3 : SingleLiveEvent<ContactBean> = SingleLiveEvent()
        var recycler4 : SingleLiveEvent<AddListBean<AddSignerBean>> = SingleLiveEvent()
        var url:SingleLiveEvent<String> = SingleLiveEvent()
    }

    /**
     * Wraps the response type parsed by findUrl.
     */
    class ResponseHolder {
        inner class UrlBean2 {
            var url: String = ""
        }
    }

    /**
     * Submits the signer configuration in map. On a true response it shows a confirmation dialog
     * whose two buttons both close the screen.
     */
    fun setUpSignMember(activity: AddSignerActivity,map:HashMap<String,String>){
        // A tap while a submission is pending is ignored, so double taps cannot send the request
        // twice.
        if(!this.isPost.get()){
            return
        }

         isPost.set(false)
        addSubscribe(model!!.setUpSignMember(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe {
                showDialog(R.string.str_contract_t79)
            }
            .subscribe(Consumer<Any> {
                LogUtils.json("okhttp setUpSignMember",it.toString())
                dismissDialog()
                // A false response shows nothing beyond closing the progress dialog; only isPost
                // is reset, so the user can submit again.
                if (it as Boolean) {
                    ToastUtils2.showShort(R.string.str_contract_t80)
                    val dialog = ImageInputDialog(activity, R.style.MyDialog)
                    dialog.setTitle(str_toast_t7)
                    dialog.setMessage(str_contract_t80)
                    dialog.setYesOnclickListener(str_home_t90,
                        ImageInputDialog.OnYesOnclickListener {
                            // The dialog is dismissed only while the activity is still alive, but
                            // finish() runs regardless.
                            if (!activity.isDestroyed) {
                                dialog.dismiss()
                            }
                            finish()
                        })
                    dialog.setNoOnclickListener(
                        str_dialog_t4
                    ) { if (!activity.isDestroyed) {
                        dialog.dismiss()
                    }
                        finish()
                    }

                    dialog.show()

                }
                // isPost is restored whatever the Boolean result was; the error branch below
                // restores it as well.
                isPost.set(true)
            }, Consumer {
                LogUtils.json("okhttp setUpSignMember",it.message.toString())
                dismissDialog()
                isPost.set(true)
                ToastUtils2.showShort(it.message)

            }, {

            },{})
        )
    }

    /**
     * Bound to a close control in the layout; it finishes the screen without any request.
     */
    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any?> { finish() }
}
