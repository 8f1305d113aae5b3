/*
 * Simulates a tap on a contract push notification. A signed-in user has a main screen open, and
 * PopupPushActivity is built with the title, summary and extraMap extras a vendor channel
 * delivers. The contract JSON is encrypted with CryptoUtil and nested as the object field. The
 * test expects the activity to open the contract module's reader with the contract's id and name,
 * and to finish itself.
 */
package com.galmera.signature.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galmera.signature.app.AppApplication;
import com.galmera.signature.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.CacheManager;
import unnamed.CryptoUtil;
import unnamed.LoginApiTest;

/** A9: a tapped contract notification (a vendor channel's extras) opens the contract for signing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PopupPushActivityTest {
    @Test
    public void aTappedContractNoticeOpensTheContract() throws Exception {
        StartPath.fresh();
        CacheManager.instance.save(LoginApiTest.logIn(LoginApiTest.newMobile()), "signaTureInformation");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        // The object field carries the contract encrypted, so the activity has to decrypt it to
        // find contractId c42 and the contract name; these come out as the reader's fileId and
        // name extras.
        String contract = CryptoUtil.Encrypt("{\"contractId\":\"c42\",\"contractName\":\"租赁合同\","
                + "\"creatorNowStatus\":\"待签署\",\"enterpriseName\":\"甲公司\"}");
        String extras = "{\"type\":\"合同消息\",\"pushTypeId\":\"3\",\"object\":\"" + contract + "\"}";
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("title", "合同待签署").putExtra("summary", "您有一份合同待签署").putExtra("extraMap", extras);
        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class, tap).setup().get();

        Intent[] read = new Intent[1];
        // The reader is matched by its class name as a string, so this test needs no reference to
        // that class; the wait covers any work the popup does off the main thread before starting
        // it.
        assertTrue(StartPath.until(() -> (read[0] = StartPath.started("com.example.module_contract.activity.Read2Activity")) != null));
        assertEquals("c42", read[0].getStringExtra("fileId"));
        assertEquals("租赁合同", read[0].getStringExtra("name"));
        assertTrue(popup.isFinishing());
        main.pause().stop().destroy();
    }
}
