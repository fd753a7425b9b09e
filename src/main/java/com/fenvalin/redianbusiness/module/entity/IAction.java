package com.fenvalin.redianbusiness.module.entity;

import android.content.Context;
import android.view.View;

/**
 * Callback for an action on a list item. The caller supplies the view and its position.
 */
public interface IAction {

    /**
     * 对item做出某种行为
     * @param context 上下文
     * @param view 选中View
     * @param position 选中位置
     */
    void doAction(Context context,View view,int position);
}
