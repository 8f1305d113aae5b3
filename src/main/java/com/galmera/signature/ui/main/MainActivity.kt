/*
 * Hosts four bottom-navigation pages and routes shared content, shortcut extras, RxBus result
 * codes and update requests to them. The pages sit in mFragments in index order 0 to 3 and are
 * added under those indexes as tags; commitAllowingStateLoss hides every tagged page and then adds
 * or shows the chosen one, while lastFragment records the index on screen. receiveActionSend
 * resolves shared text, files or images to a local path and passes it to updateFile or to the view
 * model's contract generation. recieveEvent handles result codes, using view-model flags to keep a
 * code from being handled twice while its dialog or navigation is running. The view model calls
 * back through onRemoteLogin, onCheckTokenByRequest and onUpdate, and onDestroy clears the event
 * subscriptions.
 */
package com.galmera.signature.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.example.module_contract.fragment.ContractFragment
import com.example.module_home.activity.FileEditingActivity
import com.example.module_home.fragment.HomeFragment
import com.example.module_message.fragment.MessageFragment
import com.example.module_my.activity.ChangeCompanyActivity
import com.example.module_my.activity.user.BindEmailActivity
import com.example.module_my.activity.user.BindMobileActivity
import com.example.module_my.fragment.MyFragment
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.gson.Gson
import com.qq.gdt.action.GDTAction
import com.xuexiang.xupdate.XUpdate
import com.galmera.signature.R
import com.galmera.signature.app.AppViewModelFactory
import com.galmera.signature.entity.LatestBean
import com.galmera.signature.ui.EmptyDialogActivity
import com.galmera.signature.ui.login.LoginActivity

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.util.Arrays

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.bean.UserData
import me.goldze.mvvmhabit.bean.MessageRedRadioBean
import me.goldze.mvvmhabit.bean.PrivacyVersion
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.bean.UpdateUserBean
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.SilentObserver
import me.goldze.mvvmhabit.f
import me.leolin.shortcutbadger.ShortcutBadger

import unnamed.ActivityMainBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppConfig
import unnamed.ApiService3
import androidx.startup.AppInitializer
import unnamed.CacheManager
import unnamed.RxSubscriptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RetrofitClient
import unnamed.RxBus
import unnamed.RxTransformers
import io.reactivex.schedulers.Schedulers
import unnamed.SpManager
import unnamed.ToastUtils2
import unnamed.LogUtils
import unnamed.VersionUpdateParser

/**
 * 主界面
 */

@Route(path = "/App/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(),
    MainViewModel.Listener {
    /**
     * The pages in tab order, built in initFragment; an index here is also the fragment tag and
     * the value kept in lastFragment, so reordering the adds would mismatch tabs, tags and the
     * lazy lookups.
     */
    private var mFragments: MutableList<Fragment>? = null
    /**
     * Time of the last back press that showed the exit toast; exit compares the current time
     * against it.
     */
    private var clickTime: Long = 0
    /**
     * Index of the page on screen, 0 home, 1 contract, 2 message, 3 my. The tab listener checks it
     * to skip a reselect, and onRestart uses it to choose which page gets setCanrequest.
     */
    var lastFragment = 0
    var width = 1080
    var isHeightOrWidth = true
    // After a recreate the tabs are the pages the system restored under their indexes as tags.
    val home by lazy { supportFragmentManager.findFragmentByTag("0") as HomeFragment? ?: HomeFragment() }
    val contract by lazy { supportFragmentManager.findFragmentByTag("1") as ContractFragment? ?: ContractFragment() }
    val message by lazy { supportFragmentManager.findFragmentByTag("2") as MessageFragment? ?: MessageFragment() }
    val my by lazy { supportFragmentManager.findFragmentByTag("3") as MyFragment? ?: MyFragment() }
    /**
     * Taken from the "type" extra in initParam and onNewIntent; the dynamic shortcuts set it to
     * newIt, updateIt or pictureIt, and it is passed to home.gotoPage.
     */
    var type = ""
    var isPadLandscape = true
    /**
     * Filled in onCreateShortcut on API 25 and later only; below that it stays null and is never
     * used.
     */
    private var shortcutManager: ShortcutManager? = null
    /**
     * Turns true only after onCheckTokenByRequest reports success; until then a restored network
     * connection is not forwarded to the pages.
     */
    private var isRequest = false

    /**
     * 清除RxJava订阅关系
     */
    fun clearSubscribe() {
        // onDestroy calls this; the two event subscriptions created in recieveEvent were added to
        // RxSubscriptions, so they are the ones this clear covers.
        RxSubscriptions.clear()
    }

    /**
     * Runs before initData and initViewObservable, so the type read here is ready when
     * initViewObservable calls home.gotoPage.
     */
    override fun initParam() {
        super.initParam()
        fullScreenUtil.fullScreen(this, false, 0)
        // A missing extra becomes an empty string, which home.gotoPage receives unchanged on first
        // launch.
        type = intent.getStringExtra("type") ?: ""
        var goTo = intent.getStringExtra("goto") ?: ""
        // A "goto" extra selects the bind-mobile or bind-email screen; both get "跳过" in their
        // phone or email slot, the same bundle the 60003 event branch builds after a login.
        if ("绑定手机号" == goTo) {
            val bundle = Bundle()
            bundle.putString("title", "绑定手机号")
            bundle.putString("phone", "跳过")
            startActivity(BindMobileActivity::class.java, bundle)
        } else if ("绑定邮箱" == goTo) {
            val bundle = Bundle()
            bundle.putString("title", "绑定邮箱")
            bundle.putString("email", "跳过")
            startActivity(BindEmailActivity::class.java, bundle)
        }
        AppInitializer.getInstance(this)

        // Fetches the agreement URLs in the background; the activity does not wait for the
        // response.
        getPrivacyPolicyVersion()
    }

    /**
     * 获取隐私政策版本，保存协议地址
     */
    private fun getPrivacyPolicyVersion() {
        // Results are stored through SpManager so other screens can read the agreement addresses
        // by the keys "userAgreementUrl", "privacyPolicyUrl" and "newVersion".
        val spManager = SpManager.getInstance()
        // Errors pass through newExceptionTransformer and then SilentObserver, so a failed request
        // leaves the previously stored values in place.
        RetrofitClient.execute(
            f.convert(
                RetrofitClient.getInstance().create(ApiService3::class.java)
                    .getPrivacyPolicyVersion()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { }
                .compose(RxTransformers.newExceptionTransformer()),
            object : SilentObserver<Any>() {
                override fun onNext(it: Any) {
                    super.onNext(it)
                    // The body arrives as a String; when it is the literal "{}" nothing is parsed
                    // and no stored value is changed. Any other body is parsed by Gson into
                    // PrivacyVersion, and its getPrivacyPolicyVersion field supplies all three
                    // values.
                    if ("{}" != it) {
                        val version = Gson().fromJson(it as String, PrivacyVersion::class.java)
                        spManager.put(
                            "userAgreementUrl",
                            "" + version.getPrivacyPolicyVersion.userAgreementUrl
                        )
                        spManager.put(
                            "privacyPolicyUrl",
                            "" + version.getPrivacyPolicyVersion.privacyPolicyUrl
                        )
                        spManager.put("newVersion", version.getPrivacyPolicyVersion.version)
                    }
                }
            })
    }

    override fun initData() {
        // getChannel returns an empty string when the package lookup fails, which then becomes the
        // stored channel.
        val channel = getChannel()
        userType.channel = "" + channel
        GDTAction.logAction("START_APP")
        GDTAction.setUserUniqueId("" + userType.cpyid)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS2 is set to true before the request is made, so the prompt is
            // issued at most once while that flag stays true, whatever the user answers.
            if (!userType.POST_NOTIFICATIONS2) {
                userType.POST_NOTIFICATIONS2 = true
                XXPermissions
                    .with(this)
                    .permission(Manifest.permission.POST_NOTIFICATIONS)
                    .unchecked()
                    .request(object : OnPermissionCallback {
                        override fun onDenied(
                            permissions: List<String?>,
                            neverAskAgain: Boolean
                        ) {
                            // When the user chose not to be asked again, a toast explains and the
                            // system permission screen is opened for the denied permissions;
                            // otherwise only a different toast is shown.
                            if (neverAskAgain) {
                                ToastUtils2.showShort(getString(R.string.notificationPermission3))
                                XXPermissions.startPermissionActivity(
                                    this@MainActivity,
                                    permissions
                                )
                            } else {
                                ToastUtils2.showShort(getString(R.string.notificationPermission1))
                            }
                        }

                        override fun onGranted(permissions: List<String?>, isAllGranted: Boolean) {
                            // Full grant needs no action; a partial grant shows the third
                            // notification message.
                            if (isAllGranted) {

                            } else {
                                ToastUtils2.showShort(getString(R.string.notificationPermission2))
                            }
                        }
                    })
            }
        }
        // Opening the main screen resets the unread notice count and clears the launcher badge; an
        // exception from ShortcutBadger is swallowed so start-up goes on.
        try {
            userType.noticeNum = 0
            ShortcutBadger.removeCount(this)
        } catch (e: Exception) {
        }
        // Order matters: initFragment fills mFragments, which commitAllowingStateLoss and
        // hideAllFragment dereference with !!, and initBottomTab's listener then switches pages by
        // those indexes. Shared content is handled last, after the pages and view model listener
        // exist.
        initFragment()
        initBottomTab()
        viewModel.setMainActivityViewModelListener(this)
        onCreateShortcut()
        receiveActionSend(intent)
    }

    /**
     * Reached when the activity is already running and gets a new launch intent, such as a
     * shortcut tap.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            type = intent.getStringExtra("type") ?: ""
            // Only a type longer than one character reaches home.gotoPage, so an empty or missing
            // "type" extra leaves the home page as it is; shared content is still processed.
            if (type.length > 1) {
                home.gotoPage(type)
            }
            receiveActionSend(intent)
        }
    }


    override fun initViewObservable() {
        // The push account is bound to the company id only when user data exists and cpyid is
        // non-empty; success and failure are both only logged.
        if (null != user_2) {
            val cpyId = userType.cpyid
            if (!cpyId.isNullOrEmpty()) {
                PushServiceFactory.getCloudPushService().bindAccount(cpyId, object : CommonCallback {
                    override fun onSuccess(s: String) {
                        LogUtils.i("bind account $cpyId success\n")
                    }

                    override fun onFailed(s: String, s1: String) {
                        LogUtils.i("bind account $cpyId failed.errorCode: $s, errorMsg:$s1")
                    }
                })
            }
        }
        // Registers the result-code listeners before home.gotoPage opens anything for the launch
        // type.
        recieveEvent()
        home.gotoPage(type)
    }

    override fun initVariableId(): Int {
        return 9
    }

    override fun initViewModel(): MainViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(
            MainViewModel::class.java
        )
    }

    @SuppressLint("CheckResult")
    private fun observeFold() {}

    /**
     * A null or false status is ignored. A true status reaches all four pages only after a token
     * check has succeeded, e.g. connection returns with isRequest false: nothing; after
     * onCheckTokenByRequest(true): each page gets connectionNetWorkInterface.
     */
    override fun updateNetConnectionStatus(isConnected: Boolean?) {
        if (isConnected != null) {
            if (isConnected) {
                if (isRequest) {
                    home.connectionNetWorkInterface()
                    contract.connectionNetWorkInterface()
                    message.connectionNetWorkInterface()
                    my.connectionNetWorkInterface()
                }
            }
        }
    }

    /**
     * 接收参数
     */
    private fun receiveActionSend(intent: Intent?) {
        // Accepts ACTION_SEND and ACTION_VIEW with a MIME type, and ACTION_SEND_MULTIPLE for
        // images; any other intent, including a plain launch, does nothing. The uri comes from the
        // intent data, or from EXTRA_STREAM when data is null.
        if (intent == null) return
        val action = intent.action
        // This local type is the intent's MIME type and shadows the activity's type field inside
        // this method.
        val type = intent.type
        var uri = intent.data
        if (uri == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM)
            }
        }
        LogUtils.e("otherAPPurl", "" + type)
        // Shared text is always saved under this fixed name, so each share replaces the previous
        // transcript file.
        val txt = "transcript.txt"
        if (((Intent.ACTION_SEND == action && type != null)
                    || (Intent.ACTION_VIEW == action && type != null))
        ) {
            LogUtils.e("otherAPPurl", "" + type)
            if (type.startsWith("text/")) {
                // Text goes to the app's external files directory named "ictures"; the !! below
                // assumes that directory is available.
                val picturePath = getExternalFilesDir("ictures")
                LogUtils.e("otherAPPurl", "" + picturePath)

                val path = picturePath!!.path + "/" + txt

                //如果保存的路径下存在文件，删除
                val file = File(path)
                // Deleting and recreating first means writeTxt, which opens in append mode, starts
                // from an empty file.
                if (file.exists()) {
                    file.delete()
                }
                //创建文件
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                LogUtils.e("otherAPPurl", "" + file.path)
                // EXTRA_TEXT takes priority over a stream; only when there is no text is the uri
                // content read, decoded as UTF-8 by inputStream2Byte, and written through
                // writeTxt.
                val text = intent.getStringExtra(Intent.EXTRA_TEXT)
                if (text != null) {
                    writeTxt(file.path, text)
                    LogUtils.e("otherAPPurl", "" + text)
                    updateFile(txt, file.path)
                } else if (uri != null) {
                    try {
                        val fileInputStream = contentResolver.openInputStream(uri)
                        val result = if (null != fileInputStream) {
                            inputStream2Byte(fileInputStream)
                        } else {
                            null
                        }
                        writeTxt(file.path, result)
                        updateFile(txt, file.path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (type.startsWith("image/") || type.startsWith("application/")) {
                // Images and application types need a real path; a null uri or an unresolved path
                // ends handling with no message.
                val path = if (uri != null) {
                    getFileFromUri(this, uri)
                } else {
                    ""
                }
                if (!path.isNullOrEmpty()) {
                    if (uri != null) {
                        // The suffix runs from the last dot, the file name from after the last
                        // slash. Example: "/storage/docs/report.docx" gives ".docx" and
                        // "report.docx" and goes to updateFile. A path with no dot gives an empty
                        // suffix and reaches the unsupported-format toast. The comparison is
                        // case-sensitive, so ".PDF" also reaches that toast.
                        val suffix = path!!.lastIndexOf(".")
                        val txt = path!!.lastIndexOf("/")
                        var sourceSuffix = if (suffix >= 0) path!!.substring(suffix) else ""
                        val sourceFileName = path!!.substring(txt + 1)
                        if (".doc" == sourceSuffix || ".docx" == sourceSuffix) {
                            //保存doc、docx文件
                            updateFile(sourceFileName, path)
                        } else if (".pdf" == sourceSuffix) {
                            //保存PDF文件
                            updateFile(sourceFileName, path)
                        } else if (".jpg" == sourceSuffix || ".jpeg" == sourceSuffix || ".png" == sourceSuffix) {
                            //生成合同
                            val list = ArrayList<String>()
                            // A single shared image goes through the same contract generation as a
                            // multiple-image share, as a one-element list.
                            list.add(path)
                            viewModel.picturesGenerateContract(list)
                        } else {
                            ToastUtils2.showShort(getString(R.string.file_format_not_supported))
                        }
                    }
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE == action && type != null) {
            if (type.startsWith("image/")) {
                // The !! assumes EXTRA_STREAM holds the list whenever ACTION_SEND_MULTIPLE carries
                // an image type.
                val imageUris: List<Uri>
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    imageUris = intent.getParcelableArrayListExtra(
                        Intent.EXTRA_STREAM,
                        Uri::class.java
                    )!!
                } else {
                    imageUris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
                }
                if (!imageUris.isEmpty()) {
                    val list = arrayListOf<String>()
                    for (i in imageUris.indices) {
                        val path = if (imageUris[i] != null) {
                            getFileFromUri(this, imageUris[i])
                        } else {
                            null
                        }
                        // One unresolved image ends the whole method, so no contract is generated
                        // for any of the images, e.g. three uris where the second has no path
                        // produce no call at all.
                        if (path.isNullOrEmpty()) {
                            return
                        }
                        list.add(path)
                    }
                    viewModel.picturesGenerateContract(list)
                }
            }
        }
    }

    /**
     * 保存内容到TXT文件
     */
    @SuppressLint("LongLogTag")
    fun writeTxt(path: String?, content: String?) {
        // Opens in append mode and encodes as GBK. Only IOException is caught; on failure nothing
        // is written and the caller goes on to updateFile with the file as it is.
        try {
            val outputStreamWriter =
                OutputStreamWriter(FileOutputStream(path, true), "gbk")
            outputStreamWriter.write(content)
            outputStreamWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 从URI中获取文件的绝对路径
     */
    fun getFileFromUri(context: Activity, uri: Uri): String? {
        // A uri without a scheme, a file uri and any unknown scheme all use the uri path directly;
        // only content uris query the resolver, and that branch may return null.
        var filePath: String? = null

        val scheme: String? = uri.getScheme()

        if (scheme == null) {
            filePath = File(uri.getPath()).getAbsolutePath()
        } else {
            when (scheme) {
                ContentResolver.SCHEME_FILE -> filePath = File(uri.getPath()).getAbsolutePath()
                ContentResolver.SCHEME_CONTENT -> filePath = getFilePathFromContentUri(context, uri)
                else -> filePath = File(uri.getPath()).getAbsolutePath()
            }
        }
        return filePath
    }

    @SuppressLint("Range")
    private fun getFilePathFromContentUri(context: Context?, uri: Uri?): String? {
        // A null uri gives null. The query asks for the DATA column and DISPLAY_NAME; only the
        // first row is read.
        var uri = uri ?: return null
        var filePath: String? = null
        val filePathColumn = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME
        )
        val cursor = context!!.contentResolver.query(uri, filePathColumn, null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                // When the provider exposes DATA its value is returned as is, which can itself be
                // null. When it does not, the display name is used to copy the content into the
                // app's cache and that copy's path is returned.
                if (columnIndex > -1) {
                    filePath = cursor.getString(columnIndex)
                } else {        //没有路径列时，通过流把文件复制到自己的目录中获取
                    val cursorIndex = cursor.getColumnIndex(filePathColumn[1])
                    val fileName = cursor.getString(cursorIndex)
                    filePath = getPathFromInputStreamUri(context, uri, fileName)
                }
            }
            cursor.close()
        }
        return filePath
    }

    /**
     * 用流拷贝文件一份到自己APP目录下
     */
    private fun getPathFromInputStreamUri(context: Context?, uri: Uri, fileName: String): String? {
        var inputStream: InputStream? = null
        var filePath: String? = null
        // Only uris with an authority are copied; any exception while opening or copying gives
        // null, and the stream is closed either way.
        if (uri.getAuthority() != null) {
            try {
                inputStream = context!!.contentResolver.openInputStream(uri)
                val file: File? = createTemporalFileFrom(context!!, inputStream, fileName)
                filePath = file!!.path
            } catch (e: Exception) {
            } finally {
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                }
            }
        }
        return filePath
    }

    private fun createTemporalFileFrom(
        context: Context,
        inputStream: InputStream?,
        targetFile: String?
    ): File? {
        // Returns null when the stream is null; with no external cache directory File(null, name)
        // resolves against the working directory.
        var file: File? = null
        if (inputStream != null) {
            var read: Int
            val buffers = ByteArray(1024 * 8)
            val baseDir = context.externalCacheDir
            // Only the last path segment of the display name is used, e.g. "sub/../contract.pdf"
            // becomes "contract.pdf". Empty names and "." or ".." are rejected, and a file whose
            // canonical parent is not the cache directory gives null.
            val name = File(targetFile).name
            if (name.isEmpty() || name == "." || name == "..") {
                return null
            }
            file = File(baseDir, name)
            if (baseDir != null && file.canonicalFile.parentFile != baseDir.canonicalFile) {
                return null
            }
            // An earlier copy with the same name is deleted and replaced, so repeated shares of
            // one file reuse a single cache entry.
            if (file.exists()) {
                file.delete()
            }
            val outputStream: OutputStream = FileOutputStream(file)
            // Copies in 8 KB chunks until read returns -1; an IOException here propagates to
            // getPathFromInputStreamUri, which turns it into a null path.
            while ((inputStream.read(buffers).also { read = it }) != -1) {
                outputStream.write(buffers, 0, read)
            }
            outputStream.flush()
            try {
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file
    }

    /**
     * Both branches carry the display name and path under the same keys. A logged-in user, meaning
     * user_2 and token are both non-null, goes straight to FileEditingActivity with an empty
     * fileId. Otherwise LoginActivity gets the same bundle and this activity finishes.
     */
    fun updateFile(fileName: String, filePath: String) {
        if (user_2 != null && userType.token != null) {
            //用户已登录，上传文件
            val bundle = Bundle()
            bundle.putString("fileId", "")
            bundle.putString("cname", "" + fileName)
            bundle.putString("type", "上传")
            bundle.putString("fileName", fileName)
            bundle.putString("filePath", filePath)
            startActivity(FileEditingActivity::class.java, bundle)
        } else {
            //用户未登录，到登录界面
            val bundle = Bundle()
            bundle.putString("cname", "" + fileName)
            bundle.putString("type", "上传")
            bundle.putString("fileName", fileName)
            bundle.putString("filePath", filePath)
            startActivity(LoginActivity::class.java, bundle)
            finish()
        }
    }

    /**
     * 返回键返回方法：双击返回键退出程序
     */
    private fun exit() {
        // Two back presses within 2000 ms finish the activity. Example: clickTime 0, press at
        // 10000 shows the toast and stores 10000; press at 11500 is 1500 ms later and finishes;
        // press at 12500 instead shows the toast again.
        if (System.currentTimeMillis() - clickTime > 2000) {
            Toast.makeText(this, "" + getString(R.string.click_again_exit), Toast.LENGTH_SHORT)
                .show()
            clickTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    /**
     * 初始化Fragment
     */
    private fun initFragment() {
        // Builds the list in tag order through the lazy properties, so fragments restored by the
        // system are reused rather than duplicated, then shows page 0.
        mFragments = ArrayList()
        mFragments!!.add(home)
        mFragments!!.add(contract)
        mFragments!!.add(message)
        mFragments!!.add(my)
        commitAllowingStateLoss(0)
    }

    private fun replaceAllowingStateLoss() {
    }

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_main
    }

    /**
     * 提交
     */
    private fun commitAllowingStateLoss(index: Int) {
        // Hides every page in its own transaction first, then adds the page at index under its
        // index tag if the manager does not hold it, or shows it if it does.
        // commitAllowingStateLoss lets a switch go through even after state has been saved.
        hideAllFragment()
        val beginTransaction = supportFragmentManager.beginTransaction()
        val fragmentByTag = supportFragmentManager.findFragmentByTag("" + index)
        if (fragmentByTag == null) {
            beginTransaction.add(R.id.fl_content, mFragments!![index], "" + index)
        } else {
            beginTransaction.show(fragmentByTag)
        }
        beginTransaction.commitAllowingStateLoss()
        supportFragmentManager.beginTransaction()
    }

    private fun hideAllFragment() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Only the size of mFragments is used here; pages are found by tag, so a page that was
        // never added is simply skipped.
        for (i in mFragments!!.indices) {
            val fragment = supportFragmentManager.findFragmentByTag("" + i)
            if (fragment != null)
                beginTransaction.hide(fragment)
        }
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * 底部标签
     */
    private fun initBottomTab() {
        // A null tint list keeps the menu icons' own colours instead of a selection tint.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.selectedItemId = R.id.nav_home
        // Each item's long-click listener consumes the event, so long-pressing a tab does nothing.
        binding.bottomNavigation.getChildAt(0).findViewById<BottomNavigationItemView>(
            R.id.nav_home
        ).setOnLongClickListener { true }
        binding.bottomNavigation.getChildAt(0).findViewById<BottomNavigationItemView>(
            R.id.nav_contract
        )
            .setOnLongClickListener { true }
        binding.bottomNavigation.getChildAt(0).findViewById<BottomNavigationItemView>(
            R.id.nav_message
        )
            .setOnLongClickListener { true }
        binding.bottomNavigation.getChildAt(0).findViewById<BottomNavigationItemView>(
            R.id.nav_my
        )
            .setOnLongClickListener { true }
        // Unread counts arrive over RxBus. A count above zero shows a badge on the message tab,
        // capped at 99 (150 displays 99); zero or less removes it.
        RxBus.getDefault().toObservable(MessageRedRadioBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (event.num > 0) {
                    val badge: BadgeDrawable =
                        binding.bottomNavigation.getOrCreateBadge(R.id.nav_message)
                    badge.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed))
                    badge.badgeTextColor = ContextCompat.getColor(this, R.color.ff0000ff)
                    if (event.num > 99) {
                        badge.number = 99
                    } else {
                        badge.number = event.num
                    }
                } else {
                    binding.bottomNavigation.removeBadge(R.id.nav_message)
                }
            }
        // Returning true marks the item selected; false leaves the previous selection. The home
        // tab always returns true, and switches only when another page was showing. The other tabs
        // return false when already showing or when no token exists; with no token, gotoLogin
        // clears the session and returns to home, and gotoLogin2 opens the login screen.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> {
                    if (lastFragment != 0) {
                        commitAllowingStateLoss(0)
                        lastFragment = 0
                        fullScreenUtil.fullScreen(this, false, 0)
                        home.setCanrequest(false)
                    }
                    true
                }
                R.id.nav_contract -> {
                    if (lastFragment != 1) {
                        if (userType.token != null) {
                            commitAllowingStateLoss(1)
                            lastFragment = 1
                            fullScreenUtil.fullScreen(this, false, 0)
                            true
                        } else {
                            gotoLogin()
                            gotoLogin2()
                            false
                        }
                    } else {
                        false
                    }
                }
                R.id.nav_message -> {
                    if (lastFragment != 2) {
                        if (userType.token != null) {
                            commitAllowingStateLoss(2)
                            lastFragment = 2
                            fullScreenUtil.fullScreen(this, true)

                            true
                        } else {
                            gotoLogin()
                            gotoLogin2()
                            false
                        }
                    } else {
                        false
                    }
                }
                else -> {
                    // Any item not matched above falls here and is treated as the my page, index
                    // 3.
                    if (lastFragment != 3) {
                        if (userType.token != null) {
                            commitAllowingStateLoss(3)
                            lastFragment = 3
                            if (userType.token == null) {
                                fullScreenUtil.fullScreen(this, false, 0)
                            } else if (user_2 == null) {
                                fullScreenUtil.fullScreen(this, false, 0)
                            } else {
                                // On the my page full-screen mode depends on user data: a missing
                                // user_2 or a null realName gets fullScreen(this, false, 0), while
                                // a known real name gets fullScreen(this, true). The !! on user
                                // assumes user_2 always carries one.
                                if (user_2!!.user!!.realName == null) {
                                    fullScreenUtil.fullScreen(this, false, 0)
                                } else {
                                    fullScreenUtil.fullScreen(this, true)

                                }
                            }

                            true
                        } else {
                            gotoLogin()
                            gotoLogin2()
                            false
                        }
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * 动态快捷方式
     */
    private fun onCreateShortcut() {
        // Dynamic shortcuts need API 25. Each of the three is added once and its userType flag is
        // set afterwards, so later launches skip it while the flag stays true. Each shortcut
        // relaunches this activity with a "type" extra, which initParam or onNewIntent passes to
        // home.gotoPage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager = getSystemService(ShortcutManager::class.java)
            if (!userType.newIt) {
                val intent2 = Intent(Intent.ACTION_MAIN, null, this, MainActivity::class.java)
                intent2.putExtra("type", "newIt")
                val shortcut2 =
                    ShortcutInfo.Builder(this, "newIt")
                        .setShortLabel(getString(R.string.new_it))
                        .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_new))
                        .setIntent(intent2)
                        .build()
                shortcutManager!!.addDynamicShortcuts(Arrays.asList(shortcut2))
                userType.newIt = true
            }
            if (!userType.updateIt) {

                val intent3 = Intent(Intent.ACTION_MAIN, null, this, MainActivity::class.java)
                intent3.putExtra("type", "updateIt")
                val shortcut3 =
                    ShortcutInfo.Builder(this, "updateIt")
                        .setShortLabel(getString(R.string.input_it))
                        .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_update))
                        .setIntent(intent3)
                        .build()
                shortcutManager!!.addDynamicShortcuts(Arrays.asList(shortcut3))
                userType.updateIt = true
            }
            if (!userType.pictureIt) {
                val intent4 = Intent(Intent.ACTION_MAIN, null, this, MainActivity::class.java)
                intent4.putExtra("type", "pictureIt")
                val shortcut4 =
                    ShortcutInfo.Builder(this, "pictureIt")
                        .setShortLabel(getString(R.string.pictureIt))
                        .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_picture))
                        .setIntent(intent4)
                        .build()
                shortcutManager!!.addDynamicShortcuts(Arrays.asList(shortcut4))
                userType.pictureIt = true
            }
        }

    }

    /**
     * 消息事件
     */
    private fun recieveEvent() {
        // One subscription dispatches ResultTokenExpiredBean by code. Most branches check a
        // view-model flag, set it false while handling and set it true again when done or when a
        // dialog button is pressed, so the same code arriving again meanwhile is ignored.
        var subscription = RxBus.getDefault().toObservable(ResultTokenExpiredBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if ("30000" == it.code) {//非法请求
                    // Stops requests, clears the message badge and unbinds push, then asks through
                    // a dialog hosted on the current foreground activity. Both buttons clear the
                    // session with gotoLogin and finish; only the relogin button also opens the
                    // login screen. The flag is restored only from a button, so the dialog is
                    // shown once until one is pressed.
                    if (viewModel.ILLEGAL_REQUEST_TKOEN.get()) {
                        viewModel.ILLEGAL_REQUEST_TKOEN.set(false)
                        binding.bottomNavigation.removeBadge(R.id.nav_message)
                        RetrofitClient.getInstance().cancle()
                        PushServiceFactory.getCloudPushService()
                            .unbindAccount(object : CommonCallback {
                                override fun onSuccess(s: String) {
                                    LogUtils.i("unbind account success\n")
                                }

                                override fun onFailed(s: String, s1: String) {
                                    LogUtils.i("bind account failed.errorCode: $s, errorMsg:$s1")
                                }
                            })
                        val activity =
                            AppManager.getAppManager().currentActivity()
                        val dialog = ImageInputDialog(activity, R.style.MyDialogStyle)
                        dialog.setTitle(getString(R.string.prompt))
                        dialog.setMessage(getString(R.string.illegal_request_token_message1))
                        dialog.setYesOnclickListener(getString(R.string.relogin)) {
                            gotoLogin()
                            gotoLogin2()
                            viewModel.ILLEGAL_REQUEST_TKOEN.set(true)
                            if (!isDestroyed) {
                                dialog.dismiss()
                            }
                            finish()
                        }
                        dialog.setNoOnclickListener(getString(R.string.quit_logout)) {
                            gotoLogin()
                            viewModel.ILLEGAL_REQUEST_TKOEN.set(true)
                            if (!isDestroyed) {
                                dialog.dismiss()
                            }
                            finish()
                        }
                        dialog.show()
                    }
                } else if ("30001" == it.code) {
                    // gotoLogin clears the session before the dialog appears; both buttons then
                    // open the login screen, restore LOGIN_EXPIRED and finish.
                    if (viewModel.LOGIN_EXPIRED.get()) {
                        viewModel.LOGIN_EXPIRED.set(false)
                        binding.bottomNavigation.removeBadge(R.id.nav_message)
                        RetrofitClient.getInstance().cancle()
                        gotoLogin()
                        PushServiceFactory.getCloudPushService()
                            .unbindAccount(object : CommonCallback {
                                override fun onSuccess(s: String) {
                                    LogUtils.i("unbind account success\n")
                                }

                                override fun onFailed(s: String, s1: String) {
                                    LogUtils.i("bind account failed.errorCode: $s, errorMsg:$s1")
                                }
                            })
                        val activity =
                            AppManager.getAppManager().currentActivity()
                        val dialog = ImageInputDialog(activity, R.style.MyDialogStyle)
                        dialog.setTitle(getString(R.string.prompt))
                        dialog.setMessage("您的账号登录已失效，请重新登录，登录验证码请勿分享给他人")
                        dialog.setYesOnclickListener(getString(R.string.relogin)) {
                            gotoLogin2()
                            viewModel.LOGIN_EXPIRED.set(true)
                            dialog.dismiss()
                            finish()
                        }
                        dialog.setNoOnclickListener(getString(R.string.quit_logout)) {
                            gotoLogin2()
                            viewModel.LOGIN_EXPIRED.set(true)
                            dialog.dismiss()
                            finish()
                        }
                        dialog.show()
                    }
                } else if ("30002" == it.code) {
                    if (viewModel.REMOTE_LOGIN.get()) {
                        viewModel.REMOTE_LOGIN.set(false)
                        RetrofitClient.getInstance().cancle()
                        PushServiceFactory.getCloudPushService()
                            .unbindAccount(object : CommonCallback {
                                override fun onSuccess(s: String) {
                                    LogUtils.i("unbind account success\n")
                                }

                                override fun onFailed(s: String, s1: String) {
                                    LogUtils.i("bind account failed.errorCode: $s, errorMsg:$s1")
                                }
                            })
                        // EmptyDialogActivity is started only when AppManager reports none already
                        // open. REMOTE_LOGIN is set back at once, so that check is what keeps a
                        // second event from opening another.
                        if (!AppManager.getAppManager()
                                .haveThis(EmptyDialogActivity::class.java)
                        ) {
                            startActivity(EmptyDialogActivity::class.java)
                        }
                        viewModel.REMOTE_LOGIN.set(true)
                    }
                } else if ("40001" == it.code) {
                    // Offers navigation to the certification route; GOTO_REALNAME is set back
                    // right after show, so a later event can open another dialog while this one is
                    // up.
                    if (viewModel.GOTO_REALNAME.get()) {
                        viewModel.GOTO_REALNAME.set(false)
                        val activity =
                            AppManager.getAppManager().currentActivity()
                        val dialog = ImageInputDialog(activity, R.style.MyDialogStyle)
                        dialog.setTitle(getString(R.string.single_login1))
                        dialog.setMessage(getString(R.string.single_login2))
                        dialog.setYesOnclickListener(getString(R.string.go_authentication)) {
                            ARouter.getInstance().build("/My/CertificationActivity")
                                .navigation()
                            dialog.dismiss()
                        }
                        dialog.setNoOnclickListener(getString(R.string.quit_logout)) {
                            dialog.dismiss()
                        }
                        dialog.show()
                        viewModel.GOTO_REALNAME.set(true)
                    }
                } else if ("30003" == it.code) {
                    if (viewModel.CHOOSE_USER_LOGIN.get()) {
                        viewModel.CHOOSE_USER_LOGIN.set(false)
                        RetrofitClient.getInstance().cancle()
                        // Clears the same session fields as gotoLogin plus the notice count,
                        // deletes the cached user data, closes every activity through AppManager
                        // and opens ChangeCompanyActivity.
                        userType.token = null
                        userType.timeString = 0L
                        userType.cpyposition = 0
                        userType.cpyid = null
                        userType.noticeNum = 0
                        val data = UserData()
                        data.user = null
                        data.enterprise = null
                        data.userEnterpriseId = null
                        data.auth = null
                        data.token = null
                        data.comboSurplus = 0.toDouble()
                        data.notReadInfo = 0
                        data.comboPersonalStyle = -1
                        CacheManager.deleteAlll(data)
                        AppManager.getAppManager().finishAllActivity()
                        startActivity(ChangeCompanyActivity::class.java)
                        viewModel.CHOOSE_USER_LOGIN.set(true)
                    }
                } else if ("30004" == it.code) {
                } else if ("60000" == it.code) {
                    if (viewModel.GOTO_LOGIN.get()) {
                        viewModel.GOTO_LOGIN.set(false)
                        RetrofitClient.getInstance().cancle()
                        // Returns to the home page and clears the badge before opening login and
                        // finishing. GOTO_LOGIN is restored before gotoLogin2 runs.
                        commitAllowingStateLoss(0)
                        lastFragment = 0
                        binding.bottomNavigation.removeBadge(R.id.nav_message)
                        LogUtils.e("ssssssss", "kkk")
                        home.setUpdate(false)
                        viewModel.GOTO_LOGIN.set(true)
                        gotoLogin2()
                        finish()
                    }
                } else if ("60001" == it.code) {
                    // Both codes re-check the token through the view model and rebind push to the
                    // current company id. 60003 then prompts for a missing mobile first and, only
                    // when the mobile exists, for a missing email.
                    if (viewModel.SUCCESS_LOGIN.get()) {
                        viewModel.SUCCESS_LOGIN.set(false)
                        viewModel.checkTokenByRequest()
                        val id = userType.cpyid
                        if (!id.isNullOrEmpty()) {
                            PushServiceFactory.getCloudPushService()
                                .bindAccount(id, object : CommonCallback {
                                    override fun onSuccess(s: String) {
                                        LogUtils.i("bind account $id success\n")
                                    }

                                    override fun onFailed(s: String, s1: String) {
                                        LogUtils.i("bind account $id failed.errorCode: $s, errorMsg:$s1")
                                    }
                                })
                        }
                    }
                } else if ("60003" == it.code) {
                    if (viewModel.SUCCESS_LOGIN.get()) {
                        viewModel.SUCCESS_LOGIN.set(false)
                        viewModel.checkTokenByRequest()
                        val id = userType.cpyid
                        if (!id.isNullOrEmpty()) {
                            PushServiceFactory.getCloudPushService()
                                .bindAccount(id, object : CommonCallback {
                                    override fun onSuccess(s: String) {
                                        LogUtils.i("bind account $id success\n")
                                    }

                                    override fun onFailed(s: String, s1: String) {
                                        LogUtils.i("bind account $id failed.errorCode: $s, errorMsg:$s1")
                                    }
                                })
                        }
                        if (null != user_2) {
                            if (user_2!!.user!!.mobile.isNullOrEmpty()) {
                                val bundle = Bundle()
                                bundle.putString("title", "绑定手机号")
                                bundle.putString("phone", "跳过")
                                startActivity(BindMobileActivity::class.java, bundle)
                            } else if (user_2!!.user!!.email.isNullOrEmpty()) {
                                val bundle = Bundle()
                                bundle.putString("title", "绑定邮箱")
                                bundle.putString("email", "跳过")
                                startActivity(BindEmailActivity::class.java, bundle)
                            }
                        }
                    }
                } else if ("70000" == it.code) {
                    my.setUpdate()
                } else if ("60002" == it.code) {
                    val id = userType.cpyid
                    if (!id.isNullOrEmpty()) {
                        PushServiceFactory.getCloudPushService()
                            .bindAccount(id, object : CommonCallback {
                                override fun onSuccess(s: String) {
                                    LogUtils.i("bind account $id success\n")
                                }

                                override fun onFailed(s: String, s1: String) {
                                    LogUtils.i("bind account $id failed.errorCode: $s, errorMsg:$s1")
                                }
                            })
                    }
                    my.setUpdate()
                } else if ("80001" == it.code) {
                    // Setting selectedItemId goes through the item-selected listener above, which
                    // switches pages when the tab is not already showing and a token exists; the
                    // lines after it then fix lastFragment and the full-screen mode.
                    binding.bottomNavigation.selectedItemId = R.id.nav_contract
                    lastFragment = 1
                    fullScreenUtil.fullScreen(this, false, 0)
                    contract.setCanrequest(true)
                } else if ("80003" == it.code) {
                    binding.bottomNavigation.selectedItemId = R.id.nav_message
                    lastFragment = 2
                    fullScreenUtil.fullScreen(this, true)
                } else if ("80005" == it.code) {
                    binding.bottomNavigation.selectedItemId = R.id.nav_home
                    lastFragment = 0
                    fullScreenUtil.fullScreen(this, false, 0)
                    // The home dialog is shown only while SUCCESS_LOGIN is true, and the flag is
                    // restored right afterwards.
                    if (viewModel.SUCCESS_LOGIN.get()) {
                        viewModel.SUCCESS_LOGIN.set(false)
                        home.funshowDialog()
                        viewModel.SUCCESS_LOGIN.set(true)
                    }
                } else if ("80006" == it.code) {
                    home.setCanrequest(true)
                }
            }, {
                // An error ends this subscription, and the handler calls recieveEvent again, which
                // subscribes to both event types anew and adds both to RxSubscriptions.
                recieveEvent()
            })
        RxSubscriptions.add(subscription)

        var subscription2 = RxBus.getDefault().toObservable(UpdateUserBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Code 90003 on the user-update stream switches back to the home page and tells it
                // it may not request yet.
                if ("90003" == it.code) {
                    commitAllowingStateLoss(0)
                    lastFragment = 0
                    binding.bottomNavigation.selectedItemId = R.id.nav_home
                    fullScreenUtil.fullScreen(this, false, 0)
                    home.setCanrequest(false)
                }
            }, {
                recieveEvent()
            })
        RxSubscriptions.add(subscription2)
    }

    /**
     * 跳转登录
     */
    fun gotoLogin() {
        // Clears the session fields and cached user data and returns to the home page, but opens
        // no screen; callers that need the login screen call gotoLogin2 as well. The
        // selectedItemId change runs the tab listener, which already shows page 0 when another
        // page was on screen.
        binding.bottomNavigation.selectedItemId = R.id.nav_home
        userType.cpyposition = 0
        userType.cpyid = null
        userType.token = null
        userType.timeString = 0L
        val data = UserData()
        data.user = null
        data.enterprise = null
        data.userEnterpriseId = null
        data.auth = null
        data.token = null
        data.comboSurplus = 0.toDouble()
        data.notReadInfo = 0
        data.comboPersonalStyle = -1
        CacheManager.deleteAlll(data)
        commitAllowingStateLoss(0)
        lastFragment = 0
        fullScreenUtil.fullScreen(this, false, 0)
        home.setUpdate(false)
    }

    /**
     * 跳转登录
     */
    fun gotoLogin2() {
        // Opens the login screen with the bottom-in animation and leaves this activity running;
        // callers decide whether to finish.
        binding.bottomNavigation.selectedItemId = R.id.nav_home
        startActivity(LoginActivity::class.java)
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_top_out)
    }

    /**
     * Clears the badge and the session without opening login; REMOTE_LOGIN is set true so a later
     * 30002 event is handled again.
     */
    override fun onRemoteLogin(latest: LatestBean) {
        binding.bottomNavigation.removeBadge(R.id.nav_message)
        viewModel.REMOTE_LOGIN.set(true)
        gotoLogin()
    }

    /**
     * A false result changes nothing, so isRequest, once true, is not reset here; the home page is
     * told it may request.
     */
    override fun onCheckTokenByRequest(success: Boolean) {
        if (success) {
            isRequest = success
            LogUtils.e("onCheckTokenByRequest1=", success)
            home.setCanrequest2(success)
        }
    }

    /**
     * 获取APP渠道
     */
    fun getChannel(): String? {
        // Returns the QZ_CHANNEL value from the application meta-data, or the initial empty string
        // when the package lookup throws NameNotFoundException.
        var channel: String? = ""
        try {
            val appInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            channel = appInfo.metaData.getString("QZ_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return channel
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is routed through onBackPressed to exit, so it always needs a second press
        // within two seconds; other keys go to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            true
        } else {
            super.onKeyDown(keyCode, event!!)
        }
    }

    override fun onBackPressed() {
        exit()
    }

    @Throws(IOException::class)
    private fun inputStream2Byte(`is`: InputStream): String {
        val bos = ByteArrayOutputStream()
        val b = ByteArray(1024)
        var len: Int
        while (`is`.read(b).also { len = it } != -1) {
            bos.write(b, 0, len)
        }
        bos.close()
        return String(bos.toByteArray(), Charset.forName("UTF-8"))
    }

    override fun onDestroy() {
        clearSubscribe()
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Returning to this screen lets only the page on screen request again, e.g. lastFragment 2
        // with user data gets message.setCanrequest(true), and without user data gets false.
        if (user_2 != null) {
            when (lastFragment) {
                0 -> {
                    home.setCanrequest(true)
                }
                1 -> {
                    contract.setCanrequest(true)
                }
                2 -> {
                    message.setCanrequest(true)
                }
                3 -> {
                    my.setCanrequest(true)
                }
            }
        }else{
            when (lastFragment) {
                0 -> {
                    home.setCanrequest(false)
                }
                1 -> {
                    contract.setCanrequest(false)
                }
                2 -> {
                    message.setCanrequest(false)
                }
                3 -> {
                    my.setCanrequest(false)
                }
            }
        }
    }

    /**
     * Called by the view model with the package URL and whether the update is forced; all work
     * goes to updateApp.
     */
    override fun onUpdate(downloadUrl: String, isForce: Boolean) {
        updateApp(downloadUrl, isForce)
    }

    private fun updateApp(downloadUrl: String, isForce: Boolean) {
        // The size lookup runs on a new thread because it opens a network connection; a malformed
        // URL ends the thread before any dialog is built.
        val thread = Thread {
            var url: URL? = null
            try {
                url = URL(downloadUrl)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                return@Thread
            }
            try {
                val conn =
                    url!!.openConnection() as HttpURLConnection
                // Asking for identity encoding keeps the server from compressing the body, so
                // contentLength is the byte size of the package itself; it is -1 when the server
                // sends no length.
                conn.setRequestProperty("Accept-Encoding", "identity")
                conn.connect()
                //获取大小
                val tempSize = conn.contentLength //返回文件大小
                val length = tempSize.toLong()
                val finalLength = length
                LogUtils.e("length", "" + length)
                // The XUpdate dialog is built on the UI thread with the measured size set on the
                // parser. A forced update turns off background updating, so the user cannot send
                // the download to the background.
                runOnUiThread {
                    val updateParser = VersionUpdateParser()
                    updateParser.setSize(finalLength)
                    XUpdate.newBuild(XUpdate.getContext())
                        .isGet(false)
                        .updateUrl(AppConfig.BASE_URL + "logService/log/getNewestAppVersion")
                        .updateParser(updateParser)
                        .promptButtonTextColor(Color.WHITE)
                        .promptTopResId(R.mipmap.bg_update_top)
                        .promptThemeColor(Color.parseColor("#FF7900"))
                        .supportBackgroundUpdate(!isForce)
                        .update()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        thread.start()
    }

}
