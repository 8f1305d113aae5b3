// Stand-in for the Aliyun phone-number login SDK's TokenRet (not served by Maven Central): the
// JSON answer the SDK hands its listeners.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String msg;
    private String token;
    private String vendorName;
    private String requestId;

    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            TokenRet r = new TokenRet();
            r.code = o.optString("code", null);
            r.msg = o.optString("msg", null);
            r.token = o.optString("token", null);
            r.vendorName = o.optString("vendorName", null);
            r.requestId = o.optString("requestId", null);
            return r;
        } catch (JSONException e) {
            return null;
        }
    }



    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

}
