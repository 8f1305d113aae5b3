package com.example.module_my.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static com.example.module_my.activity.user.UserSetActivityTest.open;
import static com.example.module_my.activity.user.UserSetActivityTest.tap;
import static com.example.module_my.activity.user.UserSetActivityTest.tapMyRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.fragment.HomeFragmentTest;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ServerState;
import stubs.server.SignServer;

/**
 * The contract drafts (M14, the My tab's 合同草稿): the user's drafts come from the server, tapping a row's name
 * reopens its file in the editor, and the row's 删除 removes the draft on the server.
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

        DraftActivity activity = open(DraftActivity.class, tapMyRow(com.example.module_my.R.string.my_row_draft));
        RecyclerView list = activity.findViewById(com.example.module_my.R.id.recyclerView);
        await(() -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("租赁合同"));

        Intent next = tap(activity, "租赁合同");
        assertEquals("com.example.module_home.activity.FileEditingActivity", next.getComponent().getClassName());
        assertEquals(file.id, next.getStringExtra("fileId"));
        assertEquals("租赁合同", next.getStringExtra("cname"));
        assertEquals("新建记录", next.getStringExtra("type"));

        tap(activity, activity.getString(com.example.module_my.R.string.str_home_t153));
        await(() -> !state.contracts.containsKey(draft.id) && !texts(list).contains("租赁合同"));
        assertFalse(state.contracts.containsKey(draft.id));
        assertFalse(texts(list).contains("租赁合同"));
    }
}
