/*
 * Placeholder row inflated from item_my_empty with an optional background colour. It binds no
 * data, and BaseNewAdapter ignores it when recording the first real position.
 */
package com.fenvalin.redianbusiness.base.base.adapter;

import android.support.annotation.ColorRes;
import android.view.ViewGroup;

import com.fenvalin.redianbusiness.base.R;

public class EmptyHolder extends BaseNewViewHolder {
    public EmptyHolder(ViewGroup parent) {
        super(parent, R.layout.item_my_empty);
    }

    /**
     * A colour resource ID. 0 means no colour, and the single-argument constructor leaves it that
     * way.
     */
    @ColorRes
    int bgColor;

    public EmptyHolder(ViewGroup parent, @ColorRes int bgColor) {
        super(parent, R.layout.item_my_empty);
        this.bgColor = bgColor;
    }

    @Override
    public void initView() {
        super.initView();
        // 未指定背景色时保持布局默认背景
        if (bgColor != 0) {
            // Depends on context already being set by BaseNewAdapter when initView runs from
            // setAdapter.
            itemView.setBackgroundColor(context.getResources().getColor(bgColor));
        }
    }

    @Override
    protected void convert(Object data, int curPosition) {

    }
}
