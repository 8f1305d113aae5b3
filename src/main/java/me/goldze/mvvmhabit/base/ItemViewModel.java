/*
 * Adds only getModel to MultiItemViewModel, giving list rows public access to the protected view
 * model field.
 */
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/**
 * Item of a list, holding the view model of the screen that shows the list.
 */
public class ItemViewModel<VM extends BaseViewModel> extends MultiItemViewModel<VM> {

    public ItemViewModel(@NonNull VM viewModel) {
        super(viewModel);
    }

    /** The view model of the screen that shows the list. */
    public VM getModel() {
        return viewModel;
    }
}
