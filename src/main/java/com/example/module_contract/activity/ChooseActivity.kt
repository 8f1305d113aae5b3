/*
 * Shows a list of people to pick from and hands the chosen one back through RxBus. The int extra
 * "type" picks both the request made in initData and which of two adapters fills the list. Types 1
 * and 2 load checkers or signers of user_2's enterprise into the ChooseBean adapter, and type 3
 * loads contacts into the ContactBean adapter. The view model's recycler1 and recycler2 events
 * feed those adapters. initParam has to run before initData and initViewObservable, since both
 * branch on type.
 */
package com.example.module_contract.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.module_contract.BR
import com.example.module_contract.R
import com.example.module_contract.bean.ChooseBean
import com.example.module_contract.bean.DrBean
import com.example.module_contract.bean.QsBean
import com.example.module_contract.bean.ShBean
import me.goldze.mvvmhabit.f
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.ContactBean
import unnamed.Action0
import unnamed.ActivityChooseBinding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.RxBus

class ChooseActivity: BaseActivity<ActivityChooseBinding,
        ChooseViewModel>() {
    /**
     * The value 0 matches no branch. initParam replaces it from the intent.
     */
    var type = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_choose
    }

    override fun initData() {
        super.initData()
        if (type == 1){//审核
            // Both user_2 and its enterprise must be present; otherwise no request is made and the
            // list stays empty.
            if (user_2 != null && user_2.enterprise != null) {
                viewModel.findCheckerListByEnterpriseId(user_2.enterprise!!.id)
            }
        }else if (type == 2){//签署
            if (user_2 != null && user_2.enterprise != null) {
                viewModel.findSignerListByEnterpriseId(user_2.enterprise!!.id)
            }
        }else if (type == 3){//联系人
            if (user_2 != null ){
                // The user-enterprise id is preferred. For example, with userEnterpriseId null and
                // user.id set, the contacts are queried by user.id.
                if (user_2.userEnterpriseId != null){
                    viewModel.selectLinkmanPageByUserId(user_2.userEnterpriseId.toString())
                }else if (user_2.user != null){
                    viewModel.selectLinkmanPageByUserId(user_2.user!!.id)
                }
            }
        }
    }

    override fun initParam() {
        super.initParam()
        // Defaults to 1 when the intent carries no "type" extra, so the screen then loads
        // checkers.
        type = intent.getIntExtra("type",1)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Adapter for types 1 and 2, filled from uc.recycler1.
        var sh = object : BaseRecyclerAdapter<ChooseBean.ListDTO>(this,R.layout.item_choose){
            override fun convert(
                holder: ItemViewHolder,
                item: ChooseBean.ListDTO,
                position: Int
            ) {
                holder.setText(R.id.realName,"${item.user?.realName}")
                if (item.enterprise != null){

                    holder.setText(R.id.enterpriseName,"@${item.enterprise?.name}")
                }else{
                    holder.setText(R.id.enterpriseName,"")
                }
                if (item.user != null){
                    // Mobile wins over email. For example, a mobile of "" with an email set shows
                    // the email.
                    if (item.user?.mobile.isNullOrEmpty()){
                        holder.setText(R.id.mobile,"${item.user?.email}")
                    }else{
                        holder.setText(R.id.mobile,"${item.user?.mobile}")
                    }
                }
                f.onClicks(holder.itemView, {
                    // Type 1 posts a ShBean and type 2 a QsBean, each carrying the row's
                    // userEnterpriseId.
                    if (type == 1) {
                        RxBus.getDefault().post(ShBean(item.user?.realName, item.user?.photo,item.userEnterpriseId))
                    }else if (type == 2){
                        RxBus.getDefault().post(QsBean(item.user?.realName, item.user?.photo,item.userEnterpriseId))
                    }

                    finish()
                })
            }
        }

        // Adapter for type 3, filled from uc.recycler2.
        var dr = object : BaseRecyclerAdapter<ContactBean.ItemsDTO>(this,R.layout.item_choose){
            override fun convert(
                holder: ItemViewHolder,
                item: ContactBean.ItemsDTO,
                position: Int
            ) {
                if (item.user == null){
                    holder.setText(R.id.realName,"")
                }else{
                    if (item.user?.realName == null){
                        holder.setText(R.id.realName,"")
                    }else{
                        holder.setText(R.id.realName,"${item.user?.realName}")
                    }
                    if (item.enterpriseName == null){
                        holder.setText(R.id.enterpriseName,"")
                    }else{
                        holder.setText(R.id.enterpriseName,"@${item.enterpriseName}")
                    }
                    if (item.user?.mobile.isNullOrEmpty()){
                        holder.setText(R.id.mobile,"${item.user?.email}")
                    }else{
                        holder.setText(R.id.mobile,"${item.user?.mobile}")
                    }
                }
                f.onClicks(holder.itemView, {
                    // Makes the same mobile-or-email choice as the row text, and sends it as
                    // DrBean's fourth value.
                    var str: String?
                    if (item.user?.mobile.isNullOrEmpty()){
                        str = item.user?.email
                    }else{
                        str = item.user?.mobile
                    }
                    // The id sent falls back to user.id only when userEnterpriseId is null, which
                    // matches the order used for the query in initData.
                    if (item.userEnterpriseId == null){
                        RxBus.getDefault().post(DrBean(item.user?.realName, item.user?.photo, item.user?.id, str))
                    }else{
                        RxBus.getDefault().post(DrBean(item.user?.realName, item.user?.photo, item.userEnterpriseId, str))
                    }
                    // Also has AppManager finish AddSignerActivity before this screen closes.
                    AppManager.getAppManager().finishActivity(AddSignerActivity::class.java)
                    finish()
                })
            }
        }
        // Picks the adapter with the same type test that initData uses, so each reply lands in the
        // adapter built for its bean type.
        if (type == 3){
            binding.recyclerView.adapter = dr
        }else{
            binding.recyclerView.adapter = sh
        }

        // recycler1 carries a ChooseBean, and its list goes to the type 1/2 adapter.
        viewModel.uc.recycler1.observe(this, Observer {
            // appendList shows the results in place of the rows already shown.
            sh.appendList(it.list)
        })
        viewModel.uc.recycler2.observe(this, Observer {
            // A reply whose items are null is ignored, and the rows already shown stay.
            if (it.items != null){
                dr.appendList(it.items)
            }

        })
    }

    override fun initViewModel(): ChooseViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        // ViewModelProvider returns the same ChooseViewModel for this activity across
        // configuration changes, built through AppViewModelFactory.
        return ViewModelProvider(this,factory).get(ChooseViewModel::class.java)
    }


    /**
     * Changes in network status trigger no action on this screen.
     */
    override fun updateNetConnectionStatus(event: Boolean?) {
    }
    override fun onRestart() {
        super.onRestart()
        // Reloading on return shows the lists afresh: appendList replaces the rows.
        initData()
    }
}
