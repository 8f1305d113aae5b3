/*
 * Shows a paged template mall list that can be narrowed by industry category or replaced by
 * keyword search results. initData loads the first page with codeId and requests the first-level
 * trade types. initViewObservable then connects the view model's uiEvents to three things: filter
 * popups, reloads and the refresh layouts' loading indicators. Typing switches between the
 * filter-plus-list views and the search results view, and the keyboard search action starts a
 * search. The fields codeId, posotionL and shct carry popup selections and the last keyword into
 * later reloads and popup openings.
 */
package com.example.module_home.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView.OnEditorActionListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.module_home.BR
import com.example.module_home.R
import com.example.module_home.custom.CustomPartShadowPopupView
import com.example.module_home.custom.HyCustomPartShadowPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.Industry2Bean
import unnamed.AppViewModelFactory
import com.lxj.xpopup.interfaces.SimpleCallback
import unnamed.TemplateMallActivityBinding
import unnamed.ToastUtils2

class TemplateMallActivity : BaseActivity<TemplateMallActivityBinding?, TemplateMallViewModel?>() {
    /**
     * Trade type code of the selected category. It starts at "0" for the first load, is handed to
     * the category popup, and is replaced whenever the user picks a category there.
     */
    var codeId: String = "0"
    /**
     * Index last reported by CustomPartShadowPopupView's listener. It is passed back as the
     * popup's type each time the first filter opens, so the popup receives the previous choice.
     */
    var posotionL: Int = 0

    /**
     * Last submitted search keyword, reused when searchRefreshEvent asks for more results. A blank
     * submission resets it to empty.
     */
    var shct: String = ""

    override fun updateNetConnectionStatus(connected: Boolean?) {}

    /**
     * A null view is ignored; otherwise the keyboard is hidden for the view's window.
     */
    private fun hideSoftKeyBoard(v: View?) {
        if (v != null) {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
            imm.hideSoftInputFromWindow(v.windowToken, 0);
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_template_mall
    }

    /**
     * The trade type list is requested here so the second filter usually has data before the user
     * opens it.
     */
    override fun initData() {
        super.initData()
        viewModel!!.loadMoreMall(codeId, this, true);
        viewModel!!.findOneLevelTradeTypeList()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //默认情况
        binding!!.searchRefreshLayout.visibility = View.GONE
        binding!!.linear.visibility = View.VISIBLE
        binding!!.refreshLayout.visibility = View.VISIBLE
        viewModel!!.uiEvents.firstFilterEvent.observe(this,
            Observer<Boolean?> { showPartShadow(binding!!.linear, posotionL) });

        // The reload uses viewModel.tradeType rather than the activity's codeId. Both are set
        // together when a category is picked, but only tradeType is read here.
        viewModel!!.uiEvents.mallRefreshEvent.observe(this, Observer<Boolean?> { aBoolean ->
            if (aBoolean!!) {
                //获取不同行业信息
                viewModel!!.loadMoreMall(viewModel!!.tradeType.get(), this, false);
            }
        })

        viewModel!!.uiEvents.searchRefreshEvent.observe(this, Observer<Boolean?> { aBoolean ->
            if (aBoolean!!) {
                viewModel!!.loadMoreMallSearch(shct, this);

            }
        })

        // If industry is null or its list is empty, this only requests the list again. The popup
        // opens on a later event, once industry holds a non-empty list.
        viewModel!!.uiEvents.secondFilterEvent.observe(this, Observer<Boolean?> { aBoolean ->
            val bean: Industry2Bean? = viewModel!!.industry.get()
            if (bean != null) {
                if (bean.list.isNullOrEmpty()) {
                    viewModel!!.findOneLevelTradeTypeList()

                } else {
                    showPartShadowRight(binding!!.linear, bean.list!!, codeId);
                }
            } else {
                viewModel!!.findOneLevelTradeTypeList()
            }
        })

        // This and the next three observers stop the refresh or load-more indicator of the
        // matching layout, passing the reported success flag. A null value leaves the indicator
        // running.
        viewModel!!.uiEvents.mallFirstPageEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean != null) {
                    binding!!.refreshLayout.finishRefresh(aBoolean)
                }
            }
        })
        viewModel!!.uiEvents.mallLoadFinishedEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean != null) {
                    binding!!.refreshLayout.finishLoadMore(aBoolean)
                }
            }
        })
        viewModel!!.uiEvents.searchFinishedEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean != null) {
                    binding!!.searchRefreshLayout.finishRefresh(aBoolean)
                }
            }
        })
        viewModel!!.uiEvents.searchLoadFinishedEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                if (aBoolean != null) {
                    binding!!.searchRefreshLayout.finishLoadMore(aBoolean)
                }
            }
        })


        //搜索监听事件
        binding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The search field's current text is read rather than the editable argument. Any
            // non-blank text shows the search layout and clears old search results, so a new query
            // never shows the previous list; blank text brings back the filter and list.
            override fun afterTextChanged(editable: Editable?) {
                val strSearch: CharSequence = binding!!.search.getText()
                if (strSearch.trim().toString().length > 0) {
                    binding!!.searchRefreshLayout.visibility = View.VISIBLE
                    binding!!.linear.visibility = View.GONE
                    binding!!.refreshLayout.visibility = View.GONE
                    viewModel!!.searchItems.clear()
                } else {
                    binding!!.searchRefreshLayout.visibility = View.GONE
                    binding!!.linear.visibility = View.VISIBLE
                    binding!!.refreshLayout.visibility = View.VISIBLE
                }
            }
        })



        // Only IME_ACTION_SEARCH is handled and consumed by returning true. Other actions return
        // false, so the default handling still runs.
        binding!!.search.setOnEditorActionListener(OnEditorActionListener setOnEditorActionListener@{ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyBoard(binding!!.search)

                //请求搜索逻辑


                var searchTxt: CharSequence = binding!!.search.getText().toString().trim()

                // Blank or whitespace-only input clears the stored keyword and consumes the action
                // without sending any request.
                if (searchTxt.isEmpty()) {
                    shct = ""
                    return@setOnEditorActionListener true
                }

                //搜索时显示
                if (searchTxt.length > 0) {
                    /***
                     * 搜索逻辑
                     */
                    viewModel!!.searchPage.set(1)
                    // The page was reset to 1 just before, so a new keyword starts from the first
                    // page. The keyword is stored so later load-more events search for the same
                    // text.
                    shct = searchTxt.toString()
                    viewModel!!.loadMoreMallSearch(searchTxt.toString(), this)
                } else {
                    shct = ""
                    ToastUtils2.showShort(R.string.str_home_t116)
                }

                return@setOnEditorActionListener true
            }
            false
        })
    }


    /**
     * 显示
     *
     * @param view
     */
    private fun showPartShadow(view: View, type: Int) {
        // The popup is anchored under the given view, is not reused after closing, and does not
        // open the keyboard. Closing it clears both filter-checked flags in the view model,
        // whichever filter was open.
        val infoPopup: BasePopupView = XPopup.Builder(this)
            .atView(view)
            .isViewMode(true)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .autoOpenSoftInput(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView) {
                }

                override fun onDismiss(popupView: BasePopupView) {
                    viewModel!!.firstFilterChecked.set(false)
                    viewModel!!.secondFilterChecked.set(false)
                }
            })
            .asCustom(CustomPartShadowPopupView(this, type))
        (infoPopup as CustomPartShadowPopupView).setListeners { positionIndex ->
            posotionL = positionIndex
        }
        infoPopup.show()
    }
    /**
     * 显示
     *
     * @param view
     * @param list
     */
    private fun showPartShadowRight(
        view: View, list: ArrayList<Industry2Bean.ListDTO>,
        codeId: String
    ) {
        // Same popup setup as showPartShadow, but it shows the industry list and receives the
        // currently selected code.
        val infoPopup: BasePopupView = XPopup.Builder(this)
            .atView(view)
            .isViewMode(true)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .autoOpenSoftInput(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView) {
                }

                override fun onDismiss(popupView: BasePopupView) {
                    viewModel!!.firstFilterChecked.set(false)
                    viewModel!!.secondFilterChecked.set(false)
                }
            })
            .asCustom(HyCustomPartShadowPopupView(this, list, codeId))
        (infoPopup as HyCustomPartShadowPopupView).setListener { tradeType, typeName ->
            this.codeId = tradeType
            binding!!.typeNameText.text = "" + typeName
            viewModel!!.tradeType.set(tradeType)
            viewModel!!.mallItems.clear()


            viewModel!!.mallPage.set(1)
            viewModel!!.pageSize.set(20)
            viewModel!!.loadMoreMall(tradeType, this, true);
        }
        infoPopup.show()
    }

    override fun initViewModel(): TemplateMallViewModel? {
        val factory: AppViewModelFactory =
            AppViewModelFactory.getInstance(application)
        // The view model comes from the app factory and is scoped to this activity, so the same
        // instance survives configuration changes.
        return ViewModelProvider(this, factory).get(TemplateMallViewModel::class.java)
    }
}
