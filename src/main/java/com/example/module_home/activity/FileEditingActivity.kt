/*
 * Hosts a web-based document editor in a WebView and decides, from the launch "type" extra, how
 * the document is fetched and what leaving the screen does. initData asks the view model for a
 * preview, upload, memo or new-file address, using the user's enterprise id when present and the
 * personal id otherwise. The view model publishes that address through uc.url, and the observer in
 * initViewObservable wraps it in an editor page URL and loads it. When a ready wpsRequestUrl is
 * passed, isUrl is set instead and that address is loaded directly. Page scripts reach the
 * activity through the AsForjs bridge named "AndroidHt", whose save and rename callbacks open
 * dialogs and call saveAsContract, saveAsTemplate or updateContractTemplateFile. viewModel.isBtn
 * is shared by those callbacks, the back handling, replaceName and onRestart as a busy flag that
 * blocks a second dialog or save while one is in progress.
 */
package com.example.module_home.activity

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.graphics.Bitmap

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_home.R
import com.example.module_home.bean.AsForjs

import java.util.ArrayList

import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.dialog.RealNameDialog
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.f

import unnamed.ActivityBindingBase
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.AppViewModelFactory
import unnamed.LogUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.RxBus
import unnamed.ToastUtils2

/**WPS文档编辑界面**/
@Route(path = "/Home/FileEditingActivity")
class FileEditingActivity : BaseActivity<ActivityBindingBase, FileEditingViewModel>() {
    //文件id
    var fileId = ""
    //文件名称
    var cName = ""
    //页面类型
    var type = ""
    /**
     * Filled only for the "上传", "上传模板" and "拍照上传" types; every other type keeps the empty default.
     */
    var fileName = ""
    var filePath = ""
    /**
     * Read from the intent only when contractModel is not 0, so for contractModel 0 it stays
     * false. In the "便签" branch of initData, true means the memo list is fetched instead of a
     * preview.
     */
    var isRequest = false
    //贸易类型
    var tradeTypeCode = ""

    //新建合同的类型，0新建记录1便签
    var contractModel = 0
    /**
     * The last editor address handed to loadUrl. RetryWebViewClient reloads this value after a
     * main-frame error, so it must be assigned before each loadUrl call.
     */
    var url = ""
    /**
     * Assigned in initParam. The permission listeners reach it through the chrome client's _m
     * field to start the system file chooser.
     */
    lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Null until initViewObservable creates the chrome client, so a chooser result that arrives
     * earlier is dropped by the safe call in the launcher callback.
     */
    private var wv: FileChooserChromeClient? = null
    /**
     * Request code checked by onActivityResultFileChooser. All the callers shown pass this same
     * value, so that check passes for each of them.
     */
    val CHOOSER_REQUEST = 51

    /**
     * When this is non-empty for the record and "便签" types, the server request is skipped and this
     * address is loaded as the editor source.
     */
    var wpsRequestUrl: String? = null
    /**
     * Set to true only in the "模板商城" branch of initData, and passed through unchanged as an
     * argument to every saveAsContract call.
     */
    var isMall = false

    /**
     * Network state changes are ignored on this screen.
     */
    override fun updateNetConnectionStatus(isConnect: Boolean?) {

    }

    /**
     * Reads the launch extras into the fields before the layout and data steps run, and registers
     * the file-chooser result launcher.
     */
    override fun initParam() {
        super.initParam()
        fullScreenUtil.fullScreen(this,true,-1)
        // Keeps the display awake for as long as the editor window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        fileId = intent.getStringExtra("fileId") ?: ""
        type = intent.getStringExtra("type") ?: ""
        // A missing extra becomes "", so the later isNullOrEmpty checks treat an absent address
        // and an empty one the same way.
        wpsRequestUrl = intent.getStringExtra("wpsRequestUrl") ?: ""
        contractModel = intent.getIntExtra("contractModel", 0)
        if (contractModel != 0) {
            isRequest = intent.getBooleanExtra("isRequest", false)
        }
        val name = intent.getStringExtra("cname") ?: ""
        // A non-empty "cname" extra wins. Otherwise contractModel picks the fallback: 0 gives
        // "新建空白合同", and any other value, for example 1, gives "便签".
        cName = if (name.isNotEmpty()) {
            name
        } else {
            if (contractModel == 0) "新建空白合同" else "便签"
        }
        // Only upload-type launches carry a file name and path. All other types leave both fields
        // empty.
        if ("上传" == type || "上传模板" == type) {
            fileName = intent.getStringExtra("fileName") ?: ""
            filePath = intent.getStringExtra("filePath") ?: ""
        }
        // tradeTypeCode is read only for "上传模板". replaceName later checks it for "-2" or "-3" to
        // choose which kind of template to save.
        if ("上传模板"==type){
            tradeTypeCode=intent.getStringExtra("tradeTypeCode") ?: ""
        }
        if ("拍照上传" == type) {
            fileName = intent.getStringExtra("fileName") ?: ""
            filePath = intent.getStringExtra("filePath") ?: ""
        }

        // The launcher is registered here, before the activity is started, because
        // registerForActivityResult must run before that point; the file chooser only launches it
        // later. Every result is forwarded, so a cancelled pick also answers the pending WebView
        // callback.
        intentActivityResultLauncher = registerForActivityResult(StartActivityForResult()) {
            wv?.onActivityResultFileChooser(CHOOSER_REQUEST, it.resultCode, it.data)
        }

    }
    /**
     * On recreation (savedInstanceState is non-null), the fields are filled again from the launch
     * intent's extras, then the editor layout is returned.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        if (savedInstanceState != null) {
            fileId = intent.getStringExtra("fileId") ?: ""
            type = intent.getStringExtra("type") ?: ""
            wpsRequestUrl = intent.getStringExtra("wpsRequestUrl") ?: ""
            val name = intent.getStringExtra("cname") ?: ""
            cName = if (name.isNotEmpty()) {
                name
            } else {
                // contractModel is not read here, so the fallback name uses whatever value the
                // field holds at this point.
                if (contractModel == 0) "新建空白合同" else "便签"
            }
            if ("上传" == type) {
                // Unlike initParam, a missing extra here becomes the text "null", because toString
                // on a null String? returns that word.
                fileName = intent.getStringExtra("fileName").toString()
                filePath = intent.getStringExtra("filePath").toString()
            }
            if ("拍照上传" == type) {
                fileName = intent.getStringExtra("fileName").toString()
                filePath = intent.getStringExtra("filePath").toString()
            }
        }
        return R.layout.activity_file_editing
    }

    /**
     * Chooses the request that yields the editor address according to type. Each branch prefers
     * user.userEnterpriseId over user.user!!.id, so a user with neither id throws. A null user
     * sends no request, and the page stays empty.
     */
    override fun initData() {
        super.initData()
        LogUtils.e("fileId", "=$fileId=")

        // viewModel.fileId starts as the launch id. The save dialogs, SaveTemplateActivity and the
        // back-press event later read it from the view model rather than from this field.
        viewModel.fileId.set(fileId)
        // Record types reopen an existing document. They request a preview only when no ready
        // address came with the intent.
        if ("新建记录" == type || "模板记录" == type || "上传记录" == type || "拍照记录" == type
            || "模板商城记录" == type || "重新发起" == type
        ) {
            if (wpsRequestUrl.isNullOrEmpty()) {
                if (user != null) {
                    // contractModel 1 asks for a memo preview. Any other value asks for a file
                    // preview.
                    if (contractModel == 1) {
                        if (user.userEnterpriseId != null) {
                            viewModel.memoPreview("${user.userEnterpriseId}", fileId)
                        } else {
                            viewModel.memoPreview(user.user!!.id, fileId)
                        }
                    } else {
                        if (user.userEnterpriseId != null) {
                            viewModel.filePreview("${user.userEnterpriseId}", fileId)
                        } else {
                            viewModel.filePreview(user.user!!.id, fileId)
                        }
                    }
                }
            } else {
                // With isUrl true, initViewObservable loads wpsRequestUrl directly, and the uc.url
                // observer ignores later values.
                viewModel.isUrl.set(true)
            }

            // Strips known extensions anywhere in the name, not only at the end. ".docx" must go
            // before ".doc": "合同.docx" becomes "合同", whereas the reverse order would leave "合同x".
            // ".TXT" is case-sensitive, so ".txt" is kept.
            binding.nameEdit.setText(
                cName.replace(".docx", "")
                    .replace(".doc", "")
                    .replace(".pdf", "")
                    .replace(".TXT", "")

            )
        } else if ("便签" == type) {
            if (wpsRequestUrl.isNullOrEmpty()) {
                // isRequest, which is only set when contractModel is non-zero, switches the memo
                // path from a preview to fetching the memo list for fileId.
                if (isRequest) {
                    viewModel!!.findContractMemoList(fileId)
                } else {
                    if (user != null) {
                        if (user.userEnterpriseId != null) {
                            viewModel.memoPreview("${user.userEnterpriseId}", fileId)
                        } else {
                            viewModel.memoPreview(user.user!!.id, fileId)
                        }
                    }
                }
            } else {
                viewModel.isUrl.set(true)
            }

            binding.nameEdit.setText(
                cName.replace(".docx", "")
                    .replace(".doc", "")
                    .replace(".pdf", "")
                    .replace(".TXT", "")
            )
        } else if ("上传" == type) {
            // The upload branches send the picked file's name and local path together with the
            // account id, and the view model turns them into an editor address.
            if (user != null) {
                val id: String?
                if (user.userEnterpriseId == null) {
                    id = user.user!!.id
                } else {
                    id = user.userEnterpriseId
                }
                viewModel.uploadFilePreview(id!!, fileName, filePath)
            }
            binding.nameEdit.setText(
                fileName.replace(".docx", "")
                    .replace(".doc", "")
                    .replace(".pdf", "")
                    .replace(".TXT", "")
            )
        } else if ("上传模板" == type) {
            if (user != null) {
                val id: String?
                if (user.userEnterpriseId == null) {
                    id = user.user!!.id
                } else {
                    id = user.userEnterpriseId
                }
                viewModel.uploadFilePreview(id!!, fileName, filePath)
            }
            LogUtils.e("eeeeeee",filePath)
            binding.nameEdit.setText(
                fileName.replace(".docx", "")
                    .replace(".doc", "")
                    .replace(".pdf", "")
                    .replace(".TXT", "")
            )
        } else if ("拍照上传" == type) {
            // The photo type needs no server call. Writing filePath into uc.url directly triggers
            // the observer, and because "拍照上传" is in its first list, the observer loads the editor
            // for that path.
            viewModel.uc.url.value = filePath
        } else if ("模板商城" == type) {
            if (user != null) {
                if (user.userEnterpriseId != null) {
                    // The template-shop branch previews a product instead of a file and marks
                    // isMall, which every later saveAsContract call carries.
                    viewModel.productPreview("${user.userEnterpriseId}", fileId)
                } else {
                    viewModel.productPreview(user.user!!.id, fileId)
                }
            }
            isMall = true
            binding.nameEdit.setText(
                cName.replace(".docx", "")
                    .replace(".doc", "")
                    .replace(".pdf", "")
                    .replace(".TXT", "")
            )
        } else {
            // The remaining types either open an existing file by id or, when fileId is empty, ask
            // the server to create a new one, for example a blank contract launched without an id.
            if (fileId.isNotEmpty()) {
                if (user != null) {
                    if (user.userEnterpriseId != null) {
                        viewModel.filePreview("${user.userEnterpriseId}", fileId)
                    } else {
                        viewModel.filePreview(user.user!!.id, fileId)
                    }
                }
            } else {
                if (user != null) {
                    if (user.userEnterpriseId != null) {
                        viewModel.newFile("${user.userEnterpriseId}")
                    } else {
                        viewModel.newFile(user.user!!.id)
                    }
                }
            }
            binding.nameEdit.setText(
                cName.replace(".docx", "")
                    .replace(".doc", "")
                    .replace(".pdf", "")
                    .replace(".TXT", "")
            )
        }
    }

    override fun initVariableId(): Int {
        // Binding variable id under which the layout receives the view model.
        return com.example.module_home.BR.viewModel
    }

    override fun initViewModel(): FileEditingViewModel? {
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        // The provider is scoped to this activity, so the same FileEditingViewModel instance
        // survives a configuration change.
        return ViewModelProvider(this, factory).get(FileEditingViewModel::class.java)
    }

    override fun initViewObservable() {
        // The on-screen back button follows the same type-specific path as the hardware back key.
        f.onClick(binding.bcBtn) {
            onBackPressed()
        }


        // The bridge reports editor events back by key and value. Keys "ok" and "nochange" count
        // as success in every save callback.
        val asForjs = AsForjs(this)
        asForjs.setCallBack(object : AsForjs.CallBack {
            override fun newFileName(key: String?, value: String?) {
                if ("newName" == key) {
                    // The text view is updated inside runOnUiThread, so the update is made on the
                    // main thread even if the bridge calls in from another thread.
                    this@FileEditingActivity.runOnUiThread {
                        // Keys other than "newName" are ignored. A null value becomes the text
                        // "null" through the string template.
                        cName = "$value"
                        binding.nameEdit.setText("$value")
                    }

                }
            }

            override fun changeSave(key: String?, value: String?) {
                if ("ok" == key || "nochange" == key) {
                    // isBtn is cleared and then restored right after startActivity, so it only
                    // blocks re-entry while this block runs.
                    if (viewModel.isBtn.get()) {
                        viewModel.isBtn.set(false)
                        val intent =
                            Intent(this@FileEditingActivity, SaveTemplateActivity::class.java)
                        // SaveTemplateActivity gets the view model's file id, which may differ
                        // from the launch fileId after a server-side save.
                        intent.putExtra("fileId", viewModel.fileId.get())
                        intent.putExtra("titles", "保存模板")
                        intent.putExtra("isGotoPay", false)
                        startActivity(intent)
                        viewModel.isBtn.set(true)
                    }
                } else {
                    // A failed save frees the busy flag so that the user can try again.
                    viewModel.isBtn.set(true)
                    ToastUtils2.showShort(R.string.str_home_t85)
                }

            }

            override fun changeSave2(key: String?, value: String?) {
                if ("ok" == key || "nochange" == key) {
                    // A successful save pushes the template file update for the launch fileId. A
                    // failure only shows a toast.
                    viewModel.updateContractTemplateFile(fileId)
                } else {
                    ToastUtils2.showShort(R.string.str_home_t86)
                }
            }


            override fun changeSave3(key: String?, value: String?) {
                if ("ok" == key || "nochange" == key) {
                    if (viewModel.isBtn.get()) {
                        viewModel.isBtn.set(false)
                        // replaceName frees isBtn only from its cancel button. onRestart also
                        // resets the flag.
                        replaceName()
                    }
                } else {
                    ToastUtils2.showShort(R.string.str_home_t86)
                }
            }

            // Saves the document as a contract. The path depends on whether a launch fileId
            // exists, then on whether the user has an enterprise id (no id means a personal
            // account, which gets a name-entry dialog).
            override fun changeInitiate(key: String?, value: String?) {
                if ("ok" == key || "nochange" == key) {
                    if (fileId.isNotEmpty()) {
                        if (viewModel.isBtn.get()) {
                            viewModel.isBtn.set(false)
                            if (user.userEnterpriseId == null) {
                                // Personal accounts get a dialog with an editable name prefilled
                                // with cName. "便签" uses its own title and message and hides both
                                // check buttons.
                                val simpleDialog =
                                    RealNameDialog(this@FileEditingActivity, R.style.MyDialog)
                                if ("便签" == type) {
                                    simpleDialog.setTitle(getString(R.string.str_other_t76))
                                    simpleDialog.setMessage(getString(R.string.str_other_t77))
                                    simpleDialog.setContractName("" + cName)
                                    simpleDialog.setCancelable(true)
                                    simpleDialog.setIsCheckBtn(false)
                                    simpleDialog.setIsCheckBtn2(false)
                                    simpleDialog.setEdit(true)
                                } else {
                                    simpleDialog.setTitle(getString(R.string.str_home_t87))
                                    simpleDialog.setMessage(getString(R.string.str_home_t88))
                                    simpleDialog.setContractName("" + cName)
                                    simpleDialog.setCancelable(true)
                                    simpleDialog.setChek1(getString(R.string.str_home_t89))
                                    simpleDialog.setEdit(true)

                                    // Template types hide both check buttons. Other types show the
                                    // first one, and its state arrives as isCheck.
                                    if ("模板" == type || "模板记录" == type) {
                                        simpleDialog.setIsCheckBtn(false)
                                        simpleDialog.setIsCheckBtn2(false)
                                    } else {
                                        simpleDialog.setIsCheckBtn(true)
                                        simpleDialog.setIsCheckBtn2(false)
                                    }
                                }
                                // An empty name only shows a toast. The dialog stays open and
                                // isBtn stays false until the user confirms a name or cancels.
                                simpleDialog.onYesOnclickEditListener(getString(R.string.str_home_t90)) { str, isCheck, _ ->
                                    if (str.length > 0) {
                                        cName = str
                                        // The second id argument is the view model's file id
                                        // converted to text, so a null id becomes "null". The
                                        // launch fileId is passed in the later id slot.
                                        viewModel!!.saveAsContract(
                                            false,
                                            contractModel,
                                            "" + cName,
                                            "${viewModel.fileId.get()}",
                                            value,
                                            isCheck,
                                            isMall,
                                            fileId,
                                            type
                                        )
                                        simpleDialog.dismiss()
                                        viewModel.isBtn.set(true)
                                    } else {
                                        if ("便签" == type) {
                                            ToastUtils2.showShort(R.string.str_other_t77)
                                        } else {
                                            ToastUtils2.showShort(R.string.str_home_t88)
                                        }
                                    }
                                }
                                // Cancel frees the busy flag without saving.
                                simpleDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                                    viewModel.isBtn.set(true)
                                    simpleDialog.dismiss()
                                }
                                simpleDialog.show()

                            } else {
                                // Enterprise accounts with template or memo types save at once
                                // without a dialog, passing null in place of the launch fileId.
                                // isBtn is left false on this path until onRestart.
                                if ("模板" == type || "便签" == type || "模板记录" == type) {
                                    viewModel!!.saveAsContract(
                                        false,
                                        contractModel,
                                        "" + cName,
                                        "${viewModel.fileId.get()}",
                                        value,
                                        false,
                                        isMall,
                                        null,
                                        type
                                    )
                                } else {
                                    // Other enterprise types get a choice dialog without a name
                                    // field.
                                    val simpleDialog =
                                        RealNameDialog(this@FileEditingActivity, R.style.MyDialog)
                                    simpleDialog.setTitle(getString(R.string.str_toast_t7))
                                    simpleDialog.setMessage(getString(R.string.str_home_t91))
                                    simpleDialog.setEdit(false)
                                    simpleDialog.setIsCheckBtn(false)
                                    // The second check button appears only when user.auth contains
                                    // "2" and the type is not "新建企业共用模板".
                                    if (user.auth != null && user.auth!!.contains("2")) {
                                        if ("新建企业共用模板" == type) {
                                            simpleDialog.setIsCheckBtn2(false)
                                        } else {
                                            simpleDialog.setIsCheckBtn2(true)
                                        }
                                    } else {
                                        simpleDialog.setIsCheckBtn2(false)
                                    }


                                    // Confirming saves with both flags false and no launch fileId.
                                    simpleDialog.setYesOnclickListener(getString(R.string.str_home_t93)) {
                                        viewModel!!.saveAsContract(
                                            false,
                                            contractModel,
                                            "" + cName,
                                            "${viewModel.fileId.get()}",
                                            value,
                                            false,
                                            isMall,
                                            null,
                                            type
                                        )
                                        viewModel.isBtn.set(true)
                                        simpleDialog.dismiss()
                                    }
                                    // The second button passes the dialog's check2 state as the
                                    // first argument, true as the sixth, and includes the launch
                                    // fileId.
                                    simpleDialog.setNoOnclick2Listener(getString(R.string.str_home_t94)) { _, check2 ->
                                        viewModel.isBtn.set(true)
                                        viewModel!!.saveAsContract(
                                            check2,
                                            contractModel,
                                            "" + cName,
                                            "${viewModel.fileId.get()}",
                                            value,
                                            true,
                                            isMall,
                                            fileId,
                                            type
                                        )
                                        simpleDialog.dismiss()
                                    }
                                    simpleDialog.show()
                                    // The busy flag is released as soon as the dialog is shown.
                                    // The dialog buttons set it to true again when they fire.
                                    viewModel.isBtn.set(true)
                                }

                            }
                        }


                    } else {
                        // Without a launch fileId the same choice is made, with two differences.
                        // The personal dialog has no memo variant, and only "模板" and "模板记录" save
                        // directly, so "便签" goes through the choice dialog here.
                        if (viewModel.isBtn.get()) {
                            viewModel.isBtn.set(false)
                            if (user.userEnterpriseId == null) {
                                val simpleDialog =
                                    RealNameDialog(this@FileEditingActivity, R.style.MyDialog)
                                simpleDialog.setTitle(getString(R.string.str_home_t87))
                                simpleDialog.setMessage(getString(R.string.str_home_t88))
                                simpleDialog.setCancelable(true)
                                simpleDialog.setContractName("" + cName)
                                simpleDialog.setChek1(getString(R.string.str_home_t89))
                                simpleDialog.setEdit(true)


                                if ("模板" == type || "模板记录" == type) {
                                    simpleDialog.setIsCheckBtn(false)
                                    simpleDialog.setIsCheckBtn2(false)
                                } else {
                                    simpleDialog.setIsCheckBtn2(false)
                                    simpleDialog.setIsCheckBtn(true)
                                }

                                simpleDialog.onYesOnclickEditListener(getString(R.string.str_home_t90)) { str, isCheck, _ ->
                                    if (str.length > 0) {
                                        cName = str
                                        viewModel!!.saveAsContract(
                                            false,
                                            contractModel,
                                            "" + cName,
                                            "${viewModel.fileId.get()}",
                                            value,
                                            isCheck,
                                            isMall,
                                            fileId,
                                            type
                                        )
                                        simpleDialog.dismiss()
                                        viewModel.isBtn.set(true)
                                    } else {
                                        ToastUtils2.showShort(R.string.str_home_t88)

                                    }
                                }
                                simpleDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                                    viewModel.isBtn.set(true)
                                    simpleDialog.dismiss()
                                }
                                simpleDialog.show()

                            } else {
                                // Direct save for enterprise template types. isBtn stays false
                                // until onRestart.
                                if ("模板" == type || "模板记录" == type) {
                                    viewModel!!.saveAsContract(
                                        false,
                                        contractModel,
                                        "" + cName,
                                        "${viewModel.fileId.get()}",
                                        value,
                                        false,
                                        isMall,
                                        null,
                                        type
                                    )
                                } else {
                                    val simpleDialog =
                                        RealNameDialog(this@FileEditingActivity, R.style.MyDialog)
                                    simpleDialog.setTitle(getString(R.string.str_toast_t7))
                                    simpleDialog.setMessage(getString(R.string.str_home_t91))
                                    simpleDialog.setEdit(false)
                                    simpleDialog.setIsCheckBtn(false)
                                    if (user.auth != null && user.auth!!.contains("2")) {
                                        if ("新建企业共用模板" == type) {
                                            simpleDialog.setIsCheckBtn2(false)
                                        } else {
                                            simpleDialog.setIsCheckBtn2(true)
                                        }
                                    } else {
                                        simpleDialog.setIsCheckBtn2(false)
                                    }


                                    simpleDialog.setYesOnclickListener(getString(R.string.str_home_t93)) {
                                        viewModel!!.saveAsContract(
                                            false,
                                            contractModel,
                                            "" + cName,
                                            "${viewModel.fileId.get()}",
                                            value,
                                            false,
                                            isMall,
                                            null,
                                            type
                                        )
                                        viewModel.isBtn.set(true)
                                        simpleDialog.dismiss()
                                    }
                                    simpleDialog.setNoOnclick2Listener(getString(R.string.str_home_t94)) { _, check2 ->
                                        viewModel.isBtn.set(true)
                                        viewModel!!.saveAsContract(
                                            check2,
                                            contractModel,
                                            "" + cName,
                                            "${viewModel.fileId.get()}",
                                            value,
                                            true,
                                            isMall,
                                            fileId,
                                            type
                                        )
                                        simpleDialog.dismiss()
                                    }
                                    simpleDialog.show()
                                    // Same early release of the busy flag as in the branch with a
                                    // fileId.
                                    viewModel.isBtn.set(true)
                                }
                            }
                        }

                    }

                }
            }
        })

        // The editor page depends on JavaScript and on DOM storage, and JavaScript is also what
        // lets the page call the AndroidHt bridge.
        val settings = binding.webView.settings
        CookieManager.getInstance().setAcceptCookie(true)
        settings.javaScriptEnabled = true
        settings.loadsImagesAutomatically = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        // The editor page is served over https. This setting lets it also load resources over
        // plain http.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.databaseEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // File and content access let the WebView read local and content URIs, such as picked
        // files.
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        // Navigation is limited to the editor host, and failed main-frame loads are retried.
        binding.webView.webViewClient = RetryWebViewClient(this)
        // wv must be assigned here, before any chooser result can return, because the launcher
        // registered in initParam forwards results through it.
        wv = FileChooserChromeClient(this, this)
        binding.webView.webChromeClient = wv
        // Page scripts can reach the bridge object as window.AndroidHt.
        binding.webView.addJavascriptInterface(asForjs, "AndroidHt")

        // isUrl is set in initData, so that step must already have run for this direct load to
        // happen. The raw wpsRequestUrl is appended after "urls=" as it stands.
        if (viewModel.isUrl.get()) {
            url = "https://oss.docs-editor.example/editor/static/android/index.html?urls=" + wpsRequestUrl
            LogUtils.e(url)
            binding.webView.loadUrl(url)
        }

        // Null or empty names from the view model are ignored, so a name typed earlier is kept.
        viewModel.uc.fileName.observe(this) {
            if (!it.isNullOrEmpty()) {
                this@FileEditingActivity.runOnUiThread {
                    binding.nameEdit.setText(it)
                }
            }
        }
        // Once a direct address has been loaded, later values are ignored. Otherwise type picks
        // the editor page: index.html for new, upload and record types, index2.html for "模板编辑" and
        // index3.html for "上传模板". For example, "拍照上传" with a local path loads index.html?urls=
        // followed by that path. Types outside these lists load nothing.
        viewModel.uc.url.observe(this) {
            if (viewModel.isUrl.get()) {

            } else {
                if ("新建" == type || "模板" == type || "便签" == type || "上传" == type || "拍照上传" == type || "模板商城" == type || "新建个人模板" == type || "新建企业共用模板" == type) {
                    url = "" + "https://oss.docs-editor.example/editor/static/android/index.html?urls=" + it
                    LogUtils.e(url)
                    binding.webView.loadUrl(url)
                } else if ("新建记录" == type || "模板记录" == type || "上传记录" == type || "拍照记录" == type || "模板商城记录" == type || "重新发起" == type) {
                    url = "" + "https://oss.docs-editor.example/editor/static/android/index.html?urls=" + it
                    LogUtils.e(url)
                    binding.webView.loadUrl(url)
                } else if ("模板编辑" == type) {
                    url = "" + "https://oss.docs-editor.example/editor/static/android/index2.html?urls=" + it
                    LogUtils.e(url)
                    binding.webView.loadUrl(url)
                } else if ("上传模板"==type){
                    url = "" + "https://oss.docs-editor.example/editor/static/android/index3.html?urls=" + it
                    LogUtils.e(url)
                    binding.webView.loadUrl(url)
                }

            }

        }


    }

    /**
     * Handles the storage permission group requested on devices up to Android Q. Its outcome
     * either opens the file chooser or settles the page's pending file request with an empty
     * result.
     */
    class StoragePermissionListener(
        private val activity: FileEditingActivity,
        private val fileChooserParams: WebChromeClient.FileChooserParams,
        private val chromeClient: FileChooserChromeClient
    ) : OnPermissionCallback {

        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            // A partial grant counts as refusal. The pending callback is answered with an empty
            // array so that the page's file input is not left waiting.
            if (!all) {
                ToastUtils2.showShort(activity.getString(R.string.str_toast_t12))
                chromeClient.onActivityResultFileChooser(activity.CHOOSER_REQUEST, Activity.RESULT_CANCELED, null)
                return
            }

            try {
                // The intent is built from the page's own file-chooser parameters. Adding
                // CATEGORY_OPENABLE and EXTRA_ALLOW_MULTIPLE makes the picker offer openable files
                // and allow several at once.
                val intent1 = fileChooserParams.createIntent()
                intent1.addCategory(Intent.CATEGORY_OPENABLE)
                intent1.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                val intent2: Intent = Intent.createChooser(intent1, "Image Chooser")
                // The result goes to the launcher callback registered in initParam, which hands it
                // to the chrome client.
                chromeClient._m.intentActivityResultLauncher.launch(intent2)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * The pending callback is answered first, then the toast depends on whether the denial is
         * permanent.
         */
        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            chromeClient.onActivityResultFileChooser(activity.CHOOSER_REQUEST, Activity.RESULT_CANCELED, null)
            if (never) {
                ToastUtils2.showShort(R.string.str_toast_t38)
            } else {
                ToastUtils2.showShort(R.string.str_toast_t37)
            }

        }
    }

    /**
     * Receives file-input requests from the page and keeps the page's callback until the chooser
     * result comes back through the activity's launcher. _m is the activity whose launcher is
     * used.
     */
    inner class FileChooserChromeClient(var context: Context, var _m: FileEditingActivity) :
        WebChromeClient() {
        /**
         * At most one pending callback is kept. It is cleared after each answer, so a second
         * result for the same request is ignored.
         */
        private var filePathCallback: ValueCallback<Array<Uri>>? = null

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        fun onActivityResultFileChooser(requestCode: Int, resultCode: Int, intent: Intent?) {
            if (requestCode == CHOOSER_REQUEST) {
                if (filePathCallback != null) {
                    val resultSet = ArrayList<Uri>()
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        val clipData = intent.clipData
                        if (clipData != null) {
                            for (i in 0 until clipData.itemCount) {
                                val item = clipData.getItemAt(i)
                                val uri = item.uri
                                resultSet.add(uri)
                            }
                        } else {
                            val dataString = intent.dataString
                            if (dataString != null) {
                                val uri = Uri.parse(dataString)
                                resultSet.add(uri)
                            }
                        }
                    }
                    val results = resultSet.toTypedArray<Uri>()
                    filePathCallback!!.onReceiveValue(results)
                    filePathCallback = null
                }
            }
        }

        /**
         * Returning true tells the WebView this client owns the request, so every outcome must end
         * in onReceiveValue. The permission listeners cover grant, partial grant and denial.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // A new request replaces any callback still stored from an earlier one.
            this.filePathCallback = filePathCallback

            // Above Android Q (API 30 and later) the all-files access permission is requested.
            // Older versions request the storage group.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                XXPermissions.with(this@FileEditingActivity)
                    .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .unchecked()
                    .request(
                        ManageStoragePermissionListener(this@FileEditingActivity, fileChooserParams, this)
                    )
            } else {
                val request = XXPermissions.with(this@FileEditingActivity)
                    .permission(*Permission.Group.STORAGE)
                    .unchecked()

                request.request(
                    StoragePermissionListener(this@FileEditingActivity, fileChooserParams, this)
                )
            }
            return true
        }
    }

    /**
     * Same flow as StoragePermissionListener, for the all-files access permission used on newer
     * Android versions.
     */
    class ManageStoragePermissionListener(
        private val activity: FileEditingActivity,
        private val fileChooserParams: WebChromeClient.FileChooserParams,
        private val chromeClient: FileChooserChromeClient
    ) : OnPermissionCallback {

        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            // A partial grant cancels the pending file request with an empty result and shows a
            // toast.
            if (!all) {
                ToastUtils2.showShort(activity.getString(R.string.str_toast_t12))
                chromeClient.onActivityResultFileChooser(activity.CHOOSER_REQUEST, Activity.RESULT_CANCELED, null)
                return
            }
            try {
                val intent1 = fileChooserParams.createIntent()
                intent1.addCategory(Intent.CATEGORY_OPENABLE)
                intent1.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                val intent2: Intent = Intent.createChooser(intent1, "Image Chooser")
                // Launches through the activity's registered launcher, so the result returns
                // through the callback set in initParam.
                chromeClient._m.intentActivityResultLauncher.launch(intent2)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }

        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            // Denial settles the page's file request before the toast, as in the storage listener.
            chromeClient.onActivityResultFileChooser(activity.CHOOSER_REQUEST, Activity.RESULT_CANCELED, null)
            if (never) {
                ToastUtils2.showShort(R.string.str_toast_t38)
            } else {
                ToastUtils2.showShort(R.string.str_toast_t37)
            }

        }
    }

    /**
     * Keeps the WebView on the editor host, retries failed page loads and logs load start and end.
     */
    class RetryWebViewClient(private val activity: FileEditingActivity) : WebViewClient() {
        private var retryCount = 0

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Each main-frame load error reloads the last built url. The count is never reset, so a single
            // client allows at most 3 reloads for the whole life of the activity, whatever page
            // the errors came from.
            if (request?.isForMainFrame == true && retryCount < 3) {
                retryCount++
                activity.binding.webView.loadUrl(activity.url) // 重新加载页面
            }
        }

        /**
         * Returning false lets the WebView follow the link. That happens only for https links
         * whose host matches the editor host, ignoring case. A null link, plain http or any other
         * host is blocked and opened nowhere else. loadUrl calls made by the activity do not pass
         * through this method.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Log.d("MainActivity", "Url：$url")
            if (url == null) {
                return true
            }
            val uri = Uri.parse(url)
            return !("https".equals(uri.scheme, ignoreCase = true)
                    && "oss.docs-editor.example".equals(uri.host, ignoreCase = true))
        }

        /**
         * Logging only. No state changes on page start or finish.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.d("MainActivity", "开始加载")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.d("MainActivity", "加载结束")
        }
    }


    /**
     * Asks for a template name, prefilled with the current title text, and saves it as a template.
     * tradeTypeCode containing "-2" saves with false and "-3" with true. "-2" is checked first, so
     * a code with both takes the false path. A code with neither dismisses the dialog without
     * saving.
     */
    private fun replaceName() {
        val trim = binding.nameEdit.text.toString()
        val simpleDialog =
            RealNameDialog(this@FileEditingActivity, R.style.MyDialog)
        simpleDialog.setTitle(getString(R.string.str_home_t87))
        simpleDialog.setMessage(getString(R.string.str_home_t88))
        simpleDialog.setContractName("" + trim)
        simpleDialog.setCancelable(true)
        simpleDialog.setChek1(getString(R.string.str_home_t89))
        simpleDialog.setEdit(true)
        simpleDialog.setIsCheckBtn(false)
        simpleDialog.setIsCheckBtn2(false)

        simpleDialog.onYesOnclickEditListener(getString(R.string.str_home_t90)) { str, _, _ ->
            if (str.length > 0) {
                cName = str
                if(tradeTypeCode.contains("-2")){
                    viewModel.saveAsTemplate(cName,false)
                }else if(tradeTypeCode.contains("-3")){
                    viewModel.saveAsTemplate(cName,true)
                }
                simpleDialog.dismiss()
            } else {
                ToastUtils2.showShort(R.string.str_home_t88)
            }

        }
        // Only cancel frees isBtn here. The confirm path leaves the flag for onRestart.
        simpleDialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
            viewModel.isBtn.set(true)
            simpleDialog.dismiss()
        }
        simpleDialog.show()

    }

    //拦截按键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and routed to onBackPressed, so the type-specific dialogs and
        // saves apply. Other keys go to the default handling, and the event must be non-null
        // there.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            true
        } else {
            super.onKeyDown(keyCode, event!!)
        }

    }

    /**
     * Leaving the screen depends on type, and the default back behaviour is never invoked. The
     * screen closes only through an explicit finish call, or after a save for the new-template
     * types.
     */
    override fun onBackPressed() {
        if (
            "新建" == type || "新建记录" == type || "上传" == type ||
            "上传记录" == type || "拍照上传" == type || "拍照记录" == type ||
            "模板商城" == type || "模板商城记录" == type || "重新发起" == type
        ) {
            // The view model's file id is broadcast on RxBus with the code "90000" before closing,
            // for listeners elsewhere in the app.
            RxBus.getDefault().post(
                ResultTokenExpiredBean(
                    "90000",
                    viewModel.fileId.get()
                )
            )
            finish()
        } else {
            // Template types ask first. The confirm button closes without the broadcast, and the
            // other button broadcasts and then closes.
            if ("模板" == type || "模板记录" == type) {
                if (viewModel.isBtn.get()) {
                    viewModel.isBtn.set(false)
                    val simpleDialog =
                        ImageInputDialog(this@FileEditingActivity, R.style.MyDialog)
                    simpleDialog.setTitle(getString(R.string.str_toast_t7))
                    simpleDialog.setMessage(getString(R.string.str_home_t97))
                    simpleDialog.setYesOnclickListener(getString(R.string.str_home_t38)) {
                        viewModel.isBtn.set(true)
                        simpleDialog.dismiss()
                        finish()
                    }
                    simpleDialog.setNoOnclickListener(getString(R.string.str_home_t98)) {
                        viewModel.isBtn.set(true)
                        RxBus.getDefault().post(
                            ResultTokenExpiredBean(
                                "90000",
                                viewModel.fileId.get()
                            )
                        )
                        simpleDialog.dismiss()
                        finish()
                    }

                    simpleDialog.show()
                    // Released right after show, so repeated back presses can open another dialog
                    // once this one is up.
                    viewModel.isBtn.set(true)
                }
            } else if ("模板编辑" == type) {
                if (viewModel.isBtn.get()) {
                    viewModel.isBtn.set(false)
                    val simpleDialog =
                        ImageInputDialog(this@FileEditingActivity, R.style.MyDialog)
                    simpleDialog.setTitle(getString(R.string.str_toast_t7))
                    simpleDialog.setMessage(getString(R.string.str_home_t99))
                    // Confirming pushes the template update and keeps the screen open. The other
                    // button closes without saving.
                    simpleDialog.setYesOnclickListener(getString(R.string.str_home_t17)) {
                        viewModel.updateContractTemplateFile(fileId)
                        viewModel.isBtn.set(true)
                        simpleDialog.dismiss()
                    }
                    simpleDialog.setNoOnclickListener(getString(R.string.str_home_t98)) {
                        viewModel.isBtn.set(true)
                        simpleDialog.dismiss()
                        finish()
                    }

                    simpleDialog.show()
                    viewModel.isBtn.set(true)
                }
            } else if ("新建个人模板" == type) {
                // New personal templates are saved on back under the current title, with false for
                // the shared flag. The screen does not close here, and isBtn stays false until
                // onRestart.
                if (viewModel.isBtn.get()) {
                    viewModel.isBtn.set(false)
                    val trim = binding.nameEdit.text.toString()
                    viewModel.saveAsTemplate(trim, false)
                }
            } else if ("新建企业共用模板" == type) {
                // Same as the personal case, but saved with true as the shared flag.
                if (viewModel.isBtn.get()) {
                    viewModel.isBtn.set(false)
                    val trim = binding.nameEdit.text.toString()
                    viewModel.saveAsTemplate(trim, true)
                }
            } else if ("上传模板" == type) {
                val simpleDialog =
                    ImageInputDialog(this@FileEditingActivity, R.style.MyDialog)
                simpleDialog.setTitle(getString(R.string.str_toast_t7))
                simpleDialog.setMessage(getString(R.string.str_home_t100))
                simpleDialog.setYesOnclickListener(getString(R.string.str_home_t17)) {
                    // The dialog is dismissed only while the activity is alive, and replaceName
                    // then asks for the template name.
                    if (!isDestroyed) {
                        simpleDialog.dismiss()
                    }
                    replaceName()


                }
                simpleDialog.setNoOnclickListener(getString(R.string.str_home_t98)) {
                    viewModel.isBtn.set(true)
                    simpleDialog.dismiss()
                    finish()
                }

                simpleDialog.show()
            } else {
                finish()
            }
        }
    }


    // 重写 onDestroy 方法，在这里进行资源清理操作
    override fun onDestroy() {
        // 停止 WebView 加载，释放资源
        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        // The WebView content is cleared before the base class tears down the activity.
        super.onDestroy()

    }

    override fun onRestart() {
        super.onRestart()
        // Frees the busy flag whenever the user comes back to this screen, for example from
        // SaveTemplateActivity or after a save path that left the flag false.
        viewModel.isBtn.set(true)
    }


    /**
     * Saves the main fields under the same keys as the launch extras. contractModel, isRequest and
     * tradeTypeCode are not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("fileId", fileId)
        outState.putString("type", type)
        outState.putString("cname", cName)
        outState.putString("wpsRequestUrl", wpsRequestUrl)
        outState.putString("fileName", fileName)
        outState.putString("filePath", filePath)
        super.onSaveInstanceState(outState)
    }

}
