// Stand-in for XPopup's PartShadowPopupView (XPopup is not served by Maven Central): a drop-down
// as wide as the window just below its anchor view; the shade covers only the part of the window
// below the anchor, so what is above stays in view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected FrameLayout.LayoutParams hostLayoutParams(ViewGroup host) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        Rect a = anchorRect();
        if (a != null) {
            lp.topMargin = a.bottom + (popupInfo == null ? 0 : popupInfo.offsetY);
        }
        return lp;
    }
}
