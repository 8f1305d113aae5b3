/*
 * Shows the my-contracts screen bound to MyContractViewModel. Once observers are set up, it fills
 * the layout's container with two plain text views.
 */
package com.example.module_contract.activity

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.example.module_contract.BindingConstants
import com.example.module_contract.R
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.ActivityMyContractBinding
import unnamed.AppViewModelFactory

class MyContractActivity : BaseActivity<ActivityMyContractBinding, MyContractViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_my_contract
    override fun initVariableId(): Int = BindingConstants.NINE
    override fun initViewObservable() {
        super.initViewObservable()

        // These views are created in code rather than in XML, and the addView order puts "0"
        // before "1" in the container.
        val text = TextView(this)
        text.text = "0"


        binding.container.addView(text)
        val text1 = TextView(this)
        text1.text = "1"


        binding.container.addView(text1)

    }

    /**
     * Obtained through the app-wide factory and ViewModelProvider, so this activity keeps the same
     * instance across configuration changes.
     */
    override fun initViewModel(): MyContractViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(MyContractViewModel::class.java)

    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {

    }
}
