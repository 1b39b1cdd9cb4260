// Stand-in for XPopup's PopupInfo: the options an XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public int shadowBgColor = 0;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public XPopupCallback xPopupCallback;
}
