// Stand-in for XPopup's BasePopupView (XPopup is not served by Maven Central): a popup drawn over
// its Activity's window. show() puts getImplLayoutId()'s views in it (once, then onCreate()),
// adds it over the screen and calls onShow(); dismiss() takes it off and calls onDismiss(). A tap
// outside the content dismisses it; with isClickThrough the tap also reaches the views beneath.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected final FrameLayout contentContainer;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the popup's own views into contentContainer. */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    /**
     * Shows at once with no animation, whereas XPopup animates the popup in.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing()) {
            throw new IllegalStateException("a popup needs a running Activity");
        }
        ViewGroup host = (ViewGroup) activity.getWindow().getDecorView();
        if (!created) {
            initPopupContent();
            created = true;
            onCreate();
            if (info().xPopupCallback != null) info().xPopupCallback.onCreated(this);
        }
        setBackgroundColor(info().hasShadowBg ? Color.argb(0x7f, 0, 0, 0) : Color.TRANSPARENT);
        host.addView(this, hostLayoutParams(host));
        placeContent(host);
        showing = true;
        onShow();
        if (info().xPopupCallback != null) info().xPopupCallback.onShow(this);
        return this;
    }

    /**
     * The back key is not handled here, so only dismiss() or a tap outside closes the popup;
     * XPopup also closes it on Back by default.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        showing = false;
        onDismiss();
        if (info().xPopupCallback != null) info().xPopupCallback.onDismiss(this);
        if (info().isDestroyOnDismiss) {
            info().atView = null;
        }
    }

    /** Where the popup itself sits in the window; the whole window unless a subclass says so. */
    protected FrameLayout.LayoutParams hostLayoutParams(ViewGroup host) {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Where the content sits in the popup; centred unless a subclass says so. */
    protected void placeContent(ViewGroup host) {
    }

    /** The anchor view's bounds in window coordinates, or null without one. */
    protected Rect anchorRect() {
        if (info().atView == null) return null;
        int[] loc = new int[2];
        info().atView.getLocationInWindow(loc);
        return new Rect(loc[0], loc[1], loc[0] + info().atView.getWidth(), loc[1] + info().atView.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect r = new Rect();
            contentContainer.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY())) {
                if (info().isDismissOnTouchOutside) dismiss();
                return !info().isClickThrough;
            }
        }
        return true;
    }
}
