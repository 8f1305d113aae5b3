/*
 * Shows the enterprise settings screen with a plain BaseViewModel and attaches click handlers to
 * four views in its binding. The back view closes the activity. The cancel view shows a dialog
 * that can only be dismissed. The update view asks for confirmation and then routes to the same
 * create-business screen that the rename view opens directly. Both routed calls pass an empty id
 * and differ only in their type string.
 */
package com.example.module_my.activity.business

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.f
import unnamed.ActivityBusinessSetBinding
import unnamed.AppViewModelFactory

class BusinessSetActivity : BaseActivity<ActivityBusinessSetBinding, BaseViewModel<*>>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_business_set
    }

    /**
     * No screen-specific ViewModel is used here. The shared factory supplies a plain
     * BaseViewModel, which is bound to BR.viewModel in the layout.
     */
    override fun initViewModel(): BaseViewModel<*> {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(BaseViewModel::class.java)
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun initViewObservable() {
        super.initViewObservable()

        f.onClick(binding.idBack) {
            finish()
        }

        // A new dialog is built on every tap. Because setCancelable(false) is set, its buttons are
        // the intended way to close it.
        f.onClicks(binding.idCancel) {
            val dialog = ImageInputDialog(this,R.style.MyDialog)
            //设置dialog的标题
            dialog.setTitle(R.string.str_toast_t7)
            dialog.setMessage(getString(R.string.str_my_t288))
            dialog.setCancelable(false)
            dialog.setNoshow(View.GONE)
            val string = getString(R.string.str_toast_t39)
            // Both buttons only dismiss the dialog. The isDestroyed check skips the dismiss once
            // the activity is gone.
            dialog.setYesOnclickListener(string) {
                if (!isDestroyed) {
                    dialog.dismiss()
                }
            }

            dialog.setNoOnclickListener(null) {
                if (!isDestroyed) {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }

        // Here a confirmation comes before navigation. The no-button gets its own label, unlike
        // the cancel dialog's null label.
        f.onClicks(binding.idUpdate) {
            val dialog = ImageInputDialog(this,R.style.MyDialog)
            dialog.setTitle(R.string.str_toast_t7)
            dialog.setMessage(getString(R.string.str_other_t92))
            dialog.setCancelable(false)

            val string = getString(R.string.str_toast_t39)
            dialog.setYesOnclickListener(string) {
                if (!isDestroyed) {
                    dialog.dismiss()
                }
                // The navigation sits outside the isDestroyed check, so confirming always opens
                // the create-business route.
                ARouter.getInstance().build("/My/CreateabusinessActivity").withString("type","变更企业法人").withString("id","").navigation()
            }

            val string2 = getString(R.string.str_dialog_t4)
            dialog.setNoOnclickListener(string2) {
                if (!isDestroyed) {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }

        // Renaming skips any confirmation and routes immediately, passing its own type string.
        f.onClicks(binding.idUpdateName) {
            ARouter.getInstance().build("/My/CreateabusinessActivity").withString("type","修改企业名称").withString("id","").navigation()
        }
    }

    /**
     * This screen ignores network status changes.
     */
    override fun updateNetConnectionStatus(isNetConnect: Boolean?) {

    }
}
