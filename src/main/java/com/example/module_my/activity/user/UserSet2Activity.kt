/*
 * Shows a bottom-sheet contact dialog whenever the view model's click event fires true. The dialog
 * offers a phone dialer or a WeChat customer-service chat. The `stb` flag is shared between the
 * observer and the dialog's buttons so that only one dialog is open at a time. `getDisplay` picks
 * a display lookup that suits the SDK level, and the dialog uses that display to size itself to
 * full screen width.
 */
package com.example.module_my.activity.user

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.module_my.BR
import com.example.module_my.R
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.goldze.mvvmhabit.base.BaseActivity
import unnamed.AppViewModelFactory
import unnamed.ToastUtils2
import unnamed.UserSet2Binding

class UserSet2Activity : BaseActivity<UserSet2Binding, UserSetViewModel>() {

    //底部弹窗是否可以弹出的开关
    var stb: Boolean = true


    private fun buttomShow() {
        // Cleared before anything else so that further click events while the dialog is open do
        // not stack a second dialog; each of the three buttons sets it back to true before
        // dismissing.
        stb = false
        //weixin
        val iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")


        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.buttom_dialog_bg_kfrx, null)
        dialog.setContentView(view)
        // Because the dialog cannot be cancelled, only the three buttons close it, which is why
        // every button restores `stb`; any other way of closing would leave the dialog unable to
        // open again.
        dialog.setCancelable(false)//禁止点击外部或返回键关闭
        val qx = view.findViewById<TextView>(R.id.qx)
        qx.setOnClickListener {
            stb = true
            dialog.dismiss()
        }
        val dhzx = view.findViewById<TextView>(R.id.dhzx)
        dhzx.setOnClickListener {
            callPhone("00000000000")
            stb = true
            dialog.dismiss()
        }
        val wxkf = view.findViewById<TextView>(R.id.wxkf)
        wxkf.setOnClickListener {
            // 当前微信版本是否支持打开客服会话
            val supported = iwxapi.wxAppSupportAPI >= 671090490
            if (supported) {
                // 1. 初始化一个WXOpenCustomerServiceChat.Req
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = "YOUR_CORP_ID"
                req.url =  "https://work.weixin.qq.com/kfid/YOUR_KF_ID"

                // The chat opens in the WeChat app through this request to the corp ID and
                // customer-service URL set above.
                iwxapi.sendReq(req)

            } else {
                ToastUtils2.showShort(R.string.str_my_t347)
            }
            stb = true
            dialog.dismiss()
        }


        val params = view.layoutParams
        //设置dialog出现在底部
        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
        //设置dialog显示和消失的动画
        dialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
        val attr = dialog.window!!.attributes
        //设置弹窗高度为包裹内容
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = params
        //得到手机高宽像素值
        val d: Display = getDisplay(this)!!
        //设置弹窗宽度为手机屏幕宽
        attr.width = d.width
        //设置弹窗出现在屏幕底部
        attr.gravity = Gravity.BOTTOM
        dialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation)
        // The modified attributes must be assigned back to the window so that the width and
        // gravity changes take effect before `show`.
        dialog.window!!.attributes = attr
        dialog.show()

    }

    private fun callPhone(number: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$number")
        intent.data = data
        // `ACTION_DIAL` opens the dialer with the number filled in and does not place the call
        // itself.
        startActivity(intent)
    }


    private fun getDisplayApiL(context: Context): Display {
        val wm = context.getSystemService(WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private fun getDisplayApiR(context: Context): Display? {
        return context.display
    }

    /**
     * On API 30 (R) and above this uses the context's own display; earlier versions fall back to
     * the window manager's default display.
     */
    fun getDisplay(context: Context): Display? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplayApiR(context)
        } else {
            getDisplayApiL(context)
        }
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_set2
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): UserSetViewModel {
        val factory: AppViewModelFactory =
            AppViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(
            UserSetViewModel::class.java
        )
    }

    override fun updateNetConnectionStatus(isNetConnect: Boolean) {
    }

    override fun initData() {
        super.initData()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // The dialog opens only when the event carries true and no dialog is already showing.
        viewModel.uc.ponClickEvent.observe(this, Observer { sh ->
            if (sh && stb) {
                buttomShow()
            }
        })
    }


}
