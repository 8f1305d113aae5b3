/*
 * Binds the onCheckedChangedCommand attribute by setting the box's single change listener, which
 * hands the new checked state to the command. This replaces any listener set before, and with a
 * null command every change is ignored.
 */
package me.goldze.mvvmhabit.binding.viewadapter.checkbox;

import android.widget.CheckBox;

import androidx.databinding.BindingAdapter;

import unnamed.BindingCommand;

/**
 * Tells a command each time a check box is checked or unchecked.
 */
public class ViewAdapter {
    @BindingAdapter(value = {"onCheckedChangedCommand"}, requireAll = false)
    public static void setCheckedChanged(final CheckBox checkBox, final BindingCommand<Boolean> bindingCommand) {
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (bindingCommand != null) {
                bindingCommand.execute(isChecked);
            }
        });
    }
}
