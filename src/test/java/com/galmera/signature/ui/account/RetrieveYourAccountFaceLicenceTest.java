package com.galmera.signature.ui.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmera.signature.app.AppApplication;
import com.galmera.signature.ui.StartPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A5: the face SDK's licence check stays in force: account retrieval stops at the app's own answer to the refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RetrieveYourAccountFaceLicenceTest {
    @Test
    public void faceLicenceIsRefused() throws Exception {
        StartPath.fresh();
        // the view model starts the licence initialisation when it is built
        RetrieveYourAccountViewModel vm = new RetrieveYourAccountViewModel(RuntimeEnvironment.getApplication(), null);
        assertTrue(StartPath.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("初始化失败 = -1"));
        assertFalse(vm.getMIsInitSuccess().get());
    }
}
