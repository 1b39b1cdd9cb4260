// Stand-in for XPopup's XPopupCallback: what a popup tells its caller as it moves through its life.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * This stub's callback has only three steps; XPopup's own XPopupCallback also declares others,
 * such as beforeShow, beforeDismiss and onBackPressed.
 */
public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
