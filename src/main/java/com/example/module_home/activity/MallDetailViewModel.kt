/*
 * Backs a template-mall detail screen. It loads a template's details and its first memo, creates
 * payment orders, and deletes drafts or previews through ApiService4. Every request builds a
 * string map, encrypts it with getAES, applies the RxTransformers scheduling and exception
 * transformers, and registers the subscription through addSubscribe. Results go into
 * ObservableFields bound to the layout, or into the SingleLiveEvents inside uc, which the view
 * observes. The launch command reads display, contractModel and either fId/fName or bqId/bqName,
 * so those must be filled before the user taps it.
 */
package com.example.module_home.activity

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.example.module_home.R
import com.example.module_home.bean.TemplateMallItemBean
import com.example.module_home.bean.TemplateResultBean
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.NotesItemBean
import me.goldze.mvvmhabit.bean.NotesListBean
import me.goldze.mvvmhabit.bean.PayBean
import unnamed.ApiService4
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

/**
 * Each request method dereferences the nullable model with !!, so a ViewModel built with a null
 * model throws NullPointerException on its first request.
 */
class MallDetailViewModel(application: Application, model: ApiService4?) : BaseViewModel<ApiService4>(application, model) {

    /**
     * 标题名称
     */
    var title_name = ObservableField(application.getString(R.string.str_home_t105))

    /**
     * 价格
     */
    var price = ObservableField("0.0")

    /**
     * 模板商城
     * 上传文件类型Id
     */
    var fId = ObservableField("")
    /**
     * 模板商城
     * 上传文件类型名称
     */
    var fName = ObservableField("")
    /**
     * 模板商城
     * 预览文件id
     */
    var fileId = ObservableField("")
    /**
     * 模板商城
     * 预览文件名称
     */
    var fileName = ObservableField("")

    /**
     * 便签id
     */
    var bqId = ObservableField("")
    /**
     * 便签名称
     */
    var bqName = ObservableField("")
    /**
     * 预览图路径
     */
    var url = ObservableField("")
    /**
     * 用户选择合同模式;
     * 0.正常模式(传统模式);1.流程模式(新增模式);
     * 当 contractModel == 0时传的是上传文件类型Id
     * 当 contractModel == 1时传的是通过所选便签的id
     */
    var contractModel = ObservableInt(0)

    /**
     * 为1时只提示，不进入编辑
     */
    var display = ObservableInt(0)

    /**
     * 类似于EventBus的事件容器，整个生命周期共享。用于Activity/Fragment与ViewModel的一些数据通信
     */
    inner class UcState {
        /**
         * 模板详情加载结果
         */
        var list: SingleLiveEvent<Boolean> = SingleLiveEvent()

        /**
         * 预览图路径
         */
        var url: SingleLiveEvent<String> = SingleLiveEvent()

        /**
         * 支付宝支付
         */
        var alipayBean: SingleLiveEvent<PayBean> = SingleLiveEvent()
    }

    /**
     * One UcState is created per ViewModel, so the view's observers stay attached to the same
     * events for the whole lifetime.
     */
    var uc = UcState()

    /**
     * 关闭页面
     */
    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction { finish() })

    /**
     * 进入文件编辑
     */
    var launchOnClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        // When display is 1, the command only shows a toast and never navigates. If
        // userEnterpriseId is null or empty, the toast says an enterprise must start it; otherwise
        // it says someone with signing rights must.
        if (display.get() == 1) {
            if (user.userEnterpriseId.isNullOrEmpty()) {
                ToastUtils2.showShort("当前便签须由企业发起")
            } else {
                ToastUtils2.showShort("当前便签须由有签章权限的人发起")
            }
        } else {
            // Only 0 selects the template branch. Any other contractModel value takes the memo
            // branch and is forwarded unchanged in the bundle.
            if (contractModel.get() == 0) {
                //普通模式
                val bundle = Bundle()
                // Appending "" to a null field value yields the text "null", so the key is still
                // present in the bundle.
                bundle.putString("fileId", fId.get() + "")
                bundle.putString("cname", fName.get() + "")
                bundle.putString("type", "模板商城")
                bundle.putInt("contractModel", 0)//合同模板
                startActivity(FileEditingActivity::class.java, bundle)
            } else {
                //流程模式
                val bundle = Bundle()
                bundle.putString("fileId", bqId.get() + "")
                bundle.putString("cname", bqName.get() + "")
                bundle.putString("type", "便签")
                bundle.putInt("contractModel", contractModel.get())//便签模板
                // This resolves the same FileEditingActivity by its class name at runtime.
                // Class.forName throws ClassNotFoundException if that name stops matching the
                // class.
                startActivity(Class.forName("com.example.module_home.activity.FileEditingActivity"), bundle)
            }
        }
    })

    /**
     * 模板商城详情
     */
    fun findProductContractTemplate(productContractTemplateId: String?) {
        // Unlike the launch command, this tests only for null. For example, userEnterpriseId "" is
        // sent as operatorId "" instead of falling back to user.user's id.
        var operatorId: String?
        if (user.userEnterpriseId == null) {
            operatorId = user.user!!.id
        } else {
            operatorId = user.userEnterpriseId!!
        }
        val map = HashMap<String, String?>()
        map["operatorId"] = operatorId + ""
        map["productContractTemplateId"] = productContractTemplateId + ""
        addSubscribe(model!!.findProductContractTemplate(getAES(map))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe { disposable -> }
                .subscribe({ s ->
                    LogUtils.e("okhttp", s.toString())
                    // A body of exactly "{}" counts as no data. No field is set and uc.list never
                    // fires, so the view gets neither true nor false.
                    if (("{}" != s.toString())) {
                        val bean: TemplateMallItemBean = Gson().fromJson(s.toString(), TemplateResultBean::class.java).result
                        //标题名称
                        title_name.set(bean.contractTemplateName)
                        //文件名称
                        fileName.set(bean.contractTemplateName)
                        /**
                         * 当前是否存在于用户空间
                         */
                        if (bean.isHaveThis) {
                            //是
                            fileId.set(bean.contractTemplateId)
                            LogUtils.e("okhttp222", fileId.get().toString())
                        }
                        // fileId is set only when isHaveThis is true, so otherwise it keeps its
                        // previous value, which starts as "".
                        url.set(bean.previewPictureUrl)
                        // The success flag is posted after every field is set, so an observer
                        // reacting to true reads the new values.
                        uc.list.value = true
                    }
                }, { throwable ->
                    LogUtils.e("okhttp", throwable.message.toString())
                    // A failure posts false so the view can react, then shows the server or
                    // exception message.
                    uc.list.value = false
                    ToastUtils2.showShort(throwable.message)
                }, {}, { disposable -> }))
    }

    /**
     * 创建订单接口
     */
    fun pay(productId: String) {
        // operatorId is chosen by the same null test as in findProductContractTemplate, but here
        // it is sent under the key userId.
        var operatorId: String?
        if (user.userEnterpriseId == null) {
            operatorId = user.user!!.id
        } else {
            operatorId = user.userEnterpriseId!!
        }

        val map = HashMap<String, String?>()
        map["userId"] = operatorId
        map["productId"] = productId
        addSubscribe(model!!.pay(getAES(map))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe { disposable -> }
                .subscribe({ s ->
                    LogUtils.json("okhttp pay", s.toString())
                    // The whole response body is parsed as a PayBean and posted to uc.alipayBean,
                    // where the view picks up the order for Alipay payment.
                    val bean: PayBean = Gson().fromJson(s.toString(), PayBean::class.java)
                    uc.alipayBean.value = bean
                }, { throwable ->
                    ToastUtils2.showShort(throwable.message)
                }, {}, { disposable -> }))
    }

    /**
     * 获取便签列表接口
     */
    fun findContractMemoList(bqId1: String) {

        // Page 1 with a limit of 1 asks only for the first memo under the given home-page function
        // id.
        val map = HashMap<String, String?>()
        map["homePageFunctionId"] = "" + bqId1
        map["page"] = "1"
        map["limit"] = "1"
        // The loading dialog opens on subscribe. Both the success path and the error path close
        // it.
        addSubscribe(model!!.findContractMemoList(getAES(map))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { disposable ->
                    showDialog(R.string.str_toast_t29)
                }
                .subscribe({ s ->
                    val json = s as String
                    LogUtils.e("okhttp pcOnlineStatus success", "" + s)
                    // list[0] throws IndexOutOfBoundsException when the returned list is empty.
                    val data: NotesItemBean = Gson().fromJson(json, NotesListBean::class.java).list[0]
                    // These fill the id and name that the launch command sends in its memo branch.
                    // The preview path goes out through uc.url and not through the url field.
                    bqId.set(data.id)
                    bqName.set(data.name)
                    uc.url.value = data.previewFilePath
                    dismissDialog()
                }, { throwable ->
                    LogUtils.e("okhttp pcOnlineStatus fail", "" + throwable.message)
                    dismissDialog()
                    ToastUtils2.showShort(throwable.message)
                }, {
                }, { disposable ->
                }))
    }

    /**
     * 删除文件
     */
    fun deleteContractDraftBox(fileId: String) {

        // The local history row is removed only when the server returns true.
        val map = HashMap<String, String?>()
        map["id"] = "" + fileId
        addSubscribe(model!!.deleteContractDraftBox(getAES(map)).compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { disposable ->
                }
                .subscribe({ s ->
                    if (s as Boolean) {
                        //删除本地数据库
                        try {
                            // Any exception from the local lookup or delete is caught and dropped,
                            // and the error callback is empty, so this method never reports a
                            // failure.
                            val historyHomeEntity3 =
                                    BaseApplication.getBaseInstance().d.historyHomeDao().findByContractId(fileId)
                            // If no local row matches the contract id, nothing is deleted.
                            if (historyHomeEntity3 != null) {
                                BaseApplication.getBaseInstance().d.historyHomeDao()
                                        .delete(historyHomeEntity3)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }, { throwable -> }))
    }

    /**
     * 删除模板商城文档
     */
    fun deleteProductPreview(fileId: String) {
        // operatorId uses the enterprise id whenever it is non-null, even if empty, and otherwise
        // falls back to user.user's id.
        val map = HashMap<String, String?>()
        if (user.userEnterpriseId != null) {
            map["operatorId"] = "" + user.userEnterpriseId
        } else {
            map["operatorId"] = "" + user.user!!.id
        }
        map["fileId"] = "" + fileId
        addSubscribe(model!!.deleteProductPreview(getAES(map)).compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { disposable -> }
                .subscribe({ s ->
                    s as Boolean
                }, { throwable -> ToastUtils2.showShort(throwable.message) }))
    }

    /**
     * Unlike pay, the caller supplies userId directly. The response is only logged, and errors
     * appear only as a toast.
     */
    fun appPay(userId: String, productId: String) {
        val map = HashMap<String, String?>()
        map["userId"] = userId
        map["productId"] = productId

        addSubscribe(model!!.appPay(getAES(map))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe { disposable -> }
                .subscribe({ s ->
                    LogUtils.json("okhttp appPay", s.toString())
                }, { throwable -> ToastUtils2.showShort(throwable.message) }, {}, { disposable -> }))
    }
}
