/*
 * Holds the form state for saving a contract as a template and turns a save tap into one of four
 * requests. The activity fills the observable fields. The industry command posts an event that the
 * activity answers by filling industryName and industryId. The save command rejects an empty name
 * or a blank industryId, then builds a map of strings. If isGotoPay is set, it calls
 * addContractTemplate. Otherwise, if fileId is non-empty, it calls updateContractTemplate for the
 * "修改信息" title and saveAsTemplate for any other title; if fileId is empty, it uploads the PDF at
 * filePath directly with OkHttp. Both constructors build identical commands.
 */
package com.example.module_home.activity

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.example.module_home.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.base.BaseViewModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import unnamed.ApiService4
import unnamed.AppConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.BindingConsumer
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.SingleLiveEvent
import unnamed.ToastUtils2

/**
 * 描述: 保存模板
 */
class SaveTemplateViewModel : BaseViewModel<ApiService4?> {

    //行业名称id
    @JvmField
    var industryName = ObservableField<String?>()
    /**
     * Filled from the picker result through the activity. It is sent as contractTypeId and must be
     * non-blank for any save to proceed.
     */
    var industryId = ObservableField<String?>()
    var filePath = ObservableField<String?>()
    var fileId = ObservableField<String?>()
    var titles = ObservableField<String?>()
    /**
     * When this is true, the save command takes the addContractTemplate path and skips the
     * industry and fileId branching.
     */
    var isGotoPay = ObservableField<Boolean?>(false)
    /**
     * Sent as isPublic, so the request receives the string "true" or "false".
     */
    var isChecked = ObservableBoolean(false) //是否公开

    @JvmField
    var templateName = ObservableField<String?>("") //模板名称

    /**
     * A SingleLiveEvent delivers the industry request to the activity's observer.
     */
    inner class UiEvents {
        //行业
        var industry = SingleLiveEvent<Boolean?>()
    }

    var uc: UiEvents = UiEvents()

    @JvmField
    var finishOnClickCommand: BindingCommand<*>
    @JvmField
    var industryOnClickCommand: BindingCommand<*>
    var itemIsChecked: BindingCommand<Boolean?>
    @JvmField
    var saveOnClickCommand: BindingCommand<*>

    /**
     * All four commands are created here and bound through data binding. Changes to the save flow
     * must be repeated in the second constructor, which contains a copy of the same code.
     */
    public constructor(application: Application) : super(application) {
        finishOnClickCommand = BindingCommand<Any>(BindingAction {
            //关闭界面
            this.finish()
        })
        industryOnClickCommand = BindingCommand<Any>(BindingAction {
            uc.industry.setValue(true)
        })
        itemIsChecked = BindingCommand(BindingConsumer { item: Boolean? -> })
        saveOnClickCommand = BindingCommand<Any>(BindingAction {
            val name: String? = templateName.get()
            // A null name and an empty name are both rejected with a toast, and no request is
            // sent.
            if (name.isNullOrEmpty()) {
                ToastUtils2.showShort(R.string.str_home_t88)
                return@BindingAction
            }

            // Null is caught first, so toString never yields "null" here. After trimming, an id
            // such as "  " counts as blank and is rejected.
            if (industryId.get() == null || industryId.get().toString().trim().isEmpty()) {
                ToastUtils2.showShort(R.string.str_home_t111)
                return@BindingAction
            }

            val map = HashMap<String, String>()
            // Comparing against true treats a null Boolean as false.
            if (isGotoPay.get() == true) {
                // The enterprise id is preferred as operatorId. If it is null, user.user!! throws
                // when there is no user either.
                if (user.userEnterpriseId != null) {
                    map.put("operatorId", "" + user.userEnterpriseId)
                } else {
                    map.put("operatorId", "" + user.user!!.id)
                }

                // fileId is sent under two keys. Because of the "" prefix, a null fileId would be
                // sent as the string "null".
                map.put("fileId", "" + fileId.get()) //已生成的合同文件ID
                map.put("name", "" + templateName.get()) //模板名称
                map.put("productContractTemplateId", "" + fileId.get()) //商品合同模版Id
                map.put("isPublic", "" + isChecked.get())

                addContractTemplate(map)
                return@BindingAction
            }

            map.put("name", "" + templateName.get()) //模板名称

            // An enterprise account sends userEnterpriseId as userId and also sends enterpriseId.
            // A personal account sends only its user id.
            if (user.userEnterpriseId != null) {
                map.put("userId", "" + user.userEnterpriseId) //创作者id

                map.put("enterpriseId", "" + user.enterprise!!.id)
            } else {
                map.put("userId", "" + user.user!!.id) //创作者id
            }
            map.put("contractTypeId", "" + industryId.get()) //合同类型id

            // The non-null assertion relies on the activity always setting fileId, which it
            // defaults to "". An empty fileId therefore leads to the direct upload below.
            if (fileId.get()!!.isNotEmpty()) {
                // Only this branch sends contractTemplateId. It passes jumpClose as true, so a
                // successful update closes the screen.
                if ("修改信息".equals(titles.get())) {
                    map.put("contractTemplateId", "" + fileId.get()) //模版Id
                    updateContractTemplate(map, true)
                } else {
                    map.put("fileId", "" + fileId.get()) //已生成的合同文件ID
                    map.put("isPublic", "" + isChecked.get()) //是否公开该模板 false：不公开   true：公开
                    saveAsTemplate(map)
                }
            } else {
                // A new client is built on every upload. The uploaded file name is the current day
                // formatted as yyyy-MM-dd.
                val client = OkHttpClient()
                val millis = System.currentTimeMillis()
                val date = SimpleDateFormat("yyyy-MM-dd").format(millis)

                try {
                    val file = File("" + filePath.get())
                    // The file at filePath is sent as application/pdf. The "" prefix turns a null
                    // path into a file literally named "null".
                    val fileBody: RequestBody = RequestBody.create(MediaType.parse("application/pdf"), file)
                    // The multipart body carries two parts: the string getAES builds from the map
                    // under keySign, and the file under "file".
                    val requestBody: RequestBody = MultipartBody.Builder()
                        .setType(MultipartBody.ALTERNATIVE)
                        .addFormDataPart("keySign", getAES(map))
                        .addFormDataPart(
                            "file",  // 添加参数名
                            date,  // 添加文件名
                            fileBody
                        ) // 添加文件数据
                        .build()
                    // packageVersionName can be null, and the "" prefix then sends the header
                    // value "null".
                    val request: Request = Request.Builder()
                        .url(
                            AppConfig.BASE_URL + "contractTemplateService/contractTemplate/addContractTemplate"
                        )
                        .addHeader("token", "" + userType.token)
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .addHeader("device-type", "Android")
                        .addHeader("interface-version", "" + packageVersionName)
                        .post(requestBody)
                        .build()
                    // enqueue runs the call off the calling thread. Both callbacks only log, so
                    // this path shows no dialog or toast and does not close the screen.
                    client.newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            LogUtils.e("addContractTemplate", "" + call.toString() + "====" + e.message + "====")
                        }

                        override fun onResponse(call: Call, response: Response) {
                            LogUtils.e("addContractTemplate", "" + response.code())
                        }
                    })
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Reads this package's versionName. It uses the PackageInfoFlags overload from TIRAMISU upward
     * and the int-flags overload below that. Any exception is printed and the getter returns null.
     */
    private val packageVersionName: String?
        get() {
            var versionName: String? = null
            try {
                // ---get the package info---
                val pm = BaseApplication.getInstance().getPackageManager()
                val pi: PackageInfo
                val packageName = BaseApplication.getInstance().getPackageName()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pi =
                        pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    pi = pm.getPackageInfo(packageName, 0)
                }

                versionName = pi.versionName
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            return versionName
        }

    /**
     * 添加模板
     */
    fun addContractTemplate(map: HashMap<String, String>) {
        // A progress dialog appears on subscription. The Boolean cast comes before dismissDialog
        // and outside the try, whereas saveAsTemplate casts inside its try.
        addSubscribe(model!!.addContractTemplate2(getAES(map))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .doOnSubscribe(Consumer { disposable: Disposable? ->
                showDialog(R.string.str_home_t102)
            })
            .compose(RxTransformers.newExceptionTransformer()) //网络错误的过滤转
            .subscribe(
                Consumer { result: Any? ->
                    LogUtils.e("addContractTemplate2", "111" + result)
                    val isSuccess = result as Boolean
                    dismissDialog()
                    // On true, the method shows a toast, closes FileEditingActivity through
                    // AppManager, and then finishes this screen. On false, only the dialog is
                    // dismissed.
                    if (isSuccess) {
                        try {
                            ToastUtils2.showShort(R.string.str_home_t103)

                            //关闭编辑界面
                            AppManager.getAppManager().finishActivity(
                                FileEditingActivity::class.java
                            )
                            //关闭当前界面
                            finish()
                        } catch (e: java.lang.Exception) {
                            LogUtils.e("addContractTemplate2", "解析错误" + e)
                        }
                    }
                }, Consumer { throwable: Throwable ->
                    LogUtils.e("addContractTemplate2", "222" + throwable)
                    // On error, the dialog is dismissed and the throwable's message is shown as a
                    // toast.
                    dismissDialog()
                    ToastUtils2.showShort(throwable.message)
                })
        )
    }

    /**
     * Follows the same flow as addContractTemplate but calls model.saveAsTemplate. The cast here
     * sits inside the try, so a non-Boolean result is logged rather than thrown.
     */
    fun saveAsTemplate(map: HashMap<String, String>) {
        addSubscribe(model!!.saveAsTemplate(getAES(map))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .doOnSubscribe(Consumer { disposable: Disposable? ->
                showDialog(R.string.str_home_t102)
            })
            .compose(RxTransformers.newExceptionTransformer()) //网络错误的过滤转
            .subscribe(
                Consumer { result: Any? ->
                    LogUtils.e("saveAsTemplate", "111" + result)
                    dismissDialog()
                    try {
                        // A true result closes both FileEditingActivity and this screen. A false
                        // result leaves both open.
                        if (result as Boolean) {
                            ToastUtils2.showShort(R.string.str_home_t103)

                            //关闭编辑界面
                            AppManager.getAppManager().finishActivity(
                                FileEditingActivity::class.java
                            )
                            //关闭当前界面
                            finish()
                        }
                    } catch (e: java.lang.Exception) {
                        LogUtils.e("saveAsTemplate", "解析错误" + e)
                    }
                }, Consumer { throwable: Throwable ->
                    dismissDialog()
                    LogUtils.e("saveAsTemplate", "222" + throwable)
                    ToastUtils2.showShort(throwable.message)
                })
        )
    }

    /**
     * 修改信息
     */
    fun updateContractTemplate(map: HashMap<String, String>, jumpClose: Boolean) {
        // Shows no progress dialog. It finishes only when the result is true and jumpClose is set,
        // and it leaves FileEditingActivity open.
        addSubscribe(model!!.updateContractTemplate(getAES(map))
            .compose(RxTransformers.schedulersTransformer()) //线程调度
            .compose(RxTransformers.newExceptionTransformer()) //网络错误的过滤转
            .doOnSubscribe(Consumer { disposable: Disposable? -> })
            .subscribe(
                Consumer { result: Any? ->
                    if ((result as Boolean) && jumpClose) {
                        ToastUtils2.showShort(R.string.str_home_t113)
                        finish()
                    }
                }, Consumer { throwable: Throwable ->
                    ToastUtils2.showShort(throwable.message)
                })
        )
    }

    /**
     * Passes apiService to the base class as the model. The commands are identical to those of the
     * first constructor, so edits to either copy must be made in both.
     */
    constructor(application: Application, apiService: ApiService4?) : super(application, apiService) {
        finishOnClickCommand = BindingCommand<Any>(BindingAction {
            //关闭界面
            this.finish()
        })
        industryOnClickCommand = BindingCommand<Any>(BindingAction {
            uc.industry.setValue(true)
        })
        itemIsChecked = BindingCommand(BindingConsumer { item: Boolean? -> })
        saveOnClickCommand = BindingCommand<Any>(BindingAction {
            val name: String? = templateName.get()
            if (name.isNullOrEmpty()) {
                ToastUtils2.showShort(R.string.str_home_t88)
                return@BindingAction
            }

            if (industryId.get() == null || industryId.get().toString().trim().isEmpty()) {
                ToastUtils2.showShort(R.string.str_home_t111)
                return@BindingAction
            }

            val map = HashMap<String, String>()
            if (isGotoPay.get() == true) {
                if (user.userEnterpriseId != null) {
                    map.put("operatorId", "" + user.userEnterpriseId)
                } else {
                    map.put("operatorId", "" + user.user!!.id)
                }

                map.put("fileId", "" + fileId.get()) //已生成的合同文件ID
                map.put("name", "" + templateName.get()) //模板名称
                map.put("productContractTemplateId", "" + fileId.get()) //商品合同模版Id
                map.put("isPublic", "" + isChecked.get())

                addContractTemplate(map)
                return@BindingAction
            }

            map.put("name", "" + templateName.get()) //模板名称

            if (user.userEnterpriseId != null) {
                map.put("userId", "" + user.userEnterpriseId) //创作者id

                map.put("enterpriseId", "" + user.enterprise!!.id)
            } else {
                map.put("userId", "" + user.user!!.id) //创作者id
            }
            map.put("contractTypeId", "" + industryId.get()) //合同类型id

            if (fileId.get()!!.isNotEmpty()) {
                if ("修改信息".equals(titles.get())) {
                    map.put("contractTemplateId", "" + fileId.get()) //模版Id
                    updateContractTemplate(map, true)
                } else {
                    map.put("fileId", "" + fileId.get()) //已生成的合同文件ID
                    map.put("isPublic", "" + isChecked.get()) //是否公开该模板 false：不公开   true：公开
                    saveAsTemplate(map)
                }
            } else {
                val client = OkHttpClient()
                val millis = System.currentTimeMillis()
                val date = SimpleDateFormat("yyyy-MM-dd").format(millis)

                try {
                    val file = File("" + filePath.get())
                    val fileBody: RequestBody = RequestBody.create(MediaType.parse("application/pdf"), file)
                    val requestBody: RequestBody = MultipartBody.Builder()
                        .setType(MultipartBody.ALTERNATIVE)
                        .addFormDataPart("keySign", getAES(map))
                        .addFormDataPart(
                            "file",  // 添加参数名
                            date,  // 添加文件名
                            fileBody
                        ) // 添加文件数据
                        .build()
                    val request: Request = Request.Builder()
                        .url(
                            AppConfig.BASE_URL + "contractTemplateService/contractTemplate/addContractTemplate"
                        )
                        .addHeader("token", "" + userType.token)
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .addHeader("device-type", "Android")
                        .addHeader("interface-version", "" + packageVersionName)
                        .post(requestBody)
                        .build()
                    client.newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            LogUtils.e("addContractTemplate", "" + call.toString() + "====" + e.message + "====")
                        }

                        override fun onResponse(call: Call, response: Response) {
                            LogUtils.e("addContractTemplate", "" + response.code())
                        }
                    })
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        })
    }
}
