/*
 * Hosts the email-binding screen. initParam reads the "email" and "title" intent extras, and
 * initData uses them to set up BindEmailViewModel's title, its email field and the skip button.
 * The ViewModel is built through AppViewModelFactory so that it receives its repository, and
 * BR.viewModel binds it to the layout.
 */
package com.example.module_my.activity.user

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.onClick
import unnamed.AppViewModelFactory
import unnamed.BindEmailBinding

class BindEmailActivity : BaseActivity<BindEmailBinding, BindEmailViewModel>() {
    var email = ""
    var titles = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bind_email
    }

    override fun initParam() {
        super.initParam()
        fullScreenUtil.fullScreen(this, true, -1)
        // A missing extra becomes an empty string, so initData always compares non-null values.
        email = intent.getStringExtra("email") ?: ""
        titles = intent.getStringExtra("title") ?: ""
    }

    override fun initData() {
        // If the title extra matches this literal, the email is not prefilled, and the skip button
        // shows only when the email extra holds the second literal. Any other title prefills the
        // email field instead.
        if ("绑定邮箱" == titles) {
            viewModel.titles.set(getString(R.string.str_login_t19))
            if ("跳过" == email) {
                binding.skip.visibility = View.VISIBLE
            } else {
                binding.skip.visibility = View.GONE
            }
        } else {
            viewModel.titles.set(getString(R.string.str_login_t19))
            viewModel.email.set(email)
        }

    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Skip closes the screen and sends no request.
        binding.skip.onClick {
            finish()
        }
    }

    override fun initViewModel(): BindEmailViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(BindEmailViewModel::class.java)
    }

    override fun updateNetConnectionStatus(value: Boolean?) {

    }
}
