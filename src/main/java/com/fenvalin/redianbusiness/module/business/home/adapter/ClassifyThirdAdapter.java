/*
 * Renders third-level MerchantCategory rows. Every row keeps a white background. A selected row
 * differs only by a visible tick and black bold text, and unselected rows hide the tick and use
 * the normal colour.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.MerchantCategory;

public class ClassifyThirdAdapter extends BaseQuickAdapter<MerchantCategory, BaseViewHolder> {
    public ClassifyThirdAdapter() {
        super(R.layout.item_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantCategory item) {
        helper.setText(R.id.tv_type, item.name);
        LinearLayout llClassify = helper.getView(R.id.item);
        TextView tvClassify = helper.getView(R.id.tv_type);
        // The background is white for both states, so selection here is signalled only by the tick
        // and the text style.
        llClassify.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        if (item.isSelect) {//选中
            helper.setVisible(R.id.iv_select, true);
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.black));
            tvClassify.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            helper.setVisible(R.id.iv_select, false);
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            tvClassify.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
    }

    /**
     * After this call only the given bean is flagged among the loaded items, and
     * notifyDataSetChanged redraws every row.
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
