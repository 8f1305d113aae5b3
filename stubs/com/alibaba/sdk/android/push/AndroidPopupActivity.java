// Stand-in for the Aliyun push SDK's AndroidPopupActivity (not served by Maven Central): the
// screen a vendor notification click opens; it hands the parsed message to onSysNoticeOpened, or
// the bare Intent to onNotPushData when the Intent carries no push message.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.register.ThirdPushManager;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    /** The message is handed over once the screen's own onCreate has run. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        dispatch(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dispatch(intent);
    }

    private void dispatch(Intent intent) {
        ThirdPushManager.Message m = ThirdPushManager.parse(intent);
        if (m == null) {
            onNotPushData(intent);
        } else {
            onSysNoticeOpened(m.title, m.summary, m.extraMap);
        }
    }

    public void onNotPushData(Intent intent) {
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
