/*
 * Shows the accounts the signed-in user can act as, lets the user pick one and confirms the
 * switch. On data init the view model loads the list. When its uc.userlist event turns true, the
 * adapter takes viewModel.userlist, and each row shows a status label and a selected or plain
 * background. Tapping an allowed row moves the single checked flag to it and writes its position
 * and id into userType. The confirm button then calls toggleLogin, which reads userType.cpyid.
 */
package com.example.module_my.activity

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.CompanyOrPeoBean.ListDTO
import me.goldze.mvvmhabit.f
import me.goldze.mvvmhabit.view.XLinearLayoutManager
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ChangeCompanyBindingBase
import unnamed.ItemViewHolder
import unnamed.ToastUtils2

class ChangeCompanyActivity : BaseActivity<ChangeCompanyBindingBase, ChangeCompanyViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_change_company
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        super.initParam()
        fullScreenUtil.fullScreen(this, true, -0x1)
    }

    /**
     * A factory is required because the view model's constructor takes a DataRepository as well as
     * the Application, which the default provider cannot supply.
     */
    override fun initViewModel(): ChangeCompanyViewModel {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(ChangeCompanyViewModel::class.java)
    }

    override fun updateNetConnectionStatus(status: Boolean?) {}

    override fun initData() {
        super.initData()
        // Starts the load; with no current company id the view model opens the login page and
        // closes this one instead.
        viewModel!!.findUserInfoById()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        binding.recyclerView.layoutManager = XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val adapter: BaseRecyclerAdapter<ListDTO> =
            object : BaseRecyclerAdapter<ListDTO>(
                this@ChangeCompanyActivity,
                R.layout.item_change_comapy
            ) {
                // Binds one row; the personal entry built by the view model arrives here like any
                // enterprise row.
                override fun convert(holder: ItemViewHolder, item: ListDTO, position: Int) {
                    holder.setText(R.id.title_item, item.enterprise.name)
                    val line = holder.getView(R.id.line) as RelativeLayout
                    val contentItem = holder.getView(R.id.content_item) as TextView
                    // The disabled check comes first, so prohibitStatus 1 shows the disabled label
                    // even when verifyStatus is 审核通过; any status not matched below falls to the
                    // failure label.
                    if (item.prohibitStatus == 1) {
                        contentItem.text = "【已禁用】"
                    } else if ("审核通过" == item.enterprise.verifyStatus) {
                        contentItem.text = "【" + getString(R.string.str_contract_t132) + "】"
                    } else if ("审核中" == item.enterprise.verifyStatus) {
                        contentItem.text = "【" + getString(R.string.str_message_t19) + "】"
                    } else if ("已实名" == item.enterprise.verifyStatus) {
                        contentItem.text = "【" + getString(R.string.str_home_t130) + "】"
                    } else if ("未实名" == item.enterprise.verifyStatus) {
                        contentItem.text = "【" + getString(R.string.str_home_t131) + "】"
                    } else {
                        contentItem.text = "【审核失败】"
                    }

                    line.tag = item.userEnterpriseId

                    // Both branches set the background, since a recycled holder may still carry
                    // the previous row's selected drawable.
                    if (item.isChecked) {
                        line.setBackgroundResource(R.drawable.item_bg_shape_5dp_gray_solid)
                    } else {
                        line.setBackgroundResource(R.drawable.item_bg_shape_5dp_gray)
                    }
                    // Disabled, under-review and failed rows only show a toast and return, leaving
                    // the selection and userType unchanged.
                    f.onClicks(holder.itemView) {
                        if (item.prohibitStatus == 1) {
                            ToastUtils2.showShort("当前选择账户已被禁用，无法进行操作")
                            return@onClicks
                        }
                        if ("审核中" == item.enterprise.verifyStatus) {
                            ToastUtils2.showShort(getString(R.string.str_message_t19))
                            return@onClicks
                        }

                        if ("审核失败" == item.enterprise.verifyStatus) {
                            ToastUtils2.showShort("审核失败")
                            return@onClicks
                        }
                        // 只保留当前点击项为选中状态
                        for (i in list.indices) {
                            if (i == position) {
                                item.isChecked = true
                                list[i].isChecked = true
                                line.setBackgroundResource(R.drawable.item_bg_shape_5dp_gray_solid)
                            } else {
                                list[i].isChecked = false
                            }
                        }
                        // toggleLogin sends this id as loginUid, so the confirm button switches to
                        // the last allowed row tapped.
                        userType.cpyposition = position
                        userType.cpyid = item.userEnterpriseId
                        // A full refresh rebinds all rows, so the previously selected row loses
                        // its solid background.
                        notifyDataSetChanged()
                    }
                }
            }
        binding.recyclerView.adapter = adapter

        // Only a true value hands the list to the adapter; the view model sets it after rebuilding
        // userlist with the personal entry first.
        viewModel!!.uc.userlist.observe(
            this,
            Observer<Boolean> { aBoolean: Boolean ->
                if (aBoolean) {
                    adapter.appendList(viewModel!!.userlist)
                }
            })

        // Confirm button; the view model ignores repeated taps while a switch request is running.
        f.onClick(binding.queding) { viewModel!!.toggleLogin() }
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return super.getDefaultViewModelCreationExtras()
    }
}
