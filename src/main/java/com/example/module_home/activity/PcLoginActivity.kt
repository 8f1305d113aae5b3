/*
 * Shows the signed-in user's profile for a PC login and reports the PC's online state. initParam
 * reads a pc id and a mode flag from the intent. initData hands both to ScanItViewModel and, only
 * when the flag is false, asks for the online status. initViewObservable fills in the name, the
 * contact line and the photo from the user data; in the true mode it also shows the company line
 * and the first panel. It then reacts to the pcStatus event by changing the status text.
 */
package com.example.module_home.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.example.module_home.R
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.BaseBinding
import unnamed.AppViewModelFactory

@Route(path = "/Home/PcLoginActivity")
class PcLoginActivity : BaseActivity<BaseBinding, ScanItViewModel>() {
    /**
     * Filled from the intent in initParam and left empty when the extra is missing.
     */
    var pcId: String=""
    /**
     * When true, scanView is shown; when false, both panels are hidden and the online status is
     * queried. It defaults to true when the extra is absent.
     */
    var pcBo: Boolean=true
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pc_login
    }

    override fun initVariableId(): Int {
        return com.example.module_home.BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Relies on initParam having already filled pcId and pcBo.
        viewModel.uid.set(pcId)
        viewModel.pcBo.set(pcBo)
        if(!pcBo) {
            viewModel.pcOnlineStatus()
        }
    }
    override fun initParam() {
        super.initParam()
        pcId = this.intent.getStringExtra("pcId")?:""
        pcBo = this.intent.getBooleanExtra("pcBo", true)
    }
    override fun initViewObservable() {
        super.initViewObservable()
        if(pcBo) {
            binding.scanView.visibility = View.VISIBLE
            binding.scanView2.visibility =View.GONE
            if(getUserData()!=null){
                // The name falls back to nickname only when realName is null, so an empty realName
                // is still shown.
                if(getUserData()?.user?.realName!=null){
                    binding.name.text="${getUserData()?.user?.realName}"
                }else{
                    binding.name.text="${getUserData()?.user?.nickname}"
                }
            }

            if(getUserData()!=null){
                if(getUserData()?.enterprise!=null){
                    binding.companyName.text="@${getUserData()?.enterprise?.name}"
                }
                // The contact line falls back to email when mobile is null or empty; for example,
                // mobile "" shows the email.
                if (getUserData()?.user?.mobile.isNullOrEmpty()) {
                    binding.mobiles.text = "${getUserData()?.user?.email}"
                } else {
                    binding.mobiles.text = "${getUserData()?.user?.mobile}"
                }
            }

            Glide.with(this)
                .load("${getUserData()?.user?.photo}")
                .error(R.drawable.error)
                .placeholder(R.drawable.image_loading)
                .fallback(R.drawable.blank)
                .into(binding.image)
        }else{
            // The status text stays blank until pcStatus delivers a value.
            binding.text.text=""
            binding.scanView.visibility = View.GONE
            binding.scanView2.visibility =View.GONE
            Glide.with(this)
                .load("${getUserData()?.user?.photo}")
                .error(R.drawable.error)
                .placeholder(R.drawable.image_loading)
                .fallback(R.drawable.blank)
                .into(binding.image)
            if(getUserData()!=null){
                if(getUserData()?.user?.realName!=null){
                    binding.name.text="${getUserData()?.user?.realName}"
                }else{
                    binding.name.text="${getUserData()?.user?.nickname}"
                }
            }
            if(getUserData()!=null){
                if(getUserData()?.user?.mobile.isNullOrEmpty()){
                    binding.mobiles.text="${getUserData()?.user?.email}"
                }else{
                    binding.mobiles.text="${getUserData()?.user?.mobile}"
                }
            }
        }
        // true sets text t107 and reveals scanView2; false only changes the text and leaves
        // scanView2 as it was.
        viewModel.uc.pcStatus.observe(this){
            if(it){
                binding.text.text =getString(R.string.str_home_t107)
                binding.scanView2.visibility =View.VISIBLE
            }else{
                binding.text.text =getString(R.string.str_home_t108)
            }
        }
    }

    override fun initViewModel(): ScanItViewModel {
        val factory = AppViewModelFactory.getInstance(this.application)
        return androidx.lifecycle.ViewModelProvider(this, factory)[ScanItViewModel::class.java]
    }

    override fun updateNetConnectionStatus(isAvailable: Boolean?) {}
}
