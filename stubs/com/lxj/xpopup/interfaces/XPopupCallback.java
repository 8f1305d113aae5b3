// Stand-in for XPopup's XPopupCallback (XPopup is not served by Maven Central).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * XPopup's version also has further hooks, such as beforeShow and onBackPressed.
 */
public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
