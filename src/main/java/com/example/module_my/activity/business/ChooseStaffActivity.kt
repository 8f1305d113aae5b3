/*
 * Lists the members of the current user's enterprise and returns the picked member to the caller
 * as result extras. initData asks the ViewModel to load the members. When its uc.list event fires,
 * the rows stored in the ViewModel's list field are handed to the adapter built in
 * initViewObservable. Tapping a named member finishes with name, phone, id and idNumber. The back
 * view and the back key finish with the same four keys set to empty strings. Every exit uses
 * result code -1, which is Activity.RESULT_OK, so callers can only recognise a cancel by the empty
 * extras.
 */
package com.example.module_my.activity.business

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.bean.CompanyMemberBean
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.f
import unnamed.ActivityChooseStaffBinding
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.ToastUtils2

class ChooseStaffActivity : BaseActivity<ActivityChooseStaffBinding, ChooseStaffViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_choose_staff
    }

    override fun initData() {
        super.initData()
        viewModel.selectUserListByEnterpriseId()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun initViewObservable() {
        super.initViewObservable()

        f.onClick(binding.ivBack){
            val intent = Intent()
            intent.putExtra("name","")
            intent.putExtra("phone","")
            intent.putExtra("id","")
            intent.putExtra("idNumber","")
            setResult(-1, intent)
            finish()

        }

        // Each row shows the user's photo and name. When realName is null or empty, a placeholder
        // string is shown instead.
        adapter = object : BaseRecyclerAdapter<CompanyMemberBean.ListDTO.UserAuthListDTO>(this, R.layout.item_choose_fr) {
            override fun convert(holder: ItemViewHolder, itemData: CompanyMemberBean.ListDTO.UserAuthListDTO, position: Int) {
                holder.setImage3(holder.convertView.context, R.id.image,  itemData.user.photo, true)

                if(itemData.user.realName.isNullOrEmpty()){
                    holder.setText(R.id.name,""+getString(R.string.str_home_t131))
                }else{
                    holder.setText(R.id.name,""+itemData.user.realName)

                }

                // Email is written to the phone view first and mobile second, so mobile wins when
                // both exist. For example, with an email set and an empty mobile, the row shows
                // the email.
                if(itemData.user.email.isNullOrEmpty()){
                }else{
                    holder.setText(R.id.phone,""+itemData.user.email)

                }

                if(itemData.user.mobile.isNullOrEmpty()){
                }else{
                    holder.setText(R.id.phone,""+itemData.user.mobile)

                }

                f.onClick(holder.itemView){
                    // Members without a real name cannot be picked. A toast is shown and the
                    // activity stays open.
                    if(itemData.user.realName.isNullOrEmpty()){
                        ToastUtils2.showShort(R.string.str_other_t97)
                    }else{
                        val intent = Intent()
                        intent.putExtra("name",""+itemData.user.realName)
                        // The phone extra follows the same preference as the row: mobile if
                        // present, otherwise email.
                        if(itemData.user.mobile.isNullOrEmpty()){
                            intent.putExtra("phone",""+itemData.user.email)
                        }else{
                            intent.putExtra("phone",""+itemData.user.mobile)
                        }
                        // The id extra is the membership's userEnterpriseId, not a user field.
                        // Each value is concatenated onto an empty string, so a null idNumber
                        // arrives as the text "null".
                        intent.putExtra("id",""+itemData.userEnterpriseId)
                        intent.putExtra("idNumber",""+itemData.user.idNumber)
                        setResult(-1, intent)
                        finish()
                    }
                }
            }
        }
        binding.recyclerView
            .setAdapter(adapter)

        // The ViewModel fires this only when the list is non-empty, so get()!! holds here; a
        // second load replaces the rows (appendList).
        viewModel.uc.list.observe(this, Observer {
            val bean = viewModel.list.get()!!

            val userAuthList = bean.list.userAuthList
            adapter.appendList(userAuthList)

        })
    }


    /**
     * The hardware back key returns the same empty result as ivBack. Returning true stops the
     * default back handling from also running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent()
            intent.putExtra("name","")
            intent.putExtra("phone","")
            intent.putExtra("id","")
            intent.putExtra("idNumber","")
            setResult(-1, intent)
            finish()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun updateNetConnectionStatus(isNetConnect: Boolean?) {

    }

    override fun initViewModel(): ChooseStaffViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(ChooseStaffViewModel::class.java)
    }
    /**
     * This is assigned in initViewObservable before the list observer is registered, so the
     * observer never sees it uninitialised.
     */
    lateinit var adapter : BaseRecyclerAdapter<CompanyMemberBean.ListDTO.UserAuthListDTO>

}
