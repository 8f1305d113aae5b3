/*
 * Builds a grid of key buttons once, in the constructor, and keeps a single current field that
 * every key press edits. Registering a field hooks its focus and click events: gaining focus or a
 * tap makes it current and shows the keyboard, and losing focus hides it only if that field was
 * current. The show flag mirrors visibility so screens can query it. Release unhooks the fields
 * and removes the inflated view from its container.
 */
package com.example.module_contract.view;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * In-app keyboard for sensitive fields (the ID-card number): while a registered field has focus
 * the system keyboard stays hidden and this keyboard, inflated into the screen's container, types
 * into it. Digit keys and delete; the X key types only into fields registered as ID-card fields.
 */
public class SafeKeyboard {
    /**
     * Twelve keys, three per row, make four rows; the last key is the delete symbol, which onKey
     * matches by the same string.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "X", "0", "\u232B"};

    private final ViewGroup keyboardContainer;
    private final View keyboardParent;
    private final ViewGroup keyboardView;
    private final List<EditText> editTexts = new ArrayList<>();
    private final Set<Integer> idCardIds = new HashSet<>();
    private EditText current;
    private boolean show;

    public SafeKeyboard(Context context, ViewGroup keyboardContainer, int keyboardLayoutId, int keyboardViewId,
                        View rootView, View scrollLayout) {
        this.keyboardContainer = keyboardContainer;
        // The view is inflated without attaching and then added explicitly, so release can remove
        // exactly this view.
        this.keyboardParent = LayoutInflater.from(context).inflate(keyboardLayoutId, keyboardContainer, false);
        this.keyboardView = keyboardParent.findViewById(keyboardViewId);
        keyboardParent.setVisibility(View.GONE);
        keyboardContainer.addView(keyboardParent);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at indices 0, 3, 6 and 9; index 0 creates the first row, so row is
            // never null when a button is added.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                keyboardView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final String key = KEYS[i];
            Button button = new Button(context);
            button.setText(key);
            button.setOnClickListener(v -> onKey(key));
            // A width of 0 with weight 1 makes the three buttons share the row width equally.
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Registers a field: focusing or tapping it shows this keyboard instead of the system one. */
    public void putEditText(final EditText editText) {
        // Skipping duplicates keeps each field in editTexts only once and stops its listeners from
        // being set twice.
        if (editTexts.contains(editText)) {
            return;
        }
        editTexts.add(editText);
        // This keeps the system keyboard closed on focus. The click listener below covers a tap on
        // a field that already has focus, where no focus change fires.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showKeyboard(editText);
            } else if (current == editText) {
                hideKeyboard();
            }
        });
        editText.setOnClickListener(v -> showKeyboard(editText));
    }

    /** Marks the field with this id as an ID-card number field, where the X key is allowed. */
    public void putEditText2IdCardType(int id, EditText editText) {
        putEditText(editText);
        // The id is stored apart from the field, and onKey compares it with the current field's
        // getId(), so pass that view's own id.
        idCardIds.add(id);
    }

    private void showKeyboard(EditText editText) {
        current = editText;
        keyboardParent.setVisibility(View.VISIBLE);
        show = true;
    }

    public void hideKeyboard() {
        keyboardParent.setVisibility(View.GONE);
        show = false;
    }

    public boolean isShow() {
        return show;
    }

    /**
     * True while the keyboard is up for a field that still has focus, so the screen must hide it
     * itself; with isHideKeyboard the keyboard is hidden here as well.
     */
    public boolean stillNeedOptManually(boolean isHideKeyboard) {
        // hasFocus separates a keyboard still serving a focused field from one left up after focus
        // moved away; if show is true but focus is gone, it returns false and hides nothing.
        boolean need = show && current != null && current.hasFocus();
        if (need && isHideKeyboard) {
            hideKeyboard();
        }
        return need;
    }

    /** Detaches the keyboard from its container and forgets the registered fields. */
    public void release() {
        hideKeyboard();
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(null);
            editText.setOnClickListener(null);
        }
        editTexts.clear();
        idCardIds.clear();
        current = null;
        keyboardContainer.removeView(keyboardParent);
    }

    private void onKey(String key) {
        EditText editText = current;
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        // Selection ends are -1 when there is no selection; clamping them to 0 makes a key act at
        // the start of the text.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if ("\u232B".equals(key)) {
            if (start != end) {
                // Min and max also handle a selection made backwards: start 5 and end 2 deletes
                // indices 2 to 5.
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                // With only a caret, delete removes the one character before it; at position 0
                // nothing happens.
                text.delete(start - 1, start);
            }
        } else if (!"X".equals(key) || idCardIds.contains(editText.getId())) {
            text.replace(Math.min(start, end), Math.max(start, end), key);
        }
    }
}
