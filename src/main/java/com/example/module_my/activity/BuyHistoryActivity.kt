/*
 * Lists the user's package purchase history in a vertical RecyclerView. Each row shows an order's
 * title, payment type, order number, update time and price. The rows come from the view model's
 * history event. When the event carries null or an empty list, the empty view replaces the list;
 * otherwise the rows are passed to the adapter's appendList.
 */
package com.example.module_my.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_my.R
import com.example.module_my.BR
import com.example.module_my.bean.BuyHistoryBean

import me.goldze.mvvmhabit.base.BaseActivity

import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.DataBindingBase
import unnamed.ItemViewHolder
import unnamed.DateUtils

@Route(path = "/My/BuyHistoryActivity") // 路由需要
class BuyHistoryActivity : BaseActivity<DataBindingBase,BuyHistoryViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_buy_history
     }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {

    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        val adapter: BaseRecyclerAdapter<BuyHistoryBean.ListDTO> = object : BaseRecyclerAdapter<BuyHistoryBean.ListDTO>(this,
            R.layout.item_buy_history) {
            override fun convert(holder: ItemViewHolder, data: BuyHistoryBean.ListDTO, position: Int) {
                holder.setText(R.id.titles,data.getOrderInfo().title)
                holder.setText(R.id.payType1,data.getOrderInfo().paymentType)
                holder.setText(R.id.payNumber1,data.getOrderInfo().orderNo)
                // updateDate is formatted by DateUtils with the pattern yyyy-MM-dd HH:mm, so the
                // time is shown to the minute.
                var times= DateUtils().stampToDate(data.getOrderInfo().updateDate,"yyyy-MM-dd HH:mm")
                holder.setText(R.id.times,times)
                // totalFee is divided by 100 before display. A fee of 1999 becomes 19.99, and 500
                // becomes 5.0 because Double.toString keeps at least one decimal place.
                var d:Double =data.getOrderInfo().totalFee.toDouble()
                d=d/100;
                holder.setText(R.id.prices,d.toString())


            }
        }
        binding.recyclerView.adapter = adapter


        // Null and an empty list both lead to the same empty state; only a non-empty list makes
        // the RecyclerView visible and adds rows.
        viewModel!!.uc.history.observe(this,
            { response ->
                if( response != null){
                    if( response.getList().isNullOrEmpty()){
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    }else{
                        binding.emptyView.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        adapter.appendList(response.getList())
                    }
                }else{
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }

            })
    }

    override fun initViewModel(): BuyHistoryViewModel? {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[BuyHistoryViewModel::class.java]
    }


}
