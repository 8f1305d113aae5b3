/*
 * Drives the membership purchase page. The repository constructor calls loadSignCombo, which
 * fetches the plans and keeps any invite id and nonzero discount from the reply. wxPay and aliPay
 * each send the user id, product id and current inviteId to their own pay endpoint, show a loading
 * dialog while the call runs, and post the parsed order to a VipData event. Both also log a
 * checkout event with the integer part of price / 100. The bound commands close the page, open the
 * purchase history or raise paySuccess.
 */
package com.example.module_my.activity;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;

import com.example.module_my.R;
import com.example.module_my.bean.VipBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.qq.gdt.action.ActionUtils;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bean.PayBean;
import me.goldze.mvvmhabit.bean.WXBean;

import unnamed.AnalyticsUtils;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.DataRepository;
import unnamed.LogUtils;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils2;

/**
 * Vip页面viewModel
 */
public class VipViewModel extends BaseViewModel<DataRepository> {
    //    邀请码
    public ObservableField<String> inviteId = new ObservableField<>("");
    public ObservableBoolean agreed = new ObservableBoolean(false);
    //    折扣
    public ObservableDouble discount = new ObservableDouble(0.0d);

    /**
     * Groups the events the page observes; each request writes its result into one of them.
     */
    VipData vipData = new VipData();

    /*============================= 事件 =============================*/
    private void closePage() {
        finish();
    }

    private void openBuyHistory() {
        startActivity(BuyHistoryActivity.class);
    }

    private void showPaySuccess() {
        vipData.paySuccess.setValue(true);
    }

    /*============================= 绑定事件 =============================*/
    public BindingCommand closeCommand = new BindingCommand(() -> closePage());
    public BindingCommand buyHistoryCommand = new BindingCommand(() -> openBuyHistory());
    /**
     * Only posts true to vipData.paySuccess; no network call is made here.
     */
    public BindingCommand openVipCommand = new BindingCommand(() -> showPaySuccess());

    /*============================= 初始化方法 =============================*/
    public VipViewModel(@NonNull Application application) {
        // This constructor does not load the plans; only the one taking a repository calls
        // loadSignCombo.
        super(application);
    }

    public VipViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        // Plans are requested as soon as the view model is built, so the page needs no separate
        // trigger.
        loadSignCombo();
    }

    /*============================= 网络请求 =============================*/
//    微信支付
    void wxPay(String id, String productId,String title,float price) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", id);
        params.put("productId", productId);
        // Sends the current inviteId, which is "" unless loadSignCombo or the page has changed it.
        params.put("inviteEnterpriseId", inviteId.get());

        Disposable disposable = model.appPay(getAES(params))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(VipViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The loading dialog opened here is dismissed in both the success and the
                        // error consumer.
                        showDialog(R.string.str_my_t213);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        dismissDialog();
                        LogUtils.json("okhttp appPay", result);
                        Gson json = new GsonBuilder().disableHtmlEscaping().create();
                        // The reply string is parsed into WXBean, and its order fields are logged
                        // before being posted.
                        WXBean wxBean = json.fromJson(result, WXBean.class);
                        LogUtils.e("orderNo", wxBean.getData().getOrderNo());
                        LogUtils.e("packageX", wxBean.getData().getPackageX());
                        LogUtils.e("appId", wxBean.getData().getAppId());
                        LogUtils.e("sign", wxBean.getData().getSign());
                        LogUtils.e("prepayId", wxBean.getData().getPrepayId());
                        LogUtils.e("partnerId", wxBean.getData().getPartnerId());
                        LogUtils.e("nonceStr", wxBean.getData().getNonceStr());
                        LogUtils.e("timestamp", wxBean.getData().getTimestamp());
                        // Posts the order data to wxPayData for the page's observer.
                        vipData.wxPayData.setValue(wxBean.getData());
                        // Derives the whole part of price / 100 for analytics: price 1990 gives
                        // "19.9", splitting on "." gives "19", so 19 is reported.
                        String strcount= String.valueOf(((float)price/100));
                        String[] splitUpdate = strcount.split("\\.");
                        AnalyticsUtils.onEventCheckOut("生成订单",""+title,""+productId,1, false,"微信","¥",true, Integer.parseInt(splitUpdate[0]));
                        ActionUtils.onCheckout("生成订单",""+title,""+productId,1, false,"微信","¥",true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        // Errors close the dialog and toast the exception message; no pay event is
                        // posted.
                        ToastUtils2.showShort(throwable.getMessage());
                    }
                });

        addSubscribe(disposable);
    }

//    获取会员价格
    void loadSignCombo() {
        HashMap<String, String> params = new HashMap<>();
        // The plans are requested for the user's enterprise id.
        params.put("operatorId", getUser().getUserEnterpriseId());

        Disposable disposable = model.findAllSignCombo(getAES(params))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(VipViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        Log.e("findAllSignCombo", result);
                        Gson json = new Gson();
                        VipBean vipBean = json.fromJson(result, VipBean.class);
                        // A null invite id or a zero discount leaves the earlier values in place,
                        // which are "" and 0.0 by default.
                        if (vipBean.getInviteEnterpriseId() != null) {
                            inviteId.set(vipBean.getInviteEnterpriseId());

                        }
                        if (vipBean.getDiscount() != 0) {
                            discount.set(vipBean.getDiscount());
                        }
                        // The parsed reply is posted on every successful response, whether or not
                        // invite id or discount changed.
                        vipData.comboData.setValue(vipBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures only show a toast; comboData is not posted, so the page gets no
                        // plan data.
                        ToastUtils2.showShort(throwable.getMessage());
                    }
                });

        addSubscribe(disposable);
    }

//    支付宝支付
    void aliPay(String userId, String productId,String title,float price) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("productId", productId);
        params.put("inviteEnterpriseId", inviteId.get());

        // Same flow as wxPay but against the pay endpoint; the reply is parsed as PayBean and
        // posted to payData.
        Disposable disposable = model.pay(getAES(params))
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(VipViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Uses the same loading string as wxPay, and the dialog is closed in both
                        // consumers.
                        showDialog(R.string.str_my_t213);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        dismissDialog();
                        LogUtils.json("okhttp pay", result);
                        Gson json = new Gson();
                        PayBean payBean = json.fromJson(result, PayBean.class);
                        vipData.payData.setValue(payBean);
                        // Same price split as wxPay: 990 becomes "9.9" and 9 is reported.
                        String strcount= String.valueOf(((float)price/100));
                        String[] splitUpdate = strcount.split("\\.");
                        AnalyticsUtils.onEventCheckOut("生成订单",""+title,""+productId,1, false,"支付宝","¥",true, Integer.parseInt(splitUpdate[0]));
                        ActionUtils.onCheckout("生成订单",""+title,""+productId,1, false,"支付宝","¥",true);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils2.showShort(throwable.getMessage());
                    }
                });

        addSubscribe(disposable);
    }

    /**
     * Events the page observes: plan data, the two kinds of order, and a pay-success flag.
     */
    class VipData {
        //        会员套餐数据
        SingleLiveEvent<VipBean> comboData = new SingleLiveEvent<>();
        //        支付宝  支付订单
        SingleLiveEvent<PayBean> payData = new SingleLiveEvent<>();
        //        微信  支付订单
        SingleLiveEvent<WXBean.DataDTO> wxPayData = new SingleLiveEvent<>();
        SingleLiveEvent<Boolean> paySuccess = new SingleLiveEvent<>();
    }
}
