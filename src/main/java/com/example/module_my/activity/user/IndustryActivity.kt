/*
 * Shows a selectable list of either contract types or first-level trade types, chosen by the
 * "user" intent extra, and acts on the tapped entry. initParam has to run before initData and
 * initViewObservable, because both branch on users. The view model's list event fills the
 * RecyclerView adapter. A tap either asks the view model to save the code for the current user (in
 * "个人" mode) or returns the name and code to the caller as an activity result. An expandable list
 * is wired to a second adapter, which the view model's childList event feeds.
 */
package com.example.module_my.activity.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.Industry2Bean
import me.goldze.mvvmhabit.onClick
import unnamed.ActivityIndustryBinding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.DensityUtils
import unnamed.ItemViewHolder
import unnamed.LogUtils

class IndustryActivity : BaseActivity<ActivityIndustryBinding, IndustryViewModel>() {

    /**
     * Last group position reported by the expandable adapter's group callback; it starts at 0, so
     * the first change of position collapses group 0.
     */
    var num = 0
    /**
     * Mode string whose default is replaced in initParam; "合同" and "个人" select the branches below.
     */
    var users = "个人"
    var Position = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_industry
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam(){
        super.initParam()
        // If the extra is absent, toString on null gives the text "null", so neither "合同" nor "个人"
        // matches: trade types are loaded and a tap returns a result.
        users  = intent.getStringExtra("user").toString()
    }

    override fun initData() {
        super.initData()
        // Contract mode loads contract types and every other mode loads first-level trade types;
        // both results arrive through uc.list.
        if ("合同"==users){
            viewModel.findAllContractType();
        }else{
            viewModel.findOneLevelTradeTypeList();
        }
    }

    override fun initViewObservable() {

        if ("合同"==users) {
            binding.tvTitle.setText(getString(R.string.str_home_t14))
        }else{
            binding.tvTitle.setText(getString(R.string.str_my_t74))
        }

        //初始化RecyclerView控件参数
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.setLayoutManager(layoutManager)
        var adapter = object : BaseRecyclerAdapter<Industry2Bean.ListDTO>(this, R.layout.industry_item) {
            @SuppressLint("MissingInflatedId")
            override fun convert(holder: ItemViewHolder, item: Industry2Bean.ListDTO, position: Int) {
                var type: TextView = holder.getView(R.id.textNr) as TextView
                type.text = item.name+""


                //控件的点击事件
                holder.itemView.onClick {
                    // Only name and code are passed, and they reach the setListener lambda below
                    // as age and workId; the first and last arguments are empty.
                    listener.OnListener("","${item.name}","${item.code}","")
                }

            }
        }
        binding.recyclerView.setAdapter(adapter)


        // In personal mode the code is saved through the view model, which finishes the activity
        // on success. In any other mode the activity finishes at once with the tapped name as
        // industryName and the code as industryId.
        adapter.setListener { name, age, workId, position ->
            if ("个人"==users) {
                viewModel.updateUser(workId)
            }else{
                val intent = Intent()
                intent.putExtra("industryName", ""+age)
                intent.putExtra("industryId", ""+workId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }



        val demoAdapter = IndustryExpandableAdapter()


        // 适配屏幕宽度
        val screenWidth = resources.displayMetrics.widthPixels

        // The group indicator is placed between two offsets from the right edge, 40 and 15 passed
        // through DensityUtils.dip2px, so it sits near the right side of each row.
        binding.expandableListView.setIndicatorBounds(screenWidth - DensityUtils.dip2px(this, 40f), screenWidth - DensityUtils.dip2px(this, 15f))
        binding.expandableListView.setAdapter(demoAdapter)

        // Returning false leaves the click unconsumed, so ExpandableListView still expands and
        // collapses groups and handles child clicks itself.
        binding.expandableListView.setOnGroupClickListener { parent, v, groupPosition, id -> false }
        binding.expandableListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id -> false }

        // Trace: with num 0, a callback for position 2 collapses group 0 and sets num to 2. A
        // later callback for 3 then expands group 3 and sets num to 3. An empty status changes
        // nothing, not even num.
        demoAdapter.setGroupCallBack { status, position ->
            // 分组位置变化时，按上次记录的位置折叠首个分组或展开当前分组
            if (status.length>0) {
                if (num != position) {
                    if (num == 0) {
                        binding.expandableListView.collapseGroup(0)
                    } else {
                        binding.expandableListView.expandGroup(position)
                    }
                }
                num = position
            }
        }

        viewModel.uc.list.observe(this, Observer { stationListX ->

            var size = stationListX.list.size
            LogUtils.e("itititititit",size)

            // 移除第一个编码为 "0" 的条目
            if (size-1>=0){
                // The loop stops after the first match because removeAt shifts later entries down,
                // and the size captured above would then run past the end. ""+code turns a null
                // code into "null", so such entries are kept.
                for (i in 0..size-1) {
                    if ("0"==""+stationListX.list.get(i).code){
                        stationListX.list.removeAt(i);
                        break
                    }
                }
            }
            // appendList shows each emission's items in place of what the adapter showed.
            adapter.appendList(stationListX.list)
        })
        viewModel.uc.childList.observe(this, Observer { list ->
            demoAdapter.setChildList(list)
        })

    }

    /**
     * Builds the view model through the application-wide factory, scoped to this activity.
     */
    override fun initViewModel(): IndustryViewModel? {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(getApplication())
        return ViewModelProvider(this, factory).get(IndustryViewModel::class.java)
    }

    override fun updateNetConnectionStatus(netWorkState: Boolean?) {

    }
}
