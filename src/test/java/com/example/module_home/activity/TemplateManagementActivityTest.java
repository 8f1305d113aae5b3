/*
 * Checks that "My templates" lists a template the user saved earlier, and that its title bar lays
 * out 返回, the title and 上传 from left to right. The static template helper creates a document and
 * saves it as a template directly through the home repository, bypassing the UI. The other
 * management tests reuse that helper to seed the server before opening the screen.
 */
package com.example.module_home.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static com.example.module_home.fragment.HomeFragmentTest.texts;
import static com.galmera.signature.ui.StartPath.closeBy;
import static com.galmera.signature.ui.StartPath.described;
import static com.galmera.signature.ui.StartPath.inWindow;
import static com.galmera.signature.ui.StartPath.reach;
import static com.galmera.signature.ui.StartPath.withText;
import static org.junit.Assert.assertTrue;
import static unnamed.LoginApiTest.map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_home.R;
import com.example.module_home.fragment.HomeFragmentTest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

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
import stubs.server.SignServer;
import unnamed.ApiService4;
import unnamed.HomeModule;
import unnamed.LoginApiTest;

/**
 * "My templates" lists the template the user saved before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TemplateManagementActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    /** A template of the user's own, saved from a new document of the same name; its file id. */
    static String template(UserData user, String name) throws Exception {
        // Calls the repository directly. newFile creates a document, and its JSON reply carries
        // the new fileId.
        ApiService4 home = HomeModule.provideHomeRepository();
        String file = home.newFile(LoginApiTest.aes(map("name", name))).blockingFirst();
        String fileId = new Gson().fromJson(file, JsonObject.class).get("fileId").getAsString();
        // Both requests send maps passed through LoginApiTest.aes. blockingFirst waits for each
        // reply, so the template exists on the server before the caller opens a screen.
        home.saveAsTemplate(LoginApiTest.aes(map("name", name, "fileId", fileId,
                "operatorId", user.getUser().getId()))).blockingFirst();
        return fileId;
    }

    /**
     * Collects the texts of the attached rows only, so the wait below passes once the saved
     * template's row is laid out.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> all = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            all.addAll(texts(list.getChildAt(i)));
        }
        return all;
    }

    @Test
    public void myTemplatesListTheSavedTemplate() throws Exception {
        UserData user = loggedIn();
        template(user, "报价单模板");

        TemplateManagementActivity screen = Robolectric.buildActivity(TemplateManagementActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list loads from the server asynchronously, so the test polls until the saved name
        // shows up in a row.
        await(() -> rows(list).contains("报价单模板"));
        assertTrue(rows(list).toString(), rows(list).contains("报价单模板"));
        // the bar: 返回, the title and 上传 side by side, each in the window
        View back = inWindow(described(screen, "返回"));
        View title = inWindow(withText(screen, "模板管理"));
        View upload = reach(screen.getWindow().getDecorView(), "上传");
        // Compares edges in layout order: 返回 ends before the title starts, and the title ends
        // before 上传 starts.
        assertTrue(back.getRight() <= title.getLeft() && title.getRight() <= upload.getLeft());
        closeBy(screen, "返回");
    }
}
