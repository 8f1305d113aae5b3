/*
 * Drives the approver screen's signing flow. The full constructor picks random liveness actions,
 * loads the face SDK quality config and starts SDK initialisation, and looks up the device IPv4
 * address on a new thread. setUpCheckerAndSigner posts the chosen checkers and signers and, on a
 * true result, calls initiateSigning, which checks the network, requests location and phone-state
 * permissions, then reads the last known location. LocationSigningListener turns that location
 * into the signing request and reports success through uc.recycler. isInitiateSigning is set at
 * the start of setUpCheckerAndSigner and cleared on each failure or completion path, and onDestroy
 * releases the face SDK.
 */
package com.example.module_contract.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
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
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.ContractRepository
import unnamed.ExceptionHandle
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.LocationHelper
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class ApproverViewModel : BaseViewModel<ContractRepository> {
    /**
     * Filled from the location passed to LocationSigningListener and only read when building the
     * coordinate field of the signing request.
     */
    private var longitude = 0.0
    private var latitude = 0.0
    var str_toast_t12 = ObservableField<String>()
    /**
     * Starts empty; the constructor's thread fills it, and onGranted falls back to
     * NetworkUtils.getIP when it is still empty at signing time.
     */
    private var ipAddress: String = ""
    /**
     * Rebuilt by initList before setFaceConfig hands it to the SDK config, so initList must run
     * before initLicense.
     */
    var livenessList: MutableList<LivenessTypeEnum> = ArrayList()
    /**
     * True while a checker/signer setup or signing request is in progress; every failure or
     * completion branch in this class resets it to false.
     */
    var isInitiateSigning = ObservableBoolean(false)
    /**
     * Set on the UI thread by the init callback; true only after FaceSDKManager.initialize reports
     * success.
     */
    var mIsInitSuccess = ObservableBoolean(false)
    var uc: ResultHolder = ResultHolder()
    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction { finish() })

    /**
     * This constructor skips initList, initLicense and the IP lookup, so livenessList stays empty
     * and mIsInitSuccess stays false.
     */
    constructor(application: Application) : super(application) {}
    constructor(application: Application, repo: ContractRepository?) : super(
        application,
        repo
    ) {
        // Read later by onGranted when not all requested permissions were granted.
        str_toast_t12.set(application.getString(R.string.str_toast_t12))
        // Order matters: initList fills livenessList before initLicense passes it into the face
        // config.
        initList()
        initLicense()
        // The lookup runs on a new thread, so the constructor returns before ipAddress is set;
        // onGranted covers the case where it is still empty.
        Thread {
            ipAddress = NetworkUtils.getIpv4NetIP()
        }.start()
    }

    /**
     * 获得设备硬件信息
     *
     * @return String 字符串信息
     */
    val deviceInfo: String
        get() {
            // Each trimIndent raw string drops its blank first and last lines, leaving a leading
            // newline plus one label line, so the result reads like "主板：X\n系统定制商：Y\n设置参数：Z" with
            // Build.TIME as a millisecond count.
            val mStrInfo = StringBuffer()
            // 主板
            mStrInfo.append("主板：" + Build.BOARD)
                .append(
                    """
                
                系统定制商：${Build.BRAND}
                        """.trimIndent()
                ) // 系统定制商
                .append(
                    """
                
                设置参数：${Build.DEVICE}
                        """.trimIndent()
                ) // 设置参数
                .append(
                    """
                
                DeviceID：${userType.devicesId}
                        """.trimIndent()
                ) //DeviceID
                .append(
                    """
                
                硬件识别码：${Build.FINGERPRINT}
                        """.trimIndent()
                ) // 硬件识别码
                .append(
                    """
                
                硬件名称：${Build.HARDWARE}
                        """.trimIndent()
                ) // 硬件名称
                .append(
                    """
                
                版本：${Build.MODEL}
                        """.trimIndent()
                ) // 版本
                .append(
                    """
                
                时间:${Build.TIME}
                        """.trimIndent()
                )
            return mStrInfo.toString()
        }

    private fun isLocServiceEnable(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network: Boolean = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    /**
     * 设置检测元素
     */
    private fun setFaceConfig(): Boolean {
        // Takes the SDK's current config object, overwrites its fields and writes it back at the
        // end.
        val faceConfig = FaceSDKManager.getInstance().faceConfig
        val instance = QualityConfigManager.getInstance()

        // readQualityFile loads the quality settings; when getConfig then returns null this method
        // returns false and initLicense stops with a toast before initialize.
        instance.readQualityFile(getApplication(), 2)
        // 获取易用性配置文件
        val config = instance.getConfig() ?: return false

        // Thresholds from the quality file: blur, illumination range, per-region occlusion and
        // head pose angles.
        faceConfig.setBlurnessValue(config.blur)
        faceConfig.setBrightnessValue(config.minIllum)
        faceConfig.brightnessMaxValue = config.maxIllum
        faceConfig.setOcclusionLeftEyeValue(config.leftEyeOcclusion)
        faceConfig.setOcclusionRightEyeValue(config.rightEyeOcclusion)
        faceConfig.setOcclusionNoseValue(config.noseOcclusion)
        faceConfig.setOcclusionMouthValue(config.mouseOcclusion)
        faceConfig.setOcclusionLeftContourValue(config.leftContourOcclusion)
        faceConfig.setOcclusionRightContourValue(config.rightContourOcclusion)
        faceConfig.setOcclusionChinValue(config.chinOcclusion)
        faceConfig.headPitchValue = config.pitch
        faceConfig.headYawValue = config.yaw
        faceConfig.headRollValue = config.roll
        // From here on the values are fixed in code rather than read from the quality file.
        faceConfig.minFaceSize = 120
        faceConfig.setNotFaceValue(0.6f)
        faceConfig.setEyeClosedValue(0.1f)
        faceConfig.setCacheImageNum(3)

        // Passes the actions chosen by initList, one or two entries.
        faceConfig.setLivenessTypeList(livenessList)

        faceConfig.setLivenessRandom(true)
        faceConfig.setSound(true)
        faceConfig.setScale(1f)

        // 抠图高、宽
        faceConfig.setCropHeight(640)
        faceConfig.setCropWidth(480)

        faceConfig.setEnlargeRatio(1.5f)

        faceConfig.setTimeDetectModule(15000)
        faceConfig.setFaceFarRatio(0.4f)
        faceConfig.setFaceClosedRatio(1.0f)

        // Written back so the SDK uses the updated config when initialize runs.
        FaceSDKManager.getInstance().faceConfig = faceConfig
        return true
    }

    // 通知界面的事件
    class ResultHolder {
        /**
         * Posted true once the signing request succeeds.
         */
        var recycler = SingleLiveEvent<Boolean>()
        /**
         * Carries the parsed result of listCheckerListAndSigner.
         */
        var recycler1 = SingleLiveEvent<ItUser2Bean>()
    }

    /**
     * Clears isInitiateSigning, applies the face config and starts SDK initialisation; on config
     * failure it shows a toast and never calls initialize, leaving mIsInitSuccess unchanged.
     */
    fun initLicense() {
        isInitiateSigning.set(false)
        val isConfig = setFaceConfig()
        if (!isConfig) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }
        FaceSDKManager.getInstance().initialize(
            getApplication(), "signature-face-android",
            "idl-license.face-android",
            object : IInitCallback {
                override fun initSuccess() {
                    // Both callbacks switch to the UI thread before touching state or showing a
                    // toast.
                    PictureThreadUtils.runOnUiThread {
                        mIsInitSuccess.set(true)
                    }
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    PictureThreadUtils.runOnUiThread {
                        ToastUtils2.showShort("初始化失败 = " + errCode.toString() + ", " + errMsg)
                        mIsInitSuccess.set(false)
                    }
                }
            }
        )
    }

    /**
     * Builds one or two actions: index picks one of six first actions uniformly, and only HeadUp
     * (2) or HeadDown (3) adds a second one. Example: index 3 then index2 1 gives [HeadDown,
     * Mouth]; index 0 gives [Eye] only.
     */
    fun initList() {
        livenessList.clear()
        // 第一个动作随机
        val index: Int = (0..5).random()

        when (index) {
            0 -> livenessList.add(LivenessTypeEnum.Eye) // 眨眼
            1 -> livenessList.add(LivenessTypeEnum.Mouth)  // 张嘴
            2 -> livenessList.add(LivenessTypeEnum.HeadUp)  // 抬头
            3 -> livenessList.add(LivenessTypeEnum.HeadDown) // 低头
            4 -> livenessList.add(LivenessTypeEnum.HeadRight) // 向右摇头
            else -> livenessList.add(LivenessTypeEnum.HeadLeft) // 向左摇头
        }

        // 抬头或低头时，再随机追加一个动作
        if (index == 2 || index == 3) {
            // The second action is never HeadUp or HeadDown, so two vertical head moves never
            // appear together.
            val index2: Int = (0..3).random()
            when (index2) {
                0 -> livenessList.add(LivenessTypeEnum.Eye) // 眨眼
                1 -> livenessList.add(LivenessTypeEnum.Mouth)  // 张嘴
                2 -> livenessList.add(LivenessTypeEnum.HeadRight)   // 向右摇头
                3 -> livenessList.add(LivenessTypeEnum.HeadLeft) // 向左摇头
            }
        }
    }

    /**
     * Called after setup succeeds; it only reaches the location lookup when the network is
     * available and all three permissions are granted.
     */
    fun initiateSigning(activity: ApproverActivity, contractId: String) {
        // With no network, isInitiateSigning is cleared here, as on every other failure.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            XXPermissions.with(activity)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .unchecked()
                .request(object : OnPermissionCallback {
                    @SuppressLint("MissingPermission")
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        // A partial grant is handled like a denial: toast and reset the
                        // in-progress flag.
                        if (!all) {
                            ToastUtils2.showShort(str_toast_t12.get())
                            isInitiateSigning.set(false)
                            return
                        }
                        // Fallback when the constructor's thread has not produced an address yet.
                        if (ipAddress.isEmpty()) {
                            ipAddress = NetworkUtils.getIP(activity)
                        }
                        // The signing request is sent from LocationSigningListener once a location
                        // arrives; onLocationError only resets the flag.
                        LocationHelper(activity).getLastKnownLocation(
                            LocationSigningListener(
                                this@ApproverViewModel,
                                contractId
                            )
                        )
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // never is true for permissions denied permanently; the user is then sent
                        // to the permission settings screen.
                        if (never) {
                            isInitiateSigning.set(false)
                            ToastUtils2.showShort(R.string.str_contract_t108)
                            XXPermissions.startPermissionActivity(activity, permissions)
                        } else {
                            isInitiateSigning.set(false)
                            ToastUtils2.showShort(R.string.str_contract_t110)
                        }
                    }
                })
        } else {
            isInitiateSigning.set(false)
            ToastUtils2.showShort(R.string.str_contract_t109)
        }
    }

    // 拿到位置后提交发起签署的请求
    private class LocationSigningListener(
        private val viewModel: ApproverViewModel,
        private val contractId: String
    ) : LocationHelper.LocationCallback {
        /**
         * Builds the request map, passes it through getAESAny and posts it; the dialog is shown on
         * subscribe and dismissed on both success and error.
         */
        override fun onLocationChanged(
            location: Location,
            locationManager: LocationManager?,
            bestProvider: String?
        ) {
            viewModel.apply {
                longitude = location.longitude
                latitude = location.latitude
                val map = HashMap<String, Any>()
                map["contractId"] = contractId + ""
                // Prefers userEnterpriseId whenever it is non-null, even if empty; otherwise
                // user.user must be non-null or the !! throws.
                map["operatorId"] = "" +
                    if (user.userEnterpriseId != null) user.userEnterpriseId
                    else user.user!!.id
                map["deviceInfo"] = "Android/" + deviceInfo
                map["IP"] = ipAddress + ""
                map["filePassword"] = userType.contractpassword + ""
                // Example: longitude 116.4 and latitude 39.9 give "经度：116.4 \n纬度：39.9".
                map["coordinate"] = "经度：$longitude \n纬度：$latitude"
                val observable = model.initiateSigning(getAESAny(map))
                    .compose(RxTransformers.schedulersTransformer()) //线程调度
                    .compose(RxTransformers.newExceptionTransformer())
                    .doOnSubscribe { viewModel.showDialog() }
                viewModel.addSubscribe(observable.subscribe({
                    LogUtils.e("initiateSigning", it.toString())
                    // Tells the observing screen that the signing request succeeded.
                    uc.recycler.value = true

                    isInitiateSigning.set(false)
                    viewModel.dismissDialog()
                }, {
                    viewModel.dismissDialog()
                    LogUtils.e("initiateSigning", it.toString())
                    // Only the error code from the cause is logged; the toast shows the
                    // throwable's own message.
                    val handleException = ExceptionHandle.handleException(it.cause)
                    LogUtils.e("initiateSigning", handleException.code.toString())
                    ToastUtils2.showShort(it.message)
                    isInitiateSigning.set(false)
                }, {}, {}))


            }
        }

        override fun onLocationError(code: Int) {
            viewModel.isInitiateSigning.set(false)
        }
    }

    /**
     * The response is cast to String and parsed with Gson into ItUser2Bean before being posted to
     * uc.recycler1; errors only show a toast.
     */
    fun listCheckerListAndSigner(map: java.util.HashMap<String, Any>) {
        val observable = model.listCheckerListAndSigner(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
        addSubscribe(observable.subscribe({
            LogUtils.e("listCheckerListAndSigner", it.toString())
            val fromJson = Gson().fromJson(
                it as String,
                ItUser2Bean::class.java
            )
            uc.recycler1.value = fromJson
        }, {
            ToastUtils2.showShort(it.message)
        }, {}, {}))
    }

    /**
     * Releases the face SDK before the base class cleanup.
     */
    override fun onDestroy() {
        // 销毁人脸识别
        FaceSDKManager.getInstance().release()
        super.onDestroy()
    }

    /**
     * Sets isInitiateSigning before the request; a true response chains into initiateSigning,
     * which keeps the flag set until its own outcome, while false or an error clears it here.
     */
    fun setUpCheckerAndSigner(
        map: java.util.HashMap<String, Any>,
        activity: ApproverActivity,
        contractId: String
    ) {
        isInitiateSigning.set(true)
        val observable = model.setUpCheckerAndSigner(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe { showDialog() }
        addSubscribe(observable.subscribe({
            LogUtils.e("setUpCheckerAndSigner", it.toString())
            LogUtils.e("setUpCheckerAndSigner", it as Boolean)
            if (it) {
                dismissDialog()
                initiateSigning(activity, contractId)
            } else {
                isInitiateSigning.set(false)
                dismissDialog()
            }
        }, {
            ToastUtils2.showShort(" " + it.message + " ")
            isInitiateSigning.set(false)
            dismissDialog()
        }, {}, {}))
    }
}
