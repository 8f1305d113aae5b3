package com.example.module_my.activity.user;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.example.module_home.fragment.HomeFragmentTest;
import com.galmera.signature.ui.StartPath;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.ActivityBindMobileBinding;
import unnamed.CacheManager;

/**
 * Binding a mobile number (BindMobileActivity, opened after an e-mail login whose account has
 * none): the server sends a code to the number; a wrong code gets the server's refusal, the right
 * one binds the number to the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BindMobileActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void theServersCodeBindsTheNumber() throws Exception {
        String email = "bind" + newMobile() + "@example.com";
        UserData user = logIn(email);
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        String userId = user.getUser().getId();
        ServerState state = SignServer.shared().state();
        String mobile = newMobile();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra("title", "绑定手机号").putExtra("phone", "跳过");
        ActivityController<BindMobileActivity> controller = Robolectric.buildActivity(BindMobileActivity.class, intent).setup();
        BindMobileActivity activity = controller.get();
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ActivityBindMobileBinding binding = DataBindingUtil.getBinding(root);
        assertEquals(View.VISIBLE, binding.skip.getVisibility());

        StartPath.all(activity, EditText.class).get(0).setText(mobile);
        binding.next.performClick();
        await(() -> state.lastCode(mobile) != null);
        String code = state.lastCode(mobile);
        assertNotNull(code);
        assertEquals(View.VISIBLE, binding.codeLayout.getVisibility());

        // a wrong code: the server's refusal is shown and nothing is bound
        binding.verificationCodeView.setText(code.equals("000000") ? "111111" : "000000");
        binding.sendCodeText.performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("验证码错误"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("验证码错误"));
        assertNull(state.accounts.get(userId).mobile);
        assertFalse(activity.isFinishing());

        binding.verificationCodeView.setText(code);
        binding.sendCodeText.performClick();
        await(() -> mobile.equals(state.accounts.get(userId).mobile) && activity.isFinishing());
        assertEquals(mobile, state.accounts.get(userId).mobile);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
