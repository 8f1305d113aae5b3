/*
 * Lists contract drafts from DraftViewModel with pull-to-refresh, load-more and select-all.
 * listContractDraftBox runs in initData and again on every onRestart after page is reset to 1, so
 * returning to the screen reloads from the first page. Observers end the refresh and load-more
 * states, mark every item checked when isRecycler is true, and mirror isCheck onto the checkbox.
 * Clicking the checkbox copies isChecked onto all templateMallBeans entries and redraws the whole
 * list.
 */
package com.example.module_my.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.f
import unnamed.AppViewModelFactory
import unnamed.DraftBindingBase

class DraftActivity : BaseActivity<DraftBindingBase, DraftViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_draft
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun updateNetConnectionStatus(isNetConnected: Boolean?) {
    }

    override fun initViewModel(): DraftViewModel {
        val factory: AppViewModelFactory? = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory!!)[DraftViewModel::class.java]
    }

    override fun initData() {
        super.initData()
        viewModel.listContractDraftBox()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViewObservable() {
        super.initViewObservable()
        //监听下拉刷新完成
        viewModel.uc.finishRefreshing.observe(this) { it ->
            if (it != null) {
                binding.refreshLayout.finishRefresh(it)
            }
        }
        //监听上拉加载完成
        viewModel.uc.finishLoadmore.observe(this) { it ->
            if (it != null) {
                binding.refreshLayout.finishLoadMore(it)
            }
        }

        // 监听全选
        viewModel.uc.isRecycler.observe(this) { it ->
            if (it) {
                // Only a true value is acted on: it sets check on each item bean, and false leaves
                // the beans unchanged. No redraw is requested here. The cast throws if the list
                // holds any other item type.
                for (i in 0 until viewModel.observableList.size) {
                    val itemViewModel = viewModel.observableList[i] as DraftItemViewModel
                    val bean = itemViewModel.item.get()
                    bean?.check = it
                }
            }
        }
//        复选框点击全选事件
        f.onClicks(binding.checkbox) {
            if (binding.checkbox.isEnabled) {
                // The checkbox stays disabled while the beans are updated and the list is redrawn,
                // so a click arriving in between is skipped by the isEnabled check.
                binding.checkbox.isEnabled = false
                // The new state comes from the view model's isChecked, not from the checkbox
                // itself.
                val newCheckState = viewModel.isChecked.get()
                if (viewModel != null) {
                    val recordBabies = viewModel.templateMallBeans
                    recordBabies?.let {
                        for (i in 0 until it.size) {
                            it[i].check = newCheckState
                        }
                    }
                }
                // Every bean may have changed, so all rows are redrawn. The `!!` throws if no
                // adapter is attached.
                binding.recyclerView.adapter!!.notifyDataSetChanged()
                binding.checkbox.isEnabled = true
            }
        }

        // 监听显示编辑模式
        viewModel.uc.isShowCheck.observe(this) { it ->
            if (it != null) {
                if (viewModel.isChecked.get()) {
                    // Replays the checkbox click so that isChecked is applied to all beans again
                    // when the edit mode event fires.
                    binding.checkbox.performClick()
                }
            }
        }
        //复选框全选标签
        viewModel.uc.isCheck.observe(this) { it ->
            if (it != null) {
                binding.checkbox.isChecked = it
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        if (viewModel != null) {
            // The page is reset before reloading so the list restarts from the first page.
            viewModel.page.set(1)
            viewModel.listContractDraftBox()
        }
    }
}
