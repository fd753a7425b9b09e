/*
 * Shows ProvinceBean names as a single-choice list. The selected row is white with black text, and
 * other rows use the search-view background with normal text colour. setSelect clears every flag
 * before setting the chosen one, so at most one item is marked, and then redraws the whole list.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.ProvinceBean;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    public ProvinceAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean item) {
        LinearLayout linItem = helper.getView(R.id.item);
        TextView tvClassify = helper.getView(R.id.tv_classify);
        helper.setText(R.id.tv_classify, item.name);

        // Both branches set the background and the text colour, so a recycled row always takes its
        // item's current state.
        if (item.isSelect) {
            linItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            linItem.setBackgroundColor(mContext.getResources().getColor(R.color.search_view_bg));
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
        }
    }

    public void setSelect(ProvinceBean data) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = false;
        }
        // data should be an element of getData(); if it is not, every visible row ends up
        // unselected.
        data.isSelect = true;
        notifyDataSetChanged();
    }
}
