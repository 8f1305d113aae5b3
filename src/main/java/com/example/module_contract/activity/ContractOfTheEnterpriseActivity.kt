/*
 * Shows an enterprise's contract categories as a list, and tapping a category opens that
 * category's contract list. The user id, folder id and title arrive as the intent extras "ids",
 * "folderId" and "titles". They are kept in fields and written back under the same keys in
 * onSaveInstanceState. initData gives the title to the view model and asks it for the first page
 * of categories. The view model's conClickEvent then delivers the parsed reply, which the adapter
 * built in initViewObservable renders row by row, each row with its own icon, count and click
 * handler.
 */
package com.example.module_contract.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.module_contract.BindingConstants
import com.example.module_contract.R
import com.example.module_contract.bean.ContractOfTheEnterpriseBean
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.onClick
import unnamed.ActivityContractOfTheEnterpriseBinding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder

/*企业合同*/
class ContractOfTheEnterpriseActivity : BaseActivity<ActivityContractOfTheEnterpriseBinding, ContractOfTheEnterpriseViewModel>() {
    /**
     * Sent to the view model as userId; it stays empty when the "ids" extra is absent.
     */
    var userId: String = ""
    /**
     * Sent to the view model as sortId, naming the folder whose categories are listed.
     */
    var folderId: String = ""
    var titles = ""
    var page: Int = 1
    var limit: Int = 10
    var itemId = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        if (savedInstanceState != null) {
            userId = intent.getStringExtra("ids") ?: ""
            folderId= intent.getStringExtra("folderId") ?: ""
            titles = intent.getStringExtra("titles") ?: ""
        }
        return R.layout.activity_contract_of_the_enterprise
    }

    override fun initVariableId(): Int {
        return BindingConstants.NINE
    }

    override fun initParam() {
        super.initParam()
        //沉浸状态栏
        fullScreenUtil.fullScreen(this,true,-0x01)
        //获取KEY
        userId = intent.getStringExtra("ids") ?: ""
        folderId = intent.getStringExtra("folderId") ?: ""
        titles = intent.getStringExtra("titles") ?: ""
    }

    override fun initData() {
        super.initData()
        viewModel?.apply {
            //标题
            titles.set(this@ContractOfTheEnterpriseActivity.titles)
            //获取企业合同分类
            findSortContractListByUserIdAndSortId(userId,folderId,1,10)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.recyclerView.layoutManager=LinearLayoutManager(this)
        val adapter = object : BaseRecyclerAdapter<ContractOfTheEnterpriseBean.ListDTO>(this, R.layout.item_contract_of_the_enterprise) {
            override fun convert(holder: ItemViewHolder, item: ContractOfTheEnterpriseBean.ListDTO, position: Int) {
                val textView: TextView = holder.getView(R.id.sortName)
                // A row whose sortName matches none of the four labels below keeps this default
                // icon.
                var drawable1: Drawable? = getDrawable(R.drawable.ic_wdwjj)
                /*我方发起*/
                if (item.sortName == "我方发起"){
                    drawable1 = BaseApplication.getBaseInstance().getDrawable(R.drawable.ic_wfqd)!!
                } else/*我方收到*/ if (item.sortName == "我方收到") {
                    drawable1 = BaseApplication.getBaseInstance().getDrawable(R.drawable.ic_wsdd)!!
                } else/*已完成*/ if (item.sortName == "已完成") {
                    drawable1 = BaseApplication.getBaseInstance().getDrawable(R.drawable.ic_ywc)!!
                } else /*已拒绝*/ if (item.sortName == "已拒绝") {
                    drawable1 = BaseApplication.getBaseInstance().getDrawable(R.drawable.ic_yjj)!!
                }
                // setCompoundDrawables draws a drawable within its bounds, so the bounds are first
                // set to the drawable's minimum size; with zero bounds the icon would not be
                // drawn.
                drawable1?.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
                textView.setCompoundDrawables(drawable1, null, null, null);
                holder.setText(R.id.sortName,item.sortName.toString())
                holder.setText(R.id.fileCount,item.fileCount.toString())
                holder.itemView.onClick {
                    val bundle = Bundle()
                    // The tapped category's name and id go out under the same "titles" and
                    // "folderId" keys that this screen itself reads.
                    bundle.putString("titles", item.sortName.toString())
                    bundle.putString("folderId", item.id.toString())
                    // "ids" takes userEnterpriseId when it is set; otherwise it falls back to
                    // user.user's id, and the !! throws if user.user is null at that moment.
                    if (user.userEnterpriseId != null) {
                        bundle.putString("ids",user.userEnterpriseId.toString())
                    }else{
                        bundle.putString("ids",user.user!!.id.toString())
                    }
                    // Every row passes the same fixed type value, 企业合同.
                    bundle.putString("type","企业合同")
                    startActivity(ContractListActivity::class.java, bundle)
                }
            }
        }
        binding.recyclerView.adapter = adapter

        ///接受监听
        viewModel?.uc!!.conClickEvent.observe(
            this,
            Observer { bean: ContractOfTheEnterpriseBean? ->
                bean?.apply {
                    if (this.list!=null){
                        // appendList shows each response's rows in place of those already
                        // shown. A null list leaves them unchanged.
                        adapter.appendList(this.list)
                    }
                }
            }
        )

    }



    /**
     * The factory supplies the view model's ContractRepository argument, and ViewModelProvider
     * hands back the same instance for this activity across configuration changes.
     */
    override fun initViewModel(): ContractOfTheEnterpriseViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(ContractOfTheEnterpriseViewModel::class.java)
    }

    /**
     * Stores the three values under the same keys used for the intent extras.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("ids", userId)
        outState.putString("folderId",folderId)
        outState.putString("titles", titles)
        super.onSaveInstanceState(outState)
    }

    override fun updateNetConnectionStatus(connect: Boolean?) {
    }
}
