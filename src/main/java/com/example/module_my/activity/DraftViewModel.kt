/*
 * Drives a paged, selectable list of contract drafts for a data-binding screen.
 * listContractDraftBox fetches one page through the repository, parses it into DraftBean and
 * appends a DraftItemViewModel per entry to observableList, which recyclerleftitemBinding maps to
 * row or footer layouts. Refresh resets page to 1, and load-more advances it until it passes the
 * page count from the last response; each outcome is reported to the screen through the
 * SingleLiveEvent fields in uc. Checked rows are read from the beans in templateMallBeans, and
 * deleteContractDraftBox removes them remotely and then reloads page 1. Tapping a row opens an
 * editing activity in another module, looked up by class name.
 */
package com.example.module_my.activity

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.bean.DraftBean
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class DraftViewModel(application: Application, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {
    /**
     * Total pages from the last successful response; it stays 0 until one arrives, so a load-more
     * before the first load only ends the spinner.
     */
    private var pageCount = 0

    /**
     * Page size sent with every list request.
     */
    var limit = ObservableInt(20)

    /**
     * 1-based page to request next; refresh sets it to 1, load-more raises it, and a failed
     * request lowers it again.
     */
    var page = ObservableInt(1)
    var uc: UiState = UiState()

    var isChecked = ObservableBoolean(false)

    /**
     * Running count of checked rows, raised or lowered by each row's check listener and compared
     * with observableList.size to drive uc.isCheck.
     */
    var num=0
    /**
     * The drafts shown: replaced by a first page, added to by each further page.
     */
    lateinit var templateMallBeans: List<DraftBean.ListDTO>


    /**
     * Row view models shown by the RecyclerView: "item" rows from each page, plus at most one
     * "foot" row added when the last page has been passed.
     */
    var observableList : ObservableList<MultiItemViewModel<*>> = ObservableArrayList<MultiItemViewModel<*>>()

    //给RecyclerView添加ObservableList
    var recyclerleftitemBinding: ItemBinding<MultiItemViewModel<*>> = ItemBinding.of<MultiItemViewModel<*>> { itemBinding, _, item ->
        when (item.itemType as String) {
            "item" -> {
                // The item type is read as a String, so only "item" and "foot" get a layout; any
                // other type gets none.
                itemBinding.set(BR.itemViewModel, R.layout.draft_item)
            }
            "foot" -> {
                itemBinding.set(BR.itemViewModel, R.layout.item_home_last)
            }

        }
    }

    /**
     * 封装一个界面发生改变的观察者
     */
    class UiState {
        /**
         * Single-delivery events the screen observes to stop its refresh and load-more indicators;
         * true means success and false means failure.
         */
        var finishRefreshing = SingleLiveEvent<Boolean>()
        var finishLoadmore = SingleLiveEvent<Boolean>()

        /**
         * isCheck carries whether every row is checked, and isShowCheck fires when the check boxes
         * are hidden again.
         */
        var isRecycler = SingleLiveEvent<Boolean>()
        var isCheck = SingleLiveEvent<Boolean>()
        var isShowCheck = SingleLiveEvent<Boolean>()

    }

    //数据显示
    var isShow = ObservableBoolean(false)
    var isShowCheck = ObservableBoolean(false)

    /**
     * 关闭界面
     */
    val finishOnClickCommand: BindingCommand<Any> = BindingCommand<Any>({
        finish()
    })
    var editOnClickCommand1: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Shows the per-row check boxes for selecting drafts to delete.
            isShowCheck.set(true)

        }
    })
    var editOnClickCommand2: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Hides the check boxes and also fires the one-shot event so the screen can react to
            // leaving edit mode.
            isShowCheck.set(false)
            uc.isShowCheck.value=true

        }
    })
    var delete: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Before the first successful load there are no beans, so pressing delete does
            // nothing.
            if (isInitialized()) {
                var ids = ""
                if(templateMallBeans!=null){
                    for (i in templateMallBeans.indices) {

                        if (templateMallBeans[i].check) {
                            // Each id is prefixed with a comma; with ids 3 and 7 checked this
                            // builds ",3,7", and the substring below gives "3,7".
                            ids += "," + templateMallBeans[i].wpsUserFile.id
                        }
                    }
                }
                // 去掉开头的逗号后至少还有一个id
                if (ids.length > 1) {
                    ids = ids.substring(1)
                    deleteContractDraftBox(ids)
                } else {
                    // No row is checked, so ids is still empty and only a toast is shown.
                    ToastUtils2.showShort(R.string.str_home_t114)
                }
            }
        }
    })
    fun isInitialized(): Boolean {
        // Reflects whether templateMallBeans has been assigned yet, which happens only in a
        // successful list response.
        return this::templateMallBeans.isInitialized
    }

    val onLoadMoreCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Example: total 45 and limit 20 give 3 pages. At page 3 the check 3 > 3 fails, so
            // page becomes 4 and a request is made; that response takes the past-last-page branch,
            // and the next call ends at once.
            if (page.get() > pageCount) {
                uc.finishLoadmore.value = true
            } else {
                page.set(page.get() + 1)
                listContractDraftBox()
            }
        }
    })

    //下拉刷新
    val onRefreshCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
                // Page 1 makes the success handler clear observableList and replace
                // templateMallBeans instead of appending.
                page.set(1)
            listContractDraftBox()

        }
    })
    /**
     * 删除合同合同草稿
     */
    fun deleteContractDraftBox(ids: String) {
        // The ids go out as one comma-joined string under "id", wrapped by getAES before the call.
        val map = HashMap<String, String>()
        map["id"] = "" + ids
        addSubscribe(model!!.deleteContractDraftBox(getAES(map))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe {
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any?> { `object` ->
                    val aBoolean = `object` as Boolean
                    LogUtils.e("Okhttp recallContract", aBoolean.toString())
                    // On true the list reloads from page 1, so removed rows disappear and the rest
                    // are rebuilt.
                    if (aBoolean) {
                        page.set(1)
                        listContractDraftBox()

                        ToastUtils2.showShort(R.string.str_home_t124)
                        try {
                            // The matching local history record is looked up by the same ids
                            // string and removed; any failure here is swallowed, so it never
                            // affects the toast or the reload.
                            val be = BaseApplication.getBaseInstance().d.historyHomeDao().findByContractId(ids)
                            if (be != null) {
                                BaseApplication.getBaseInstance().d.historyHomeDao().delete(be)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }, Consumer<Throwable> { throwable ->
                    LogUtils.e("Okhttp recallContract", throwable.cause.toString())
                    val errMsg = throwable.message
                    // The exception class prefix is stripped so the toast shows only the server's
                    // message text.
                    ToastUtils2.showLong(errMsg!!.replace("me.goldze.mvvmhabit.ApiException: ", ""))
                })
        )
    }
    /**
     * 合同草稿箱列表请求数据
     */
    fun listContractDraftBox() {
        // Without a logged-in user no request is made and no uc event fires.
        if (user==null)return
        val map = HashMap<String, Any>()
        // The enterprise user id takes precedence; only when it is null is the plain user id sent.
        if (user.userEnterpriseId != null) {
            map["userId"] = "" + user.userEnterpriseId
        } else {
            map["userId"] = "" + user.user!!.id
        }
        // Page and limit are sent as strings.
        map["page"] = "" + page.get()
        map["limit"] = "" + limit.get()
        addSubscribe(model!!.listContractDraftBox(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .doOnSubscribe {
                    // The loading dialog is shown on subscribe and dismissed in both the success
                    // and error handlers.
                    showDialog()
                }
                .compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ `object` ->
                    LogUtils.e("okhttp listContractDraftBox success", `object`.toString())
                    // The response is turned into a string and parsed again with Gson into
                    // DraftBean.
                    val bean = Gson().fromJson(`object`.toString(), DraftBean::class.java)
                    // Assigned before the page checks, so delete works from the rows shown even
                    // when the response added none.
                    templateMallBeans = if (page.get() == 1 || !isInitialized()) bean.list else templateMallBeans + bean.list
                    if (page.get() == 1) {//第一页

                        observableList.clear()
                        isShow.set(false)
                    }

                    dismissDialog()
                    // Stored so onLoadMoreCommand knows when to stop advancing the page.
                    pageCount = bean.pages
                    //判断页数是否大于本次集合数据
                    if (page.get() <= bean.pages) {
                        // An empty page adds nothing and leaves isShow as it was; on page 1 it was
                        // already set to false above.
                        if (bean.list.size>0) {
                            for (i in bean.list.indices) {
                                val itemViewModel = DraftItemViewModel(this@DraftViewModel, bean.list[i])
                                itemViewModel.multiItemType("item")
                                // Each row reports check changes here; uc.isCheck becomes true
                                // only when num equals the row count, e.g. 20 rows with 20 checks.
                                itemViewModel.setListener {
                                        if (it){
                                            num++

                                        }else {
                                            num--

                                        }
                                        uc.isCheck.value = num==observableList.size


                                }


                                itemViewModel.setitenListener(object : DraftItemViewModel.DraftItemListener {
                                    override fun OnItemDeleteListener(fileId: String, cname: String, type: Int, wpsRequestUrl: String) {

                                        // A row's own delete removes just that file id, through
                                        // the same path as the bulk delete.
                                        deleteContractDraftBox("" + fileId)
                                    }

                                    override fun OnItemListener(fileId: String, cname: String, type: Int, wpsRequestUrl: String) {
                                        // Each type code picks the record label passed as "type";
                                        // codes not listed here do nothing on tap.
                                        when (type) {
                                            1 -> {
                                                val bundle = Bundle()
                                                bundle.putString("fileId", "" + fileId)
                                                bundle.putString("cname", "" + cname)
                                                bundle.putString("type", "新建记录")
                                                bundle.putString("wpsRequestUrl", "" + wpsRequestUrl)
                                                // The editing activity lives in another module and
                                                // is loaded by name at run time, so renaming or
                                                // moving it breaks this tap without a compile error.
                                                val c = Class.forName("com.example.module_home.activity.FileEditingActivity")
                                                startActivity(c, bundle)
                                            }
                                            2 -> {

                                                val bundle = Bundle()
                                                bundle.putString("fileId", "" + fileId)
                                                bundle.putString("cname", "" + cname)
                                                bundle.putString("type", "模板记录")
                                                bundle.putString("wpsRequestUrl", "" + wpsRequestUrl)
                                                val c = Class.forName("com.example.module_home.activity.FileEditingActivity")
                                                startActivity(c, bundle)
                                            }
                                            4 -> {
                                                val bundle = Bundle()
                                                bundle.putString("fileId", "" + fileId)
                                                bundle.putString("cname", "" + cname)
                                                bundle.putString("type", "上传记录")
                                                bundle.putString("wpsRequestUrl", "" + wpsRequestUrl)
                                                val c = Class.forName("com.example.module_home.activity.FileEditingActivity")
                                                startActivity(c, bundle)
                                            }
                                            5 -> {
                                                val bundle = Bundle()
                                                bundle.putString("fileId", "" + fileId)
                                                bundle.putString("cname", "" + cname)
                                                bundle.putString("type", "拍照记录")
                                                bundle.putString("wpsRequestUrl", "" + wpsRequestUrl)
                                                val c = Class.forName("com.example.module_home.activity.FileEditingActivity")
                                                startActivity(c, bundle)
                                            }
                                            6 -> {
                                                val bundle = Bundle()
                                                bundle.putString("fileId", "" + fileId)
                                                bundle.putString("cname", "" + cname)
                                                bundle.putString("type", "模板商城记录")
                                                bundle.putString("wpsRequestUrl", "" + wpsRequestUrl)
                                                val c = Class.forName("com.example.module_home.activity.FileEditingActivity")
                                                startActivity(c, bundle)
                                            }
                                            7 -> {
                                                val bundle = Bundle()
                                                bundle.putString("fileId", "" + fileId)
                                                bundle.putString("cname", "" + cname)
                                                bundle.putString("type", "重新发起")
                                                bundle.putString("wpsRequestUrl", "" + wpsRequestUrl)
                                                val c = Class.forName("com.example.module_home.activity.FileEditingActivity")
                                                startActivity(c, bundle)
                                            }
                                            8 -> {
                                                val bundle = Bundle()
                                                bundle.putString("fileId", "" + fileId)
                                                bundle.putString("cname", "" + cname)
                                                bundle.putString("type", "便签")
                                                bundle.putString("wpsRequestUrl", "" + wpsRequestUrl)
                                                // Only type 8 adds contractModel = 1 to the extras.
                                                bundle.putInt("contractModel", 1)
                                                val c = Class.forName("com.example.module_home.activity.FileEditingActivity")
                                                startActivity(c, bundle)
                                            }
                                        }
                                    }

                                })


                                //双向绑定动态添加Item
                                observableList.add(itemViewModel)
                            }
                            // isShow controls whether the list or the empty state is displayed.
                            if (observableList.size==0){
                                isShow.set(false);
                            }else {
                                isShow.set(true);
                            }

                        }
                    } else {

                        // The footer is added only when every reported row is shown, e.g. 45 rows
                        // for a total of 45, so a footer can't sit under a partial list.
                        if (observableList.size == bean.total) {
                            val itemViewModel = DraftItemViewModel(this@DraftViewModel, null)
                            itemViewModel.multiItemType("foot")
                            observableList.add(itemViewModel)
                        }
                        uc.finishLoadmore.value = true
                    }
                    // Page 1 ends the refresh indicator and later pages end the load-more
                    // indicator.
                    if (page.get() == 1) {
                        uc.finishRefreshing.value = true
                    } else {
                        uc.finishLoadmore.value = true
                    }
                }, { throwable ->
                    LogUtils.e("okhttp listContractDraftBox fail", throwable.message)
                    dismissDialog()
                    if (page.get() > 1) {
                        // Rolls back the page that load-more raised, so retrying asks for the same
                        // page again.
                        page.set(page.get() - 1)
                    }
                    ToastUtils2.showShort(throwable.message)
                    // Both indicators get false so the screen can stop them and show a failure.
                    uc.finishLoadmore.value = false
                    uc.finishRefreshing.value = false
                })
        )
    }
}
