/*
 * View model for the main screen: on creation it asks the server for the newest app version and,
 * when a stored token exists, checks that token. Replies reach the host through a Listener, which
 * must be set before any reply arrives. It also handles being signed in elsewhere: it clears the
 * local login fields, closes the other screens and opens EmptyDialogActivity. It uploads photos as
 * a new contract and opens the editing screen for the result. Every request is added through
 * addSubscribe, and the observable flags are only ever set to true.
 */
package com.galmera.signature.ui.main

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import androidx.databinding.ObservableBoolean

import com.example.module_home.activity.FileEditingActivity
import com.google.gson.Gson
import com.galmera.signature.entity.LatestBean
import com.galmera.signature.entity.ResultBean
import com.galmera.signature.ui.EmptyDialogActivity

import java.util.ArrayList
import java.util.HashMap

import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.FileEditBean
import me.goldze.mvvmhabit.bean.VersionBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import unnamed.LogUtils
import unnamed.LoginApi
import androidx.core.content.pm.PackageInfoCompat
import unnamed.RxTransformers
import unnamed.ToastUtils2

class MainViewModel(application: Application, repository: LoginApi) : BaseViewModel<LoginApi>(application, repository) {
    /**
     * Read in the success branch of all three requests; if it is still unset when a reply arrives,
     * the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener
    // 非法的请求
    var ILLEGAL_REQUEST_TKOEN = ObservableBoolean(true)
    // 账号过期已登出
    var LOGIN_EXPIRED = ObservableBoolean(true)
    // 远程登录
    var REMOTE_LOGIN = ObservableBoolean(true)
    // 去登录
    var GOTO_LOGIN = ObservableBoolean(true)
    // 登录成功
    var SUCCESS_LOGIN = ObservableBoolean(true)
    // 选择企业或者实名 登录
    var CHOOSE_USER_LOGIN = ObservableBoolean(true)
    // 选择实名 登录
    var GOTO_REALNAME = ObservableBoolean(true)
    // 去初始页面 选择企业或者实名
    var GOTO_HOME_CHANGE = ObservableBoolean(true)
    /**
     * Taken once when the view model is built; the remote-login path looks up the current activity
     * again instead of using this value.
     */
    val currentActivity = me.goldze.mvvmhabit.base.AppManager.getAppManager().currentActivity()

    /**
     * Returns the installed version code, or -1 if the package lookup fails. On API 33 and later
     * it uses the PackageInfoFlags overload. The long code from PackageInfoCompat is cut to its
     * low 32 bits by toInt().
     */
    private fun getVersionCode(): Int {
        val pm: PackageManager = BaseApplication.getInstance().getPackageManager()
        val pkgName: String = BaseApplication.getInstance().getPackageName()
        var versionCode = -1
        try {
            val pInfo: PackageInfo = if (Build.VERSION.SDK_INT >= 33) {
                pm.getPackageInfo(pkgName, PackageManager.PackageInfoFlags.of(0))
            } else {
                pm.getPackageInfo(pkgName, 0)
            }
            versionCode = PackageInfoCompat.getLongVersionCode(pInfo).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * The version check always runs; the token check runs only when the stored token is non-null,
     * so both replies can arrive in either order.
     */
    init {
        getNewestAppVersion()
        if (userType.token != null) {
            checkTokenByRequest()
        }
    }

    /**
     * Sets SUCCESS_LOGIN on both success and error. The listener is called only when the parsed
     * ResultBean.result is true; a false result gives no callback and no message.
     */
    fun checkTokenByRequest() {
        val disposable = model!!.checkTokenByRequest()
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe { }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribe({ s ->
                LogUtils.e("okhttp checkTokenByRequest success", s)
                SUCCESS_LOGIN.set(true)
                val gson = Gson()
                if (gson.fromJson(s as String, ResultBean::class.java).result) {
                    LogUtils.e("okhttp checkTokenByRequest success", s)
                    listener.onCheckTokenByRequest(true)
                }
            }) { throwable: Throwable ->
                LogUtils.e("okhttp checkTokenByRequest fail", throwable.message)
                SUCCESS_LOGIN.set(true)
                ToastUtils2.showShort(throwable.message)
            }
        addSubscribe(disposable)
    }

    /**
     * With no user it only sets REMOTE_LOGIN and sends nothing. Otherwise the user id, as a
     * string, goes through getAES and then to the server.
     */
    fun findLatestLoginModelByUserId() {
        if (user == null) {
            REMOTE_LOGIN.set(true)
            return
        }
        val map: MutableMap<String, String> = HashMap()
        map.put("userId", user.user!!.id.toString() + "")
        val disposable = model!!.findLatestLoginModelByUserId(getAES(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe { }
            .subscribe({ s ->
                LogUtils.e("okhttp findLatestLoginModelByUserId success", s)
                // Any successful reply is taken as a remote login; the parsed LatestBean is passed
                // on as is, without checking its contents.
                val gson = Gson()
                val latestBean = gson.fromJson(s as String, LatestBean::class.java)
                // 账号在别处登录，清除本地登录状态
                userType.token = null
                userType.timeString = 0
                userType.cpyposition = 0
                userType.cpyid = null
                listener.onRemoteLogin(latestBean)
                REMOTE_LOGIN.set(true)
                // Every activity except the current one is finished. The dialog activity is
                // started only if it is not already open, so repeated calls do not stack dialogs.
                val curr = me.goldze.mvvmhabit.base.AppManager.getAppManager().currentActivity()
                me.goldze.mvvmhabit.base.AppManager.getAppManager().finishOtherActivity(curr)
                if (!me.goldze.mvvmhabit.base.AppManager.getAppManager().haveThis(EmptyDialogActivity::class.java)) {
                    startActivity(EmptyDialogActivity::class.java)
                }
            }) { throwable: Throwable ->
                LogUtils.e("okhttp findLatestLoginModelByUserId fail", throwable.message)
                REMOTE_LOGIN.set(true)
                // The toast is shown only when the error has a non-empty message.
                val isNull = throwable.message.isNullOrEmpty()
                if (!isNull) ToastUtils2.showShort(throwable.message)
            }
        addSubscribe(disposable)
    }

    fun setMainActivityViewModelListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Compares the server's versionMark with the installed code. For example, a mark of "12" with
     * installed 10 calls onUpdate with the URL and force flag; 10 or lower does nothing. If the
     * lookup returned -1, any mark of 0 or more triggers an update.
     */
    fun getNewestAppVersion() {
        val disposable = model!!.newestAppVersion
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe { }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribe({ s ->
                val gson = Gson()
                val bean = gson.fromJson(s as String, VersionBean::class.java)
                val versionCode = getVersionCode()
                LogUtils.e("okhttp getNewestAppVersion success", versionCode.toString() + "==" + s)
                val versionMark = bean.appVersion.versionMark
                // versionMark must be a plain decimal integer string for toInt() to parse it.
                val localCode = versionMark.toInt()
                if (localCode > versionCode) {
                    listener.onUpdate(bean.appVersion.updateUrl, bean.appVersion.isForceUpdate)
                }
            }) { throwable ->
                LogUtils.e("okhttp getNewestAppVersion fail", throwable.message)
                ToastUtils2.showShort(throwable.message)
            }
        addSubscribe(disposable)
    }

    lateinit var myDialogLogout: ImageInputDialog

    /**
     * Implemented by the host screen; each method matches one request above.
     */
    interface Listener{
        fun onRemoteLogin(latestBean: LatestBean)
        fun onUpdate(updateurl: String,forceUpdate: Boolean)
        fun onCheckTokenByRequest(result: Boolean)
    }

    /**
     * Uploads the given local image paths in one request and opens the editor for the contract the
     * server creates. An empty list shows a toast and sends nothing.
     */
    fun picturesGenerateContract(list:ArrayList<String>) {
        if (list.isEmpty()){
            ToastUtils2.showShort("图片获取失败")
            return
        }
        val map: MutableMap<String, String> = java.util.HashMap()
        // The enterprise id is used as the operator when it is set; otherwise the user id is used.
        map["operatorId"] = user.userEnterpriseId?.toString() ?:
                user.user!!.id.toString() + ""
        map["name"] = "新建空白合同"
        val _imgs = arrayListOf<MultipartBody.Part>()

        for (cpc in list.indices) {
            val file = java.io.File("" + list[cpc])
            // Each path is read as a File and sent with the media type "application/image".
            val requestFile = RequestBody.create(
                MediaType.parse("application/image")!!, file
            )
            // The suffix runs from the last dot and keeps the dot. For "/sdcard/a.jpg" every part
            // is sent as "新建空白合同.jpg" under the same form field name; a path without a dot
            // gives no suffix.
            val suffix = list[cpc].lastIndexOf(".")
            val fileSuffix = if (suffix >= 0) list[cpc].substring(suffix) else ""
            _imgs.add(
                MultipartBody.Part.createFormData(
                    "pictureMultipartFiles", "新建空白合同" + fileSuffix, requestFile
                )
            )
        }
        // A progress dialog is shown when the request starts and closed on both success and error.
        val disposable = model!!.picturesGenerateContract(getAES(map), _imgs)
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {

                showDialog()
            }
            .subscribe({
                dismissDialog()
                val data = it as String
                LogUtils.e("Okhttp picturesGenerateContract", data.toString())
                val gson = Gson()
                // The reply's fileId and url are the only values taken from the server. The other
                // bundle entries are fixed: empty cname and fileName, and type set to "拍照上传".
                val bean = gson.fromJson(it as String, FileEditBean::class.java)
                val bundle = android.os.Bundle()
                bundle.putString("fileId", "" + bean.fileId)
                bundle.putString("cname", "")
                bundle.putString("type", "拍照上传")
                bundle.putString("fileName", "")
                bundle.putString("filePath", bean.url)
                startActivity(FileEditingActivity::class.java, bundle)
            }, {
                LogUtils.e("Okhttp picturesGenerateContract", it.cause.toString())
                dismissDialog()
                ToastUtils2.showLong(it.message!!)
            }, {

            }, {

            })
        addSubscribe(disposable)
    }

}
