/*
 * Grants seal permissions and prepares a face liveness check for that step. Construction first
 * picks random liveness actions, then builds the face SDK config from a quality file and starts
 * SDK initialization, whose callback sets mIsInitSuccess, and starts a thread that fills ip. The
 * grant flow checks the network, then asks for location and phone-state permissions, reads the
 * last known location and posts an AES-wrapped map with device info, IP and coordinates. Each
 * branch it handles sets isOnClick back to true. Seal lists come back as JSON, are parsed and are
 * handed to observers through uc's single-shot event, and the SDK is released in onDestroy.
 */
package com.example.module_my.activity.business

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.baidu.idl.face.platform.ui.utils.NetworkUtils
import com.example.module_my.R
import com.google.gson.Gson
import com.luck.picture.lib.thread.PictureThreadUtils
import java.util.ArrayList
import java.util.HashMap
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.SealListBean
import me.goldze.mvvmhabit.http.NetworkUtil
import unnamed.BindingCommand
import unnamed.DataRepository
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.LocationHelper
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

/**
 * 授权印章
 */
class AssignPermissionsViewModel : BaseViewModel<DataRepository> {

    /**
     * initList runs before initLicense because setFaceConfig passes livenessList to the SDK
     * config, so the actions must be chosen first.
     */
    constructor(application: Application) : super(application) {
        initList()
        initLicense()
        // The lookup runs off the calling thread, so ip stays empty until it finishes; the grant
        // flow falls back to NetworkUtils.getIP in that case.
        Thread {
            ip = NetworkUtils.getIpv4NetIP()
        }.start()
        // uc has no initializer, so every constructor must assign it before a seal list can be
        // delivered.
        uc = EventHolder()
    }

    constructor(application: Application, dataRepository: DataRepository?) : super(application, dataRepository) {
        initList()
        initLicense()
        Thread {
            ip = NetworkUtils.getIpv4NetIP()
        }.start()
        uc = EventHolder()
        // str_toast_t12 is the toast shown when only some of the requested permissions are
        // granted.
        str_toast_t12 = application.getString(R.string.str_toast_t12)
    }

    /**
     * Frees the face engine set up by initLicense before the base teardown runs.
     */
    override fun onDestroy() {
        FaceSDKManager.getInstance().release()
        super.onDestroy()
    }

    /**
     * Gates the grant button; nothing in this class sets it to false, and every handled outcome of
     * the grant flow sets it back to true.
     */
    var isOnClick = ObservableBoolean(true)
    var str_toast_t12 = ""
    /**
     * Each piece is trimmed with trimIndent, which drops the blank first and last lines and the
     * shared 12-space indent. For example "\n            \n            系统定制商：X\n            "
     * becomes "\n系统定制商：X", so every entry after the first starts on its own line.
     */
    fun getDeviceInfo(): String {
        val sb = StringBuffer()
                .append("主板：${Build.BOARD}")
                .append("\n            \n            系统定制商：${Build.BRAND}\n            ".trimIndent())
                .append("\n\n            设置参数：${Build.DEVICE}\n            ".trimIndent())
                .append("\n\n            DeviceID：${userType.devicesId}\n            ".trimIndent())
                .append("\n            \n            硬件识别码：${Build.FINGERPRINT}\n            ".trimIndent())
                .append("\n\n            硬件名称：${Build.HARDWARE}\n            ".trimIndent())
                .append("\n            \n            版本：${Build.MODEL}\n            ".trimIndent())
                .append("\n            \n            时间:${Build.TIME}\n            ".trimIndent())
        return sb.toString()
    }

    /**
     * moreOnClickCommand passes the current value of this field to the list page under the key
     * tOperatorId.
     */
    var userEnterpriseId = ObservableField("")

    /**
     * 设置百度Sdk相关引擎参数信息
     */
    private fun setFaceConfig(): Boolean {
        // Starts from the SDK's current config and overwrites its fields. When the quality file
        // yields no config it returns false without touching the SDK, and initLicense reports that
        // as a parse error.
        val config = FaceSDKManager.getInstance().faceConfig
        val qualityConfig =
            QualityConfigManager.getInstance().run {
                readQualityFile(getApplication(), 2)
                getConfig()
            }
        // The blur, light, occlusion and pose thresholds come from the quality config, while face
        // size, timeout, crop and ratio values are fixed here. The elvis branch returns false.
        return qualityConfig?.run {
            // 模糊度
            config.blurnessValue = blur
            // 最小光照
            config.brightnessValue = minIllum
            // 最大光照
            config.brightnessMaxValue = maxIllum
            // 左眼遮挡
            config.occlusionLeftEyeValue = leftEyeOcclusion
            // 右眼遮挡
            config.occlusionRightEyeValue = rightEyeOcclusion
            // 鼻子遮挡
            config.occlusionNoseValue = noseOcclusion
            // 嘴巴遮挡
            config.occlusionMouthValue = mouseOcclusion
            // 左脸颊遮挡
            config.occlusionLeftContourValue = leftContourOcclusion
            // 右脸颊遮挡
            config.occlusionRightContourValue = rightContourOcclusion
            // 下巴遮挡
            config.occlusionChinValue = chinOcclusion
            // 人脸姿态角度：pitch 上下角度
            config.headPitchValue = pitch
            // yaw 左右旋转角
            config.headYawValue = yaw
            // roll 平面旋转角
            config.headRollValue = roll
            // 最小检测人脸
            config.minFaceSize = 120
            // 非人脸阈值
            config.notFaceValue = 0.6f
            // 闭眼阈值
            config.eyeClosedValue = 0.1f
            // 设置超时时间
            config.timeDetectModule = 15000
            // 人脸过远比率
            config.faceFarRatio = 0.4f
            // 人脸过近比率
            config.faceClosedRatio = 1.0f
            // 图片缓存数量
            config.cacheImageNum = 3
            // 设置活体动作
            config.setLivenessTypeList(livenessList)
            // 活体动作随机
            config.isLivenessRandom = true
            // 开启声音提示
            config.isSound = true
            // 设置截图缩放大小
            config.scale = 1f
            // 设置抠图宽高
            config.cropHeight = 640
            config.cropWidth = 480
            // 设置放大比例
            config.enlargeRatio = 1.5f
            // The edited config is written back explicitly before returning true.
            FaceSDKManager.getInstance().setFaceConfig(config)
            true
        } ?: false
    }

    /**
     * Holds the liveness actions for the current session; initList refills it and setFaceConfig
     * hands it to the SDK config.
     */
    var livenessList: MutableList<LivenessTypeEnum> = ArrayList()

    /**
     * 授权证书
     */
    fun initLicense() {
        // A failed config read stops here, so initialize is never called and mIsInitSuccess stays
        // false.
        if (!setFaceConfig()) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }
        // The result arrives through the callback. Both branches switch to the UI thread through
        // PictureThreadUtils before updating the observable or showing a toast.
        FaceSDKManager.getInstance().initialize(
                getApplication(),
                "your-license-id",
                "idl-license.face-android",
                object : IInitCallback {
                    override fun initSuccess() {
                        PictureThreadUtils.runOnUiThread { mIsInitSuccess.set(true) }
                    }

                    override fun initFailure(errCode: Int, errMsg: String) {
                        PictureThreadUtils.runOnUiThread {
                            ToastUtils2.showShort("初始化失败 = $errCode, $errMsg")
                            mIsInitSuccess.set(false)
                        }
                    }
                }
        )
    }

    /**
     * Set only by the init callback: true on success and false on failure.
     */
    var mIsInitSuccess = ObservableBoolean(false)


    /**
     * Clears the list, then picks one of six actions with equal odds, since 0..5 is inclusive. For
     * example x = 2 adds HeadUp, and a second roll of 1 appends Mouth, giving [HeadUp, Mouth]. Any
     * other x gives a single action.
     */
    fun initList() {
        livenessList.clear()
        val x = (0..5).random()
        when (x) {
            0 -> livenessList.add(LivenessTypeEnum.Eye)
            1 -> livenessList.add(LivenessTypeEnum.Mouth)
            2 -> livenessList.add(LivenessTypeEnum.HeadUp)
            3 -> livenessList.add(LivenessTypeEnum.HeadDown)
            4 -> livenessList.add(LivenessTypeEnum.HeadRight)
            else -> livenessList.add(LivenessTypeEnum.HeadLeft)
        }
        // 抬头或低头时再随机追加一个动作
        if (x == 2 || x == 3) {
            // The range 0..3 is inclusive and covers all four branches, so exactly one extra
            // action is appended.
            when ((0..3).random()) {
                0 -> livenessList.add(LivenessTypeEnum.Eye)
                1 -> livenessList.add(LivenessTypeEnum.Mouth)
                2 -> livenessList.add(LivenessTypeEnum.HeadRight)
                3 -> livenessList.add(LivenessTypeEnum.HeadLeft)
            }
        }
    }


    /**
     * Sends the three ids wrapped by getAES. The dialog opens on subscribe and closes on both
     * outcomes; success is only logged, while an error is logged and shown as a toast.
     */
    fun addSignetPurview(userId: String, operatorId: String, signetIds: String) {
        val map = HashMap<String, String>()
        map["userId"] = userId
        map["operatorId"] = operatorId
        map["signetIds"] = signetIds
        addSubscribe(model!!.addSignetPurview(getAES(map)).compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this).doOnSubscribe { showDialog(R.string.str_toast_t40) }
            .subscribe({
                    dismissDialog()
                    LogUtils.e("addSignetPurview", it.toString())
                }, {
                    dismissDialog()
                    LogUtils.e("addSignetPurview", it.message)
                    ToastUtils2.showShort("" + it.message)
                }))
    }


    /**
     * The event inside carries parsed seal lists from listSignetByEnterpriseId to observers.
     */
    var uc: EventHolder

    /**
     * These hold the fix read during the grant flow and stay 0.0 until a location arrives.
     */
    var longitude = 0.0
    var latitude = 0.0
    /**
     * Written by the constructor's thread and possibly still empty when the grant flow runs.
     */
    var ip = ""
    /**
     * The success path treats the response as a JSON string, parses it with Gson into SealListBean
     * and posts it on uc.ponClickEvent, then closes the dialog.
     */
    fun listSignetByEnterpriseId(userId: String, enterpriseId: String) {
        val map = HashMap<String, String>()
        map["enterpriseId"] = enterpriseId
        map["userId"] = userId
        addSubscribe(model!!.listSignetByEnterpriseId(getAES(map)).compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this).doOnSubscribe { showDialog(R.string.str_toast_t40) }
            .subscribe({
                LogUtils.json("listSignetByEnterpriseId", it.toString())
                val bean = Gson().fromJson(it as String, SealListBean::class.java)
                uc.ponClickEvent.value = bean
                dismissDialog()
            }, {
                dismissDialog()
                LogUtils.e("listSignetByEnterpriseId", it.message)
                ToastUtils2.showShort("" + it.message)
            }))
    }

    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any>({
        finish()
    })
    /**
     * Opens the permissions list page, passing the current userEnterpriseId as tOperatorId.
     */
    var moreOnClickCommand: BindingCommand<*> = BindingCommand<Any>({
        val bundle = Bundle()
        bundle.putString("tOperatorId", userEnterpriseId.get())
        startActivity(AssignPermissionsListActivity::class.java, bundle)
    })


    /**
     * Runs in order: network check, then permissions, then the last known location, then the
     * request. The request is sent only from the location callback, so without a location nothing
     * is posted.
     */
    fun setUpAuthFroUserEnterpriseId(
            activity: Activity,
            userEnterpriseId: String, auth: String, sigetIds: String,
    ) {
        // Without a network connection nothing is requested; a toast is shown and the button is
        // re-enabled.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            //check Permission
            XXPermissions.with(activity)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .unchecked()
                    .request(object : OnPermissionCallback {
                        // A denial re-enables the button. A permanent denial also opens the
                        // settings page for the denied permissions.
                        override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
                            isOnClick.set(true)
                            if (neverAskAgain) {
                                ToastUtils2.showShort("被永久拒绝授权，请手动授予定位和手机权限")//单纯提示用户，当然也可以不做任何处理
                                XXPermissions.startPermissionActivity(activity, permissions)//引导用户到设置中去进行设置
                            } else {
                                ToastUtils2.showShort("获取定位和手机权限失败")
                            }
                        }

                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            // allGranted is false when only part of the permissions was granted;
                            // that path shows a toast and stops instead of continuing.
                            if (allGranted) {
                                // Covers the case where the background lookup has not filled ip
                                // yet.
                                if (ip.isNullOrEmpty())
                                    ip = NetworkUtils.getIP(activity)

                                LocationHelper(activity).getLastKnownLocation(
                                    object : LocationHelper.LocationCallback {
                                        override fun onLocationChanged(
                                            location: Location,
                                            locationManager: LocationManager?,
                                            provider: String?
                                        ) {
                                            // The fix is stored on the view model before the map
                                            // is built, so the fields match the coordinates that
                                            // were sent.
                                            longitude = location.longitude
                                            latitude = location.latitude
                                            val map = HashMap<String, String>()
                                            map["deviceInfo"] = "Android/${getDeviceInfo()}"
                                            map["IP"] = "${ip}"
                                            // Readable text with a newline between the two values,
                                            // e.g. "经度：116.3 \n纬度：39.9".
                                            map["coordinate"] = "经度：" + longitude + " \n纬度：" + latitude
                                            map["userEnterpriseId"] = "$userEnterpriseId"
                                            // The userEnterpriseId parameter and the current
                                            // user's own userEnterpriseId go under different keys.
                                            map["operatorId"] = "${user.userEnterpriseId}"
                                            map["auth"] = "$auth"
                                            map["signetIds"] = "$sigetIds"
                                            // Unlike the other requests this one shows no dialog.
                                            // Both outcomes re-enable the button, and the success
                                            // toast does not use the response.
                                            model!!.setUpAuthFroUserEnterpriseId(getAES(map))
                                                .compose(RxTransformers.schedulersTransformer())
                                                .compose(RxTransformers.newExceptionTransformer()).doOnSubscribe {
                                                }.also {
                                                    addSubscribe(
                                                        it.subscribe({ bean ->
                                                            isOnClick.set(true)
                                                            ToastUtils2.showShort(R.string.str_my_t320)
                                                        }, { throwable ->
                                                            isOnClick.set(true)
                                                            ToastUtils2.showShort("" + throwable.message)
                                                        })
                                                    )
                                                }
                                        }

                                        // A location error only re-enables the button; no request
                                        // is sent and no message is shown.
                                        override fun onLocationError(code: Int) {
                                            isOnClick.set(true)
                                        }
                                    }
                                )
                            } else {
                                ToastUtils2.showShort(str_toast_t12)
                                isOnClick.set(true)
                            }
                        }
                    })
        } else {
            ToastUtils2.showShort(R.string.str_contract_t109)
            isOnClick.set(true)
        }
    }

    /**
     * Wraps the single-shot event. If the setter replaces the instance, observers still attached
     * to the old one get no further values from this class.
     */
    inner class EventHolder {
        private var clickEvent = SingleLiveEvent<SealListBean>()
        var ponClickEvent: SingleLiveEvent<SealListBean>
            get() {
                return clickEvent
            }
            set(value) {
                clickEvent = value
            }
    }
}
