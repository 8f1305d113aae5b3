/*
 * Runs a contract-signing screen's state: at construction it picks random liveness actions,
 * configures and initializes the face SDK, and starts a background IP lookup. Signing is a chain:
 * setUpCheckerAndSigner posts the checker/signer map, and on a true reply initiateSigning checks
 * the network and requests location and phone permissions. It then asks LocationHelper for a
 * location with a SigningLocationListener, which sends the final request. isInitiateSigning is set
 * true at the start, and each failure branch shown clears it. Results reach the UI through the
 * one-shot events in uc, and onDestroy releases the SDK.
 */
package com.example.module_contract.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.baidu.idl.face.platform.ui.utils.NetworkUtils
import com.example.module_contract.R
import com.example.module_contract.bean.ItUser2Bean
import com.google.gson.Gson
import com.luck.picture.lib.thread.PictureThreadUtils
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.NetworkUtil
import unnamed.BindingCommand
import unnamed.ContractRepository
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.LocationHelper
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class NotesApproverViewModel : BaseViewModel<ContractRepository> {

    /**
     * Written by SigningLocationListener from the location fix just before the signing request is
     * built; stays 0.0 until then.
     */
    var longitude = 0.0 //定位获取的 经度
    var latitude = 0.0 //定位获取的 纬度
    var str_toast_t12: ObservableField<String> = ObservableField<String>()
    /**
     * Filled by the constructor's background thread, so it can still be empty when onGranted runs.
     */
    var ipAddress: String = ""
    /**
     * Rebuilt by initList and copied into the SDK config by setFaceConfig, so initList must run
     * before initLicense.
     */
    var livenessList: MutableList<LivenessTypeEnum> = ArrayList()
    /**
     * Busy flag for the signing chain: set true in setUpCheckerAndSigner, and cleared on every
     * failure path and after the final signing call returns.
     */
    var isInitiateSigning = ObservableBoolean(false)
    /**
     * Changed only on the UI thread from the SDK init callbacks; stays false until initSuccess
     * fires.
     */
    var mIsInitSuccess = ObservableBoolean(false)
    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any> { finish() }
    var uc = SigningState()

    //供定位回调访问 model
    internal val contractRepository: ContractRepository?
        get() = model

    /**
     * One-shot UI events: recycler fires true after a successful signing call, and recycler1
     * carries the parsed checker/signer list.
     */
    class SigningState {
        var recycler: SingleLiveEvent<Boolean> = SingleLiveEvent()
        var recycler1: SingleLiveEvent<ItUser2Bean> = SingleLiveEvent()
    }

    /**
     * This constructor skips the liveness list, the face SDK setup and the IP lookup done by the
     * two-argument one.
     */
    constructor(application: Application) : super(application)

    constructor(application: Application, model: ContractRepository) : super(application, model) {
        str_toast_t12.set(application.getString(R.string.str_toast_t12))

        // Order matters: setFaceConfig, called from initLicense, reads livenessList.
        initList()
        initLicense()
        // The IP lookup runs on a background thread, so ipAddress can still be empty when signing
        // starts; onGranted falls back to NetworkUtils.getIP in that case.
        Thread(Runnable { ipAddress = NetworkUtils.getIpv4NetIP() }).start()
    }

    //设备信息
    fun getDeviceInfo(): String {
        // Each trimIndent literal keeps one leading empty line, so every field after the first
        // starts on a new line, e.g. "主板：X\n系统定制商：Y\n设置参数：Z".
        val sb = StringBuffer()
        sb.append("主板：" + Build.BOARD)
                .append(
                        """
            
            系统定制商：${Build.BRAND}
            """.trimIndent()
                )
                .append(
                        """

            设置参数：${Build.DEVICE}
            """.trimIndent()
                ).append(
                        """

            DeviceID：${userType.devicesId}
            """.trimIndent()
                ).append(
                        """
            
            硬件识别码：${Build.FINGERPRINT}
            """.trimIndent()
                ).append(
                        """

            硬件名称：${Build.HARDWARE}
            """.trimIndent()
                ).append(
                        """
            
            版本：${Build.MODEL}
            """.trimIndent()
                ).append(
                        """
            
            时间:${Build.TIME}
            """.trimIndent()
                )
        // Sent as deviceInfo with an "Android/" prefix added by SigningLocationListener.
        return sb.toString()
    }

    //初始化人脸识别配置参数
    private fun setFaceConfig(): Boolean {
        // Edits the SDK's current config object, then writes it back at the end.
        val config = FaceSDKManager.getInstance().faceConfig

        //设置阈值方案
        val manager = QualityConfigManager.getInstance()
        // If the threshold file for level 2 cannot be parsed, config is null and the method
        // returns false, so initLicense stops before initializing the SDK.
        manager.readQualityFile(
            getApplication<Application>(),
            2
        )
        val qualityConfig = manager.config ?: return false

        // 模糊度
        config.blurnessValue = qualityConfig.blur.toFloat()
        // 最小光照阈值
        config.brightnessValue = qualityConfig.minIllum.toFloat()
        // 最大光照阈值
        config.brightnessMaxValue = qualityConfig.maxIllum.toFloat()
        // 左眼遮挡阈值
        config.occlusionLeftEyeValue = qualityConfig.leftEyeOcclusion.toFloat()
        // 右眼遮挡阈值
        config.occlusionRightEyeValue = qualityConfig.rightEyeOcclusion.toFloat()
        // 鼻子遮挡阈值
        config.occlusionNoseValue = qualityConfig.noseOcclusion.toFloat()
        // 嘴巴遮挡阈值
        config.occlusionMouthValue = qualityConfig.mouseOcclusion.toFloat()
        // 左脸颊遮挡阈值
        config.occlusionLeftContourValue = qualityConfig.leftContourOcclusion.toFloat()
        // 右脸颊遮挡阈值
        config.occlusionRightContourValue = qualityConfig.rightContourOcclusion.toFloat()
        // 下巴遮挡阈值
        config.occlusionChinValue = qualityConfig.chinOcclusion.toFloat()
        // 俯仰角度
        config.headPitchValue = qualityConfig.pitch
        // 左右角度
        config.headYawValue = qualityConfig.yaw
        // 翻滚角度
        config.headRollValue = qualityConfig.roll

        // 设置可检测的最小人脸阈值
        config.minFaceSize = 120

        // 设置可检测到人脸的阈值
        config.notFaceValue = 0.6f

        // 设置闭眼阈值
        config.eyeClosedValue = 0.1f

        // 设置图片缓存数量
        config.cacheImageNum = 3

        // 设置活体动作，通过设置list，LivenessTypeEunm.Eye, LivenessTypeEunm.Mouth,LivenessTypeEunm.HeadUp, LivenessTypeEunm.HeadDown, LivenessTypeEunm.HeadLeft, LivenessTypeEunm.HeadRight
        config.livenessTypeList = livenessList

        // 设置动作活体是否随机
        config.isLivenessRandom = true

        // 设置提示音开关
        config.isSound = true
        config.scale = 1f
        // 设置裁剪尺寸
        config.cropHeight = 640
        // The crop is 480 wide by 640 high. The timeout set below works out to 10 * 1500 = 15000
        // ms.
        config.cropWidth = 480
        // 原图缩放系数
        config.enlargeRatio = 1.5f
        // 设置超时时间
        // 推荐15 * 1000
        config.timeDetectModule = 10 * 1500.toLong()
        // 设置人脸检测最远距离
        config.faceFarRatio = 0.4f
        // 设置人脸检测最近距离
        config.faceClosedRatio = 1.0f

        //配置功能调用方法
        FaceSDKManager.getInstance().faceConfig = config
        // Returns true only after the config has been written back, which lets initLicense go on
        // to initialize.
        return true
    }

    //初始化百度人脸识别sdk
    fun initLicense() {
        // Clears the signing flag each time the SDK is set up again.
        isInitiateSigning.set(false)
        // A missing quality config aborts setup with a toast, and mIsInitSuccess stays as it was.
        if (!setFaceConfig()) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }
        // Initialization reports back through the callback, and both branches switch to the UI
        // thread before touching the observable or showing a toast.
        FaceSDKManager.getInstance().initialize(
            getApplication<Application>(), "LICENSE_ID_PLACEHOLDER",
            "idl-license.face-android",
            object : IInitCallback {
                override fun initSuccess() {
                    PictureThreadUtils.runOnUiThread {
                        mIsInitSuccess.set(true)
                    }
                }

                // On failure, the error code and message are toasted and mIsInitSuccess goes
                // false.
                override fun initFailure(errCode: Int, errMsg: String) {
                    PictureThreadUtils.runOnUiThread {
                        ToastUtils2.showShort("初始化失败 = $errCode, $errMsg")
                        mIsInitSuccess.set(false)
                    }
                }
            })
    }

    //初始化人脸识别动作列表
    fun initList() {
        // Cleared first so that repeated calls do not pile up actions.
        livenessList.clear()
        // Picks one of six actions. Only HeadUp (2) or HeadDown (3) adds a second action from Eye,
        // Mouth, HeadRight or HeadLeft, so the list has one or two entries. Example: a draw of 3
        // then 0 gives [HeadDown, Eye], and a draw of 5 gives [HeadLeft].
        val it = (0..5).random()
        when (it) {
            0 -> livenessList.add(LivenessTypeEnum.Eye)
            1 -> livenessList.add(LivenessTypeEnum.Mouth)
            2 -> livenessList.add(LivenessTypeEnum.HeadUp)
            3 -> livenessList.add(LivenessTypeEnum.HeadDown)
            4 -> livenessList.add(LivenessTypeEnum.HeadRight)
            else -> livenessList.add(LivenessTypeEnum.HeadLeft)
        }

        if (it == 2 || it == 3) {
            when ((0..3).random()) {
                0 -> livenessList.add(LivenessTypeEnum.Eye)
                1 -> livenessList.add(LivenessTypeEnum.Mouth)
                2 -> livenessList.add(LivenessTypeEnum.HeadRight)
                3 -> livenessList.add(LivenessTypeEnum.HeadLeft)
            }
        }
    }

    //发起签约
    @SuppressLint("CheckResult")
    fun initiateSigning(activity: Activity, contractId: String) {

        //判断网络连接状态
        if (NetworkUtil.isNetworkAvailable(activity)) {
            //检查权限是否有权限
            XXPermissions.with(activity)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .unchecked()
                .request(object : OnPermissionCallback {
                    // If never is true, the user chose not to be asked again, so the settings page
                    // opens for the missing permissions. Both branches clear the busy flag with a
                    // different toast.
                    override fun onDenied(notGrantedPermissions: List<String>, never: Boolean) {
                        if (never) {
                            isInitiateSigning.set(false)
                            ToastUtils2.showShort(R.string.str_contract_t108)
                            XXPermissions.startPermissionActivity(
                                activity,
                                notGrantedPermissions
                            )
                        } else {
                            isInitiateSigning.set(false)
                            ToastUtils2.showShort(R.string.str_contract_t110)
                        }
                    }

                    override fun onGranted(
                        grantedPermissions: List<String>,
                        granted: Boolean
                    ) {
                        // A false granted means only some permissions were given, so the chain
                        // stops here.
                        if (!granted) {
                            ToastUtils2.showShort(str_toast_t12.get())
                            isInitiateSigning.set(false)
                            return
                        }
                        // Falls back to a direct lookup if the background thread has not filled
                        // ipAddress yet. The location callback then carries the chain on with
                        // contractId.
                        if (ipAddress.isNullOrEmpty()) {
                            ipAddress = NetworkUtils.getIP(activity)
                        }
                        //获取当前经纬度
                        LocationHelper(activity).getLastKnownLocation(
                            SigningLocationListener(
                                this@NotesApproverViewModel,
                                contractId
                            )
                        )
                    }
                })
        } else {
            // With no network, nothing is requested; the flag is cleared and a toast is shown.
            isInitiateSigning.set(false)
            ToastUtils2.showShort(R.string.str_contract_t109)
        }
    }

    /**
     * The reply is logged, cast to String, parsed by Gson into ItUser2Bean and posted to
     * uc.recycler1. Errors only toast, because this call never sets the busy flag.
     */
    fun listCheckerListAndSigner(map: HashMap<String, Any?>) {
        val d = model!!.listCheckerListAndSigner(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(
                {
                    LogUtils.e("listCheckerListAndSigner", it.toString())
                    val gson = Gson()
                    val itUse = gson.fromJson(it as String, ItUser2Bean::class.java)
                    uc.recycler1.value = itUse
                },
                {
                    ToastUtils2.showShort(it.message)
                },
                {},
                {}
            )
        addSubscribe(d)
    }

    //管理插件destroy
    override fun onDestroy() {
        // Releases the face SDK before the base class cleanup.
        FaceSDKManager.getInstance().release()
        super.onDestroy()
    }

    /**
     * First step of signing. A true reply moves on to initiateSigning with the same activity and
     * contractId, while a false reply or an error clears the busy flag.
     */
    fun setUpCheckerAndSigner(map: HashMap<String, Any?>, activity: Activity, contractId: String) {
        isInitiateSigning.set(true)
        addSubscribe(
            model!!.setUpCheckerAndSigner(getAESAny(map))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(
                    {
                        LogUtils.e("setUpCheckerAndSigner", it.toString())
                        // The reply is cast straight to Boolean; only true continues the chain.
                        val set: Boolean = it as Boolean
                        LogUtils.e("setUpCheckerAndSigner", set)
                        if (set) {
                            initiateSigning(activity, contractId)
                        } else {
                            isInitiateSigning.set(false)
                        }
                    },
                    {
                        ToastUtils2.showShort(it.message)
                        isInitiateSigning.set(false)
                    },
                    {},
                    {}
                )
        )
    }
}
