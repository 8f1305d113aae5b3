/*
 * Collects the settings for a new seal and preloads the current seal's texts when the caller says
 * one exists. initParam stores the Intent extras in plain fields. initData then moves the valid
 * ones into AddSealViewModel, warns if the old main text differs from the enterprise name, and
 * sets the default colour and shape. The click handlers in initViewObservable keep the view
 * model's position (colour) and isRound (shape) strings in step with the selected icons and radio
 * buttons. AddSealViewModel sends the request on save.
 */
package com.example.module_my.activity.seal

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.onClicks
import unnamed.AddSealBinding
import unnamed.AppViewModelFactory

/**
 * ARouter path that other modules use to open this screen.
 */
@Route(path = "/My/AddSealActivity")
class AddSealActivity : BaseActivity<AddSealBinding, AddSealViewModel>() {

    /**
     * These three stay empty unless the Intent carries haveSeal = true, and an empty value is
     * skipped in initData.
     */
    var horizontalText = ""
    var downwardText = ""
    var majorWords = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_seal
    }

    override fun initParam() {
        fullScreenUtil.fullScreen(this, true)
        // A missing extra becomes "" through the elvis operator, so the fields are never null.
        if (intent.getBooleanExtra("haveSeal", false)) {
            horizontalText = intent.getStringExtra("horizontalText") ?: ""
            downwardText = intent.getStringExtra("downwardText") ?: ""
            majorWords = intent.getStringExtra("majorWords") ?: ""
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): AddSealViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(AddSealViewModel::class.java)
    }

    override fun initData() {
        // The literal text "null" is treated like an empty value and leaves the view model field
        // unset.
        if (horizontalText.isNotEmpty() && horizontalText != "null") {
            viewModel.horizontal_text.set(horizontalText)
        }
        if (downwardText.isNotEmpty() && downwardText != "null") {
            viewModel.down_text.set(downwardText)
        }
        // warn when the seal's main text differs from the enterprise name
        if (majorWords.isNotEmpty() && majorWords != user.enterprise!!.name) {
            // Both buttons only close the dialog, so the warning does not stop or change the form.
            val dialog = ImageInputDialog(this, R.style.MyDialog)
            dialog.setTitle(getString(R.string.str_toast_t7))
            dialog.setMessage(getString(R.string.str_my_t298))
            dialog.setYesOnclickListener(getString(R.string.str_home_t90)) {
                dialog.dismiss()
            }
            dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                dialog.dismiss()
            }
            dialog.show()
        }
        // These defaults match the red icon and the round option, the first choice in each group
        // of click handlers below.
        viewModel.position.set(getString(R.string.str_my_t299))
        viewModel.isRound.set(getString(R.string.str_my_t18))
    }

    override fun initViewObservable() {
        // Each colour handler sets position to its own string and shows the checked drawable on
        // its icon only, so one of the three icons is marked at a time.
        binding.ivRed.onClicks {
            viewModel.position.set(getString(R.string.str_my_t299))
            binding.ivRed.setImageDrawable(getDrawable(R.drawable.ic_seal_dui))
            binding.ivBlue.setImageDrawable(getDrawable(R.drawable.ic_seal_dui_false))
            binding.ivBlack.setImageDrawable(getDrawable(R.drawable.ic_seal_dui_false))
        }
        binding.ivBlue.onClicks {
            viewModel.position.set(getString(R.string.str_my_t300))
            binding.ivBlue.setImageDrawable(getDrawable(R.drawable.ic_seal_dui))
            binding.ivRed.setImageDrawable(getDrawable(R.drawable.ic_seal_dui_false))
            binding.ivBlack.setImageDrawable(getDrawable(R.drawable.ic_seal_dui_false))
        }
        binding.ivBlack.onClicks {
            viewModel.position.set(getString(R.string.str_my_t301))
            binding.ivBlack.setImageDrawable(getDrawable(R.drawable.ic_seal_dui))
            binding.ivBlue.setImageDrawable(getDrawable(R.drawable.ic_seal_dui_false))
            binding.ivRed.setImageDrawable(getDrawable(R.drawable.ic_seal_dui_false))
        }
        // Both radios are set by hand in each layout handler, so the round and square radios never
        // stay checked together.
        binding.leftLayout.onClicks {
            viewModel.isRound.set(getString(R.string.str_my_t18))
            binding.roundRadio.isChecked = true
            binding.squareRadio.isChecked = false
        }
        binding.rightLayout.onClicks {
            viewModel.isRound.set(getString(R.string.str_my_t19))
            binding.squareRadio.isChecked = true
            binding.roundRadio.isChecked = false
        }

    }


    override fun updateNetConnectionStatus(isConnected: Boolean?) {
    }

}
