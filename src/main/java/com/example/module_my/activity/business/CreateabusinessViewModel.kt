/*
 * Runs a multi-step enterprise verification screen. The user picks a business-license image and
 * two ID-card images. The license is read by the repository's licenseOcr call and the ID cards by
 * the Baidu OCR SDK, and the recognized company name, code, person name and ID number fill
 * observable form fields. The flags sctp, scxx, rlsb and sbwc track which step shows, and each
 * stage flips them as it succeeds. At submit time the two ID images are uploaded to OSS one after
 * the other, and the last upload hands off to one of ReAuthentication, updateLegalPerson,
 * updateName or addEnterprise, chosen by an optional enterprise id and the text in stringExtra.
 * The Baidu face SDK is configured and initialised from the constructor and released in onDestroy.
 */
package com.example.module_my.activity.business

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.baidu.idl.face.platform.FaceConfig
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.bdface.QualityConfig
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.example.module_my.R
import com.example.module_my.bean.FriendBean
import com.example.module_my.bean.LicenseBean
import com.example.module_my.bean.MobileBean
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.thread.PictureThreadUtils
import com.luck.picture.lib.utils.PictureFileUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlin.random.Random
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.bean.CompanyBean
import me.goldze.mvvmhabit.base.bean.UserData
import me.goldze.mvvmhabit.bean.MessageRedRadioBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import unnamed.AppConfig
import unnamed.CryptoUtil
import unnamed.DataRepository
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.ImageCompressor
import unnamed.LogUtils
import unnamed.OssUploader
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.PictureHelper
import unnamed.BindingCommand
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.CacheManager
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

/**
 * Holds every form value as an observable field for the bound layout. It reaches its screen
 * through the AppManager's current activity, so it must be created while a CreateabusinessActivity
 * is on top of the stack.
 */
class CreateabusinessViewModel(application: Application, repository: DataRepository)
    : BaseViewModel<DataRepository>(application, repository) {


    /**
     * Read once at construction; str_toast_t7, str_my_t275 and str_toast_t39 become the title,
     * message and confirm label of the confirmation dialog in saveOnClickCommand2.
     */
    var str_toast_t7 = ObservableField<String?>(application.getString(R.string.str_toast_t7))
    var str_my_t275 = ObservableField<String?>(application.getString(R.string.str_my_t275))
    var str_toast_t39 = ObservableField<String?>(application.getString(R.string.str_toast_t39))
    var str_dialog_t4 = ObservableField<String?>(application.getString(R.string.str_dialog_t4))

    /**
     * Toast and result texts resolved once at construction. str_toast_t12 is for a partial
     * permission grant, str_toast_t15 for an uninitialised face SDK and str_toast_t16 for an
     * unticked checkbox. addEnterprise puts str_my_t277, str_my_t224 or str_message_t19 into tsy,
     * and updateLegalPerson and updateName put in str_other_t94 and str_other_t95.
     */
    var str_toast_t12: String = application.getString(R.string.str_toast_t12)
    var str_toast_t15: String = application.getString(R.string.str_toast_t15)
    var str_toast_t16: String = application.getString(R.string.str_toast_t16)
    var str_my_t224: String = application.getString(R.string.str_my_t224)
    var str_message_t19: String = application.getString(R.string.str_message_t19)
    var str_my_t277: String = application.getString(R.string.str_my_t277)
    var str_other_t94: String = application.getString(R.string.str_other_t94)
    var str_other_t95: String = application.getString(R.string.str_other_t95)

    /**
     * str_my_t272 is shown with the numeric code appended for any OCR error code the table in
     * saveOnClickCommand does not list.
     */
    var str_my_t225: String = application.getString(R.string.str_my_t225)
    var str_my_t272: String = application.getString(R.string.str_my_t272)

    /**
     * Filled by initList and handed to the face SDK config in setFaceConfig. The init block runs
     * initList before initLicense, so the list is populated before the config receives it.
     */
    var livenessList: MutableList<LivenessTypeEnum> = ArrayList()
    /**
     * Set on the UI thread from either face SDK init callback; saveOnClickCommand3 will not
     * request permissions or start capture until it is true.
     */
    var mIsInitSuccess = ObservableBoolean(false)
    /**
     * First holds the local path of the picked license image. upLoadPicture1 replaces it with the
     * remote URL after a successful upload, and that remote value is what tencentOcr and the
     * submit calls send.
     */
    var businessLicense = ObservableField<String?>()
    /**
     * Set by tencentOcr once s reaches 3. It is false in the name-change and legal-person-change
     * modes, and in the default mode it is false only when both the ID number and the name match
     * the logged-in user.
     */
    var isCreate = ObservableBoolean(false);

    /**
     * Remote URLs of the three uploaded images, null until the matching upload reports success.
     * saveOnClickCommand skips the license upload when businessLicenseStr is set, and
     * updatePicture skips all uploads only when all three are non-empty.
     */
    var businessLicenseStr: String? = null
    var ID_card_frontStr: String? = null
    var ID_card_backStr: String? = null
    /**
     * Counts ID-card uploads that reported success; upLoadPicture2 and upLoadPicture3 each add
     * one. For example, a front success gives 1, a back success gives 2, and upLoadPicture3
     * submits once num is at least 2.
     */
    var num = 0

    var isUpdatefr = ObservableBoolean(false);

    /**
     * Each of these holds the local path of the chosen ID image until upLoadPicture2 or
     * upLoadPicture3 replaces it with the remote URL.
     */
    var ID_card_front = ObservableField<String?>()
    var ID_card_back = ObservableField<String?>()

    /**
     * Filled from OCR results and editable through binding. Every submit path requires code to be
     * exactly 18 characters long.
     */
    var companyName = ObservableField<String>()
    var code = ObservableField<String>()
    var realName = ObservableField<String>()
    /**
     * Starts as an empty string rather than null. The first ID OCR overwrites it only when the
     * recognized ID number text is non-empty.
     */
    var idCard = ObservableField<String>("")
    /**
     * Sent as legalPersonContact by addEnterprise. When it is empty, updatePicture requires
     * facepicture instead, and saveOnClickCommand2 requires it whenever the recognized person
     * differs from the user.
     */
    var idUserNumber = ObservableField<String?>()
    /**
     * In the legal-person-change mode both must be non-empty before saveOnClickCommand2 continues;
     * updateLegalPerson sends newfrxxId as userEnterpriseId.
     */
    var newfrxx = ObservableField<String?>()
    var newfrxxId = ObservableField<String?>()
    /**
     * Sent as facialInformation by every submit call. It is cleared to "" when the confirmed
     * person differs from the logged-in user.
     */
    var facepicture = ObservableField<String?>()
    var accessToken = ObservableField<String?>()

    /**
     * Mode text compared against "变更企业法人" and "修改企业名称". Without an enterprise id, the first routes
     * submission to updateLegalPerson, the second to updateName, and any other value, null
     * included, to addEnterprise.
     */
    var stringExtra = ObservableField<String?>()

    /**
     * Result text for the last step. It starts as str_my_t277 and is overwritten by addEnterprise,
     * updateLegalPerson or updateName.
     */
    var tsy = ObservableField<String?>(str_my_t277)

    /**
     * Captured once at construction and used for every dialog, picker, OCR call and upload. The
     * cast throws ClassCastException if another activity is current at that moment.
     */
    val activity = AppManager.getAppManager().currentActivity() as CreateabusinessActivity
    /**
     * Step flags. sctp starts true. tencentOcr moves from sctp to scxx once s reaches 3,
     * confirming in saveOnClickCommand2 moves from scxx to rlsb, and a successful submission
     * leaves only sbwc set.
     */
    var sctp: ObservableField<Boolean?> = ObservableField(true);
    var scxx: ObservableField<Boolean?> = ObservableField(false);
    var rlsb: ObservableField<Boolean?> = ObservableField(false);
    var sbwc: ObservableField<Boolean?> = ObservableField(false);
    /**
     * Bound through onClickCommand; saveOnClickCommand3 refuses to continue while it is false.
     */
    var isChecked = ObservableBoolean(false)

    /**
     * Picks liveness actions at random. First it draws one of six actions with equal odds, then
     * adds a second action only after HeadUp or HeadDown. For example, a first roll of 3 adds
     * HeadDown and a second roll of 1 adds Mouth, giving two actions, while a first roll of 0
     * gives just Eye. Clearing first keeps repeated calls from piling up actions.
     */
    fun initList() {
        livenessList.clear()
        // The range 0..5 is inclusive, so there are six outcomes, and the else branch covers 5
        // (HeadLeft).
        val next = (0..5).random(Random.Default)
        when (next) {
            0 -> livenessList.add(LivenessTypeEnum.Eye)
            1 -> livenessList.add(LivenessTypeEnum.Mouth)
            2 -> livenessList.add(LivenessTypeEnum.HeadUp)
            3 -> livenessList.add(LivenessTypeEnum.HeadDown)
            4 -> livenessList.add(LivenessTypeEnum.HeadRight)
            else -> livenessList.add(LivenessTypeEnum.HeadLeft)
        }
        // The second roll over 0..3 matches exactly one branch, so a vertical head move always
        // gets exactly one companion action.
        if (next == 2 || next == 3) {
            when ((0..3).random(Random.Default)) {
                0 -> livenessList.add(LivenessTypeEnum.Eye)
                1 -> livenessList.add(LivenessTypeEnum.Mouth)
                2 -> livenessList.add(LivenessTypeEnum.HeadRight)
                3 -> livenessList.add(LivenessTypeEnum.HeadLeft)
            }
        }
    }


    /**
     * Releases the face SDK singleton that initLicense initialised from the constructor.
     */
    override fun onDestroy() {
        super.onDestroy()
        FaceSDKManager.getInstance().release()
    }



    /**
     * One-shot events for observers. start fires after camera and image permissions are granted.
     * ocr0, ocr1 and ocr2 carry the path of a newly picked license, ID back and ID front image
     * respectively.
     */
    inner class OcrUploadState {
        var start = SingleLiveEvent<Boolean>()
        var ocr0 = SingleLiveEvent<String>()
        var ocr1 = SingleLiveEvent<String>()
        var ocr2 = SingleLiveEvent<String>()
    }

    /**
     * Declared before the init block, so it already exists when initialisation runs.
     */
    var uc = OcrUploadState()

    /**
     * Kotlin runs this after the fields declared above it and before those declared below it.
     * initList must come before initLicense because setFaceConfig passes livenessList to the SDK.
     */
    init {
        initList()
        initLicense()
    }

    /**
     * Handles a picked or captured license image and uses only the first item. It prefers the
     * cropped path, then the compressed path, then the sandbox path, then the real path. Cropped
     * and sandbox or real files go to ImageCompressor when shouldCompress returns true, with
     * LicenseFileConsumer or LicenseFileAcceptor receiving the result. Otherwise the path is
     * stored in businessLicense and posted on uc.ocr0 directly.
     */
    var meOnResultCallbackListener: OnResultCallbackListener<LocalMedia> = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // An empty result list changes nothing.
            if (result.size > 0) {
                val media: LocalMedia = result[0]
                LogUtils.i("fanhuitupian", "文件名: " + media.fileName)
                LogUtils.i("fanhuitupian", "是否压缩:" + media.isCompressed)
                LogUtils.i("fanhuitupian", "压缩:" + media.compressPath)
                LogUtils.i("fanhuitupian", "初始路径:" + media.path)
                LogUtils.i("fanhuitupian", "绝对路径:" + media.realPath)
                LogUtils.i("fanhuitupian", "是否裁剪:" + media.isCut)
                LogUtils.i("fanhuitupian", "裁剪路径:" + media.cutPath)
                LogUtils.i("fanhuitupian", "是否开启原图:" + media.isOriginal)
                LogUtils.i("fanhuitupian", "原图路径:" + media.originalPath)
                LogUtils.i("fanhuitupian", "沙盒路径:" + media.sandboxPath)
                LogUtils.i("fanhuitupian", "未知路径:" + media.availablePath)
                LogUtils.i("fanhuitupian", "水印路径:" + media.watermarkPath)
                LogUtils.i("fanhuitupian", "视频缩略图:" + media.videoThumbnailPath)
                LogUtils.i("fanhuitupian", "原始宽高: " + media.width + "x" + media.height)
                LogUtils.i("fanhuitupian", "裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight)
                LogUtils.i("fanhuitupian",
                    "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.size))
                LogUtils.i("fanhuitupian", "文件时长: " + media.duration)
                // A cropped image takes priority even when the picker also set a compressed path.
                if(media.cutPath != null) {
                    if (ImageCompressor.shouldCompress(File(media.cutPath))) {
                        ImageCompressor.compressWithRx(media.cutPath, LicenseFileConsumer(this@CreateabusinessViewModel));
                    } else {
                        businessLicense.set(media.cutPath);
                        this@CreateabusinessViewModel.uc.ocr0.value=media.cutPath
                    }
                }else if (media.compressPath != null) {
                    businessLicense.set(media.compressPath);
                    this@CreateabusinessViewModel.uc.ocr0.value=media.compressPath
                } else {
                    // sandboxPath wins whenever it is non-null, and realPath is used only without
                    // it.
                    val  mz = if (media.sandboxPath != null) media.sandboxPath else media.realPath
                    if (ImageCompressor.shouldCompress(File(mz))) {
                        ImageCompressor.compressWithRx(mz, LicenseFileAcceptor(this@CreateabusinessViewModel));
                    } else {
                        businessLicense.set(mz);
                        this@CreateabusinessViewModel.uc.ocr0.value=mz
                    }
                }
            }
        }

        // Cancelling leaves businessLicense and ocr0 as they were.
        override fun onCancel() {
            Log.i("tupian", "PictureSelector Cancel")
        }
    }

    /**
     * Handles the ID front image. Unlike the license and back handlers, it never looks at cutPath
     * or calls ImageCompressor. It takes compressPath, else sandboxPath, else realPath, posts that
     * value on uc.ocr2 and stores it in ID_card_front.
     */
    var ID_card_frontCallbackListener: OnResultCallbackListener<LocalMedia> = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            if (result.size > 0) {
                val media: LocalMedia = result[0]
                LogUtils.i("fanhuitupian", "文件名: " + media.fileName)
                LogUtils.i("fanhuitupian", "是否压缩:" + media.isCompressed)
                LogUtils.i("fanhuitupian", "压缩:" + media.compressPath)
                LogUtils.i("fanhuitupian", "初始路径:" + media.path)
                LogUtils.i("fanhuitupian", "绝对路径:" + media.realPath)
                LogUtils.i("fanhuitupian", "是否裁剪:" + media.isCut)
                LogUtils.i("fanhuitupian", "裁剪路径:" + media.cutPath)
                LogUtils.i("fanhuitupian", "是否开启原图:" + media.isOriginal)
                LogUtils.i("fanhuitupian", "原图路径:" + media.originalPath)
                LogUtils.i("fanhuitupian", "沙盒路径:" + media.sandboxPath)
                LogUtils.i("fanhuitupian", "未知路径:" + media.availablePath)
                LogUtils.i("fanhuitupian", "水印路径:" + media.watermarkPath)
                LogUtils.i("fanhuitupian", "视频缩略图:" + media.videoThumbnailPath)
                LogUtils.i("fanhuitupian", "原始宽高: " + media.width + "x" + media.height)
                Log.i("fanhuitupian", "裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight)
                Log.i("fanhuitupian",
                    "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.size))
                LogUtils.i("fanhuitupian", "文件时长: " + media.duration)

                // Example: with compressPath null and sandboxPath set, xcz is the sandbox path
                // even when a realPath exists.
                val xcz = if (media.compressPath != null) {
                    media.compressPath
                } else if (media.sandboxPath != null) {
                    media.sandboxPath
                } else {
                    media.realPath
                }

                this@CreateabusinessViewModel.uc.ocr2.value=xcz
                ID_card_front.set(xcz);
            }
        }

        override fun onCancel() {
            Log.i("tupian", "PictureSelector Cancel")
        }
    }

    /**
     * Handles the ID back image with the same path order and compression rule as the license
     * handler. Here the compressed file comes back to an inline lambda, which stores its
     * absolutePath, falling back to path, in ID_card_back and posts it on uc.ocr1. It shows
     * str_my_t223 when neither exists and ignores a null file.
     */
    var ID_card_backCallbackListener: OnResultCallbackListener<LocalMedia> = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            if (result.size > 0) {
                val media: LocalMedia = result[0]
                LogUtils.i("fanhuitupian", "文件名: " + media.fileName)
                LogUtils.i("fanhuitupian", "是否压缩:" + media.isCompressed)
                LogUtils.i("fanhuitupian", "压缩:" + media.compressPath)
                LogUtils.i("fanhuitupian", "初始路径:" + media.path)
                LogUtils.i("fanhuitupian", "绝对路径:" + media.realPath)
                LogUtils.i("fanhuitupian", "是否裁剪:" + media.isCut)
                LogUtils.i("fanhuitupian", "裁剪路径:" + media.cutPath)
                LogUtils.i("fanhuitupian", "是否开启原图:" + media.isOriginal)
                LogUtils.i("fanhuitupian", "原图路径:" + media.originalPath)
                LogUtils.i("fanhuitupian", "沙盒路径:" + media.sandboxPath)
                LogUtils.i("fanhuitupian", "未知路径:" + media.availablePath)
                LogUtils.i("fanhuitupian", "水印路径:" + media.watermarkPath)
                LogUtils.i("fanhuitupian", "视频缩略图:" + media.videoThumbnailPath)
                LogUtils.i("fanhuitupian", "原始宽高: " + media.width + "x" + media.height)
                Log.i("fanhuitupian", "裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight)
                Log.i("fanhuitupian",
                    "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.size))
                LogUtils.i("fanhuitupian", "文件时长: " + media.duration)
                if(media.cutPath != null) {
                    if (ImageCompressor.shouldCompress(File(media.cutPath))) {
                        val mz = media.cutPath;
                        // The lambda runs when compression completes, so ID_card_back and ocr1 are
                        // updated later than in the uncompressed branches.
                        ImageCompressor.compressWithRx(mz ,   {
                            if (it != null) {
                                if (it.absolutePath != null) {
                                    val  kj =  it.absolutePath;
                                    ID_card_back.set(kj);
                                    this@CreateabusinessViewModel.uc.ocr1.value=kj
                                } else if (it.path != null) {
                                    val  kj =  it.path
                                    ID_card_back.set(kj);
                                    this@CreateabusinessViewModel.uc.ocr1.value=kj
                                } else {
                                   ToastUtils2.showShort(R.string.str_my_t223);
                                }
                            }    }
                        );
                    } else {
                        val  mz = media.cutPath;
                        ID_card_back.set(mz);
                        this@CreateabusinessViewModel.uc.ocr1.value=mz
                    }
                }else if (media.compressPath != null) {
                    val mz = media.compressPath;
                    ID_card_back.set(mz);
                    this@CreateabusinessViewModel.uc.ocr1.value=mz
                } else {
                    // Same sandbox-then-real choice as the license handler, followed by the same
                    // compression test.
                    val  mz = if (media.sandboxPath != null) media.sandboxPath else media.realPath
                    if (ImageCompressor.shouldCompress(File(mz))) {
                        ImageCompressor.compressWithRx(mz ,   {
                            if (it != null) {
                                if (it.absolutePath != null) {
                                    val  kj = it.absolutePath;
                                    ID_card_back.set(kj);
                                    this@CreateabusinessViewModel.uc.ocr1.value=kj
                                } else if (it.path != null) {
                                    val  kj = it.path;
                                    ID_card_back.set(kj);
                                    this@CreateabusinessViewModel.uc.ocr1.value=kj
                                } else {
                                    ToastUtils2.showShort(R.string.str_my_t223);
                                }
                            }    }
                        );
                    } else {
                        ID_card_back.set(mz);
                        this@CreateabusinessViewModel.uc.ocr1.value=mz
                    }
                }
            }
        }

        // Cancelling leaves ID_card_back and ocr1 unchanged.
        override fun onCancel() {
            Log.i("tupian", "PictureSelector Cancel")
        }
    }

    /**
     * 底部弹窗：拍照 / 相册 / 取消，type 决定回填营业执照(0)、身份证正面(1)或背面(2)
     */
    private fun buttomShow(type: Int) {
        // Builds the sheet by hand from picture_buttom_show with the BottomDialog style.
        val bottomDialog = Dialog(activity, R.style.BottomDialog)
        val contentView: View = LayoutInflater.from(activity).inflate(R.layout.picture_buttom_show, null)
        bottomDialog.setContentView(contentView)
        val camera = contentView.findViewById<View>(R.id.camera) as TextView
        val photoAlbum = contentView.findViewById<View>(R.id.photo_album) as TextView
        val cancels = contentView.findViewById<View>(R.id.cancels) as TextView
        // type picks which listener receives the image, so the result lands in the matching field.
        // Any type other than 0, 1 or 2 opens nothing and only closes the sheet.
        camera.setOnClickListener {
            when (type) {
                0 -> PictureHelper().openCamera(activity, meOnResultCallbackListener)
                1 -> PictureHelper().openCamera(activity, ID_card_frontCallbackListener)
                2 -> PictureHelper().openCamera(activity, ID_card_backCallbackListener)
            }
            bottomDialog.dismiss()
        }
        photoAlbum.setOnClickListener {
            when (type) {
                // All three album calls pass 1, and every listener above reads only result[0].
                0 -> PictureHelper().chooseImage3(activity, meOnResultCallbackListener, 1)
                1 -> PictureHelper().chooseImage3(activity, ID_card_frontCallbackListener, 1)
                2 -> PictureHelper().chooseImage3(activity, ID_card_backCallbackListener, 1)
            }
            bottomDialog.dismiss()
        }
        cancels.setOnClickListener {
            bottomDialog.dismiss()
        }
        // The view was inflated with a null parent, so it gets its layoutParams from
        // setContentView; reading them must happen after that call. Height is then forced to wrap
        // its content.
        val layoutParams = contentView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView.layoutParams = layoutParams
        // Stretches the window to the display width and pins it to the bottom edge. display!!
        // throws if getDisplay returns null.
        val display = getDisplay(activity)
        val params = bottomDialog.window!!.attributes
        params.width = display!!.width
        params.gravity = Gravity.BOTTOM
        bottomDialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
        bottomDialog.window!!.attributes = params
        bottomDialog.show()
    }

    /**
     * 按系统版本获取 Display
     * @param context
     * @return
     */
    fun getDisplay(context: Context): Display? {
        // Context.display exists only from API 30 (R); older versions go through
        // WindowManager.defaultDisplay. With an Activity, as buttomShow passes, both return that
        // window's display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return getDisplayApiR(context)
        }
        return getDisplayApiL(context)
    }
    /**
     * 获取显示器信息
     * @param context
     * @return
     */
    private fun getDisplayApiL(context: Context): Display? {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.defaultDisplay
    }
    /**
     * 获取显示器信息
     * @param context
     * @return
     */
    private fun getDisplayApiR(context: Context): Display? {
        return context.display
    }

    /**
     * Wraps the given string as a file path without touching the disk.
     */
    fun getSaveFile(context: String): File {
        return File(context)
    }

    /**
     * Logs full request and response bodies only when AppConfig.isDebug is set. Otherwise the
     * interceptor keeps HttpLoggingInterceptor's default level, which logs nothing.
     */
    private fun initLogInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor()
        if (AppConfig.isDebug) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        }
        return interceptor
    }

    /**
     * 给按钮设置监听
     */
    @JvmField
    var finishOnClickCommand: BindingCommand<Any> = BindingCommand<Any> {
        finish()
    }

    /**
     * Undoes tencentOcr's step change by showing sctp and hiding scxx again.
     */
    var finishOnClickCommand2: BindingCommand<Any> =
        BindingCommand<Any> {
        sctp.set(true);
            scxx.set(false);
        }
    /**
     * Undoes the confirm step in saveOnClickCommand2 by hiding rlsb and showing scxx.
     */
    var finishOnClickCommand3: BindingCommand<Any> =
        BindingCommand<Any> {
            rlsb.set(false);
            scxx.set(true);
        }
    /**
     * Closes the screen, the same as finishOnClickCommand.
     */
    var finishOnClickCommand4: BindingCommand<Any> =
        BindingCommand<Any> {
            finish()
        }
    var observableField = ObservableField<FriendBean?>()

    /**
     * First save step. It needs all three images, then runs two things under one progress dialog:
     * the license goes through upload and tencentOcr, and the ID images go through two chained
     * Baidu OCR calls. The name check in the first ID callback and the person branch in tencentOcr
     * each add one to s, and tencentOcr moves to the form only when s equals 3.
     */
    @JvmField
    var saveOnClickCommand: BindingCommand<Any> = BindingCommand<Any> {

        // Resets the match counter so each tap counts from zero.
        s = 0;

        // Checks run in the order license, back, front. The first empty one shows its toast and
        // returns before any dialog opens.
        if (businessLicense.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t226)
            return@BindingCommand
        }
        if (ID_card_back.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t227)
            return@BindingCommand
        }
        if (ID_card_front.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t228)
            return@BindingCommand
        }
        showDialog()

        // Without a remote license URL, the license is uploaded first and upLoadPicture1(true)
        // calls tencentOcr from its success callback. After an earlier upload, the stored URL goes
        // to tencentOcr directly.
        if (businessLicenseStr.isNullOrEmpty()) {
            upLoadPicture1(true)
        } else {
            tencentOcr()
        }

        // First ID request: the file at ID_card_back's path, sent with side "front", direction
        // detection, quality 100 and risk detection.
        val param = IDCardParams()
        val mFile = File(ID_card_back.get())
        param.setImageFile(mFile)
        param.setIdCardSide("front")
        param.setDetectDirection(true)
        param.setImageQuality(100)
        param.setDetectRisk(true)
        // The SDK answers through this listener. A null result does nothing further.
        OCR.getInstance(activity).recognizeIDCard(param, object : OnResultListener<IDCardResult> {
            override fun onResult(result: IDCardResult?) {
                if (result != null) {
                    Log.e("ocr", "result: $result")
                    val name = result.name
                    // A result with no name object, or with empty name text, ends the flow with
                    // str_other_t99. The ID number is copied into idCard only when its text is
                    // non-empty.
                    if (name != null) {
                        if (result.idNumber != null) {
                            val idNumber = result.idNumber.words
                            if (!idNumber.isNullOrEmpty()) {
                                idCard.set("" + result.idNumber.words)
                            }

                        }
                        val nameWords = name.words
                        if (nameWords.isNullOrEmpty()) {
                            dismissDialog()
                            ToastUtils2.showLong(R.string.str_other_t99)
                        } else {
                            // The recognized name is accepted when realName is empty or already
                            // equal to it, and either case adds one to s. A different name shows
                            // str_my_t276 and returns before the second side is requested.
                            if (realName.get().isNullOrEmpty()) {
                                realName.set(name.words)
                                s++
                            } else {
                                if (realName.get() == name.words) {
                                    realName.set(name.words)
                                    s++
                                } else {
                                    dismissDialog()
                                    ToastUtils2.showLong(R.string.str_my_t276)
                                    return
                                }
                            }
                            // Second ID request: ID_card_front's file with side "back" and the
                            // same options, answered by IdCardOcrListener.
                            val backParam = IDCardParams()
                            val frontFile = File(ID_card_front.get())
                            backParam.setImageFile(frontFile)
                            backParam.setIdCardSide("back")
                            backParam.setDetectDirection(true)
                            backParam.setImageQuality(100)
                            backParam.setDetectRisk(true)
                            OCR.getInstance(this@CreateabusinessViewModel.activity).recognizeIDCard(
                                backParam,
                                IdCardOcrListener(this@CreateabusinessViewModel)
                            )


                        }
                    } else {
                        dismissDialog()
                        ToastUtils2.showLong(R.string.str_other_t99)
                    }


                }
            }

            // Closes the dialog first, then maps each listed SDK error code to its string
            // resource. Any other code shows str_my_t272 with the number appended; for example,
            // code 999 would show that text followed by 999.
            override fun onError(error: OCRError) {
                dismissDialog()
                when (error.errorCode) {
                    100 -> ToastUtils2.showLong(R.string.str_my_t261)
                    110 -> ToastUtils2.showLong(R.string.str_my_t230)
                    111 -> ToastUtils2.showLong(R.string.str_my_t262)
                    216015 -> ToastUtils2.showLong(R.string.str_my_t242)
                    216100 -> ToastUtils2.showLong(R.string.str_my_t243)
                    216101 -> ToastUtils2.showLong(R.string.str_my_t244)
                    216102 -> ToastUtils2.showLong(R.string.str_my_t245)
                    216103 -> ToastUtils2.showLong(R.string.str_my_t246)
                    216110 -> ToastUtils2.showLong(R.string.str_my_t247)
                    216111 -> ToastUtils2.showLong(R.string.str_my_t248)
                    216200 -> ToastUtils2.showLong(R.string.str_my_t249)
                    216201 -> ToastUtils2.showLong(R.string.str_my_t263)
                    216202 -> ToastUtils2.showLong(R.string.str_my_t264)
                    216205 -> ToastUtils2.showLong(R.string.str_my_t265)
                    216300 -> ToastUtils2.showLong(R.string.str_my_t250)
                    216306 -> ToastUtils2.showLong(R.string.str_my_t266)
                    216308 -> ToastUtils2.showLong("Pdf_file_num exceeds the number of pdf pages")
                    216400 -> ToastUtils2.showLong(R.string.str_my_t251)
                    216401 -> ToastUtils2.showLong(R.string.str_my_t267)
                    216402 -> ToastUtils2.showLong(R.string.str_my_t268)
                    216500 -> ToastUtils2.showLong(R.string.str_my_t252)
                    216600 -> ToastUtils2.showLong(R.string.str_my_t253)
                    216601 -> ToastUtils2.showLong(R.string.str_my_t254)
                    216603 -> ToastUtils2.showLong("Check pdf page num failed")
                    216604 -> ToastUtils2.showLong(R.string.str_my_t269)
                    216630 -> ToastUtils2.showLong(R.string.str_my_t270)
                    216632 -> ToastUtils2.showLong(R.string.str_my_t255)
                    216633 -> ToastUtils2.showLong(R.string.str_my_t256)
                    216634 -> ToastUtils2.showLong(R.string.str_my_t271)
                    216635 -> ToastUtils2.showLong(R.string.str_my_t257)
                    282000 -> ToastUtils2.showLong(R.string.str_my_t258)
                    282001 -> ToastUtils2.showLong(R.string.str_my_t259)
                    282100 -> ToastUtils2.showLong(R.string.str_my_t260)
                    283501 -> ToastUtils2.showLong(R.string.str_my_t231)
                    283502 -> ToastUtils2.showLong(R.string.str_my_t232)
                    283503 -> ToastUtils2.showLong(R.string.str_my_t233)
                    283504 -> ToastUtils2.showLong(R.string.str_my_t234)
                    283505 -> ToastUtils2.showLong(R.string.str_my_t235)
                    283506 -> ToastUtils2.showLong(R.string.str_my_t236)
                    283507 -> ToastUtils2.showLong(R.string.str_my_t237)
                    283601 -> ToastUtils2.showLong(R.string.str_my_t238)
                    283602 -> ToastUtils2.showLong(R.string.str_my_t239)
                    283604 -> ToastUtils2.showLong(R.string.str_my_t240)
                    283700 -> ToastUtils2.showLong(R.string.str_my_t241)
                    else -> ToastUtils2.showLong(str_my_t272 + error.errorCode)
                }

            }
        })

    }

    /**
     * Match counter shared by saveOnClickCommand's OCR callback and tencentOcr. Only
     * saveOnClickCommand sets it back to 0.
     */
    var s = 0;

    /**
     * Validates the form, then asks for confirmation. Company name, an 18-character code, real
     * name and ID number are required in every mode. With a loaded user, the legal-person-change
     * mode also needs both newfrxx fields, and the other modes need idUserNumber when the form's
     * name or ID differs from the user's. Confirming moves to rlsb when the person is the user, or
     * always in legal-person-change mode. Otherwise it clears facepicture and calls
     * selectEnterpriseByUnifiedSocialCode2.
     */
    var saveOnClickCommand2: BindingCommand<Any> = BindingCommand<Any> {
        if (companyName.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t94)
            return@BindingCommand
        }
        if (code.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t95)
            return@BindingCommand
        }
        // A 17- or 19-character code stops here. A null code also compares unequal to 18, but the
        // empty check above already caught that case.
        if (code.get()?.length != 18) {
            ToastUtils2.showShort(R.string.str_my_t273)
            return@BindingCommand
        }
        if (realName.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t97)
            return@BindingCommand
        }
        if (idCard.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t99)
            return@BindingCommand
        }

        // With no user loaded, every mode check is skipped and the confirm dialog still opens.
        if(user != null){
            if(user!!.user != null) {
                try {
                    // Name-change and default modes run the same comparison and differ only in
                    // which toast they show.
                    if ("变更企业法人" == stringExtra.get()) {
                        if (newfrxx.get().isNullOrEmpty()) {
                            ToastUtils2.showShort(R.string.str_other_t93)
                            return@BindingCommand
                        }
                        if (newfrxxId.get().isNullOrEmpty()) {
                            ToastUtils2.showShort(R.string.str_other_t93)
                            return@BindingCommand
                        }
                    } else if ("修改企业名称" == stringExtra.get()) {
                        // The + "" turns a null idNumber into the text "null", which is what
                        // Decrypt then receives.
                        val idc = CryptoUtil.Decrypt(user!!.user?.idNumber + "")
                        // equals with ignoreCase false is an exact comparison. The user counts as
                        // the legal person only when both the name and the decrypted ID match.
                        if (!(realName.get().equals(user!!.user!!.realName, false)
                                    && idCard.get().equals(idc, false))) {
                            if (idUserNumber.get().isNullOrEmpty()) {
                                ToastUtils2.showShort(R.string.str_other_t100)
                                return@BindingCommand
                            }
                        }
                    } else {
                        val idc = CryptoUtil.Decrypt(user!!.user?.idNumber + "")
                        if (!(realName.get().equals(user!!.user!!.realName, false)
                                    && idCard.get().equals(idc, false))) {
                            if (idUserNumber.get().isNullOrEmpty()) {
                                ToastUtils2.showShort(R.string.str_my_t274)
                                return@BindingCommand
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception while checking, for example from CryptoUtil.Decrypt, is only
                    // printed, and the confirm dialog opens anyway.
                    e.printStackTrace()
                }
            }
        }

        // The dialog is not cancelable. The no button gets a null label and only dismisses it.
        val myDialog = ImageInputDialog(activity, R.style.MyDialog);
        myDialog.setTitle(str_toast_t7.get());
        myDialog.setMessage(" " + str_my_t275.get());
        myDialog.setCancelable(false);
        myDialog.setYesOnclickListener(str_toast_t39.get(), {
            try {
                if ("变更企业法人" == stringExtra.get()) {
                    scxx.set(false);
                    rlsb.set(true);
                } else {
                    // This call passes idNumber without + "". If no user is loaded, user!! throws,
                    // the catch prints it, and the dialog closes without a step change.
                    val idc = CryptoUtil.Decrypt(user!!.user?.idNumber)
                    if (realName.get().equals(user!!.user!!.realName, false)
                        && idCard.get().equals(idc, false)
                    ) {
                        scxx.set(false);
                        rlsb.set(true);
                    } else {
                        rlsb.set(false);
                        facepicture.set("");
                        // selectEnterpriseByUnifiedSocialCode2 rechecks the code and calls
                        // updatePicture(null), which requires facepicture unless idUserNumber is
                        // set.
                        selectEnterpriseByUnifiedSocialCode2();
                    }
                }
            }catch(e:Exception){
                e.printStackTrace();
            }
            myDialog.dismiss();}
        )
        myDialog.setNoOnclickListener(null, {
            myDialog.dismiss()
        })
        myDialog.show()

    }

    /**
     * Starts face capture. It needs isChecked and a finished face SDK init, then requests
     * READ_MEDIA_IMAGES and CAMERA through XXPermissions with unchecked(). It posts uc.start =
     * true only when every requested permission was granted.
     */
    var saveOnClickCommand3: BindingCommand<Any> = BindingCommand<Any> {
        if (isChecked.get()) {
            if (mIsInitSuccess.get()) {
                XXPermissions.with(activity).permission(Manifest.permission.READ_MEDIA_IMAGES).permission(Manifest.permission.CAMERA).unchecked().request(object :
                    OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A partial grant shows str_toast_t12 and does not start capture.
                        if(!all){
                            ToastUtils2.showShort(str_toast_t12)
                            return
                        }
                        uc.start.value = true
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // A permanent denial hands the denied permissions to
                        // XXPermissions.startPermissionActivity; an ordinary denial only shows a
                        // toast.
                        if (never) {
                            ToastUtils2.showShort("被永久拒绝授权，请手动授予图片和相机手机权限")
                            XXPermissions.startPermissionActivity(activity, permissions)
                        } else {
                            ToastUtils2.showShort("获取图片和相机手机权限失败")
                        }
                    }
                })
            } else{
                ToastUtils2.showShort(str_toast_t15)
            }
        } else {
            ToastUtils2.showShort(str_toast_t16)
        }

    }

    var saveOnClickCommand4: BindingCommand<Any> = BindingCommand<Any> {
    }

    /**
     * checked!! throws if the binding delivers null.
     */
    var onClickCommand: BindingCommand<Boolean> = BindingCommand<Boolean> { checked ->
        isChecked.set(checked!!)
    }

    /**
     * The three picture commands open the sheet for the license (0), the ID front (1) and the ID
     * back (2).
     */
    var pictureOnClickCommand0: BindingCommand<Any> = BindingCommand<Any> {
        buttomShow(0)
    }

    var pictureOnClickCommand1: BindingCommand<Any> = BindingCommand<Any> {
        buttomShow(1)
    }

    var pictureOnClickCommand2: BindingCommand<Any> = BindingCommand<Any> {
        buttomShow(2)
    }

    /**
     * 重新认证
     */
    fun ReAuthentication(enterpriseId: String) {

        // Resubmits an existing enterprise by id, using the current field values, which are remote
        // URLs once the uploads have run. Only the code is checked again here, and the map goes
        // through getAES before sending.
        if (code.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t95)
            return
        }
        if (code.get()?.length != 18) {
            ToastUtils2.showShort(R.string.str_my_t273)
            return
        }

        val paramMap = HashMap<String, String?>()

        // Prefixing each value with "" sends a null field as the text "null" rather than leaving
        // it out.
        paramMap["id"] = "" + enterpriseId
        paramMap["businessLicense"] = "" + businessLicense.get()
        paramMap["facialInformation"] = "" + facepicture.get()
        paramMap["legalPersonId"] = "" + idCard.get()
        paramMap["legalPersonIdBack"] = "" + ID_card_back.get()
        paramMap["legalPersonIdFront"] = "" + ID_card_front.get()
        paramMap["legalPersonName"] = "" + realName.get()
        paramMap["name"] = "" + companyName.get()
        paramMap["unifiedSocialCode"] = "" + code.get()

        val paramMapAES = getAES(paramMap)
        // addSubscribe registers the request with the base view model. The progress dialog opens
        // on subscribe and closes on every outcome.
        addSubscribe(model!!.ReAuthentication(paramMapAES)
                .compose(RxTransformers.schedulersTransformer())         //线程调度
                .compose(RxTransformers.newExceptionTransformer())       //管理Http请求状态
                .doOnSubscribe(this)
                .doOnSubscribe{showDialog();}
            .subscribe ({
                // Success is recognized only when the body is exactly "{}": the user is reloaded
                // and the screen moves from rlsb to sbwc. Any other body only closes the dialog,
                // and a non-String body makes the cast throw.
                if("{}"== it as String){
                    getUserByToken()
                    rlsb.set(false)
                    sbwc.set(true)
                }
                dismissDialog()
            }, {
                ToastUtils2.showShort(it.message);dismissDialog()
            })
        )


    }
    /**
     * Reloads the logged-in user. It caches the parsed UserData under "signaTureInformation" and
     * copies the mobile, name, ID number, photo and face-login flag into getUserType(). It then
     * posts the unread count on RxBus as a MessageRedRadioBean.
     */
    fun getUserByToken(){
        addSubscribe ( model!!.getUserByToken()
            .compose(RxTransformers.schedulersTransformer())         //线程调度
            .compose(RxTransformers.newExceptionTransformer())       //管理Http请求状态
            .doOnSubscribe(this)
            .doOnSubscribe{showDialog(R.string.str_toast_t29);
            }
            .subscribe({
                LogUtils.e("okhttp getUserByToken success",it.toString())
                // data.user!! throws on a body without a user object, and the subscriber's error
                // callback receives that.
                val data = Gson().fromJson(it as String, UserData::class.java)
                CacheManager.save(data, "signaTureInformation")
                val userType = getUserType()
                userType.phone = data.user!!.mobile
                // Both cpyid and operatorId fall back to the user's own id when userEnterpriseId
                // is empty. For example, an empty enterprise id and user id 42 give cpyid =
                // operatorId = 42.
                userType.cpyid =
                    if (TextUtils.isEmpty(data.userEnterpriseId)) data.user!!.id else data.userEnterpriseId
                userType.operatorId =
                    if (TextUtils.isEmpty(data.userEnterpriseId)) data.user!!.id else data.userEnterpriseId
                // Empty name, ID number and photo are stored as null, not as empty strings.
                userType.realname =
                    if (TextUtils.isEmpty(data.user!!.realName)) null else data.user!!.realName
                userType.idcard =
                    if (TextUtils.isEmpty(data.user!!.idNumber)) null else data.user!!.idNumber
                userType.photo =
                    if (TextUtils.isEmpty(data.user!!.photo)) null else data.user!!.photo
                userType.isOpenFaceLogin = data.user!!.isOpenFaceLogin;

                dismissDialog();
                val messageRedRadioBean = MessageRedRadioBean(data.notReadInfo)
                RxBus.getDefault().post(messageRedRadioBean)
            },{

                dismissDialog();
                LogUtils.e("okhttp getUserByToken fail",it.message)
                ToastUtils2.showShort(it.message)
            },{

            })
        )
    }

    /**
     * Creates a new enterprise, with the user's id as operatorId and every current field. It
     * returns silently if no user or user.user is loaded, and shows a toast for a missing or
     * wrongly sized code.
     */
    fun addEnterprise() {
        if (user == null) return
        if (user!!.user == null) return
        if (code.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t95)
            return
        }
        if (code.get()?.length != 18) {
            ToastUtils2.showShort(R.string.str_my_t273)
            return
        }
        val paramMap = HashMap<String, String?>()
        paramMap["operatorId"] = "" + user!!.user!!.id
        paramMap["legalPersonContact"] = "" + idUserNumber.get()
        paramMap["businessLicense"] = "" + businessLicense.get()
        paramMap["facialInformation"] = "" + facepicture.get()
        paramMap["legalPersonId"] = "" + idCard.get()
        paramMap["legalPersonIdBack"] = "" + ID_card_back.get()
        paramMap["legalPersonIdFront"] = "" + ID_card_front.get()
        paramMap["legalPersonName"] = "" + realName.get()
        paramMap["name"] = "" + companyName.get()
        paramMap["unifiedSocialCode"] = "" + code.get()

        // The map goes through getAES before the request, as in every submit call.
        val paramMapAES = getAES(paramMap)
        addSubscribe(model!!.addEnterprise(paramMapAES)
                .compose(RxTransformers.schedulersTransformer())         //线程调度
                .compose(RxTransformers.newExceptionTransformer())       //管理Http请求状态
                .doOnSubscribe(this)
                .doOnSubscribe{showDialog();}
                .subscribe({
                    val mobileBean = Gson().fromJson (
                    it as String,  MobileBean::class.java)

                    // Any parsed response hides every step except sbwc, whether or not the server
                    // reported success.
                    sctp.set(false);
                    scxx.set(false);
                    rlsb.set(false);
                    sbwc.set(true);
                    // On success tsy becomes str_my_t277 when no contact number was entered and
                    // str_my_t224 when one was. Failure shows str_message_t19.
                    if(mobileBean.success){
                        if(idUserNumber.get().isNullOrEmpty()){
                            tsy.set(str_my_t277)
                        } else {
                            tsy.set(str_my_t224)
                        }
                    }else{
                        tsy.set(str_message_t19)
                    }
                    dismissDialog();
                }, {
                    ToastUtils2.showShort(it.message);dismissDialog()
                }))

    }


    //face
    private fun initLicense() {
        // Applies setFaceConfig first and stops with a toast if the quality file gave no config.
        // Otherwise it initialises the face SDK with the license id and the
        // "idl-license.face-android" file name.
        if (!setFaceConfig()) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }

        FaceSDKManager.getInstance()
                .initialize(getApplication(), "YOUR_FACE_LICENSE_ID",
                    "idl-license.face-android", object : IInitCallback {
                        // Both callbacks hop to the UI thread before touching mIsInitSuccess,
                        // because the SDK may call them from another thread.
                        override fun initSuccess() {
                            PictureThreadUtils.runOnUiThread {
                                mIsInitSuccess.set(true)
                            }
                        }

                        override fun initFailure(errCode: Int, errMsg: String) {
                            PictureThreadUtils.runOnUiThread(Runnable {
                                ToastUtils2.showShort("初始化失败 = $errCode, $errMsg")
                                mIsInitSuccess.set(false)
                            })
                        }
                    })
    }

    /**
     * Copies the blur, light, occlusion and head-angle thresholds from the quality file into the
     * SDK's FaceConfig, then stores the config back. It returns false when no quality config is
     * available, and then none of the fixed settings below are applied.
     */
    private fun setFaceConfig(): Boolean {

        val config: FaceConfig = FaceSDKManager.getInstance().getFaceConfig()

        // SDK质量控制初始化
        QualityConfigManager.getInstance().readQualityFile(getApplication(), 2)

        val faceConfigs: QualityConfig? = QualityConfigManager.getInstance().getConfig()
        if (faceConfigs != null) {
            config.setBlurnessValue(faceConfigs.getBlur())

            config.setBrightnessValue(faceConfigs.getMinIllum())
            config.setBrightnessMaxValue(faceConfigs.getMaxIllum())
            config.setOcclusionLeftEyeValue(faceConfigs.getLeftEyeOcclusion())
            config.setOcclusionRightEyeValue(faceConfigs.getRightEyeOcclusion())
            config.setOcclusionNoseValue(faceConfigs.getNoseOcclusion())
            config.setOcclusionMouthValue(faceConfigs.getMouseOcclusion())
            config.setOcclusionLeftContourValue(faceConfigs.getLeftContourOcclusion())
            config.setOcclusionRightContourValue(faceConfigs.getRightContourOcclusion())
            config.setOcclusionChinValue(faceConfigs.getChinOcclusion())
            // 俯仰角度,抬头、低头
            config.setHeadPitchValue(faceConfigs.getPitch())
            // 偏航角度，摇头
            config.setHeadYawValue(faceConfigs.getYaw())
            // 翻滚角度,歪头
            config.setHeadRollValue(faceConfigs.getRoll())
            // 人脸最小检测阈值
            config.setMinFaceSize(120)
            // The minimum face size of 120 and the not-a-face value of 0.6 are fixed here, not
            // read from the quality file.
            config.setNotFaceValue(0.6f)
        } else {
            return false
        }
        // The fixed settings are: eye-closed threshold 0.1, three cached crops, the liveness list
        // from initList in random order, sound on, a 480x640 crop, enlarge ratio 1.5, a 15000 ms
        // capture timeout, and far and close face ratios of 0.4 and 1.0.
        config.setEyeClosedValue(0.1f) // 闭眼阈值
        config.setCacheImageNum(3) // 抠图保存图片数量

        // 设置活体动作
        config.setLivenessTypeList(livenessList)
        // 设置动作活体是否随机
        config.setLivenessRandom(true)
        // 设置开启提示音
        config.setSound(true)
        // 设置人脸图片缩放倍数
        config.setScale(1.0f)
        // 设置截取人脸图片高
        config.setCropHeight(640)
        // 设置截取人脸图片宽
        config.setCropWidth(480)
        // 人脸检测框的放大比例
        config.setEnlargeRatio(1.5f)

        // 超时退出(调用人脸采集页面开始计时) milisecond
        config.setTimeDetectModule(15000L)

        // 人脸远近比例
        config.setFaceFarRatio(0.4f)

        // 人脸合适比例
        config.setFaceClosedRatio(1.0f)
        // The changes take effect only once the config is set back on the SDK singleton.
        FaceSDKManager.getInstance().setFaceConfig(config)
        return true
    }

    /**
     * Masks the characters at indices 3 through 6, so "13812345678" becomes "138****5678".
     */
    fun phoneHide(phone: String): String {
        val sb = StringBuilder()
        // An empty string, or one of 6 characters or fewer, returns an empty result rather than
        // the input.
        if (!TextUtils.isEmpty(phone) && phone.length > 6) {
            for (i in phone.indices) {
                val c = phone[i]
                if ((i >= 3) && (i <= 6)) {
                    sb.append('*')
                } else {
                    sb.append(c)
                }
            }
        }
        return sb.toString()
    }

    /**
     * Reads the file into a buffer sized by available() and returns it Base64-encoded with the
     * DEFAULT flag, which inserts line breaks. An empty path, a missing file or any read error
     * gives null, and the stream is closed in every case.
     */
    fun imageToBase64(path: String?): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var `is`: FileInputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            `is` = FileInputStream(path)
            //创建一个字符流大小的数组。
            data = ByteArray(`is`.available())
            //写入数组
            `is`.read(data)
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (null != `is`) {
                try {
                    `is`.close()
                } catch (ioe: IOException) {
                    ioe.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * Checks the code, moves from scxx to rlsb and runs updatePicture(null), which submits or
     * starts the ID uploads.
     */
    fun selectEnterpriseByUnifiedSocialCode(){
        if (code.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t95)
            return
        }
        if (code.get()?.length != 18) {
            ToastUtils2.showShort(R.string.str_my_t273)
            return
        }
        scxx.set(false);
        rlsb.set(true);
        updatePicture(null)
    }

    /**
     * Same code check, but it only hides rlsb before updatePicture(null); saveOnClickCommand2
     * calls it when the confirmed person is not the user.
     */
    fun selectEnterpriseByUnifiedSocialCode2(){
        if (code.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t95)
            return
        }
        if (code.get()?.length != 18) {
            ToastUtils2.showShort(R.string.str_my_t273)
            return
        }
        rlsb.set(false);
        updatePicture(null)
    }

    /**
     * Sends the license URL to the repository's licenseOcr and parses a LicenseBean. A non-empty
     * person fills the company name, code and realName and adds one to s; an empty person shows
     * str_other_t98. When s reaches 3, the mode checks set isCreate or stop with a toast, and then
     * the screen moves from sctp to scxx.
     */
    fun tencentOcr(){
        val paramMap = HashMap<String, String?>()
        paramMap["imageUrl"] = "" + businessLicense.get()

        val paramMapAES = getAES(paramMap)
        // No dialog opens here. This runs under the dialog saveOnClickCommand opened, and it
        // closes that dialog on every outcome.
        addSubscribe(model!!.licenseOcr(paramMapAES)
            .compose(RxTransformers.schedulersTransformer())         //线程调度
            .compose(RxTransformers.newExceptionTransformer())       //管理Http请求状态
            .doOnSubscribe(this)
            .doOnSubscribe{}
            .subscribe ({
                // Gson gives null for an empty body, which skips straight to dismissDialog.
                val data = Gson().fromJson(it as String, LicenseBean::class.java)
                if(data!=null ) {
                    if(!data.person.isNullOrEmpty()) {
                        companyName.set(data.name)
                        code.set(data.regNum)
                        realName.set(data.person)
                        if (realName.get().isNullOrEmpty()) {
                            s++;
                        } else {
                            if (realName.get() == data.person) {
                                realName.set(data.person)
                                s++;
                            } else {
                                ToastUtils2.showLong(R.string.str_my_t276)
                            }
                        }
                    }else{
                        ToastUtils2.showLong(R.string.str_other_t98)
                    }
                    // Three counted matches are needed; with fewer, only the dialog closes and the
                    // screen stays on sctp.
                    if(s==3) {
                        dismissDialog()
                        if(user != null){
                            if(user!!.user != null) {
                                try {
                                    // Name-change mode stops when the license name equals the
                                    // current enterprise name. Legal-person-change mode stops when
                                    // the recognized person equals the user. In the default mode
                                    // isCreate is false only when both the decrypted ID and the
                                    // name match the user.
                                    if ("修改企业名称" == stringExtra.get()) {
                                        isCreate.set(false);
                                        val enterprise: CompanyBean? = user!!.enterprise;
                                        if(enterprise?.name.equals(companyName.get(), false)) {
                                            ToastUtils2.showLong("请变更营业执照")
                                            // Returning here skips the move to scxx; the dialog
                                            // was already closed above.
                                            return@subscribe
                                        }
                                    } else if ("变更企业法人" == stringExtra.get()) {
                                        isCreate.set(false);
                                        if(realName.get().equals(user!!.user?.realName, false)) {
                                            ToastUtils2.showLong("请变更法人身份证")
                                            return@subscribe
                                        }
                                    } else {
                                        val idc = CryptoUtil.Decrypt(user!!.user?.idNumber)
                                        if (idCard.get().equals(idc, false)) {
                                            if(realName.get().equals(user!!.user?.realName, false)) {
                                                isCreate.set(false)
                                            } else {
                                                isCreate.set(true)
                                            }
                                        } else {
                                            isCreate.set(true)
                                        }
                                    }
                                }catch(e:Exception){
                                    e.printStackTrace()
                                }
                            }
                        }

                        sctp.set(false);
                        scxx.set(true);
                    }
                }
                dismissDialog()
            }, {
                ToastUtils2.showShort(it.message);dismissDialog()
            })

        )

    }

    /**
     * Uploads the local license file to OSS bucket 3. The folder is today's date and the file name
     * is a millisecond timestamp plus the original extension. On the "上传成功" result it rebuilds the
     * remote URL from the same parts, stores it in businessLicenseStr and businessLicense, and
     * calls tencentOcr when b is true.
     */
    fun upLoadPicture1(b:Boolean) {

        //文件名（日期+时分秒）
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS",
            PictureHelper().getLocale(activity)).format(Date())
        val ossUploader = OssUploader(activity)

        ossUploader.initOSSClient()


        //文件夹名（日期）
        val date = System.currentTimeMillis()
        val format2 = SimpleDateFormat("yyyy-MM-dd")
        val time2 = format2.format(date)
        //获取图片格式
        val kkLocalId = businessLicense.get()
        // The extension is everything from the last dot, so "/p/img.2.jpg" gives ".jpg". A path
        // with no dot, including a null value turned into "null", makes lastIndexOf return -1, and
        // substring(-1) then throws.
        val xb = kkLocalId.toString().lastIndexOf(".")
        val suffix = kkLocalId.toString().substring(xb)

        // Every progress result is logged, but only the exact text "上传成功" counts as done. The URL
        // is rebuilt from the same time2, timeStamp and suffix passed to beginupload, so it points
        // at the uploaded object.
        ossUploader.setProgressCallback { progress, result ->
            if ("上传成功" == result) {
                businessLicenseStr = OssUploader.bucketUrl(3) + OssUploader.pathPrefix + time2 + "/" + timeStamp + suffix
                businessLicense.set(businessLicenseStr)

                Log.e("ossss1.2", result)
                if(b) {
                    tencentOcr()
                }

            }
            Log.e("ossss1", result)
        }
        ossUploader.beginupload(activity, 3, time2, timeStamp, suffix, businessLicense.get().toString())
    }

    /**
     * Same upload scheme for the ID front image. On success it stores the URL, adds one to num,
     * and starts upLoadPicture3 with the same fr, so the back upload begins only after the front
     * one succeeded.
     */
    fun upLoadPicture2(fr:String?) {

        //文件名（日期+时分秒）
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS",
            PictureHelper().getLocale(activity)).format(Date())
        val ossUploader = OssUploader(activity)

        ossUploader.initOSSClient()

        //文件夹名（日期）
        val date = System.currentTimeMillis()
        val format2 = SimpleDateFormat("yyyy-MM-dd")
        val time2 = format2.format(date)
        //获取图片格式
        val kkLocalId = ID_card_front.get()
        val xb = kkLocalId.toString().lastIndexOf(".")
        val suffix = kkLocalId.toString().substring(xb)

        // A failed front upload never calls upLoadPicture3, so nothing is submitted.
        ossUploader.setProgressCallback { progress, result ->
            if ("上传成功" == result) {
                ID_card_frontStr = OssUploader.bucketUrl(3) + OssUploader.pathPrefix + time2 + "/" + timeStamp + suffix
                ID_card_front.set(ID_card_frontStr)
                num++

                upLoadPicture3(fr)

            }
            Log.e("ossss2", result)
            Log.e("ossss2.1", num.toString())
        }
        ossUploader.beginupload(activity, 3, time2, timeStamp, suffix, ID_card_front.get().toString())
    }

    /**
     * Same upload scheme for the ID back image. After it succeeds, num reaches 2 (one from each
     * upload) and the submission is routed.
     */
    fun upLoadPicture3(fr:String?) {

        //文件名（日期+时分秒）
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS",
            PictureHelper().getLocale(activity)).format(Date())
        val ossUploader = OssUploader(activity)
        ossUploader.initOSSClient()

        //文件夹名（日期）
        val date = System.currentTimeMillis()
        val format2 = SimpleDateFormat("yyyy-MM-dd")
        val time2 = format2.format(date)
        //获取图片格式
        val kkLocalId = ID_card_back.get()
        val xb = kkLocalId.toString().lastIndexOf(".")
        val suffix = kkLocalId.toString().substring(xb)

        // A non-empty fr goes to ReAuthentication. Otherwise stringExtra picks updateLegalPerson,
        // updateName or addEnterprise, in the same order updatePicture uses.
        ossUploader.setProgressCallback { progress, result ->
            if ("上传成功" == result) {
                ID_card_backStr = OssUploader.bucketUrl(3) + OssUploader.pathPrefix + time2 + "/" + timeStamp + suffix
                ID_card_back.set(ID_card_backStr)
                num++
                Log.e("ossss3", result)
                Log.e("ossss3.1", num.toString())

                if(num>=2) {
                    if(!fr.isNullOrEmpty()){
                        ReAuthentication(fr)
                    } else if ("变更企业法人" == stringExtra.get()) {
                        updateLegalPerson()
                    } else if ("修改企业名称" == stringExtra.get()) {
                        updateName()
                    } else {
                        addEnterprise()
                    }
                }
            }
            Log.e("ossss3", result)
        }
        ossUploader.beginupload(activity, 3, time2, timeStamp, suffix, ID_card_back.get().toString())
    }

    /**
     * Sends a legal-person change, with the user's enterprise id as operatorId and newfrxxId as
     * userEnterpriseId. Like addEnterprise, it returns silently without a user and checks the code
     * again.
     */
    fun updateLegalPerson() {
        if (user == null) return
        if (user!!.user == null) return
        if (code.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t95)
            return
        }
        if (code.get()?.length != 18) {
            ToastUtils2.showShort(R.string.str_my_t273)
            return
        }
        val paramMap = HashMap<String, String?>()
        paramMap["operatorId"] = "" + user!!.userEnterpriseId
        paramMap["userEnterpriseId"] = "" + newfrxxId.get()
        paramMap["businessLicense"] = "" + businessLicense.get()
        paramMap["facialInformation"] = "" + facepicture.get()
        paramMap["legalPersonId"] = "" + idCard.get()
        paramMap["legalPersonIdBack"] = "" + ID_card_back.get()
        paramMap["legalPersonIdFront"] = "" + ID_card_front.get()
        paramMap["legalPersonName"] = "" + realName.get()
        paramMap["name"] = "" + companyName.get()
        paramMap["unifiedSocialCode"] = "" + code.get()
        val paramMapAES = getAES(paramMap)
        addSubscribe(model!!.updateLegalPerson(paramMapAES)
            .compose(RxTransformers.schedulersTransformer())         //线程调度
            .compose(RxTransformers.newExceptionTransformer())       //管理Http请求状态
            .doOnSubscribe(this)
            .doOnSubscribe{showDialog();}
            .subscribe({

                // The response must be a Boolean. True ends on sbwc with str_other_t94, and false
                // shows only rlsb again.
                if(it as Boolean){
                    sctp.set(false);
                    scxx.set(false);
                    rlsb.set(false);
                    sbwc.set(true);
                    tsy.set(str_other_t94);
                } else{
                    sctp.set(false);
                    scxx.set(false);
                    rlsb.set(true);
                    sbwc.set(false);
                }
                dismissDialog()
            }, {
                ToastUtils2.showShort(it.message);dismissDialog()
            }))
    }

    /**
     * Same as updateLegalPerson without userEnterpriseId. It ends on sbwc with str_other_t95 when
     * the response is true.
     */
    fun updateName() {
        if (user == null) return
        if (user!!.user == null) return
        if (code.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t95)
            return
        }
        if (code.get()?.length != 18) {
            ToastUtils2.showShort(R.string.str_my_t273)
            return
        }
        val paramMap = HashMap<String, String?>()
        //修改企业名称
        paramMap["operatorId"] = "" + user!!.userEnterpriseId
        paramMap["businessLicense"] = "" + businessLicense.get()
        paramMap["facialInformation"] = "" + facepicture.get()
        paramMap["legalPersonId"] = "" + idCard.get()
        paramMap["legalPersonIdBack"] = "" + ID_card_back.get()
        paramMap["legalPersonIdFront"] = "" + ID_card_front.get()
        paramMap["legalPersonName"] = "" + realName.get()
        paramMap["name"] = "" + companyName.get()
        paramMap["unifiedSocialCode"] = "" + code.get()
        val paramMapAES = getAES(paramMap)
        addSubscribe(model!!.updateName(paramMapAES)
            .compose(RxTransformers.schedulersTransformer())         //线程调度
            .compose(RxTransformers.newExceptionTransformer())       //管理Http请求状态
            .doOnSubscribe(this)
            .doOnSubscribe{showDialog();}
            .subscribe({

                // False shows only rlsb again, the same as in updateLegalPerson.
                if(it as Boolean){
                    sctp.set(false);
                    scxx.set(false);
                    rlsb.set(false);
                    sbwc.set(true);
                    tsy.set(str_other_t95);
                } else{
                    sctp.set(false);
                    scxx.set(false);
                    rlsb.set(true);
                    sbwc.set(false);
                }
                dismissDialog()
            }, {
                ToastUtils2.showShort(it.message);dismissDialog()
            }))

    }

    /**
     * Final check before submission: every image and form field must be present and the code 18
     * characters long. When all three remote URLs already exist it submits at once; otherwise it
     * starts the front-then-back upload chain, which submits when it ends.
     */
    fun updatePicture(fr:String?){
        if (businessLicense.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t226)
            return
        }
        if (ID_card_front.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t227)
            return
        }
        if (ID_card_back.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t228)
            return
        }
        if (companyName.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t94)
            return
        }
        if (code.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t95)
            return
        }
        if (code.get()?.length != 18) {
            ToastUtils2.showShort(R.string.str_my_t273)
            return
        }
        if (realName.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t97)
            return
        }
        if (idCard.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t99)
            return
        }
        // idUserNumber and facepicture are alternatives: at least one must be non-empty.
        if (idUserNumber.get().isNullOrEmpty()) {
            if (facepicture.get().isNullOrEmpty()) {
                ToastUtils2.showShort(R.string.str_home_t106)
                return
            }
        }
        // When an earlier run already uploaded all three images, nothing is uploaded again and the
        // routing matches upLoadPicture3.
        if(!businessLicenseStr.isNullOrEmpty()){
            if(!ID_card_frontStr.isNullOrEmpty()){
                if(!ID_card_backStr.isNullOrEmpty()){

                    if(!fr.isNullOrEmpty()){
                        ReAuthentication(fr)
                    } else if ("变更企业法人" == stringExtra.get()) {
                        updateLegalPerson()
                    } else if ("修改企业名称" == stringExtra.get()) {
                        updateName()
                    } else {
                        addEnterprise()
                    }

                    return
                }
            }
        }

        // Only the two ID images are uploaded here. The license upload happens through
        // upLoadPicture1 during saveOnClickCommand.
        upLoadPicture2(fr)
    }

}
