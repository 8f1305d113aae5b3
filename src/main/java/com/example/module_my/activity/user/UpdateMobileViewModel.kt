/*
 * Backs a screen where the signed-in user replaces their mobile number. It sends a code to the new
 * number, runs a countdown that locks the resend button, and submits the old number, new number,
 * code, device text, IP and coordinates. At construction it picks random liveness actions, applies
 * them with quality thresholds to the face SDK config, then initializes the SDK, and fetches an
 * IPv4 address on a background thread. updateMobile chains a network check, a permission request,
 * a location lookup and the request, and on success clears session data and posts a token-expired
 * event.
 */
package com.example.module_my.activity.user

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.baidu.idl.face.platform.ui.utils.NetworkUtils
import com.example.module_my.R
import com.example.module_my.bean.FriendBean
import com.luck.picture.lib.thread.PictureThreadUtils
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.bean.UserData
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.http.NetworkUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.CacheManager
import unnamed.DataRepository
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.LocationHelper
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class UpdateMobileViewModel(application: Application, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {

    var mobile: ObservableField<String?> = ObservableField("")
    /**
     * Text put back into code when the countdown finishes, so the button label returns to its
     * starting value.
     */
    var codeString: String = application.getString(R.string.str_login_t10)
    var sendCodeSuccess: String = application.getString(R.string.str_login_t12)
    var str_login_t16: String = application.getString(R.string.str_login_t16)
    /**
     * Label of the send-code button; TimeCount replaces it with a seconds count while the
     * countdown runs.
     */
    var code: ObservableField<String?> = ObservableField(application.getString(R.string.str_login_t10))
    /**
     * Verification code typed by the user; checked for emptiness and trimmed before it is sent as
     * "code".
     */
    var codeNumber: ObservableField<String?> = ObservableField("")
    /**
     * Cleared on every countdown tick and set again in onFinish, so the send button stays disabled
     * for the whole countdown.
     */
    var isClickable: ObservableBoolean = ObservableBoolean(true)
    var str_toast_t12: String = application.getString(R.string.str_toast_t12)
    var str_toast_t13: String = application.getString(R.string.str_toast_t13)
    var str_toast_t14: String = application.getString(R.string.str_toast_t14)

    //封装一个界面发生改变的观察者
    var uc = RecyclerState()
    var observableField: ObservableField<FriendBean> = ObservableField()
    //跳转上一页按钮的点击事件
    var finishOnClickCommand = BindingCommand<Any>(BindingAction {
        finish()
    })
    var outOnClickCommand = BindingCommand<Any>(BindingAction {
    })

    /**
     * Checks run in order: a logged-in user, then a non-empty mobile, then a non-empty code; the
     * first failure stops the rest. It sends nothing itself, only posts a Boolean to uc.recycler:
     * false only when realName and idNumber are both empty, so a user with just an idNumber still
     * gets true.
     */
    var saveOnClickCommand = BindingCommand<Any>(BindingAction {
        if (getUser()==null) {
            return@BindingAction
        }
        if ("${mobile.get()}".length==0){
            ToastUtils2.showShort(R.string.str_my_t54)
            return@BindingAction
        }
        if ("${codeNumber.get()}".length==0){
            ToastUtils2.showShort(str_login_t16)
            return@BindingAction
        }
        if (getUser().user!!.realName.isNullOrEmpty() && getUser().user!!.idNumber.isNullOrEmpty()){
            uc.recycler.value = false
        }else{
            uc.recycler.value = true
        }
    })

    /**
     * Builds the timer without starting it; the caller must call start(). onTick uses integer
     * division, so 59,400 ms left shows "59s". With hqyzmOnClick's 60000 and 1000 the button stays
     * locked about a minute.
     */
    fun TimeCount(millisInFuture:Long,countDownInterval:Long):CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                isClickable.set(true)
                code.set(codeString)
            }
            override fun onTick(millisUntilFinished: Long) {
                isClickable.set(false)
                val result = millisUntilFinished / 1000
                code.set("${result}s")
            }
        }
    }
    /**
     * Requests a code for the number in mobile, sent with type "4" and the map passed through
     * getAES. The countdown starts and the success toast shows only when the result is true; a
     * false result does nothing visible, and an error shows its message.
     */
    fun hqyzmOnClick(view:View){
        if ("${mobile.get()}".isEmpty()){
            ToastUtils2.showShort(R.string.str_my_t54)
            return
        }
        val hashMap = HashMap<String, String>()
        hashMap["mobile"] = "${mobile.get()}".trim()
        hashMap["type"] = "4"
        addSubscribe(model!!.send(getAES(hashMap))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe {

            }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribe({
               if (it as Boolean){
                   TimeCount(60000,1000).start()
                   ToastUtils2.showShort(sendCodeSuccess)
               }
            }, {
                ToastUtils2.showShort(it.message)
            }, {
            }, {
            }))
    }

    //封装一个界面发生改变的观察者
    class RecyclerState {
        var recycler: SingleLiveEvent<Boolean> = SingleLiveEvent()
    }
    /**
     * Stays 0.0 until a location callback in updateMobile fills it in.
     */
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    /**
     * Empty until the background thread started in init returns; updateMobile falls back to
     * NetworkUtils.getIP when it is still empty.
     */
    var ipAddress = ""
    /**
     * Filled by initList and assigned to the face config by setFaceConfig, so it must be populated
     * first.
     */
    var  livenessList: MutableList<LivenessTypeEnum> = ArrayList()
    /**
     * Written only from the SDK init callbacks, posted to the UI thread.
     */
    var  mIsInitSuccess = ObservableBoolean(false)


    /**
     * initList must run before initLicense, because setFaceConfig copies livenessList into the SDK
     * config. The IP lookup runs on its own thread, so ipAddress may still be empty when the user
     * submits.
     */
    init {
        initList()
        initLicense()
        //获取Ip地址
        object :Thread(){
            override fun run() {
                ipAddress = NetworkUtils.getIpv4NetIP()
            }
        }.start()
    }

    /**
     * If the quality file cannot be applied, initialize is never called and mIsInitSuccess stays
     * false. Both callbacks post to the UI thread before touching the observable or showing a
     * toast.
     */
    private fun initLicense() {

        if (!setFaceConfig()) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }

        // 应用上下文
        // 申请License取得的APPID
        // assets目录下License文件名
        FaceSDKManager.getInstance().initialize(
            getApplication<Application>(), "YOUR_LICENSE_ID", "idl-license.face-android",object : IInitCallback {
                override fun initSuccess() {
                    PictureThreadUtils.runOnUiThread{
                        mIsInitSuccess.set(true)
                    }
                }

                override fun initFailure(errorCode: Int, msg: String) {

                    PictureThreadUtils.runOnUiThread{
                        ToastUtils2.showShort("初始化失败 = ${errorCode}, ${msg}")
                        mIsInitSuccess.set(false)
                    }
                }
            }
        )
    }

    /**
     * True when either the GPS or the network provider is enabled; false only when both are off.
     */
    private fun isLocServiceEnable(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locGPS =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val locNetwork =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return locGPS || locNetwork
    }

    /**
     * Reads the quality file with level 2 and returns false without touching the SDK config when
     * no config results. Blur, light, occlusion and pose limits come from that file; the remaining
     * values are fixed here. The timeout is 15 * 1000 = 15000 ms.
     */
    private fun setFaceConfig(): Boolean {
        val config = FaceSDKManager.getInstance().faceConfig
        val manager = QualityConfigManager.getInstance()
        manager.readQualityFile(getApplication<Application>(), 2)
        val qualityConfig = manager.config ?: return false

        // 设置模糊度阀值
        config.blurnessValue = qualityConfig.blur
        // 设置最小光照阀值
        config.brightnessValue = qualityConfig.minIllum
        // 设置最大光照阀值
        config.brightnessMaxValue = qualityConfig.maxIllum
        // 设置左眼遮挡阀值
        config.occlusionLeftEyeValue = qualityConfig.leftEyeOcclusion
        // 设置右眼遮挡阀值
        config.occlusionRightEyeValue = qualityConfig.rightEyeOcclusion
        // 设置鼻子遮挡阀值
        config.occlusionNoseValue = qualityConfig.noseOcclusion
        // 设置嘴巴遮挡阀值
        config.occlusionMouthValue = qualityConfig.mouseOcclusion
        // 设置左脸颊遮挡阀值
        config.occlusionLeftContourValue = qualityConfig.leftContourOcclusion
        // 设置右脸颊遮挡阀值
        config.occlusionRightContourValue = qualityConfig.rightContourOcclusion
        // 设置下巴遮挡阀值
        config.occlusionChinValue = qualityConfig.chinOcclusion
        // 设置人脸姿态角阀值
        config.headPitchValue = qualityConfig.pitch
        // 设置人脸姿态角阀值
        config.headYawValue = qualityConfig.yaw
        // 设置人脸姿态角阀值
        config.headRollValue = qualityConfig.roll

        // 设置可检测的最小人脸阀值
        config.minFaceSize = 120
        // 设置可检测到人脸的阈值
        config.notFaceValue = 0.6f
        // 设置闭眼阈值
        config.eyeClosedValue = 0.1f
        // 设置图片缓存数量
        config.cacheImageNum = 3

        // 设置活体动作，通过设置list LivenessTypeEunm.Eye, LivenessTypeEunm.Mouth,
        // LivenessTypeEunm.HeadUp, LivenessTypeEunm.HeadDown, LivenessTypeEunm.HeadLeft,
        // LivenessTypeEunm.HeadRight
        config.livenessTypeList = livenessList

        // 设置动作活体是否随机
        config.isLivenessRandom = true
        // 设置开启提示音
        config.isSound = true

        config.scale = 1f

        config.cropHeight = 640
        config.cropWidth = 480

        // 设置上传底图的尺寸比例
        config.enlargeRatio = 1.5f
        // 设置人脸检测超时时间
        config.timeDetectModule = (15 * 1000).toLong()
        // 设置起始检测阈值
        config.faceFarRatio = 0.4f
        // 设置最远检测阀值
        config.faceClosedRatio = 1.0f
        // Writes the modified config back into the SDK so initialize picks it up.
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }

    /**
     * Clears first so repeat calls do not accumulate actions. One of six actions is picked
     * uniformly; only for HeadUp (2) or HeadDown (3) is a second action appended from Eye, Mouth,
     * HeadRight or HeadLeft. Example: num = 3 and num2 = 1 give [HeadDown, Mouth]; num = 0 gives
     * just [Eye].
     */
    fun initList() {
        livenessList.clear()
        val num: Int = (0..5).random()
        when (num) {
            0 -> {
                livenessList.add(LivenessTypeEnum.Eye)
            }
            1 -> {
                livenessList.add(LivenessTypeEnum.Mouth)
            }
            2 -> {
                livenessList.add(LivenessTypeEnum.HeadUp)
            }
            3 -> {
                livenessList.add(LivenessTypeEnum.HeadDown)
            }
            4 -> {
                livenessList.add(LivenessTypeEnum.HeadRight)
            }
            5 -> {
                livenessList.add(LivenessTypeEnum.HeadLeft)
            }
        }
        if (num==2||num==3){
            val num2: Int = (0..3).random()
            when (num2) {
                0 -> {
                    livenessList.add(LivenessTypeEnum.Eye)
                }
                1 -> {
                    livenessList.add(LivenessTypeEnum.Mouth)
                }
                2 -> {
                    livenessList.add(LivenessTypeEnum.HeadRight)
                }
                3 -> {
                    livenessList.add(LivenessTypeEnum.HeadLeft)
                }
            }
        }
    }

    /**
     * Releases the face SDK before the base class teardown.
     */
    override fun onDestroy() {
        FaceSDKManager.getInstance().release()
        super.onDestroy()
    }

    @SuppressLint("HardwareIds")
    fun getDeviceInfo():String{
        // Each raw string starts with a blank line that trimIndent keeps as a leading newline, so
        // the result reads "主板：X\n系统定制商：Y\n..." with one labelled entry per line. DeviceID comes
        // from userType.devicesId; Build.TIME is a millisecond timestamp.
        val append = StringBuffer().append(
            "主板：" + Build.BOARD
        ).append(
            """
            
            系统定制商：${Build.BRAND}
            """.trimIndent()
        ).append("""

            设置参数：${Build.DEVICE}
            """.trimIndent())
            .append("""

            DeviceID：${userType.devicesId}
            """.trimIndent())
            .append("""
            
            硬件识别码：${Build.FINGERPRINT}
            """.trimIndent())
            .append("""

            硬件名称：${Build.HARDWARE}
            """.trimIndent())
            .append("""
            
            版本：${Build.MODEL}
            """.trimIndent())
            .append("""
            
            时间:${Build.TIME}
            """.trimIndent()).toString()

        return append
    }

    /**
     * Checks the same mobile and code fields as saveOnClickCommand, then reads the old number from
     * the stored user, which must be non-null. The map is started here but only completed and sent
     * inside the location callback, after the network check and the permission grant.
     */
    fun updateMobile(activity: UpdateMobileActivity) {
        if ("${mobile.get()}".isEmpty()){
            ToastUtils2.showShort(R.string.str_my_t54)
            return
        }
        if ("${codeNumber.get()}".isEmpty()){
            ToastUtils2.showShort(str_login_t16)
            return
        }
        val map = HashMap<String, String>()
        map.put("oldMobile",getUser().user!!.mobile!!.trim())
        map.put("newMobile","${mobile.get()}".trim())
        map.put("code","${codeNumber.get()}".trim())


        if (NetworkUtil.isNetworkAvailable(activity)) {
            XXPermissions.with(activity)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .unchecked()
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // Any partly denied set stops the flow with a toast; location and
                        // phone-state permissions must all be granted.
                        if (!allGranted) {
                            ToastUtils2.showShort(str_toast_t12)
                            return
                        }
                        // Fallback when the background IPv4 lookup has not finished or returned
                        // nothing.
                        if (ipAddress.isEmpty()){
                            ipAddress = NetworkUtils.getIP(activity)
                        }
                        val locationHelper = LocationHelper(activity)
                        // The request is built and sent only from the location callback. If
                        // onLocationError fires, nothing is sent and the user is shown a message.
                        locationHelper.getLastKnownLocation(object : LocationHelper.LocationCallback {
                            override fun onLocationChanged(location: Location, locationManager: LocationManager?, provider: String?) {
                                longitude = location.longitude
                                latitude = location.latitude
                                // The device text gets an "Android/" prefix before it is added to
                                // the request.
                                map.put("deviceInfo","Android/"+getDeviceInfo())
                                map.put("IP",""+ipAddress)
                                // Coordinates go as one labelled string with a newline between
                                // longitude and latitude, not as separate numbers.
                                map.put("coordinate", "经度：$longitude \n纬度：$latitude")
                                addSubscribe(model!!.updateMobile(getAES(map))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(RxTransformers.schedulersTransformer())
                                    .doOnSubscribe {

                                    }
                                    .compose(RxTransformers.newExceptionTransformer())
                                    .subscribe({
                                        LogUtils.e("updateMobile","111"+it)
                                        // On a true result the stored session is reset and the
                                        // cached UserData deleted before the token-expired event
                                        // is posted, so whatever handles that event sees the
                                        // cleared state. UserSetActivity and this screen are both
                                        // closed; a false result only logs.
                                        if (it as Boolean){
                                            ToastUtils2.showShort(R.string.str_my_t346)
                                            userType.cpyposition = 0
                                            userType.phone = "" + "${mobile.get()}".trim()
                                            userType.cpyid = null
                                            userType.token = null
                                            userType.timeString = 0
                                            CacheManager.deleteAll(UserData::class.java)
                                            AppManager.getAppManager().finishActivity(UserSetActivity::class.java)
                                            RxBus.getDefault().post(ResultTokenExpiredBean("60000", "去登录页面"))
                                            finish()
                                        }
                                    }, {
                                        LogUtils.e("updateMobile","222"+it)
                                        ToastUtils2.showShort(it.message)
                                    }, {
                                    }, {
                                    }))
                            }
                            override fun onLocationError(errorCode: Int) {
                                ToastUtils2.showShort("获取位置失败 = ${errorCode}")
                            }
                        })
                    }

                    // With neverAsk set, the system will not show the dialog again, so the user is
                    // sent to the app's permission page; otherwise only a toast is shown and the
                    // flow ends.
                    override fun onDenied(permissions: MutableList<String>, neverAsk: Boolean) {
                        if (neverAsk) {
                            ToastUtils2.showShort(str_toast_t13)
                            XXPermissions.startPermissionActivity(
                                activity,
                                permissions
                            )
                        } else {
                            ToastUtils2.showShort(str_toast_t14)
                        }
                    }
                })
        } else {
            // Without a network nothing is requested, and no permission prompt appears.
            ToastUtils2.showShort(R.string.str_contract_t109)
        }
    }
}
