/*
 * Result screen whose icon and texts depend on the "type" and "textTit" extras, and which can also
 * list the user's notification settings as switches. initParam reads the extras, initData requests
 * the settings list through NoticeViewModel and sets the texts, and initViewObservable builds the
 * adapter whose switches send updateUserAdvice calls. The list is observed from the view model's
 * list data and shown only when at least one item is still off. Types 2, 3 and 4 hide that list
 * area altogether.
 */
package com.example.module_my.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.activity.user.BindEmailActivity
import com.example.module_my.activity.user.NoticeViewModel
import com.example.module_my.bean.MesItemBean
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.f
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.NoticeBinding
import unnamed.ToastUtils2

@Route(path = "/My/SuccessfullActivity")
class SuccessfullActivity : BaseActivity<NoticeBinding, NoticeViewModel>() {
    /**
     * The default is replaced in initParam by the "textTit" extra, or by "" when the extra is
     * missing.
     */
    var textTit: String = "个人认证"
    /**
     * Chooses the layout variant in initData: 0, 2, 3 and 4 have their own branches, and any other
     * value shows the ic_success_shz icon and the str_message_t19 text.
     */
    var type = 0
    /**
     * Shared by all rows; while it is true, switch listeners ignore changes, so a reset made by
     * code sends no update.
     */
    private var resettingSwitch = false

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_successfull
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        textTit = intent.getStringExtra("textTit") ?: ""
        type = intent.getIntExtra("type", 0)
        if ("个人认证" == textTit) {
        }
    }

    override fun initViewObservable() {
        f.onClick(binding.back,{
            finish()
        })

        // Every branch here ends in finish(), so this button closes the screen for any textTit and
        // type.
        f.onClick(binding.finish,{
            if ("个人认证" == textTit) {
                if (type != 2) {
                    finish()
                } else {
                    finish()
                }
            } else {
                finish()
            }
        })
        binding.listView.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        val adapter: BaseRecyclerAdapter<MesItemBean.ListDTO> = object :
            BaseRecyclerAdapter<MesItemBean.ListDTO>(this, R.layout.item_message) {
            override fun convert(
                holder: ItemViewHolder,
                item: MesItemBean.ListDTO,
                realPos: Int
            ) {
                holder.setText(R.id.name, item.name)
                val switch1 = holder.getView(R.id.switch1) as Switch
                // Rows are recycled, so the old listener is removed before the bound state is set;
                // otherwise setting isChecked would fire the previous item's listener and send an
                // update.
                switch1.setOnCheckedChangeListener(null)
                switch1.isChecked = item.isIsOpen()?:false
                switch1.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (resettingSwitch) return@setOnCheckedChangeListener
                    if (isChecked) {
                        // Turning on "邮件通知" while the account has no email opens BindEmailActivity
                        // with title "绑定邮箱" instead, puts the switch back to off and shows a
                        // toast.
                        if ("邮件通知" == item.name) {
                            if (user.user!!.email.isNullOrEmpty()) {
                                var bundle =Bundle()
                                bundle.putString("title","绑定邮箱")
                                startActivity(BindEmailActivity::class.java,bundle)
                                // The listener skips this reset, so no update is sent for it.
                                resettingSwitch = true
                                switch1.isChecked = false
                                resettingSwitch = false
                                ToastUtils2.showShort(R.string.str_my_t330)
                                return@setOnCheckedChangeListener
                            }
                            viewModel.updateUserAdvice(item.id, switch1.isChecked)
                        }
                        viewModel.updateUserAdvice(item.id, switch1.isChecked)
                    } else {
                        // Switching off always sends the update with false, with no email check.
                        viewModel.updateUserAdvice(item.id, switch1.isChecked)
                    }
                }
            }
        }
        binding.listView.adapter = adapter
        // Counts the open items: 3 items with 2 open gives ln 2 < 3, so the list is added, while 3
        // of 3 open, or an empty list (0 < 0 is false), hides contentLayout.
        viewModel.getUc().list.observe(this){bean->
            var ln = 0
            var count = bean.list.size
            for(i in  0 until  count){
                // isOpen is a primitive boolean in the bean, so isIsOpen is never null here.
                if (bean.list[i].isIsOpen!!){
                    ln++
                }
            }
            if (ln < bean.list.size) {
                adapter.appendList(bean.list)

            } else {
                //消息数据全开启，去掉通知
                binding.contentLayout.visibility = View.GONE
            }

        }
    }

    override fun initViewModel(): NoticeViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[NoticeViewModel::class.java]
    }

    override fun initData() {
        if (user != null) {
            // The request uses userEnterpriseId when it is non-empty, else the account's id, both
            // sent as the "userId" value.
            val map = HashMap<String, String>()
            if (!user.userEnterpriseId.isNullOrEmpty()) {
                map["userId"] = "" + user.userEnterpriseId
            } else {
                map["userId"] = "" + user.user!!.id
            }
            viewModel.findUserAdviceListByUserId(map)
        }
        // This text stays only for type 4 and for the fallback branch; the other types overwrite
        // it below.
        binding.messageText.text = "" + textTit
        if (type == 0) {
              binding.closeImage.setImageDrawable(getDrawable(R.drawable.ic_success_full_cg))
            // Inside type 0 only "企业认证" gets str_faceplatform_t27; any other title, including "",
            // gets str_my_t69, for both the action and message texts.
            if ("企业认证" == textTit) {
                binding.actionText.text = (getString(R.string.str_my_t200)+getString(R.string.str_faceplatform_t27))
                binding.messageText.text =getString(R.string.str_faceplatform_t27)
            } else {
                binding.actionText.text = (getString(R.string.str_my_t200)+getString(R.string.str_my_t69))
                binding.messageText.text =getString(R.string.str_my_t69)

            }
        } else if (type == 2) {
            binding.actionText.text = getString(R.string.str_my_t199)
              binding.closeImage.setImageDrawable(getDrawable(R.drawable.ic_success_full_cg))
            // Types 2, 3 and 4 hide the notice list area whatever the loaded list contains.
            binding.contentLayout.visibility = View.GONE
            binding.messageText.text = getString(R.string.str_faceplatform_t27)

        } else if (type == 3) {
            binding.actionText.text = getString(R.string.str_my_t199)
              binding.closeImage.setImageDrawable(getDrawable(R.drawable.ic_success_full_cg))
            binding.contentLayout.visibility = View.GONE
            binding.messageText.text = getString(R.string.str_my_t69)

        } else if (type == 4) {
            binding.actionText.text = getString(R.string.str_my_t199)
              binding.closeImage.setImageDrawable(getDrawable(R.drawable.ic_success_full_cg))
            binding.contentLayout.visibility = View.GONE
        } else {
              binding.closeImage.setImageDrawable(getDrawable(R.drawable.ic_success_shz))
            binding.actionText.text = getString(R.string.str_message_t19)
        }


    }
    private fun myDialog() {
        val mImageDialog= ImageInputDialog(this, R.style.MyDialog)
        mImageDialog.setTitle(getString(R.string.str_toast_t7))
        mImageDialog.setMessage(getString(R.string.str_my_t202))
        mImageDialog.setYesOnclickListener(getString(R.string.str_my_t203)) {
            viewModel.updateOpenFaceLogin(true)
            mImageDialog.dismiss()
        }
        mImageDialog.setNoOnclickListener(getString(R.string.str_my_t204)) {
            mImageDialog.dismiss()
            finish()
        }
        mImageDialog.show()
    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {
    }
}
