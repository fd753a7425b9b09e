/*
 * Renders second-level MerchantCategory rows with the same single-selection scheme as the first
 * level. It adds a tick image, iv_select. The tick appears only on the selected row, and only when
 * that category's subList is null or empty. A selected category that has children is highlighted
 * without a tick.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.module.entity.MerchantCategory;

public class ClassifySecondAdapter extends BaseQuickAdapter<MerchantCategory, BaseViewHolder> {

    public ClassifySecondAdapter() {
        super(R.layout.item_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantCategory item) {
        helper.setText(R.id.tv_type, item.name);
        LinearLayout llClassify = helper.getView(R.id.item);
        TextView tvClassify = helper.getView(R.id.tv_type);
        // This is the default background, which the branch below then overwrites for both states.
        llClassify.setBackgroundColor(mContext.getResources().getColor(R.color.color_comment_bg));
        if (item.isSelect) {//选中
            llClassify.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.black));
            tvClassify.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            // Example: a selected item with three sub-categories hides the tick, while a selected
            // item with a null or empty subList shows it.
            if (CollectionUtil.isEmptyOrNull(item.subList)) {
                helper.setVisible(R.id.iv_select, true);
            } else {
                helper.setVisible(R.id.iv_select, false);
            }
        } else {
            llClassify.setBackgroundColor(mContext.getResources().getColor(R.color.color_comment_bg));
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            // Unselected rows always hide the tick, so a reused row view cannot keep one from an
            // earlier item.
            helper.setVisible(R.id.iv_select, false);
            tvClassify.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }

    }

    /**
     * Resets every category's flag, marks the given bean and rebinds the whole list.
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
