/*
 * A search screen that looks up a user by mobile number or email and lets the current user add the
 * result, either through insetLinkmanByUserIdAndLinkmanUserId when type is "个人" or through
 * inviteUserToJoinEnterprise otherwise. The type arrives as an intent extra in initParam, and
 * initData copies it into viewModel.memberType, so the view model only sees the intent value when
 * initParam has run first. Pressing the keyboard's search action calls getUserByMobileOrEmail, and
 * the userList observer then either fills the adapter or shows the empty view. When it shows the
 * empty view, it also decides whether textAdd may invite the typed address directly.
 */
package com.example.module_my.activity.business

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.activity.ContactListActivity
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.SearchBean
import me.goldze.mvvmhabit.f
import unnamed.AddMemberBindingBase
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.RegexUtils
import unnamed.ToastUtils2

class AddMemberSerchActivity : BaseActivity<AddMemberBindingBase, AddMemberViewModel>() {
    /**
     * Default mode. Any other value, including the text "null", selects the enterprise-invite path
     * in the row click handler.
     */
    var type = "个人"

    /**
     * 隐藏软键盘
     */
    private fun hideSoftKeyBoard(view: View?) {
        view?.let {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.getWindowToken(), 0)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_member_serch
    }

    override fun initData() {
        super.initData()
        viewModel.memberType.set(type)
    }

    override fun initParam() {
        super.initParam()
        // When the extra is missing, getStringExtra returns null and Kotlin's nullable toString
        // turns it into the text "null", so type never stays null.
        type = intent.getStringExtra("type").toString()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        if ("个人" == type) {
            binding.image.visibility = View.GONE
        } else {
            binding.image.visibility = View.GONE
        }
        val adapter: BaseRecyclerAdapter<SearchBean.UserEnterpriseVoListDTO> =
            object :
                BaseRecyclerAdapter<SearchBean.UserEnterpriseVoListDTO>(
                    this@AddMemberSerchActivity,
                    R.layout.company_rember_item
                ) {
                override fun convert(
                    holder: ItemViewHolder,
                    ite: SearchBean.UserEnterpriseVoListDTO,
                    i: Int,
                ) {
                    val enterprise = ite.enterprise
                    // A row whose realName is null shows a bracketed string resource. Any other
                    // name is masked by privacyStr.
                    if (enterprise.realName == null) {
                        holder.setText(
                            R.id.rmember_name,
                            "【" + this@AddMemberSerchActivity.getString(R.string.str_my_t218) + "】"
                        )
                    } else {
                        holder.setText(
                            R.id.rmember_name,
                            privacyStr(enterprise.realName)
                        )
                    }
                    if (!enterprise.name.isNullOrEmpty()) {
                        holder.setText(
                            R.id.company_name,
                            "  @" + enterprise.name
                        )
                    } else {
                        holder.setText(R.id.company_name, "")
                    }
                    // The contact column falls back to email only when mobile is null or empty, so
                    // a row with both fields shows only the mobile.
                    if (enterprise.mobile.isNullOrEmpty()) {
                        holder.setText(R.id.phone, enterprise.email)
                    } else {
                        holder.setText(R.id.phone, enterprise.mobile)
                    }
                    val hView = holder.getView(R.id.add) as TextView
                    // type is read when the button is clicked, not when the row is bound. The id
                    // passed is the row's userEnterpriseId.
                    hView.setOnClickListener {
                        if ("个人" == type) {
                            viewModel.insetLinkmanByUserIdAndLinkmanUserId(ite.userEnterpriseId)
                        } else {
                            viewModel.inviteUserToJoinEnterprise(ite.userEnterpriseId)
                        }
                    }
                    f.onClick(holder.itemView) { }
                }
            }
        binding.recyclerView.setAdapter(adapter)
        // Sends the raw text from mobileOrEmail, not a row id, and only when the signed-in user
        // has an enterprise. A null or empty value does nothing.
        f.onClick(binding.textAdd) {
            val mobile =
                viewModel.mobileOrEmail.value
            if (!mobile.isNullOrEmpty()) {
                if (user.enterprise != null) {
                    viewModel.inviteUserToJoinEnterprise(mobile)
                }
            }
        }

        //监听搜索结果
        viewModel.uiState.userList.observe(this) { list ->
            if (null != list) {
                // appendList shows each non-null search's rows in place of those already listed.
                adapter.appendList(list)
                binding.emptyView.visibility = View.GONE
                binding.textAdd.visibility = View.GONE
            } else {
                // A null list means no match. The rows are cleared and textAdd is shown only when
                // the input is non-empty, the user and their enterprise are non-null, and the
                // trimmed input passes the mobile or email regex. For example, "abc" leaves it
                // hidden.
                adapter.clearList()
                binding.emptyView.visibility = View.VISIBLE
                val inputTxt = binding.editText.text
                if (inputTxt.isNullOrEmpty()){
                    binding.textAdd.visibility=View.GONE
                }
                else if (user != null){
                    if (user?.enterprise != null){
                        if (RegexUtils.isMobilePhoneNumber(inputTxt.trim().toString())){
                            binding.textAdd.visibility=View.VISIBLE
                        }
                        else if (RegexUtils.isEmail(inputTxt.trim().toString())){
                            binding.textAdd.visibility=View.VISIBLE
                        }
                        else{
                            binding.textAdd.visibility=View.GONE
                        }
                    }
                    else{
                        binding.textAdd.visibility=View.GONE
                    }
                }
            }
        }
        f.onClick(binding.image) {
            val bundle = Bundle()
            bundle.putString("codes", "601")
            startActivity(ContactListActivity::class.java, bundle)
        }
        viewModel.uiState.searching.observe(this) { v ->
            if (v) {
                // Runs only while a search is in progress and the field has text. The toggle
                // forces the keyboard open, then the decor view's token hides it, so the keyboard
                // ends up hidden whatever its state was.
                if (binding.editText.text.length>0) {
                    try {
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        //如果此时没有显示出键盘, 则调用下面语句显示键盘
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                        //实现键盘隐藏
                        imm.hideSoftInputFromWindow(window.decorView.getWindowToken(), 0)
                    } catch (e: Exception) {
                    }
                }
            }
        }

        //软键盘搜索
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard is hidden before the input is checked, so even a blank search
                // dismisses it.
                hideSoftKeyBoard(binding.editText)
                val trim = binding.editText.getText().toString().trim()
                // Blank or whitespace-only input is consumed without starting a search.
                if (trim.isEmpty()) {
                    return@setOnEditorActionListener true
                } else if (trim.length > 0) {
                    viewModel.getUserByMobileOrEmail()
                } else {
                    ToastUtils2.showShort(getString(R.string.str_login_t13))
                }
                // Returning true marks the search action as handled. Other IME actions return
                // false and keep their default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Connection changes are ignored on this screen.
     */
    override fun updateNetConnectionStatus(b: Boolean?) {
    }

    /**
     * Replaces every character except the last with '*'. For example, "Alice" becomes "****e", a
     * single character is returned unchanged, and an empty string gives "".
     */
    fun privacyStr(showName: String): String {
        val stringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(showName)) {
            if (showName.length > 0) {
                for (i in showName.indices) {
                    val c = showName[i]
                    if (i < showName.length - 1) {
                        stringBuilder.append('*')
                    } else {
                        stringBuilder.append(c)
                    }
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * The view model comes from the application-scoped AppViewModelFactory and is bound to this
     * activity's ViewModelProvider.
     */
    override fun initViewModel(): AddMemberViewModel{
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[AddMemberViewModel::class.java]
    }
}
