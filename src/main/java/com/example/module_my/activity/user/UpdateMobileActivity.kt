/*
 * Runs the change-mobile-number screen. When the view model's recycler event is true it prepares
 * its list, asks for location, phone-state and camera permissions and starts the face-liveness
 * screen tagged 333. When the event is false it skips the liveness step. Both paths end in
 * viewModel.updateMobile, which is called only while a GPS or network location provider is
 * enabled; otherwise a toast is shown. The result launcher is assigned in initParam and must exist
 * before request launches through it.
 */
package com.example.module_my.activity.user

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.AbstractUpdateMobileBinding
import unnamed.AppViewModelFactory
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.ToastUtils2

class UpdateMobileActivity : BaseActivity<AbstractUpdateMobileBinding,UpdateMobileViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_update_mobile
    }

    override fun initViewModel(): UpdateMobileViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(this@UpdateMobileActivity.application)
        return ViewModelProvider(this@UpdateMobileActivity, factory).get(UpdateMobileViewModel::class.java)
    }

    override fun updateNetConnectionStatus(isConnect: Boolean?) {
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Assigned in initParam; request launches the liveness screen through it.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun initParam() {
        super.initParam()
        //活体回调
        intentActivityResultLauncher = registerForActivityResult(
            StartActivityForResult()
        ) {
            // Only an OK result with data and a true "picture" extra continues, and only the 333
            // tag set by request is handled.
            if (it.data != null && it.resultCode == RESULT_OK) {
                val bltPic: Boolean = it.data!!.getBooleanExtra("picture", false)

                val flowType: Int = it.data?.getIntExtra("type", 0)!!
                if (bltPic) {
                    when (flowType) {
                        333 -> {
                            // Location providers are checked when the liveness result arrives, not
                            // when the screen was launched.
                            if (isLocServiceEnable(this)) {
                                viewModel.updateMobile(this)
                            } else {
                                ToastUtils2.showShort(R.string.str_faceplatform_t5)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A null event is ignored; true takes the liveness path, false updates the mobile
        // directly.
        viewModel.uc.recycler.observe(this) { pageEntity: Boolean? ->
            pageEntity?.run {
                if (pageEntity) {
                    viewModel.initList()
                    request()
                } else {
                    if (isLocServiceEnable(this@UpdateMobileActivity)) {
                        viewModel.updateMobile(this@UpdateMobileActivity)
                    } else {
                        ToastUtils2.showShort(R.string.str_faceplatform_t5)
                    }
                }
            }
        }
    }

    /**
     * Same four permissions as one request; the liveness screen opens only when all are granted.
     */
    private fun request() {
        val unchecked = XXPermissions.with(this@UpdateMobileActivity)
            .permission("android.permission.ACCESS_COARSE_LOCATION")
            .permission("android.permission.ACCESS_FINE_LOCATION")
            .permission("android.permission.READ_PHONE_STATE")
            .permission("android.permission.CAMERA")
            .unchecked()
        unchecked.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    try {
                        // Loaded by name at run time; a missing class is only printed and nothing
                        // is launched.
                        val livenessClass = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                        val intent = Intent(this@UpdateMobileActivity, livenessClass)
                        intent.putExtra("type", 333)
                        intent.putExtra("tableType", "更换手机号")
                        intentActivityResultLauncher.launch(intent)
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    ToastUtils2.showShort(getString(R.string.str_toast_t12))
                }
            }

            override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
                // A permanent denial sends the user straight to the settings page for the denied
                // permissions, with no confirmation dialog.
                if (neverAskAgain) {
                    ToastUtils2.showShort(getString(R.string.str_toast_t13))
                    XXPermissions.startPermissionActivity(this@UpdateMobileActivity, permissions)
                } else {
                    ToastUtils2.showShort(getString(R.string.str_toast_t14))
                }
            }
        })
    }

    /**
     * 定位判断
     */
    private fun isLocServiceEnable(context: Context): Boolean {
        // Returns true if either the GPS or the network provider is enabled; for example, GPS off
        // and network on gives true.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }
}
