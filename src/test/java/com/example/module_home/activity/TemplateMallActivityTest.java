/*
 * Drives the template mall screen under Robolectric against the shared stub server. After login,
 * the mall's list must hold the server's three templates. A name typed into the search field and
 * submitted with the search action must then fill a second list with the one match. Each test
 * starts from fresh client singletons.
 */
package com.example.module_home.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.R;
import com.example.module_home.fragment.HomeFragmentTest;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.SignServer;
import unnamed.LoginApiTest;

/**
 * The template mall lists the server's templates, and a name search lists only the matching ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TemplateMallActivityTest {
    static {
        // Touches the shared server once when the class loads, so it is in place before any test
        // builds an activity.
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        // Resets the client-side singletons before each test, so one test's login or cached data
        // does not leak into the next.
        HomeFragmentTest.freshSingletons();
    }

    /**
     * Collects the texts of the rows currently attached as children, not of every adapter item,
     * which is why the waits below also require a minimum child count.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> all = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            all.addAll(texts(list.getChildAt(i)));
        }
        return all;
    }

    @Test
    public void mallListsTheTemplatesAndSearchFindsByName() throws Exception {
        loggedIn();
        TemplateMallActivity mall = Robolectric.buildActivity(TemplateMallActivity.class).setup().get();
        RecyclerView list = mall.findViewById(R.id.mallList);
        // The data arrives asynchronously, so this waits for both the adapter's count and laid-out
        // rows before anything is read.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3 && list.getChildCount() >= 2);
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.contains("房屋租赁合同"));
        assertTrue(shown.toString(), shown.contains("劳动合同（通用版）"));

        EditText search = mall.findViewById(R.id.search);
        search.setText("劳动");
        // Submits the query as the keyboard's search key would, through the editor action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = mall.findViewById(R.id.searchList);
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1 && found.getChildCount() == 1);
        // The results appear in a separate list inside searchRefreshLayout, which must be visible
        // after the search.
        assertEquals(View.VISIBLE, mall.findViewById(R.id.searchRefreshLayout).getVisibility());
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(rows(found).toString(), rows(found).contains("劳动合同（通用版）"));
    }
}
