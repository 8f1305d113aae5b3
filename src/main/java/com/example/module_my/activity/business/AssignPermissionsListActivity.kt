/*
 * Shows one operator's permission-change records as a list, or an empty container when there are
 * none. initParam stores the operator id from the launching intent. initData then asks the view
 * model to load records for that id, so initParam must run first. initViewObservable attaches an
 * adapter and observes uc.fromJson to fill the list or show the empty view. Each row shows time,
 * name and contact, old and new permission labels and device info, and its detail view opens
 * AssignPermissionsDetailsActivity with the record passed as JSON.
 */
package com.example.module_my.activity.business

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.bean.PermissionBean
import com.google.gson.Gson
import java.text.SimpleDateFormat
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.onClick
import unnamed.AppViewModelFactory
import unnamed.AssignPermissionsListBinding
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder

class AssignPermissionsListActivity : BaseActivity<AssignPermissionsListBinding, AssignPermissionsListViewModel>() {

    /**
     * Empty until initParam runs; this value is sent as the userEnterpriseId request field.
     */
    var tOperatorId = ""

    override fun initParam() {
        super.initParam()
        // A missing extra becomes the text "null" here, because toString on a null String? returns
        // that word.
        tOperatorId = intent.getStringExtra("tOperatorId").toString()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_assign_permissions_list
    }

    override fun initViewModel(): AssignPermissionsListViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[AssignPermissionsListViewModel::class.java]
    }

    override fun initData() {
        super.initData()
        // The load only starts here; its result comes back through uc.fromJson, which
        // initViewObservable observes.
        viewModel.listAuthCertificate(tOperatorId)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun updateNetConnectionStatus(isConnected: Boolean?) {

    }

    override fun initViewObservable() {
        super.initViewObservable()

        val adapter = object : BaseRecyclerAdapter<PermissionBean.ListDTO>(this, R.layout.permissions_item) {


            override fun convert(holder: ItemViewHolder, bean: PermissionBean.ListDTO, position: Int) {


                // Null dates render as an empty string through times.
                holder.setText(R.id.createDate,"${times(bean.createDate)}")
                val mobile = bean.operator.user.mobile
                // Name and contact are joined with no separator; email is used only when mobile is
                // null or empty.
                holder.setText(
                    R.id.name,
                    "${bean.operator.user.realName}${if (mobile.isNullOrEmpty()) bean.operator.user.email else mobile}"
                )


                // Each code adds a prefixed label in a fixed order, for example oldAuth "13" gives
                // "、[t33]、[t31]" and then "[t33]、[t31]" after the first character is cut, where
                // t33 and t31 stand for those string resources.
                if (bean.oldAuth != null) {
                    var auth = bean.oldAuth
                    var str = ""

                    if (auth.contains("1"))
                        str = "、[" + getString(R.string.str_my_t33) + "]"
                    if (auth.contains("2"))
                        str = "$str、[" + getString(R.string.str_my_t32) + "]"
                    if (auth.contains("3"))
                        str = "$str、[" + getString(R.string.str_my_t31) + "]"
                    // Matching uses contains, so a digit counts wherever it appears; code 4 is
                    // listed only when createDate is below 1697126400000.
                    if (auth.contains("4") && bean.createDate < 1697126400000)
                        str = "$str、[" + getString(R.string.str_my_t30) + "]"
                    if (auth.contains("5"))
                        str = "$str、[" + getString(R.string.str_my_t29) + "]"
                    // drop the leading separator
                    if (str.isNotEmpty())
                        str = str.substring(1)
                    holder.setText(R.id.oldAuth, str)
                } else holder.setText(R.id.oldAuth, "无")

                // The same labels are built for the new permissions, but a null auth shows empty
                // text instead of the placeholder used for oldAuth.
                if (bean.auth != null) {
                    var auth = bean.auth
                    var str = ""

                    if (auth.contains("1"))
                        str = "、[" + getString(R.string.str_my_t33) + "]"
                    if (auth.contains("2"))
                        str = "$str、[" + getString(R.string.str_my_t32) + "]"
                    if (auth.contains("3"))
                        str = "$str、[" + getString(R.string.str_my_t31) + "]"
                    if (auth.contains("4") && bean.createDate < 1697126400000)
                        str = "$str、[" + getString(R.string.str_my_t30) + "]"
                    if (auth.contains("5"))
                        str = "$str、[" + getString(R.string.str_my_t29) + "]"
                    // drop the leading separator
                    if (str.isNotEmpty())
                        str = str.substring(1)
                    holder.setText(R.id.newAuth, str)
                } else holder.setText(R.id.newAuth, "")


                holder.setText(R.id.information,bean.deviceInfo)

                val  ckxq=holder.getView<TextView>(R.id.ckxq)

                ckxq.onClick {
                    // The whole row bean is serialized and left in userType.permissionItemDetails
                    // for the details screen to read.
                    var str=Gson().toJson(bean)
                    userType.permissionItemDetails = str
                    startActivity(AssignPermissionsDetailsActivity::class.java)
               }

            }
        }

        binding.recyclerView.adapter = adapter


        // A null emission or an empty list shows the container and hides the list; a filled list
        // does the reverse.
        viewModel.uc.fromJson.observe(this) {

            if (it != null) {
                if(it.list.size>0){
                    // appendList shows each new emission's rows in place of the existing ones.
                    adapter.appendList(it.list)
                  binding.container.visibility=View.GONE
                  binding.recyclerView.visibility=View.VISIBLE
                }else{
                    binding.container.visibility=View.VISIBLE
                    binding.recyclerView.visibility=View.GONE
                }
            }
            else{
                binding.container.visibility=View.VISIBLE
                binding.recyclerView.visibility=View.GONE
            }
        }
    }

    /**
     * Formats a millisecond timestamp as "yyyy-MM-dd HH:mm" in the device's default time zone, and
     * returns an empty string for null.
     */
    private fun times(createDate: Long?): String {
        var str =""
       if(createDate!=null){
           val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm").format(createDate)
           str=dateTime
       }
        return  str
    }

}
