package com.example.module_contract.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The page list of the read screens (activity_read1, activity_read2). It sits inside a ZoomLayout,
 * which does the zooming, so the list itself is a plain RecyclerView.
 */
public class ZoomRecyclerView extends RecyclerView {

    public ZoomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ZoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
