/*
 * Drives a verification-code screen with two flows, chosen by the `titles` text. When it equals
 * "注销账号", the flow deletes the account; otherwise it binds an email. `hqyzmOnClick` requests a
 * code and, if the server returns true, starts a 60-second countdown that disables the button and
 * rewrites `code` and `sendMobile`. The save commands check the typed code, then either post a
 * face-check event through `uc` or call `deleteUserById` / `bindEmail` directly. The constructors
 * run `initList` before `initLicense`, because `setFaceConfig` puts `livenessList` into the face
 * SDK config before the SDK is initialized; `onDestroy` releases the SDK.
 */
package com.example.module_my.activity.user

import android.app.Application
import android.os.CountDownTimer
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.bdface.QualityConfig
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.example.module_my.R
import com.example.module_my.bean.FriendBean
import com.luck.picture.lib.thread.PictureThreadUtils
import java.util.ArrayList
import java.util.HashMap
import kotlin.random.Random
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.bean.UserData
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.CacheManager
import unnamed.DataRepository
import unnamed.ExceptionHandle
import com.baidu.idl.face.platform.listener.IInitCallback
import kotlin.ranges.IntRange
import unnamed.LogUtils
import unnamed.RandomUtils
import unnamed.RegexUtils
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class SmsVerificationViweModel : BaseViewModel<DataRepository> {
    var titles: ObservableField<String> = ObservableField("")//标题
    var code: ObservableField<String> = ObservableField("")//获取验证码
    var codeNumber: ObservableField<String> = ObservableField("")//输入验证码
    /**
     * Enables the get-code button. It is cleared as soon as a request starts and on every
     * countdown tick, and set again when the countdown finishes or a request errors.
     */
    var isClickable: ObservableBoolean = ObservableBoolean(false)
    val currentActivity = AppManager.getAppManager().currentActivity()
    /**
     * Becomes true only after a successful account deletion; `finishOnClickCommand2` reads it to
     * decide whether to wipe the session before closing.
     */
    var isShow: ObservableBoolean = ObservableBoolean(false)
    var isShowEmail: ObservableBoolean = ObservableBoolean(false)
    /**
     * Picks the email code type ("1" when true, "2" otherwise) and decides whether
     * `saveOnClickCommand2` may ask for a face check before binding.
     */
    var isBindEmail: ObservableBoolean = ObservableBoolean(false)
    /**
     * Target of the deletion-flow code request; it may hold either a mobile number or an email,
     * and `hqyzmOnClick` tells them apart with `RegexUtils`.
     */
    val phoneNumber: ObservableField<String> = ObservableField("")
    val emails: ObservableField<String> = ObservableField("")
    /**
     * Toast text shown after any code request that returns true.
     */
    val sendCodeSuccess: ObservableField<String> = ObservableField("")

    //验证码为空提示
    val str_login_t16: ObservableField<String> = ObservableField("")

    //Countdown prefix
    val str_my_t327: ObservableField<String> = ObservableField("")

    //Sent-to prefix
    val str_my_t343: ObservableField<String> = ObservableField("")

    //Send prefix
    val str_my_t345: ObservableField<String> = ObservableField("")
    /**
     * Status line above the code input. The second constructor replaces this literal with the
     * `str_my_t343` resource.
     */
    var sendMobile: ObservableField<String> = ObservableField("发送验证码至")
    var uc = UiEvents()

    //人脸识别相关
    var livenessList: MutableList<LivenessTypeEnum> = ArrayList()
    /**
     * Set from the face SDK init callbacks, always on the UI thread; it stays false if
     * `setFaceConfig` fails and initialization is skipped.
     */
    var mIsInitSuccess = ObservableBoolean(false)

    /**
     * Prepares only the face SDK. All text fields keep their empty defaults, so a countdown
     * started through this constructor shows just "（Ns）" with no prefix.
     */
    constructor(application: Application) : super(application) {
        initList()
        initLicense()
    }

    /**
     * `initList` must run before `initLicense`, because `setFaceConfig` assigns `livenessList` to
     * the SDK config. The string resources are then loaded into the observable fields the
     * countdown and toasts read.
     */
    constructor(application: Application, model: DataRepository?) : super(application, model) {
        initList()
        initLicense()
        code.set(application.getString(R.string.str_login_t10))
        sendCodeSuccess.set(application.getString(R.string.str_login_t12))
        str_login_t16.set(application.getString(R.string.str_login_t16))
        str_my_t327.set(application.getString(R.string.str_my_t327))
        str_my_t343.set(application.getString(R.string.str_my_t343))
        str_my_t345.set(application.getString(R.string.str_my_t345))
        sendMobile.set(str_my_t343.get())
    }

    var observableField = ObservableField<FriendBean>()

    /**
     * One-shot signals for the observing view. `face` is posted before an email bind that needs
     * identity checking, `face2` before an account deletion that needs it, and `ponClickEvent`
     * each time the deletion save passes the empty-code check.
     */
    inner class UiEvents {
        var face = SingleLiveEvent<Boolean>()
        var face2 = SingleLiveEvent<Boolean>()
        var ponClickEvent = SingleLiveEvent<Boolean>()
    }

    //获取验证码倒计时
    fun TimeCount(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        // Each call builds a new timer that the caller must `start()`. For example,
        // `TimeCount(60000, 1000)` ticks about once a second, and a tick at 59500 ms left shows
        // prefix + "（59s）" by integer division.
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                isClickable.set(false)
                code.set(str_my_t327.get() + "（" + "${millisUntilFinished / 1000}" + "s" + "）")
            }

            /**
             * Re-enables the button and restores the "sent to" wording. In the deletion flow, it
             * shows the cached user's email when no mobile is stored, or the masked mobile
             * otherwise; in the email flow, it shows `phoneNumber`.
             */
            override fun onFinish() {
                isClickable.set(true);
                code.set(str_my_t327.get());

                if ("注销账号" == titles.get()) {
                    if (getUser() != null) {
                        // `user!!` throws if the cached `UserData` has no user, so this branch
                        // assumes a logged-in account.
                        if (getUser().user!!.mobile.isNullOrEmpty()) {
                            sendMobile.set(str_my_t343.get() + getUser().user!!.email)
                        } else {
                            sendMobile.set(str_my_t343.get() + phoneHide(getUser().user!!.mobile!!))
                        }
                    }
                } else {
                    sendMobile.set(str_my_t343.get() + phoneNumber.get());
                }

            }
        }
    }

    //绑定邮箱
    fun bindEmail() {
        // Stops before any request when no code has been typed and shows the `str_login_t16`
        // prompt.
        if (codeNumber?.get().toString().isNullOrEmpty()) {
            ToastUtils2.showShort(str_login_t16.get())
            return;
        }

        // Every value is trimmed. The map goes through `getAES` before `model.bindEmail`, and the
        // same pattern is used by every request in this class.
        var map: MutableMap<String, String> = HashMap()
        map["operatorId"] = getUser().user!!.id.trim()
        map["email"] = emails.get().toString().trim()
        map["code"] = codeNumber.get().toString().trim()
        addSubscribe(model!!.bindEmail(getAES(map)).observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.schedulersTransformer()).doOnSubscribe {
            }.compose(RxTransformers.newExceptionTransformer())
            .subscribe({
                Log.e("demogets", "111" + it)
                // Only a true result acts. It writes the new email into the cached user under
                // "signaTureInformation", closes `BindEmailActivity` and this screen, then toasts.
                // A false result does nothing visible.
                if (it as Boolean) {
                    val user = getUser()
                    user.user!!.email = emails.get().toString();
                    CacheManager.save(user, "signaTureInformation")
                    AppManager.getAppManager().finishActivity(BindEmailActivity::class.java)
                    ToastUtils2.showShort(R.string.str_my_t341)
                    finish()
                }
            }, {
                Log.e("demogets", "222" + it)
                // Errors are mapped through `ExceptionHandle` using the throwable's cause, not the
                // throwable itself.
                ToastUtils2.showShort(ExceptionHandle.handleException(it.cause).message)
            }, {
                //完成
                Log.e("demogets", "333")
            }, {
                Log.e("demogets", "444" + it)
            }))
    }

    //注销账号 按钮
    fun deleteUserById() {
        // Unlike `bindEmail`, the code is sent untrimmed and this method does no empty check
        // itself; `saveOnClickCommand` performs that check before calling it.
        var map: MutableMap<String, String> = HashMap()
        map["userId"] = getUser().user!!.id.trim()
        map["code"] = "" + codeNumber.get()
        addSubscribe(model!!.deleteUserById(getAES(map)).observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.schedulersTransformer()).doOnSubscribe {
            }.compose(RxTransformers.newExceptionTransformer())
            .subscribe({
                // On success, `isShow` is set so that closing through `finishOnClickCommand2` logs
                // out. The push account is unbound, and the in-memory and cached session data are
                // cleared.
                if (it as Boolean) {
                    isShow.set(true)
                    ToastUtils2.showShort(R.string.str_my_t342)

                    // Both push callbacks only log; a failed unbind does not stop the local
                    // session reset below.
                    PushServiceFactory.getCloudPushService().unbindAccount(
                        object : CommonCallback {
                            override fun onSuccess(s: String) {
                                LogUtils.i("unbind account success\n")
                            }

                            override fun onFailed(errorCode: String, errorMsg: String) {
                                LogUtils.i(
                                    """
                bind account failed.errorCode: $errorCode, errorMsg:$errorMsg

                """.trimIndent()
                                )
                            }
                        })//解绑从而取消推送绑定的别名

                    getUserType().noticeNum = 0
                    getUserType().cpyposition = 0
                    getUserType().cpyid = null
                    getUserType().token = null
                    getUserType().timeString = 0
                    // A `UserData` with every field nulled or zeroed is handed to
                    // `CacheManager.deleteAlll`.
                    var user = UserData()
                    user.user = null
                    user.enterprise = null
                    user.userEnterpriseId = null
                    user.auth = null
                    user.token = null
                    user.comboSurplus = 0.0
                    user.notReadInfo = 0
                    user.comboPersonalStyle = -1
                    CacheManager.deleteAlll(user)

                    getUserType().realname = null
                    getUserType().idcard = null
                    getUserType().operatorId = null
                    getUserType().photo = null
                    getUserType().isOpenFaceLogin = false
                }
            }, {
                // Errors here show the raw throwable message, not the `ExceptionHandle` mapping
                // used in `bindEmail`.
                ToastUtils2.showShort(it?.message)
            }, {

            }, {

            }))
    }

    //格式化发送验证码目标
    fun dxyz() {
        // Builds the "sent to" line from `phoneNumber`. A valid 11-digit mobile such as
        // "12345678901" becomes "123 4567 8901", and a valid mobile of any other length adds an
        // empty string. An email is appended as typed; anything else only shows the `str_my_t344`
        // toast and leaves `sendMobile` unchanged.
        var phoneId = phoneNumber.get().toString()
        if (RegexUtils.isMobilePhoneNumber(phoneNumber.get().toString())) {
            val formattedPhoneNumber = when {
                phoneId.length == 11 -> {
                    val part1 = phoneId.substring(0, 3)
                    val part2 = phoneId.substring(3, 7)
                    val part3 = phoneId.substring(7)
                    "$part1 $part2 $part3"
                }
                else -> ""
            }
            sendMobile.set(str_my_t343.get() + formattedPhoneNumber)
        } else if (RegexUtils.isEmail(phoneNumber.get().toString())) {
            sendMobile.set(str_my_t343.get() + phoneNumber.get())
        } else {
            ToastUtils2.showShort(R.string.str_my_t344)
        }
    }

    //获取验证码
    fun hqyzmOnClick() {
        // Disables the button before the request so repeated taps cannot fire duplicate sends.
        // Error handlers re-enable it, and on success the countdown's `onFinish` does.
        isClickable.set(false);
        var map: MutableMap<String, String> = HashMap()
        // In the deletion flow, the code goes by SMS (`send`) or by email (`sendMsg`) depending on
        // what `phoneNumber` holds, both with type "3". The else branch sends to `emails` for
        // binding.
        if ("注销账号" == titles.get()) {
            map.clear()
            if (RegexUtils.isMobilePhoneNumber(phoneNumber.get().toString())) {
                map["mobile"] = phoneNumber.get().toString()
                map["type"] = "3"
                addSubscribe(model!!.send(getAES(map)).observeOn(AndroidSchedulers.mainThread())
                    .compose(RxTransformers.schedulersTransformer()).doOnSubscribe {
                    }.compose(RxTransformers.newExceptionTransformer()).subscribe({
                        LogUtils.e("send", "111" + it)
                        if (it as Boolean) {
                            isClickable.set(false);
                            // Starts a 60 s countdown with 1 s ticks. A new timer is created on
                            // each success.
                            TimeCount(60000, 1000).start();
                            // The status line shows the cached account's mobile masked by
                            // `phoneHide`, not the raw `phoneNumber` the code was sent to.
                            sendMobile.set(str_my_t345.get() + phoneHide(getUser().user!!.mobile!!))
                            ToastUtils2.showShort(sendCodeSuccess.get())
                        }
                    }, {
                        LogUtils.e("demogets", "222" + it)
                        ToastUtils2.showShort("" + it?.message)
                        isClickable.set(true)
                    }, {

                    }, {

                    }))
            } else if (RegexUtils.isEmail(phoneNumber.get().toString())) {
                map["email"] = phoneNumber.get().toString()
                map["type"] = "3"
                addSubscribe(model!!.sendMsg(getAES(map)).observeOn(AndroidSchedulers.mainThread())
                    .compose(RxTransformers.schedulersTransformer()).doOnSubscribe {
                    }.compose(RxTransformers.newExceptionTransformer()).subscribe({
                        LogUtils.e("sendMsg", "111" + it)
                        if (it as Boolean) {
                            isClickable.set(false);
                            TimeCount(60000, 1000).start();
                            sendMobile.set(str_my_t345.get() + phoneNumber.get())
                            ToastUtils2.showShort(sendCodeSuccess.get())
                        }
                    }, {
                        LogUtils.e("demogets", "222" + it)
                        ToastUtils2.showShort("" + it?.message)
                        isClickable.set(true)
                    }, {

                    }, {

                    }))
            } else {
                ToastUtils2.showShort(R.string.str_my_t344)
            }
        } else {
            map.clear()
            map["email"] = emails.get().toString().trim()
            // The type depends only on `isBindEmail`; the same `sendMsg` call serves both cases.
            if (isBindEmail.get()) {
                map["type"] = "1"
            } else {
                map["type"] = "2"
            }

            addSubscribe(model!!.sendMsg(getAES(map)).observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer()).doOnSubscribe {
                }.compose(RxTransformers.newExceptionTransformer()).subscribe({
                    if (it as Boolean) {
                        isClickable.set(false);
                        TimeCount(60000, 1000).start();
                        sendMobile.set(str_my_t345.get() + emails.get().toString().trim())
                        ToastUtils2.showShort(sendCodeSuccess.get())
                    }
                }, {
                    ToastUtils2.showShort("" + it?.message)
                    isClickable.set(true)
                }, {

                }, {

                }))
        }
    }

    //初始化识别数据
    fun initLicense() {
        // 设置活体检测配置
        if (!setFaceConfig()) {
            // When the quality configuration cannot be read, SDK initialization is skipped
            // entirely and `mIsInitSuccess` stays false.
            ToastUtils2.showShort("初始化失败 = " + "json配置文件解析出错");
            return;
        }

        // Initializes the face SDK with the configuration just installed. Both callbacks move to
        // the UI thread before touching the observable flag or showing a toast.
        FaceSDKManager.getInstance().initialize(
            getApplication<Application>(),
            "YOUR_FACE_LICENSE_ID",
            "idl-license.face-android",
            object : IInitCallback {
                override fun initSuccess() {
                    PictureThreadUtils.runOnUiThread {
                        mIsInitSuccess.set(true);

                    }
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    PictureThreadUtils.runOnUiThread {
                        ToastUtils2.showShort("初始化失败 = " + errCode + ", " + errMsg);
                        mIsInitSuccess.set(false);

                    }
                }
            })
    }

    /**
     * Clears first so repeated calls replace the actions instead of appending. It draws one action
     * from `IntRange(0, 5)`; 0–4 map to the listed actions, and any other value falls to
     * `HeadLeft`.
     */
    fun initList() {
        livenessList.clear();
        var  livenessList1 = RandomUtils.random(IntRange(0, 5), Random.Default)
            when (livenessList1.toInt()) {
                0 -> {
                    livenessList.add(LivenessTypeEnum.Eye);
                }
                1 -> {
                    livenessList.add(LivenessTypeEnum.Mouth);
                }
                2 -> {
                    livenessList.add(LivenessTypeEnum.HeadUp);
                }
                3 -> {
                    livenessList.add(LivenessTypeEnum.HeadDown);
                }
                4 -> {
                    livenessList.add(LivenessTypeEnum.HeadRight);
                }
                else -> {
                    livenessList.add(LivenessTypeEnum.HeadLeft);
                }
            }

        //当开始动作为抬头或低头时，添加第二个活体动作
        if (livenessList1 == 2 || livenessList1 == 3) {
            var livenessList2 = RandomUtils.random(IntRange(0, 3), Random.Default)
            // This `when` has no else, so a draw outside 0–3 adds no second action.
            when (livenessList2.toInt()) {
                0 -> {
                    livenessList.add(LivenessTypeEnum.Eye);
                }
                1 -> {
                    livenessList.add(LivenessTypeEnum.Mouth);
                }
                2 -> {
                    livenessList.add(LivenessTypeEnum.HeadRight);
                }
                3 -> {
                    livenessList.add(LivenessTypeEnum.HeadLeft);
                }
            }

        }

    }

    /**
     * Copies blur, lighting, occlusion and pose thresholds from the `QualityConfig` read via
     * `readQualityFile`, then sets fixed detection values and the current `livenessList`. It
     * returns false without touching the SDK when no quality config is available.
     */
    private fun setFaceConfig(): Boolean {
        val config = FaceSDKManager.getInstance().faceConfig
        val qualityConfigManager: QualityConfigManager = QualityConfigManager.getInstance()
        qualityConfigManager.readQualityFile(getApplication<Application>(), 2)
        val qualityConfig: QualityConfig? = qualityConfigManager.config
        if (qualityConfig == null) {
            return false
        }
        //设置模糊度阈值
        config.blurnessValue = qualityConfig.blur
        //设置最小光照阈值
        config.brightnessValue = qualityConfig.minIllum
        //设置最大光照阈值
        config.brightnessMaxValue = qualityConfig.maxIllum
        // 设置左眼遮挡阈值
        config.occlusionLeftEyeValue = qualityConfig.leftEyeOcclusion
        // 设置右眼遮挡阈值
        config.occlusionRightEyeValue = qualityConfig.rightEyeOcclusion
        // 设置鼻子遮挡阈值
        config.occlusionNoseValue = qualityConfig.noseOcclusion
        // 设置嘴巴遮挡阈值
        config.occlusionMouthValue = qualityConfig.mouseOcclusion
        // 设置左脸遮挡阈值
        config.occlusionLeftContourValue = qualityConfig.leftContourOcclusion
        // 设置右脸遮挡阈值
        config.occlusionRightContourValue = qualityConfig.rightContourOcclusion
        // 设置下颚遮挡阈值
        config.occlusionChinValue = qualityConfig.chinOcclusion

        // 设置可检测人脸上下俯仰角度
        config.headPitchValue = qualityConfig.pitch
        // 设置可检测人脸左右旋转角度
        config.headYawValue = qualityConfig.yaw
        // 设置可检测人脸偏头角度
        config.headRollValue = qualityConfig.roll
        // 设置可检测的最小人脸尺寸
        config.minFaceSize = 120
        // 设置非人脸阈值
        config.notFaceValue = 0.6f
        //设置闭眼阈值
        config.eyeClosedValue = 0.1f
        // 设置缓存图片数量
        config.cacheImageNum = 3
        //设置活体检测动作列表
        config.livenessTypeList = livenessList
        //活体随机开启
        config.isLivenessRandom = true
        //设置提示语音开启，TRUE为开启，FALSE为关闭
        config.isSound = true
        //设置抠图的缩放比例
        config.setScale(1.0f)
        // 抠图的高和宽
        config.setCropHeight(640)
        // The crop is 480 wide by 640 high at scale 1.0, with the face box enlarged 1.5 times.
        config.setCropWidth(480)
        // 抠图人脸框和背景比例
        config.setEnlargeRatio(1.5f)
        // 活体超时时间
        config.setTimeDetectModule(15000)
        //人脸框远近比
        config.setFaceFarRatio(0.4f)
        //人脸框大小比
        config.setFaceClosedRatio(1.0f)
        // The modified config takes effect only once written back here; the `initialize` call in
        // `initLicense` follows.
        FaceSDKManager.getInstance().setFaceConfig(config)
        return true
    }

    /**
     * Releases the face SDK together with the ViewModel, so the SDK must be initialized again by a
     * new instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        FaceSDKManager.getInstance().release()
    }

    /**
     * Masks the middle four digits of an 11-character number, for example "12345678901" →
     * "123****8901". Other lengths are returned unchanged, and so is an 11-character value that is
     * not all digits, because the regex does not match it.
     */
    fun phoneHide(mobile: String): String {
        return if(mobile!="" && mobile.length == 11) {
            mobile.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        }else{
            mobile
        }
    }

    /**
     * Sets the status line to the "sent to" prefix plus whatever is currently in `emails`,
     * untrimmed.
     */
    fun yxyz() {
        sendMobile.set(str_my_t343.get() + emails.get())
            }

    /**
     * 关闭页面
     */
    var finishOnClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        finish()
    })

    /**
     * After a successful deletion, it resets the session fields, deletes all cached `UserData`,
     * and posts a `ResultTokenExpiredBean` on `RxBus` before closing. Without a deletion it only
     * closes.
     */
    var finishOnClickCommand2: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        if (isShow.get()) {
            getUserType().cpyposition = 0
            getUserType().cpyid = null
            getUserType().token = null
            getUserType().timeString = 0
            CacheManager.deleteAll(UserData::class.java)
            RxBus.getDefault().post(ResultTokenExpiredBean("60000", "去登录页面"))
        }
        finish()
    })

    //保存按钮
    var saveOnClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {

        // Save for the deletion flow. It requires a typed code and always posts `ponClickEvent`. A
        // user with non-null `realName` and `idNumber` must pass a face check (`face2`) first;
        // otherwise the account is deleted immediately.
        if (codeNumber?.get().toString().isNullOrEmpty()) {
            ToastUtils2.showShort(str_login_t16.get())
            return@BindingAction;
        }

        uc.ponClickEvent.value = true;
        if( getUser().user!!.realName!=null && getUser().user!!.idNumber!=null){
            uc.face2.value = true;
        }else{
            deleteUserById()
        }
    })

    var saveOnClickCommand2: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        // The empty-code rule is enforced by length here, while `saveOnClickCommand` uses
        // `isNullOrEmpty`.
        var num  = codeNumber?.get().toString().length
        if (num==0) {
            ToastUtils2.showShort(str_login_t16.get())
            return@BindingAction;
        }

        // When `isBindEmail` is set, a user with both real name and ID number non-empty gets a
        // face check (`face`), and others bind directly. With no cached user, it only shows
        // `str_my_t328`. When the flag is clear, it binds without any face check.
        if (isBindEmail.get()) {
            if (getUser().user != null ) {
                if (getUser().user!!.realName.isNullOrEmpty() || getUser().user!!.idNumber.isNullOrEmpty()) {
                    bindEmail()
                } else {
                    uc.face.value = true;
                }
            } else {
                ToastUtils2.showShort(R.string.str_my_t328)
            }
        } else {
            bindEmail()
        }
    })

    //获取验证码
    var hqyzmOnClick: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        // Lets the layout trigger the same method the code calls, so both paths share one request
        // logic.
        hqyzmOnClick()
    })


}
