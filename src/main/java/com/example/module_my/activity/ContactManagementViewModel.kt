/*
 * Drives a contact management screen. selectLinkmanPageByUserId fetches one page of contacts,
 * parses the JSON reply into a ContactBean and adds one ContactItemViewModel per entry to
 * observableList, which recyclerleftitemBinding renders with the contact_item_management layout.
 * An edit mode, switched by editOnClickCommand through isVisible, lets rows be checked, and
 * onCheckAllCommand counts those checks in num to set the select-all flag isChecked. itemDelete
 * removes the checked rows locally, then sends their ids to deleteLinkmanListByIds. Results reach
 * the view through the ObservableBoolean fields and the SingleLiveEvent fields of uc.
 */
package com.example.module_my.activity

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import com.example.module_my.R
import com.example.module_my.BR
import com.example.module_my.activity.business.AddMemberSerchActivity
import com.google.gson.Gson
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.ContactBean
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.BindingConsumer
import unnamed.DataRepository
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class ContactManagementViewModel(application: Application, dataRepository: DataRepository) : BaseViewModel<DataRepository>(application, dataRepository) {

    /**
     * Count of rows taken as checked. Each onCheckAllCommand call moves it up or down by one, and
     * the result is compared against observableList.size.
     */
    var num = 0
    /**
     * page and limit are sent as strings in the selectLinkmanPageByUserId request. The shown code
     * never changes them, so each call asks for page 0 with 10 entries.
     */
    var page = 0
    var limit = 10
    var observableList: ObservableList<ContactItemViewModel> = ObservableArrayList()

    var finishOnClickCommand = BindingCommand<Any>(
        BindingAction {
           finish()
        }
    )

    var addOnClickCommand = BindingCommand<Any>(
        BindingAction {
            val bundle = Bundle()
            bundle.putString("type", "个人")
            startActivity(AddMemberSerchActivity::class.java, bundle)
        }
    )
    /**
     * isVisible true means edit mode. Leaving edit mode clears each row's isChecked and the
     * select-all flag, then fires isRecycler so the view redraws. Entering it only sets isVisible
     * and sends false on isEnamble.
     */
    var editOnClickCommand = BindingCommand<Any>(
        BindingAction {
            if (isVisible.get()){
                isVisible.set(false)
                uc.isEnamble.value = true
                observableList.forEach {
                    if (it.item.get()!=null&&(it.item!!.get()!!.isChecked)){
                        it.item!!.get()!!.isChecked = false
                    }
                }
                isChecked.set(false)
                uc.isRecycler.value = true
            }else{
                isVisible.set(true)
                uc.isEnamble.value = false
            }

        }
    )

    var recyclerleftitemBinding: ItemBinding<ContactItemViewModel> =
        ItemBinding.of(
            BR.itemViewModel,
            R.layout.contact_item_management
        )
    var isVisible = ObservableBoolean(false)
    var isChecked = ObservableBoolean(false)
    var isShow = ObservableBoolean(true)

    var uc = ContactUiEvents()

    /**
     * Example: with 3 rows and num at 2, checking one more gives num 3, which equals the size, so
     * isChecked becomes true. Unchecking any row then sets it back to false.
     */
    var onCheckAllCommand = BindingCommand<Boolean>(
        BindingConsumer { aBoolean ->

            if (aBoolean) num++ else num--
            if (num == observableList.size) {
                isChecked.set(true)
            } else {
                isChecked.set(false)
            }
        }
    )

    /**
     * This and onLoadMoreCommand only tell the view to end its refresh or load-more animation;
     * nothing is fetched here.
     */
    var onRefreshCommand = BindingCommand<Any>(
        BindingAction {
            uc.finishRefreshing.value = true
        }
    )
    var onLoadMoreCommand = BindingCommand<Any>(
        BindingAction {
            uc.finishLoadmore.value = true
        }
    )


    var itemDelete = BindingCommand<Any>(
        BindingAction {
            var ids = ""
            // Walks from the last index down, so removeAt(i) only shifts rows that were already
            // visited.
            var i = observableList.size-1
            while (i>=0) {
                if (observableList.get(i).item!!.get()?.isChecked == true) {
                    // Uses userEnterpriseId, or user.id when that is null. Each id is added with a
                    // leading comma.
                    ids = ids+","+if (observableList.get(i).item!!.get()!!.userEnterpriseId!=null)observableList.get(i).item!!.get()!!.userEnterpriseId
                        else observableList.get(i).item!!.get()!!.user.id
                     observableList.removeAt(i)

                }
                i--
            }
            // Drops the leading comma (",9,7" becomes "9,7"). With nothing checked ids is still
            // empty, and nothing is sent.
            if (ids.isEmpty()) return@BindingAction
            ids =ids.substring(1)

            // Rows leave observableList before the request is sent, and the error branch only
            // shows a toast, so they stay off the screen whatever the reply.
            deleteLinkmanListByIds(ids)

        }
    )
    var itemIsChecked = BindingCommand<Boolean>(
        BindingConsumer{
            isChecked.set(it)

        }
    )

    fun deleteLinkmanListByIds(ids :String) {
        val map = HashMap<String, Any>()
        // userId is the enterprise id when one exists, otherwise the plain user id.
        // selectLinkmanPageByUserId uses the same rule.
        if (user.userEnterpriseId == null)
            map["userId"] = user.user!!.id
        else
            map["userId"] = user.userEnterpriseId.toString()
        map["ids"] = ""+ids
        addSubscribe(model.deleteLinkmanListByIds(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {  }
            .subscribe({
                LogUtils.e("okhttp deleteLinkmanListByIds success",it)
                val aBoolean = it as Boolean
                if (aBoolean) {
                    // The reply is cast to Boolean. If it is true and the list is now empty,
                    // running editOnClickCommand during edit mode takes the screen out of edit
                    // mode.
                    if (observableList.size<=0) editOnClickCommand.execute()
                    uc.isRecycler.value = true
                }
            }, {
                Log.e("okhttp deleteLinkmanListByIds error","222"+it)
                ToastUtils2.showShort(it.message)
            }, {

            }, {

            }))
    }





    /**
     * 获取该View所在列表位置
     */
    fun getItemPosition(item: ContactItemViewModel): Int {
        // Returns -1 when the item is not in the list.
        return observableList.indexOf(item)
    }


    fun selectLinkmanPageByUserId() {
        // Nothing is requested when no user is set.
        if (user == null) return
        val map = HashMap<String, Any>()
        if (user.userEnterpriseId == null)
            map["userId"] = user.user!!.id
        else
            map["userId"] = user.userEnterpriseId.toString()
        map["page"] = "" + page
        map["limit"] = "" + limit
        addSubscribe(model.selectLinkmanPageByUserId(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {  }
            .subscribe({
                LogUtils.e("okhttp selectLinkmanPageByUserId success",it)
                val gson = Gson()
                // The reply must be a JSON string; any other type makes the cast throw.
                var mView: ContactBean = gson.fromJson(it as String, ContactBean::class.java)
                if (mView.items != null && mView.items.size > 0) {
                    for (i in 0 until mView.items.size) {
                        val itemViewModel =
                            ContactItemViewModel(this, mView.items[i])
                        itemViewModel.multiItemType("item")
                        // Rows are appended. Nothing here clears observableList first, so each
                        // call adds to the rows already shown.
                        observableList.add(itemViewModel)
                    }

                    isShow.set(true)
                    uc.isEnamble.value = true
                } else {
                    isShow.set(false)
                    uc.isEnamble.value = false
                }
            }, {
                Log.e("okhttp selectLinkmanPageByUserId error","222"+it)
                ToastUtils2.showShort(it.message)
                uc.isEnamble.value = false
                isShow.set(false)
            }, {

            }, {

            }))
    }
    //封装一个界面发生改变的观察者
    class ContactUiEvents {
        /**
         * Events for the view to observe: finishRefreshing and finishLoadmore end the pull
         * actions, while isEnamble and isRecycler are set by the commands and the two requests
         * above.
         */
        var finishRefreshing: SingleLiveEvent<Boolean?> = SingleLiveEvent()
        var finishLoadmore: SingleLiveEvent<Boolean?> = SingleLiveEvent()
        var isEnamble: SingleLiveEvent<Boolean> = SingleLiveEvent()
        var isRecycler: SingleLiveEvent<Boolean> = SingleLiveEvent()

    }
}
