/*
 * Wraps any data object with an int type code for multi-item adapters; getItemType returns that
 * stored code so the adapter can pick the layout.
 */
package com.fenvalin.redianbusiness.module.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LayoutWrapper<T> implements MultiItemEntity {

    public int type;
    public T data;

    public LayoutWrapper(int type, T t) {
        this.type = type;
        data = t;
    }

    public LayoutWrapper() {
    }

    @Override
    public int getItemType() {
        return type;
    }
}
