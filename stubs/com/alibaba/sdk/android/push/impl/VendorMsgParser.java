// Part of the stand-in for the Aliyun push SDK's vendor message parsers (not served by Maven
// Central). A vendor notification click carries the push as extras: "title", "summary" and
// "extraMap" (a JSON object of the custom fields); an Intent without them is not a push message.
package com.alibaba.sdk.android.push.impl;

import android.content.Intent;

import com.alibaba.sdk.android.push.register.ThirdPushManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

abstract class VendorMsgParser implements ThirdPushManager.MsgParser {
    @Override
    public ThirdPushManager.Message parseMsgFromIntent(Intent intent) {
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extra = intent.getStringExtra("extraMap");
        if (title == null && summary == null && extra == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        if (extra != null && !extra.isEmpty()) {
            try {
                JSONObject o = new JSONObject(extra);
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    map.put(k, o.optString(k));
                }
            } catch (JSONException e) {
                return null;
            }
        }
        return new ThirdPushManager.Message(title, summary, map);
    }
}
