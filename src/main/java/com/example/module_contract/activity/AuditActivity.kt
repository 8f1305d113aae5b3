package com.example.module_contract.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.example.module_contract.BR
import com.example.module_contract.R
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.ActivityAuditBinding
import unnamed.AppViewModelFactory as AppViewModelFactory2

/**
 * Screen that binds activity_audit to an AuditViewModel built by the shared factory.
 */
class AuditActivity : BaseActivity<ActivityAuditBinding, AuditViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_audit
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): AuditViewModel {
        val factory = AppViewModelFactory2.getInstance(application)
        // Scoped to this activity, so the same AuditViewModel survives configuration changes.
        return ViewModelProvider(this, factory)[AuditViewModel::class.java]
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun updateNetConnectionStatus(netWorkStatus: Boolean?) {
    }
}
