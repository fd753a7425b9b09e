/*
 * Base holder for BaseNewAdapter. It binds ButterKnife fields on its item view and keeps
 * references to its adapter. When the library calls setAdapter, the holder stores the adapter and
 * runs initView before binding starts. convert later receives the item with its position relative
 * to the data.
 */
package com.fenvalin.redianbusiness.base.base.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseNewViewHolder<T> extends com.chad.library.adapter.base.BaseViewHolder {
    private BaseNewAdapter adapter;
    private BaseQuickAdapter adapter2;
    public Context context;

    public BaseNewViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        ButterKnife.bind(this, itemView);
     }

    public BaseNewViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, itemView);
    }

    protected abstract void convert(T data, int curPosition);

    /**
     * 当前item的positton
     *
     * @return
     */
    public int getCurPosition() {
        int position = 0;
        // Relies on setAdapter having stored a BaseNewAdapter. Positions within the header area
        // return 0, and a layout position of 3 with 1 header gives 2.
        if (getLayoutPosition() >= adapter.getHeaderLayoutCount()) {
            position = getLayoutPosition() - adapter.getHeaderLayoutCount();
        } else {
            position = 0;
        }
        return position;
    }
    @Override
    protected com.chad.library.adapter.base.BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        if(adapter instanceof BaseNewAdapter){
            // Only a BaseNewAdapter is kept in adapter. adapter2 keeps whatever adapter was
            // passed.
            this.adapter = (BaseNewAdapter) adapter;

        }
        adapter2 = adapter;
        // initView runs here, before the library's own setAdapter, so subclasses can prepare views
        // once per holder.
        initView();
        return super.setAdapter(adapter);
    }


    @CallSuper
    public void initView() {

    }

    public BaseNewAdapter getAdapter(){
        return adapter;
    }
    public BaseQuickAdapter getAdapter2(){
        return adapter2;
    }
}
