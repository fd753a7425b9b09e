/*
 * Renders first-level MerchantCategory rows on the item_select layout. A flagged row gets a white
 * background and black bold text, and other rows get the search background with normal text. After
 * setSelect, the given bean is the only flagged item in the list.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.MerchantCategory;

public class ClassifyFirstAdapter extends BaseQuickAdapter<MerchantCategory, BaseViewHolder> {
    public ClassifyFirstAdapter() {
        super(R.layout.item_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantCategory item) {
        LinearLayout llClassify = helper.getView(R.id.item);
        TextView tvClassify = helper.getView(R.id.tv_type);
        helper.setText(R.id.tv_type, item.name);
        // Each branch sets the background, the colour and the typeface. RecyclerView reuses row
        // views, so a row showing an unselected item would otherwise keep the bold style of a
        // selected item it showed earlier.
        if (item.isSelect) {//选中
            llClassify.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.black));
            tvClassify.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            llClassify.setBackgroundColor(mContext.getResources().getColor(R.color.search_view_bg));
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            tvClassify.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
    }

    /**
     * Clears isSelect on every loaded category and flags the given one. notifyDataSetChanged then
     * rebinds all rows, so the previously selected row is repainted as well.
     */
    public void setSelect(MerchantCategory bean) {
        for (int i = 0; i < getData().size(); i++) {
            MerchantCategory category = getData().get(i);
            category.isSelect = false;
        }
        bean.isSelect = true;
        notifyDataSetChanged();
    }
}
