package com.example.module_my.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.fragment.HomeFragmentTest;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.DraftItemBinding;

/**
 * The contract drafts (DraftActivity, from the My tab): the user's drafts come from the server, a
 * row reopens its file in the editor, and deleting a row removes the draft on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DraftActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void fresh() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void listsReopensAndDeletesADraft() throws Exception {
        UserData user = loggedIn();
        ServerState state = SignServer.shared().state();
        ServerState.StoredFile file = state.storeFile("租赁合同.docx", "application/octet-stream", new byte[]{1});
        ServerState.Contract draft = state.createContract(user.getUser().getId(), "租赁合同", file.id, 0);

        ActivityController<DraftActivity> controller = Robolectric.buildActivity(DraftActivity.class).setup();
        DraftActivity activity = controller.get();
        RecyclerView list = activity.findViewById(com.example.module_my.R.id.recyclerView);
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertTrue(texts(row).contains("租赁合同"));

        // tapping the row's body reopens the draft's file in the editor
        DraftItemBinding item = DataBindingUtil.getBinding(row);
        assertNotNull(item);
        ((android.view.ViewGroup) row).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.example.module_home.activity.FileEditingActivity", next.getComponent().getClassName());
        assertEquals(file.id, next.getStringExtra("fileId"));
        assertEquals("租赁合同", next.getStringExtra("cname"));
        assertEquals("新建记录", next.getStringExtra("type"));

        // its delete action removes the draft on the server, and the list is reloaded without it
        item.actionText.performClick();
        await(() -> !state.contracts.containsKey(draft.id));
        assertFalse(state.contracts.containsKey(draft.id));
        await(() -> !texts(list).contains("租赁合同"));
        assertFalse(texts(list).contains("租赁合同"));
        controller.pause().stop().destroy();
    }
}
