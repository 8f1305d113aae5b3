// Stand-in for XPopup's PopupInfo (XPopup is not served by Maven Central): how one popup shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public Boolean hasShadowBg = true;
    public Boolean isViewMode = false;
    public Boolean isDestroyOnDismiss = false;
    public Boolean autoOpenSoftInput = false;
    public Boolean isClickThrough = false;
    public Boolean isDismissOnTouchOutside = true;
    public XPopupCallback xPopupCallback;
    public PopupPosition popupPosition;
    public int offsetX;
    public int offsetY;
}
