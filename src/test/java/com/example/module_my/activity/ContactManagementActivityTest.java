/*
 * Checks that the My tab's 通讯录 screen lists the user's contact and deletes it only from this
 * user's list. Three accounts log in; the last one becomes the user, and the first is made a named
 * contact of both the user and a second account. The screen opens from the tapped row. Its 编辑
 * button must sit clear of the title, which native graphics make measurable. Editing, ticking the
 * row's box and 删除 must remove the contact on the server and from the list while the other account
 * keeps it.
 */
package com.example.module_my.activity;

import static com.galmera.signature.ui.StartPath.until;
import static com.galmera.signature.ui.StartPath.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.logIn;
import static unnamed.LoginApiTest.newMobile;

import android.graphics.Rect;
import android.view.View;

import com.example.module_my.fragment.MyFragmentTest;
import com.galmera.signature.ui.StartPath;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.CacheManager;

/**
 * M12, the address book from the My tab's 通讯录 row: the user's contact shows with its mobile;
 * 编辑, the row's 选择 box and 删除 remove it from this user's contacts on the server (not from
 * another user's); 返回 closes the screen. Native graphics measure the bar's words as drawn, so 编辑
 * is seen clear of the title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactManagementActivityTest {
    static {
        // Creates the shared server when the class loads, before any account is logged in.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Resets the client singletons before each test, so caches from earlier tests do not carry
        // over.
        com.example.module_home.fragment.HomeFragmentTest.freshSingletons();
    }

    @Test
    public void listsTheContactsAndDeletesTheCheckedOne() throws Exception {
        UserData friend = logIn(newMobile());
        UserData other = logIn(newMobile());
        // Logged in last, this account is the acting user. The other two exist so that the
        // deletion can be shown to touch only this user's list.
        UserData user = logIn(newMobile());
        String userId = user.getUser().getId();
        String friendId = friend.getUser().getId();
        ServerState state = SignServer.shared().state();
        state.accounts.get(friendId).realName = "王联系";
        state.addContact(userId, friendId);
        // The same friend is also a contact of the other account; the final check proves that
        // entry survives.
        state.addContact(other.getUser().getId(), friendId);
        // The screen reads the current user from this cached record.
        CacheManager.INSTANCE.save(user, "signaTureInformation");

        ActivityController<ContactManagementActivity> controller = Robolectric.buildActivity(ContactManagementActivity.class,
                MyFragmentTest.tapRow(MyFragmentTest.myTab(), "通讯录", ContactManagementActivity.class)).setup();
        ContactManagementActivity screen = controller.get();
        String name = "王联系";
        // The list loads from the server asynchronously, so this polls until the contact's name
        // appears.
        assertTrue(until(() -> withText(screen, name) != null));
        // The name's grandparent is taken as the whole row, which also holds the mobile.
        View row = (View) withText(screen, name).getParent().getParent();
        assertTrue(texts(row).contains(friend.getUser().getMobile()));

        // 编辑 sits in the title bar clear of the title 通讯录
        View edit = StartPath.reach(screen.getWindow().getDecorView(), "编辑");
        // Compares on-screen rectangles; with native graphics the words take their real drawn
        // widths, so overlap would show.
        Rect title = new Rect(), editAt = new Rect();
        withText(screen, "通讯录").getGlobalVisibleRect(title);
        edit.getGlobalVisibleRect(editAt);
        assertFalse(Rect.intersects(title, editAt));
        edit.performClick();
        // The selection box only appears once editing is on, so this waits for it.
        assertTrue("the row's box shows while editing", until(() -> described(row, "选择") != null));
        described(row, "选择").performClick();
        withText(screen, "删除").performClick();
        // First the server must drop the friend from this user's contacts, then the row must leave
        // the screen.
        assertTrue(until(() -> !state.contacts.get(userId).contains(friendId)));
        assertTrue(until(() -> withText(screen, name) == null));
        // The other account's contact entry is untouched by the deletion.
        assertTrue(state.contacts.get(other.getUser().getId()).contains(friendId));
        // the title bar's 返回 closes the screen
        described(screen.getWindow().getDecorView(), "返回").performClick();
        // Finishing may be posted, so this polls rather than asserting at once.
        assertTrue(until(screen::isFinishing));
        controller.pause().stop().destroy();
    }

    /** The visible view under root described by word (an image or box with no text of its own), or null. */
    private static View described(View root, String word) {
        // findViewsWithText with the content-description flag collects views whose description
        // contains the word, ignoring case, and the first one found is returned.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.isEmpty() ? null : found.get(0);
    }

    private static java.util.List<String> texts(View v) {
        // Reads the texts through the helper HomeFragmentTest shares.
        return com.example.module_home.fragment.HomeFragmentTest.texts(v);
    }
}
