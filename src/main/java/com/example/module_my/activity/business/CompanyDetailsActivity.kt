/*
 * Shows one company's details, lets users with the right permission pick an industry for it, and
 * reloads the data when the user comes back to this screen. initData clears the search and
 * list-changed flags and then asks the view model to load the enterprise and its messages. Picking
 * an industry goes through intentActivityResultLauncher: the chosen name and id are written back
 * through the view model. The isCan flag is shared by the click handler, the result callback and
 * onRestart, and it decides whether a restart reloads the data.
 */
package com.example.module_my.activity.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.activity.user.IndustryActivity
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.f
import unnamed.AppViewModelFactory
import unnamed.CompanyDetailsBindingBase
import unnamed.LogUtils
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

class CompanyDetailsActivity : BaseActivity<CompanyDetailsBindingBase, CompanyDetailsViewModel>() {
    /**
     * Defaults to true. The click handler clears it when the industry picker is launched, and the
     * result callback sets it again, so the restart on return from the picker does not trigger a
     * reload.
     */
    var isCan = true

    /**
     * Registered in initParam. It is lateinit, so listener checks isInitialized before launching.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_company_details
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Reset before loading so that a reload from onRestart starts from the same state as the
        // first load.
        viewModel.searching.set(false)
        viewModel.uiEvents.listChanged.value = false

        viewModel.selectEnterpriseById()

        viewModel.getMessage()

    }


    override fun initParam() {
        super.initParam()
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is registered here and not in the click handler.
        intentActivityResultLauncher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            isCan = true
            if (null != result.data) {
                // A result without data or with any code other than RESULT_OK is ignored, and
                // isCan is still set so later returns reload the data.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    //可用进入后退回获取最新请求
                    isCan = true
                    //返回的数据处理
                    if (data != null) {
                        val name = data.getStringExtra("industryName")
                        val id = data.getStringExtra("industryId")
                        LogUtils.e("openMusic4", "$name====$id")
                        // The name is shown right away, then sent with the id to updateEnterprise.
                        // Either extra can be null if the picker did not put it in the intent.
                        viewModel.tradeTypeName.set(name)
                        viewModel.updateEnterprise(id, name)
                    }
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //根据权限决定显示哪些控件
        val auth = getUserData()!!.auth
        // No auth hides both views. Any auth shows authView. The admin view also needs "0" or "1"
        // to appear in the string as a substring: "01" or "1" shows it, while "2" hides it.
        if (auth == null) {
            binding.authView.visibility = View.GONE
            binding.adminView.visibility = View.GONE
        } else {
            binding.authView.visibility = View.VISIBLE
            if (auth.contains("0")) {
                binding.adminView.visibility = View.VISIBLE
            } else if (auth.contains("1")) {
                binding.adminView.visibility = View.VISIBLE
            } else {
                binding.adminView.visibility = View.GONE
            }
        }
        editKeySearch()
        listener()
    }

    override fun initViewModel(): CompanyDetailsViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[CompanyDetailsViewModel::class.java]
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads only when isCan is set and the search box is empty, so a restart with text in
        // the search box keeps the current list.
        if (isCan) {
            //可用进入后退回获取最新请求
            val search = binding.searchEditText.text.toString()
            //请求刷新
            if (search.isEmpty()) {
                initData()
            }
        }
    }

    /**
     * 给搜索框添加监听
     */
    private fun editKeySearch() {
        // The search action is consumed by returning true. Any other action returns false and gets
        // the default handling. Errors from the input method call are swallowed.
        binding.searchEditText.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                            InputMethodManager.SHOW_FORCED,
                            0
                        )
                    } catch (e: Exception) {
                    }
                    return@OnEditorActionListener true
                }
                false
            })
    }

    private fun listener() {
        //点击事件
        f.onClick(binding.hylx) {
            // A null auth is no permission, as in initViewObservable, so the tap does nothing.
            val auth = getUserData()!!.auth ?: return@onClick
            try {
                if (auth.contains("0") || auth.contains("1")) {
                    val intent = Intent(this, IndustryActivity::class.java)
                    // Passes "企业" under the "user" key to IndustryActivity.
                    intent.putExtra("user", "企业")
                    if (this::intentActivityResultLauncher.isInitialized) {
                        intentActivityResultLauncher.launch(intent)
                    }
                    //不可进入后退回获取最新请求
                    isCan = false
                    return@onClick
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
        // Any value posted to listChanged redraws the whole list. The !! means the RecyclerView
        // must already have an adapter by then.
        viewModel.uiEvents.listChanged.observe(this, Observer { notify: Boolean? ->
            binding.recyclerView.adapter!!.notifyDataSetChanged()
        })
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun updateNetConnectionStatus(connected: Boolean?) {}
}
