/*
 * Drives a face-verification account screen: at construction it configures and starts the face SDK
 * with a randomly chosen liveness action list. It then looks up accounts by real name and ID
 * number and publishes the result through uc.showData, or logs in with the captured face image
 * URL. After a successful login it caches the user data, fills userType and routes to the main
 * activity, sometimes followed by the file editor. initList must fill livenessList before
 * setFaceConfig reads it, and onDestroy releases the SDK that init started.
 */
package com.galmera.signature.ui.account

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.example.module_home.activity.FileEditingActivity
import com.google.gson.Gson
import com.luck.picture.lib.thread.PictureThreadUtils
import com.qq.gdt.action.ActionUtils
import com.galmera.signature.entity.AccountListBean
import com.galmera.signature.ui.login.LoginActivity

import io.reactivex.functions.Consumer

import me.goldze.mvvmhabit.BaseObserver
import me.goldze.mvvmhabit.RxHelper
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseException
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.bean.UserData
import me.goldze.mvvmhabit.bean.MessageRedRadioBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog

import unnamed.AnalyticsUtils
import unnamed.BindingCommand
import unnamed.CacheManager
import unnamed.CryptoUtil
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.LogUtils
import unnamed.LoginApi
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

/**
 * 描述	账号登陆
 *
 */
class RetrieveYourAccountViewModel(application: Application, model: LoginApi?) :
    BaseViewModel<LoginApi?>(application, model) {
    /**
     * These three strings are the title and the button labels of the dialog that realNameInfoLogin
     * shows for result code 30004.
     */
    var str_toast_t7 = application.getString(2131822031)
    var str_home_t90 = application.getString(2131821396)
    var str_dialog_t4 = application.getString(2131821208)
    /**
     * str_toast_t10 is set from the same resource ID in init, so the back command resets title to
     * this starting text.
     */
    var title = ObservableField(application.getString(2131821991))
    //用户名
    var userName = ObservableField("")
    /**
     * realNameInfoLogin reads name, idCard and faceURL as the request's realName, idNo (after
     * getAEStr) and faceInfoUrl.
     */
    var name = ObservableField("")
    var idCard = ObservableField("")
    var faceURL = ObservableField("")
    /**
     * The back command clears isShowList, and while isShow is set it clears both isShow and
     * isChecked instead of finishing the screen.
     */
    var isChecked = ObservableBoolean(false)
    var isShow = ObservableBoolean(false)
    var isShowList = ObservableBoolean(false)
    var uc: ShowDataHolder = ShowDataHolder()

    /**
     * When stringType holds "上传", a successful login opens FileEditingActivity with fileName and
     * filePath.
     */
    var stringType = ObservableField("")
    var stringCname = ObservableField("")
    var fileName = ObservableField("")
    var filePath = ObservableField("")
    var str_login_t17 = ObservableField("")
    var str_toast_t10 = ObservableField("")
    /**
     * initList rebuilds this list and setFaceConfig passes it to the SDK config, so the list must
     * be filled before setFaceConfig runs.
     */
    var livenessList: MutableList<LivenessTypeEnum?> = ArrayList()
    /**
     * The SDK init callbacks set this on the UI thread: true on success, false on failure.
     */
    var mIsInitSuccess = ObservableBoolean(false)
    private fun getSystemModel(): String? {
        return android.os.Build.MODEL
    }

    /**
     * Copies thresholds from the quality file into the shared FaceSDKManager config and writes it
     * back; returns false when the quality config could not be read, which makes initLicense stop
     * before initialize.
     */
    private fun setFaceConfig(): Boolean {
        // 获取FaceSDK Config实例
        val config = FaceSDKManager.getInstance().faceConfig

        // 获取QualityConfig实例
        val qualityConfig = QualityConfigManager.getInstance()
        qualityConfig.readQualityFile(getApplication(), 2)
        val qualityConfigBean = qualityConfig.config ?: return false

        // 设置模糊度与光照阈值
        config.blurnessValue = qualityConfigBean.blur
        config.brightnessValue = qualityConfigBean.minIllum
        config.brightnessMaxValue = qualityConfigBean.maxIllum

        // 设置遮挡阈值
        config.occlusionLeftEyeValue = qualityConfigBean.leftEyeOcclusion
        config.occlusionRightEyeValue = qualityConfigBean.rightEyeOcclusion
        config.occlusionNoseValue = qualityConfigBean.noseOcclusion
        config.occlusionMouthValue = qualityConfigBean.mouseOcclusion
        config.occlusionLeftContourValue = qualityConfigBean.leftContourOcclusion
        config.occlusionRightContourValue = qualityConfigBean.rightContourOcclusion
        config.occlusionChinValue = qualityConfigBean.chinOcclusion

        // 姿态角阈值
        config.headPitchValue = qualityConfigBean.pitch
        config.headYawValue = qualityConfigBean.yaw
        config.headRollValue = qualityConfigBean.roll
        // 设置最小人脸、非人脸与闭眼阈值
        config.minFaceSize = 120
        config.notFaceValue = 0.6f
        config.eyeClosedValue = 0.1f

        // 图片缓存数量
        config.cacheImageNum = 3

        // 设置要使用的活体检测动作
        config.setLivenessTypeList(livenessList)
        // With random order enabled, the SDK can present the one or two actions from initList in
        // either order.
        config.isLivenessRandom = true

        // 设置提示音开关
        config.setSound(true)

        // 设置缩放比例
        config.scale = 1f
        // 设置裁剪尺寸与放大比例
        config.cropHeight = 640
        config.cropWidth = 480
        config.enlargeRatio = 1.5f
        // 设置超时时长
        config.timeDetectModule = 15000
        // 设置人脸远近比例
        config.faceFarRatio = 0.4f
        config.faceClosedRatio = 1f
        // 修改配置
        FaceSDKManager.getInstance().setFaceConfig(config)
        return true
    }

    //接口加密
    fun getAEStr(str: String): String {
        return CryptoUtil.Encrypt(str)
    }

    /**
     * Order matters: initList fills livenessList, setFaceConfig hands it to the config, and only
     * then is the SDK initialized with the license names.
     */
    fun initLicense() {
        // 初始化参数
        initList()
        // 设置参数
        if (!setFaceConfig()) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }
        // 传入授权ID与licence文件名
        FaceSDKManager.getInstance().initialize(getApplication(),
            "signature-face-android",
            "idl-license.face-android",
            object : IInitCallback {
                override fun initSuccess() {
                    // The callbacks post to the UI thread through PictureThreadUtils before they
                    // touch observable state or show a toast.
                    PictureThreadUtils.runOnUiThread { mIsInitSuccess.set(true) }
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    PictureThreadUtils.runOnUiThread {
                        ToastUtils2.showShort("初始化失败 = $errCode, $errMsg")
                        mIsInitSuccess.set(false)
                    }
                }
            })
    }

    /**
     * Picks one action from six inclusive choices, 0..5; a head-up or head-down pick (2 or 3) adds
     * a second action from 0..3. For example, 3 then 1 gives [HeadDown, Mouth], and 0 gives [Eye]
     * alone. The clear keeps repeated calls from piling up entries.
     */
    fun initList() {
        livenessList.clear()
        val livenessTypeTemp = (0..5).random()
        when (livenessTypeTemp) {
            0 -> livenessList.add(LivenessTypeEnum.Eye)
            1 -> livenessList.add(LivenessTypeEnum.Mouth)
            2 -> livenessList.add(LivenessTypeEnum.HeadUp)
            3 -> livenessList.add(LivenessTypeEnum.HeadDown)
            4 -> livenessList.add(LivenessTypeEnum.HeadRight)
            else -> livenessList.add(LivenessTypeEnum.HeadLeft)
        }
        if (livenessTypeTemp == 2 || livenessTypeTemp == 3) {
            val livenessTypeTemp2 = (0..3).random()
            when (livenessTypeTemp2) {
                0 -> livenessList.add(LivenessTypeEnum.Eye)
                1 -> livenessList.add(LivenessTypeEnum.Mouth)
                2 -> livenessList.add(LivenessTypeEnum.HeadRight)
                3 -> livenessList.add(LivenessTypeEnum.HeadLeft)
            }
        }
    }

    /**
     * Encrypts the ID number with getAEStr, wraps the map with getAES and shows the loading dialog
     * on subscribe.
     */
    fun listRealNameAccount(realName: String, idNumber: String) {
        val map = HashMap<String, Any>()
        map["realName"] = "" + realName
        map["idNo"] = "" + getAEStr(idNumber)
        addSubscribe(
            model!!.listRealNameAccount(getAES(map))
                .compose(RxTransformers.schedulersTransformer()) //线程调度
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe { showDialog() }
                .subscribe(Consumer { s: Any? ->
                    dismissDialog()
                    LogUtils.e("okhttp listRealNameAccount success", s.toString())
                    try {
                        val gson = Gson()
                        // A failed cast or parse is caught and posts null, so observers of
                        // showData must treat null as "no account data".
                        uc.showData.setValue(
                            gson.fromJson(
                                s as String,
                                AccountListBean::class.java
                            )
                        )
                    } catch (e: Exception) {
                        uc.showData.setValue(null)
                    }
                }, Consumer { throwable: Throwable? ->
                    LogUtils.e(
                        "okhttp listRealNameAccount fail",
                        throwable!!.message
                    )
                    dismissDialog()
                    ToastUtils2.showShort(throwable.message)
                    // The error path also posts null, so the screen gets an update whether the
                    // request succeeds or fails.
                    uc.showData.setValue(null)
                })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with initLicense in init, so the SDK is released when this ViewModel is destroyed.
        FaceSDKManager.getInstance().release()
    }

    //人脸登陆
    fun realNameInfoLogin(operatorId: String?) {
        val map = HashMap<String, Any>()
        map["operatorId"] = "$operatorId"
        map["realName"] = "" + name.get()
        map["idNo"] = "" + getAEStr(idCard.get().toString())
        map["faceInfoUrl"] = "" + faceURL.get()
        // An absent device model is sent as "unknown model" rather than as "null".
        if (getSystemModel() != null) {
            map["loginModelType"] = "" + getSystemModel()
        } else {
            map["loginModelType"] = "unknown model"
        }
        //设备id
        map["deviceId"] = "" + userType.devicesId
        map["manner"] = "安卓"
        val post = model!!.realNameInfoLogin(getAES(map))
            .doOnSubscribe { showDialog1(str_login_t17.get()) }
        // RxHelper runs the request bound to lifecycleProvider; the loading dialog shows
        // str_login_t17 while it is in flight.
        RxHelper.execute(post, object : BaseObserver<String>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                LogUtils.e("okhttp realNameInfoLogin fail", "" + e.message)
                AnalyticsUtils.onEventLogin("faceLogin", false)
                dismissDialog()
                if (e is BaseException) {
                    // Only result code "30004" opens the two-button dialog, and both buttons just
                    // dismiss it; any other error is only logged, recorded as a failed face login
                    // and has its loading dialog dismissed.
                    if (e.resultCode == "30004") {
                        LogUtils.e("okhttp login fail", e.resultCode)
                        val myDialog = ImageInputDialog(currentActivity, 2131886347)
                        myDialog.setTitle(str_toast_t7)
                        myDialog.setMessage(e.resultMsg)
                        myDialog.setCancelable(false)
                        myDialog.setYesOnclickListener(str_home_t90) { myDialog.dismiss() }
                        myDialog.setNoOnclickListener(str_dialog_t4) { myDialog.dismiss() }
                        myDialog.show()
                    }
                }
            }

            override fun onNext(it: String) {
                LogUtils.e("okhttp realNameInfoLogin success", "")
                val gson = Gson()
                val upb = gson.fromJson(
                    it.toString(),
                    UserData::class.java
                )
                // The whole parsed UserData is cached under "signaTureInformation" before userType
                // is filled from it.
                CacheManager.save(upb, "signaTureInformation")
                userType.phone = userName.get().toString().trim()
                userType.token = upb.token
                val operatorId =
                    if (upb.userEnterpriseId.isNullOrEmpty()) upb.user!!.id else upb.userEnterpriseId
                userType.cpyid = operatorId
                userType.operatorId = operatorId
                val user = upb.user!!
                // Empty strings are stored as null, so userType never holds "" for these fields.
                userType.realname =
                    if (user.realName.isNullOrEmpty()) null else user.realName
                userType.idcard =
                    if (user.idNumber.isNullOrEmpty()) null else user.idNumber
                userType.photo =
                    if (user.photo.isNullOrEmpty()) null else user.photo
                userType.isOpenFaceLogin = user.isOpenFaceLogin
                AnalyticsUtils.onEventLogin("faceLogin", true)
                // The mobile number is passed when present, otherwise the email.
                ActionUtils.onLogin(
                    if (user.mobile.isNullOrEmpty()) user.email else user.mobile,
                    true
                )
                dismissDialog()
                // Routing: with no mobile, MainActivity opens with goto "绑定手机号"; with a mobile but
                // no email, with "绑定邮箱"; with both, it opens with no extra.
                if (user.mobile.isNullOrEmpty()) {
                    ARouter.getInstance()
                        .build("/App/MainActivity")
                        .withString("goto", "绑定手机号")
                        .navigation()
                } else {
                    if (user.email.isNullOrEmpty()) {
                        ARouter.getInstance()
                            .build("/App/MainActivity")
                            .withString("goto", "绑定邮箱")
                            .navigation()
                    } else {
                        ARouter.getInstance()
                            .build("/App/MainActivity")
                            .navigation()
                    }
                }
                // The file editor starts after the main activity route, with an empty fileId and
                // the file name used as cname.
                if ("上传" == stringType.get()) {
                    val bundle = Bundle()
                    bundle.putString("fileId", "")
                    bundle.putString("cname", "" + fileName.get())
                    bundle.putString("type", "上传")
                    bundle.putString("fileName", fileName.get())
                    bundle.putString("filePath", filePath.get())
                    startActivity(FileEditingActivity::class.java, bundle)
                }
                //消息推送
                RxBus.getDefault().post(MessageRedRadioBean(upb.notReadInfo))
                // Closes LoginActivity, then this screen, so back navigation does not return to
                // the login flow.
                AppManager.getAppManager().finishActivity(LoginActivity::class.java)
                finish()
            }
        }, lifecycleProvider
        )
    }

    //界面观察者组件
    inner class ShowDataHolder {
        /**
         * A SingleLiveEvent carries the account list lookup result to the screen, including null
         * on failure.
         */
        var showData: SingleLiveEvent<AccountListBean> = SingleLiveEvent<AccountListBean>()
    }

    /**
     * The current activity is read once, when this ViewModel is constructed, and the 30004 dialog
     * is later built on it.
     */
    val currentActivity = AppManager.getAppManager().currentActivity()

    //点击返回
    var finishOnClickCommand : BindingCommand<*> =
        BindingCommand<Any?> {
            // Back first steps out of the shown sub-state and restores the title; only when isShow
            // is false does it finish the screen.
            isShowList.set(false)
            if (isShow.get()) {
                isShow.set(false)
                isChecked.set(false)
                title.set(str_toast_t10.get())
            } else {
                finish()
            }
        }
    /**
     * Mirrors the bound checked state into isChecked; the !! throws if a null value arrives.
     */
    var onClickCommand : BindingCommand<Boolean> = BindingCommand<Boolean> { variable: Boolean ->
        isChecked.set(
            variable!!
        )
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs after livenessList,
     * mIsInitSuccess and the commands exist, which initLicense and its callbacks rely on.
     */
    init {
        str_login_t17.set(application.getString(2131821414))
        str_toast_t10.set(application.getString(2131821991))
        initLicense()
    }
}
