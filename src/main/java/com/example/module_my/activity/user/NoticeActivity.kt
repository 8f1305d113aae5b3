/*
 * Shows the user's notification channels as a list of switches and sends each toggle to the server
 * through NoticeViewModel. initData builds the user id query and asks the view model for the list.
 * initViewObservable binds the RecyclerView adapter and observes the view model's list event, so
 * rows appear once that request completes. Turning a switch on is gated on the user having an
 * email or mobile number for the matching channel, and turning one off first asks for confirmation
 * in a dialog. The resettingSwitch flag is shared between the change listener and the code that
 * flips a switch back.
 */
package com.example.module_my.activity.user

import android.os.Bundle
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.bean.MesItemBean
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import unnamed.ActivityNoticeBinding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.ToastUtils2

/**
 * 消息总开关
 */
class NoticeActivity : BaseActivity<ActivityNoticeBinding, NoticeViewModel>() {

    /**
     * Set true while the code itself turns a switch off, so the change listener ignores that
     * programmatic change instead of treating it as a user toggle.
     */
    private var resettingSwitch = false


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_notice
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): NoticeViewModel? {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(NoticeViewModel::class.java)
    }

    override fun initData() {
        // Runs only when a logged-in user is present. The id sent is the enterprise id when it is
        // non-empty, otherwise the inner user's id; for example, a userEnterpriseId of "" falls
        // back to user.id.
        user?.let {
            val map = HashMap<String, String>()
            if (!it.userEnterpriseId.isNullOrEmpty()) {
                map.put("userId", "" + user?.userEnterpriseId)
            } else {
                map.put("userId", "" + it.user!!.id)
            }
            viewModel.findUserAdviceListByUserId(map)
        }
    }

    override fun initViewObservable() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = object : BaseRecyclerAdapter<MesItemBean.ListDTO>(
            this, R.layout.item_message
        ) {
            override fun convert(holder: ItemViewHolder, item: MesItemBean.ListDTO, position: Int) {
                holder.setText(R.id.name, item.getName())
                val view = holder.getView(R.id.switch1) as Switch
                // Detach the listener before setting the checked state from the bound item, since
                // a recycled view still carries the previous row's listener and would otherwise
                // fire it.
                view.setOnCheckedChangeListener(null)
                view.isChecked = item.isIsOpen
                view.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (resettingSwitch) return@setOnCheckedChangeListener
                    if (isChecked) {
                        // Enabling email notification needs a bound email. Without one, the user
                        // is sent to BindEmailActivity, the switch is put back to off and a toast
                        // explains why, and the server is not called.
                        if ("邮件通知".equals(item.getName())) {//绑定邮箱
                            val mEmail = user.user!!.email
                            if (mEmail.isNullOrEmpty()) {
                                val bundle = Bundle()
                                bundle.putString("title", "绑定邮箱")
                                startActivity(BindEmailActivity::class.java, bundle)
                                resettingSwitch = true
                                view.isChecked = false
                                resettingSwitch = false
                                ToastUtils2.showShort(R.string.str_my_t330)
                            } else {
                                viewModel.updateUserAdvice(item.id, view.isChecked)
                            }
                        } else if ("短信通知".equals(item.getName())) {//绑定手机
                            val mMobile = user.user!!.mobile
                            if (mMobile.isNullOrEmpty()) {
                                resettingSwitch = true
                                view.isChecked = false
                                resettingSwitch = false
                                ToastUtils2.showShort(R.string.str_my_t332)
                            } else {
                                viewModel.updateUserAdvice(item.id, view.isChecked)
                            }
                        } else {
                            viewModel.updateUserAdvice(item.id, view.isChecked)
                        }
                    } else {
                        // Switching off is confirmed in a dialog. Only the confirm button sends
                        // the change, with view.isChecked still false at that point.
                        val shouquan =
                            ImageInputDialog(this@NoticeActivity, R.style.MyDialog)
                        shouquan.setTitle(getString(R.string.str_toast_t7))
                        shouquan.setMessage(getString(R.string.str_my_t333))
                        shouquan.setYesOnclickListener("关闭") {
                            viewModel.updateUserAdvice(item.id, view.isChecked)
                            shouquan.dismiss()
                        }
                        shouquan.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                            view.isChecked = true
                            shouquan.dismiss()
                        }
                        shouquan.show()
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // Each list emission replaces the adapter's rows (appendList).
        viewModel.getUc().list.observe(this, androidx.lifecycle.Observer {
            adapter.appendList(it.list)
        })
    }

    override fun updateNetConnectionStatus(connectionBeanStatus: Boolean?) {
    }
}
