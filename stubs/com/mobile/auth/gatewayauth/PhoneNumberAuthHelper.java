// Stand-in for the Aliyun phone-number (carrier one-tap) login SDK's PhoneNumberAuthHelper (not
// served by Maven Central). The token comes from the carrier's gateway over a SIM's mobile data;
// this stand-in has no carrier gateway, so after the SDK's own checks (SIM present, mobile data
// on) every token request fails as the SDK reports it, with its result codes.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;


public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final Context context;
    private final PnsReporter reporter = new PnsReporter();
    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private String sdkInfo;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
        this.sdkInfo = secret;
    }

    /** Why no token can be had here: the SDK's result code and message. */
    private String[] refusal() {
        if (sdkInfo == null || sdkInfo.isEmpty()) {
            return new String[]{"600017", "AppID、Appkey解析失败"};
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return new String[]{"600007", "无SIM卡"};
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null || !caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return new String[]{"600008", "移动网络未开启"};
        }
        return new String[]{"600011", "获取token失败"};
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preLogin) {
        String[] r = refusal();
        String ret = json(r);
        main.post(() -> preLogin.onTokenFailed("", ret));
    }

    /**
     * No login page is shown and the timeout is ignored: the listener always gets onTokenFailed on
     * the main thread and never a success, which the SDK gives once the carrier authorizes.
     */
    public void getLoginToken(Context context, int timeout) {
        String ret = json(refusal());
        TokenResultListener l = listener;
        main.post(() -> {
            if (l != null) l.onTokenFailed(ret);
        });
    }

    private static String json(String[] r) {
        return "{\"code\":\"" + r[0] + "\",\"msg\":\"" + r[1] + "\",\"vendorName\":\"\"}";
    }

    /**
     * Empty here, as are the three methods after it, since no login page is ever shown; the SDK's
     * versions hide its loading view, close its page and drop the registered custom views.
     */
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }
}
