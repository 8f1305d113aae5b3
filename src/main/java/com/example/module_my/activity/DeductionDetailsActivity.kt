/*
 * Shows the deduction history as a paged list. It wires a RecyclerView adapter that renders each
 * DeuctBean row, then observes the view model's UiEvents. The first page comes through history and
 * is added with appendList, and the screen switches between the empty view and the list. Later
 * pages come through historyAdd and are added with addList. The refreshCommand and loadMoreCommand
 * events end the refresh layout's pull-to-refresh and load-more states, passing on the success
 * flag the view model sends.
 */
package com.example.module_my.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.bean.DeductionBean
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.DateUtils
import unnamed.DeductionDetailsBindingBase
import unnamed.ItemViewHolder

@Route(path = "/My/DeductionDetailsActivity")
class DeductionDetailsActivity : BaseActivity<DeductionDetailsBindingBase, DeductionDetailsViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_deduction_details
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun updateNetConnectionStatus(isNetConnected: Boolean?) {
    }

    override fun initViewModel(): DeductionDetailsViewModel {
        val factory: AppViewModelFactory? = AppViewModelFactory.getInstance(application)
        // The `!!` throws if getInstance returns null. ViewModelProvider keeps one
        // DeductionDetailsViewModel per activity owner.
        return ViewModelProvider(this, factory!!)[DeductionDetailsViewModel::class.java]
    }

    override fun initViewObservable() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = object : BaseRecyclerAdapter<DeductionBean.DeuctBean>(this, R.layout.item_deuction_details) {
            override fun convert(holder: ItemViewHolder, item: DeductionBean.DeuctBean, position: Int) {
                val view = holder.getView(R.id.type) as TextView
                // A negative usedCombo selects the str_my_t173 label with the item_btn_bg_tui
                // background and the first colour. Zero or positive selects str_my_t172 with
                // item_btn_bg_kou and the second colour.
                if (item.usedCombo < 0) {
                    view.text = getString(R.string.str_my_t173)
                    view.setBackgroundResource(R.drawable.item_btn_bg_tui)
                    view.setTextColor(Color.parseColor("#FF59ACF9"))
                } else {
                    view.text = getString(R.string.str_my_t172)
                    view.setBackgroundResource(R.drawable.item_btn_bg_kou)
                    view.setTextColor(Color.parseColor("#FFFF7900"))
                }
                holder.setText(R.id.name, "《${item.contractName}》")
                if (item.usedCombo < 0) {
                    // The sign is flipped as text. For example, usedCombo -3 prints as "+3"
                    // followed by str_my_t174, while 5 prints as "-5" on the other branch. Zero
                    // falls to that branch and shows "-0".
                    holder.setText(
                        R.id.price,
                        item.usedCombo.toString().replace("-", "+") + getString(R.string.str_my_t174)
                    )
                } else {
                    holder.setText(R.id.price, "-" + item.usedCombo + getString(R.string.str_my_t174))
                }
                // str_my_t175 serves as the format string, and its single argument is comboSurplus
                // converted to text.
                holder.setText(R.id.shengyu, String.format(getString(R.string.str_my_t175), "${item.comboSurplus}"))
                holder.setText(
                    R.id.time,
                    DateUtils().stampToDate(item.date, "yyyy年MM月dd日 HH:mm")
                )
            }
        }
        binding.recyclerView.adapter = adapter
        // history carries only page-1 results. A null value or an empty list hides the list and
        // shows the empty view. Otherwise the rows are added through appendList.
        viewModel.uc.history.observe(this) {
            if (it != null) {
                if (it.list.isNullOrEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    adapter.appendList(it.list)
                }
            } else {
                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }
        // historyAdd carries pages after the first. A null value or an empty page is ignored, so
        // the rows already shown stay as they are.
        viewModel.uc.historyAdd.observe(this) {
            if (it != null && !it.list.isNullOrEmpty()) {
                adapter.addList(it.list)
            }
        }
        viewModel.uc.refreshCommand.observe(this) {
            // The flag is true after a successful fetch or when there is nothing more to load, and
            // false after a failed request.
            binding.refreshLayout.finishRefresh(it)
        }
        viewModel.uc.loadMoreCommand.observe(this) {
            binding.refreshLayout.finishLoadMore(it)
        }
    }

}
