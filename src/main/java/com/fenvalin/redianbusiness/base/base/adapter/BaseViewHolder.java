package com.fenvalin.redianbusiness.base.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * BaseRecycleViewAdapter 用的 ViewHolder，子类用 @BindView 绑定控件，在 bindHolder 里填数据
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * @param data  这一行的数据
     * @param index 这一行的位置
     */
    public abstract void bindHolder(Context context, T data, int index);
}
