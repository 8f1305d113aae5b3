/*
 * Pages through contract memo notes for one id via the repository. Refresh resets to page one, and
 * load-more advances only while the last reply reported more pages. Each reply is parsed and
 * pushed to the view through single-shot events. The page counter and the pages total are shared
 * between the commands and the request callbacks, and bqId must hold a value before either command
 * runs, since both read it with a non-null assertion.
 */
package com.example.module_contract.activity

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.example.module_contract.R
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.NotesListBean
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.ContractRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2
import java.util.HashMap

class NotesViewModel : BaseViewModel<ContractRepository> {
    var page = ObservableInt(1)
    var bqId = ObservableField<String>()
    /**
     * Total page count from the last successful reply; it starts at 1, so load-more before any
     * reply just closes the loader.
     */
    var pages = 1
    var isShow = ObservableBoolean(false)
    val uc: UiEvents = UiEvents()
    var finishOnClickCommand: BindingCommand<Any?> = BindingCommand(BindingAction { finish() })

    /**
     * 加载更多的命令对象
     */
    @JvmField
    var onLoadMoreCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        // Example: with pages 3 and page 2, page becomes 3 and is fetched; at page 3 the loader is
        // only closed.
        if (pages > page.get()) {
            page.set(page.get() + 1)
            findContractMemoList(bqId.get()!!)
        } else {
            uc.finishLoadmore.value = true
        }
    })
//下拉刷新命令
    /**
     * 下拉刷新的命令对象
     */
    @JvmField
    var onRefreshCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        page.set(1)
        findContractMemoList(bqId.get()!!)
    })

    constructor(application: Application) : super(application)
    constructor(application: Application, model: ContractRepository) : super(application, model)

    inner class UiEvents {
        var finishRefreshing = SingleLiveEvent<Boolean>()
        var finishLoadmore = SingleLiveEvent<Boolean>()
        var list = SingleLiveEvent<NotesListBean>()
    }

    fun findContractMemoList(bqId: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["homePageFunctionId"] = ""+bqId
        paramsMap["page"] = ""+page.get()
        // Page size is fixed at 20 rows; every value is sent as a string.
        paramsMap["limit"] = "20"
        addSubscribe(model!!.findContractMemoList(getAES(paramsMap))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .compose(RxTransformers.newExceptionTransformer()) //统一错误格式处理
            .doOnSubscribe { u -> showDialog(R.string.str_toast_t29) }
            .subscribe(
                { s ->
                    LogUtils.e("okhttp findContractMemoList success", ""+s)
                    val bean :NotesListBean = Gson().fromJson(s as String,NotesListBean::class.java)
                    pages =bean.pages
                    // Page 1 means this reply answered a refresh, so the refresh indicator is
                    // closed; any other page closes the load-more one.
                    if (page.get() == 1){
                        uc.finishRefreshing.value = true
                    }else{
                        uc.finishLoadmore.value = true
                    }
                    uc.list.value = bean
                    dismissDialog()},
                { e ->
                    LogUtils.e("okhttp pcOnlineStatus fail", ""+e.message)
                    dismissDialog()
                    isShow.set(false)
                    // A failed load-more rolls the counter back so the next attempt asks for the
                    // same page again; page 1 is left as is.
                    if (page.get() > 1) {
                        page.set(page.get() - 1)
                    }
                    // Both indicators receive false whichever request failed.
                    uc.finishLoadmore.value = false
                    uc.finishRefreshing.value = false
                    ToastUtils2.showShort(e.message)
                },
                {

                },
                {  } //开始执行前
            ))

    }
}
