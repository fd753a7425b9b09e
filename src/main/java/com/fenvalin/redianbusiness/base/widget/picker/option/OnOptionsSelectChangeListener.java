/*
 * Receives one index for each of three option wheels.
 */
package com.fenvalin.redianbusiness.base.widget.picker.option;

/**
 * 滚轮滚动到第几项的事件回调
 *
 */

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
