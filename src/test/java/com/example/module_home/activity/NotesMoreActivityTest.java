/*
 * Tests editing of the home quick-function row in NotesMoreActivity against the stub server.
 * homeFunctions reads the user's saved row straight from the repository, in server order, before
 * and after each edit. tile and word find a row's tile and its shown "移除" or "添加" control among
 * the RecyclerView's attached children. Checking the edit box enters edit mode and unchecking it
 * saves, which the str_home_t113 toast confirms. Each test then compares the server's list with
 * the one from the start.
 */
package com.example.module_home.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.map;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.R;
import com.example.module_home.fragment.HomeFragmentTest;
import com.example.module_home.bean.NotesBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.server.SignServer;
import unnamed.HomeModule;
import unnamed.LoginApiTest;

/**
 * The home quick functions ("便签"): in edit mode a function is taken off the home row, and on
 * "done" the new order is sent; the server then lists it no more for this user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NotesMoreActivityTest {
    static {
        // Obtains the shared stub server as the class loads, ahead of any test.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Resets the singletons before each test, so repositories and caches from an earlier test
        // are not reused.
        HomeFragmentTest.freshSingletons();
    }

    /**
     * Sends the operator id with isFirst "true", wrapped by LoginApiTest.aes, and blocks for the
     * reply. The names are collected in the order the server's list has them, which lets the last
     * test compare order as well as content.
     */
    private static List<String> homeFunctions(UserData user) throws Exception {
        String json = HomeModule.provideHomeRepository().findHomePageFunctionList(
                LoginApiTest.aes(map("operatorId", user.getUser().getId(), "isFirst", "true"))).blockingFirst();
        List<String> names = new ArrayList<>();
        for (NotesBean.ListDTO f : new Gson().fromJson(json, NotesBean.class).getList()) {
            names.add(f.getFunctionName());
        }
        return names;
    }

    /**
     * Only children attached to the RecyclerView are searched, so a row that is not laid out is
     * reported as null, just like a missing name.
     */
    private static View tile(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tName)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown control in a tile that carries a word. */
    private static View word(View tile, String word) {
        // A null tile gives null, so tile(...) can be passed in directly inside await conditions
        // while the row has not appeared yet.
        ArrayList<View> found = new ArrayList<>();
        if (tile == null) {
            return null;
        }
        // The word is matched against content descriptions. The first match that is actually shown
        // wins, so a hidden copy of the control is skipped.
        tile.findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void removingAFunctionFromTheHomeRowIsSaved() throws Exception {
        UserData user = loggedIn();
        List<String> before = homeFunctions(user);
        // At least two functions are needed so that one still remains after the removal, and the
        // count check below is not trivial.
        assertTrue(before.size() >= 2);

        NotesMoreActivity screen = Robolectric.buildActivity(NotesMoreActivity.class).setup().get();
        RecyclerView top = screen.findViewById(R.id.moreList);
        // edit mode shows the home row: the user's functions and the fixed "more" tile
        CheckBox edit = screen.findViewById(R.id.checkBox);
        edit.setChecked(true);
        // The adapter holds the user's functions plus the fixed "more" tile: four saved functions
        // give five items.
        await(() -> top.getAdapter() != null && top.getAdapter().getItemCount() == before.size() + 1
                && top.getChildCount() > 0);
        // The first tile has to be the first saved function, which ties screen order to server
        // order.
        String removed = ((TextView) top.getChildAt(0).findViewById(R.id.tName)).getText().toString();
        assertEquals(before.get(0), removed);
        word(top.getChildAt(0), "移除").performClick();
        // the function waits in the list below, where it can be added again
        RecyclerView all = screen.findViewById(R.id.notesList);
        View[] add = new View[1];
        // Removal is shown as the same function getting a visible "添加" control in the lower list.
        await(() -> (add[0] = word(tile(all, removed), "添加")) != null);
        assertNotNull(add[0]);
        // Unchecking edit mode is the "done" that sends the new order. The str_home_t113 toast
        // marks that the save came back.
        edit.setChecked(false);
        await(() -> screen.getString(R.string.str_home_t113).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(screen.getString(R.string.str_home_t113), ShadowToast.getTextOfLatestToast());
        List<String> after = homeFunctions(user);
        assertFalse(after.contains(removed));
        assertEquals(before.size() - 1, after.size());
    }

    /** A function taken off the home row and saved, then added back: the order it is back in is saved too. */
    @Test
    public void aFunctionAddedBackAfterASaveIsSavedAgain() throws Exception {
        UserData user = loggedIn();
        List<String> before = homeFunctions(user);
        assertTrue(before.size() >= 2);
        String last = before.get(before.size() - 1);

        NotesMoreActivity screen = Robolectric.buildActivity(NotesMoreActivity.class).setup().get();
        RecyclerView top = screen.findViewById(R.id.moreList);
        RecyclerView all = screen.findViewById(R.id.notesList);
        CheckBox edit = screen.findViewById(R.id.checkBox);
        edit.setChecked(true);
        await(() -> top.getAdapter() != null && top.getAdapter().getItemCount() == before.size() + 1
                && word(tile(top, last), "移除") != null && tile(all, last) != null);
        word(tile(top, last), "移除").performClick();
        await(() -> word(tile(all, last), "添加") != null);
        edit.setChecked(false);
        await(() -> screen.getString(R.string.str_home_t113).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(homeFunctions(user).contains(last));

        // added back, it goes before the "more" tile, where it was at first
        int toasts = ShadowToast.shownToastCount();
        edit.setChecked(true);
        View[] add = new View[1];
        await(() -> (add[0] = word(tile(all, last), "添加")) != null);
        add[0].performClick();
        edit.setChecked(false);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(screen.getString(R.string.str_home_t113), ShadowToast.getTextOfLatestToast());
        // Comparing whole lists checks that the function is back in its first place, before the
        // "more" tile, and not only present.
        assertEquals(before, homeFunctions(user));
    }
}
