/*
 * Hosts a refreshable enterprise list whose pull-to-refresh and load-more state is driven by view
 * model LiveData. initData first posts false to dataLoaded, which turns both gestures off, and
 * then starts getMessage. The view model reports results through refreshDone, loadMoreDone and
 * dataLoaded. The observers in initViewObservable forward these values to the refresh layout, and
 * they ignore null values.
 */
package com.example.module_my.activity.business

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.AppViewModelFactory
import unnamed.RefreshDataBindingBase

class EnterpriseActivity : BaseActivity<RefreshDataBindingBase, EnterpriseViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_enterprise
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        //关闭刷新
        viewModel.uiEvents.dataLoaded.value = false
        viewModel.getMessage()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //刷新事件回调
        viewModel.uiEvents.refreshDone.observe(this, Observer { refresh: Boolean? ->
            //结束刷新
            if (refresh != null) {
                // The boolean is passed to finishRefresh as its success flag.
                binding.refreshLayout.finishRefresh(refresh)
            }
        })
        //加载更多事件回调
        viewModel.uiEvents.loadMoreDone.observe(this, Observer { loadMore: Boolean? ->
            //结束加载更多
            if (loadMore != null) {
                binding.refreshLayout.finishLoadMore(loadMore)
            }
        })
        //要不要显示刷新加载
        viewModel.uiEvents.dataLoaded.observe(this, Observer { atop: Boolean? ->
            if (atop != null) {
                // A single flag switches both gestures together. True enables refresh and
                // load-more; false disables both.
                binding.refreshLayout.setEnableRefresh(atop)
                binding.refreshLayout.setEnableLoadMore(atop)
            }
        })

    }

    override fun initViewModel(): EnterpriseViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[EnterpriseViewModel::class.java]
    }

    /**
     * Network status changes are ignored here.
     */
    override fun updateNetConnectionStatus(connected: Boolean?) {}
}
