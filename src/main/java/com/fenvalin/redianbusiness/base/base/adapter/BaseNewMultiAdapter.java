/*
 * Lets each MultiItemEntity choose its own view type while using the shared BaseNewAdapter holder
 * path. Subclasses map each type to a holder in onCreateMultiViewHolder.
 */
package com.fenvalin.redianbusiness.base.base.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多个布局
 */
public abstract class BaseNewMultiAdapter extends BaseNewAdapter<MultiItemEntity> {
    @Override
    public BaseNewViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return onCreateMultiViewHolder(parent, viewType);
    }

    public abstract BaseNewViewHolder onCreateMultiViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        // Headers come before the data, so with 2 headers adapter position 5 is data index 3.
        // Headers, footers and out-of-range positions fall back to the base type.
        int dataPosition = position - getHeaderLayoutCount();
        if (getData() != null && dataPosition >= 0 && getData().size() > dataPosition) {
            return getData().get(dataPosition).getItemType();
        } else {
            return super.getItemViewType(position);
        }
    }


}
