/*
 * Runs a face-verification screen. On construction it picks random liveness actions, loads quality
 * thresholds into the face SDK's config and initializes the SDK, reporting the result through
 * mIsInitSuccess on the UI thread. Each remaining method sends one encrypted request through the
 * ApiService4 model using the shared Rx transformers, shows a progress dialog on subscribe and
 * dismisses it on success or error. UiEvents holds one-shot events for the view to observe, and
 * onDestroy releases the SDK that init started.
 */
package com.example.module_home.activity

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList

import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.example.module_home.R
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.thread.PictureThreadUtils

import java.io.File

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.CompanyOrPeoBean
import me.goldze.mvvmhabit.bean.FileEditBean
import me.goldze.mvvmhabit.bean.KeyBean
import me.goldze.mvvmhabit.bean.TxBean

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import unnamed.AppConfig
import unnamed.ApiService4
import unnamed.CryptoUtil
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class PcFaceViewViewModel(application: Application, model: ApiService4) : BaseViewModel<ApiService4>(application, model) {
    /**
     * These localized strings are read once from the application's resources when the view model
     * is built.
     */
    var str_toast_t7: String = getApplication<Application>().getString(R.string.str_toast_t7)
    var str_other_t78: String = getApplication<Application>().getString(R.string.str_other_t78)
    var str_home_t127: String = getApplication<Application>().getString(R.string.str_home_t127)
    var str_home_t126: String = getApplication<Application>().getString(R.string.str_home_t126)
    var str_home_t123: String = getApplication<Application>().getString(R.string.str_home_t123)
    var str_home_t125: String = getApplication<Application>().getString(R.string.str_home_t125)
    var str_home_t90: String = getApplication<Application>().getString(R.string.str_home_t90)
    var str_contract_t154: String = getApplication<Application>().getString(R.string.str_contract_t154)
    var str_dialog_t4: String = getApplication<Application>().getString(R.string.str_dialog_t4)
    var str_home_t63: String = getApplication<Application>().getString(R.string.str_home_t63)
    var str_home_t42: String = getApplication<Application>().getString(R.string.str_home_t42)
    var str_string_t21: String = getApplication<Application>().getString(R.string.str_string_t21)




    /**活体检测 start ---*/
    var livenessList: MutableList<LivenessTypeEnum> = ArrayList()
    /**
     * Starts false and changes only in the SDK init callbacks, which post the change to the UI
     * thread.
     */
    var mIsInitSuccess = ObservableBoolean(false)
    /**活体检测 end ---*/


    /**点击事件 start ---*/
    var isOnClick = ObservableBoolean(false)
    /**点击事件 end ---*/


    var refish = ObservableBoolean(false)

    //视图变化
    var change = ObservableField<String>(getApplication<Application>().getString(R.string.str_home_t121))
    var cpyposition = ObservableInt(0)
    var cpid = ObservableField("")

    /**
     * Built eagerly as an inner-class instance, so each view model has its own set of events for
     * its view.
     */
    val uc = UiEvents()

    //定义一个数据变化监听
    var userlist: ObservableList<CompanyOrPeoBean.ListDTO> = ObservableArrayList()
    var uid = ObservableField<String>()
    @JvmField
    var scanId = ObservableField<String>()
    var redRadio = ObservableBoolean(false)
    var isPost = ObservableBoolean(true)
    var notesHaveShow = ObservableInt(0)

    /**
     * Runs during construction, so the action list and SDK config exist before any view reads
     * mIsInitSuccess.
     */
    init {
        initLicense()
    }

    //活体检测-授权初始化
    fun initLicense() {
        // Must run before setFaceConfig, which puts livenessList into the SDK config.
        initList()
        val configSuccess = setFaceConfig()
        // If the quality config cannot be read, the method stops here. The SDK is never
        // initialized and mIsInitSuccess stays false.
        if (!configSuccess) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }

        // The result arrives later through this callback. Each branch posts its update to the UI
        // thread through PictureThreadUtils before it touches the toast or the observable.
        FaceSDKManager.getInstance().initialize(getApplication<Application>(), "your-license-id","idl-license.face-android",
                object : IInitCallback {
                    override fun initFailure(errorCode: Int, msg: String) {
                        PictureThreadUtils.runOnUiThread {
                            ToastUtils2.showShort("初始化失败 = $errorCode, $msg")
                            mIsInitSuccess.set(false)
                        }
                    }

                    override fun initSuccess() {
                        PictureThreadUtils.runOnUiThread {
                            mIsInitSuccess.set(true)
                        }
                    }
                })
    }

    /**
     * Clears the list first so repeated calls do not pile up actions. It then picks one of six
     * actions with equal odds. For example, a draw of 4 gives [HeadRight]. Only HeadUp or HeadDown
     * gets a second action, so the list always ends with one or two entries.
     */
    fun initList() {
        livenessList.clear()
        val random = (0..5).random()
        when (random) {
            0 -> livenessList.add(LivenessTypeEnum.Eye)
            1 -> livenessList.add(LivenessTypeEnum.Mouth)
            2 -> livenessList.add(LivenessTypeEnum.HeadUp)
            3 -> livenessList.add(LivenessTypeEnum.HeadDown)
            4 -> livenessList.add(LivenessTypeEnum.HeadRight)
            else -> livenessList.add(LivenessTypeEnum.HeadLeft)
        }

        // 抬头或低头时再追加一个动作
        if (random == 2 || random == 3) {
            // The range 0..3 is inclusive and matches the four branches, so exactly one action is
            // always added. For example, HeadDown followed by a draw of 2 gives [HeadDown,
            // HeadRight].
            when ((0..3).random()) {
                0 -> livenessList.add(LivenessTypeEnum.Eye)
                1 -> livenessList.add(LivenessTypeEnum.Mouth)
                2 -> livenessList.add(LivenessTypeEnum.HeadRight)
                3 -> livenessList.add(LivenessTypeEnum.HeadLeft)
            }
        }
    }


    /**
     * Reads quality mode 2 from the quality file and copies its blur, illumination, occlusion and
     * pose limits into the SDK config. It then adds fixed detection settings. It returns false
     * only when no quality config could be read.
     */
    private fun setFaceConfig(): Boolean {
        val config = FaceSDKManager.getInstance().faceConfig
        val instance = QualityConfigManager.getInstance()
        instance.readQualityFile(getApplication(), 2)
        val qualityConfig = instance.config
        if (qualityConfig == null) {
            return false
        }
        config.blurnessValue = qualityConfig.blur.toFloat()
        //亮度阈值参数选配
        config.brightnessValue = qualityConfig.minIllum.toFloat()
        config.brightnessMaxValue = qualityConfig.maxIllum.toFloat()
        // 左眼遮挡阈值参数设置
        config.occlusionLeftEyeValue = qualityConfig.leftEyeOcclusion
        // 右眼遮挡阈值参数设置
        config.occlusionRightEyeValue = qualityConfig.rightEyeOcclusion
        // 鼻子遮挡阈值参数设置
        config.occlusionNoseValue = qualityConfig.noseOcclusion
        // 嘴巴遮挡阈值参数设置
        config.occlusionMouthValue = qualityConfig.mouseOcclusion

        // 左脸颊遮挡阈值参数设置
        config.occlusionLeftContourValue = qualityConfig.leftContourOcclusion
        // 右脸颊遮挡阈值参数设置
        config.occlusionRightContourValue = qualityConfig.rightContourOcclusion
        // 下颚遮挡阈值参数设置
        config.occlusionChinValue = qualityConfig.chinOcclusion

        config.headPitchValue = qualityConfig.pitch
        config.headYawValue = qualityConfig.yaw
        config.headRollValue = qualityConfig.roll
        // From this point on, the values are fixed in code rather than read from the quality file.
        config.minFaceSize = 120
        // 可检测到人脸阈值
        config.notFaceValue = 0.6f
        //闭眼阈值
        config.eyeClosedValue = 0.1f
        config.cacheImageNum = 3
        config.livenessTypeList = livenessList
        //随机活体动作顺序
        config.isLivenessRandom= true
        // 是否开启提示音
        config.isSound= true
        config.scale = 1.0f
        // 抠图高宽的设定
        config.cropHeight = 640
        config.cropWidth = 480
        config.enlargeRatio =  1.5f
        // 检测超时时间设置
        config.timeDetectModule = 15000
        // 人脸检测可接受最小图像占屏幕宽比例
        config.faceFarRatio = 0.4f
        // 人脸检测可接受最大图像占屏幕宽比例
        config.faceClosedRatio = 1f
        // Writes the changed config back so the SDK holds these settings before initialize is
        // called.
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }

    /**
     * Releases the SDK when the view model is destroyed, matching the initialize call made from
     * init.
     */
    override fun onDestroy() {
        super.onDestroy()
        FaceSDKManager.getInstance().release()
    }

    /**
     * Uploads each picked image as a multipart part named pictureMultipartFiles, along with an
     * encrypted map of the operator id and the given name. On success it reads the JSON reply as
     * FileEditBean and opens FileEditingActivity with that bean's fileId and url.
     */
    fun picturesGenerateContract(list: ArrayList<LocalMedia>, string: String) {
        val params: MutableMap<String, Any> = HashMap()
        // Uses the enterprise id when it is present. Otherwise user.user must be non-null, or the
        // !! throws before any request is built.
        params["operatorId"] = "" + if (user.userEnterpriseId != null) user.userEnterpriseId else user.user!!.id
        params["name"] = string

        val listfile: ArrayList<MultipartBody.Part> = ArrayList()
        //循环添加
        for(i in 0 until list.size) {
            //第一步：筛选出需要的文件路径
            var path: String?
            path = if (list[i].compressPath != null) {
                // The first non-null path wins, in this order: the compressed copy, then the
                // sandbox copy, then the real path.
                list[i].compressPath
            } else if (list[i].sandboxPath != null) {
                list[i].sandboxPath
            } else {
                list[i].realPath
            }

            //创建文件
            val imgFile = File("$path")
            //创建RequestBody,用于封装构建RequestBody
            val requestFile: RequestBody = RequestBody.create(MediaType.parse("application/image")!!, imgFile)
            // The extension is kept with its dot, so "a.jpg" gives ".jpg". If the name has no dot,
            // the extension is empty.
            val imgname = list[i].fileName.let { n -> n.lastIndexOf(".").let { if (it >= 0) n.substring(it) else "" } }
            // Each part's file name is a fixed prefix plus the original extension. For example,
            // photo.png gives the prefix followed by .png.
            val imgpartFile = MultipartBody.Part.createFormData("pictureMultipartFiles","新建空白合同$imgname", requestFile)
            listfile.add(imgpartFile)
        }

        // doOnSubscribe(this) hands the subscription to the base view model, and showDialog runs
        // when the request starts. Both result handlers dismiss the dialog.
        addSubscribe(model!!.picturesGenerateContract(getAES(params), listfile)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe { showDialog() }
                .subscribe({ t ->
                    dismissDialog()
                    val json = t as String
                    LogUtils.e("Okhttp picturesGenerateContract", "" + json.toString())
                    val fileEditBean: FileEditBean = Gson().fromJson(json, FileEditBean::class.java)
                    val bundle = Bundle()
                    // Concatenating with an empty string turns a null fileId into the text "null"
                    // instead of failing.
                    bundle.putString("fileId", "" + fileEditBean.fileId)
                    bundle.putString("cname", "")
                    bundle.putString("type", "拍照上传")
                    bundle.putString("fileName", "")
                    bundle.putString("filePath", fileEditBean.url)
                    // 调起文件编辑界面
                    startActivity(FileEditingActivity::class.java, bundle)
                },
                        { throwable ->
                            LogUtils.e("Okhttp picturesGenerateContract", "" + throwable.cause)
                            dismissDialog()
                            ToastUtils2.showLong(throwable.message)
                        }, {
                }, {
                }
                ))
    }

    //获取二维码后提交信息
    fun addQrCodeInfo(scanPcFace: Boolean) {
        // Sends the scanned id and the scanPcFace flag, encrypted through getAESAny. Because of
        // the string concatenation, a null scanId is sent as the text "null".
        var params: MutableMap<String, Any?> = HashMap()
        params["scanId"] = "" + scanId.get()
        params["QRCodeInfo"] = scanPcFace
        addSubscribe(model!!.addQrCodeInfo(getAESAny(params))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { showDialog1() }
                .subscribe({ t ->
                    //成功的时候
                    LogUtils.e("Okhttp addQrCodeInfo", "" + t.toString())
                    dismissDialog()
                    t?.let {
                        // Debug builds log the raw reply. Other builds pass it through
                        // CryptoUtil.Encrypt before logging.
                        val str = if(AppConfig.isDebug) t.toString() else CryptoUtil.Encrypt(t.toString())
                        LogUtils.e("Okhttp addQrCodeInfo", "" + str)
                        // When the flag is true, the view is notified through uc.scanPcFace. When
                        // it is false, the screen closes. Neither happens when the reply is null.
                        if (scanPcFace){
                            uc.scanPcFace.value = scanPcFace
                        }else{
                            finish()
                        }
                    }
                },
                        { throwable ->
                            LogUtils.e("Okhttp addQrCodeInfo", "" + throwable.cause)
                            // Strips the exception class prefix so the toast shows only the
                            // message text.
                            ToastUtils2.showLong(throwable.message?.replace("me.goldze.mvvmhabit.ApiException: ",""))
                            dismissDialog()
                        }, {
                }, {
                }
                ))
    }

    /**
     * Reports a scanned code by id and reads the reply as a Boolean. A false reply shows a toast.
     * The dialog is dismissed in every outcome, including errors.
     */
    fun scannedCode3(scanId: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["scanId"] = "" + scanId
        addSubscribe(model!!.scannedCode(getAES(params))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { showDialog() }
                .subscribe({ t ->
                    val result = t as Boolean
                    if (result) {
                        dismissDialog()
                    } else {
                        ToastUtils2.showShort(R.string.str_home_t134)
                        dismissDialog()
                    }
                    LogUtils.e("Okhttp scannedCode", "" + result)
                },
                        { throwable ->
                            dismissDialog()
                            ToastUtils2.showLong(throwable.message)
                        }))
    }

    /**
     * 封装一个界面发生改变的观察者
     */
    inner class UiEvents {
        //切换公司
        var userlist = SingleLiveEvent<ObservableList<CompanyOrPeoBean.ListDTO>>()

        /**
         * Each SingleLiveEvent delivers its value once to an observer. In this class, only
         * scanPcFace is set, by addQrCodeInfo.
         */
        var textEvent = SingleLiveEvent<String?>()

        var scanText = SingleLiveEvent<String?>()

        var scan = SingleLiveEvent<Boolean>()
        var scanPc = SingleLiveEvent<Boolean?>()

        //pc登录
        var scanPcFace = SingleLiveEvent<Boolean?>()

        //pc登录
        var scanPc4 = SingleLiveEvent<KeyBean>()

        var xj = SingleLiveEvent<Boolean>()

        var xc = SingleLiveEvent<Boolean>()

        //刷脸完成
        var sxwc = SingleLiveEvent<Boolean?>()

        //邀请码
        var invitationCode = SingleLiveEvent<Boolean?>()

        //切换
        var changeFull = SingleLiveEvent<Boolean?>()
        var txbean = SingleLiveEvent<TxBean>()
        //接收签署
        var jjqs = SingleLiveEvent<String>()

        var sqzf = SingleLiveEvent<String>()

    }
}
