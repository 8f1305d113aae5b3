/*
 * Shows the signed-in user's own QR code, lets them share it, and opens a scanner whose result can
 * start a PC login. initParam registers the result launcher that toCusomize later hands to the
 * scanner, so it must be set before any scan starts. initViewObservable builds a KeyBean from
 * user_2, encodes it as JSON (encrypted unless AppConfig.isPlain), and passes it to the view
 * model. It then renders each new viewModel.uc.textScan value into ivQrCode. The share button
 * rebuilds a bitmap from the same textScan value and shows it in a QrShareDialog once both media
 * and camera permissions are granted.
 */
package com.example.module_home.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.example.module_home.BR
import com.example.module_home.R
import com.example.module_provider.view.QrShareDialog
import com.google.gson.Gson
import com.renvivik.f

import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.KeyBean
import me.goldze.mvvmhabit.onClick

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.AppConfig
import unnamed.CryptoUtil
import unnamed.DensityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.ToastUtils2
import unnamed.AppViewModelFactory
import unnamed.ViewBindingBase

@Route(path = "/Home/ScanItActivity")
class ScanItActivity : BaseActivity<ViewBindingBase, ScanItViewModel>() {
    /**
     * Assigned in initParam and used by toCusomize, so a scan started before initParam has run
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>
    var titles = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_scan_it
    }

    override fun initParam() {
        super.initParam()
        // Falls back to an empty string when the launching intent has no "titles" extra.
        titles = intent.getStringExtra("titles") ?: ""
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is created here and toCusomize only reuses it.
        intentActivityResultLauncher =
            registerForActivityResult(StartActivityForResult()) {
                it.data?.extras?.let {
                    try {
                        // A PC login code (type 0) carries its scan id: it is kept as uid and the
                        // PC is told it was scanned, which opens the login confirmation.
                        val code = it.getString("code")
                        // AppConfig.skipDecrypt picks between parsing the raw code and parsing
                        // CryptoUtil.Decrypt of it. Any exception from decrypting, parsing or
                        // reading the bean falls into the catch below and shows str_home_t115. A
                        // bean whose type is not 0 is ignored without any message.
                        val keyBean = Gson().fromJson(if (AppConfig.skipDecrypt) code else CryptoUtil.Decrypt(code), KeyBean::class.java)
                        if (keyBean.type == 0) {
                            viewModel.uid.set(keyBean.scanId)
                            viewModel.scannedCode()
                        }
                    }catch (e:Exception){
                        ToastUtils2.showShort(R.string.str_home_t115)
                    }

                }
            }
    }

    /**
     * Binds the layout's viewModel variable to the ScanItViewModel returned by initViewModel.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.search.onClick {
        }
        binding.relativeLayout2.onClick {
            toCusomize()
        }
        binding.relativeLayout3.onClick {
            // The share bitmap is built on each click from the current textScan value, or from ""
            // if none has arrived yet. It uses 10dp for the two values where the on-screen code
            // uses 50dp.
            val bitmap = com.renvivik.f.createQRcodeWithStrokLogo(
                viewModel.uc.textScan.value ?: "",
                DensityUtils.dp2px(applicationContext, 300f),
                Color.BLACK,
                Color.WHITE,
                BitmapFactory.decodeResource(resources, R.drawable.logo2),
                DensityUtils.dp2px(applicationContext, 60f),
                DensityUtils.dp2px(applicationContext, 60f),
                DensityUtils.dp2px(applicationContext, 10f),
                DensityUtils.dp2px(applicationContext, 10f),
                DensityUtils.dp2px(applicationContext, 5f),
                ContextCompat.getColor(this, R.color.white)
            )
            // The bitmap already exists at this point. The permission result only decides whether
            // the dialog opens.
            XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")//读取图片
                .permission("android.permission.CAMERA")
                .unchecked()
                .request(object : OnPermissionCallback {
                    // all is false when only some of the requested permissions were granted. That
                    // case shows str_toast_t12 instead of the dialog.
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            val dialog =
                                QrShareDialog.ShareBuilder(this@ScanItActivity)
                            dialog.setImage(bitmap)
                            if (user_2 != null) {
                                dialog.setCompanyName("" + user_2?.user?.realName)
                            } else {
                                dialog.setCompanyName("")
                            }
                            val shareDialog: QrShareDialog = dialog.create()
                            shareDialog.setCanceledOnTouchOutside(true)
                            shareDialog.show()
                        } else {
                            ToastUtils2.showShort(getString(R.string.str_toast_t12))
                        }
                    }

                    // never is true when the user denied permanently. The app then shows a toast
                    // and opens the system permission page, because asking again would not show a
                    // prompt.
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        if (never) {
                            ToastUtils2.showShort(R.string.str_toast_t25)
                            XXPermissions.startPermissionActivity(
                                this@ScanItActivity,
                                permissions
                            )
                        } else {
                            ToastUtils2.showShort(R.string.str_toast_t26)
                        }
                    }
                })
        }
        // key stays "" when both userEnterpriseId and user are null, and that empty string is
        // still passed to addQrCodeInfo below.
        var key = ""
        // With no enterprise id, the user's own id becomes uId. Otherwise userEnterpriseId is
        // used. Both branches set type 1, unlike the type 0 login codes handled in initParam.
        if (user_2.userEnterpriseId == null) {
            if (user_2.user != null) {
                val keyBean: KeyBean = KeyBean()
                keyBean.setType(1)
                keyBean.setuId("" + user_2.user?.id)
                // String concatenation with a null photo produces the text "null" rather than an
                // empty string.
                keyBean.setPhoto(user_2.user?.photo+"")
                if (user_2.user?.realName != null) {
                    keyBean.setNickName( "" + user_2.user?.realName)
                } else {
                    keyBean.setNickName( "")
                }

                if (user_2.user?.mobile != null) {
                    keyBean.setPhone( "" + user_2.user?.mobile)
                } else {
                    keyBean.setPhone( "")
                }

                if (user_2.enterprise != null) {
                    keyBean.setCompany( "" + user_2.enterprise?.name)
                } else {
                    keyBean.setCompany( "")
                }
                // isPlain controls encoding here, while decoding a scanned code is controlled
                // separately by skipDecrypt.
                if (AppConfig.isPlain){
                    key = Gson().toJson(keyBean)
                }else{
                    key = CryptoUtil.Encrypt(Gson().toJson(keyBean))
                }
            }
        } else {
            val keyBean: KeyBean = KeyBean()
            keyBean.setType(1)
            keyBean.setuId( "" + user_2.userEnterpriseId)
            keyBean.setPhoto( "" + user_2.user?.photo)
            if (user_2.user?.realName != null) {
                keyBean.setNickName( "" + user_2.user?.realName)
            } else {
                keyBean.setNickName( "")
            }

            if (user_2.user?.mobile != null) {
                keyBean.setPhone( "" + user_2.user?.mobile)
            } else {
                keyBean.setPhone( "")
            }

            if (user_2.enterprise != null) {
                keyBean.setCompany( "" + user_2.enterprise?.name)
            } else {
                keyBean.setCompany( "")
            }
            if (AppConfig.isPlain){
                key = Gson().toJson(keyBean)
            }else{
                key = CryptoUtil.Encrypt(Gson().toJson(keyBean))
            }
        }

        // Every new textScan value is turned into a bitmap and loaded into ivQrCode through Glide.
        // The share button reads the same value.
        viewModel.uc.textScan.observe(this) {
            val bitmap = com.renvivik.f.createQRcodeWithStrokLogo(
                "" + it,
                DensityUtils.dp2px(applicationContext, 300f),
                Color.BLACK,
                Color.WHITE,
                BitmapFactory.decodeResource(resources, R.drawable.logo2),
                DensityUtils.dp2px(applicationContext, 60f),
                DensityUtils.dp2px(applicationContext, 60f),
                DensityUtils.dp2px(applicationContext, 50f),
                DensityUtils.dp2px(applicationContext, 50f),
                DensityUtils.dp2px(applicationContext, 5f),
                ContextCompat.getColor(this, R.color.white)
            )
            Glide.with(this).load(bitmap).into(binding.ivQrCode)
        }
        // Passes the built key, which may be empty, to the view model.
        viewModel.addQrCodeInfo(key)

        // The label prefers realName, then mobile, then email. For example, if realName is "" and
        // mobile is null, the email is shown, and a null email appears as "null".
        if (user_2?.user?.realName.isNullOrEmpty()){
            if (user_2?.user?.mobile.isNullOrEmpty()){
                binding.companyName.text = "" + user_2?.user?.email
            }else{
                binding.companyName.text = "" + user_2?.user?.mobile
            }
        }else{
            binding.companyName.text = "" + user_2?.user?.realName
        }
    }

    /**
     * Asks only for camera permission, unlike the share flow, and uses its own messages
     * (str_toast_t27 and str_toast_t28) for denial.
     */
    private fun toCusomize() {
        XXPermissions.with(this)
            .permission("android.permission.CAMERA")
            .unchecked()
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        // The builder chain ends by passing intentActivityResultLauncher and
                        // MyScan2Activity to start. That ties this request to the result callback
                        // registered in initParam.
                        f.create(this@ScanItActivity)
                            //扫描类型
                            .setStyle(1003)
                            //是否播放声音
                            .setPlayAudio(false)
                            //是否限制框
                            .setLimitRect(true)
                            //扫码框大小
                            .setScanSize(500, 0, 0)
                            //是否显示边框
                            .setShowFrame(true) //是否显示边框
                            //边框颜色
                            .setFrameColor(R.color.white) //边框颜色
                            .setFrameRaduis(2)
                            //边角宽度
                            .setFrameWith(4) //边角宽度
                            //边角长度
                            .setFrameLenth(15) //边角长度
                            .setShowShadow(true)
                            .setShaowColor(R.color.black_tran30)
                            //动画模式
                            .setScanMode(1)
                            //扫码动画循环时间
                            .setScanDuration(3000)
                            //动画图片
                            .setScanBitmapId(R.drawable.scan_wechatline) //扫描图片

                            .buidler()
                            .start(intentActivityResultLauncher, MyScan2Activity::class.java)
                    } else {
                        ToastUtils2.showShort(getString(R.string.str_toast_t12))
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        ToastUtils2.showShort(R.string.str_toast_t27)
                        XXPermissions.startPermissionActivity(
                            this@ScanItActivity,
                            permissions
                        )
                    } else {
                        ToastUtils2.showShort(R.string.str_toast_t28)
                    }

                }
            })
    }

    override fun initViewModel(): ScanItViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(this.application)
        // ViewModelProvider returns the same ScanItViewModel for this activity across
        // configuration changes. The factory is only used the first time.
        return ViewModelProvider(this, factory).get(ScanItViewModel::class.java)
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return super.getDefaultViewModelCreationExtras()
    }

    /**
     * Connectivity changes get no reaction on this screen.
     */
    override fun updateNetConnectionStatus(connected: Boolean?) {

    }
}
