// Stand-in for DslTabLayout (com.angcyo:DslTabLayout, served only from JitPack): a horizontal row
// whose child views are the tabs; tapping one selects it and reports the index change.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class DslTabLayout extends LinearLayout {
    private final List<Function4<Integer, Integer, Boolean, Boolean, Unit>> actions = new ArrayList<>();
    private int currentItemIndex = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true));
        if (currentItemIndex < 0) {
            currentItemIndex = 0;
            child.setSelected(true);
        }
    }

    /** Calls action(fromIndex, toIndex, reselect, fromUser) each time a tab is selected. */
    public void observeIndexChange(Function4<Integer, Integer, Boolean, Boolean, Unit> action) {
        actions.add(action);
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public void setCurrentItem(int index, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        int from = currentItemIndex;
        currentItemIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        for (Function4<Integer, Integer, Boolean, Boolean, Unit> action : actions) {
            action.invoke(from, index, from == index, fromUser);
        }
    }
}
