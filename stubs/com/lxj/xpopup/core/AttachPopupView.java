// Stand-in for XPopup's AttachPopupView (XPopup is not served by Maven Central): a popup placed
// next to its anchor view (below it unless PopupPosition says otherwise), moved by offsetX/Y, kept inside the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    private static int spec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void placeContent(ViewGroup host) {
        Rect a = anchorRect();
        // Without an anchor the content just stays centred; XPopup throws instead, asking for
        // atView() or watchView().
        if (a == null) return;
        contentContainer.measure(spec(host.getWidth()), spec(host.getHeight()));
        int w = contentContainer.getMeasuredWidth(), h = contentContainer.getMeasuredHeight();
        // With no position set, the popup always goes below the anchor; XPopup instead picks above
        // or below by the room left on screen.
        PopupPosition pos = popupInfo.popupPosition == null ? PopupPosition.Bottom : popupInfo.popupPosition;
        int x, y;
        switch (pos) {
            case Top:
                x = a.left;
                y = a.top - h;
                break;
            case Left:
                x = a.left - w;
                y = a.top;
                break;
            case Right:
                x = a.right;
                y = a.top;
                break;
            default:
                x = a.left;
                y = a.bottom;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
        lp.leftMargin = Math.max(0, Math.min(x + popupInfo.offsetX, host.getWidth() - w));
        lp.topMargin = Math.max(0, Math.min(y + popupInfo.offsetY, host.getHeight() - h));
        contentContainer.setLayoutParams(lp);
    }
}
