// Stand-in for XPopup's BubbleAttachPopupView (XPopup is not served by Maven Central): an
// attached popup whose content sits in a rounded bubble with an arrow gap towards the anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public abstract class BubbleAttachPopupView extends AttachPopupView {
    private final GradientDrawable bubble = new GradientDrawable();
    private int shadowSize;
    private int arrowHeight;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubble.setColor(Color.WHITE);
        contentContainer.setBackground(bubble);
    }

    private void pad() {
        contentContainer.setPadding(shadowSize, shadowSize + arrowHeight, shadowSize, shadowSize);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.setColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        shadowSize = size;
        pad();
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubble.setStroke(Math.max(1, shadowSize / 2), color);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubble.setCornerRadius(radius);
        return this;
    }

    /**
     * The width is ignored, as is setArrowRadius: no arrow is drawn here, only a top padding of
     * arrowHeight, where XPopup draws an arrow towards the anchor.
     */
    public BubbleAttachPopupView setArrowWidth(int width) {
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        pad();
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        return this;
    }
}
