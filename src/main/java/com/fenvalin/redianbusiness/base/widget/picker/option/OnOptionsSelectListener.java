/*
 * Receives three selected option indices together with a View.
 */
package com.fenvalin.redianbusiness.base.widget.picker.option;

import android.view.View;

/**
 * 数据选择完成的事件回调
 *
 */

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
