/*
 * Drives a user settings screen. It shows the verification row only for a user with both a real
 * name and an ID number, and mirrors the face-login switch into the view model. It also clears the
 * app cache after a confirmation dialog. On restart, it asks the view model to reload the trade
 * type when the user has no enterprise or created it.
 */
package com.example.module_my.activity.user

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.onClick
import unnamed.AppViewModelFactory
import unnamed.CacheUtils
import unnamed.ToastUtils2
import unnamed.UserSetBinding

class UserSetActivity : BaseActivity<UserSetBinding, UserSetViewModel>() {


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_set
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): UserSetViewModel {
        val factory: AppViewModelFactory =
            AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(
            UserSetViewModel::class.java
        )

    }

    override fun updateNetConnectionStatus(isNetConnect: Boolean) {
    }


    override fun initData() {
        super.initData()
        // The row is visible only when the user exists and both `realName` and `idNumber` are
        // non-empty; for example, a set name with an empty ID number hides it.
        if (user == null) {
            binding.authLayout.visibility = View.GONE
        } else {
            if (user.user?.realName.isNullOrEmpty()) {
                binding.authLayout.visibility = View.GONE
            } else {
                binding.authLayout.visibility =
                    if (user.user?.idNumber.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        }

        // The switch starts from the stored face-login setting on `userType`.
        binding.faceLoginSwitch.isChecked = userType.isOpenFaceLogin
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // The listener ignores its arguments and reads the switch's current state, so every toggle
        // passes the new value to the view model.
        binding.faceLoginSwitch.setOnCheckedChangeListener { _, _ ->
            viewModel.updateOpenFaceLogin(binding.faceLoginSwitch.isChecked)
        }


        binding.linearLayout8.onClick {
            // 清理缓存
            val totalCacheSize = CacheUtils.getTotalCacheSize(this@UserSetActivity)
            // Matched exactly against the text "0K" from `CacheUtils`; when it matches, a toast is
            // shown and no confirmation dialog opens.
            if ("0K" == totalCacheSize) {
                ToastUtils2.showShort(R.string.str_my_t348)
                return@onClick
            }
            ImageInputDialog(this@UserSetActivity, R.style.MyDialog).apply {
                setTitle(this@UserSetActivity.getString(R.string.str_my_t140))
                setMessage("$totalCacheSize")
                setYesOnclickListener(this@UserSetActivity.getString(R.string.str_home_t90)) {
                    // Clearing runs only on confirmation, and the dialog is dismissed only if the
                    // activity still exists.
                    CacheUtils.clearAllCache(this@UserSetActivity)
                    if (!this@UserSetActivity.isDestroyed) {
                        dismiss()
                    }
                }
                setNoOnclickListener(this@UserSetActivity.getString(R.string.str_dialog_t4)) {
                    if (!this@UserSetActivity.isDestroyed) {
                        dismiss()
                    }
                }
            }.show()
        }
    }

    override fun onRestart() {
        super.onRestart()
        if (user == null) {
            return
        }
        // Trade type is refetched when the user has no enterprise, or when the enterprise's
        // `creatorId` equals the user's id; a member who is not the creator gets no refetch.
        if (user.enterprise != null) {
            if (user.enterprise!!.creatorId.equals(user.user!!.id)) {
                viewModel.findTradeTypeByTradeTypeCode()
            }
        } else {
            viewModel.findTradeTypeByTradeTypeCode()
        }
    }
}
