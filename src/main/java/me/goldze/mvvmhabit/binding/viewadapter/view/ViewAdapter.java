/*
 * Binds click, long-click and focus attributes to commands. A null command turns the event into a
 * no-op, and each adapter replaces the listener of its kind already on the view.
 */
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import unnamed.BindingCommand;

/**
 * Click, long-click and focus commands of any view.
 */
public class ViewAdapter {
    // With throttling on, clicks within this many milliseconds of the last accepted one are dropped.
    public static final int CLICK_INTERVAL = 1000;

    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts one interval in the past, so the first click always passes; with uptime 500,
            // for example, 500 - (-1000) = 1500 is not below 1000.
            private long last = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                // With last accepted at 2000, a click at 2300 gives 300 < 1000 and is dropped.
                // Dropped clicks leave last unchanged, so the window counts from the last accepted
                // click. A missing isThrottleFirst binds as false and lets every click through.
                if (isThrottleFirst && now - last < CLICK_INTERVAL) {
                    return;
                }
                last = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }

    @BindingAdapter(value = {"onLongClickCommand"}, requireAll = false)
    public static void onLongClickCommand2(View view, final BindingCommand clickCommand) {
        view.setOnLongClickListener(v -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
            // Returning true marks the long click as handled, so no ordinary click fires when the
            // finger lifts.
            return true;
        });
    }

    @SuppressWarnings("unchecked")
    @BindingAdapter({"onFocusChangeCommand"})
    public static void onFocusChangeCommand(View view, final BindingCommand<Boolean> onFocusChangeCommand) {
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (onFocusChangeCommand != null) {
                onFocusChangeCommand.execute(hasFocus);
            }
        });
    }
}
