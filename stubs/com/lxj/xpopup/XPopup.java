// Stand-in for XPopup's XPopup and its Builder (XPopup is not served by Maven Central): the
// Builder collects how the popup shows and hands it to the popup it builds.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        /** The popup opens at the view it watches (the list rows use it for their long-press menu). */
        public Builder watchView(View view) {
            popupInfo.atView = view;
            return this;
        }

        /**
         * Stored only: every popup here is added over the Activity's decor view, as in XPopup's
         * view mode, whereas XPopup otherwise shows the popup in a dialog.
         */
        public Builder isViewMode(boolean viewMode) {
            popupInfo.isViewMode = viewMode;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        /**
         * No popup here reads this, so the keyboard is never opened on show, unlike XPopup.
         */
        public Builder autoOpenSoftInput(boolean open) {
            popupInfo.autoOpenSoftInput = open;
            return this;
        }

        public Builder hasShadowBg(boolean has) {
            popupInfo.hasShadowBg = has;
            return this;
        }

        public Builder isClickThrough(boolean through) {
            popupInfo.isClickThrough = through;
            return this;
        }

        public Builder offsetX(int x) {
            popupInfo.offsetX = x;
            return this;
        }

        public Builder offsetY(int y) {
            popupInfo.offsetY = y;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /**
         * The list popup stores bindLayoutId but never uses it here; XPopup inflates it as the
         * popup's own layout.
         */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener,
                                                int bindLayoutId, int bindItemLayoutId) {
            AttachListPopupView v = new AttachListPopupView(context, data, iconIds, listener, bindLayoutId, bindItemLayoutId);
            v.popupInfo = popupInfo;
            return v;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return asAttachList(data, iconIds, listener, 0, 0);
        }
    }
}
