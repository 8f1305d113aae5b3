/*
 * Stores the screen's view model and a type key for each row; multiType stays null until
 * multiItemType is called, so getItemType returns null for untyped rows.
 */
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/**
 * Item of a list that shows several row layouts: multiItemType(key) tells which layout the row
 * takes, getItemType() reads it back when the list binds the row.
 */
public class MultiItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;
    protected Object multiType;

    public MultiItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }

    public Object getItemType() {
        return multiType;
    }

    public void multiItemType(@NonNull Object multiType) {
        this.multiType = multiType;
    }
}
