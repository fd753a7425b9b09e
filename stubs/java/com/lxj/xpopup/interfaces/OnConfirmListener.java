/* Stands in for XPopup (com.lxj.xpopup): told when the confirm button of a confirm popup is tapped. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
