/*
 * Adds MessageRightFragment to a bare activity and drives its view model by hand. Items are added
 * to or cleared from itemList, and then loadingFinishedEvent is set to true. The fragment answers
 * by showing either the refresh layout with its rows or the empty view. The two are exclusive, so
 * each step checks both visibilities. freshSingletons before each test makes the fragment's own
 * load use the current user's preferences and client.
 */
package com.example.module_message.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_message.R;
import com.example.module_message.bean.RightItemsDTO;
import com.example.module_home.fragment.HomeFragmentTest;
import com.google.gson.Gson;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppViewModelFactory;

/**
 * The notice list shows its rows and swaps to the empty view when a load leaves no notices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageRightFragmentTest {

    /** The page loads the notices of the user on the device: not those of an earlier test's user (its preferences and client). */
    @Before
    public void fresh() throws Exception {
        HomeFragmentTest.freshSingletons();
    }

    @Test
    public void showsNoticesAndTheEmptyViewWhenNoneAreLeft() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageRightFragment page = new MessageRightFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        // Runs the fragment's startup work first, so the hand-made changes below start from its
        // settled state.
        idle();
        MessageRightViewModel viewModel = new ViewModelProvider(page,
                AppViewModelFactory.getInstance(activity.getApplication())).get(MessageRightViewModel.class);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        View empty = page.requireView().findViewById(R.id.emptyView);
        View refresh = page.requireView().findViewById(R.id.refreshLayout);

        // A single notice built by Gson from just these fields.
        RightItemsDTO dto = new Gson().fromJson(
                "{\"infoSystemId\":\"s1\",\"infoTitle\":\"t\",\"infoText\":\"x\",\"infoTypeId\":506,"
                        + "\"agreeStatus\":0,\"isRead\":false,\"createDate\":0}", RightItemsDTO.class);
        viewModel.itemList.add(new MessageRightItemViewModel(viewModel, dto));
        // Setting the event is what makes the fragment compare the list with its views. It is set
        // after the item is added, so the new row is already there when the event arrives.
        viewModel.uiState.loadingFinishedEvent.setValue(true);
        idle();
        assertEquals(1, list.getChildCount());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, refresh.getVisibility());

        viewModel.itemList.clear();
        // The same value true is set again. LiveData notifies observers on every setValue, so the
        // fragment re-checks the now empty list and swaps to the empty view.
        viewModel.uiState.loadingFinishedEvent.setValue(true);
        idle();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, refresh.getVisibility());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
