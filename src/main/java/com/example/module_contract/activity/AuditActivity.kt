/*
 * Shows a contract's checkers and signers in a list. initData builds the adapter, listens for
 * changes to viewModel.bean, and asks the view model for the checker/signer list and for the
 * creator and signer signet address lists of contractId. Each bean change maps checkers then
 * signers to [name, mobile or email] rows and appends them to the adapter; onDestroy detaches the
 * listener.
 */
package com.example.module_contract.activity

import android.os.Bundle
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.module_contract.BR
import com.example.module_contract.R
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.ActivityAuditBinding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder

class AuditActivity : BaseActivity<ActivityAuditBinding, AuditViewModel>() {
    private var contractId: String = ""
    private var beanCallback: Observable.OnPropertyChangedCallback? = null

    override fun initParam() {
        super.initParam()
        // A missing extra becomes an empty contractId, which is still sent in all three requests.
        contractId = intent.getStringExtra("contractId") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_audit
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): AuditViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[AuditViewModel::class.java]
    }

    /** 审批人与签署人（姓名、手机或邮箱），以及发起方、签署方的签章位置 */
    override fun initData() {
        super.initData()
        val parties = findViewById<RecyclerView>(R.id.recyclerView)
        parties.layoutManager = LinearLayoutManager(this)
        // Each row is [realName, mobile-or-email]; item[0] and item[1] fill the two text views.
        val adapter = object : BaseRecyclerAdapter<Array<String>>(this, R.layout.item_choose_dialog) {
            override fun convert(holder: ItemViewHolder, item: Array<String>, position: Int) {
                holder.setText(R.id.realName, item[0])
                holder.setText(R.id.mobile, item[1])
            }
        }
        parties.adapter = adapter
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Ignores notifications while bean is null; rows are appended, so each change adds
                // to what the list already holds.
                val bean = viewModel.bean.get() ?: return
                val rows = ArrayList<Array<String>>()
                for (c in bean.checkerList ?: ArrayList()) {
                    // Falls back to email when mobile is null or empty; the "" + prefix turns a
                    // null value into the text "null".
                    rows.add(arrayOf("" + c.user.realName, "" + if (c.user.mobile.isNullOrEmpty()) c.user.email else c.user.mobile))
                }
                for (c in bean.signerList ?: ArrayList()) {
                    rows.add(arrayOf("" + c.user.realName, "" + if (c.user.mobile.isNullOrEmpty()) c.user.email else c.user.mobile))
                }
                adapter.appendList(rows)
            }
        }
        // Kept so onDestroy can remove the same instance.
        beanCallback = callback
        viewModel.bean.addOnPropertyChangedCallback(callback)
        val map = HashMap<String, Any>()
        map["contractId"] = contractId
        // Here an empty userEnterpriseId also falls back to user_2.user!!.id, which must then be
        // non-null.
        map["operatorId"] = "" + if (user_2.userEnterpriseId.isNullOrEmpty()) user_2.user!!.id else user_2.userEnterpriseId
        viewModel.listCheckerListAndSigner(map)
        val address = HashMap<String, Any>()
        address["contractId"] = contractId
        viewModel.findContractSignetAddressCreatorListByContractId(address)
        viewModel.findContractSignetAddressSignerListByContractId(address)
    }

    override fun updateNetConnectionStatus(netWorkStatus: Boolean?) {
    }

    override fun onDestroy() {
        // Removes the callback so viewModel.bean no longer holds a reference into this activity.
        beanCallback?.let { viewModel.bean.removeOnPropertyChangedCallback(it) }
        beanCallback = null
        super.onDestroy()
    }
}
