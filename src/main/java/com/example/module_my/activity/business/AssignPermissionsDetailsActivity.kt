/*
 * Fills a read-only detail screen for one permission grant from a JSON record taken from
 * getUserType().permissionItemDetails, which Gson turns into a PermissionBean.ListDTO inside
 * initViewObservable. Text fields get the operator's enterprise and user data, location, IP, face
 * and device info, and both the current and the previous authorization labels. Two non-scrolling
 * two-column grids then list seal images, the previous ones in rvOldSignet and the current ones in
 * rvSignet, each hidden when its list is null or empty. The ViewModel comes from
 * AppViewModelFactory, and the activity makes no call to it.
 */
package com.example.module_my.activity.business

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.module_my.R
import com.example.module_my.BR
import com.example.module_my.bean.PermissionBean
import java.text.SimpleDateFormat
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.AppViewModelFactory
import unnamed.BaseAssignPermissionsBinding
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.LogUtils

/**
 * Shows one permission grant, current and previous, from a JSON record held by
 * getUserType().permissionItemDetails; nothing is fetched here.
 */
class AssignPermissionsDetailsActivity :
    BaseActivity<BaseAssignPermissionsBinding, AssignPermissionsDetailsViewModel>() {
    /**
     * Both adapters are created in initViewObservable, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter1: BaseRecyclerAdapter<PermissionBean.ListDTO.SignetFileUrlBean>
    lateinit var adapter2: BaseRecyclerAdapter<PermissionBean.ListDTO.SignetFileUrlBean>
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_assign_permissions_details
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * ViewModelProvider scoped to this activity returns the same ViewModel instance across
     * configuration changes, built through the shared AppViewModelFactory.
     */
    override fun initViewModel(): AssignPermissionsDetailsViewModel? {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(
            this,
            factory
        ).get(
            AssignPermissionsDetailsViewModel::class.java
        )
    }

    /**
     * Left empty, so changes in connectivity cause no update on this screen.
     */
    override fun updateNetConnectionStatus(b1: Boolean?) {

    }

    override fun initViewObservable() {
        super.initViewObservable()
        val businessName = getUserType().permissionItemDetails
        LogUtils.e("ssssssssss", businessName)
        val listDTO =
            com.google.gson.Gson()
                .fromJson(
                    businessName,
                    PermissionBean.ListDTO::class.java
                )
        binding.tvEnterpriseName.text = listDTO.operator?.enterprise?.name + ""
        binding.tvRealName.text = listDTO.operator?.user?.realName + ""
        binding.tvCoordinate.text = listDTO.coordinate + ""
        binding.tvIp.text = listDTO.ip + ""
        binding.tvFaceInfo
            .text = listDTO.getFaceInfo().toString()
        binding.tvDeviceInfo.text = "" + listDTO.getDeviceInfo()
        binding.tvUnifiedSocialCode.text =
            listDTO.operator?.enterprise?.unifiedSocialCode + ""

        // Each known code adds a "、[label]" piece in the fixed order 1, 2, 3, 5, whatever order
        // the codes have in auth. A null auth leaves the field blank.
        if (listDTO.auth != null) {
            var authType1 = ""
            if (listDTO.auth!!.contains("1"))
                authType1 += "、[" + getString(R.string.str_my_t33) + "]"
            if (listDTO.auth!!.contains("2"))
                authType1 += "、[" + getString(R.string.str_my_t32) + "]"
            if (listDTO.auth!!.contains("3"))
                authType1 += "、[" + getString(R.string.str_my_t31) + "]"
            // "4" adds no label of its own
            listDTO.auth!!.contains("4")
            if (listDTO.auth!!.contains("5"))
                authType1 += "、[" + getString(R.string.str_my_t29) + "]"
            // drop(1) removes the leading separator. For example, codes 1 and 5 build
            // "、[t33]、[t29]", which is shown as "[t33]、[t29]".
            binding.tvAuth.text = authType1.drop(1) + ""
        } else {
            binding.tvAuth.text = ""
        }

        // Builds the previous grant's labels with the same code-to-label rules as above, but a
        // null oldAuth shows a fixed placeholder text instead of a blank field.
        if (listDTO.oldAuth != null) {
            var authType1 = ""
            if (listDTO.oldAuth!!.contains("1"))
                authType1 += "、[" + getString(R.string.str_my_t33) + "]"
            if (listDTO.oldAuth!!.contains("2"))
                authType1 += "、[" + getString(R.string.str_my_t32) + "]"
            if (listDTO.oldAuth!!.contains("3"))
                authType1 += "、[" + getString(R.string.str_my_t31) + "]"
            // "4" adds no label of its own
            listDTO.oldAuth!!.contains("4")
            if (listDTO.oldAuth!!.contains("5"))
                authType1 += "、[" + getString(R.string.str_my_t29) + "]"
            binding.tvOldAuth.text = authType1.drop(1) + ""
        } else {
            binding.tvOldAuth.text = "无"
        }


        // Shows the mobile number, or falls back to the email when the mobile is null or empty.
        binding.tvContact.text =
            listDTO.operator?.user?.mobile.let {
                it?.isEmpty() ?: true
            }
                .let { if (it) listDTO.operator?.user?.email else listDTO.operator?.user?.mobile } + ""
        binding.tvCreateDate.text = listDTO.createDate.let { times(it) } + ""
        // With vertical scrolling turned off, the two-column grid never scrolls on its own.
        val staggermanager: StaggeredGridLayoutManager =
            object : StaggeredGridLayoutManager(2, VERTICAL) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.rvOldSignet.layoutManager = staggermanager
        // Each seal item binds its image from addressUrl and its caption from title into
        // seal_item_permission.
        adapter1  =
            object :
                BaseRecyclerAdapter<PermissionBean.ListDTO.SignetFileUrlBean>(this, R.layout.seal_item_permission) {
                override fun convert(
                    holder: ItemViewHolder,
                    item: PermissionBean.ListDTO.SignetFileUrlBean,
                    position: Int
                ) {
                    holder.setImage(
                        holder.itemView.context,
                        R.id.imageView1,
                        item.addressUrl,
                        false
                    )
                    holder.setText(R.id.name, item.title)
                }
            }
        binding.rvOldSignet.adapter = adapter1

        // The grid is shown only for a non-empty list, and a null or empty list hides it.
        // appendList adds to what the adapter already holds, so this step runs once per call of
        // initViewObservable.
        if (listDTO.oldSignetPurviewList != null) {
            if (listDTO.oldSignetPurviewList?.size!! > 0) {
                binding.rvOldSignet.visibility = View.VISIBLE
                adapter1.appendList(listDTO.oldSignetPurviewList)
            } else {
                binding.rvOldSignet.visibility = View.GONE
            }
        } else {
            binding.rvOldSignet.visibility = View.GONE
        }
        // Repeats the grid, adapter and visibility setup for the current grant's seals, using
        // signetPurviewList and rvSignet.
        val staggermanager2: StaggeredGridLayoutManager =
            object : StaggeredGridLayoutManager(2, VERTICAL) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.rvSignet.layoutManager = staggermanager2
        adapter2  =
            object :
                BaseRecyclerAdapter<PermissionBean.ListDTO.SignetFileUrlBean>(this, R.layout.seal_item_permission) {
                override fun convert(
                    holder: ItemViewHolder,
                    item: PermissionBean.ListDTO.SignetFileUrlBean,
                    position: Int
                ) {
                    holder.setImage(
                        holder.itemView.context,
                        R.id.imageView1,
                        item.addressUrl,
                        false
                    )
                    holder.setText(R.id.name, item.title)
                }
            }
        binding.rvSignet.adapter = adapter2
        if (listDTO.signetPurviewList != null) {
            if (listDTO.signetPurviewList?.size!! > 0) {
                binding.rvSignet.visibility = View.VISIBLE
                adapter2.appendList(listDTO.signetPurviewList)
            } else {
                binding.rvSignet.visibility = View.GONE
            }
        } else {
            binding.rvSignet.visibility = View.GONE
        }

    }

    /**
     * SimpleDateFormat.format treats the Long as epoch milliseconds and uses the device's default
     * time zone. A null value gives an empty string.
     */
    private fun times(createDate: Long?): String {
        if (createDate != null) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            return sdf.format(createDate)
        }
        return ""
    }
}
