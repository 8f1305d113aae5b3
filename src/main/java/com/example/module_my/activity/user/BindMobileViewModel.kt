/*
 * Backs a screen that binds a new mobile number to the current user, and prepares face liveness
 * checks for users who have real-name data. Typing a phone number and tapping the code button
 * calls hqyzmOnClick, which validates the number, asks the repository to send a code and starts a
 * 60-second countdown that drives the button label and clickability. Saving either calls
 * bindMobile at once or raises uc.face so the view can run a face check first. At construction,
 * initList picks random liveness actions, then initLicense writes them and the quality thresholds
 * into the face SDK and initializes it; onDestroy releases the SDK.
 */
package com.example.module_my.activity.user

import android.app.Application
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.bdface.QualityConfig
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.example.module_my.R
import com.luck.picture.lib.thread.PictureThreadUtils
import me.goldze.mvvmhabit.base.BaseViewModel
import unnamed.BindingCommand
import unnamed.DataRepository
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class BindMobileViewModel(
    application: Application,
    model: DataRepository?
) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Phone number typed by the user; it is trimmed before it is validated, sent or stored.
     */
    var phone: ObservableField<String> = ObservableField("")
    /**
     * Verification code typed by the user; it is sent unchanged as the "code" parameter.
     */
    var codeNumber: ObservableField<String> = ObservableField("")


    //发送验证码成功
    var sendCodeSuccess: ObservableField<String> =
        ObservableField(application.getString(R.string.str_login_t12))

    /**
     * 验证码为空提示
     */
    var str_login_t16: ObservableField<String> =
        ObservableField(application.getString(R.string.str_login_t16))

    /**
     * 获取验证码
     */
    var str_my_t327: ObservableField<String> =
        ObservableField(application.getString(R.string.str_my_t327))

    /**
     * 已发送验证码
     */
    var str_my_t345: ObservableField<String> =
        ObservableField(application.getString(R.string.str_my_t345))

    /**
     * 发送验证码到
     */
    var str_my_t343: ObservableField<String> =
        ObservableField(application.getString(R.string.str_my_t343))

    /**
     * 获取验证码显示
     */
    var code: ObservableField<String> =
        ObservableField(application.getString(R.string.str_login_t10))

    /**
     * Hint line above the code input; it switches between str_my_t345 while a code is pending and
     * str_my_t343 once the countdown ends or sending fails.
     */
    var sendMsgTo: ObservableField<String> = ObservableField("发送验证码至")

    /**
     * Whether the code button can be pressed; it starts false and is set true only when a
     * countdown finishes or a send request fails.
     */
    var isClickable: ObservableBoolean = ObservableBoolean(false)

    var titles: ObservableField<String> =
        ObservableField(application.getString(R.string.str_login_t19))

    /**
     * One-shot events the view observes; back asks it to close, face asks it to start face
     * verification.
     */
    var uc = UiEvents()



    //活体检测类型列表
    var livenessList: MutableList<LivenessTypeEnum> = mutableListOf()

    //人脸SDK是否初始化成功
    var mIsInitSuccess = ObservableBoolean(false)

    /**
     * initList must run before initLicense, because setFaceConfig reads livenessList into the SDK
     * config.
     */
    init {
        initList()
        initLicense()
    }


    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any>(
        {
            uc.back.value = true
        }
    )

    var hqyzmOnClick: BindingCommand<*> = BindingCommand<Any>(
        {
            hqyzmOnClick()
        }
    )

    var saveOnClickCommand: BindingCommand<*> = BindingCommand<Any>(
        {

            // A null field becomes the text "null" here, so only a field holding an empty string
            // stops at this check.
            val verificationCode = "${codeNumber.get()}"
            if (verificationCode.isEmpty()) {
                ToastUtils2.showShort(str_login_t16.get())
                return@BindingCommand
            }
            //用户没有实名信息时直接调用绑定接口，否则先进行人脸认证
            if (user.user != null) {
                val realName = user.user!!.realName
                val idNumber = user.user!!.idNumber
                // Both realName and idNumber must be empty to skip the face check; if either is
                // present, the view gets uc.face instead.
                if (realName.isNullOrEmpty() && idNumber.isNullOrEmpty()) {
                    val phonena = phone.get().toString().trim()
                    bindMobile(phonena)
                } else {
                    uc.face.value = true
                }
            } else {
                ToastUtils2.showShort(R.string.str_my_t328)
            }
        }
    )


    /**
     * Copies thresholds from quality file level 2 into the SDK face config and adds fixed crop,
     * size and timeout values. It returns false only when the quality config cannot be read;
     * initLicense then shows an error toast and skips SDK initialization.
     */
    private fun setFaceConfig(): Boolean {
        val faceConfig = FaceSDKManager.getInstance().faceConfig
        val config = QualityConfigManager.getInstance()
        config.readQualityFile(getApplication<Application>(), 2)
        val qualityConfig: QualityConfig = config.config ?: return false
        // 设置模糊度阈值
        faceConfig.blurnessValue = qualityConfig.getBlur()
        // 设置最小光照阈值
        faceConfig.brightnessValue =
            qualityConfig.getMinIllum()
        // 设置最大光照阈值
        faceConfig.brightnessMaxValue =
            qualityConfig.getMaxIllum()
        // 设置左眼遮挡阈值
        faceConfig.occlusionLeftEyeValue =
            qualityConfig.getLeftEyeOcclusion()
        // 设置右眼遮挡阈值
        faceConfig.occlusionRightEyeValue =
            qualityConfig.getRightEyeOcclusion()
        // 设置鼻子遮挡阈值
        faceConfig.occlusionNoseValue =
            qualityConfig.getNoseOcclusion()
        // 设置嘴巴遮挡阈值
        faceConfig.occlusionMouthValue =
            qualityConfig.getMouseOcclusion()
        // 设置左脸颊遮挡阈值
        faceConfig.occlusionLeftContourValue =
            qualityConfig.getLeftContourOcclusion()
        // 设置右脸颊遮挡阈值
        faceConfig.occlusionRightContourValue =
            qualityConfig.getRightContourOcclusion()
        // 设置下巴遮挡阈值
        faceConfig.occlusionChinValue =
            qualityConfig.getChinOcclusion()
        // 设置人脸姿态角阈值
        faceConfig.headPitchValue =
            qualityConfig.getPitch()
        // Yaw and roll fall under the same head-pose comment as pitch above.
        faceConfig.headYawValue =
            qualityConfig.getYaw()
        faceConfig.headRollValue =
            qualityConfig.getRoll()
        // 设置可检测的最小人脸阈值
        faceConfig.minFaceSize =
            120
        // 设置非人脸阈值
        faceConfig.notFaceValue =
            0.6f
        // 设置闭眼阈值
        faceConfig.eyeClosedValue =
            0.1f
        // 设置图片缓存数量
        faceConfig.cacheImageNum =
            3
        // 设置活体动作，通过设置list，
        // LivenessTypeEunm.Eye, LivenessTypeEunm.Mouth,
        // LivenessTypeEunm.HeadUp, LivenessTypeEunm.HeadDown, LivenessTypeEunm.HeadLeft,
        // LivenessTypeEunm.HeadRight
        faceConfig.livenessTypeList = livenessList
        // 设置动作活体是否随机
        faceConfig.isLivenessRandom = true
        // 设置开启提示音
        faceConfig.isSound = true
        // 原图缩放系数
        faceConfig.scale =
            1.0f
        // 抠图高
        faceConfig.cropHeight =
            640
        // 抠图宽
        faceConfig.cropWidth =
            480
        // 抠图人脸框与背景比例
        faceConfig.enlargeRatio =
            1.5f
        // 检测超时设置
        faceConfig.timeDetectModule =
            15000L
        // 检测远近阈值
        faceConfig.faceFarRatio =
            0.4f
        // 检测人脸过近阈值
        faceConfig.faceClosedRatio = 1.0f
        // The modified config is assigned back to the SDK so that its new values are applied.
        FaceSDKManager.getInstance().faceConfig =
            faceConfig
        return true
    }


    /**
     * Inner class, so it can be created for each view model instance through uc.
     */
    inner class UiEvents {
        //关闭界面
        var back: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
        var face: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    }


    //验证码计时器
    fun TimeCount(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        // Each tick shows whole remaining seconds. For example, 42,500 ms left gives 42,500 / 1000
        // = 42, shown as the button text plus "（42s）".
        val countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                // When the countdown ends, the button, its label and the hint go back to their
                // idle state.
                isClickable.set(true)
                code.set(str_my_t327.get())
                sendMsgTo.set(str_my_t343.get())
            }

            override fun onTick(millisUntilFinished: Long) {
                isClickable.set(false)
                code.set(str_my_t327.get() + "（" + (millisUntilFinished / 1000) + "s）")
            }
        }
        return countDownTimer
    }

    //绑定手机
    fun bindMobile(mobile: String) {
        // The map goes through getAES before the request; operatorId comes from user.user, so a
        // logged-in user is expected here.
        val params = HashMap<String, Any>()
        params["mobile"] = mobile
        params["code"] = "${codeNumber.get()}"
        params["operatorId"] = user.user!!.id
        addSubscribe(model.bindMobile(getAES(params))
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe {
                showDialog()
            }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribe({ result ->
                if (result as Boolean) {
                    dismissDialog()
                    //更新本地手机号
                    try {
                        // The locally stored number is taken from the phone field, not from the
                        // mobile argument, and any exception while updating it is ignored.
                        userType.phone = phone.get().toString().trim()
                        user.user!!.mobile = phone.get().toString().trim()
                    } catch (e: Exception) {
                    }
                    ToastUtils2.showShort(R.string.str_my_t325)
                    // Closes the screen only after a successful bind.
                    finish()
                } else {
                    dismissDialog()
                }
            }, { e ->
                Log.e("bindMobile", "222$e")
                ToastUtils2.showShort(e.message)
                dismissDialog()
            }, {

            }, {

            }))
    }

    //获取验证码
    public fun hqyzmOnClick() {
        if ("${phone.get()}".isEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t54)
            return
        }

        // Only the length is checked: any trimmed input of exactly 11 characters passes, and no
        // digit check is made.
        if ("${phone.get()}".trim().length != 11) {
            ToastUtils2.showShort(R.string.str_my_t326)
            return
        }

        val params = HashMap<String, Any>()
        params["mobile"] = "${phone.get()}".trim()
        // The type value is sent as the string "1".
        params["type"] = "1"
        addSubscribe(model.send(getAES(params))
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe {
            }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribe({ result ->
                LogUtils.e("sendMsg", "111$result")
                // On success the button stays disabled for 60 s (60 ticks of 1 s), and the hint
                // switches to the already-sent text.
                if (result as Boolean) {
                    isClickable.set(false)
                    TimeCount(1000 * 60L, 1000).start()
                    sendMsgTo.set(str_my_t345.get())
                    ToastUtils2.showShort(sendCodeSuccess.get())
                }
            }, { e ->
                LogUtils.e("sendMsg", "222$e")
                ToastUtils2.showShort(e.message)
                // A failed send re-enables the button at once, so the user can retry without
                // waiting.
                isClickable.set(true)
                code.set(str_my_t327.get())
                sendMsgTo.set(str_my_t343.get())
            }, {

            }, {

            }))
    }


    //获取授权文件
    public fun initLicense() {
        // Quality thresholds and the liveness list must be in the SDK config before initialize is
        // called.
        if (!setFaceConfig()) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }
        FaceSDKManager.getInstance().initialize(
            getApplication<Application>(),
            "YOUR_LICENSE_ID",
            "idl-license.face-android",
            object : IInitCallback {
                override fun initSuccess() {
                    // Both callbacks update the bound ObservableBoolean and show toasts on the UI
                    // thread.
                    PictureThreadUtils.runOnUiThread(Runnable {
                        mIsInitSuccess.set(true)
                    })
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    PictureThreadUtils.runOnUiThread(Runnable {
                        ToastUtils2.showShort("初始化失败 = $errCode, $errMsg")
                        mIsInitSuccess.set(false)
                    })
                }
            })
    }


    //随机活体检测类型列表
    fun initList() {
        // The list is cleared first, so each call replaces the earlier actions instead of adding
        // to them.
        livenessList.clear()
        // Picks one of six actions; any value other than 0 to 4 (that is, 5) gives HeadLeft.
        val base = (0..5).random()
        when (base) {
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
            else -> {
                livenessList.add(LivenessTypeEnum.HeadLeft)
            }
        }
        // Only HeadUp or HeadDown gets a second action from four choices; for example, base 2 with
        // also 1 gives [HeadUp, Mouth]. Every other base value leaves a single action.
        if (base == 2 || base == 3) {
            val also = (0..3).random()
            when (also) {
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


    override fun onDestroy() {
        super.onDestroy()
        // The SDK is released when the view model is destroyed, matching the initialize call made
        // at construction.
        FaceSDKManager.getInstance().release()
    }

    /**
     * Masks indices 3 to 6 with '*'. For example, "13812345678" gives "138****5678", and a
     * 7-character input gives its first three characters plus "****". Input that is empty or has 6
     * or fewer characters returns an empty string.
     */
    fun  phoneHide(phone: String): String {
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(phone)&&phone.length>6) {
            for (index in 0 until phone.length) {
                val c = phone[index]
                if (index in 3..6) {
                    sb.append('*')
                } else {
                    sb.append(c)
                }
            }
        }


        return sb.toString()
    }
}
