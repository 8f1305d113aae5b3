/*
 * Shows a static rules screen from activity_deduction_rules, switched to full screen in initParam,
 * and closes it when the backs view is clicked. Its view model is a plain BaseViewModel from the
 * app factory, and nothing here observes it or loads data.
 */
package com.example.module_my.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.f
import unnamed.AppViewModelFactory
import unnamed.DeductionRulesBindingBase

class DeductionRulesActivity : BaseActivity<DeductionRulesBindingBase, BaseViewModel<*>>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_deduction_rules
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        f.onClick(binding.backs){ finish() }
    }

    override fun updateNetConnectionStatus(isNetConnected: Boolean?) {
    }
    override fun initParam() {
        fullScreenUtil.fullScreen(this, true)
    }
    override fun initViewModel(): BaseViewModel<*> {
        val factory: AppViewModelFactory? = AppViewModelFactory.getInstance(application)
        // The `!!` throws if the factory is null.
        return ViewModelProvider(this, factory!!)[BaseViewModel::class.java]
    }

}
