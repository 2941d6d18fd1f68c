// Stand-in for XPopup (com.lxj.xpopup): the options an XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    /**
     * hasStatusBar and hasNavigationBar are read by nothing here, unlike XPopup, which applies
     * them to its window.
     */
    public Boolean hasStatusBar = true;
    public Boolean hasNavigationBar = true;
    public Boolean enableDrag = true;
    public Boolean isMoveUpToKeyboard = true;
    public Boolean isRequestFocus = true;
    public Boolean autoOpenSoftInput = false;
    public boolean isLightStatusBar = false;
    public boolean isViewMode = false;
    public boolean isDestroyOnDismiss = false;
    public boolean keepScreenOn = false;
    public PopupAnimation popupAnimation = null;
    public XPopupCallback xPopupCallback;
    public View atView;
    public int offsetX;
    public int offsetY;
}
