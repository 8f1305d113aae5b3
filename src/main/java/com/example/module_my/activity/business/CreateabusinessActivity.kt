/*
 * Checks a business-license photo for sharpness with OpenCV, starts face liveness checks, and
 * sends each liveness result to a CreateabusinessViewModel call chosen by the "type" intent extra
 * held in stringExtra. A photo path arrives through uc.ocr0 and is scored on a background thread.
 * A uc.start event picks either FaceLivenessExpActivity or a reflectively loaded
 * Face2LivenessExpActivity, and the matching result launcher then calls the view model. The
 * view-model flags sctp, scxx, rlsb and sbwc hold the current step, which both the launchers and
 * onBackPressed read and change. The three launchers are registered in onCreate, and OpenCV is
 * loaded in onResume before any Mat work runs.
 */
package com.example.module_my.activity.business

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.idl.face.platform.ui.FaceLivenessExpActivity
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.example.module_my.BR
import com.example.module_my.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.onClick
import org.opencv.android.BaseLoaderCallback
import org.opencv.android.LoaderCallbackInterface
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfDouble
import org.opencv.imgproc.Imgproc
import unnamed.AppViewModelFactory
import unnamed.CreateabusinessBinding
import unnamed.CryptoUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.ReshootDetector
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.ToastUtils2
import kotlin.math.pow

@Route(path = "/My/CreateabusinessActivity")
class CreateabusinessActivity : BaseActivity<CreateabusinessBinding, CreateabusinessViewModel>() {
    
    /**
     * Holds the "type" extra. The code branches on "创建", "修改企业名称" and "变更企业法人", and any other
     * value, including the literal "null", takes the default branches.
     */
    var stringExtra = "";
    /**
     * Read through a string template, so a missing "id" extra becomes the text "null" rather than
     * an empty string. It is passed to updatePicture on the default paths.
     */
    var enterpriseId = "";
    /**
     * Each launcher is assigned in onCreate, so touching one before onCreate throws
     * UninitializedPropertyAccessException. Launcher 1 takes the FaceLivenessExpActivity result, 2
     * the Face2LivenessExpActivity result and 3 the ChooseStaffActivity result.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var intentActivityResultLauncher2: ActivityResultLauncher<Intent>
    lateinit var intentActivityResultLauncher3: ActivityResultLauncher<Intent>
    /**
     * Filled by initOCR and mirrored into viewModel.accessToken. It is reset to an empty string
     * when the token request fails.
     */
    var accessToken: String = ""

    // 加载 OpenCV
    private val mLoaderCallback = object : BaseLoaderCallback(this) {
        // On SUCCESS it only logs. For every other status it hands off to BaseLoaderCallback's own
        // handling before logging the failure.
        override fun onManagerConnected(status: Int) {
            when (status) {
                LoaderCallbackInterface.SUCCESS -> {
                    Log.i("OpenCV", "OpenCV 初始化成功")
                }
                else -> {
                    super.onManagerConnected(status)
                    Log.e("OpenCV", "OpenCV 初始化失败")
                }
            }
        }
    }
    /**
     * On recreation it reloads id and type from the launching intent, not from the saved bundle.
     * The layout id is returned whether or not a bundle exists.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int{
       if(savedInstanceState!=null){
           enterpriseId = "${intent.getStringExtra("id")}"
           stringExtra = "${intent.getStringExtra("type")}"
       }
        return R.layout.activity_createabusiness;
    }

    /**
     * Overwrites stringExtra from the intent on every launch, including first launches where
     * initContentView left it empty.
     */
    override fun initParam() {
        super.initParam()
        stringExtra = "${intent.getStringExtra("type")}"
    }
    /**
     * Pushes stringExtra into the view model. The "变更企业法人" type starts with isCreate off and
     * isUpdatefr on, and other types keep the view model's defaults.
     */
    override fun initData() {
        super.initData()
        viewModel.stringExtra.set(stringExtra)
        if("变更企业法人" == stringExtra){
            viewModel.isCreate.set(false)
            viewModel.isUpdatefr.set(true)
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel;
    }

    @SuppressLint("ResourceType")
    override fun initViewObservable() {
        super.initViewObservable()

        // Receives a file path for the license photo and scores it. A null path is ignored, so no
        // UI changes.
        viewModel.uc.ocr0.observe(this) {
            if(it != null){
                // Decoded at full resolution with RGB_565. A null result makes the !! below throw
                // inside the try, which yields -1.0 and therefore the blur prompt.
                val cropped = pathToBitmap(it)
                lifecycleScope.launch {
                    // Sharpness score: convert to gray, take the Laplacian in 64-bit floats, then
                    // square the standard deviation of that result. Sharp edges give large
                    // second-derivative swings and so a high variance. Any exception yields -1.0.
                    val blurValue = withContext(Dispatchers.IO) {
                        try {
                            val src = Mat()
                            Utils.bitmapToMat(cropped!!, src)
                            val gray = Mat()
                            Imgproc.cvtColor(src, gray, Imgproc.COLOR_BGR2GRAY)
                            val lap = Mat()
                            Imgproc.Laplacian(gray, lap, CvType.CV_64F)
                            val mean = MatOfDouble()
                            val stddev = MatOfDouble()
                            Core.meanStdDev(lap, mean, stddev)
                            // The variance is stddev². For example, stddev 30 gives 900, which
                            // passes the 800 check, while stddev 28 gives 784, which fails it.
                            stddev.get(0, 0)[0].pow(2)  // 方差
                        } catch (e: Exception) {
                            -1.0
                        }
                    }

                    // 检测二次拍摄（耗时操作放到IO线程）
                    val isReshoot = withContext(Dispatchers.IO) {
                        // Runs ReshootDetector on a fresh Mat from the same bitmap. An exception
                        // is logged and counts as false.
                        try {
                            val src = Mat()
                            Utils.bitmapToMat(cropped, src)
                            val detector = ReshootDetector()
                            detector.isReshootImage(src)
                        } catch (e: Exception) {
                            Log.e("LicenseCheck", "检测异常", e)
                            false
                        }
                    }

                    // 更新UI
                    withContext(Dispatchers.Main) {
                        binding.avatarImage.visibility = View.VISIBLE
                        // Only a variance above 800 together with a true detector result keeps the
                        // photo and calls upLoadPicture1(false). Every other outcome clears
                        // businessLicense, shows the title text and repeats its prompt in a long
                        // toast.
                        if (blurValue > 800) {
                           if (isReshoot) {
                               binding.titleText.visibility = View.GONE
                               viewModel.upLoadPicture1(false)
                               binding.avatarImage.setImageDrawable(getDrawable(R.drawable.ic_bzzp));
                           } else {
                               binding.titleText.visibility = View.VISIBLE
                               viewModel.businessLicense.set("")
                               binding.avatarImage.setImageDrawable(getDrawable(R.drawable.ic_mhzp));
                                binding.titleText.setText("请上传未经二次拍摄的原始照片或扫描件")
                               ToastUtils2.showLong("请上传未经二次拍摄的原始照片或扫描件")
                           }
                        } else {
                            binding.titleText.visibility = View.VISIBLE
                            viewModel.businessLicense.set("")
                            binding.avatarImage.setImageDrawable(getDrawable(R.drawable.ic_mhzp));
                            binding.titleText.setText("请上传无变形、均匀光照且完整的清晰营业执照")
                            ToastUtils2.showLong("请上传无变形、均匀光照且完整的清晰营业执照")
                        }

                    }
                }
            }

        }
        viewModel.uc.ocr1.observe(this) {
        }
        viewModel.uc.ocr2.observe(this) {
        }
        /**
         * 启动活体认证
         */
        viewModel.uc.start.observe(this) {
                // initList runs before every branch. The "变更企业法人" type always goes through the
                // Face2 flow with code 888. Other types with an empty idUserNumber use
                // FaceLivenessExpActivity, and other types with an idUserNumber of at least 6
                // characters use Face2 with code 777.
                viewModel.initList()
                // Needs the location, phone-state and camera permissions before launching. The
                // result comes back to intentActivityResultLauncher2, whose 888 branch calls
                // updateLegalPerson.
                if("变更企业法人" == viewModel.stringExtra.get()){
                    XXPermissions
                        .with(this)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .permission(Manifest.permission.CAMERA)
                        .unchecked()
                        .request(object : OnPermissionCallback {
                            // A partial grant shows a toast and launches nothing. A missing
                            // Face2LivenessExpActivity class is only printed, so the flow silently
                            // stops.
                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                if (!all) {
                                    ToastUtils2.showShort(getString(R.string.str_toast_t12))
                                    return
                                }
                                try {
                                    // 通过反射加载对应的 Activity 类
                                    val activityClass =
                                        Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity") as Class<Activity>
                                    val intent = Intent(this@CreateabusinessActivity, activityClass)
                                    // The 888 code travels out in the intent. The launcher-2
                                    // callback reads "type" back from the result data to choose
                                    // its branch.
                                    intent.putExtra("type", 888)
                                    intent.putExtra("tableType", "变更企业法人")
                                    // 启动 Activity
                                    intentActivityResultLauncher2.launch(intent)
                                } catch (e: ClassNotFoundException) {
                                    e.printStackTrace()
                                }
                            }

                            // A permanent denial opens prdialog, which leads to system settings. A
                            // plain denial only shows a toast, and the user must trigger start
                            // again.
                            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                if (doNotAskAgain) {
                                    ToastUtils2.showShort(getString(R.string.str_toast_t13))
                                    prdialog(permissions)
                                } else {
                                    ToastUtils2.showShort(getString(R.string.str_toast_t14))
                                }
                            }
                        })
                }else{
                    val s = viewModel.idUserNumber.get()
                    // With no idUserNumber, it runs the liveness check against the realName and
                    // idCard entered in the view model. The result goes to launcher 1, which reads
                    // faceUrl.
                    if(s.isNullOrEmpty()){
                        val intent = Intent(this, FaceLivenessExpActivity::class.java)
                        // 设置用户姓名和身份证号
                        intent.putExtra("realName", viewModel.realName.get())
                        intent.putExtra("idCard", viewModel.idCard.get())
                        // Throws NullPointerException if the base class holds no logged-in user.
                        intent.putExtra("operatorId", user!!.user!!.id)
                        intent.putExtra("type","企业认证")
                        intentActivityResultLauncher.launch(intent)
                    }else{
                        // Shorter non-empty numbers show str_my_t222 and launch nothing.
                        if (viewModel.idUserNumber.get()!!.length >= 6) {
                            XXPermissions
                                .with(this)
                                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                .permission(Manifest.permission.READ_PHONE_STATE)
                                .permission(Manifest.permission.CAMERA)
                                .unchecked()
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: List<String>, all: Boolean) {
                                        if (!all) {
                                            ToastUtils2.showShort(getString(R.string.str_toast_t12))
                                            return
                                        }
                                        try {
                                            // 通过反射加载对应的 Activity 类
                                            val activityClass =
                                                Class.forName("com.baidu.idl.face.platform.ui.Face2LivenessExpActivity") as Class<Activity>
                                            val intent = Intent(this@CreateabusinessActivity, activityClass)
                                            // The 777 code is read back in launcher 2, where the
                                            // "创建" type triggers the unified-social-code lookup
                                            // and other types trigger updatePicture.
                                            intent.putExtra("type", 777)
                                            intent.putExtra("tableType", "员工创建企业")
                                            // 启动 Activity
                                           intentActivityResultLauncher2.launch(intent)

                                        } catch (e: ClassNotFoundException) {
                                            e.printStackTrace()
                                        }
                                    }

                                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                        if (doNotAskAgain) {
                                            ToastUtils2.showShort(getString(R.string.str_toast_t13))
                                            prdialog(permissions)
                                        } else {
                                            ToastUtils2.showShort(getString(R.string.str_toast_t14))
                                        }
                                    }
                                })
                        } else {
                            ToastUtils2.showShort(R.string.str_my_t222)
                        }
                    }
                }


        }
       // Picks a staff member whose identity launcher 3 checks against the entered legal-person
       // data.
       binding.idUserNewfr.onClick {
           val intent = Intent(this, ChooseStaffActivity::class.java)
           intentActivityResultLauncher3.launch(intent)
       }

        // Recomputes isCreate whenever frName becomes non-blank. Clearing the field leaves
        // isCreate as it was. The check reads viewModel.realName and viewModel.idCard, not the
        // Editable itself.
        binding.frName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (binding.frName.text.toString().trim().isNotEmpty()) {
                    //内容不为空
                    try {
                        if("修改企业名称" == stringExtra){
                            viewModel.isCreate.set(false)
                        }else if("变更企业法人" == stringExtra){
                            viewModel.isCreate.set(false)
                        }else if(CryptoUtil.Decrypt(user?.user?.idNumber+"") == "${viewModel.idCard.get()}".trim() && user!!.user!!.realName.equals(viewModel.realName.get(),false)){
                            viewModel.isCreate.set(false)
                        }else{
                            viewModel.isCreate.set(true)
                        }
                    }catch (e:Exception){
                        // A failed decrypt or a null user on the !! path is swallowed, and
                        // isCreate keeps its previous value.
                        e.printStackTrace()
                    }


                }

            }
        })

        // Same rule as the frName watcher, fired by edits to the idCard field instead.
        binding.idCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (binding.idCard.text.toString().trim().isNotEmpty()) {
                    //内容不为空
                    try {
                        if("修改企业名称" == stringExtra){
                            viewModel.isCreate.set(false)
                        }else if("变更企业法人" == stringExtra){
                            viewModel.isCreate.set(false)
                        }else if(CryptoUtil.Decrypt(user?.user?.idNumber+"") == "${viewModel.idCard.get()}".trim() && user!!.user!!.realName.equals(viewModel.realName.get(),false)){
                            viewModel.isCreate.set(false)
                        }else{
                            viewModel.isCreate.set(true)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

            }
        })
    }

    /**
     * Steps back one stage. scxx returns to sctp, and rlsb returns to scxx. The activity finishes
     * at sctp or sbwc. When none of the four flags is true, the press does nothing.
     */
    override fun onBackPressed() {
        if (viewModel.sctp.get() == true) {
            finish()
        }else if (viewModel.scxx.get() == true) {
            viewModel.scxx.set(false)
            viewModel.sctp.set(true)
        }else if (viewModel.rlsb.get() == true) {
            viewModel.rlsb.set(false)
            viewModel.scxx.set(true)
        }else if (viewModel.sbwc.get() == true) {
            finish()
        }
    }

    /**
     * The first decode only fills options with the file's bounds and returns null. The bounds are
     * not used to pick a sample size. Returns null when the file cannot be decoded.
     */
    fun pathToBitmap(filePath: String, inSampleSize: Int = 1): Bitmap? {
        return try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(filePath, options)
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            // RGB_565 takes 2 bytes per pixel instead of 4. A 4000×3000 photo needs about 24 MB
            // instead of 48 MB, and inSampleSize 2 would cut it to 2000×1500.
            options.inPreferredConfig = Bitmap.Config.RGB_565

            BitmapFactory.decodeFile(filePath, options) ?: throw IllegalArgumentException("无法解码文件")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterpriseId = "${intent.getStringExtra("id")}"
        // Registered in onCreate because activity-result launchers must be registered before the
        // activity reaches STARTED. Registering later throws IllegalStateException.
        intentActivityResultLauncher = registerForActivityResult(StartActivityForResult()) {
            // A cancelled check or a result without data is ignored, and the current step stays as
            // it is.
            if (it.data != null && it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                val faceUrl = data!!.getStringExtra("faceUrl")

                if (faceUrl == null) {
                    Log.e("openMusic1", "===" + faceUrl)
                    Toast.makeText(this, R.string.str_home_t134, Toast.LENGTH_SHORT).show()
                } else {
                    // A non-empty faceUrl is stored first. Then "创建" looks up the enterprise,
                    // "修改企业名称" uploads with a null id, and "变更企业法人" stops there. Any other type
                    // moves from scxx to rlsb and uploads with enterpriseId.
                    if (faceUrl.isNotEmpty()) {
                        Log.e("openMusic2", "信息提交接口===" + faceUrl)
                        viewModel.facepicture.set(faceUrl)
                        if("创建" == stringExtra){ viewModel.selectEnterpriseByUnifiedSocialCode() }
                        else if("修改企业名称" == stringExtra){ viewModel.updatePicture(null)
                    }else if("变更企业法人" == stringExtra){

                        }else{viewModel.scxx.set(false)
                            viewModel.rlsb.set(true)
                            viewModel.updatePicture(enterpriseId)
                        }


                    } else {
                        Log.e("openMusic3", "===" + faceUrl)
                        Toast.makeText(this, R.string.str_home_t134, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // Face2LivenessExpActivity reports success with the boolean "picture" extra and echoes the
        // code it was launched with in "type".
        intentActivityResultLauncher2 = registerForActivityResult(StartActivityForResult()) {
            if (it.data != null && it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                 val picture = data!!.getBooleanExtra("picture",false)
                 val type = data.getIntExtra("type",0)
                // Without picture=true nothing happens. Code 777 clears facepicture for "创建"
                // before the lookup, because this flow returns no face URL. A type missing from
                // the result reads as 0 and matches no branch.
                if(picture){
                    when(type){
                        777 -> {
                            if("创建" == stringExtra){
                                viewModel.facepicture.set("")
                                viewModel.selectEnterpriseByUnifiedSocialCode()
                            }else {
                                viewModel.scxx.set(false)
                                viewModel.rlsb.set(true)
                                viewModel.updatePicture(enterpriseId)
                            }
                        }
                        888 -> {
                            viewModel.updateLegalPerson()

                        }
                    }
                }
            }
        }
        // The staff result carries name, an encrypted idNumber, id and phone.
        intentActivityResultLauncher3 = registerForActivityResult(StartActivityForResult()) {
            if (it.data != null && it.resultCode == Activity.RESULT_OK) {
                val data2 = it.data
                val name = data2!!.getStringExtra("name")
                val idNumber = data2.getStringExtra("idNumber")
                val id = data2.getStringExtra("id")
                val phone = data2.getStringExtra("phone")
                // The decrypted number and the name must both equal the view model's idCard and
                // realName, with case counted. Any mismatch clears newfrxx and newfrxxId.
                val Decrypt = CryptoUtil.Decrypt(idNumber)
                if(viewModel.realName.get().equals(name,false) && viewModel.idCard.get().equals(Decrypt,false) ){
                    if(phone.isNullOrEmpty() || name.isNullOrEmpty() || id.isNullOrEmpty()) {
                        Toast.makeText(this,"当前账号有误",Toast.LENGTH_SHORT).show()
                        viewModel.newfrxx.set("")
                        viewModel.newfrxxId.set("")
                    }else{
                        // Shown as the name and phone joined by two spaces. The id is kept
                        // separately for the legal-person update.
                        viewModel.newfrxx.set("$name  $phone")
                        viewModel.newfrxxId.set(id)
                    }
                }else{
                    Toast.makeText(this,"当前账号信息与法人信息不一致",Toast.LENGTH_SHORT).show()
                    viewModel.newfrxx.set("")
                    viewModel.newfrxxId.set("")
                }
            }
        }
        // 初始化OCR
        initOCR()

    }
    /**
     * The back key always goes to onBackPressed and is reported as handled, so the system default
     * back never runs. Other keys pass on with event asserted non-null.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {

            onBackPressed()
            true
        } else super.onKeyDown(keyCode, event!!)
    }
    override fun onResume() {
        super.onResume()
        //初始化 OpenCV
        if (!OpenCVLoader.initDebug()) {
            Log.w("OpenCV", "使用 OpenCV Manager 初始化")
            OpenCVLoader.initAsync("4.5.1", this, mLoaderCallback)
        } else {
            Log.d("OpenCV", "OpenCV 已预加载")
        }

    }
    /**
     * Connectivity changes are deliberately ignored by this screen.
     */
    override fun updateNetConnectionStatus(isConnected: Boolean?) {

    }
    override fun initViewModel(): CreateabusinessViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        // Scoped to this activity through the shared factory, so the view model and its step flags
        // survive configuration changes.
        return ViewModelProvider(this, factory)[CreateabusinessViewModel::class.java]
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same keys that initContentView reads, although that method takes them
        // from the intent.
        outState.putString("type", stringExtra)
        outState.putString("id", enterpriseId)
        super.onSaveInstanceState(outState)
    }
    /**
     * 初始化OCR Token
     */
    private fun initOCR() {
        // Success copies the token into both the field and the view model. An error clears both to
        // an empty string.
        OCR.getInstance(this).initAccessToken(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                accessToken = result.accessToken
                viewModel.accessToken.set(accessToken)
            }

            override fun onError(error: OCRError?) {
                accessToken = ""
                viewModel.accessToken.set("")
            }
        }, applicationContext)
    }
    /**
     * Shown after a permanent denial. Confirming opens the settings page for exactly the denied
     * permissions, and both buttons close the dialog.
     */
    private fun prdialog(permissions: List<String>){
        val dialog = ImageInputDialog(this, R.style.MyDialog)
        dialog.setTitle(getString(R.string.str_toast_t7))
        dialog.setMessage(getString(R.string.str_toast_t20))
        dialog.setYesOnclickListener(getString(R.string.str_string_t22)) {
            XXPermissions.startPermissionActivity(this@CreateabusinessActivity, permissions);
            dialog.dismiss()
        }
        dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) { dialog.dismiss() }
        dialog.show()
    }
}
