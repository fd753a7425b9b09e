/* Stands in for XPopup (com.lxj.xpopup): the options an XPopup.Builder hands to the popup it shows. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean moveUpToKeyboard = true;
    public boolean autoOpenSoftInput;
    public View atView;
    public PopupPosition popupPosition;
}
