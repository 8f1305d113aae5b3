/*
 * Shows one friend's details, built from Intent extras, and offers a confirmed delete that is
 * handed to FriendDetailsViewModel. initData copies the extras into a FriendBean and into the view
 * model's observable fields. It then sets the visibility flag by comparing the friend's auth
 * string with the current user's. The delete button opens a yes/no dialog, and onRestart asks the
 * view model to reload auth data whenever the screen returns to the foreground.
 */
package com.example.module_my.activity.business

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.bean.FriendBean
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.onClick
import unnamed.AppViewModelFactory
import unnamed.FriendDetailsBinding

class FriendDetailsActivity : BaseActivity<FriendDetailsBinding, FriendDetailsViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_details
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): FriendDetailsViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(FriendDetailsViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // Each extra can be null when the caller did not put it, and the null is passed on to the
        // bean and the observable fields as is.
        val name = intent.getStringExtra("name")
        val phone = intent.getStringExtra("phone")
        val joinTime = intent.getStringExtra("joinTime")
        val picture = intent.getStringExtra("picture")
        val uid = intent.getStringExtra("uid")
        val authname = intent.getStringExtra("authName")
        val auth = intent.getStringExtra("auth")
        val friendData = FriendBean()
        friendData.setName(name)
        friendData.setPhone(phone)
        // joinTime goes into the bean's mail field and is also used as the screen title.
        friendData.setMail(joinTime)
        friendData.setPath(picture)
        friendData.setUid(uid)
        friendData.setAuth(auth)
        friendData.setAuthName(authname)
        viewModel.friend.set(friendData)
        viewModel.authText.set(authname)
        viewModel.title.set(joinTime)
        // hidden when the friend has the same auth level as the current user
        if (auth != null) {
            // user.auth must be non-null here, because the !! throws otherwise. For example,
            // user.auth "1" with friend auth "1" gives GONE, and friend auth "0" gives VISIBLE.
            if (user.auth!!.contains("1")) {
                if (auth.contains("1")) {
                    viewModel.visibility.set(View.GONE)
                } else viewModel.visibility.set(View.VISIBLE)
            }
            // This check runs after the "1" check and overwrites its result. For example,
            // user.auth "10" with friend auth "1" is first set to GONE, then set back to VISIBLE
            // because the friend's auth has no "0".
            if (user.auth!!.contains("0")) {
                if (auth.contains("0")) {
                    viewModel.visibility.set(View.GONE)
                } else viewModel.visibility.set(View.VISIBLE)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Only the confirming button triggers deleteUserEnterprise. Cancelling just closes the
        // dialog.
        binding.delete.onClick {
            val dialog = ImageInputDialog(this, R.style.MyDialog)
            dialog.setTitle(getString(R.string.str_toast_t7))
            dialog.setMessage(getString(R.string.str_my_t278))
            dialog.setYesOnclickListener(getString(R.string.str_home_t90)) {
                viewModel.deleteUserEnterprise()
                // The delete call can lead to the activity finishing, so the dialog is dismissed
                // only while the activity still exists.
                if (!isDestroyed)
                    dialog.dismiss()
            }
            dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                if (!isDestroyed)
                    dialog.dismiss()
            }
            dialog.show()
        }
    }


    override fun updateNetConnectionStatus(isConnected: Boolean?) {
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes auth when the user comes back to this screen, for example after it was covered
        // by another activity.
        viewModel.findAuth()
    }

}
