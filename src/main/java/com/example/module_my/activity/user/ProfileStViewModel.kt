/*
 * Backs the profile screen: it fills observable fields from the cached user and turns clicks into
 * avatar picking, saving and navigation to the email or phone binding pages. It also sends unbind
 * and verification-code requests through the repository. Each request goes through model, getAES
 * and addSubscribe. On success the cached user under "signaTureInformation" is rewritten, an RxBus
 * event with code "70000" is posted and finish() is called. Saving branches on imgPath: a remote
 * URL only updates the nickname, while a local file is uploaded by OssUploader and
 * UploadProgressCallback then sends the photo update. Construction also configures and starts the
 * face SDK, with initList required before initLicense so the liveness actions are in place, and
 * onDestroy releases the SDK.
 */
package com.example.module_my.activity.user

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.baidu.idl.face.platform.FaceConfig
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.bdface.QualityConfigManager
import com.example.module_my.R
import com.example.module_my.bean.FriendBean
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.thread.PictureThreadUtils
import com.luck.picture.lib.utils.PictureFileUtils

import io.reactivex.disposables.Disposable

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.CacheManager
import io.reactivex.functions.Consumer
import unnamed.DataRepository
import com.baidu.idl.face.platform.listener.IInitCallback
import unnamed.LogUtils
import unnamed.OssUploader
import com.hjq.permissions.XXPermissions
import unnamed.PictureHelper
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

class ProfileStViewModel : BaseViewModel<DataRepository?> {
    /**
     * The getter returns the activity now on top when it is a ProfileStActivity and otherwise the
     * one captured at construction. The initializer needs a ProfileStActivity to be current when
     * the view model is created.
     */
    var activity: ProfileStActivity = AppManager.getAppManager().currentActivity() as ProfileStActivity
        get() = (AppManager.getAppManager().currentActivity() as? ProfileStActivity) ?: field

    /**
     * Holds either a remote URL (contains "http") or a local path from the picker;
     * saveOnClickCommand branches on that, and save and updateUser read it with !!, so it must
     * stay non-null.
     */
    lateinit var imgPath: ObservableField<String> //图片地址
    lateinit var realname: ObservableField<String> //姓名
    lateinit var mobile: ObservableField<String> //手机号
    lateinit var email: ObservableField<String> //邮箱
    /**
     * Toast text after a successful code send; only the two-argument constructor fills it.
     */
    lateinit var sendCodeSuccess: ObservableField<String> //发送验证码
    lateinit var jiebang: ObservableField<Int> //手机号解绑按键可见性
    /**
     * Takes View visibility constants; VISIBLE only when the two-argument constructor finds a
     * non-empty cached email, and emptyEmail sets it back to GONE.
     */
    lateinit var jiebange: ObservableField<Int> //邮箱解绑按键可见性
    public lateinit var observableField: ObservableField<FriendBean> //朋友对象信息

    /**
     * Its send event is set to true only by hqyzmOnClickEmail after the server returns true.
     */
    public lateinit var uc: SendStateHolder //发送验证码事件对象

    lateinit var finishOnClickCommand: BindingCommand<Any?> //退出
    lateinit var pictureOnClickCommand: BindingCommand<Any?> //编辑头像
    lateinit var saveOnClickCommand: BindingCommand<Any?> //保存
    lateinit var emailOnClickCommand: BindingCommand<Any?> //绑定邮箱号
    lateinit var phoneOnClickCommand: BindingCommand<Any?> //绑定手机号

    /**
     * Loaded only by the two-argument constructor.
     */
    var drawableImg: Drawable? = null //获取资源图片
    /**
     * Starts empty and takes the R.string.str_my_t352 text only in the two-argument constructor;
     * the unbind success paths write it back into mobile or email.
     */
    var str_my_t352 = "" //未获取到数据字段时的默认值

    //人脸 活体
    public var livenessList: MutableList<LivenessTypeEnum> = java.util.ArrayList() //配置活体动作
    /**
     * Stays false until the face SDK reports initSuccess, and is then set on the UI thread.
     */
    public lateinit var mIsInitSuccess: ObservableBoolean //true 加载成功

    //发送验证码事件
    inner class SendStateHolder {
        var send: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    }

    /**
     * Same setup as the two-argument constructor, except that email, sendCodeSuccess, drawableImg
     * and str_my_t352 keep their initial values and mobile stays unformatted.
     */
    constructor(application: Application) : super(application) {
        // Falls back to empty text when no user is cached; when a user is cached, its user object
        // must be non-null because of the !!.
        imgPath = ObservableField<String>(if (getUser() == null) "" else getUser().user!!.photo) //图片地址
        realname = ObservableField<String>(if (getUser() == null) "" else getUser().user!!.realName) //姓名
        mobile = ObservableField<String>(if (getUser() == null) "" else getUser().user!!.mobile) //手机号
        email = ObservableField() //邮箱
        sendCodeSuccess = ObservableField() //发送验证码
        jiebang = ObservableField(View.GONE) //手机号解绑按键隐藏
        jiebange = ObservableField(View.GONE) //邮箱解绑按键隐藏
        observableField = ObservableField() //朋友对象信息
        uc = SendStateHolder() //发送验证码事件对象
        mIsInitSuccess = ObservableBoolean(false)
        // initList must run first because setFaceConfig, called from initLicense, passes
        // livenessList to the SDK config.
        initList()
        initLicense()

        //退出
        finishOnClickCommand = BindingCommand<Any?>(BindingAction {
            finish()
        })

        //编辑头像
        pictureOnClickCommand = BindingCommand<Any?>(BindingAction {
            //判断权限
            if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA)) {
                buttomShow()
            } else {
                // Without the permission, this dialog explains the need first; its confirm button
                // opens the same chooser and its cancel button only closes it.
                val imgDialog = ImageInputDialog(activity, R.style.MyDialog)
                imgDialog.setTitle(activity.getString(R.string.str_toast_t7))
                imgDialog.setMessage("此功能将使用相机相册权限用于拍照上传头像，请允许使用相机相册权限")
                imgDialog.setYesOnclickListener(activity.getString(R.string.str_other_t2), ImageInputDialog.ImgDialogInterface {
                    buttomShow()
                    imgDialog.dismiss()
                })
                imgDialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4), ImageInputDialog.NoClicklistener {
                    imgDialog.dismiss()
                })
                imgDialog.show()
            }
        })
        //保存
        saveOnClickCommand = BindingCommand<Any?>(BindingAction {
            // A remote URL means the avatar is already uploaded, so only the name is sent; a local
            // path goes through the upload in updateUser. Example: with no cached user, imgPath is
            // "", so updateUser runs and stops at its empty-path toast.
            if (imgPath.get()!!.contains("http")) {
                updateNickname()
            } else {
                updateUser()
            }
        })
        //绑定邮箱号
        emailOnClickCommand = BindingCommand<Any?>(BindingAction {
            // Navigates only when the field shows exactly one of these two literal strings; a
            // bound address or any other text makes the click do nothing.
            if ("未绑定" == email.get() || "Not linked" == email.get()) { //判断是否绑定邮箱
                //获取数据传输到绑定邮箱页面
                val bundle = Bundle()
                bundle.putString("title", "绑定邮箱")
                startActivity(BindEmailActivity::class.java, bundle)
            }
        })

        //绑定手机号
        phoneOnClickCommand = BindingCommand<Any?>(BindingAction {
            // In the two-argument constructor a bound number is stored in spaced form, so it never
            // matches these strings and only the unbound text opens the page.
            if ("未绑定" == mobile.get() || "Not linked" == mobile.get()) { //判断是否绑定手机号
                //获取数据传输到绑定手机号页面
                val bundle = Bundle()
                bundle.putString("title", "绑定手机号")
                startActivity(BindMobileActivity::class.java, bundle)
            }
        })
    }

    /**
     * Besides the shared setup, loads display defaults from resources and then overwrites mobile
     * and email from the cached user.
     */
    constructor(application: Application, model: DataRepository?) : super(application, model) {
        imgPath = ObservableField<String>(if (getUser() == null) "" else getUser().user!!.photo) //图片地址
        realname = ObservableField<String>(if (getUser() == null) "" else getUser().user!!.realName) //姓名
        mobile = ObservableField<String>(if (getUser() == null) "" else getUser().user!!.mobile) //手机号
        email = ObservableField() //邮箱
        sendCodeSuccess = ObservableField() //发送验证码
        jiebang = ObservableField(View.GONE) //手机号解绑按键隐藏
        jiebange = ObservableField(View.GONE) //邮箱解绑按键隐藏
        observableField = ObservableField() //朋友对象信息
        uc = SendStateHolder() //发送验证码事件对象
        mIsInitSuccess = ObservableBoolean(false)
        initList()
        initLicense()

        //退出
        finishOnClickCommand = BindingCommand<Any?>(BindingAction {
            finish()
        })

        //编辑头像
        pictureOnClickCommand = BindingCommand<Any?>(BindingAction {
            //判断权限
            if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA)) {
                buttomShow()
            } else {
                val imgDialog = ImageInputDialog(activity, R.style.MyDialog)
                imgDialog.setTitle(activity.getString(R.string.str_toast_t7))
                imgDialog.setMessage("此功能将使用相机相册权限用于拍照上传头像，请允许使用相机相册权限")
                imgDialog.setYesOnclickListener(activity.getString(R.string.str_other_t2), ImageInputDialog.ImgDialogInterface {
                    buttomShow()
                    imgDialog.dismiss()
                })
                imgDialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4), ImageInputDialog.NoClicklistener {
                    imgDialog.dismiss()
                })
                imgDialog.show()
            }
        })
        //保存
        saveOnClickCommand = BindingCommand<Any?>(BindingAction {
            if (imgPath.get()!!.contains("http")) {
                updateNickname()
            } else {
                updateUser()
            }
        })
        //绑定邮箱号
        emailOnClickCommand = BindingCommand<Any?>(BindingAction {
            if ("未绑定" == email.get() || "Not linked" == email.get()) { //判断是否绑定邮箱
                //获取数据传输到绑定邮箱页面
                val bundle = Bundle()
                bundle.putString("title", "绑定邮箱")
                startActivity(BindEmailActivity::class.java, bundle)
            }
        })

        //绑定手机号
        phoneOnClickCommand = BindingCommand<Any?>(BindingAction {
            if ("未绑定" == mobile.get() || "Not linked" == mobile.get()) { //判断是否绑定手机号
                //获取数据传输到绑定手机号页面
                val bundle = Bundle()
                bundle.putString("title", "绑定手机号")
                startActivity(BindMobileActivity::class.java, bundle)
            }
        })

        //初始化
        //获取资源图片
        drawableImg = ContextCompat.getDrawable(application, R.drawable.ic_wd_tx)
        // Read before the branches below, which fall back to it for a missing phone or email.
        str_my_t352 = application.getString(R.string.str_my_t352) //未获取到数据字段设置默认值

        //判断信息是否为空
        if (getUser() != null) {
            // Null and empty are treated alike; both show the default text.
            if (getUser().user!!.mobile != null && getUser().user!!.mobile!!.length != 0) { //判断手机号不为空
                val tel = getUser().user!!.mobile!!
                // Splits the number 3-4-rest, so "12345678901" becomes "123 4567 8901". The cached
                // number must have at least seven characters for these substring calls.
                val telHead = tel.substring(0, 3) //截取号码前三位
                val telCenter = tel.substring(3, 7) //截取中间四位
                val telLast = tel.substring(7) //截取最后四位
                mobile.set("$telHead $telCenter $telLast") //设置手机号码
            } else {
                //未获取到值设置默认值
                mobile.set(str_my_t352)
            }
            if (getUser().user!!.email != null && getUser().user!!.email!!.length != 0) { //判断邮箱不为空
                email.set(getUser().user!!.email) //设置邮箱
                jiebange.set(View.VISIBLE) //解绑按键显示
            } else {
                //未获取到值设置默认值
                email.set(str_my_t352)
                jiebange.set(View.GONE) //解绑按键隐藏
            }
        } else {
            //未获取到用户设置默认值
            email.set(str_my_t352)
            jiebange.set(View.GONE) //解绑按键隐藏
        }
        //发送验证码
        sendCodeSuccess.set(application.getString(R.string.str_login_t12))
    }

    /**
     * 相机或相册选择图片的结果回调
     */
    private inner class PictureResultListener : OnResultCallbackListener<LocalMedia> {
        /**
         * Uses only the first item; an empty list leaves imgPath unchanged.
         */
        override fun onResult(result: ArrayList<LocalMedia>) {
            if (result.size > 0) {
                val media = result[0]
                LogUtils.i("fanhuitupian", "文件名: " + media.getFileName())
                LogUtils.i("fanhuitupian", "是否压缩:" + media.isCompressed)
                LogUtils.i("fanhuitupian", "压缩:" + media.getCompressPath())
                LogUtils.i("fanhuitupian", "初始路径:" + media.getPath())
                LogUtils.i("fanhuitupian", "绝对路径:" + media.getRealPath())
                LogUtils.i("fanhuitupian", "是否裁剪:" + media.isCut)
                LogUtils.i("fanhuitupian", "裁剪路径:" + media.getCutPath())
                LogUtils.i("fanhuitupian", "是否开启原图:" + media.isOriginal)
                LogUtils.i("fanhuitupian", "原图路径:" + media.getOriginalPath())
                LogUtils.i("fanhuitupian", "沙盒路径:" + media.getSandboxPath())
                LogUtils.i("fanhuitupian", "未知路径:" + media.getAvailablePath())
                LogUtils.i("fanhuitupian", "水印路径:" + media.getWatermarkPath())
                LogUtils.i("fanhuitupian", "视频缩略图:" + media.getVideoThumbnailPath())
                LogUtils.i("fanhuitupian", "原始宽高: " + media.getWidth() + "x" + media.getHeight())
                LogUtils.i(
                    "fanhuitupian",
                    "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight()
                )
                LogUtils.i(
                    "fanhuitupian",
                    "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize())
                )
                LogUtils.i("fanhuitupian", "文件时长: " + media.getDuration())
                // Takes the first non-null path. For a cropped image the order is cut, compressed,
                // sandbox, then real; otherwise it is compressed, sandbox, then real. Example: a
                // cropped image with no cut path but a compress path uses the compress path. The
                // result is a local path, so a later save uploads it.
                val urlPath =
                    if (media.isCut) if (media.getCutPath() != null) media.getCutPath() else if (media.getCompressPath() != null) media.getCompressPath() else if (media.getSandboxPath() != null) media.getSandboxPath() else media.getRealPath() else if (media.getCompressPath() != null) media.getCompressPath() else if (media.getSandboxPath() != null) media.getSandboxPath() else media.getRealPath()
                imgPath.set(urlPath)
            }
        }

        /**
         * Cancelling keeps the previous imgPath.
         */
        override fun onCancel() {
            LogUtils.i("tupian", "PictureSelector Cancel")
        }
    }


    /**
     * 选择打开相机或相册
     * 底部弹窗显示格式修改
     */
    private fun buttomShow() {
        val dialog = Dialog(activity, R.style.BottomDialog)
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.picture_buttom_show, null)
        dialog.setContentView(view)
        val tv_camera = view.findViewById<TextView>(R.id.camera)
        val tv_photo_album = view.findViewById<TextView>(R.id.photo_album)
        val tv_cancel = view.findViewById<TextView>(R.id.cancels)
        // Each option builds a fresh PictureResultListener, so camera and album both write the
        // chosen path into imgPath.
        tv_camera.setOnClickListener {
            PictureHelper().openCamera(activity, PictureResultListener(), true)
            dialog.dismiss()
        }
        tv_photo_album.setOnClickListener {
            PictureHelper().chooseImage(activity, PictureResultListener(), true, 1)
            dialog.dismiss()
        }
        tv_cancel.setOnClickListener { dialog.dismiss() }
        // Read after setContentView: the view was inflated with a null parent and only gets layout
        // params once it is attached to the dialog window.
        val layoutParams = view.layoutParams
        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.BottomDialog_Animation)
        val wl = window.attributes
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = layoutParams
        // Stretches the dialog to the full display width; getDisplay's result is asserted non-null
        // here.
        val deviceWidth: Int = getDisplay(activity)!!.width
        wl.width = deviceWidth
        wl.gravity = Gravity.BOTTOM
        dialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
        // The attributes are written back before show so the width and bottom gravity apply to the
        // shown window.
        dialog.window!!.attributes = wl
        dialog.show()
    }

    /**
     * 修改用户进行解绑手机操作
     */
    public fun emptyMobile(code: String) {
        val map: MutableMap<String, String> = HashMap()
        // userId and code are sent as one map passed through getAES; getUser() and its user must
        // be non-null at this point.
        map["userId"] = "" + getUser().user!!.id
        map["code"] = code

        addSubscribe(
            model!!.emptyMobile(getAES(map))
                .compose(RxTransformers.schedulersTransformer<Any>())
                .doOnSubscribe(Consumer<Disposable> { showDialog() })
                .compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> { result ->
                    if (result as Boolean) {
                        // The cached user's mobile is cleared and saved, so later getUser calls
                        // see the number as unbound; unlike emptyEmail, jiebang is left unchanged.
                        val userData = getUser()
                        userData.user!!.mobile = null
                        // Every success path in this class and in UploadProgressCallback saves
                        // under this same cache key.
                        CacheManager.save(userData, "signaTureInformation")
                        RxBus.getDefault().post(ResultTokenExpiredBean("70000", "修改成功"))
                        mobile.set(str_my_t352)
                        ToastUtils2.showShort(R.string.str_my_t340)
                        dismissDialog()
                        finish()
                    } else {
                        // A false result only hides the progress dialog; no message is shown.
                        dismissDialog()
                    }
                },
                    Consumer<Throwable> {
                        dismissDialog()
                        // A null message shows as the text "null" through String.valueOf.
                        ToastUtils2.showShort(java.lang.String.valueOf(it.message))
                    })
        )
    }

    /**
     * 修改用户进行解绑邮箱操作
     */
    fun emptyEmail(code: String) {
        // Mirrors emptyMobile for email, and on success also hides the email unbind button.
        val map: MutableMap<String, String> = HashMap()
        map["userId"] = "" + getUser().user!!.id
        map["code"] = code
        addSubscribe(
            model!!.emptyEmail(getAES(map))
                .compose(RxTransformers.schedulersTransformer<Any>())
                .doOnSubscribe(Consumer<Disposable> { showDialog() })
                .compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> { result ->
                    if (result as Boolean) {
                        val userData = getUser()
                        userData.user!!.email = null
                        CacheManager.save(userData, "signaTureInformation")
                        RxBus.getDefault().post(ResultTokenExpiredBean("70000", "修改成功"))
                        jiebange.set(View.GONE)
                        email.set(str_my_t352)
                        ToastUtils2.showShort(R.string.str_my_t340)
                        dismissDialog()
                        finish()
                    } else {
                        dismissDialog()
                    }
                },
                    Consumer<Throwable> {
                        dismissDialog()
                        ToastUtils2.showShort(java.lang.String.valueOf(it.message))
                    }
                )
        )
    }

    /**
     * 修改邮箱发送验证码
     */
    fun hqyzmOnClickEmail(email: String) {
        val map: MutableMap<String, String> = HashMap()
        map["email"] = email
        map["type"] = "2" //绑定邮箱发送参数2
        // doOnSubscribe gets EmailSendConsumer, which does nothing, so unlike the unbind calls no
        // progress dialog appears while sending.
        addSubscribe(
            model!!.sendMsg(getAES(map))
                .compose(RxTransformers.schedulersTransformer<Any>())
                .doOnSubscribe(EmailSendConsumer())
                .compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> { bean ->
                    val result = bean as Boolean
                    // Logs the raw result before branching; false gives no toast and no event.
                    LogUtils.e("send", "111$result")
                    if (result) {
                        // Only this email path fires uc.send; the phone variant shows just the
                        // toast.
                        uc.send.setValue(true)
                        ToastUtils2.showShort(sendCodeSuccess.get())
                    }
                },
                    Consumer<Throwable> { ToastUtils2.showShort(java.lang.String.valueOf(it.message)) })
        )
    }

    /**
     * 修改手机号发送验证码
     */
    fun hqyzmOnClickMobile(mobile: String) {
        val map: MutableMap<String, String> = HashMap()
        map["mobile"] = mobile
        map["type"] = "2" //绑定手机号发送参数2
        // Same flow as hqyzmOnClickEmail, but through model.send with MobileSendConsumer, and it
        // never fires uc.send.
        addSubscribe(
            model!!.send(getAES(map))
                .compose(RxTransformers.schedulersTransformer<Any>())
                .doOnSubscribe(MobileSendConsumer())
                .compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> { bean ->
                    val result = bean as Boolean
                    LogUtils.e("send", "111$result")
                    if (result) {
                        ToastUtils2.showShort(sendCodeSuccess.get())
                    }
                },
                    Consumer<Throwable> { ToastUtils2.showShort(java.lang.String.valueOf(it.message)) })
        )
    }

    /**
     * 设置face初始化参数配置类
     *
     * @return 质量检测配置读取失败时返回 false
     */
    private fun setFaceConfig(): Boolean {
        // The SDK's FaceConfig is fetched, filled from the quality file and the constants below,
        // then set back on the SDK at the end.
        val faceConfig: FaceConfig = FaceSDKManager.getInstance().faceConfig
        // 读取质量检测配置文件
        val qualityManager = QualityConfigManager.getInstance()
        qualityManager.readQualityFile(getApplication<Application>(), 2)
        // A null config after reading returns false before faceConfig is touched, and initLicense
        // then stops without initializing the SDK.
        val qualityConfig = qualityManager.config ?: return false

        // 质量检测参数
        faceConfig.setBlurnessValue(qualityConfig.blur)
        faceConfig.setBrightnessValue(qualityConfig.minIllum)
        faceConfig.setBrightnessMaxValue(qualityConfig.maxIllum)
        faceConfig.setOcclusionLeftEyeValue(qualityConfig.leftEyeOcclusion)
        faceConfig.setOcclusionRightEyeValue(qualityConfig.rightEyeOcclusion)
        faceConfig.setOcclusionNoseValue(qualityConfig.noseOcclusion)
        faceConfig.setOcclusionMouthValue(qualityConfig.mouseOcclusion)
        faceConfig.setOcclusionLeftContourValue(qualityConfig.leftContourOcclusion)
        faceConfig.setOcclusionRightContourValue(qualityConfig.rightContourOcclusion)
        faceConfig.setOcclusionChinValue(qualityConfig.chinOcclusion)
        // 人脸角度
        faceConfig.setHeadPitchValue(qualityConfig.pitch)
        faceConfig.setHeadYawValue(qualityConfig.yaw)
        faceConfig.setHeadRollValue(qualityConfig.roll)

        faceConfig.setMinFaceSize(120)
        faceConfig.setNotFaceValue(0.6f)
        faceConfig.setEyeClosedValue(0.1f)
        faceConfig.setCacheImageNum(3)
        // 活体动作列表
        faceConfig.setLivenessTypeList(livenessList)
        faceConfig.setLivenessRandom(true)
        faceConfig.setSound(true)
        faceConfig.setScale(1.0f)
        // 裁剪图片大小
        faceConfig.setCropHeight(640)
        faceConfig.setCropWidth(480)
        faceConfig.setEnlargeRatio(1.5f)
        // 检测超时时间，单位：毫秒
        faceConfig.setTimeDetectModule(15000L)
        faceConfig.setFaceFarRatio(0.4f)
        faceConfig.setFaceClosedRatio(1.0f)
        FaceSDKManager.getInstance().setFaceConfig(faceConfig)
        return true
    }

    /**
     * 初始化 FaceSDK license、初始化模型文件
     */
    public fun initLicense() {
        // On a config failure, initialize is never called and mIsInitSuccess stays false.
        if (!setFaceConfig()) {
            ToastUtils2.showShort("初始化失败 = json配置文件解析出错")
            return
        }
        // The outcome arrives through IInitCallback rather than a return value, so mIsInitSuccess
        // is the only success signal this class keeps.
        FaceSDKManager.getInstance().initialize(
            getApplication<Application>(),
            "YOUR_FACE_LICENSE_ID",
            "idl-license.face-android",
            object : IInitCallback {
                override fun initSuccess() {
                    // Both callbacks switch to the UI thread before touching the bound observable
                    // or showing a toast.
                    PictureThreadUtils.runOnUiThread(Runnable {
                        mIsInitSuccess.set(true)
                    })
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    PictureThreadUtils.runOnUiThread(Runnable {
                        ToastUtils2.showShort("初始化失败 = $errCode, $errMsg")
                        // Failure leaves the flag false and shows errCode and errMsg in the toast.
                        mIsInitSuccess.set(false)
                    })
                }
            })
    }

    public fun initList() {
        // Clearing first keeps repeated calls from piling up actions.
        livenessList.clear()
        // 初始化人脸活体检测动作加载
        val value: Int = (0..5).random() // 生成0-5的随机数
        if (value == 0) {
            livenessList.add(LivenessTypeEnum.Eye)
        } else if (value == 1) {
            livenessList.add(LivenessTypeEnum.Mouth)
        } else if (value == 2) {
            livenessList.add(LivenessTypeEnum.HeadUp)
        } else if (value == 3) {
            livenessList.add(LivenessTypeEnum.HeadDown)
        } else if (value == 4) {
            livenessList.add(LivenessTypeEnum.HeadRight)
        } else {
            livenessList.add(LivenessTypeEnum.HeadLeft)
        }
        // 抬头、低头动作再追加一个随机动作
        if (value == 2 || value == 3) {
            val random: Int = (0..3).random()
            if (random == 0) {
                livenessList.add(LivenessTypeEnum.Eye)
            } else if (random == 1) {
                livenessList.add(LivenessTypeEnum.Mouth)
            } else if (random == 2) {
                livenessList.add(LivenessTypeEnum.HeadRight)
            } else if (random == 3) {
                livenessList.add(LivenessTypeEnum.HeadLeft)
            }
        }
    }

    /**
     * 释放人脸SDK
     */
    override fun onDestroy() {
        // The SDK is released before the base class cleanup runs.
        FaceSDKManager.getInstance().release()
        super.onDestroy()
    }

    /**
     * Sends only nickname and id; used by save when imgPath is already a remote URL.
     */
    public fun updateNickname() {
        // A null name is read as empty text, so it fails this check.
        if ("${realname.get() ?: ""}".trim({ it <= ' ' }).length <= 0) { //判断姓名是否为空
            ToastUtils2.showShort("昵称不能为空")
            return
        }

        //调用修改个人信息接口
        val map: MutableMap<String, String> = HashMap()
        // Trimming drops leading and trailing characters up to U+0020, so spaces and control
        // characters both go, e.g. "  Li \n" becomes "Li".
        map["nickname"] = ("${realname.get()}").trim { it <= ' ' } //姓名
        map["id"] = "" + getUser().user!!.id //当前登录用户id
        addSubscribe(
            model!!.updateUser(getAES(map))
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog() }
                .compose(RxTransformers.newExceptionTransformer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result as Boolean) {
                        val userData = getUser()
                        // The cached user's nickname, not its realName, takes the trimmed value.
                        userData.user!!.nickname = ("${realname.get()}").trim { it <= ' ' }
                        CacheManager.save(userData, "signaTureInformation") //更新sp用户数据
                        RxBus.getDefault().post(ResultTokenExpiredBean("70000", "修改成功"))
                        ToastUtils2.showShort(R.string.str_home_t113)
                        dismissDialog()
                        finish()
                        // Returning here skips the dismissDialog below, which only the false case
                        // reaches.
                        return@subscribe
                    }
                    dismissDialog()
                },
                    Consumer<Throwable> {
                        ToastUtils2.showShort("" + it.message)
                        dismissDialog()
                    })
        )
    }

    //保存
    public fun updateUser() {
        // Needs a non-empty local path to upload. The name check below only validates input,
        // because the update sent after the upload carries just photo and id.
        if (imgPath.get()!!.length == 0) {
            ToastUtils2.showShort(R.string.str_my_t338)
            return
        }
        if ("${realname.get()}".trim { it <= ' ' }.length <= 0) { //判断姓名是否为空
            ToastUtils2.showShort(R.string.str_my_t339)
            return
        }

        //上传至Oss
        val date = SimpleDateFormat(
            "yyyyMMdd_HHmmss_SSS",
            PictureHelper().getLocale(activity)
        ).format(Date())
        // date (yyyyMMdd_HHmmss_SSS) becomes the object's file name and mTime (yyyy-MM-dd) its
        // folder in the path built by UploadProgressCallback.
        val ossUploader = OssUploader(activity)
        // The client is initialized before beginupload below uses it.
        ossUploader.initOSSClient()

        //获取当前日期
        val mTimeStamp = java.lang.System.currentTimeMillis()
        // Uses the default locale; format accepts the Long millis as a Number.
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val mTime = sdf.format(mTimeStamp)

        //获取上传文件的类型
        val type = imgPath.get()!!.lastIndexOf(".")
        // The extension keeps its dot, so "/x/IMG_1.jpg" gives ".jpg". A path without a dot makes
        // lastIndexOf return -1, and substring(-1) throws.
        val types = imgPath.get()!!.substring(type)

        //上传文件
        ossUploader.beginupload(activity, 1, mTime, date, types, imgPath.get())
        // The callback receives mTime as its date and date as its timestamp; upload type 1 matches
        // the bucketUrl(1) it uses to build the final URL.
        ossUploader.setProgressCallback(
            UploadProgressCallback(
                mTime,
                date,
                types, this
            )
        )


    }

    companion object {
        /**
         * WindowManager route, used for releases before API 30.
         */
        private fun getDisplayApiL(context: Context): Display {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return wm.defaultDisplay
        }

        @RequiresApi(api = Build.VERSION_CODES.R)
        private fun getDisplayApiR(context: Context): Display? {
            val display: Display?
            display = context.display
            return display
        }

        /**
         * SDK_INT 30 is Build.VERSION_CODES.R, so Context.display, which needs R, is reached only
         * on releases that have it.
         */
        fun getDisplay(context: Context): Display? {
            return if (Build.VERSION.SDK_INT >= 30) {
                getDisplayApiR(context)
            } else {
                getDisplayApiL(context)
            }
        }
    }
}
