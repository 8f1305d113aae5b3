package com.example.module_contract.activity;

import static com.example.module_home.fragment.HomeFragmentTest.await;
import static com.example.module_home.fragment.HomeFragmentTest.loggedIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.module_contract.R;
import com.example.module_home.fragment.HomeFragmentTest;
import me.goldze.mvvmhabit.base.BaseApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.ServerState;
import stubs.server.SignServer;

/** A home note (便签) opens its memo forms: NotesActivity lists the server's forms of that note. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NotesActivityTest {
    static {
        SignServer.shared();
    }

    @Before
    public void freshClient() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void listsTheMemoFormsOfTheNote() throws Exception {
        loggedIn();
        ServerState.HomeFunction note = SignServer.shared().state().addFunction("欠条", "便签", 1, "借款欠条", "货款欠条");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class)
                .putExtra("bqId", note.id).putExtra("tName", note.name);
        NotesActivity screen = Robolectric.buildActivity(NotesActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.notesRecyclerView);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);

        assertEquals("欠条", ((TextView) screen.findViewById(R.id.titleView)).getText().toString());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("借款欠条", ((TextView) grid.getChildAt(0).findViewById(R.id.textView)).getText().toString());
    }
}
