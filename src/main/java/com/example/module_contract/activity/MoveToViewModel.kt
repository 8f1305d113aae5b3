/*
 * Loads the user's folders (sorts), turns each into a selectable list row, and posts events that
 * MoveToActivity reacts to. findSortListByUserId fills observableList with one row per folder plus
 * a trailing footer row, then signals a refresh. Tapping a folder row emits a value on uc.request,
 * and tapping the footer sets uc.dialogs. addSort and moveContractsToAnotherSort send requests
 * through the repository; on a true response they either reload the list or close the screen. Each
 * request is built from a map passed through getAES and runs under the same scheduler and error
 * transformers, and each reports a failure as a short toast.
 */
package com.example.module_contract.activity

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.example.module_contract.BindingConstants
import com.example.module_contract.R
import com.example.module_contract.bean.FolderBean
import com.google.gson.Gson
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.ContractRepository
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class MoveToViewModel : BaseViewModel<ContractRepository> {
    //封装一个界面发生改变的观察者
    var uc: UiEvents = UiEvents()
    /**
     * Shared by the list binding and getItemPosition. findSortListByUserId clears it before
     * refilling, so it holds only the latest response plus one footer.
     */
    var observableList: ObservableArrayList<FolderItemViewModel> = ObservableArrayList()
    /**
     * Chooses the row layout from the type tag that findSortListByUserId sets on each item: "item"
     * for folder rows and "foot" for the add-folder footer. Any other tag sets no layout.
     */
    var itemBinding: ItemBinding<MultiItemViewModel<*>> =
        ItemBinding.of<MultiItemViewModel<*>>(
            OnItemBind<MultiItemViewModel<*>>
            { itemBinding, position, item ->
                if (item.itemType as String == "item") {
                    itemBinding[BindingConstants.NINE] = R.layout.item_contract2
                } else if (item.itemType as String == "foot") {
                    itemBinding[BindingConstants.NINE] =
                        R.layout.item_contract_foot_moveto
                }
            })

    /**
     * 封装一个界面更新的 LiveData
     */
    class UiEvents {
        // Fired with true after each list rebuild, so the activity calls notifyDataSetChanged.
        var recycler: SingleLiveEvent<Boolean> = SingleLiveEvent()
        // Set to true when the footer row is tapped. The activity shows the add-folder dialog only
        // on true.
        var dialogs: MutableLiveData<Boolean> = MutableLiveData(false)
        // Carries the value a folder row passes as type, which the activity sends as the new sort
        // id. Null and empty values are ignored there.
        var request: SingleLiveEvent<String> = SingleLiveEvent()
    }


    constructor(application: Application) : super(application)
    constructor(application: Application, contractRepository: ContractRepository?) : super(
        application,
        contractRepository
    )

    /**
     * 退出
     */
    var chaOnClickCommand: BindingCommand<*> = BindingCommand<Any?>(BindingAction { //关闭界面
        // Closing here moves nothing, so the contracts stay in their current sort.
        finish()
    })


    /**
     * 增加文件夹
     */
    fun addSort(sortName: String) {
        // The enterprise id wins when present; otherwise the personal user id is used. The "" +
        // prefix turns either into the String the map requires.
        val parammap: MutableMap<String, String> = HashMap()
        if (getUser().userEnterpriseId != null) {
            parammap["userId"] = "" + getUser().userEnterpriseId
        } else {
            parammap["userId"] = "" + getUser().user!!.id
        }
        parammap["sortName"] = "" + sortName
        addSubscribe(
            (model as ContractRepository).addSort(getAES(parammap as Map<String?, Any?>?))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer<Boolean?>()) //请求输出例外输出
                .doOnSubscribe(this)
                .subscribe(object : Consumer<Any?> {
                    override fun accept(`o`: Any?) {
                        // A true result means the folder was created. A false result leaves the
                        // list unchanged and shows nothing.
                        val state = `o` as Boolean
                        if (state) {
                            // The list stays empty until the reload answers, and
                            // findSortListByUserId clears it again before refilling.
                            observableList.clear()
                            findSortListByUserId() //刷新
                        }
                    }
                }, Consumer<Throwable> { throwable ->
                    ToastUtils2.showShort(
                        throwable.message
                    )
                })
        )
    }

    /**
     * 基本操作查询
     */
    fun findSortListByUserId() {
        // Unlike in addSort, the id is stored as its raw value rather than as a string.
        val parammap: MutableMap<String?, Any?> = HashMap()
        if (getUser().userEnterpriseId != null) {
            parammap["userId"] = getUser().userEnterpriseId
        } else {
            parammap["userId"] = getUser().user!!.id
        }
        addSubscribe(
            (model as ContractRepository).findSortListByUserId(getAES(parammap))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer<String?>()) //请求输出例外输出
                .doOnSubscribe(this)
                .subscribe(object : Consumer<Any?> {
                    override fun accept(o: Any?) {
                        // Cleared on every success, so repeated calls do not duplicate rows.
                        observableList.clear()
                        val s = o as String
                        val folderBean: FolderBean =
                            Gson().fromJson<FolderBean>(s, FolderBean::class.java)
                        if (null != folderBean.list) {
                            for (i in folderBean.list?.indices!!) {
                                // Seven fixed folder names each get their own icon, and any other
                                // name falls back to the generic folder icon.
                                if ("我发起的" == folderBean.list!![i].sortName) {
                                    val drawable =
                                        BaseApplication.getInstance().getDrawable(R.drawable.ic_wfqd)
                                    folderBean.list!![i].picture = drawable
                                } else if ("我收到的" == folderBean.list!![i].sortName) {
                                    val drawable =
                                        BaseApplication.getInstance().getDrawable(R.drawable.ic_wsdd)
                                    folderBean.list!![i].picture = drawable
                                } else if ("已完成" == folderBean.list!![i].sortName) {
                                    val drawable =
                                        BaseApplication.getInstance().getDrawable(R.drawable.ic_ywc)
                                    folderBean.list!![i].picture = drawable
                                } else if ("已拒绝" == folderBean.list!![i].sortName) {
                                    val drawable =
                                        BaseApplication.getInstance().getDrawable(R.drawable.ic_yjj)
                                    folderBean.list!![i].picture = drawable
                                } else if ("待签署" == folderBean.list!![i].sortName) {
                                    val drawable =
                                        BaseApplication.getInstance().getDrawable(R.drawable.ic_dqs)
                                    folderBean.list!![i].picture = drawable
                                } else if ("待审核" == folderBean.list!![i].sortName) {
                                    val drawable =
                                        BaseApplication.getInstance()
                                            .getDrawable(R.drawable.ic_shenpi_contract)
                                    folderBean.list!![i].picture = drawable
                                } else if ("待发起" == folderBean.list!![i].sortName) {
                                    val drawable =
                                        BaseApplication.getInstance().getDrawable(R.drawable.ic_dfq)
                                    folderBean.list!![i].picture = drawable
                                } else {
                                    val drawable =
                                        BaseApplication.getInstance()
                                            .getDrawable(R.drawable.ic_wdwjj)
                                    folderBean.list!![i].picture = drawable
                                }
                                val itemViewModel =
                                    FolderItemViewModel(this@MoveToViewModel, folderBean.list!![i])
                                // Whatever the row passes as type becomes the request value; the
                                // name argument is ignored here.
                                itemViewModel.setListener(object :
                                    FolderItemViewModel.SortSelectListener {
                                    override fun OnListener(type: String?, name: String?) {
                                        uc.request.setValue(type)
                                    }
                                })
                                itemViewModel.multiItemType("item")
                                observableList.add(itemViewModel)
                            }
                        }
                        // The footer is built with no folder bean and is appended last on every
                        // success, even when the response has no folders, so the add-folder entry
                        // is always present.
                        val itemViewModel1 = FolderItemViewModel(this@MoveToViewModel, null)
                        itemViewModel1.setListener(object : FolderItemViewModel.DefaultSelectListener {
                            override fun OnListener(type: String?, name: String?) {
                                uc.dialogs.value = true
                            }
                        })
                        itemViewModel1.multiItemType("foot")
                        observableList.add(itemViewModel1)
                        // Signals the activity only after every row, footer included, is in the
                        // list.
                        uc.recycler.setValue(true)
                    }
                }, { throwable ->
                    ToastUtils2.showShort(
                        "" + throwable.message
                    )
                })
        )
    }

    /**
     * Returns the row's index in observableList. It returns -1 when the row is no longer there,
     * for example after a reload has replaced it.
     */
    fun getItemPosition(itemViewModel: FolderItemViewModel): Int {
        return observableList.indexOf(itemViewModel)
    }

    /**
     * 合同移动
     */
    fun moveContractsToAnotherSort(oldSortId: String, newSortId: String, contractIds: String) {
        // oldSortId is the sort the contracts came from, newSortId is the tapped folder, and
        // contractIds is the value the activity read from its "substring" extra.
        val parammap: MutableMap<String?, String?> = HashMap()
        parammap["oldSortId"] = oldSortId
        parammap["newSortId"] = newSortId
        parammap["contractIds"] = contractIds
        addSubscribe(
            (model as ContractRepository).moveContractsToAnotherSort(getAES(parammap))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer()) //请求输出例外输出
                .doOnSubscribe(this)
                .subscribe(object : Consumer<Any?> {
                    override fun accept(`o`: Any?) {
                        val state = `o` as Boolean
                        if (state) {
                            ToastUtils2.showShort(R.string.str_contract_t128)
                            // The screen closes only on a true result. False keeps it open with no
                            // message, and an error only shows its message.
                            finish()
                        }
                    }
                }, Consumer<Throwable> { throwable ->
                    ToastUtils2.showShort(
                        "" + throwable.message
                    )
                }, Action { }, Consumer { }
                ))
    }


}
