/*
 * Lets a user set another enterprise member's permissions with switches and, when seal permission
 * is on, choose which seals they may use, then submits the result after a liveness check. The flow
 * runs in a fixed order: initParam reads the extras and registers the result launcher, and
 * initViewObservable presets the switches, wires them together and builds the seal grid. Save
 * checks the seal choice and asks for runtime permissions, then launches the liveness screen. Only
 * a successful liveness result calls initdoit, which builds the comma-separated auth and seal id
 * strings and passes them to the view model.
 */
package com.example.module_my.activity.business

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.databinding.ActivityAssignPermissionsBinding
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.SealListBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.onClick
import me.goldze.mvvmhabit.onClicks
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.ToastUtils2

class AssignPermissionsActivity :
    BaseActivity<ActivityAssignPermissionsBinding, AssignPermissionsViewModel>() {
    /**
     * 人员权限
     */
    var auth: String? = null
    /**
     * Registered in initParam, before the activity starts, because registerForActivityResult must
     * be called before the STARTED state; launching it sooner throws.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>
    override fun initParam() {
        super.initParam()
        auth = intent.getStringExtra("auth").toString()
        userEnterpriseId = intent.getStringExtra("userEnterpriseId").toString()
        intentActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.data == null || result.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
            val data = result.data
            // The result counts only when the returned intent has "picture" true and echoes the
            // type 9 sent at launch. Any other result is ignored, and nothing is submitted.
            val hitLivenessCheck = data!!.getBooleanExtra("picture", false)
            val type = data.getIntExtra("type", 0)
            if (hitLivenessCheck && type == 9) {
                s++
                // s代表拍摄多少张照片后成功
                initdoit()
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_assign_permissions
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.userEnterpriseId.set(userEnterpriseId)
        // Without user_2 the method returns here, so no switch listener, adapter or save handler
        // is set up for this screen.
        if (user_2 == null) {
            return
        }
        // The first row is hidden on every branch; switch1 only mirrors whether user_2.auth
        // contains "0", and it is disabled further down.
        if (user_2?.auth != null) {
            if (user_2.auth!!.contains("0")) {
                binding.rowSwitch1.visibility = View.GONE
                binding.switch1.isChecked = true
            } else {
                binding.rowSwitch1.visibility = View.GONE
            }
        } else {
            binding.rowSwitch1.visibility = View.GONE
        }
        // The presets below test each digit with contains on the raw auth string. No listener is
        // attached yet, so these assignments trigger nothing.
        if (auth!!.contains("1")) {
            binding.switch2.isChecked = true
        }
        if (auth!!.contains("2")) {
            binding.switch3.isChecked = true
        }
        if (auth!!.contains("3")) {
            binding.switch4.isChecked = true
            binding.recyclerView.visibility = View.VISIBLE
            // The switch4 listener is not attached yet, so the seal list has to be fetched here
            // directly when permission 3 is already granted.
            viewModel.listSignetByEnterpriseId(userEnterpriseId, user_2.enterprise!!.id)
        }
        if (auth!!.contains("5")) {
            binding.switch5.isChecked = true
        }
        binding.switch1.isEnabled = false
        // Turning switch2 on forces switches 3 and 4 on. Turning either of those off clears
        // switch2 again, so switch2 can only stay on with both. CompoundButton fires its listener
        // only on a real change, so this may also trigger the switch4 fetch.
        binding.switch2.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.switch3.isChecked = true
                binding.switch4.isChecked = true
            }
        }
        binding.switch3.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (!isChecked) {
                binding.switch2.isChecked = false
            }
        }
        // Each time switch4 turns on, a new fetch starts; the observer below appends the result to
        // the adapter.
        binding.switch4.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                viewModel.listSignetByEnterpriseId(userEnterpriseId, user_2.enterprise!!.id)
                binding.recyclerView.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.switch2.isChecked = false
            }
        }
        // Every click sets switch5 back to checked, so the user cannot leave it off.
        onClicks(binding.switch5) { binding.switch5.isChecked = true }
        // The grid has three columns, and vertical scrolling is turned off for the list itself.
        binding.recyclerView.layoutManager =
            object : StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        adapter = object :
            BaseRecyclerAdapter<SealListBean.ListDTO>(this, R.layout.seal_item_permission) {
            override fun convert(holder: ItemViewHolder, item: SealListBean.ListDTO, position: Int) {
                holder.setImage(holder.itemView.context, R.id.imageView1, item.url, false)
                holder.setText(R.id.name, "" + item.title)
                //判断当前印章有没有权限
                val imageView3 = holder.getView<ImageView>(R.id.imageView3)
                if (item.isHavePurview) {
                    imageView3.visibility = View.VISIBLE
                } else {
                    imageView3.visibility = View.GONE
                }
                // A tap flips the item's isHavePurview flag and its check mark in place. The flag
                // on the adapter's items is what save and initdoit read later.
                onClicks(holder.itemView) {
                    if (item.isHavePurview) {
                        item.isHavePurview = false
                        imageView3.visibility = View.GONE
                    } else {
                        item.isHavePurview = true
                        imageView3.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        viewModel.uc.ponClickEvent.observe(this) { sealListBean: SealListBean? ->
            if (sealListBean != null && sealListBean.list != null) {
                adapter.appendList(sealListBean.list)
            }
        }
        onClick(binding.baoCun) {
            // With seal permission on, at least one seal must be selected. Otherwise a toast is
            // shown and nothing else happens.
            if (binding.switch4.isChecked) {
                val isTrue = adapter.list.any { it.isHavePurview }
                if (!isTrue) {
                    ToastUtils2.showShort(R.string.str_my_t219)
                    return@onClick
                }
            }
            viewModel.initList()
            // Location, phone-state and camera permissions are all required. Partial grants are
            // rejected with a toast before the liveness screen is considered.
            XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .permission(Manifest.permission.CAMERA)
                .unchecked() // 不检测权限是否在清单文件中注册
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, isAll: Boolean) {
                        if (!isAll) {
                            ToastUtils2.showShort(getString(R.string.str_toast_t12))
                            return
                        }
                        //具备调用相机权限
                        if (viewModel.mIsInitSuccess.get()) {
                            try {
                                // The liveness activity is looked up by class name. If it is
                                // absent, the exception is only printed, and no submission
                                // follows.
                                val liveActivityClass =
                                    Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                                val intent = Intent(this@AssignPermissionsActivity, liveActivityClass)
                                intent.putExtra("type", 9)
                                intent.putExtra("tableType", "企业设置人员权限")
                                intentActivityResultLauncher.launch(intent)
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                            }
                        } else {
                            viewModel.initLicense()
                            ToastUtils2.showShort(getString(R.string.str_toast_t15))
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // After a permanent denial, a dialog offers to open the settings page for
                        // the denied permissions. A plain denial only shows a toast.
                        if (doNotAskAgain) {
                            ToastUtils2.showShort(getString(R.string.str_toast_t13))
                            prdialog(permissions)
                        } else {
                            ToastUtils2.showShort(getString(R.string.str_toast_t14))
                        }
                    }
                })
        }
    }

    /**
     * 提交资料
     */
    private fun initdoit() {
        // isOnClick works as a single-submit latch. It is cleared before the request, and only
        // this method's location-off branch sets it back here.
        if (!viewModel.isOnClick.get()) {
            return
        }
        viewModel.isOnClick.set(false)
        // Every piece is added with a leading comma, and ",4,5" is always added, so substring(1)
        // below never sees an empty string. For example, with switch2 off and switches 3 and 4 on,
        // the string becomes ",2,3,4,5" and then "2,3,4,5".
        var authStr = ""
        if (binding.switch2.isChecked) {
            authStr += ",1"
        }
        if (binding.switch3.isChecked) {
            authStr += ",2"
        }
        if (binding.switch4.isChecked) {
            authStr += ",3"
        }
        authStr += ",4,5"
        var eQianSealId = ""
        if (binding.switch4.isChecked) {
            for (item in adapter.list) {
                if (item.isHavePurview) {
                    eQianSealId += "," + item.id
                }
            }
            // This strips the leading comma. For example, seals 1001 and 1002 give ",1001,1002",
            // which becomes "1001,1002". An empty string is left as it is.
            if (eQianSealId.isNotEmpty()) {
                eQianSealId = eQianSealId.substring(1)
            }
        }
        // Submission needs location services. If both providers are off, a toast is shown and the
        // latch is reopened so the user can try again.
        if (isLocServiceEnable(this) == true) {
            viewModel.setUpAuthFroUserEnterpriseId(
                this,
                userEnterpriseId,
                authStr.substring(1),
                eQianSealId
            )
        } else {
            ToastUtils2.showShort(R.string.str_faceplatform_t5)
            viewModel.isOnClick.set(true)
        }
    }

    /**
     * 判断是否开启位置服务
     */
    private fun isLocServiceEnable(context: Context): Boolean {
        // Returns true when either the GPS or the network provider is enabled; only when both are
        // off does it return false.
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        var network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    /**
     * *
     * @param permissions 权限弹窗
     */
    private fun prdialog(permissions: MutableList<String>) {
        val confirmDialog = ImageInputDialog(this, R.style.MyDialog)
        //要用的样式
        confirmDialog.setTitle(getString(R.string.str_toast_t7))
        confirmDialog.setMessage(getString(R.string.str_toast_t20))
        confirmDialog.setYesOnclickListener(getString(R.string.str_string_t22)) {
            // Opens the settings page for the given permissions and then closes the dialog. The
            // dismiss is skipped when the activity has already been destroyed.
            XXPermissions.startPermissionActivity(this, permissions)
            if (!isDestroyed) confirmDialog.dismiss()
        }
        confirmDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
            if (!isDestroyed) confirmDialog.dismiss()
        }
        confirmDialog.show() //显示
    }

    override fun initViewModel(): AssignPermissionsViewModel {
        // The view model comes from the shared AppViewModelFactory, so it is created with the
        // application and kept across configuration changes by ViewModelProvider.
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(
            AssignPermissionsViewModel::class.java
        )
    }

    override fun updateNetConnectionStatus(connected: Boolean?) {}
    /**
     * Counts successful liveness results, and it grows by one before each call to initdoit.
     */
    var s = 0
    /**
     * Read from the "auth" sibling extra "userEnterpriseId" in initParam and copied into the view
     * model in initViewObservable. It is also sent with both the seal list request and the final
     * submission.
     */
    var userEnterpriseId: String = ""
    /**
     * Created in initViewObservable and read by the save handler and initdoit, so it must not be
     * used before that method has run.
     */
    lateinit var adapter: BaseRecyclerAdapter<SealListBean.ListDTO>
}
