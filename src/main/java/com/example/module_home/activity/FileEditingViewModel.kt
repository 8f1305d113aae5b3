/*
 * Runs the document-editing screen: each method puts its request fields into a HashMap, passes it
 * through getAES (or getAESAny), calls the matching ApiService4 endpoint on model, and shows a
 * loading dialog while the call runs. Successful replies are parsed with Gson, mostly into
 * FileEditBean, and results reach the view through the uc SingleLiveEvents and the fileId
 * observable; failures show the exception message as a toast. fileId is shared state: newFile,
 * productPreview, uploadFilePreview and memoPreview set it, and saveAsTemplate later sends it, so
 * one of those must succeed first. The save methods call finish() when the server reports success.
 */
package com.example.module_home.activity

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_home.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.File
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bean.FileEditBean
import me.goldze.mvvmhabit.bean.ItemBean2
import me.goldze.mvvmhabit.bean.NotesListBean

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import unnamed.ToastUtils2
import unnamed.CryptoUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.LogUtils
import unnamed.SingleLiveEvent
import unnamed.RxTransformers
import unnamed.ApiService4

class FileEditingViewModel: BaseViewModel<ApiService4> {
    /**
     * Id of the file being edited; holds null until a preview, upload or new-file response sets
     * it.
     */
    var fileId: androidx.databinding.ObservableField<String> = ObservableField<String>()
    /**
     * Starts true; this class only ever sets it back to true, once saveAsTemplate or
     * saveAsContract has finished or failed, or when saveAsContract returns early.
     */
    var isBtn :androidx.databinding.ObservableBoolean = ObservableBoolean(true)
    var isUrl :androidx.databinding.ObservableBoolean = ObservableBoolean(false)
    val uc = FileInfo()
    /**
     * Success text for uploadFilePreview; stays empty unless the two-argument constructor loads it
     * from resources.
     */
    var str_toast_t21: String = ""
    /**
     * Inner class so its events belong to this view model; the view observes url to load the
     * document and fileName for a newly created file.
     */
    inner class FileInfo {
        var url: SingleLiveEvent<String> = SingleLiveEvent()
        var fileName: SingleLiveEvent<String> = SingleLiveEvent()
    }

    /**
     * This constructor leaves str_toast_t21 empty, so an upload success toast then shows no text.
     */
    constructor(application: Application) : super(application) {

    }

    constructor(application: Application, apiService4: ApiService4) : super(application, apiService4) {
        str_toast_t21 =application.getString(R.string.str_toast_t21)
    }

    /**
     * Asks for the preview URL of an uploaded but unsaved file; only uc.url is updated, and the
     * fileId argument is not stored in the fileId field.
     */
    fun findUploadFileNotSaveUrl(userId:String,fileId: String){
        val map = HashMap<String, Any>()
        map["userId"] ="$userId"
        map["fileId"] ="$fileId"
        addSubscribe(model!!.findUploadFileNotSaveUrl(getAES(map))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog("") }
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .subscribe({    o ->
                    LogUtils.e("findUploadFileNotSaveUrl", "111$o")
                    // The reply is treated as a raw JSON string and parsed here rather than by the
                    // network layer.
                    val reult = o as String
                    try {
                        // Parse failures are caught and logged, so the dialog is still dismissed
                        // below and uc.url keeps its previous value.
                        val bean = Gson().fromJson(reult, FileEditBean::class.java)
                        val url = bean.url
                        uc.url.setValue(url)

                    } catch (e: Exception) {
                        LogUtils.e("findUploadFileNotSaveUrl", "解析错误$e")
                    }
                    dismissDialog()
                }) { e ->
                    LogUtils.e("filePreview", "222$e")
                    ToastUtils2.showShort(e.message)
                    dismissDialog()
                })
    }

    /**
     * Saves the current file as a template, sending the fileId field, so it needs an earlier call
     * that set fileId.
     */
    fun saveAsTemplate(name: String,isPublic:Boolean){
        val map = HashMap<String, Any>()
        // An enterprise account sends its enterprise user id as userId plus the enterprise id; a
        // personal account sends only the personal user id.
        if(user.userEnterpriseId!=null){
            map["userId"] ="${user.userEnterpriseId}"
            map["enterpriseId"] ="${user.enterprise!!.id}"
        }else{
            map["userId"] ="${user.user!!.id}"
        }

        map["fileId"] ="${fileId.get()}"
        map["name"] = "$name"
        // Booleans go in as text, for example false becomes "false".
        map["isPublic"] = "$isPublic"
        addSubscribe(model!!.saveAsTemplate(getAES(map))
                .compose<Boolean>(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe{
                    showDialog1(R.string.str_home_t102)
                }
                .subscribe({o ->
                    isBtn.set(true)
                    dismissDialog()
                    LogUtils.e("saveAsTemplate", "111$o")
                    // The reply is cast to Boolean; on false the dialog closes and isBtn resets,
                    // but no toast appears and the screen stays open.
                    val isOk = o as Boolean
                    if (isOk) {
                        ToastUtils2.showShort(R.string.str_home_t103)
                        finish()
                    }
                },{e ->
                    dismissDialog()
                    isBtn.set(true)
                    ToastUtils2.showShort(e.message)
                }))
    }

    /**
     * 保存模板
     */
    fun updateContractTemplateFile(contractTemplateId: String) {
        // Only the template id is sent; the server works out which file to save.
        val map = HashMap<String, Any>()
        map["contractTemplateId"] ="$contractTemplateId"
        addSubscribe(model!!.updateContractTemplateFile(getAES(map))
                .observeOn(AndroidSchedulers.mainThread())
                .compose<String>(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog(R.string.str_home_t102) }
                .compose(RxTransformers.newExceptionTransformer())
                .subscribe({    o ->
                    LogUtils.e("updateContractTemplateFile", "111$o")
                    // The reply text is trimmed and compared case-insensitively with "true", so "
                    // TRUE\n" counts as success while "1" or "ok" shows the failure toast.
                    val isSuccess = o.trim().toBoolean()
                    dismissDialog()
                    if (isSuccess) {
                        ToastUtils2.showShort(R.string.str_home_t103)
                        finish()
                    }else{
                        ToastUtils2.showShort(R.string.str_home_t104)
                    }
                }, { e ->
                    LogUtils.e("updateContractTemplateFile", "222$e")
                    ToastUtils2.showShort(e.message)
                    dismissDialog()
                })
        )
    }

    /**
     * Generates a document from a product template; the reply carries both the preview URL and the
     * new file id, which later saves need.
     */
    fun productPreview(userId: String,productTemplateId: String){
        val map = HashMap<String, Any>()
        map["userId"] ="$userId"
        map["productTemplateId"] ="$productTemplateId"
        addSubscribe(model!!.productPreview(getAES(map))
                .observeOn(AndroidSchedulers.mainThread())
                .compose<String>(RxTransformers.schedulersTransformer())
                .doOnSubscribe {
                    showDialog()
                }
                .compose<String>(RxTransformers.newExceptionTransformer())
                .subscribe({
                    o ->
                    LogUtils.e("filePreview", "111$o")
                    dismissDialog()
                    val reult = o as String
                    try {
                        val bean = Gson().fromJson(reult, FileEditBean::class.java)
                        val url = bean.url
                        uc.url.setValue(url)
                        // Storing the id here is what lets saveAsTemplate act on the generated
                        // file.
                        fileId.set(bean.fileId)
                    } catch (e: Exception) {
                        LogUtils.e("filePreview", "解析错误$e")
                    }
                }) { e ->
                    LogUtils.e("filePreview", "222$e")
                    ToastUtils2.showShort(e.message)
                    dismissDialog()
                })
    }
    /**
     * 创建空白文档接口
     */
    fun newFile(userId: String){
        // Creates a blank document; unlike the other preview calls it also posts the file name to
        // the view.
        val map = HashMap<String, Any>()
        map["userId"] ="$userId"
        addSubscribe(model!!.newFile(getAES(map))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog() }
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .subscribe({    o ->
                    LogUtils.e("newFile", "111$o")
                    val reult = o as String
                    dismissDialog()
                    try {
                        val bean = Gson().fromJson(reult, FileEditBean::class.java)
                        val url = bean.url
                        fileId.set(bean.fileId)
                        uc.url.setValue(url)
                        // Posted after url, so an observer of fileName sees the matching URL
                        // already set.
                        uc.fileName.setValue(bean.fileName)
                    } catch (e: Exception) {
                        LogUtils.e("newFile", "解析错误$e")
                    }
                }) { e ->
                    LogUtils.e("newFile", "222$e")
                    dismissDialog()
                    ToastUtils2.showShort(e.message)
                }
        )
    }

    /**
     * 上传文件，获取预览链接  #multipart/form-data
     */
    fun uploadFilePreview(userId:String,name: String,filePath: String){
        // Uploads a local file as multipart form data, while the user fields go through getAES as
        // the other calls do.
        val map = HashMap<String, Any>()
        map["userId"] ="$userId"
        map["name"] ="$name"
        val timeStamp = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        dateFormat.format(timeStamp)
        val file = File("$filePath")
        // Takes the text after the last dot; for "/docs/a.Pdf" this is "Pdf", and a path with no
        // dot yields the whole path, since lastIndexOf returns -1 and substring(0) keeps
        // everything.
        val suff = filePath.substring(filePath.lastIndexOf(".") + 1)
        val mt: MediaType
        // Only the PDF and TXT suffixes get their own media type; any other suffix, such as docx,
        // is sent as application/msword.
        if("PDF" == suff.toUpperCase(Locale.getDefault())){
            mt = MediaType.parse("application/pdf")!!
        }else if ("TXT" == suff.toUpperCase(Locale.getDefault())){
            mt = MediaType.parse("text/plain")!!
        }else{
            mt = MediaType.parse("application/msword")!!
        }
        val filebody = RequestBody.create( mt, file)
        // The multipart field is named "file", and the name argument becomes the uploaded file
        // name, not the local file name.
        val part = MultipartBody.Part.createFormData("file", name.toString(), filebody)
        addSubscribe(model!!.uploadFilePreview(getAES(map),part )
                .compose<String>(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe{showDialog()}
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    s ->
                    LogUtils.json("okhttp", s.toString())
                    try {
                        val bean = Gson().fromJson(s,FileEditBean::class.java)
                        val url = bean.url
                        fileId.set(bean.fileId)
                        uc.url.setValue(url)
                        // Shows the text loaded in the two-argument constructor, or an empty one
                        // otherwise.
                        ToastUtils2.showShort(str_toast_t21)
                    } catch (e: java.lang.Exception) {
                        LogUtils.e("newFile", "解析错误$e")
                    }
                    dismissDialog()
                }, {
                    throwable ->
                    LogUtils.e("Okhttp uploadFilePreview", throwable.cause.toString())
                    // An error without a message shows an empty text here.
                    ToastUtils2.showLong(throwable.message ?: "")
                    dismissDialog()}))
    }


    /**
     * Previews an existing file; only the URL is published, and the fileId field is left as it
     * was.
     */
    fun filePreview(userId: String,fileId: String){
        val map = HashMap<String, Any>()
        map["userId"] ="$userId"
        map["fileId"] ="$fileId"
        addSubscribe(model!!.filePreview(getAES(map))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog() }
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .subscribe({o ->
                    LogUtils.e("filePreview", "111$o")
                    dismissDialog()
                    val reult = o as String
                    try {
                        val bean = Gson().fromJson(reult, FileEditBean::class.java)
                        val url = bean.url
                        uc.url.setValue(url)
                    } catch (e: Exception) {
                        LogUtils.e("filePreview", "解析错误$e")
                    }
                }) { e ->
                    LogUtils.e("filePreview", "222$e")
                    ToastUtils2.showShort(e.message)
                    dismissDialog()
                })
    }

    /**
     * 查询备忘录列表
     *
     * @param bqId1 备忘录 bqId
     */
    fun findContractMemoList(bqId1: String) {
        // Requests page 1 with limit 1, so at most the first memo in the list is fetched.
        val map = HashMap<String, Any>()
        map["homePageFunctionId"] ="$bqId1"
        map["page"] ="1"
        map["limit"] ="1"
        addSubscribe(model!!.findContractMemoList(getAES(map))
                .compose<String>(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe{showDialog(R.string.str_toast_t29)}
                .subscribe({
                    o ->
                    val backResult = o as String
                    LogUtils.e("okhttp pcOnlineStatus success", "$o")

                    val memoListBean = Gson().fromJson(backResult, NotesListBean::class.java)
                    // Only the first entry is used; if the list is empty or parsing fails, the
                    // exception is not caught here and RxJava passes it to the error callback
                    // below, which closes the dialog and toasts the message.
                    val bean = memoListBean.list[0]
                    //备忘录bean
                    if (user != null) {
                        //备忘录预览接口
                        if (user.userEnterpriseId != null) {
                            // The preview is chained through memoPreview, which sends its own
                            // request and sets url and fileId.
                            memoPreview(user.userEnterpriseId.toString(),bean.id) //企业账号
                        } else {
                            memoPreview(user.user!!.id,bean.id)      //个人账号
                        }
                    }
                    dismissDialog()


                },{
            e ->
            LogUtils.e("okhttp pcOnlineStatus fail", "" + e.message)
            dismissDialog()
            ToastUtils2.showShort(e.message)
        }, { }, { }))
    }


    /**
     * 备忘录文件预览接口
     */
    fun memoPreview(userId: String,fileId:String){
        // Previews a contract memo; the operator id and memo id are sent under server field names
        // that differ from the parameter names.
        val map = HashMap<String, Any>()
        map["operatorId"] ="$userId"
        map["contractMemoId"] ="$fileId"
        addSubscribe(model!!.memoPreview(getAES(map))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog() }
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .subscribe({o ->
                    LogUtils.e("memoPreview", "111$o")
                    dismissDialog()
                    val reult = o as String
                    try {
                        val bean = Gson().fromJson(reult, FileEditBean::class.java)
                        val url = bean.url
                        uc.url.setValue(url)
                        // The parameter named fileId hides the property, so this. is needed to
                        // update the observable field and not the parameter.
                        this.fileId.set(bean.fileId)

                    } catch (e: Exception) {
                        LogUtils.e("filePreview", "解析错误$e")
                    }
                }) { e ->
                    LogUtils.e("filePreview", "222$e")
                    ToastUtils2.showShort(e.message)
                    dismissDialog()
                })
    }

    /**
     * Saves the edited file as a contract and, when the new contract is still waiting to be
     * started, opens the next screen for it.
     */
    fun saveAsContract(isPublic: Boolean,contractModel: Int, name: String, fileId: String, pdfUrl: String?,isSaveTemplate:Boolean,hasProductTemplate:Boolean,productContractTemplateId: String?,type:String) {
        // Requires a logged-in personal user even for enterprise accounts; without one it toasts,
        // re-enables the button and sends nothing.
        if(user.user==null){
            ToastUtils2.showShort(R.string.str_my_t210)
            isBtn.set(true)
            return
        }
        val map = HashMap<String, Any>()
        map["name"] ="$name"
        map["fileId"] ="$fileId"
        map["isPublic"] = "$isPublic"
        // Any nonzero model is sent as "1", for example 2 becomes "1".
        if(contractModel == 0){
            map["contractModel"] ="0"
        }  else {
            map["contractModel"] ="1"
        }
        // The enterprise user id is used whenever present; otherwise the personal user id.
        map["operatorId"] ="" + if (user.userEnterpriseId != null) user.userEnterpriseId else user.user!!.id

        if (pdfUrl != null && pdfUrl.length > 10) {
            //去掉Json引号后加密
            val g: Gson = GsonBuilder().disableHtmlEscaping().create()
            map["pdfFileUrl"] ="" + CryptoUtil.Encrypt(g.toJson(pdfUrl).replace("\"", ""))
        }

        // For the two template types the file is saved and never saved as a template, whatever
        // isSaveTemplate says; for other types the caller's flag decides.
        if("模板" == type||"模板记录"==type){
            // These values are Booleans, not strings as in the other requests, which is why this
            // map goes through getAESAny.
            map["isSave"] =true
            map["isSaveTemplate"] =false
        }else{
            map["isSave"] =false
            map["isSaveTemplate"] =isSaveTemplate
            if(hasProductTemplate&&isSaveTemplate){
                // The product template id is sent only when a product template exists and saving
                // as a template was asked for.
                map["productContractTemplateId"] ="$productContractTemplateId"
            }

        }
        addSubscribe(model!!.saveAsContract(getAESAny(map))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.schedulersTransformer())
                .doOnSubscribe { showDialog() }
                .compose(RxTransformers.newExceptionTransformer<Any>())
                .subscribe({ o ->
                    LogUtils.e("saveAsContract", "111$o")
                    val backResult = o as String
                    dismissDialog()
                    isBtn.set(true)
                    try {
                        val g: Gson = GsonBuilder().disableHtmlEscaping().create()
                        // The same non-escaping Gson is used to parse the reply and to write
                        // contractVo back out.
                        val itemBean2 = g.fromJson(backResult, ItemBean2::class.java)
                        val itemPdfJson = g.toJson(itemBean2.contractVo)
                        // Stores the contract JSON on userType for the screens opened below.
                        userType.item_details = itemPdfJson
                        // Navigation happens only when nowStatus equals "待发起"; any other status
                        // just closes the screen.
                        if ("待发起" == itemBean2.contractVo.nowStatus) {
                            if (user.userEnterpriseId != null) {
                                // Enterprise accounts go to the initiating screen, and personal
                                // accounts to the reading screen with operate set to true.
                                ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")
                                        .withString("contractId", itemBean2.contractVo.id)
                                        .withString("folderId", "")
                                        .withInt("contractModel", contractModel)
                                        .withLong("fileSize", if (itemBean2.contractVo.initFileSize <= 0) itemBean2.contractVo.fileSize else itemBean2.contractVo.initFileSize
                                        )
                                        .navigation()
                            } else {
                                // fileSize prefers initFileSize when it is positive: initFileSize
                                // 0 with fileSize 2048 sends 2048, while 512 sends 512.
                                ARouter.getInstance().build("/Contract/Read1Activity")
                                        .withString("contractId", "" + itemBean2.contractVo.id)
                                        .withString("folderId", "")
                                        .withBoolean("isRead", false)
                                        .withBoolean("operate", true)
                                        .withString("contractName", "" + name)
                                        .withString("company", "")
                                        .withInt("contractModel", contractModel)
                                        .withLong("fileSize", if (itemBean2.contractVo.initFileSize <= 0) itemBean2.contractVo.fileSize else itemBean2.contractVo.initFileSize
                                        )
                                        .navigation()
                            }
                        }



                        // Closes the screen after any reply that parses, whether or not it
                        // navigated; a parse failure is only logged and leaves the screen open.
                        finish()
                    } catch (e: Exception) {
                        LogUtils.e("saveAsContract", "解析错误$e")
                    }
                }) { e ->
                    LogUtils.e("saveAsContract", "222$e")
                    // The button is re-enabled on failure so the user can try the save again.
                    isBtn.set(true)
                    dismissDialog()
                    ToastUtils2.showShort(e.message)
                })
    }

}
