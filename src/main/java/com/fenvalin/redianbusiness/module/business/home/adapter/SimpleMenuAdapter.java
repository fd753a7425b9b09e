/*
 * Shows each string of the list as one row of item_simple_menu, set as the text of tv_menu.
 * BaseQuickAdapter creates the holders and calls convert for each row it binds.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;

import java.util.List;

/**
 * 纯文字的菜单列表，每行一个选项
 */
public class SimpleMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleMenuAdapter(List<String> data) {
        super(R.layout.item_simple_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_menu, item);
    }
}
