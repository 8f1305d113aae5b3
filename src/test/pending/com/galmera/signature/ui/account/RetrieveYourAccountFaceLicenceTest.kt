package com.galmera.signature.ui.account

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The face SDK's licence check stays in force: the app's face path stops at its own answer to the refusal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrieveYourAccountFaceLicenceTest {
    @Test
    fun faceLicenceIsRefused() {
        // the view model starts the licence initialisation when it is built
        val vm = RetrieveYourAccountViewModel(RuntimeEnvironment.getApplication(), null)
        val end = System.currentTimeMillis() + 5000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("初始化失败 = -1"))
        assertFalse(vm.mIsInitSuccess.get())
    }
}
