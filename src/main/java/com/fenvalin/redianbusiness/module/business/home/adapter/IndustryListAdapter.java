/*
 * Shows a list of Category names, marking the selected one with a check icon and black text.
 * Selection lives in each item's isSelect flag; setSelect clears the flag on every item, sets it
 * on the given category and redraws, so when given an item from getData() it leaves that item as
 * the only selected one.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.Category;

public class IndustryListAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public IndustryListAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        LinearLayout itemLayout = helper.getView(R.id.item);
        TextView tvClassify = helper.getView(R.id.tv_classify);
        if (!TextUtils.isEmpty(item.name)) {
            helper.setText(R.id.tv_classify, item.name);
        }
        // The background is reset to white for every row whatever the selection; only the check
        // icon and text color mark the choice.
        itemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        if (item.isSelect) {
            helper.setVisible(R.id.iv_select, true);
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            helper.setVisible(R.id.iv_select, false);
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
        }
    }

    public void setSelect(Category category) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = false;
        }
        category.isSelect = true;
        notifyDataSetChanged();
    }

}
