/*
 * A single-method callback whose argument arrives as a plain Object.
 */
package com.fenvalin.redianbusiness.base.widget.picker.option;

/**
 * 对话框销毁监听
 *
 */
public interface OnDismissListener {

    public void onDismiss(Object o);

}
