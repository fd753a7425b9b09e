/*
 * Shows the top-level Industry categories, with the selected one on a white background in black
 * text and the rest on the search background in the normal text color. Selection lives in each
 * item's isSelect flag; setSelect clears it everywhere, sets it on the given item and redraws
 * every row.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.Industry;

public class IndustryMainAdapter extends BaseQuickAdapter<Industry, BaseViewHolder> {


    public IndustryMainAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, Industry item) {
        LinearLayout itemLayout = helper.getView(R.id.item);
        TextView tvClassify = helper.getView(R.id.tv_classify);
        helper.setText(R.id.tv_classify, item.category);
        if (item.isSelect) {
            itemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            itemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.search_view_bg));
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
        }
    }

    /**
     * Given an item from getData(), this leaves exactly that one selected; an item from elsewhere
     * leaves the whole list unselected.
     */
    public void setSelect(Industry industry) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = false;
        }
        industry.isSelect = true;
        notifyDataSetChanged();
    }

}
