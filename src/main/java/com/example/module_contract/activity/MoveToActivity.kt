/*
 * Lets the user move contracts into another folder (sort). The intent supplies the contract ids
 * and the current sort id, and the view model loads the folder list. Three view-model events then
 * drive the screen: a recycler event refreshes the adapter, and a request event carrying the
 * chosen sort triggers the move. A dialogs event opens a name-entry dialog, and confirming it adds
 * a folder and reloads the list. initParam must run before any request event, because the move
 * uses the ids it stores.
 */
package com.example.module_contract.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.module_contract.BindingConstants
import com.example.module_contract.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import unnamed.ActivityMoveToBinding
import unnamed.AppViewModelFactory

class MoveToActivity : BaseActivity<ActivityMoveToBinding, MoveToViewModel>() {


    var contractIds = ""
    var id = ""
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_move_to
    override fun initParam() {
        super.initParam()
        // Read from the "substring" extra. A missing extra becomes an empty string, which is still
        // sent as contractIds.
        contractIds = intent.getStringExtra("substring") ?: ""
        id = intent.getStringExtra("id") ?: ""
    }

    override fun initVariableId(): Int = BindingConstants.NINE
    override fun initData() {
        viewModel.findSortListByUserId()
    }

    override fun initViewObservable() {
        //加载数据并刷新页面
        viewModel.uc.recycler.observe(this,
            Observer<Boolean?> {
                if (it!!) {
                    val adapter = binding.recyclerView.adapter
                    adapter!!.notifyDataSetChanged()
                }
            })
        //移动选择
        viewModel.uc.request.observe(this, Observer<String?>{
            if (null != it && "" != it) {
                // id is the sort the contracts leave, and it is the value the tapped folder row
                // posted.
                viewModel.moveContractsToAnotherSort(id, it, contractIds)
            }
        })
        //增加文件夹
        viewModel.uc.dialogs.observe(this, Observer<Boolean?>{
            if (it!!) {
                //显示输入dialog
                val dialog = ImageInputDialog(this@MoveToActivity, R.style.MyDialog)
                dialog.setTitle(getString(R.string.str_contract_t71))
                dialog.setMessage(getString(R.string.str_contract_t201))
                // Non-cancelable, so the dialog closes only through one of the two buttons below.
                dialog.setCancelable(false)
                dialog.setEdit(true)
                dialog.onYesOnclickEditListener(getString(R.string.str_home_t90)
                ) { str: String? ->
                    viewModel.addSort(str!!)
                    dialog.dismiss()
                }
                dialog.setNoOnclickListener(
                    getString(R.string.str_dialog_t4)
                ) {
                    dialog.dismiss()
                }
                dialog.show()
            }
        })
    }

    override fun initViewModel(): MoveToViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(MoveToViewModel::class.java)
    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {

    }

}
