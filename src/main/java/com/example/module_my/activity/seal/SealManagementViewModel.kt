/*
 * Manages a seal list screen by sending seal requests and passing the results back to the view.
 * Each public method builds a parameter map, runs it through getAES or getAESAny, calls a
 * DataRepository method and subscribes with the shared scheduler and exception transformers,
 * handing the Disposable to addSubscribe. Results reach the view only through the SingleLiveEvent
 * fields of uc: personal lists on ponClickEvent, enterprise lists on rightClickEvent, and delete
 * or update success on deleteOrUpdateEvent. The two list loaders can put a placeholder entry
 * first, titled from strings that the two-argument constructor caches. Setting a default seal
 * calls one of the list loaders again, so the view gets a fresh list.
 */
package com.example.module_my.activity.seal

import android.app.Application
import android.os.Bundle
import com.example.module_my.R
import com.example.module_my.bean.SealCallBackBean
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.SealListBean
import me.goldze.mvvmhabit.bean.SealListBean.ListDTO
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2
import java.io.File

/**
 * Every network method casts model to DataRepository and applies !!, so a repository must be
 * present before any of them runs.
 */
class SealManagementViewModel : BaseViewModel<DataRepository?> {
    /**
     * Title of the placeholder first row in the personal list; it stays empty unless the
     * two-argument constructor ran, which fills it from R.string.str_home_t38.
     */
    var str_home_t38 = ""
    /**
     * Title of the placeholder first row in the enterprise list, filled the same way from
     * R.string.str_contract_t72.
     */
    var str_contract_t72 = ""

    // 封装一个界面发生改变的观察者
    var uc = ViewEvents()

    /**
     * 完成
     */
    var finishOnClickCommand = BindingCommand<Any>(BindingAction { finish() })

    /**
     * 刷新事件
     */
    var onRefreshCommand = BindingCommand<Any>(BindingAction { uc.refreshCommand.value = true })

    /**
     * 加载更多
     */
    var onLoadMoreCommand =
        BindingCommand<Any>(BindingAction { uc.loadMoreCommand.value = true })

    /**
     * 刷新事件 2
     */
    var onRefreshCommand2 = BindingCommand<Any>(BindingAction { uc.refreshCommand2.value = true })

    /**
     * 加载更多 2
     */
    var onLoadMoreCommand2 =
        BindingCommand<Any>(BindingAction { uc.loadMoreCommand2.value = true })

    /**
     * One-shot events the view observes; this ViewModel only sets values on them, and the view
     * decides how to react to each one.
     */
    inner class ViewEvents {
        // 获取个人印章的list
        var ponClickEvent: SingleLiveEvent<SealListBean> = SingleLiveEvent<SealListBean>()

        // 获取企业印章的list
        var rightClickEvent: SingleLiveEvent<SealListBean> = SingleLiveEvent<SealListBean>()

        // 删除或修改 成功
        var deleteOrUpdateEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

        // 开启/关闭 刷新
        var refreshCommand: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

        // 开启/关闭 加载更多
        var loadMoreCommand: SingleLiveEvent<Boolean> =
            SingleLiveEvent<Boolean>()

        // 开启/关闭 刷新
        var refreshCommand2: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

        // 开启/关闭 加载更多
        var loadMoreCommand2: SingleLiveEvent<Boolean> =
            SingleLiveEvent<Boolean>()
    }

    /**
     * This constructor leaves both placeholder titles empty, so placeholder rows built afterwards
     * get empty titles.
     */
    constructor(application: Application) : super(application) {}
    constructor(application: Application, repository: DataRepository?) : super(
        application,
        repository
    ) {
        // Titles are read once here from the application, not again each time a list loads.
        str_home_t38 = application.getString(R.string.str_home_t38)
        str_contract_t72 = application.getString(R.string.str_contract_t72)
    }


    /**
     * 根据印章Id删除印章
     *
     * @param signetId 印章Id
     */
    fun deleteSignetBySignetId(signetId: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["signetId"] = "" + signetId
        // The chain moves threads with schedulersTransformer, then maps errors with
        // newExceptionTransformer before subscribing; the same pipeline is repeated in every
        // request method below.
        addSubscribe((model as DataRepository?)!!.deleteSignetBySignetId(getAES(params)).compose(
            RxTransformers.schedulersTransformer()
        ) //io_main线程调度
            .doOnSubscribe { }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ s: Any? ->
                // 请求成功
                LogUtils.e("okhttp deleteSignetBySignetId success", s)
                // The response is cast straight to Boolean. False shows nothing and posts no
                // event; true shows a toast and tells the view to reload through
                // deleteOrUpdateEvent.
                if (s as Boolean) {
                    ToastUtils2.showShort(R.string.str_home_t112)
                    uc.deleteOrUpdateEvent.setValue(true)
                }
            }) { throwable: Throwable? ->
                // 请求失败
                LogUtils.e("okhttp deleteSignetBySignetId fail", throwable!!.message)
                // The failure path only logs and shows the message, so the view keeps its current
                // list.
                ToastUtils2.showShort(throwable.message)
            })
    }

    /**
     * 根据用户Id获取印章列表
     *
     * @param id 用户的Id
     */
    fun findSignetListByUserId(id: String) {
        val params: MutableMap<String, Any?> = HashMap()
        // The user id is sent under the key operatorId.
        params["operatorId"] = "" + id
        addSubscribe((model as DataRepository?)!!.findSignetListByUserId(getAES(params)).compose(
            RxTransformers.schedulersTransformer()
        ) //io_main线程调度
            .doOnSubscribe { }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Any? ->
                // 请求成功
                LogUtils.e("okhttp findSignetListByUserId success", response)
                // The success payload is a JSON string and is parsed into SealListBean to check
                // the list.
                val s = response as String
                val sealListBean = Gson().fromJson(
                    s, SealListBean::class.java
                )
                // Hides the loading dialog before posting; this method shows no dialog of its own,
                // since doOnSubscribe is empty.
                dismissDialog()
                // 添加默认的印章第一项
                if (sealListBean.list == null || sealListBean.list.isEmpty()) {
                    // A missing or empty list is replaced by a new bean holding one placeholder,
                    // titled str_home_t38 and marked checkPass, so the view always gets at least
                    // one row. Example: the server returns [] and the view receives [placeholder].
                    val seal = SealListBean()
                    val list = ArrayList<ListDTO>()
                    val listDTO = ListDTO()
                    listDTO.setTitle(str_home_t38)
                    listDTO.setCheckPass(true)
                    list.add(listDTO)
                    seal.setList(list)
                    uc.ponClickEvent.setValue(seal)
                } else {
                    // The JSON is parsed again and the placeholder is inserted at index 0, so 3
                    // server seals become 4 rows with the placeholder first.
                    val seal = Gson().fromJson(
                        s, SealListBean::class.java
                    )
                    val listDTO = SealListBean.ListDTO()
                    listDTO.setTitle(str_home_t38)
                    listDTO.setCheckPass(true)
                    seal.getList().add(0, listDTO)
                    uc.ponClickEvent.setValue(seal)
                }
            }) { throwable: Throwable? ->
                // 请求失败
                LogUtils.e("okhttp findSignetListByUserId fail", throwable!!.message)
                ToastUtils2.showShort(throwable.message)
            })
    }

    /** 根据Id获取企业印章列表
     * @param operatorId 企业的Id
     */
    fun findSignetListByUserId2(operatorId: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["operatorId"] = "" + operatorId
        // Calls the same repository method as findSignetListByUserId but shows a dialog on
        // subscribe and filters the placeholder by permission.
        addSubscribe((model as DataRepository?)!!.findSignetListByUserId(getAES(params)).compose(
            RxTransformers.schedulersTransformer()
        ) //io_main线程调度
            .doOnSubscribe { showDialog() } //请求订阅 显示Dialog
            .compose(RxTransformers.newExceptionTransformer())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Any? ->
                // 请求成功
                LogUtils.e("okhttp findSignetListByUserId success", response)
                val s = response as String
                val sealListBean = Gson().fromJson(
                    s, SealListBean::class.java
                )
                dismissDialog()
                // 添加默认的印章第一项
                if (sealListBean.list == null || sealListBean.list.isEmpty()) {
                    // 企业印章为空
                    if (user.auth != null) {
                        // Reached only when user.auth is non-null. With a null auth and an empty
                        // list, no rightClickEvent is posted, but loadMoreCommand2 is still set
                        // below.
                        val auth = user.auth!!
                        // 判断权限
                        if (auth.contains("0")) {
                            // 有设置印章权限
                            val seal = SealListBean()
                            // If auth contains "0", the empty list becomes a single placeholder
                            // titled str_contract_t72; if not, the original empty bean is posted
                            // unchanged.
                            val list: ArrayList<ListDTO> = ArrayList<ListDTO>()
                            val listDTO: ListDTO = SealListBean.ListDTO()
                            listDTO.setTitle(str_contract_t72)
                            listDTO.setCheckPass(true)
                            list.add(listDTO)
                            seal.setList(list)
                            uc.rightClickEvent.setValue(seal)
                        } else {
                            // 没有设置印章权限
                            uc.rightClickEvent.setValue(sealListBean)
                        }
                    }
                } else {
                    // 企业印章不为空
                    val seal = Gson().fromJson(
                        s, SealListBean::class.java
                    )
                    // For a non-empty list, the placeholder is put first only when auth is
                    // non-null and contains "0"; otherwise the server list is posted as it is.
                    // Example: auth "0" with 2 seals gives 3 rows, while a null auth gives 2.
                    if (user.auth != null) {
                        val auth = user.auth!!
                        // 判断权限
                        if (auth.contains("0")) {
                            // 有设置印章权限
                            val listDTO: ListDTO = SealListBean.ListDTO()
                            listDTO.setTitle(str_contract_t72)
                            listDTO.setCheckPass(true)
                            seal.getList().add(0, listDTO)
                            uc.rightClickEvent.setValue(seal)
                        } else {
                            // 没有设置印章权限
                            uc.rightClickEvent.setValue(seal)
                        }
                    } else {
                        uc.rightClickEvent.setValue(seal)
                    }
                }
                // 更新刷新和加载更多状态
                uc.loadMoreCommand2.setValue(true)
            }) { throwable: Throwable? ->
                // 请求失败
                LogUtils.e("okhttp findSignetListByUserId fail", throwable!!.message)
                // The error path ends like the success path: it dismisses the dialog and sets
                // loadMoreCommand2 to true, so the view gets the same state signal either way.
                dismissDialog()
                // 更新刷新和加载更多状态
                uc.loadMoreCommand2.setValue(true)
                ToastUtils2.showShort(throwable.message)
            })
    }

    /**
     * 图片生成印章
     *
     * @param operatorId 用户Id
     * @param name       上传文件名
     * @param filePath   图片的路径
     */
    fun pictureGenerateSignet(operatorId: String, name: String, filePath: String) {
        val timeStamp = System.currentTimeMillis()
        val params: MutableMap<String, Any?> = HashMap()
        params["operatorId"] = "" + operatorId
        // Only operatorId goes through getAES. The image is read from filePath and sent as the
        // multipart part "pictureFile", with name as its filename.
        val file = File("" + filePath)
        val requestFile = RequestBody.create(MediaType.parse("application/image"), file)
        val body = MultipartBody.Part.createFormData("pictureFile", "" + name, requestFile)
        addSubscribe((model as DataRepository?)!!.pictureGenerateSignet(getAES(params), body).compose(
            RxTransformers.schedulersTransformer()
        ) //io_main线程调度
            .doOnSubscribe { showDialog(R.string.str_my_t316) } //请求订阅 显示Dialog
            .compose(RxTransformers.newExceptionTransformer())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Any? ->
                // 请求成功
                LogUtils.e("okhttp pictureGenerateSignet success", response)
                dismissDialog()
                val s = response as String
                // The payload is parsed into SealCallBackBean; its result object decides which of
                // the outcomes below runs.
                val o = Gson().fromJson(
                    s, SealCallBackBean::class.java
                ) as SealCallBackBean
                if (o.getResult() != null) {
                    // A result_num of "0" shows a toast and stops; return@subscribe leaves only
                    // this lambda, so nothing is opened.
                    if ("0" == o.getResult().getResult_num()) {
                        ToastUtils2.showShort(R.string.str_my_t315)
                        return@subscribe
                    }
                    // Only type "circle" opens AddSealActivity, passing haveSeal=true and three
                    // text fields. Each field is joined to "", so a null getter becomes the text
                    // "null" and never a null extra.
                    if ("circle" == o.getResult().getType()) {
                        val bundle = Bundle()
                        bundle.putBoolean("haveSeal", true)
                        bundle.putString("horizontalText", "" + o.getResult().getHorizontalText())
                        bundle.putString("downwardText", "" + o.getResult().getDownwardText())
                        bundle.putString("majorWords", "" + o.getResult().getMajorWords())
                        startActivity(AddSealActivity::class.java, bundle)
                    } else {
                        // A result of any other type shows a toast and opens nothing.
                        ToastUtils2.showShort(R.string.str_my_t317)
                    }
                } else {
                    // A null result object has its own toast.
                    ToastUtils2.showShort(R.string.str_my_t318)
                }
            }) { throwable: Throwable? ->
                // 请求失败
                dismissDialog()
                LogUtils.e("okhttp pictureGenerateSignet fail", throwable!!.message)
                ToastUtils2.showShort(throwable.message)
            })
    }

    /**
     * 修改印章内容
     *
     * @param signetId 印章Id
     * @param signName 印章名称
     */
    fun updateSignet(signetId: String, signName: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["id"] = "" + signetId
        params["title"] = "" + signName
        // content is always this fixed text; callers can set only id and title.
        params["content"] = "印章简介"
        addSubscribe((model as DataRepository?)!!.updateSignet(getAES(params)).compose(
            RxTransformers.schedulersTransformer()
        ) //io_main线程调度
            .doOnSubscribe { }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ aBoolean: Any? ->
                // 请求成功
                LogUtils.e("okhttp updateSignet success", aBoolean)
                // Handled like delete: only true shows R.string.str_home_t113 and posts
                // deleteOrUpdateEvent.
                if (aBoolean as Boolean) {
                    ToastUtils2.showShort(R.string.str_home_t113)
                    uc.deleteOrUpdateEvent.setValue(true)
                }
            }) { throwable: Throwable? ->
                // 请求失败
                LogUtils.e("okhttp updateSignet fail", throwable!!.message)
                ToastUtils2.showShort(throwable.message)
            })
    }

    /**
     * 设置默认印章
     *
     * @param operatorId 用户Id
     * @param signetId   印章Id
     * @param isDefault  是否为默认 true
     * @param isMe       是否重新查询个人印章列表
     */
    fun updateTheDefaultBySignetIdAndUserId(
        operatorId: String,
        signetId: String,
        isDefault: Boolean,
        isMe: Boolean
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["signetId"] = "" + signetId
        params["operatorId"] = "" + operatorId
        // isDefault goes in as a Boolean while the other values are strings, and this map goes to
        // getAESAny, not getAES.
        params["isDefault"] = isDefault
        addSubscribe((model as DataRepository?)!!.updateTheDefaultBySignetIdAndUserId(
            getAESAny(
                params
            )
        ).compose(
            RxTransformers.schedulersTransformer()
        ) //io_main线程调度
            .doOnSubscribe { }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ aBoolean: Any? ->
                // 请求成功
                LogUtils.e("okhttp updateTheDefaultBySignetIdAndUserId success", aBoolean)
                // On true, the list is loaded again. With isMe it uses
                // findSignetListByUserId(user.user!!.id) and the result arrives on ponClickEvent.
                // Otherwise it uses findSignetListByUserId2 with userEnterpriseId, only when
                // user.enterprise is non-null, and the result arrives on rightClickEvent.
                if (aBoolean as Boolean) {
                    ToastUtils2.showShort(R.string.str_my_t320)
                    // 设置默认印章成功之后，需要重新调用查询印章列表的接口
                    if (isMe) {
                        findSignetListByUserId(user.user!!.id)
                    } else {
                        if (user.enterprise != null) {
                            findSignetListByUserId2("" + user.userEnterpriseId)
                        }
                    }
                }
            }) { throwable: Throwable? ->
                // 请求失败
                LogUtils.e("okhttp updateTheDefaultBySignetIdAndUserId fail", throwable!!.message)
                // On failure nothing is loaded again, so the list on screen keeps its previous
                // default.
                ToastUtils2.showShort(throwable.message)
            })
    }
}
