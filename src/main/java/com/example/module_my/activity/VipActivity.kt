/*
 * Shows the recharge packages as a two-column selectable grid and starts an Alipay or WeChat Pay
 * purchase for the chosen one. The view model drives four LiveData streams: comboData fills the
 * grid and starts the offer countdown, paySuccess triggers the order request, payData carries the
 * Alipay order string and wxPayData carries the WeChat request fields. An Alipay result goes from
 * a worker thread through mHandler to a balance query. That query's outcome is posted on RxBus
 * with code 70000, and the subscription made in initViewObservable picks it up to show the closing
 * dialog. The selected index isa is shared by the adapter, the first data load and the pay step,
 * and onDestroy releases the RxBus subscription and the countdown timer.
 */
package com.example.module_my.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.example.module_my.BR
import com.example.module_my.R
import com.example.module_my.bean.VipBean
import com.example.module_my.bean.WxOrderBean
import com.example.module_my.view.NoSpaceTextView
import com.google.gson.Gson
import com.huawei.hms.analytics.HiAnalytics
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.bean.OkPayBean
import me.goldze.mvvmhabit.bean.PayResult
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean
import me.goldze.mvvmhabit.convert
import me.goldze.mvvmhabit.dialog.ImageInputDialog
import me.goldze.mvvmhabit.http.NetworkUtil
import me.goldze.mvvmhabit.onClick
import me.goldze.mvvmhabit.onClicks
import okhttp3.MediaType
import okhttp3.RequestBody
import unnamed.ActivityVipBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AnalyticsUtils
import unnamed.ApiService3
import unnamed.AppViewModelFactory
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.LogUtils
import unnamed.RetrofitClient
import unnamed.RxBus
import unnamed.RxSubscriptions
import io.reactivex.schedulers.Schedulers
import unnamed.DateUtils
import unnamed.ToastUtils2
import java.text.DecimalFormat

/**
 * @Description: 充值页面
 */
@Route(path = "/My/VipActivity")
class VipActivity : BaseActivity<ActivityVipBinding, VipViewModel>() {
    /**
     * Bus subscription for recharge results; it is assigned only once initViewObservable gets past
     * the null-user check, so onDestroy tests isInitialized before removing it.
     */
    private lateinit var mSubscription: Disposable

    /**
     * Index of the selected package in the adapter list. It starts at 3, so the first comboData
     * list must hold at least four entries for the preselection on load to work.
     */
    var isa = 3

    /**
     * Countdown for the offer end date; it is created lazily in the comboData observer, so every
     * use tests isInitialized first.
     */
    lateinit var contentTimer: CountDownTimer

    //支付宝支付业务
    var SDK_PAY_FLAG = 1
    /**
     * Handler on the main looper that receives the Alipay result posted by the worker thread in
     * the payData observer, so toasts and RxBus posts start from the UI thread.
     */
    val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            // Only SDK_PAY_FLAG messages are handled; any other what value is ignored.
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // payV2 returns a String-to-String map, which PayResult splits into result and
                    // resultStatus.
                    val map = msg.obj as Map<String?, String?>
                    //支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    val results = PayResult(map)
                    LogUtils.json("okhttpAlipay",
                        "${results.result}===========${results.resultStatus}")
                    // Only status "9000" is treated as paid; every other status falls through to
                    // the failure toast at the end.
                    if (TextUtils.equals(results.resultStatus, "9000")) {
                        val result = results.result
                        val gson = Gson()
                        // result is the JSON returned by Alipay; out_trade_no from it is the order
                        // number used to ask the backend for the new balance.
                        val okPayBean = gson.fromJson(result, OkPayBean::class.java)
                        val out_trade_no = okPayBean.alipay_trade_app_pay_response.out_trade_no
                        val timestamp = okPayBean.alipay_trade_app_pay_response.timestamp
                        //支付宝完成支付，调用后台获取充值成功后的最新充值次数
                        val map1 = HashMap<String,String>()
                        // An enterprise account reports its userEnterpriseId as operator, and any
                        // other account reports its own user id, matching the id used when the
                        // order was created.
                        if(user.enterprise!=null){
                            map1["operatorId"] = user.userEnterpriseId.toString()
                        }else{
                            map1["operatorId"] = user.user!!.id
                        }
                        map1["orderNo"] = "${out_trade_no}"
                        // The balance query runs on a new thread, off the main looper that this
                        // handler uses.
                        Thread(Runnable {
                                val wxInfo =
                                    RetrofitClient.getInstance().create(ApiService3::class.java).getComboSurplus(RequestBody.create(MediaType.parse("application/json;charset=utf-8"),getAES(map1)))
                                wxInfo.convert().subscribe({ json ->
                                    LogUtils.e("wxPayCallBack","json: "+json)
                                    val success_gson = Gson()
                                    val wxOrderBean = success_gson.fromJson(json, WxOrderBean::class.java)
                                    //支付宝充值成功后，更新用户充值次数
                                    val comboSurplus: Double = wxOrderBean.comboSurplus
                                    // The new comboSurplus is stored on the user before the
                                    // success flag is checked, so the balance updates even when
                                    // success is false.
                                    if(user!=null){
                                        user.comboSurplus = comboSurplus
                                        if (wxOrderBean.success!!) {
                                            // Code 70000 with the success message is what the
                                            // subscription in initViewObservable waits for to show
                                            // myDialog.
                                            RxBus.getDefault().post(ResultTokenExpiredBean("70000","充值成功"))
                                            try {
                                                // total is divided by 100 as a Long, so the result
                                                // has no fraction and intAmount[0] is the whole
                                                // string, e.g. total 1990 gives "19".
                                                val intAmount= (wxOrderBean.total.toLong() / 100).toString().split(".")
                                                val productName: String =
                                                    "" + wxOrderBean.productName
                                                val productId: String =
                                                    "" + wxOrderBean.productId
                                                val price = 1
                                                val paymentType: String =
                                                    "" + wxOrderBean.paymentType
                                                AnalyticsUtils.onEventPurchase(
                                                    getString(R.string.str_my_t147),
                                                    productName, productId, price, paymentType,
                                                    "¥", true, intAmount[0].toInt()
                                                )

                                                // The same purchase is reported a second time to the
                                                // GDT action SDK with the same fields in its own
                                                // argument order.
                                                com.qq.gdt.action.ActionUtils.onPurchase(
                                                    getString(R.string.str_my_t147),
                                                    productName,
                                                    productId,
                                                    price,
                                                    paymentType,
                                                    "¥",
                                                    intAmount[0].toInt(),true
                                                )

                                                // Bundle keys for the HiAnalytics $CompletePurchase
                                                // event; Revenue uses the whole-unit amount and
                                                // Quantity always 1.
                                                val result = Bundle()
                                                result.putString("\$ProductId", productId)
                                                result.putString("\$ProductName", productName)
                                                result.putLong("\$Quantity", price.toLong())
                                                result.putString("\$CurrName", "¥")
                                                result.putDouble("\$Revenue", intAmount[0].toInt().toDouble())
                                                result.putString("\$type", paymentType)
                                                result.putString("\$PayType", "支付宝")
                                                result.putString("isSuccess", "成功")
                                                val instance: HiAnalytics = HiAnalytics.getInstance(
                                                    BaseApplication.getInstance()
                                                )
                                                // Any exception while reporting is caught and
                                                // dropped, so the balance update and bus post made
                                                // earlier still stand.
                                                instance.onEvent("\$CompletePurchase", result)
                                            } catch (e: Exception) {
                                            }
                                        } else {
                                            // The failure message is posted with the same code,
                                            // but the subscriber only reacts to the success text,
                                            // so this post shows no dialog.
                                            RxBus.getDefault().post(ResultTokenExpiredBean("70000","充值失败"))
                                            try {
                                                val intAmount= (wxOrderBean.total.toLong() / 100).toString().split(".")
                                                val productName: String =
                                                    "" + wxOrderBean.productName
                                                val productId: String =
                                                    "" + wxOrderBean.productId
                                                val price = 1
                                                val paymentType: String =
                                                    "" + wxOrderBean.paymentType
                                                // Reported exactly like the success path except the
                                                // success flag passed is false.
                                                AnalyticsUtils.onEventPurchase(
                                                    getString(R.string.str_my_t147),
                                                    productName, productId, price, paymentType,
                                                    "¥", false, intAmount[0].toInt()
                                                )

                                                com.qq.gdt.action.ActionUtils.onPurchase(
                                                    getString(R.string.str_my_t147),
                                                    productName,
                                                    productId,
                                                    price,
                                                    paymentType,
                                                    "¥",
                                                    intAmount[0].toInt(),false
                                                )

                                                val result = Bundle()
                                                result.putString("\$ProductId", productId)
                                                result.putString("\$ProductName", productName)
                                                result.putLong("\$Quantity", price.toLong())
                                                result.putString("\$CurrName", "¥")
                                                result.putDouble("\$Revenue", intAmount[0].toInt().toDouble())
                                                result.putString("\$type", paymentType)
                                                result.putString("\$PayType", "支付宝")
                                                // Only isSuccess differs from the success bundle.
                                                result.putString("isSuccess", "失败")
                                                val instance: HiAnalytics = HiAnalytics.getInstance(
                                                    BaseApplication.getInstance()
                                                )
                                                instance.onEvent("\$CompletePurchase", result)
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                }){
                                    // A failed request shows its message on the UI thread, because
                                    // this callback may run off the main thread.
                                    runOnUiThread { ToastUtils2.showShort("" + it.message) }
                                }
                        }).start()
                    } else {
                        // resultStatus 为非“9000”则代表可能支付失败
                        ToastUtils2.showShort(getString(R.string.str_toast_t34))
                    }
                }
            }
        }
    }


    /**
     * Layout bound to ActivityVipBinding by the base class.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_vip
    }

    override fun initVariableId(): Int {
        // Binding variable that receives the view model.
        return BR.viewModel
    }

    override fun initViewModel(): VipViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory: AppViewModelFactory = AppViewModelFactory.getInstance(application)
        // The factory is needed because VipViewModel is created by AppViewModelFactory instead of
        // the default provider.
        return ViewModelProvider(this, factory)[VipViewModel::class.java]
    }

    /**
     * 注册RxBus
     */
    override fun initViewObservable() {
        // Without a user the page only toasts and returns, so no bus subscription, grid, observers
        // or pay flow get set up.
        if(user==null) {
            ToastUtils2.showShort(R.string.str_my_t205)
            return
        }
        if(user.auth!=null){
            // An auth value containing "0" or "1" shows the enterprise name, so such users must
            // have an enterprise; otherwise the personal real name is shown.
            if(user.auth!!.contains("0")||user.auth!!.contains("1")){
                binding.nameText.text=user.enterprise!!.name
            }else{
                binding.nameText.text=user.user!!.realName
            }
        }else{
            binding.nameText.text=user.user!!.realName
        }
        // The bus is observed on the main thread, so myDialog can touch views directly.
        mSubscription=RxBus.getDefault().toObservable(ResultTokenExpiredBean::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { token ->
                // 充值成功后弹出提示框
                if (token.code === "70000") {
                    if (user==null)return@subscribe
                   if ("充值成功" == token.message){
                        myDialog()
                    }

                }
            }
        // Registered with RxSubscriptions so onDestroy can remove it by the same reference.
        RxSubscriptions.add(mSubscription)

        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // Two packages per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this,2)
        val adapter: BaseRecyclerAdapter<VipBean.ListDTO> = object : BaseRecyclerAdapter<VipBean.ListDTO>(this,R.layout.vip_item){
            override fun convert(
                holder: ItemViewHolder,
                data: VipBean.ListDTO,
                position: Int
            ) {
                val tvDealNum:NoSpaceTextView = holder.getView(R.id.payNum)
                val tvDealNum2:NoSpaceTextView = holder.getView(R.id.payNum2)
                val tvDealNum3:TextView= holder.getView(R.id.yuan)
                val tvDealAmount:TextView= holder.getView(R.id.yuanjia)
                val name:TextView= holder.getView(R.id.content)
                val imageView:ImageView=holder.getView(R.id.xsbz)
                // A nonzero discount shows the discounted price with the list price struck
                // through; zero shows the list price alone.
                if (viewModel.discount.get() !=0.0){
                    val df = DecimalFormat("#.00")
                    // Prices are in hundredths. Values below 1 skip the discount and the
                    // DecimalFormat, whose "#.00" pattern would print no leading digit, e.g. price
                    // 50 gives "0" and ".5".
                    if (data.price.toFloat()/100 < 1f){
                        val intAmount= (data.price.toFloat()/100).toString().split(".")
                        tvDealNum.text = "" + intAmount[0]
                        tvDealNum2.text = "." + intAmount[1]
                    }else{
                        // Discounted case, e.g. price 1990 with discount 0.8 gives 15.92, shown as
                        // "15" and ".92".
                        val intAmount= df.format((data.price.toFloat()/100)*viewModel.discount.get()).split(".")
                        tvDealNum.text = "" + intAmount[0]
                        tvDealNum2.text = "." + intAmount[1]
                    }
                    holder.setText(R.id.yuanjia,(data.price.toFloat()/100).toString()+ getString(R.string.str_my_t183))
                    // Setting flags replaces all paint flags with the strike-through one.
                    tvDealAmount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    tvDealAmount.visibility = View.VISIBLE
                    imageView.visibility = View.VISIBLE
                }else{
                    // Without a discount the price is divided by 100 and split into integer and
                    // fraction parts for the two text views.
                    val intAmount= (data.price/100).toString().split(".")
                    tvDealNum.text = "" + intAmount[0]
                    tvDealNum2.text = "." + intAmount[1]
                    tvDealAmount.visibility = View.GONE
                    imageView.visibility = View.GONE
                }
                name.text="${data.title}"
                val re:RelativeLayout=holder.getView(R.id.relative)
                val re2:ImageView=holder.getView(R.id.image2)
                // isChecked decides the orange selected style versus the plain style; exactly one
                // item is checked once data has loaded.
                if (data.isChecked) {
                    re.setBackgroundResource(R.drawable.shape_vip_bg2)
                    re2.setImageResource(R.drawable.ic_label_check)
                    tvDealNum.setTextColor(Color.parseColor("#FF7900"))
                    tvDealNum2.setTextColor(Color.parseColor("#FF7900"))
                    tvDealNum3.setTextColor(Color.parseColor("#FF7900"))
                    tvDealAmount.setTextColor(Color.parseColor("#80000000"))
                    name.setTextColor(Color.parseColor("#FF7900"))
                } else {
                    re.setBackgroundResource(R.drawable.shape_vip_bg1)
                    re2.setImageResource(R.drawable.ic_label_check2)
                    tvDealNum.setTextColor(Color.parseColor("#000000"))
                    tvDealNum2.setTextColor(Color.parseColor("#000000"))
                    tvDealNum3.setTextColor(Color.parseColor("#000000"))
                    tvDealAmount.setTextColor(Color.parseColor("#C9C9D8"))
                    name.setTextColor(Color.parseColor("#80000000"))
                }
                // Selecting clears the old item at isa, marks this one, moves isa and redraws
                // every row so both items change style.
                holder.itemView.onClicks {
                    list[isa].isChecked=false
                    data.isChecked=true
                    isa=position
                    notifyDataSetChanged()
                }
            }
        }
        binding.recyclerView.adapter=adapter
        binding.xhgz.onClick {
            startActivity(DeductionRulesActivity::class.java)
        }
        // Each comboData emission marks the item at isa checked and appends its list to the
        // adapter.
        viewModel.vipData.comboData.observe(this, Observer { obj ->
            val data = obj as VipBean
            data.list[isa].isChecked=true
            adapter.appendList(data.list)
            // A positive endDate marks an active offer: agreed becomes true even if endDate has
            // passed, while the countdown starts only for a future endDate, e.g. 90 000 ms ahead
            // runs it for 90 seconds.
            if (data.endDate>0){
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis<data.endDate){
                    // Each vipEvent stops the previous timer before making a new one, so only one
                    // timer writes to countdownText.
                    if (::contentTimer.isInitialized) {
                        contentTimer.cancel()
                    }
                    contentTimer = ContentCountDownTimer(data.endDate-currentTimeMillis,this)
                    contentTimer.start()
                }
                viewModel.agreed.set(true)
            }else viewModel.agreed.set(false)
        })
        // getFormStr gives the signed order string; PayTask is built on the UI thread, while payV2
        // blocks on a worker thread and hands its map back through mHandler.
        viewModel.vipData.payData.observe(this,Observer{ baseBean ->
            if (baseBean != null) {
                val finalStr = baseBean.getFormStr()
                val aliPay = PayTask(this)
                Thread(Runnable {
                    val result: Map<String, String> = aliPay.payV2(finalStr, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }).start()
            }
        })
        // paySuccess is the go signal for ordering: it needs a user, a network connection and one
        // of the two pay checkboxes, checked with Alipay first.
        viewModel.vipData.paySuccess.observe(this,Observer{ aBoolean ->
            if (aBoolean) {
                if (user!= null) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        if (binding.aliPayCheck.isChecked) {
                            //支付宝支付业务
                            val enterpriseId:String = if(user.enterprise!=null){
                                // Enterprise accounts order under userEnterpriseId, which must be
                                // non-null here, and other accounts order under their user id.
                                user.userEnterpriseId!!
                            }else{
                                user.user!!.id
                            }
                            // The order is for whichever package isa points at, as last set by a
                            // tap or the initial load.
                            val data = adapter.list[isa]
                            viewModel.aliPay(enterpriseId, data.id, data.title, data.price)
                        } else if (binding.wxPayCheck.isChecked) {
                            //微信支付业务
                            val enterpriseId:String = if(user.enterprise!=null){
                                user.userEnterpriseId!!
                            }else{
                                user.user!!.id
                            }
                            val data = adapter.list[isa]
                            viewModel.wxPay(enterpriseId, data.id, data.title, data.price)
                        }else{
                            ToastUtils2.showShort(R.string.str_my_t208)
                        }
                    }else ToastUtils2.showShort(R.string.str_my_t209)
                }else ToastUtils2.showShort(R.string.str_my_t210)
            }
        })
        // Each WeChat order registers the app id, copies every signed field from the server into
        // PayReq and hands it to WeChat.
        viewModel.vipData.wxPayData.observe(this,Observer{ dataDTO ->
            if (dataDTO != null) {
                //1.应用注册
                val api= WXAPIFactory.createWXAPI(this,null)
                api.registerApp("YOUR_WECHAT_APP_ID")
                //2.封装请求对象
                val req= PayReq()
                req.appId= dataDTO.appId
                req.partnerId= dataDTO.partnerId
                req.prepayId= dataDTO.prepayId
                req.packageValue= dataDTO.packageX
                req.nonceStr= dataDTO.nonceStr
                req.timeStamp= dataDTO.timestamp
                req.sign= dataDTO.sign
                //3.发送支付请求
                api.sendReq(req)
                // The order number is kept on userType after sending, where code outside this
                // class can read it once WeChat reports back.
                userType.orderNumber= dataDTO.orderNo
            }
        })
    }


    /**
     * Subscription and timer are released before super.onDestroy, so neither can update this
     * finished activity.
     */
    override fun onDestroy() {
        if (::mSubscription.isInitialized) {
            RxSubscriptions.remove(mSubscription)
        }
        if (::contentTimer.isInitialized) {
            contentTimer.cancel()
        }
        super.onDestroy()
    }

    /**
     * Shown after a successful recharge; both buttons dismiss the dialog if the activity still
     * exists and then close the page.
     */
    private fun myDialog(){
        val inputDialog1 = ImageInputDialog(this@VipActivity, R.style.MyDialog)
        inputDialog1.setTitle(getString(R.string.str_toast_t7))
        inputDialog1.setMessage(getString(R.string.str_my_t206))
        inputDialog1.setYesOnclickListener(getString(R.string.str_home_t90)) {
            // Dismissing after the activity is destroyed is skipped, but finish is still called.
            if (!isDestroyed){
                inputDialog1.dismiss()
            }
            finish()
        }
        inputDialog1.setNoOnclickListener(getString(R.string.str_dialog_t4)) {
            if (!isDestroyed){
                inputDialog1.dismiss()
            }
            finish()
        }
        inputDialog1.show()
    }

    /**
     * Network changes are not handled here; the paySuccess observer checks connectivity itself
     * when payment starts.
     */
    override fun updateNetConnectionStatus(netWorkConnectionState: Boolean?) {

    }

    /**
     * Ticks once per second and writes the remaining time into the activity's countdownText; it
     * keeps a reference to the activity, so onDestroy cancels it.
     */
    class ContentCountDownTimer(millisInFuture: Long, private val activity: VipActivity) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(l: Long) {
            // Remaining milliseconds are turned into whole seconds for DateUtils.timeConversion2,
            // e.g. 90 500 ms becomes 90.
            val timeConversion = DateUtils.timeConversion2(l / 1000)
            activity.binding.countdownText.text = "${activity.getString(R.string.str_my_t148)}："+timeConversion
        }

        override fun onFinish() {
            // When time runs out the label is replaced by a fixed string instead of a zero
            // countdown.
            activity.binding.countdownText.text = activity.getString(R.string.str_my_t207)
        }
    }

}
