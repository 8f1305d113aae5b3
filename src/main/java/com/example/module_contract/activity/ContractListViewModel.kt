/*
 * Backs the contract list screen: it holds the observable flags and events the view binds to, and
 * turns each list action into a repository request. Each request builds a string-keyed map and
 * passes it through getAES or getAESAny. It then applies the shared RxTransformers and is
 * registered with addSubscribe. Results reach the view in one of three ways: as values posted to
 * uc, as a call to the RefreshListener (which must be set first), or as navigation to another
 * screen. Construction also picks one random liveness action and sets up and initializes the face
 * SDK, which onDestroy releases.
 */
package com.example.module_contract.activity

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.bdface.QualityConfig
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.example.module_contract.R
import com.example.module_contract.bean.ContractListBean
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.luck.picture.lib.thread.PictureThreadUtils
import kotlin.random.Random
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.FileEditBean
import me.goldze.mvvmhabit.bean.ItemBean2
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.bean.TxBean
import me.goldze.mvvmhabit.bean.UrlBean
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.ContractRepository
import unnamed.LogUtils
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2
import com.baidu.idl.face.platform.listener.IInitCallback

/**
 * Describe: 合同列表VM
 */
class ContractListViewModel : BaseViewModel<ContractRepository> {

    var isHave: ObservableBoolean
    var isShow: ObservableBoolean
    var isChecked: ObservableBoolean
    var isHaveLongClick: ObservableBoolean
    var titles: ObservableField<String>
    /**
     * Last contract page parsed by findSortContractListByUserIdAndSortId. It starts empty and is
     * replaced, never merged, on each successful load. moveTo reads its items when the whole list
     * is selected.
     */
    var bean: ContractListBean

    /**
     * Must be set through setContractListViewModelListener before any delete, rename, recall,
     * seal, reminder or folder-removal request succeeds. Being lateinit, an unset listener throws
     * when a success handler calls onIsRefresh.
     */
    lateinit var listener: RefreshListener

    /**
     * Starts true and is set back to true when saveAsContractCancellationStatement gets either a
     * result or an error.
     */
    var isBtn = ObservableBoolean(true)

    // 选中
    var itemIsChecked: BindingCommand<Boolean>
    /**
     * Events the view observes. ponClickEvent carries each loaded page, and txbean carries the
     * reminder result or null when none exists. isshow mirrors edit mode, and the two finish flags
     * are posted false only when a list load fails.
     */
    var uc: UiEvents
    @JvmField
    var finishOnClickCommand: BindingCommand<*>
    /**
     * Enters edit mode by setting the bound flag and posting the same value through uc.isshow, so
     * both data binding and event observers see it. editOnClickCommand2 does the reverse with
     * false.
     */
    var editOnClickCommand1: BindingCommand<*>
    var editOnClickCommand2: BindingCommand<*>

    inner class UiEvents {
        var ponClickEvent = SingleLiveEvent<ContractListBean>()
        var txbean = SingleLiveEvent<TxBean>()
        var isshow = SingleLiveEvent<Boolean>()
        var finishRefreshing = SingleLiveEvent<Boolean>()
        var finishLoadmore = SingleLiveEvent<Boolean>()
    }

    // 接口回调
    fun setContractListViewModelListener(listener: RefreshListener) {
        this.listener = listener
    }

    interface RefreshListener {
        fun onIsRefresh(isRefresh: Boolean)
    }

    /**
     * Must stay declared above the init block. Property initializers and init run top to bottom,
     * and initLicense in init reaches livenessList through setFaceConfig and mIsInitSuccess
     * through the SDK callbacks.
     */
    var mIsInitSuccess = ObservableBoolean(false)
    var livenessList: MutableList<LivenessTypeEnum> = ArrayList()

    init {
        // Draws 0 to 6 inclusive. Indices 0 to 4 map to one action each, while 5 and 6 both fall
        // to HeadLeft, so HeadLeft comes up with probability 2/7 and each other action with 1/7.
        // Exactly one action is added per view model.
        val index = (0..6).random(Random.Default)
        when (index) {
            0 -> livenessList.add(LivenessTypeEnum.Eye)
            1 -> livenessList.add(LivenessTypeEnum.Mouth)
            2 -> livenessList.add(LivenessTypeEnum.HeadUp)
            3 -> livenessList.add(LivenessTypeEnum.HeadDown)
            4 -> livenessList.add(LivenessTypeEnum.HeadRight)
            else -> livenessList.add(LivenessTypeEnum.HeadLeft)
        }

        // 初始化授权
        initLicense()

        isHave = ObservableBoolean(true)
        isShow = ObservableBoolean(false)
        isChecked = ObservableBoolean(false)
        isHaveLongClick = ObservableBoolean(false)
        titles = ObservableField("我发起的")
        bean = ContractListBean()
        // Check state reported by the view is copied straight into isChecked.
        itemIsChecked = BindingCommand { t: Boolean ->
            isChecked.set(t)
        }
        uc = UiEvents()
        finishOnClickCommand = BindingCommand<Any>(BindingAction {
            finish()
        })
        editOnClickCommand1 = BindingCommand<Any>(BindingAction {
            isShow.set(true)
            uc.isshow.value = true
        })
        editOnClickCommand2 = BindingCommand<Any>(BindingAction {
            isShow.set(false)
            uc.isshow.value = false
        })
    }

    /**
     * Both constructors delegate to the base class, then the property initializers and init block
     * run, so either path ends with the same state. This one passes no repository, yet every
     * request dereferences model with !!, so model must be non-null before a request is made.
     */
    constructor(application: Application) : super(application)

    @JvmOverloads
    constructor(application: Application, model: ContractRepository?) : super(application, model)

    //获取列表
    fun findSortContractListByUserIdAndSortId(userId: String, sortId: String, page: Int, limit: Int) {
        // All four values are sent as strings; for example, page 2 and limit 10 become "2" and
        // "10".
        val jsonObject = HashMap<String, Any>()
        jsonObject["userId"] = "$userId"
        jsonObject["sortId"] = "$sortId"
        jsonObject["page"] = "$page"
        jsonObject["limit"] = "$limit"
        // doOnSubscribe(this) hands the Disposable to this view model, which must therefore be a
        // Consumer of it. The second doOnSubscribe shows the loading dialog as the request starts.
        addSubscribe(model!!.findSortContractListByUserIdAndSortId(getAES(jsonObject))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .doOnSubscribe(this)
                .doOnSubscribe { showDialog(R.string.str_toast_t29) }
                .subscribe({ it: Any ->
                    val str = it as String
                    dismissDialog()
                    LogUtils.json("findSortContractListByUserIdAndSortId", str)
                    // The response is a JSON string. It is parsed into a fresh ContractListBean
                    // that replaces the stored page and is posted through ponClickEvent.
                    val bean = Gson().fromJson(str, ContractListBean::class.java)
                    // sortId changes only on success, so after a failed load, moveTo still uses
                    // the folder of the last page that loaded.
                    this.sortId = sortId
                    this.bean = bean
                    uc.ponClickEvent.value = bean
                }, { e ->
                    ToastUtils2.showShort(e.message)
                    // On failure the view is told to stop both pull-to-refresh and load-more with
                    // false; the success path posts neither flag.
                    uc.finishRefreshing.value = false
                    uc.finishLoadmore.value = false
                    dismissDialog()
                }, {
                }, {
                })
        )
    }

    //合同提醒添加接口
    fun contractRemindServiceadd(map: HashMap<String, Any>) {
        // The result is cast to Boolean. Only true triggers a refresh and the confirmation toast;
        // false is silent.
        addSubscribe(model!!.contractRemindServiceadd(getAESAny(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .doOnSubscribe(this)
                .subscribe({ t: Any ->
                    LogUtils.e("contractRemindServiceadd", t.toString())
                    val boolean: Boolean = t as Boolean
                    LogUtils.e("contractRemindServiceadd", boolean)
                    if (boolean) {
                        listener.onIsRefresh(true)
                        ToastUtils2.showShort(R.string.str_home_t122)
                    }
                }, { e ->
                    ToastUtils2.showShort(e.message)
                }, {
                }, {
                }))
    }

    //再来联系提醒
    fun secondList(map: HashMap<String, Any>) {
        addSubscribe(model!!.secondList(getAESAny(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .doOnSubscribe(this)
                .doOnSubscribe {
                    showDialog()
                }
                .subscribe({ it: Any ->
                    LogUtils.e("secondList", it.toString())
                    val str = it as String
                    LogUtils.e("secondList", str)
                    // The reminder data is parsed as TxBean and posted through uc.txbean before
                    // the dialog closes.
                    val bean = Gson().fromJson(str, TxBean::class.java)
                    uc.txbean.value = bean
                    dismissDialog()
                }, { e ->
                    dismissDialog()
                    // The exception text is stripped of the ApiException class prefix and compared
                    // with the server's not-found message. In that case the view receives null in
                    // txbean instead of a toast.
                    if ("未找到相关的合同提醒信息" == e.message?.replace("me.goldze.mvvmhabit.ApiException: ", "")) {
                        uc.txbean.value = null
                    } else {
                        ToastUtils2.showShort(e.message)
                    }
                }, {
                }, {
                }))
    }

    /**
     * Calls the repository's seal endpoint with the given map. A true result asks the listener to
     * refresh; anything else is silent apart from the error toast.
     */
    fun operatorNotAgree(map: HashMap<String, Any>) {
        addSubscribe(model!!.seal(getAESAny(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .doOnSubscribe(this)
                .subscribe({ t: Any ->
                    LogUtils.e("operatorNotAgree", t.toString())
                    val boolean: Boolean = t as Boolean
                    LogUtils.e("operatorNotAgree", boolean)
                    if (boolean) {
                        listener.onIsRefresh(true)
                    }
                }, { e ->
                    ToastUtils2.showShort(e.message)
                }, {
                }, {
                }))
    }

    //从合同列表中删除合同(删除到合同管理首页合同列表)
    fun deleteContractByContractId(contract: String) {
        val map = HashMap<String, Any>()
        map["contractId"] = contract
        // userId is the enterprise id when the user has one, otherwise the personal user id. The
        // same enterprise-first choice is used for every operator id below.
        if (getUser().userEnterpriseId != null) {
            map["userId"] = "" + getUser().userEnterpriseId
        } else {
            map["userId"] = "" + getUser().user!!.id
        }
        addSubscribe(model!!.deleteContractByContractId(getAES(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .doOnSubscribe(this)
                .subscribe({ it: Any ->
                    LogUtils.e("deleteContractByContractId", it.toString())
                    val boolean: Boolean = it as Boolean
                    LogUtils.e("deleteContractByContractId", boolean)
                    if (boolean) {
                        ToastUtils2.showShort(R.string.str_home_t112)
                        listener.onIsRefresh(true)
                        //删除本地合同信息
                        try {
                            // After the server delete, the matching home-history row is removed
                            // from the local database. Any exception here is swallowed, so a local
                            // failure does not affect the toast or refresh already done.
                            val byContractId = BaseApplication.getBaseInstance().d.historyHomeDao().findByContractId(contract)
                            if (byContractId != null) {
                                BaseApplication.getBaseInstance().d.historyHomeDao().delete(byContractId)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }, { e ->
                    ToastUtils2.showShort(e.message)
                }, {
                }, {
                }))
    }

    //合同移出分类
    fun deleteSortContract(sortId: String, contractId: String) {
        val jsonObject = HashMap<String, Any>()
        jsonObject["sortId"] = "$sortId"
        jsonObject["contractId"] = "$contractId"
        // Unlike most requests here, this one shows no dialog and uses a two-argument subscribe,
        // so only result and error are handled.
        addSubscribe(model!!.deleteSortContract(getAES(jsonObject)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .doOnSubscribe(this)
                .doOnSubscribe { }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: Any ->
                    val boolean: Boolean = it as Boolean
                    LogUtils.e("Okhttp recallContract", boolean.toString())
                    if (boolean) {
                        listener.onIsRefresh(true)
                        // Besides the local refresh, posts a ResultTokenExpiredBean with code
                        // "80006" on RxBus, whose text asks the home module to refresh.
                        RxBus.getDefault().post(ResultTokenExpiredBean("80006", "通知首页模块刷新"))
                        ToastUtils2.showShort(R.string.str_home_t124)
                    }
                }, { e ->
                    LogUtils.e("Okhttp recallContract", e.cause.toString())
                    // Errors are shown without the ApiException prefix, in a long toast.
                    ToastUtils2.showLong(e.message!!.replace("me.goldze.mvvmhabit.ApiException: ", ""))
                }))
    }

    //获取合同证书访问路径
    fun findCertificatePath(contractId: String, contractName: String) {
        val map = HashMap<String, Any>()
        map["contractId"] = "" + contractId
        addSubscribe(model!!.findCertificatePath(getAES(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .doOnSubscribe { showDialog(R.string.str_contract_t182) }
                .subscribe({ it: Any ->
                    LogUtils.e("findCertificatePath", it.toString())
                    dismissDialog()
                    try {
                        // Navigation happens only when the parsed UrlBean has a non-empty url. The
                        // url itself is not passed on: VoucherActivity receives only the contract
                        // id and name. Parse errors are swallowed after the dialog is already
                        // dismissed.
                        val bean = Gson().fromJson(it.toString(), UrlBean::class.java)
                        if (!bean.url.isNullOrEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("contractId", contractId)
                            bundle.putString("contractName", contractName)
                            startActivity(VoucherActivity::class.java, bundle)
                        }
                    } catch (e: Exception) {

                    }
                }, { e ->
                    ToastUtils2.showShort(e.message)
                    dismissDialog()
                }))
    }

    /**
     * Submits a cancellation statement for contractId with the given reason. The operator id
     * follows the enterprise-first rule.
     */
    fun saveAsContractCancellationStatement(contractId: String, reason: String) {
        val jsonObject = HashMap<String, Any>()
        jsonObject["operatorId"] = if (getUser().userEnterpriseId != null) {
            "" + getUser().userEnterpriseId
        } else {
            "" + getUser().user!!.id
        }
        jsonObject["contractId"] = "$contractId"
        jsonObject["reason"] = "$reason"
        addSubscribe(model!!.saveAsContractCancellationStatement(getAES(jsonObject))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog() }
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .subscribe({ t: Any? ->
                    LogUtils.e("saveAsContractCancellationStatement", "111$t")
                    val str = t as String
                    dismissDialog()
                    // isBtn is restored on both success and error, so the bound button is usable
                    // again.
                    isBtn.set(true)
                    try {
                        // disableHtmlEscaping keeps characters such as < > & = as written when
                        // contractVo is re-serialized into item_details.
                        val gson = GsonBuilder().disableHtmlEscaping().create()
                        val bean = gson.fromJson(str, ItemBean2::class.java)
                        // The full contractVo JSON is stored on the user-type object before any
                        // navigation, whatever the status.
                        getUserType().item_details = gson.toJson(bean.contractVo)
                        // Only a contract whose status is 待发起 opens another screen; any other
                        // status ends here.
                        if ("待发起" == bean.contractVo.nowStatus) {
                            if (getUser().userEnterpriseId != null) {//企业
                                // fileSize uses initFileSize when it is above zero, else fileSize.
                                // For example, initFileSize 0 with fileSize 2048 sends 2048, while
                                // initFileSize 4096 sends 4096. The same rule applies in the
                                // personal branch.
                                ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")
                                        .withString("contractId", bean.contractVo.id)
                                        .withString("folderId", "")
                                        .withInt("memberCount", bean.contractVo.memberCount)
                                        .withString("parentId", bean.contractVo.parentId)
                                        .withString("zfht", "作废合同")
                                        .withLong("fileSize", if ((bean.contractVo.initFileSize <= 0)) bean.contractVo.fileSize else bean.contractVo.initFileSize!!)
                                        .navigation()
                            } else {
                                // Personal accounts open Read1Activity as an operable, unread
                                // contract. Here memberCount is sent as text, whereas the
                                // enterprise route sends it as an Int.
                                ARouter.getInstance().build("/Contract/Read1Activity")
                                        .withString("contractId", "" + bean.contractVo.id)
                                        .withString("folderId", "")
                                        .withBoolean("isRead", false)
                                        .withBoolean("operate", true)
                                        .withString("contractName", "" + bean.contractVo.name)
                                        .withString("company", "")
                                        .withString("zfht", "作废合同")
                                        .withString("parentId", bean.contractVo.parentId)
                                        .withString("memberCount", "" + bean.contractVo.memberCount)
                                        .withLong("fileSize", if ((bean.contractVo.initFileSize <= 0)) bean.contractVo.fileSize else bean.contractVo.initFileSize!!)
                                        .navigation()
                            }
                        }
                    } catch (e: Exception) {
                        // A parse failure is only logged; the dialog is already closed and no
                        // screen opens.
                        LogUtils.e("saveAsContract", "解析错误$e")
                    }
                }, { e ->
                    LogUtils.e("saveAsContract", "222$e")
                    isBtn.set(true)
                    dismissDialog()
                    ToastUtils2.showShort(e.message)
                }))
    }

    //催办处理
    fun urgeToHandle(contractId: String?) {
        val map = HashMap<String, Any>()
        //操作人id
        if (getUser().userEnterpriseId == null) {
            map["operatorId"] = "" + getUser().user!!.id
        } else {
            map["operatorId"] = "" + getUser().userEnterpriseId
        }
        //实例id
        map["contractId"] = "" + contractId
        // A true result shows the reminder-sent toast; false only closes the dialog.
        addSubscribe(model!!.urgeToHandle(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .doOnSubscribe(this)
                .doOnSubscribe {
                    showDialog()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: Any ->
                    val boolean: Boolean = it as Boolean
                    LogUtils.e("Okhttp urgeToHandle", boolean.toString())
                    if (boolean) {
                        ToastUtils2.showShort(R.string.str_contract_t188)
                    }
                    dismissDialog()
                }, { e ->
                    LogUtils.e("Okhttp urgeToHandle", e.cause.toString())
                    ToastUtils2.showLong(e.message!!.replace("me.goldze.mvvmhabit.ApiException: ", ""))
                    dismissDialog()
                }))
    }

    //撤回合同
    fun recallContract(contractId: String?) {
        // The chosen id is concatenated to an empty string, so it is sent as text, as is
        // contractId.
        val map = HashMap<String, Any>()
        //操作人id
        map["operatorId"] = "" + if (getUser().userEnterpriseId != null) {
            getUser().userEnterpriseId
        } else {
            getUser().user!!
                    .id
        }
        //实例id
        map["contractId"] = "" + contractId
        addSubscribe(model!!.recallContract(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .doOnSubscribe(this)
                .doOnSubscribe { showDialog() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: Any ->
                    val boolean: Boolean = it as Boolean
                    LogUtils.e("Okhttp recallContract", boolean.toString())
                    // True asks the listener to refresh. False leaves the list as is and shows a
                    // failure toast.
                    if (boolean) {
                        listener.onIsRefresh(true)
                    } else {
                        ToastUtils2.showShort(R.string.str_contract_t185)
                    }
                    dismissDialog()
                }, { e ->
                    LogUtils.e("Okhttp recallContract", e.cause.toString())
                    ToastUtils2.showLong(e.message!!.replace("me.goldze.mvvmhabit.ApiException: ", ""))
                    dismissDialog()
                }))
    }

    //更新合同名称
    fun updateContract(id: String, name: String) {
        // Renames the contract. Both values go as strings, and a true result refreshes the list.
        val map = HashMap<String, Any>()
        map["id"] = "" + id
        map["name"] = "" + name
        addSubscribe(model!!.updateContract(getAES(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .doOnSubscribe(this)
                .subscribe({ t: Any ->
                    val boolean: Boolean = t as Boolean
                    LogUtils.e("updateContract", boolean)
                    if (boolean) {
                        listener.onIsRefresh(true)
                    }
                }, { e ->
                    ToastUtils2.showShort(e.message)
                }, {
                }, {
                }))
    }

    //合同重新发起
    fun reissueInitiateSigning(map: HashMap<String, String>, name: String, type: Int) {
        // Here the map holds only strings and is passed to getAES directly. The dialog opens when
        // the request starts.
        addSubscribe(model!!.reissueInitiateSigning(getAES(map)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .doOnSubscribe { showDialog(R.string.str_home_t133) }
                .subscribe({ t: Any ->
                    LogUtils.e("reissueInitiateSigning", t.toString())
                    val t = t as String
                    dismissDialog()
                    try {
                        // The response is parsed as FileEditBean. Its fileId and url go to the
                        // editing screen along with the display name, the caller's type code and
                        // the 重新发起 marker.
                        val fileEditBean = Gson().fromJson(t, FileEditBean::class.java)
                        val fileId = fileEditBean.fileId
                        val bundle = Bundle()
                        bundle.putString("fileId", "" + fileId)
                        bundle.putString("cname", "" + name)
                        bundle.putString("type", "重新发起")
                        bundle.putInt("contractModel", type)
                        bundle.putString("wpsRequestUrl", "" + fileEditBean.url)
                        // The editing screen lives in the home module and is resolved by class
                        // name at runtime. If that class cannot be loaded, Class.forName throws
                        // and the catch below only logs it.
                        startActivity(Class.forName("com.example.module_home.activity.FileEditingActivity"), bundle)
                    } catch (e: Exception) {
                        LogUtils.e("newFile", "解析错误$e")
                    }
                }, { throwable: Throwable ->
                    ToastUtils2.showShort(throwable.message)
                    dismissDialog()
                }, {
                }, {
                }))
    }

    // 当前列表所在的文件夹
    var sortId = ""

    /**
     * Opens the move-to screen for the checked contracts; with "isAll" the empty "ids" list stands
     * for every contract of the loaded list.
     */
    fun moveTo(map: HashMap<String, Any?>) {
        // Builds the id list from map["ids"], skipping nulls; each entry is converted with
        // toString.
        val ids = ArrayList<String>()
        (map["ids"] as? List<*>)?.forEach { if (it != null) ids.add(it.toString()) }
        // With isAll true and no explicit ids, every item of the last loaded page with a non-null
        // id is used. For example, items with ids "7" and "9" give the string "7,9".
        if (map["isAll"] == true && ids.isEmpty()) {
            bean.items?.forEach { if (it.id != null) ids.add(it.id) }
        }
        // If neither source yields an id, a hint is shown and no screen opens.
        if (ids.isEmpty()) {
            ToastUtils2.showShort(R.string.str_contract_t194)
            return
        }
        val bundle = Bundle()
        bundle.putString("substring", ids.joinToString(","))
        bundle.putString("id", sortId)
        startActivity(MoveToActivity::class.java, bundle)
    }

    //删除所选合同
    fun deleteContract(ids: ArrayList<String?>) {
        // Sends one independent delete request per non-null id. Each success toasts and refreshes
        // on its own, so n ids can cause up to n refreshes.
        for (id in ids) {
            if (id != null) {
                deleteContractByContractId(id)
            }
        }
    }

    /**
     *   初始化人脸识别授权
     */
    fun initLicense() {
        // Quality settings must load first. If they cannot, the SDK is not initialized and
        // mIsInitSuccess stays false.
        if (!setFaceConfig()) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }
        // Both callbacks post their work to the UI thread before showing a toast or changing the
        // observable flag, so the view can bind to mIsInitSuccess.
        FaceSDKManager.getInstance().initialize(getApplication(), "YOUR_FACE_LICENSE_ID", "idl-license.face-android", object : IInitCallback {
            override fun initFailure(errCode: Int, errMsg: String) {
                PictureThreadUtils.runOnUiThread {
                    ToastUtils2.showShort("初始化失败 = " + errCode + ", " + errMsg)
                    mIsInitSuccess.set(false)
                }
            }

            override fun initSuccess() {
                PictureThreadUtils.runOnUiThread {
                    mIsInitSuccess.set(true)
                }
            }
        })
    }

    /**
     * Copies the loaded quality thresholds into the SDK's shared face config and adds fixed
     * capture settings. Returns false, leaving the config untouched, when no quality config could
     * be read.
     */
    private fun setFaceConfig(): Boolean {
        val config = FaceSDKManager.getInstance().faceConfig
        val qualityConfigManager = QualityConfigManager.getInstance()
        qualityConfigManager.readQualityFile(getApplication(), 2)
        val qualityConfig: QualityConfig = qualityConfigManager.config ?: return false
        // 质量检测的开关设置
        config.blurnessValue = qualityConfig.getBlur()
        config.brightnessValue = qualityConfig.getMinIllum()
        config.brightnessMaxValue = qualityConfig.getMaxIllum()
        config.occlusionLeftEyeValue = qualityConfig.getLeftEyeOcclusion()
        config.occlusionRightEyeValue = qualityConfig.getRightEyeOcclusion()
        config.occlusionNoseValue = qualityConfig.getNoseOcclusion()
        config.occlusionMouthValue = qualityConfig.getMouseOcclusion()
        config.occlusionLeftContourValue = qualityConfig.getLeftContourOcclusion()
        config.occlusionRightContourValue = qualityConfig.getRightContourOcclusion()
        config.occlusionChinValue = qualityConfig.getChinOcclusion()
        config.headPitchValue = qualityConfig.getPitch()
        config.headYawValue = qualityConfig.getYaw()
        config.headRollValue = qualityConfig.getRoll()
        config.minFaceSize = 120
        config.notFaceValue = 0.6f
        config.eyeClosedValue = 0.1f
        config.cacheImageNum = 3
        // The single action picked in init is the whole liveness list, so each capture from this
        // view model asks for that one action.
        config.livenessTypeList = livenessList
        config.isLivenessRandom = true
        config.isSound = true
        config.scale = 1.0f
        config.cropWidth = 480
        config.cropHeight = 640
        config.enlargeRatio = 1.5f
        config.timeDetectModule = 15000 //超时设置15秒
        config.faceFarRatio = 0.4f
        config.faceClosedRatio = 1f
        // The changed config is written back to the FaceSDKManager singleton, so it applies to any
        // later use of that instance in the process.
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }


    /**
     * release acts on the shared FaceSDKManager singleton, not on a copy owned by this view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        //释放内存
        FaceSDKManager.getInstance().release()
    }

}
