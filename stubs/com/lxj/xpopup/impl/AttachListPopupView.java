// Stand-in for XPopup's AttachListPopupView (XPopup is not served by Maven Central): a list of
// texts (each with its icon when given) next to the anchor; choosing one tells the listener its
// position and text and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;
    private final int bindLayoutId;
    private final int bindItemLayoutId;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener listener,
                               int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        this.selectListener = listener;
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected void initPopupContent() {
        Context c = getContext();
        // bindLayoutId plays no part here, so the list is always this plain column; XPopup
        // inflates that layout for the popup.
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = XPopupUtils.dp2px(c, 12);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item;
            View row;
            if (bindItemLayoutId != 0) {
                row = LayoutInflater.from(c).inflate(bindItemLayoutId, list, false);
                // A custom row gets its text only when it is itself a TextView or holds a view
                // tagged "text"; XPopup finds the text view by its id in the item layout.
                item = row instanceof TextView ? (TextView) row : row.findViewWithTag("text");
            } else {
                item = new TextView(c);
                item.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                item.setPadding(pad, pad, pad, pad);
                item.setGravity(Gravity.CENTER_VERTICAL);
                row = item;
            }
            list.addView(row);
            if (item != null) item.setText(data[i]);
            if (item != null && iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                item.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(pad / 2);
            }
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
        }
        contentContainer.addView(list);
    }
}
