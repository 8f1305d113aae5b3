package com.example.module_my.activity.user;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.ProfileStBinding;

/**
 * The profile (ProfileStActivity, from the account settings): a user with an avatar changes the
 * name and saves; the server and the cached user hold the new nickname.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProfileStActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void aNewNameReachesTheServerAndTheCachedUser() throws Exception {
        String mobile = newMobile();
        String userId = logIn(mobile).getUser().getId();
        ServerState state = SignServer.shared().state();
        // an avatar uploaded before
        state.accounts.get(userId).photo = "http://127.0.0.1/file/avatar.png";
        UserData user = logIn(mobile);
        CacheManager.INSTANCE.save(user, "signaTureInformation");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileStActivity.class).putExtra("isConnect", true);
        ActivityController<ProfileStActivity> controller = Robolectric.buildActivity(ProfileStActivity.class, intent).setup();
        ProfileStActivity activity = controller.get();
        EditText name = StartPath.all(activity, EditText.class).get(0);
        name.setText("新昵称");
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        java.lang.reflect.Field save = ProfileStBinding.class.getDeclaredField("saveText");
        save.setAccessible(true);
        ((TextView) save.get(DataBindingUtil.getBinding(root))).performClick();

        await(() -> "新昵称".equals(state.accounts.get(userId).nickname) && activity.isFinishing());
        assertEquals("新昵称", state.accounts.get(userId).nickname);
        assertEquals("新昵称", CacheManager.INSTANCE.find("signaTureInformation", UserData.class).getUser().getNickname());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
