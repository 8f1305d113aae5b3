/*
 * Hosts the feedback screen: it inflates activity_feedback, binds FeedbackViewModel as
 * BR.viewModel and gives the RecyclerView the view model's adapter. The view model comes from
 * AppViewModelFactory through an activity-scoped ViewModelProvider, so it outlives configuration
 * changes, and network status changes are ignored.
 */
package com.example.module_my.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.AppViewModelFactory
import unnamed.FeedbackBinding

class FeedbackActivity : BaseActivity<FeedbackBinding, FeedbackViewModel>() {
 
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_feedback
    }

    //variableId
    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun updateNetConnectionStatus(aBoolean: Boolean) {
    }

    override fun initViewObservable() {
        binding.recyclerView.adapter=viewModel.adapter
    }

    //初始化ViewModel
    override fun initViewModel(): FeedbackViewModel {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(FeedbackViewModel::class.java)
    }

}
