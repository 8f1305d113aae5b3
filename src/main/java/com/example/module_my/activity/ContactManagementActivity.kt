/*
 * Shows the user's contacts with pull-to-refresh and load-more. initData starts the first query,
 * and initViewObservable wires the view model's uc events to the refresh layout and the list. A
 * header checkbox copies its state onto every loaded item.
 */
package com.example.module_my.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.AppViewModelFactory
import unnamed.ContactManagementBindingBase

class ContactManagementActivity : BaseActivity<ContactManagementBindingBase, ContactManagementViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_contact_management
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): ContactManagementViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(application)
        // Scoped to this activity, so a configuration change keeps the same view model instance.
        return ViewModelProvider(this, factory).get(ContactManagementViewModel::class.java)
    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {
    }

    override fun initData() {
        super.initData()
        viewModel.selectLinkmanPageByUserId()
    }

    override fun initViewObservable() {

        //监听下拉刷新完成
        viewModel.uc.finishRefreshing.observe(this, Observer { aBoolean: Boolean? ->
            aBoolean?.let { binding.refreshLayout.finishRefresh(it) }
        })
        //监听上拉加载完成
        viewModel.uc.finishLoadmore.observe(this, Observer { aBoolean: Boolean? ->
            aBoolean?.let { binding.refreshLayout.finishLoadMore(it) }
        })
        //是否开启刷新
        viewModel.uc.isEnamble.observe(this, Observer { aBoolean: Boolean? ->
            aBoolean?.let {
                // One flag drives both refresh and load-more, so they are enabled or disabled
                // together.
                binding.refreshLayout.setEnableRefresh(it)
                binding.refreshLayout.setEnableLoadMore(it)
            }
        })


        //监听多选
        binding.checkBox.setOnClickListener{
            // Each list entry is cast to ContactItemViewModel. Entries whose item is null are
            // skipped by the safe call.
            val size = viewModel.observableList.size
            for (i in 0..size-1) {
                (viewModel.observableList[i] as ContactItemViewModel).item.get()?.isChecked =binding.checkBox.isChecked
            }
            // Items are changed in place without per-item notifications, so the whole adapter is
            // redrawn to show the new check states.
            binding.recyclerView.adapter!!.notifyDataSetChanged()
        }

        //刷新列表，并根据是否有数据切换显示
        viewModel.uc.isRecycler.observe(this, Observer{ isRecycler: Boolean? ->
            if (isRecycler == true) {
                binding.recyclerView.adapter!!.notifyDataSetChanged()
                // isShow is false for an empty list and true otherwise, e.g. 0 items gives false
                // and 3 gives true.
                if (viewModel.observableList.size <= 0) {
                    viewModel.isShow.set(false)
                } else {
                    viewModel.isShow.set(true)
                }
            }
        })
    }




}
