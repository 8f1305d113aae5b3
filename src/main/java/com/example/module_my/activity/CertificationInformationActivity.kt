/*
 * Shows the signed-in user's certification details: the real name, a contact line, and a text
 * chosen by sex. The back button is wired before the login check, so it still works when getUser()
 * is null and the method stops after a toast. The contact line uses the mobile number and falls
 * back to the email when the mobile is null or empty.
 */
package com.example.module_my.activity

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_my.R
import com.example.module_my.BR

import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.f

import unnamed.AppViewModelFactory
import unnamed.CertificationInformationBinding
import unnamed.ToastUtils2

@Route(path = "/My/CertificationInformationActivity") // 路由需要的注解
class CertificationInformationActivity : BaseActivity<CertificationInformationBinding, BaseViewModel<*>>() {



    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_certification_information
    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {

    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): BaseViewModel<*>? {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[BaseViewModel::class.java]
    }

    override fun initViewObservable() {
        //返回
        f.onClick(binding.backImage) {
            finish()
        }

        if (getUser() ==null){
            ToastUtils2.showShort(R.string.str_my_t210)
            return
        }

        // Adding the value to an empty string turns a missing name into the text "null" instead of
        // failing.
        binding.titleText.setText(""+getUserData().user?.realName)
        if (getUserData().user?.mobile.isNullOrEmpty()){
            binding.leftText.setText(""+getUserData().user?.email)
        }else{
            binding.leftText.setText(""+getUserData().user?.mobile)
        }

        // With no user object the right text gets str_my_t186. Sex 1 maps to str_my_t187, and
        // every other value, null included, maps to str_my_t188.
        if (getUserData().user==null ){
            binding.rightText.setText(getString(R.string.str_my_t186))
            return
        }
        if (getUserData().user!=null && getUserData().user?.sex==1){
            binding.rightText.setText(getString(R.string.str_my_t187))
        }else{
            binding.rightText.setText(getString(R.string.str_my_t188))
        }
    }

}
