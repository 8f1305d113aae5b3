/*
 * Adds MessageLeftFragment to a bare activity and takes its view model through a ViewModelProvider
 * owned by the fragment. It finds the fragment's RecyclerView by walking the view tree, since no
 * id is used. The list must show no items at first and exactly one laid-out row after one
 * MessageLeftItemViewModel is added to viewModel.items. The test never touches the adapter, so the
 * change can only come through the list's binding to items.
 */
package com.example.module_message.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_message.bean.LeftItemsDTO;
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
 * The contract-message list shows the view model's items through its data binding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageLeftFragmentTest {

    @Before
    public void fresh() throws Exception {
        com.galmera.signature.ui.StartPath.fresh();
    }

    @Test
    public void listShowsTheViewModelsItems() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageLeftFragment page = new MessageLeftFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        // Lets the fragment's startup work on the main thread finish before the list is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        MessageLeftViewModel viewModel = new ViewModelProvider(page,
                AppViewModelFactory.getInstance(activity.getApplication())).get(MessageLeftViewModel.class);
        RecyclerView list = findList(page.requireView());
        assertEquals(0, list.getAdapter().getItemCount());

        // A minimal item parsed by Gson, so only the fields in this JSON are set. infoType is a
        // nested object carrying only an id.
        LeftItemsDTO dto = new Gson().fromJson(
                "{\"id\":\"c1\",\"name\":\"n\",\"infoText\":\"t\",\"createDate\":0,\"infoType\":{\"id\":1},\"nowStatus\":\"\"}",
                LeftItemsDTO.class);
        MessageLeftItemViewModel row = new MessageLeftItemViewModel(viewModel, dto, null);
        viewModel.items.add(row);
        // Idling lets the list lay out the new row. getChildCount counts laid-out views, unlike
        // getItemCount, which counts adapter items.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getChildCount());
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null if the tree
     * holds none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
