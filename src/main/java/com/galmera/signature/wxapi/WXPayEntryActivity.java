/*
 * Receives WeChat Pay results and, on success, asks the backend for the user's remaining combo
 * balance for the stored order. onCreate and onNewIntent both hand the incoming intent to the
 * WeChat API, which calls onResp. A pay response finishes the activity at once, shows a toast on
 * error or cancellation, and on success reads the cached user and saved order number and starts a
 * thread that posts the query. The reply updates the cached user's balance, broadcasts a success
 * or failure event on RxBus, and reports the purchase to analytics.
 */
package com.galmera.signature.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.module_my.bean.WxOrderBean;
import com.google.gson.Gson;
import com.huawei.hms.analytics.HiAnalytics;
import com.qq.gdt.action.ActionUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galmera.signature.R;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean;
import me.goldze.mvvmhabit.f;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AnalyticsUtils;
import unnamed.ApiClient;
import unnamed.RxBus;
import unnamed.CacheManager;
import unnamed.ComboApiService;
import io.reactivex.functions.Consumer;
import unnamed.CryptoUtil;
import unnamed.AppConfig;
import unnamed.InfoPreferences;
import unnamed.LogUtils;
import unnamed.MapJsonConverter;
import unnamed.ToastUtils2;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate, so onNewIntent relies on onCreate having run first.
     */
    private IWXAPI wxApi;

    /**
     * Preferences store named Information; init reads the order number from it.
     */
    private InfoPreferences orderInfoStore = new InfoPreferences(BaseApplication.getBaseInstance(), "Information");

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before the WeChat API parses
        // it.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        // Only pay responses are handled; the activity finishes before the result is processed and
        // sets no layout, while the success path keeps running on its own thread.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            // In the WeChat SDK, 0 means the payment succeeded, -1 a general error and -2 that the
            // user cancelled; any other code is ignored.
            switch (errCode) {
                case 0:
                    init(resp);

                    break;
                case -1:

                    Toast.makeText(this, "" + getString(R.string.textException), Toast.LENGTH_SHORT).show();

                    break;
                case -2:

                    Toast.makeText(this, "" + getString(R.string.textCancellation), Toast.LENGTH_SHORT).show();

                    break;
                default:
                    break;
            }
        }

    }


    private void init(BaseResp resp) {
        String s = new Gson().toJson(resp);

        LogUtils.e("wxPayCallBack", "wxPayCallBack: " + s);

        // The cached user decides the operator id: the enterprise user id when an enterprise is
        // attached, otherwise the user's own id.
        UserData signaTureInformation = CacheManager.instance.find("signaTureInformation", UserData.class);

        HashMap<String, String> tokenParam = new HashMap<>();

        if (signaTureInformation.getEnterprise() != null) {
            tokenParam.put("operatorId", signaTureInformation.getUserEnterpriseId());
        } else {
            tokenParam.put("operatorId", signaTureInformation.getUser().getId());
        }

        // Concatenating with an empty string turns whatever getOrderNumber returns into text, so a
        // null becomes the text null.
        tokenParam.put("orderNo", orderInfoStore.getOrderNumber() + "");

        // The query runs on a new thread; by this point finish has already been called in onResp.
        new Thread(() -> queryComboSurplus(tokenParam, signaTureInformation)).start();

    }

    /**
     * Posts the operator and order parameters as a JSON body to the combo-surplus endpoint,
     * handling the reply in the first consumer and any error in the second.
     */
    private void queryComboSurplus(HashMap<String, String> map, UserData signaTureInformation) {

        f.convert(ApiClient.getInstance().create(ComboApiService.class)
                .getComboSurplus(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), getAES(map))))
                .subscribe(new Consumer<String>() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void accept(String s) throws Exception {
                        LogUtils.e("wxPayCallBack", "json: " + s);

                        // The reply string is parsed straight into WxOrderBean, and the balance is
                        // stored on the cached user only when that object is not null.
                        WxOrderBean wxOrderBean = new Gson().fromJson(s, WxOrderBean.class);

                        double comboSurplus = wxOrderBean.getComboSurplus();

                        if (signaTureInformation != null) {

                            signaTureInformation.setComboSurplus(comboSurplus);

                            if (wxOrderBean.getSuccess()) {

                                // Code 70000 with a recharge-succeeded message is broadcast so
                                // subscribers can react; the other branch posts the same code with
                                // a recharge-failed message.
                                RxBus.getDefault().post(new ResultTokenExpiredBean("70000", "充值成功"));

                                try {
                                    // Integer division by 100 drops the remainder, so a total of
                                    // 1999 gives the text 19; with no dot in it, split leaves it
                                    // whole and parseInt yields 19, the amount sent to all three
                                    // analytics calls.
                                    long l = wxOrderBean.getTotal().longValue();

                                    String total = String.valueOf(l / 100);
                                    String[] split = total.split("\\.");
                                    AnalyticsUtils.onEventPurchase(getString(R.string.app_name), wxOrderBean.getProductName() + "", wxOrderBean.getProductId() + "", 1, wxOrderBean.getPaymentType() + "", "¥", true, Integer.parseInt(split[0]));
                                    ActionUtils.onPurchase(getString(R.string.app_name), wxOrderBean.getProductName() + "", wxOrderBean.getProductId() + "", 1, wxOrderBean.getPaymentType() + "", "¥", Integer.parseInt(split[0]), true);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("$ProductId", wxOrderBean.getProductId() + "");
                                    bundle.putString("$ProductName", wxOrderBean.getProductName() + "");
                                    bundle.putLong("$Quantity", 1);
                                    bundle.putString("$CurrName", "¥");
                                    bundle.putDouble("$Revenue", Double.valueOf(String.valueOf(Integer.parseInt(split[0]))));
                                    bundle.putString("type", "" + wxOrderBean.getPaymentType());//支付方式
                                    bundle.putString("$PayType", "微信");
                                    bundle.putString("isSuccess", "成功");
                                    // Huawei Analytics receives the purchase under its
                                    // dollar-prefixed keys plus type and isSuccess; any exception
                                    // in this block, such as a null total, is caught and ignored.
                                    HiAnalytics.getInstance(BaseApplication.getInstance()).onEvent("$CompletePurchase", bundle);
                                } catch (Exception e) {

                                }


                            } else {

                                RxBus.getDefault().post(new ResultTokenExpiredBean("70000", "充值失败"));

                                try {
                                    long l = wxOrderBean.getTotal().longValue();

                                    String total = String.valueOf(l / 100);
                                    String[] split = total.split("\\.");
                                    AnalyticsUtils.onEventPurchase(getString(R.string.app_name), wxOrderBean.getProductName() + "", wxOrderBean.getProductId() + "", 1, wxOrderBean.getPaymentType() + "", "¥", true, Integer.parseInt(split[0]));
                                    // This branch repeats the reporting, with ActionUtils given
                                    // false and isSuccess set to the failure text.
                                    ActionUtils.onPurchase(getString(R.string.app_name), wxOrderBean.getProductName() + "", wxOrderBean.getProductId() + "", 1, wxOrderBean.getPaymentType() + "", "¥", Integer.parseInt(split[0]), false);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("$ProductId", wxOrderBean.getProductId() + "");
                                    bundle.putString("$ProductName", wxOrderBean.getProductName() + "");
                                    bundle.putLong("$Quantity", 1);
                                    bundle.putString("$CurrName", "¥");
                                    bundle.putDouble("$Revenue", Double.valueOf(String.valueOf(Integer.parseInt(split[0]))));
                                    bundle.putString("type", "" + wxOrderBean.getPaymentType());//支付方式
                                    bundle.putString("$PayType", "微信");
                                    bundle.putString("isSuccess", "失败");
                                    HiAnalytics.getInstance(BaseApplication.getInstance()).onEvent("$CompletePurchase", bundle);
                                } catch (Exception e) {

                                }


                            }

                        }

                        finish();


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The toast is posted to the UI thread, and a null message shows as the
                        // text null.
                        runOnUiThread(() -> ToastUtils2.showShort(throwable.getMessage() + ""));
                        finish();
                    }
                });

    }

    /**
     * Builds the request body: the map as JSON, left plain when AppConfig.skipEncryption is set,
     * otherwise passed through CryptoUtil.Encrypt; the plain JSON is logged first either way, and
     * any exception returns null.
     */
    public String getAES(HashMap<String, String> options) {
        LogUtils.eo("Okhttp", MapJsonConverter.parseMapToJson(options));
        try {
            if (AppConfig.skipEncryption) {
                String s = MapJsonConverter.parseMapToJson(options);
                return s;
            } else {
                String encrypt = CryptoUtil.Encrypt(MapJsonConverter.parseMapToJson(options));
                return encrypt;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
