/*
 * Drives a real-name certification screen: it checks a typed name and 18-character ID number,
 * requires a ticked consent box and an initialised face SDK, asks for camera and image
 * permissions, then either opens the face-liveness activity with the entered identity or signals
 * the view to run its own face step for the enterprise and cancellation types. Construction builds
 * a random one- or two-step liveness action list, writes it with quality thresholds into the SDK
 * config, and starts SDK licensing, whose callbacks set isInitSuccess on the UI thread. The show
 * flag splits the screen into an entry step and a confirmation step. Public request methods that
 * no command here uses submit enterprise legal-person agreement, enterprise cancellation, message
 * read status or account deletion through the repository. On success they navigate, finish or
 * clear cached user state.
 */
package com.example.module_my.activity.certification

import android.Manifest
import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.FaceLivenessExpActivity
import com.baidu.idl.face.platform.ui.bdface.QualityConfig
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.example.module_my.R
import com.example.module_my.activity.ChangeCompanyActivity
import com.example.module_my.bean.FriendBean
import com.example.module_my.bean.TokBean
import com.google.gson.Gson
import com.luck.picture.lib.thread.PictureThreadUtils
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.bean.UserData
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import okhttp3.MultipartBody
import unnamed.BindingCommand
import unnamed.CacheManager
import unnamed.DataRepository
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.random.Random

class CertificatieViewModel(application: Application, repository: DataRepository?) :
    BaseViewModel<DataRepository?>(application, repository) {

    /**
     * One-shot events the view observes: ponClickEvent fires on every tap of the first save
     * button, goToFaceReal fires for the enterprise and cancellation types instead of opening the
     * liveness activity, and gotoSetting carries the permanently denied permissions so the view
     * can open settings.
     */
    inner class UiEvents {
        private var ponClickEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
        private var goToFaceReal: SingleLiveEvent<Boolean> = SingleLiveEvent()
        private var gotoSetting: SingleLiveEvent<MutableList<String>> =
            SingleLiveEvent()

        fun getPonClickEvent(): SingleLiveEvent<Boolean> {
            return ponClickEvent
        }

        /**
         * The setters here and below replace the whole event or observable object, so anything
         * that already holds the previous instance keeps watching that one.
         */
        fun setPonClickEvent(c: SingleLiveEvent<Boolean>) {
            ponClickEvent = c
        }

        fun getGoToFaceReal(): SingleLiveEvent<Boolean> {
            return goToFaceReal
        }

        fun setGoToFaceReal(c: SingleLiveEvent<Boolean>) {
            goToFaceReal = c
        }

        fun getGotoSetting(): SingleLiveEvent<MutableList<String>> {
            return gotoSetting
        }

        fun setGotoSetting(
            c: SingleLiveEvent<MutableList<String>>
        ) {
            gotoSetting = c
        }
    }

    /**
     * The three toast texts are resolved once at construction: t12 is shown when only some
     * permissions are granted, t15 when the SDK is not yet initialised, and t16 when the consent
     * box is unticked.
     */
    private var strToastT12 =
        application!!.getString(R.string.str_toast_t12)

    private var strToastT15 =
        application!!.getString(R.string.str_toast_t15)

    private var strToastT16 =
        application!!.getString(R.string.str_toast_t16)

    // 活体认证方式.
    private var livenessList: MutableList<LivenessTypeEnum> = ArrayList()

    // 是否初始化成功
    private var isInitSuccess =
        ObservableBoolean(false)

    /**
     * False means the entry step is showing. saveOnClickCommand sets it true once the name and ID
     * pass validation, and finishOnClickCommand sets it back to false for personal types.
     */
    private var show =
        ObservableBoolean(false)

    // 是否扫码
    private var scan =
        ObservableBoolean(false)

    // 是否选中
    private var checked =
        ObservableBoolean(false)

    private var friend: ObservableField<FriendBean> = ObservableField()

    // 实名
    private var realName: ObservableField<String> = ObservableField()
    /**
     * Expected to hold 18 characters whose positions 6 to 13 are a yyyyMMdd birth date;
     * saveOnClickCommand checks exactly this before isAdult parses it.
     */
    private var idCard: ObservableField<String> = ObservableField()
    /**
     * scanId and operatorId are not validated here; they are only copied into the liveness
     * activity's bundle, and may be null there.
     */
    private var scanId: ObservableField<String> = ObservableField()
    private var operatorId: ObservableField<String> = ObservableField()

    // 默认标题
    private var title: ObservableField<String> = ObservableField()

    // 认证类型
    private var type: ObservableField<String> = ObservableField()
    /**
     * Created after the observable fields above; the commands built in init reach it as a.uc.
     */
    private var uc = UiEvents()

    fun getRealName(): ObservableField<String> {
        return realName
    }

    fun setRealName(realName: ObservableField<String>) {
        this.realName = realName
    }

    fun getIdCard(): ObservableField<String> {
        return idCard
    }

    fun setIdCard(idCard: ObservableField<String>) {
        this.idCard = idCard
    }

    fun getScanId(): ObservableField<String> {
        return scanId
    }

    fun setScanId(scanId: ObservableField<String>) {
        this.scanId = scanId
    }

    fun getUc(): UiEvents {
        return uc
    }

    fun setUc(uc: UiEvents) {
        this.uc = uc
    }

    fun getObservableField(): ObservableField<FriendBean> {
        return friend
    }

    fun isShow(): ObservableBoolean {
        return show
    }

    fun setShow(show: ObservableBoolean) {
        this.show = show
    }

    fun setObservableField(observableField: ObservableField<FriendBean>) {
        this.friend = observableField
    }

    fun getOperatorId(): ObservableField<String> {
        return operatorId
    }

    fun setOperatorId(operatorId: ObservableField<String>) {
        this.operatorId = operatorId
    }

    fun isScan(): ObservableBoolean {
        return scan
    }

    fun setScan(scan: ObservableBoolean) {
        this.scan = scan
    }

    fun isChecked(): ObservableBoolean {
        return checked
    }

    fun setChecked(checked: ObservableBoolean) {
        this.checked = checked
    }

    fun getTitle(): ObservableField<String> {
        return title
    }

    fun setTitle(title: ObservableField<String>) {
        this.title = title
    }

    fun getType(): ObservableField<String> {
        return type
    }

    fun setType(type: ObservableField<String>) {
        this.type = type
    }

    fun getFinishOnClickCommand(): BindingCommand<*> {
        return finishOnClickCommand
    }

    fun setFinishOnClickCommand(finishOnClickCommand: BindingCommand<*>) {
        this.finishOnClickCommand = finishOnClickCommand
    }

    fun getSaveOnClickCommand(): BindingCommand<*> {
        return saveOnClickCommand
    }

    fun setSaveOnClickCommand(saveOnClickCommand: BindingCommand<*>) {
        this.saveOnClickCommand = saveOnClickCommand
    }

    fun getSaveOnClickCommand2(): BindingCommand<*> {
        return saveOnClickCommand2
    }

    fun setSaveOnClickCommand2(saveOnClickCommand2: BindingCommand<*>) {
        this.saveOnClickCommand2 = saveOnClickCommand2
    }

    fun getOnClickCommand(): BindingCommand<Boolean> {
        return onClickCommand
    }

    fun setOnClickCommand(onClickCommand: BindingCommand<Boolean>) {
        this.onClickCommand = onClickCommand
    }

    /**
     * The four commands are assigned in the init block, each wrapping the private method of the
     * same name with this view model as its argument.
     */
    private lateinit var finishOnClickCommand: BindingCommand<*>

    private lateinit var saveOnClickCommand: BindingCommand<*>

    private lateinit var saveOnClickCommand2: BindingCommand<*>

    private lateinit var onClickCommand: BindingCommand<Boolean>

    /**
     * 关闭页面
     */
    private fun finishOnClickCommand(
        a: CertificatieViewModel
    ) {
        // Back from the confirmation step returns to the entry step only for personal types. For
        // the four enterprise or cancellation type strings, and whenever the entry step is
        // showing, the page finishes.
        if (a.isShow().get()) {
            // 如果是企业认证页面
            if (!"企业法人认证".equals(type.get()) &&
                !"企业新法人认证".equals(
                    type.get()
                ) && !"注销企业".equals(type.get()) && !"注销账号".equals(
                    type.get()
                )
            ) {
                a.isShow().set(false)
            } else {
                a.finish()
            }
        } else {
            a.finish()
        }
    }

    /**
     * 校验实名信息
     */
    private fun saveOnClickCommand(a: CertificatieViewModel) {
        // The click event is posted before any check, so the view is told about the tap even when
        // validation then fails.
        a.uc.getPonClickEvent().value = true
        // Checks run in order and stop at the first failure: empty name, then an ID that is empty,
        // not 18 characters long or has a non-digit in the birth-date part, then an age under 18.
        // Only a fully valid input moves to the confirmation step.
        if (a.realName.get().isNullOrEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t59)
        } else if (a.idCard.get().isNullOrEmpty() || a.idCard.get()!!.length != 18 ||
            a.idCard.get()!!.substring(6, 14).any { it !in '0'..'9' }
        ) {
            ToastUtils2.showShort(R.string.str_my_t297)
        } else if (isAdult(a.idCard.get()!!)) {
            ToastUtils2.showLong("实名认证须年满18周岁")
        } else {
            a.show.set(true)
        }
    }

    /**
     * 身份证号对应的人是否未满18周岁
     *
     * @param idCard
     */
    private fun isAdult(idCard: String): Boolean {
        // Despite its name, this returns true when the person is still under 18, which is why a
        // true result blocks certification.
        var idCard = idCard
        // For an 18-character ID, substring(6, 14) leaves the eight birth-date digits yyyyMMdd.
        idCard = idCard.substring(6, idCard.length - 4)
        val cal = Calendar.getInstance()
        // The target moment is 23:59 on the day the person turns 18. The month is decremented
        // because Calendar months start at 0, so "03" becomes index 2. Seconds and milliseconds
        // keep their current values because this set overload does not touch them.
        cal.set(
            idCard.substring(0, 4).toInt() + 18,
            idCard.substring(4, 6).toInt() - 1,
            idCard.substring(6).toInt(),
            23,
            59
        )
        val currentTimeMillis = System.currentTimeMillis()
        val timeInMillis = cal.timeInMillis
        val start = currentTimeMillis - timeInMillis
        LogUtils.e(
            "isAdult1",
            "isAdult1:$start"
        )
        // start is at most zero while that moment is still now or in the future, so any time up to
        // the end of the 18th birthday counts as under 18.
        return 0L >= start
    }

    /**
     * Gate order: the consent box must be ticked, then the SDK must be initialised, then both
     * permissions are requested. Each failed gate shows its own toast and goes no further.
     */
    private fun saveOnClickCommand2(a: CertificatieViewModel) {
        // 判断是否勾选
        if (a.checked.get()) { // 判断一下是否初始化成功
            if (a.isInitSuccess.get()) {
                // This requires the current foreground activity to be a CertificationActivity,
                // because the permission request is tied to it.
                XXPermissions.with(a.getCertificationActivity())
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .permission(Manifest.permission.CAMERA)
                    .unchecked()
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            areAllGranted: Boolean
                        ) {
                            // Even if some permissions are granted, the flow goes on only when
                            // every requested permission is granted.
                            if (!areAllGranted) {
                                ToastUtils2.showShort(a.getStr_toast_t12())
                                return
                            }
                            // 非企业认证时进入活体检测
                            if (!"企业法人认证".equals(a.type.get()) && !"企业新法人认证".equals(
                                    a.type.get()
                                ) && !"注销企业".equals(a.type.get())
                                && !"注销账号".equals(
                                    a.type.get()
                                )
                            ) {
                                val bundle = Bundle()
                                bundle.putString("realName", a.realName.get())
                                bundle.putString("idCard", a.idCard.get())
                                bundle.putString("operatorId", a.operatorId.get())
                                // The type sent to the liveness activity depends only on the scan
                                // flag, not on the type field.
                                if (a.isScan().get()) {
                                    bundle.putString("type", "PC个人认证")
                                } else {
                                    bundle.putString("type", "个人认证")
                                }
                                bundle.putString("scanId", a.scanId.get())
                                a.startActivity(FaceLivenessExpActivity::class.java, bundle)
                            } else {
                                a.uc.getGoToFaceReal().value = true
                            }
                        }

                        // never is true when the permissions were permanently denied; only then
                        // does the view get the list to send the user to settings.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            if (never) {
                                ToastUtils2.showShort(
                                    "被永久拒绝授权，请手动授予图片和相机权限"
                                )
                                // 通知界面跳转到设置
                                a.uc.getGotoSetting().value = permissions
                            } else {
                                ToastUtils2.showShort("获取图片和相机权限失败")
                            }
                        }
                    })
            } else {
                // When the SDK is not ready, tapping retries licensing and shows t15. The user
                // must tap again after initSuccess sets the flag.
                a.initLicense()
                ToastUtils2.showShort(a.strToastT15)
            }
        } else {
            ToastUtils2.showShort(a.strToastT16)
        }
    }

    /**
     * Applies the quality and liveness config first, because initialising without a parsed quality
     * config would use SDK defaults. If the config step fails, the flag stays unchanged and no
     * licence request is made.
     */
    private fun initLicense() {
        val config =
            setFaceConfig()
        if (!config) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }
        FaceSDKManager.getInstance().initialize(getApplication(),
            "signature-face-android",
            "idl-license.face-android",
            object : IInitCallback {
                override fun initFailure(errCode: Int, errMsg: String) {
                    // The SDK callbacks may arrive off the main thread, so the observable flag and
                    // the toast are updated on the UI thread.
                    PictureThreadUtils.runOnUiThread { // 初始化失败
                        ToastUtils2.showShort(
                            "初始化失败 = " + errCode + ", " + errMsg
                        )
                        getMIsInitSuccess().set(false)
                    }
                }

                override fun initSuccess() {
                    PictureThreadUtils.runOnUiThread { // 初始化成功
                        getMIsInitSuccess().set(true)
                    }
                }
            })
    }

    /**
     * This block runs after the property initialisers above it, so livenessList and isInitSuccess
     * already exist. initList must run before initLicense because setFaceConfig hands livenessList
     * to the SDK config.
     */
    init {
        // 初始化 活体检测动作数据
        initList()
        initLicense()
        title.set(application!!.getString(R.string.str_my_t69))
        // 关闭页面按钮的点击事件
        finishOnClickCommand = BindingCommand<Any> { -> finishOnClickCommand(this) }
        // 保存
        saveOnClickCommand = BindingCommand<Any> { -> saveOnClickCommand(this) }
        // 保存
        saveOnClickCommand2 = BindingCommand<Any> { -> saveOnClickCommand2(this) }
        // The checkbox command mirrors the box's state into checked, which saveOnClickCommand2
        // reads as its first gate.
        onClickCommand = BindingCommand { aBoolean -> checked.set(aBoolean) }
    }

    /**
     * Releasing the SDK here means a new instance of this view model must license it again, which
     * its init block does.
     */
    override fun onDestroy() {
        super.onDestroy()
        FaceSDKManager.getInstance().release()
    }

    /**
     * 活体检测动作数据初始化
     */
    fun initList() {
        // 清空原有数据
        livenessList.clear()
        // 随机0-5的一个数字
        val demo_qs =
            (0..5).random(Random)
        // 动作采取
        when (demo_qs) {
            // The first action is picked uniformly from six: for example, a draw of 4 gives
            // HeadRight alone.
            0 -> livenessList.add(LivenessTypeEnum.Eye)
            1 -> livenessList.add(LivenessTypeEnum.Mouth)
            2 -> livenessList.add(LivenessTypeEnum.HeadUp)
            3 -> livenessList.add(LivenessTypeEnum.HeadDown)
            4 -> livenessList.add(LivenessTypeEnum.HeadRight)
            else -> livenessList.add(LivenessTypeEnum.HeadLeft)
        }
        // Only HeadUp or HeadDown gets a second action, drawn from Eye, Mouth, HeadRight or
        // HeadLeft. For example, draws of 3 then 0 give [HeadDown, Eye], so the list always has
        // one or two entries.
        if (demo_qs == 2 || demo_qs == 3) {
            val demo_qs2 =
                (0..3).random(Random)
            when (demo_qs2) {
                0 -> livenessList.add(LivenessTypeEnum.Eye)
                1 -> livenessList.add(LivenessTypeEnum.Mouth)
                2 -> livenessList.add(LivenessTypeEnum.HeadRight)
                3 -> livenessList.add(LivenessTypeEnum.HeadLeft)
                else -> {}
            }
        }
    }

    /**
     * 配置活体检测参数
     *
     * @return
     */
    private fun setFaceConfig(): Boolean {
        // 获取SDK FaceConfig 实例
        val config =
            FaceSDKManager.getInstance().faceConfig
        // Returns false, and makes no config change, when the quality file yields no config.
        // Otherwise it copies the file's thresholds and sets fixed capture values.
        val instance =
            QualityConfigManager.getInstance()
        // readQualityFile fills the manager's config, which is read back on the next line.
        instance.readQualityFile(getApplication(), 2)
        val qualityConfig: QualityConfig? = instance.config
        // A null config is the only case that makes initLicense stop with its parse-error toast.
        if (qualityConfig == null) {
            return false
        }
        // 设置模糊度阀值
        config.blurnessValue = qualityConfig.blur
        // 设置光照阀值
        config.brightnessValue = qualityConfig.minIllum
        // 设置光照阀值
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
        // 设置闭眼阀值
        config.eyeClosedValue = 0.1f
        // 设置图片缓存数量
        config.cacheImageNum = 3
        // 设置活体动作
        config.livenessTypeList = livenessList
        // 设置动作是否随机
        config.isLivenessRandom = true
        // 设置开启提示音
        config.isSound = true
        // 原图缩放系数
        config.scale = 1.0f
        // 抠取人脸图片的高，宽
        config.cropHeight = 640
        // The crop is 640 high by 480 wide, a portrait 4:3 face image.
        config.cropWidth = 480
        // 抠取人脸图片的缩放系数
        config.enlargeRatio = 1.5f
        // The value is in milliseconds, so 15000L is 15 seconds.
        config.timeDetectModule = 15000L
        // 人脸在画面中的远、近占比阈值
        config.faceFarRatio = 0.4f
        // faceFarRatio and faceClosedRatio bound how much of the frame the face may fill, between
        // 0.4 and 1.0 of it.
        config.faceClosedRatio = 1.0f
        // The changed config is written back to the SDK so the values above apply to the liveness
        // run.
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }

    /**
     * 设置活体动作，通过设置list，HeadUp,HeadDown,HeadLeft,HeadRight 上下左右摇头
     */
    fun setLivenessList(list: MutableList<LivenessTypeEnum>) {
        // Replacing the list after setFaceConfig has run does not change the list object the SDK
        // config received; calling initLicense again would hand it the new one.
        livenessList = list
    }

    fun getLivenessList(): List<LivenessTypeEnum> {
        return livenessList
    }

    /**
     * This assumes the foreground activity is a CertificationActivity whenever it is read.
     * The cast throws otherwise.
     */
    fun getCertificationActivity(): CertificationActivity {
        return AppManager.getAppManager().currentActivity() as CertificationActivity
    }

    fun getStr_toast_t12(): String {
        return strToastT12
    }

    fun setStr_toast_t12(str_toast_t12: String) {
        this.strToastT12 = str_toast_t12
    }

    fun getStr_toast_t15(): String {
        return strToastT15
    }

    fun setStr_toast_t15(str_toast_t15: String) {
        this.strToastT15 = str_toast_t15
    }

    fun getStr_toast_t16(): String {
        return strToastT16
    }

    fun setStr_toast_t16(str_toast_t16: String) {
        this.strToastT16 = str_toast_t16
    }

    fun getMIsInitSuccess(): ObservableBoolean {
        return isInitSuccess
    }

    fun setMIsInitSuccess(MIsInitSuccess: ObservableBoolean) {
        this.isInitSuccess = MIsInitSuccess
    }

    /**
     * Submits the legal person's agree or decline choice for an enterprise, with an uploaded file
     * part. It does nothing when there is no logged-in user.
     */
    fun legalPersonHandleEnterprise(
        enterpriseId: String,
        `val`: Boolean,
        part: MultipartBody.Part
    ) {
        if (user == null) {
            return
        }
        if (user.user == null) {
            return
        }
        // ids are joined to "" so they are sent as strings. The map then goes through getAESAny
        // before the repository call.
        val map: MutableMap<String, Any?> =
            HashMap()
        map["operatorId"] = "" + user.user!!.id
        map["enterpriseId"] = "" + enterpriseId
        map["isAgree"] = `val`
        // The loading dialog opens on subscribe and is dismissed on both success and error.
        // Registering with addSubscribe ties the request to this view model's subscriptions.
        addSubscribe(model!!.legalPersonHandleEnterprise(getAESAny(map), part)
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer<Any?>())
            .doOnSubscribe { disposable: Disposable? ->
                showDialog()
            }
            .subscribe({ o: Any? ->
                // 请求成功
                val data = o as Boolean
                dismissDialog()
                // A false result only closes the dialog and keeps the page open. A true result
                // opens the success page with the title and type 0, then finishes.
                if (data) {
                    ARouter.getInstance()
                        .build("/My/SuccessfullActivity")
                        .withString("textTit", "企业认证")
                        .withInt("type", 0)
                        .navigation()
                    finish()
                }
            }, { throwable: Throwable ->
                dismissDialog()
                // 接口请求报错信息
                ToastUtils2.showShort(throwable.message)
            }, {}, { disposable: Disposable? -> }))
    }

    /**
     * Same flow as legalPersonHandleEnterprise, but for a new legal person's agreement, and with
     * no isAgree field in the request.
     */
    fun newLegalPersonAgree(enterpriseId: String, part: MultipartBody.Part) {
        if (user == null) {
            return
        }
        if (user.user == null) {
            return
        }
        val map: MutableMap<String, Any?> =
            HashMap()
        map["operatorId"] = "" + user.user!!.id
        map["enterpriseId"] = "" + enterpriseId
        addSubscribe(model!!.newLegalPersonAgree(getAESAny(map), part)
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer<Any?>())
            .doOnSubscribe { disposable: Disposable? ->
                showDialog()
            }
            .subscribe({ o: Any? ->
                // 请求成功
                val data = o as Boolean
                dismissDialog()
                if (data) {
                    ARouter.getInstance()
                        .build("/My/SuccessfullActivity")
                        .withString("textTit", "企业认证")
                        .withInt("type", 0)
                        .navigation()
                    finish()
                }
            }, { throwable: Throwable ->
                dismissDialog()
                // 接口请求报错信息
                ToastUtils2.showShort(throwable.message)
            }, {}, { disposable: Disposable? -> }))
    }

    /**
     * 注销企业
     */
    fun cancellation() {
        // A missing userEnterpriseId is the only failure here that shows a message; a missing
        // user, user.user or enterprise returns silently.
        if (user.userEnterpriseId == null) {
            ToastUtils2.showShort(R.string.str_my_t292)
            return
        }
        if (user == null) {
            return
        }
        if (user.user == null) {
            return
        }
        if (user.enterprise == null) {
            return
        }
        val map: MutableMap<String, Any?> =
            HashMap()
        // Unlike the other requests, enterpriseId is sent unconverted and the map goes through
        // getAES rather than getAESAny.
        map["enterpriseId"] = user.enterprise!!.id
        map["operatorId"] = "" + user.userEnterpriseId
        addSubscribe(model!!.cancellation(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer<Any?>())
            .doOnSubscribe(this)
            .doOnSubscribe { disposable: Disposable? -> showDialog() }
            .subscribe({ o: Any? ->
                dismissDialog()
                // The success payload is a JSON string, parsed into a TokBean whose token replaces
                // the stored session token.
                val json = o as String
                // 解析数据
                val tokBean = Gson().fromJson<TokBean>(json, TokBean::class.java)
                ToastUtils2.showShort(R.string.str_my_t293)
                // After cancellation the session moves back to the personal account: the company
                // position and notice count reset, and cpyid and operatorId take the user's own
                // id.
                userType.cpyposition = 0
                userType.cpyid = null
                userType.noticeNum = 0
                userType.operatorId = user.user!!.id
                userType.cpyid = user.user!!.id
                userType.token = tokBean.token
                // CacheManager.deleteAlll receives a UserData with every field cleared, the -1
                // personal style and zero balances.
                val data = UserData()
                data.user = null
                data.enterprise = null
                data.userEnterpriseId = null
                data.auth = null
                data.token = null
                data.comboPersonalStyle = -1
                data.notReadInfo = 0
                data.comboSurplus = 0.0
                CacheManager.deleteAlll(data)
                // All activities except the last are closed before ChangeCompanyActivity opens and
                // this page finishes, so the user lands on company selection.
                AppManager.getAppManager().finishAllActivitySaveLast()
                startActivity(ChangeCompanyActivity::class.java)
                finish()
            }, { throwable: Throwable ->
                ToastUtils2.showShort("" + throwable.message)
                dismissDialog()
            }))
    }

    /**
     * 更新消息的已读状态
     */
    fun updateInfoStatusWithIsRead(pushInfoId: String, boolean: Boolean) {
        // When the flag is true, the page finishes at once and no read-status request is sent.
        if (boolean) {
            finish()
            return
        }
        val map: MutableMap<String, Any?> =
            HashMap()
        map["infoId"] = "" + pushInfoId
        // The message is always marked as a non-contract message. The page finishes only if the
        // server returns true, and errors are dropped without a message, leaving the page open.
        map["isContractInfo"] = false
        addSubscribe(model!!.updateInfoStatusWithIsRead(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer<Any?>())
            .doOnSubscribe { disposable: Disposable? -> }
            .subscribe({ o: Any? ->
                // 请求成功
                val data = o as Boolean
                if (data) {
                    finish()
                }
            }, { throwable: Throwable? -> }))
    }

    /**
     * 注销账号
     */
    fun deleteUserById() {
        // Deletes the current user's account. It needs a logged-in user, and on a true result it
        // clears every local trace of the session.
        if (user == null) {
            return
        }
        if (user.user == null) {
            return
        }
        val map: MutableMap<String, Any?> =
            HashMap()
        map["userId"] = "" + user.user!!.id
        addSubscribe(model!!.deleteUserById(getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer<Any?>())
            .doOnSubscribe { disposable: Disposable? -> showDialog1(R.string.str_my_t294) }
            .subscribe({ o: Any? ->
                val data = o as Boolean
                dismissDialog()
                // A false result only dismisses the dialog, with no message.
                if (data) {
                    ToastUtils2.showShort(R.string.str_my_t295)
                    // 解绑推送账号
                    PushServiceFactory.getCloudPushService().unbindAccount(object : CommonCallback {
                        override fun onSuccess(response: String) {
                            LogUtils.i("unbind account success\n")
                        }

                        override fun onFailed(errorCode: String, errorMsg: String) {
                            LogUtils.i(
                                """
                bind account failed.errorCode: $errorCode, errorMsg:$errorMsg

                """.trimIndent()
                            )
                        }
                    })
                    // userType is cleared in two passes around the cache wipe, ending with the
                    // identity, photo and face-login fields.
                    userType.noticeNum = 0
                    userType.cpyposition = 0
                    userType.cpyid = null
                    userType.token = null
                    userType.timeString = 0L
                    val userData = UserData()
                    userData.user = null
                    userData.enterprise = null
                    userData.userEnterpriseId = null
                    userData.auth = null
                    userData.token = null
                    userData.comboSurplus = 0.0
                    userData.notReadInfo = 0
                    userData.comboPersonalStyle = -1
                    CacheManager.deleteAlll(userData)
                    userType.realname = null
                    userType.idcard = null
                    userType.operatorId = null
                    userType.photo = null
                    userType.isOpenFaceLogin = false
                    // The token-expired event is posted on RxBus so whichever subscriber handles
                    // it can take the user to login; this page then finishes.
                    RxBus.getDefault().post(
                        ResultTokenExpiredBean(
                            "60000",
                            "去登录页面"
                        )
                    )
                    finish()
                }
            }, { throwable: Throwable ->
                dismissDialog()
                // 接口请求报错信息
                ToastUtils2.showShort(throwable.message)
            }, {}, { disposable: Disposable? -> }))
    }
}
