/* Stands in for XPopup (com.lxj.xpopup): where a popup attached to a view sits; without one it sits below. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top
}
