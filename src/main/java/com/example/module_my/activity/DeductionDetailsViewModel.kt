/*
 * Loads the deduction history page by page and hands each result to the activity through the
 * single-shot events in UiEvents. page and pageSum are the paging state shared by the refresh
 * command, the load-more command and findComboUseNoteList. Refresh restarts at page 1, while load
 * more advances the page and fetches only while it stays within pageSum, which every successful
 * response overwrites. A page-1 response goes to history and a later page to historyAdd, and
 * failures show a toast, step the page back and end both indicators with false. Only the
 * two-argument constructor starts the first fetch.
 */
package com.example.module_my.activity

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableInt
import com.example.module_my.bean.DeductionBean
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.BindingCommand
import unnamed.DataRepository
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class DeductionDetailsViewModel : BaseViewModel<DataRepository> {
    var page: ObservableInt = ObservableInt(1)
    var pageSum: ObservableInt = ObservableInt(0)

    var recycler4 = SingleLiveEvent<ArrayList<DeductionBean.DeuctBean?>>()
    var uc: UiEvents = UiEvents()
    @JvmField
    var finishOnClickCommand = BindingCommand<Any>{
        finish()
    }
    @JvmField
    var onRefreshCommand: BindingCommand<*> = BindingCommand<Any>{
        // pageSum is cleared before fetching. If this request fails, pageSum stays 0, so load more
        // makes no further requests until a refresh succeeds.
        pageSum.set(0)
        page.set(1)
        findComboUseNoteList()
    }
    @JvmField
    var onLoadMoreCommand: BindingCommand<*> = BindingCommand<Any>{
        // The page is advanced before the check, so with sum 3 only pages 2 and 3 are still
        // fetched; when page passes sum, loading just stops.
        page.set(page.get()+1)
        if (page.get()<=pageSum.get()){
            findComboUseNoteList()
        }else{
            // Past the last page, true ends the load-more state without a request. page is not
            // stepped back here, so each further pull moves it further past pageSum until a
            // refresh resets it.
            uc.loadMoreCommand.setValue(true)
        }
    }

    constructor(application: Application) : super(application)

    constructor(application: Application, model: DataRepository) : super(application, model) {
        // Starts loading page 1 as soon as the view model is built with a repository.
        findComboUseNoteList()
    }

    class UiEvents {
        var history: SingleLiveEvent<DeductionBean> = SingleLiveEvent()
        var historyAdd: SingleLiveEvent<DeductionBean> = SingleLiveEvent()
        var refreshCommand: SingleLiveEvent<Boolean> = SingleLiveEvent()
        var loadMoreCommand: SingleLiveEvent<Boolean> = SingleLiveEvent()
    }

    fun findComboUseNoteList() {
        // Without a user or userEnterpriseId the method returns silently. It sends no request and
        // no events, so any refresh or load-more state started by the caller is not ended.
        if (user == null) {
            return
        }
        if (user.userEnterpriseId == null) {
            return
        }
        val params: MutableMap<String, String?> = HashMap()
        params["operatorId"] = user.userEnterpriseId.toString()
        // The page size is fixed at 15, and page is sent as a 1-based index.
        params["limit"] = "15"
        params["page"] = page.get().toString()
        addSubscribe(model.findComboUseNoteList(getAES(params))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer()) //网络错误处理
                .doOnSubscribe(this)
                .doOnSubscribe {}
                .subscribe({
                    Log.e("findComboUseNoteList", it.toString())
                    // The response's toString text is parsed with Gson, and its sum becomes
                    // pageSum. For example, sum 4 lets load more fetch pages 2, 3 and 4.
                    var deductt = Gson().fromJson(it.toString(), DeductionBean::class.java)
                    pageSum.set(deductt.sum)
                    if (page.get() > 1){
                        // 带入刷新监听
                        uc.historyAdd.value = deductt
                    }else{
                        // A page-1 response with a null or empty list publishes nothing to
                        // history, so the activity keeps whatever views it already shows.
                        if (deductt!!.list != null && deductt!!.list.size>0) {
                            uc.history.value = deductt
                        }
                    }
                    uc.loadMoreCommand.value = true
                    uc.refreshCommand.value = true
                }, {
                    ToastUtils2.showShort(it.message)
                    // Stepping back lets the next load more retry the page that failed. Page 1 is
                    // never decremented below 1.
                    if (page.get() > 1) {
                        page.set(page.get() - 1)
                    }
                    uc.loadMoreCommand.value = false
                    uc.refreshCommand.value = false
                }, {},  {}))
    }
}
