/*
 * Shows the screen reached after a contract is created, and lets the user share the contract, set
 * a reminder, save it as a template or leave. initParam copies the intent extras into the fields,
 * and initViewObservable reads those fields to choose which buttons show and to wire their clicks.
 * The share button opens mydialog, which encodes the contract data in a QR code and can switch to
 * buttomShow. Both bottom dialogs are sized to the display width through getDisplay. The reminder
 * dialog and the saved-button label react to LiveData in viewModel.uc, while viewModel.isSave
 * stops the save dialog from being opened twice.
 */
package com.example.module_contract.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.module_contract.BR
import com.example.module_contract.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.text.SimpleDateFormat
import java.util.HashMap

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.bean.KeyBean
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.dialog.RealNameDialog
import me.goldze.mvvmhabit.dialog.DateInputDialog
import me.goldze.mvvmhabit.f

import unnamed.ActivitySignSuccessfulBinding
import unnamed.AppConfig
import unnamed.AppViewModelFactory
import unnamed.CryptoUtil
import unnamed.LogUtils
import unnamed.RxBus
import unnamed.DensityUtils
import unnamed.ToastUtils2

/**
 * 创建合同成功 页面类
 */
class SignSuccessfulActivity: BaseActivity<ActivitySignSuccessfulBinding, SignSuccessfulViewModel>() {

    //合同填写签署人id
    var signatoryId = ""
    // 合同id
    var fileId = ""
    // 个人真实姓名
    var realName = ""
    // 企业名称
    var company = ""
    // 合同名称
    var contractName =""
    //保存为模板状态
    var saveTemplateId = false

//分享页面
   private fun buttomShow() {
        // Builds a second bottom sheet that holds only a cancel control; it is opened from
        // mydialog after that dialog is dismissed.
        val dialog = Dialog(this, R.style.BottomDialog)
        // 填充对话框的布局
        val inflate: View = LayoutInflater.from(this).inflate(R.layout.buttom_dialog_share, null)
        dialog.setContentView(inflate)

        val qx: TextView = inflate.findViewById(R.id.qx)
        f.onClicks(qx) {
            dialog.dismiss()
        }
        // 获取对话框所在的窗体
        val dialogWindow: Window = dialog.window!!
        // The height wraps the content, so the sheet is only as tall as its layout instead of
        // filling the window.
        val lp = inflate.layoutParams
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        inflate.layoutParams = lp
        // 获取屏幕信息，进行Dialog宽度等比例设置
        val display = getDisplay(this)
        // 获取对话框当前的参数值
        val param = dialogWindow.attributes

        val d = display  //获取屏幕宽、高用
        // The width is set to the full display width in pixels and the gravity to bottom, so the
        // dialog spans the screen edge to edge along its lower border.
        param.width = d!!.width
        param.gravity = Gravity.BOTTOM //底部

        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        // The attributes are assigned back after they are edited, so the window applies the new
        // width and gravity.
        dialogWindow.attributes = param

        dialog.show() //显示对话框
    }

    // 获取屏幕
    private fun getDisplay(context: Context): Display? {
        // The lookup is chosen by API level because Context.getDisplay exists only from API 30,
        // and WindowManager.getDefaultDisplay is deprecated from that level.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 对于 API 30 及以上，使用 context.getDisplay()
            getDisplayApiR(context)
        } else {
            // 对于 API 29 及以下，使用 WindowManager 的 getDefaultDisplay()
            getDisplayApiL(context)
        }
    }

    private fun getDisplayApiL(context: Context): Display? {
        // The deprecation warning is suppressed because this path runs only below API 30.
        @Suppress("DEPRECATION")
        return (context.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    /**
     * This is reached only behind the SDK check in getDisplay.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun getDisplayApiR(context: Context): Display? {
        return context.display
    }
//合同签署分享dialog
    private fun mydialog() {
        // Builds the sharing sheet: a QR code of the contract, an SMS route to a contact list, a
        // hidden add-signer entry, and a button that swaps to buttomShow.
        val dialog = Dialog(this, R.style.BottomDialog)
        // 填充对话框的布局
        val inflate: View = LayoutInflater.from(this).inflate(R.layout.buttom_dialog_qsf, null)
        dialog.setContentView(inflate)

        val qx: ImageView = inflate.findViewById(R.id.qx)
        val sdtj: TextView = inflate.findViewById(R.id.sdtj)
        val image: ImageView = inflate.findViewById(R.id.image)

        val fxdwshy: TextView = inflate.findViewById(R.id.fxdwshy)
        val sms: TextView = inflate.findViewById(R.id.sms)

        f.onClicks(qx) {
            dialog.dismiss()
        }
        //添加顺序人
        sdtj.visibility = View.GONE
        // The add-signer entry is hidden just above, so this handler runs only if the view is made
        // visible again.
        f.onClicks(sdtj) {

            startActivity(AddSignerActivity::class.java);

            dialog.dismiss()
        }
        //短信
        f.onClick(sms) {

            // Passes fileId as contractId, together with a fixed codes value, to the contact-list
            // route; the sharing dialog stays open.
            ARouter.getInstance().build("/My/ContactListActivity")
                    .withString("codes", "1201")
                    .withString("contractId", fileId)
                    .navigation()

        }
        //生成二维码
        try {
            // The payload carries type 3, the contract id, the signer name, the company, the
            // contract name and the current time in epoch milliseconds, so the encoded text
            // changes with each opening.
            val bean = KeyBean()
            bean.setType(3);
            bean.setuId(fileId)
            bean.setRealName(realName)
            bean.setCompany(company)
            bean.setContractName(contractName)
            // 获取当前日期时间
            val currentTimestamp: Long = System.currentTimeMillis()
            bean.setDate(currentTimestamp);

            val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
            val jsonStr = gson.toJson(bean)
            // With AppConfig.isPlainQr set, the QR code holds the raw JSON; otherwise it holds the
            // CryptoUtil.Encrypt result of the same JSON.
            val api_qr = if (AppConfig.isPlainQr) gson.toJson(bean) else CryptoUtil.Encrypt(jsonStr)
            // Every dp size is converted to pixels for the current density before it is passed in,
            // so the 300dp code is 900px at density 3; the logo2 drawable and the colours are
            // passed as given.
            val bitmap: Bitmap = com.renvivik.f.createQRcodeWithStrokLogo(
                    "" + api_qr,
                    DensityUtils.dp2px(applicationContext, 300f),
                    Color.BLACK,
                    Color.WHITE,
                    BitmapFactory.decodeResource(resources, R.drawable.logo2),
                    DensityUtils.dp2px(applicationContext, 60f),
                    DensityUtils.dp2px(applicationContext, 60f),
                    DensityUtils.dp2px(applicationContext, 10f),
                    DensityUtils.dp2px(applicationContext, 10f),
                    DensityUtils.dp2px(applicationContext, 5f),
                    ContextCompat.getColor(this, R.color.white)
            )
            Glide.with(inflate)
                    .load(bitmap)
                    .into(image)
        } catch (e: Exception) {
            // Any failure while building or rendering is only logged, which leaves the image view
            // empty while the other controls of the dialog still work.
            LogUtils.e(e.message)
        }

        //关闭当前弹窗并打开分享弹窗
        f.onClicks(fxdwshy) {

            // This sheet is dismissed before buttomShow, so the two bottom dialogs are never
            // stacked.
            dialog.dismiss()

            buttomShow()
        }

        // 获取对话框所在的窗体
        val dialogWindow: Window = dialog.window!!
        val lp = inflate.layoutParams
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        inflate.layoutParams = lp
        // 获取屏幕信息，进行Dialog宽度等比例设置
        val display = getDisplay(this)
        // 获取对话框当前的参数值
        val param = dialogWindow.attributes

        val d = display  //获取屏幕宽、高用
        // Same full-width bottom placement as in buttomShow.
        param.width = d!!.width
        param.gravity = Gravity.BOTTOM //底部

        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        dialogWindow.attributes = param
        dialog.show() //显示对话框
    }

    /**
     * Formats an epoch-millisecond value as a two-digit day in the default time zone, so the fifth
     * day gives "05"; null yields an empty string.
     */
    private fun timesDay(str: Long?): String? {
        var dateFormat = ""
        if (str != null) {
            dateFormat = SimpleDateFormat("dd").format(str)
        };
        return dateFormat
    }

    /**
     * Gives the month as two digits counted from 1, so March is "03"; null yields an empty string.
     */
    private fun timesMooth(str: Long?): String? {
        var dateFormat = ""
        if (str != null) {
            dateFormat = SimpleDateFormat("MM").format(str)
        };
        return dateFormat
    }

    /**
     * Gives the four-digit year; the three helpers split a reminder date for the date dialog.
     */
    private fun timesYear(s: Long?): String? {
        var dateFormat = ""
        if (s != null) {
            dateFormat = SimpleDateFormat("yyyy").format(s)
        };
        return dateFormat
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun updateNetConnectionStatus(isConnected: Boolean) {}

    /**
     * 初始化布局
     * @param savedInstanceState
     * @return 返回一个布局id。初始化
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sign_successful
    }

    /**
     * Each missing extra falls back to an empty string or false, so later code can call isEmpty
     * without checking for null.
     */
    override fun initParam() {
        super.initParam()

        signatoryId = intent.getStringExtra("signatoryId")?:""
        fileId = intent.getStringExtra("fileId")?:""
        realName = intent.getStringExtra("realName")?:""
        company = intent.getStringExtra("company")?:""
        contractName = intent.getStringExtra("contractName")?:""
        // When isSave is true, initViewObservable hides the save-as-template button.
        saveTemplateId= intent.getBooleanExtra("isSave",false)
    }
    /**
     * 初始化ViewModel的id
     * @return BR的id
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        if (saveTemplateId){
            binding.tjdmb.visibility = View.GONE
        }else{
            binding.tjdmb.visibility = View.VISIBLE
        }
       // Share shows only when no signatoryId was passed; when one was passed, sharing is hidden.
       if( signatoryId.isEmpty()){
           binding.share.visibility = View.VISIBLE
         }else{
           binding.share.visibility = View.GONE
         }

        // 合同分享
        f.onClicks(binding.share) {

            mydialog()

        }
        f.onClicks(binding.tjhttx){

            // userId prefers the enterprise id and falls back to the personal user id; contractId
            // is the current file.
            val map = HashMap<String,Any>()
            if (user.userEnterpriseId!==null){
                map["userId"]= user.userEnterpriseId!!
            }else{
                map["userId"]= user.user!!.id
            }
            map["contractId"]= fileId
            // Only the request is sent here; the reminder dialog opens from the uc.txbean observer
            // below, not from this click.
            viewModel.secondList(map)

        }
        //保存成功
        viewModel.uc.anniu.observe(this@SignSuccessfulActivity) {
            // Once the view model reports a successful save, the button shows the saved label and
            // is disabled, so the template cannot be saved again from this screen.
            if (it) {
                binding.tjdmb.text = getString(R.string.str_contract_t190)
                binding.tjdmb.isEnabled = false
            }
        }

        //  合同消息提醒
        viewModel.uc.txbean.observe(this@SignSuccessfulActivity) {

            // A null txbean opens a blank dialog for creating a reminder; a non-null one switches
            // the title, turns off setIsSet and prefills the content and the date.
            val dialog = DateInputDialog(this, R.style.MyDialog)
            dialog.setTitle(getString(R.string.str_contract_t189))
            dialog.setCancelable(false)
            //设置输入框
            dialog.setEdit(true)
            dialog.setIsSet(true)

            if (it != null) {
                dialog.setTitle(getString(R.string.str_contract_t192))
                dialog.setIsSet(false)

                try {
                    dialog.setData2(it.contractRemind.remindContent)
                    val year = timesYear(it.contractRemind.remindDate)
                    val month = timesMooth(it.contractRemind.remindDate)
                    val day = timesDay(it.contractRemind.remindDate)
                    // The month is lowered by one before setData, so month "03" with day "15"
                    // gives (year, 2, 15). A null remindDate yields empty strings whose toInt
                    // throws; the empty catch absorbs this, and the dialog opens with no date
                    // filled in.
                    dialog.setData(year!!.toInt(), month!!.toInt() - 1, day!!.toInt())
                } catch (e: Exception) {

                }

            }

            //设置确定按钮
            dialog.onYesOnclickEditListener(getString(R.string.str_home_t90)) { content, date ->
                if (content.isNotEmpty()) {
                    // Empty content only shows a toast and keeps the dialog open; otherwise the
                    // request uses the enterprise id if present, else the personal id.
                    var id: String
                    if (user.userEnterpriseId == null) {
                        id = user.user!!.id
                    } else {
                        id = user.userEnterpriseId!!
                    }
                    val map = HashMap<String, Any>()
                    map["remindName"] = "合同消息提醒"
                    map["contractId"] = fileId
                    map["userId"] = id
                    map["remindDate"] = date
                    // remindWay is always sent as "0", and remindDate is whatever the dialog
                    // returns.
                    map["remindWay"] = "0"
                    map["remindContent"] = content
                    viewModel.contractRemindServiceadd(map)
                    dialog.dismiss()
                } else {
                    ToastUtils2.showShort(getString(R.string.str_contract_t193))
                }

            }

            dialog.setNoOnclickListener(
                getString(R.string.str_dialog_t4)
            ) {
                dialog.dismiss()
            }
            dialog.show()

        }

        // 另存为模板
        f.onClicks(binding.tjdmb) {

            // isSave acts as a latch: it is cleared when the dialog opens and set again on cancel,
            // on No and after a non-empty save, so a second tap in between only shows a toast.
            if ( viewModel.isSave.get() == true){
                viewModel.isSave.set(false)
                val dialog = RealNameDialog(this, R.style.MyDialog)
                dialog.setTitle(getString(R.string.str_home_t87))
                dialog.setMessage(getString(R.string.str_home_t88))
                dialog.setContractName("$contractName")
                dialog.setCancelable(true)
                dialog.setOnCancelListener { viewModel.isSave.set(true) }
                dialog.setEdit(true)
                dialog.setIsCheckBtn(false)
                if (user.auth!=null){
                    // setIsCheckBtn2 receives true only when user.auth contains "2", and false
                    // otherwise, including when auth is null; the third callback value then goes
                    // to saveAsTemplate.
                    dialog.setIsCheckBtn2(user.auth!!.contains("2"))
                }else{
                    dialog.setIsCheckBtn2(false)
                }
                dialog.onYesOnclickEditListener(getString(R.string.str_home_t90)) { it,check1,check2 ->

                    if (it.isNotEmpty()) {
                        // An empty name only shows a toast, and isSave stays false until the user
                        // saves, cancels or presses No.
                        viewModel.saveAsTemplate(fileId,it,check2)
                        dialog.dismiss()
                        viewModel.isSave.set(true)
                    } else {
                        ToastUtils2.showShort(R.string.str_home_t88)
                    }

                }

                dialog.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
                    viewModel.isSave.set(true)
                   dialog.dismiss()
                }



                dialog.show()
            }else{
                ToastUtils2.showShort(R.string.str_contract_t195)
            }



        }


        f.onClicks(binding.fhhtgl) {

            // Posts an RxBus event, then finishes InitiatingTheContractActivity and this screen,
            // so both leave the back stack.
            RxBus.getDefault().post(ResultTokenExpiredBean("80001","去合同模块"))
            AppManager.getAppManager().finishActivity(InitiatingTheContractActivity::class.java)
            finish()

        }


        f.onClicks(binding.jxfq) {

            // Closes the same two screens as above, but without posting the RxBus event.
            AppManager.getAppManager().finishActivity(InitiatingTheContractActivity::class.java)
            finish()

        }


    }

    override fun onDestroy() {
        super.onDestroy()


    }

    /**
     * 初始化ViewModel
     * @return
     */
    override fun initViewModel(): SignSuccessfulViewModel { // 使用自定义的ViewModelFactory来创建ViewModel
        // The shared AppViewModelFactory builds the view model, and ViewModelProvider returns the
        // existing instance if one survives a configuration change.
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[SignSuccessfulViewModel::class.java]
    }
}
