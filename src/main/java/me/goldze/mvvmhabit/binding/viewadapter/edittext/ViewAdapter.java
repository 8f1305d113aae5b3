/*
 * Binds textChanged and requestFocus on an edit text. A text watcher passes the whole current text
 * to the command on every change. When requestFocus is true, the field is also focused with the
 * cursor at the end.
 */
package me.goldze.mvvmhabit.binding.viewadapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import unnamed.BindingCommand;

/**
 * Tells a command the new text of an edit text, and asks for focus.
 */
public class ViewAdapter {
    @BindingAdapter(value = {"textChanged", "requestFocus"}, requireAll = false)
    public static void addTextChangedListener(final EditText editText, final BindingCommand<String> textChanged,
                                              final Boolean needRequestFocus) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (textChanged != null) {
                    // Fires on every change, including setText from code, and always sends the
                    // full text, not just the changed part.
                    textChanged.execute(text.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        if (needRequestFocus != null && needRequestFocus) {
            // requestFocus fails on a view that cannot take focus in touch mode, so this comes
            // first. The cursor then goes after the last character; with five characters, for
            // example, that is setSelection(5).
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        }
    }
}
