/*
 * Connects the message-details screen to the base activity. It supplies the layout, the binding
 * variable id for the view model, and a view model built through the shared factory.
 * Network-status changes are ignored.
 */
package com.example.module_message.activity

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.example.module_message.BindingVariables
import com.example.module_message.R

import me.goldze.mvvmhabit.base.BaseActivity

import unnamed.ActivityMessageDetailsBinding
import unnamed.AppViewModelFactory

class MessageDetailsActivity :
    BaseActivity<ActivityMessageDetailsBinding, MessageDetailsViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_message_details
    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {



    }

    override fun initVariableId(): Int {
        return BindingVariables.viewModel
    }

    /**
     * ViewModelProvider is scoped to this activity, so it returns the existing instance across
     * configuration changes instead of creating a new one.
     */
    override fun initViewModel(): MessageDetailsViewModel {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(MessageDetailsViewModel::class.java)
    }

}
