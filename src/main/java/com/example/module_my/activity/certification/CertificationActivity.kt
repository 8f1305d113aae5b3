/*
 * Drives face-liveness checks for real-name, legal-person and cancellation flows, using intent
 * extras, view model state and two result launchers. initParam reads the extras into fields and
 * registers both launchers; initData copies those fields into the view model, and the view model's
 * type value then decides which face activity the go-to-face event starts. Legal-person results
 * turn the face image held in BitmapCache into a multipart "file" part for the view model.
 * Cancellation results call either deleteUserById or cancellation, chosen by the integer type
 * extra that comes back. BitmapCache is shared with the face activities and is released in
 * onDestroy.
 */
package com.example.module_my.activity.certification

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.idl.face.platform.ui.FaceLivenessExpActivity
import com.baidu.idl.face.platform.ui.utils.BitmapCache
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.activity.WebViewActivity
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.onClick
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import unnamed.AppViewModelFactory
import android.util.Base64
import unnamed.CertificationBinding
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.ToastUtils2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.HashMap

/**
 * Registered under this ARouter path, so callers can open it by path string and pass the extras
 * that initParam reads.
 */
@Route(path = "/My/CertificationActivity")
class CertificationActivity : BaseActivity<CertificationBinding, CertificatieViewModel>() {
    /**
     * Set from the "isScan" extra; when true, initData pushes the four scanned fields below into
     * the view model instead of the logged-in user's id.
     */
    var isScan = false
    var realName=""
    var idCard=""
    var scanId=""
    var operatorId=""
    var enterpriseId=""
    /**
     * Filled only for the two legal-person types, and sent to the face activity as its "realName"
     * and "idCard" extras.
     */
    var legalPersonName=""
    var legalPersonId=""
    /**
     * Holds the raw type extra, or "null" when it is absent, and is compared against the four
     * Chinese type strings in initParam and initData.
     */
    var type=""
    /**
     * Started for the legal-person types; the second launcher below is started for the two
     * cancellation types, and each has its own result callback.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent?>
    lateinit var intentActivityResultLauncher2: ActivityResultLauncher<Intent?>
    /**
     * Decodes NO_WRAP Base64 text into bytes, then into a Bitmap. BitmapFactory returns null for
     * bytes it cannot decode, which the non-null return type does not allow for.
     */
    private fun base64ToBitmap(base64Data: String): Bitmap {
        val bytes: ByteArray = Base64.decode(base64Data, Base64.NO_WRAP)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Builds an OkHttp logging interceptor at BODY level, which logs request and response headers
     * and bodies.
     */
    private fun initLogInterceptor():Interceptor {
        /**
         * 初始化网络日志拦截器
         */
        val loggingInterceptor = HttpLoggingInterceptor()
        //日志显示级别
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        return loggingInterceptor
    }

    /**
     * Logs a begin line, passes the request on unchanged with chain.proceed, then logs an end line
     * and returns the response as it is.
     */
    var networkInterceptor= Interceptor { chain ->
        val request = chain.request()
        LogUtils.d("okhttp", "network interceptor:=======================begin===========================")
        val response = chain.proceed(request)
        LogUtils.d("okhttp", "network interceptor:=======================end=============================")
        response
    }
    /**
     * Shown when permissions are permanently denied. The yes button opens the system permission
     * page for the given list, and both buttons dismiss the dialog.
     */
    private fun prdialog(list: List<String>) {
        val mDialog = ImageInputDialog(this, R.style.MyDialog)
        mDialog.setTitle(getString(R.string.str_toast_t7))
        mDialog.setMessage(getString(R.string.str_toast_t20))
        mDialog.setYesOnclickListener(getString(R.string.str_string_t22)) {
            XXPermissions.startPermissionActivity(this,list)//一键跳转系统权限设置页面
            mDialog.dismiss()
        }
        mDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) { mDialog.dismiss() }
        mDialog.show()
    }

    /**
     * Returns the app's versionName, or null when the lookup throws.
     */
    fun getPackageVersionName(): String? {
        var versionName: String?
        try {
            val packageManager = BaseApplication.getInstance().packageManager
            val packageName = BaseApplication.getInstance().packageName
            // API 33 added the PackageInfoFlags overload; older devices use the int-flags form,
            // and 0 requests no extra fields in both cases.
            val packageInfo: PackageInfo? = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
            } else {
                packageManager.getPackageInfo(packageName, 0)
            }
            versionName = packageInfo!!.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            versionName = null
        }
        return versionName
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_certification
    }

    /**
     * Relies on fields that initParam has already filled. A legal-person type or a cancellation
     * type also sets isShow to true and sets the matching title.
     */
    override fun initData() {
        super.initData()
        if (isScan){
            viewModel.getRealName().set(realName)
            viewModel.getIdCard().set(idCard)
            viewModel.getScanId().set(scanId)
            viewModel.getOperatorId().set(operatorId)
            viewModel.isShow().set(true)
            viewModel.isScan().set(isScan)

        }else{
            // When not scanning, the operator id comes from the logged-in user, if there is one.
            if (user!=null && user.user!=null){
                viewModel.getOperatorId().set(user.user!!.id)
            }
        }
        if ("企业法人认证"==type || "企业新法人认证"==type){
            viewModel.getType().set(type)
            viewModel.isShow().set(true)
            viewModel.getTitle().set(getString(R.string.str_faceplatform_t19))
        }
        // The two cancellation types share isShow and type, and differ only in the title resource.
        if ("注销企业"==type || "注销账号"==type){
            viewModel.getType().set(type)
            viewModel.isShow().set(true)
            if ("注销企业"==type){
                viewModel.getTitle().set(getString(R.string.str_message_t46))
            }else{
                viewModel.getTitle().set(getString(R.string.str_message_t45))
            }

        }
    }

    /**
     * Reads the extras and registers both result launchers. registerForActivityResult must be
     * called before the activity is started, which is why the registration happens here and not in
     * an event handler.
     */
    override fun initParam() {
        super.initParam()
        isScan = intent.getBooleanExtra("isScan",false)
        // The template turns a missing extra into the text "null", so a missing type matches none of
        // the type checks below.
        type="${intent.getStringExtra("type")}"
        if (isScan){
            // In scan mode all four extras are required; any missing one throws at the !!
            // assertion.
            scanId=intent.getStringExtra("scanId")!!
            realName=intent.getStringExtra("realName")!!
            idCard=intent.getStringExtra("idCard")!!
            operatorId=intent.getStringExtra("operatorId")!!
        }
        if ("企业法人认证"==type || "企业新法人认证"==type){
            // toString on a missing extra gives the text "null", so these three fields are never
            // Kotlin null.
            enterpriseId=intent.getStringExtra("enterpriseId").toString()
            legalPersonName=intent.getStringExtra("legalPersonName").toString()
            legalPersonId=intent.getStringExtra("legalPersonId").toString()
        }
        intentActivityResultLauncher =
            registerForActivityResult<Intent?, ActivityResult?>(
                StartActivityForResult()
            ) { result ->
                val data = result.data
                // A cancelled or closed face screen with no result intent is ignored.
                if (null == data) {
                    return@registerForActivityResult
                }
                if (result.resultCode == Activity.RESULT_OK) {
                    // The face activity reports success as a boolean under the "faceUrl" key; the
                    // image itself is read from BitmapCache, not from the intent.
                    var isSuccess = data.getBooleanExtra("faceUrl", false)
                    var face2Bitmap = BitmapCache.getInstance().bitmap
                    if (isSuccess) {
                        // The upload needs the user's id as operatorId, so without a user nothing
                        // is sent.
                        if (null == user){
                            return@registerForActivityResult
                        }
                        try {
                            var params: HashMap<String, Any> = HashMap()
                            params.put("operatorId",user.user!!.id)
                            params.put("enterpriseId",enterpriseId)
                            params.put("isAgree",true)
                            // The face image held by BitmapCache is decoded and written to a
                            // cache file before it is wrapped as a multipart part named "file".
                            val file = save(base64ToBitmap(face2Bitmap))
                            if (file==null){
                                ToastUtils2.showShort(R.string.str_home_t86)
                                return@registerForActivityResult
                            }
                            // Keeps the text after the last slash as the part's file name; for
                            // example "/x/y/face.jpg" gives "face.jpg".
                            val fileName = file.getPath().substring(file.getPath().lastIndexOf("/") + 1)
                            val photo: MultipartBody.Part =
                                MultipartBody.Part.createFormData(
                                    "file",
                                    fileName,
                                    RequestBody.create(MediaType.parse("multipart/form-data"),file)
                                )
                            // Each legal-person type calls its own view model method; any other
                            // type builds the part but uploads nothing.
                            if ("企业法人认证"==type){
                                viewModel.legalPersonHandleEnterprise(enterpriseId,true,photo)
                            }else if ("企业新法人认证"==type){
                                viewModel.newLegalPersonAgree(enterpriseId,photo)
                            }

                        } catch (e: IOException) {
                            e.printStackTrace()
                            ToastUtils2.showShort("转换异常，请重试")
                        }
                    }

                }
            }
        //注销账号或注销企业
        intentActivityResultLauncher2 =
            registerForActivityResult<Intent?, ActivityResult?>(
                StartActivityForResult()
            ) { result ->
                val data = result.data
                if (null == data) {
                    return@registerForActivityResult
                }
                if (result.resultCode == Activity.RESULT_OK) {
                    // The second face activity reports success under "picture", and echoes back
                    // the integer type it was started with.
                    var isSuccess = data.getBooleanExtra("picture", false)
                    var type = data.getIntExtra("type",0)
                    var face2Bitmap = BitmapCache.getInstance().bitmap
                    if (isSuccess) {
                        // 66 is sent with the account cancellation type and leads to
                        // deleteUserById; 99 is sent with the enterprise cancellation type and
                        // leads to cancellation. Any other value does nothing.
                        if (type==66){
                            viewModel.deleteUserById()
                        }else if (type==99){
                            viewModel.cancellation()
                        }
                    }

                }
            }

    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The view model posts a permission list when it needs settings access, and the dialog
        // offers to open the system page for it.
        viewModel.getUc().getGotoSetting().observe(
            this
        ) { b -> b?.let { prdialog(it) } }
        // Reads the type from the view model, not from the field, so it follows whatever initData
        // set.
        viewModel.getUc().getGoToFaceReal().observe(this) { start: Boolean ->
            if (start) {
                viewModel.initList()
                if ("企业法人认证"==viewModel.getType().get() || "企业新法人认证"==viewModel.getType().get()){
                        val intent = Intent(this,FaceLivenessExpActivity::class.java)
                        intent.putExtra("realName",legalPersonName)
                        intent.putExtra("idCard",legalPersonId)
                        // Both legal-person types are sent to the face activity under the first
                        // type string, with an empty operatorId.
                        intent.putExtra("operatorId","")
                        intent.putExtra("type","企业法人认证")
                        intentActivityResultLauncher.launch(intent)
                }else if ("注销企业"==viewModel.getType().get()){
                    // A face check is asked for only when the user has both a real name and an id
                    // number; otherwise enterprise cancellation runs at once without one.
                    if (!user.user!!.realName.isNullOrEmpty() && !user.user!!.idNumber.isNullOrEmpty()){

                        // unchecked() stops XXPermissions from checking these permissions against
                        // the manifest before it requests them.
                        XXPermissions.with(this)
                            .permission("android.permission.ACCESS_COARSE_LOCATION")
                            .permission("android.permission.ACCESS_FINE_LOCATION")
                            .permission("android.permission.READ_PHONE_STATE")
                            .permission("android.permission.CAMERA")
                            //不检测权限
                            .unchecked()
                            .request(object : OnPermissionCallback {
                                //请求结束回调的方法
                                override fun onGranted(permissions: List<String>, all: Boolean) {
                                    // The face screen opens only when all four permissions are
                                    // granted; a partial grant shows a toast and stops.
                                    if (!all) { //未全部授权
                                        ToastUtils2.showShort(getString(R.string.str_toast_t12))
                                        return
                                    }

                                    try {
                                        // The class is looked up by name at runtime; if it is not
                                        // found, the stack trace is printed and nothing opens.
                                        val clazz = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                                        val intent5 = Intent(this@CertificationActivity,clazz)
                                        intent5.putExtra("type",99)
                                        intent5.putExtra("tableType","注销企业")
                                        intentActivityResultLauncher2.launch(intent5)

                                    } catch (e: ClassNotFoundException) {
                                        e.printStackTrace()
                                    }

                                }

                                //请求被拒绝时会回调
                                override fun onDenied(permissions: List<String>, never: Boolean) {
                                    // "never" means some permission was permanently denied, so
                                    // only the settings page can change it; the dialog offers to
                                    // open that page.
                                    if (never) { //有些权限被永久拒绝了
                                        ToastUtils2.showShort(getString(R.string.str_toast_t13))
                                        prdialog(permissions)
                                    } else {
                                        ToastUtils2.showShort(getString(R.string.str_toast_t14))
                                    }
                                }
                            })

                    }else{
                        viewModel.cancellation()
                    }

                }else if ("注销账号"==viewModel.getType().get()){
                    // Same flow as enterprise cancellation, but with type 66, so a passed check
                    // ends in deleteUserById.
                    if (!user.user!!.realName.isNullOrEmpty() && !user.user!!.idNumber.isNullOrEmpty()){
                        XXPermissions.with(this)
                            .permission("android.permission.ACCESS_COARSE_LOCATION")
                            .permission("android.permission.ACCESS_FINE_LOCATION")
                            .permission("android.permission.READ_PHONE_STATE")
                            .permission("android.permission.CAMERA")
                            //不检测权限
                            .unchecked()
                            .request(object : OnPermissionCallback {
                                //请求结束回调的方法
                                override fun onGranted(permissions: List<String>, all: Boolean) {
                                    if (!all) { //未全部授权
                                        ToastUtils2.showShort(getString(R.string.str_toast_t12))
                                        return
                                    }
                                    try {
                                        val clazz = Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity")
                                        val intent5 = Intent(this@CertificationActivity,clazz)
                                        intent5.putExtra("type",66)
                                        intent5.putExtra("tableType","注销账号")
                                        intentActivityResultLauncher2.launch(intent5)
                                    } catch (e: ClassNotFoundException) {
                                        e.printStackTrace()
                                    }
                                }

                                //请求被拒绝时会回调
                                override fun onDenied(permissions: List<String>, never: Boolean) {
                                    if (never) { //有些权限被永久拒绝了
                                        ToastUtils2.showShort(getString(R.string.str_toast_t13))
                                        prdialog(permissions)
                                    } else {
                                        ToastUtils2.showShort(getString(R.string.str_toast_t14))
                                    }
                                }
                            })
                    }else{
                        //没有实名信息直接注销
                        viewModel.deleteUserById()
                    }
                }
            }
        }
        // Hides the soft keyboard for both edit texts, since each call acts only on the window of
        // the token it is given.
        viewModel.getUc().getPonClickEvent().observe(this) { b: Boolean ->
            if (b) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.firstEditText.windowToken, 0)
                val imm2 = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm2.hideSoftInputFromWindow(binding.secondEditText.windowToken, 0)
            }
        }
        // Opens the face-recognition agreement page in WebViewActivity, passing its display name
        // and URL.
        binding.textv.onClick {
           startActivity(Intent(this,
               WebViewActivity::class.java).putExtra("name","人脸识别协议")
               .putExtra("url","http://app.example/h5/%E4%BA%BA%E8%84%B8%E8%AF%86%E5%88%AB%E5%8D%8F%E8%AE%AE.html"))
        }

    }

    /**
     * When isShow is true and the type is one of the four fixed types, the activity finishes. With
     * isShow true and another type, such as a scan, the first back press only sets isShow to false
     * and a second one finishes.
     */
    override fun onBackPressed() {
        if (viewModel.isShow().get()){
            if ("企业法人认证"==viewModel.getType().get() || "企业新法人认证"==viewModel.getType().get() || "注销账号"==viewModel.getType().get() || "注销企业"==viewModel.getType().get()){
                finish()
            }else{
                viewModel.isShow().set(false)
            }

        }else{
            finish()
        }

    }

    /**
     * Frees the shared face bitmap before the base teardown, so a later face flow does not read an
     * old capture.
     */
    override fun onDestroy() {
        BitmapCache.getInstance().release()
        super.onDestroy()
    }

    /**
     * Routes the hardware back key through onBackPressed and consumes it. Any other key is passed
     * on, and the event must then be non-null.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event!!)
    }

    /**
     * Compresses the bitmap to PNG bytes in memory, then writes them to a "face.jpg" path under
     * the external cache, replacing any existing file.
     */
    @Throws(IOException::class)
    fun save(bitmap: Bitmap): File? {
        var file: File? = null
        // externalCacheDir is null when shared storage is unavailable, and the !! then throws.
        val filePath = externalCacheDir!!.path + "face.jpg"
        var buffer: ByteArray?
        val bos = ByteArrayOutputStream()
        val bitmaps: Bitmap = bitmap
        bitmaps.compress(Bitmap.CompressFormat.PNG, 80, bos)
        buffer = bos.toByteArray()
        // toByteArray always returns an array, so the file is written whenever compress does not
        // throw.
        if (buffer != null) {
            file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
            val fos = FileOutputStream(file)
            val out: OutputStream = fos
            out.write(buffer)
            out.close()
        }
        return file
    }

    /**
     * Builds the view model through the app's factory, scoped to this activity, so it lasts across
     * configuration changes.
     */
    override fun initViewModel(): CertificatieViewModel {
        val factory: AppViewModelFactory? = AppViewModelFactory.getInstance(this.application)
        return ViewModelProvider(this, factory!!)[CertificatieViewModel::class.java]
    }

    /**
     * Network status changes are received here and left without any action.
     */
    public override fun updateNetConnectionStatus(status: Boolean?) {
        // 网络状态更改
    }

}
