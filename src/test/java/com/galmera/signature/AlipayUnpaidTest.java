/*
 * Calls the bundled Alipay SDK's PayTask.payV2 the way the app's payment screens do, on a thread
 * of its own. Meanwhile the test thread keeps idling the main looper, since the SDK's work may
 * post to it. The test waits up to 60 s of wall time for the thread to end. It then requires a
 * result map whose resultStatus is present and is not "9000".
 */
package com.galmera.signature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Map;

/**
 * A credit-package order paid through the served Alipay SDK, as VipActivity and
 * TemplateMallDetailActivity call it (payV2(formStr, true) on a worker thread): nothing here can
 * pay, so the answer is never "9000" (paid), and the app's "9000" branch that credits the
 * account is not taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlipayUnpaidTest {

    @Test
    public void payCallEndsUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the SDK turns away a call that comes within seconds of the clock's start as a repeat
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        String formStr = "app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%22T1%22%2C%22total_amount%22%3A%229.90%22%7D"
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=2026-01-01+00%3A00%3A00&version=1.0&sign=x";
        PayTask aliPay = new PayTask(activity);
        @SuppressWarnings("unchecked")
        Map<String, String>[] result = new Map[1];
        Thread pay = new Thread(() -> result[0] = aliPay.payV2(formStr, true));
        pay.start();
        // Polls every 20 ms, idling the main looper each round, until payV2 returns or 60 s pass.
        long end = System.currentTimeMillis() + 60_000;
        while (pay.isAlive() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // A thread still alive after the loop means the call hung.
        assertFalse("payV2 did not return", pay.isAlive());
        assertNotNull(result[0]);
        assertNotNull(result[0].get("resultStatus"));
        // Any status but "9000" passes.
        assertNotEquals("9000", result[0].get("resultStatus"));
    }
}
