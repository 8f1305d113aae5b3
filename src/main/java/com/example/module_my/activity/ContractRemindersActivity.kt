/*
 * Hosts ContractRemindersViewModel, bound to the activity_contract_reminders layout through
 * BR.viewModel and created by the shared AppViewModelFactory. showDialog builds a full-width
 * dialog pinned to the bottom of the screen, with a text field and a send button. Typed text is
 * kept in str, so reopening the dialog restores it with the cursor at the end. The soft keyboard
 * is toggled shortly after the dialog shows and toggled again when the dialog is dismissed.
 */
package com.example.module_my.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import me.goldze.mvvmhabit.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.onClick
import unnamed.AbstractViewBinding
import unnamed.AppViewModelFactory

class ContractRemindersActivity :
    BaseActivity<AbstractViewBinding, ContractRemindersViewModel>() {
    /**
     * Draft text of the dialog's field. It is updated on every edit and kept after the dialog
     * closes.
     */
    var str = ""

    private fun dismissSofo(dialog: Dialog) {
        // toggleSoftInput flips the keyboard's current state, so this expects showSoft to have
        // opened it for the dialog.
        dialog.setOnDismissListener {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.example.module_my.R.layout.activity_contract_reminders
    }

    override fun initViewModel(): ContractRemindersViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(ContractRemindersViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()

    }

    override fun updateNetConnectionStatus(connected: Boolean?) {
    }

    private fun showDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popu_comment)
        val window = dialog.window!!
        //设置弹出在底部
        window.setGravity(Gravity.BOTTOM)

        //消除边距
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes

        //设置宽度
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        //设置高度自适应
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        dialog.show()
        // Looked up after show(), from the popu_comment layout set on the dialog.
        val ed_comment = dialog.findViewById<EditText>(R.id.ed_comment)
        val btn_fabu_pl = dialog.findViewById<TextView>(R.id.btn_fabu_pl)


        // The send button only closes the dialog; the text stays in str.
        btn_fabu_pl.onClick {
            dialog.dismiss()

        }
        if (str.isNotEmpty()) {
            ed_comment.setText(str)
            // Puts the cursor after the restored text.
            ed_comment.setSelection(str.length)
        }
        ed_comment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Reads the field instead of s; at this point both hold the same text.
                str = ed_comment.text.toString()
            }

        })


        showSoft()
        dismissSofo(dialog)

    }

    private fun showSoft() {
        val handler = Handler()
        // The 100 ms delay makes the toggle run after show() has returned and the dialog is on
        // screen.
        handler.postDelayed({
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                0, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }, 100)
    }

}
