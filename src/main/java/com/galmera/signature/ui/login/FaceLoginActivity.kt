/*
 * Runs a face-based login for a user already known to the app. Tapping face login fills the view
 * model with the name and the decrypted ID number. If the license is ready, it requests location,
 * phone-state and camera permissions, and PermissionCallback then opens the liveness screen
 * through intentActivityResultLauncher. When that screen returns, the Base64 image held in
 * BitmapCache is decoded and written as a compressed JPEG to the external cache. The JPEG is
 * uploaded with OssUploader, and on success the remote URL goes into the view model before
 * realNameInfoLogin runs. initParam must run before initData, because it registers the launcher
 * and reads the extras that initData copies.
 */
package com.galmera.signature.ui.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.baidu.idl.face.platform.ui.utils.BitmapCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.galmera.signature.BR
import com.galmera.signature.R
import com.galmera.signature.app.AppViewModelFactory
import com.galmera.signature.ui.account.RetrieveYourAccountViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.f

import android.util.Base64
import unnamed.CryptoUtil
import unnamed.FaceLoginBinding
import unnamed.LogUtils
import unnamed.OssUploader
import com.hjq.permissions.XXPermissions
import unnamed.PictureHelper
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.ToastUtils2

class FaceLoginActivity : BaseActivity<FaceLoginBinding, RetrieveYourAccountViewModel>() {


    /**
     * Registered in initParam and launched from PermissionCallback, so it must exist before any
     * face-login tap can be granted permissions.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * The string template turns a missing "type" extra into the text "null" rather than null.
     */
    var stringType: String = ""
    /**
     * These three are read only when stringType equals the upload marker; toString() on a missing
     * extra gives "null".
     */
    var stringCname: String = ""
    var fileName: String = ""
    var filePath: String = ""

    /*base64转化成bitmap*/
    private fun base64ToBitmap(base64: String): Bitmap {
        // Decodes with Base64.NO_WRAP, so the input is expected as one unbroken line.
        val decode = Base64.decode(base64, 2)
        return BitmapFactory.decodeByteArray(decode, 0, decode.size)
    }


    /**
     * Used from PermissionCallback when a denial still allows a rationale; the confirm button
     * opens the system permission page for exactly the denied list.
     */
    fun prdialog(permissionArray: List<String>) {
        val dialog = ImageInputDialog(this, R.style.TipDialog)
        dialog.setTitle(getString(R.string.permission_dialog_title))
        dialog.setMessage(getString(R.string.permission_instructions))
        dialog.setYesOnclickListener(getString(R.string.activity_set)) {
            XXPermissions.startPermissionActivity(this, permissionArray)
            dialog.dismiss()
        }
        dialog.setNoOnclickListener(getString(R.string.refuse)) {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 上传图片
     */
    private fun upLoad4(string: String) {
        // format0 names the remote object and is reused in the success URL, and format1 is its
        // date folder; these two must match what beginupload receives.
        val format0 = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", PictureHelper().getLocale(this)).format(Date())
        val ossUploader = OssUploader(this)
        ossUploader.initOSSClient()
        val millis = System.currentTimeMillis()
        val format1 = SimpleDateFormat("yyyy-MM-dd").format(millis)
        val format11 = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", PictureHelper().getLocale(this)).format(Date())
        val bitmap = base64ToBitmap(string)
        // The local copy goes into a "cache" folder under the external cache dir, created on first
        // use.
        val path = externalCacheDir.toString() + "/cache/"
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir.path + "/" + format11 + ".jpeg")
        PictureHelper().qualityCompress(bitmap, file)
        LogUtils.e("ssssss", file.absolutePath + "========")
        LogUtils.e("FaceLiveness", "路径" + file.absolutePath)
        // The suffix keeps the dot, so for "…/x.jpeg" it is ".jpeg".
        val i = file.absolutePath.lastIndexOf(".")
        val suffix = file.absolutePath.substring(i)
        // Only the exact success flag counts as success; any other flag dismisses the loading
        // dialog shown in initParam and shows a toast.
        ossUploader.setProgressCallback { currentSize, flag ->
            if ("上传成功" == flag) {
                runOnUiThread {
                    //在这里设置图片路径
                    val urlPhoto = OssUploader.bucketUrl(2) + OssUploader.pathPrefix + format1 + "/" + format0 + suffix
                    LogUtils.e("FaceLiveness", "上传成功$urlPhoto")
                    viewModel.faceURL.set(urlPhoto)
                    viewModel.isShowList.set(true)
                    // The login call runs only after faceURL is set, so it sees the uploaded
                    // photo.
                    viewModel.realNameInfoLogin(userType.operatorId)
                    //这里是去掉刷新圈圈
                    dismissDialog()
                }
            } else {
                //这里是去掉刷新圈圈
                dismissDialog()
                LogUtils.e("FaceLiveness", "数据提交失败")
                ToastUtils2.showShort(getString(R.string.no_upload))
            }
        }
        ossUploader.beginupload(this, 2, format1, format0, suffix, file.absolutePath)
    }


    /*判断文件是否存在*/
    fun fileIsExists(strFile: String): Boolean {
        try {
            val f = File(strFile)
            if (!f.exists()) {
                Log.i("测试", "没有这个文件")
                return false
            } else {
                Log.i("测试", "有这个文件")
                return true
            }
        } catch (e: Exception) {
            Log.i("测试", "崩溃")
            return false
        }
    }

    //根据当前时间判断已然状态 如早上好，中午好，下午好，晚上好
    fun getTodayFlag(date: Date): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        calendar.get(Calendar.HOUR_OF_DAY)
        var flag = ""
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        if (hour < 5) {
            flag += resources.getString(R.string.time_flag_night)
        } else if (hour < 12) {
            flag += resources.getString(R.string.time_flag_early_morning)
        } else if (hour < 13) {
            flag += resources.getString(R.string.time_flag_am_to_pm)
        } else if (hour < 18) {
            flag += resources.getString(R.string.time_flag_afternoon)
        } else if (hour < 24) {
            flag += resources.getString(R.string.time_flag_night)
        }
        return flag
    }


    /**
     * The upload fields are copied into the view model only for the upload type, matching how
     * initParam fills them.
     */
    override fun initData() {
        super.initData()
        if ("上传" == stringType) {
            viewModel.stringType.set(stringType)
            viewModel.stringCname.set(stringCname)
            viewModel.fileName.set(fileName)
            viewModel.filePath.set(filePath)
        }
        //根据当前时间判断显示 早上好，中午好，下午好，晚上好
        val todayFlag = getTodayFlag(Date(System.currentTimeMillis()))
        //初始化证书
        viewModel.initLicense()
        // The greeting joins the time-of-day text and the user's real name with a comma.
        binding.greetingText.text = todayFlag + "," + userType.realname
        //加载失败时显示默认头像
        Glide.with(this).load(userType.photo).error(R.drawable.head_portrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.avatar)
    }

    /**
     * The result handler acts only on RESULT_OK with data, picture=true and type 99. It shows a
     * non-cancelable loading dialog that the upload callback later dismisses.
     */
    override fun initParam() {
        super.initParam()
        intentActivityResultLauncher = registerForActivityResult(StartActivityForResult()) {
            if (it.data != null && it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                val picture = data!!.getBooleanExtra("picture", false)
                val type = data.getIntExtra("type", 0)
                // The cached value is the Base64 image text that upLoad4 decodes.
                val c = BitmapCache.getInstance().bitmap
                if (picture) {
                    when (type) {
                        99 -> {
                            showDialog(getString(R.string.face_manager_loading), false)
                            upLoad4(c)
                        }
                    }
                }
            }
        }
        stringType = "${intent.getStringExtra("type")}"
        if ("上传" == stringType) {
            stringCname = intent.getStringExtra("cname").toString()
            fileName = intent.getStringExtra("fileName").toString()
            filePath = intent.getStringExtra("filePath").toString()
        }


    }


    override fun initViewObservable() {
        super.initViewObservable()
        f.onClick(binding.back) { finish() }
        f.onClick(binding.codeLogin) { finish() }
        f.onClick(binding.faceLogin) {
            //扫脸登录
            viewModel.name.set(userType.realname)
            //身份证号码解密
            val decrypt = CryptoUtil.Decrypt(userType.idcard)
            viewModel.idCard.set(decrypt)
            // The license is re-initialized in both branches, but permissions are requested only
            // if it had already succeeded.
            if (viewModel.mIsInitSuccess.get()) {
                //初始化证书
                viewModel.initLicense()
                //动态获取权限
                XXPermissions.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION).permission(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).permission(Manifest.permission.READ_PHONE_STATE).permission(Manifest.permission.CAMERA)
                    .unchecked().request(PermissionCallback(this, viewModel))
            } else {
                //初始化证书
                viewModel.initLicense()
                ToastUtils2.showShort(getString(R.string.licensing_failed))
            }
        }
    }

    /**
     * Re-initializes the license when returning from another screen, such as settings or the
     * liveness screen.
     */
    override fun onRestart() {
        super.onRestart()
        //初始化证书
        viewModel.initLicense()
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_face_login
    }

    override fun initViewModel(): RetrieveYourAccountViewModel {

        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(RetrieveYourAccountViewModel::class.java)
    }

    //网络变化监听
    override fun updateNetConnectionStatus(isConnected: Boolean?) {
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return super.getDefaultViewModelCreationExtras()
    }
}
