package com.example.module_my.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import stubs.server.SignServer;
import unnamed.BindEmailBinding;
import unnamed.AppViewModelFactory;
import unnamed.CacheManager;
import unnamed.LoginApiTest;

/**
 * Binding an e-mail (BindEmailActivity, opened from MainActivity): an address the server knows no
 * account for goes on to its verification screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BindEmailActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        LoginApiTest.resetSingletons();
        // the screens' view-model factory keeps the Application (and so the preferences) it was first made with
        java.lang.reflect.Field factory = AppViewModelFactory.class.getDeclaredField("INSTANCE");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @Test
    public void aFreeAddressGoesOnToItsVerification() throws Exception {
        UserData user = logIn(newMobile());
        CacheManager.INSTANCE.save(user, "signaTureInformation");
        String email = "free" + user.getUser().getId() + "@example.com";

        BindEmailActivity activity = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        idle();
        EditText field = find(activity.getWindow().getDecorView(), EditText.class);
        assertNotNull(field);
        field.setText(email);
        idle();
        assertEquals(email, activity.getViewModel().getEmail().get());

        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((BindEmailBinding) DataBindingUtil.getBinding(root)).saveText.performClick();
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(SmsVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("邮箱验证", next.getStringExtra("type"));
        assertEquals(email, next.getStringExtra("email"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
