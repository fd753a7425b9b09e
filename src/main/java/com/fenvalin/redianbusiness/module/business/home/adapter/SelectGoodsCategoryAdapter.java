/*
 * Binds goods categories into rows that show the name, a selectable icon and a divider.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.CategoryList;

import java.util.List;

public class SelectGoodsCategoryAdapter extends BaseQuickAdapter<CategoryList.ListBean, BaseViewHolder> {

    public SelectGoodsCategoryAdapter(@Nullable List<CategoryList.ListBean> data) {
        super(R.layout.item_select_goods_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryList.ListBean item) {
        helper.setText(R.id.tv_name, item.getGoodsCategoryName());

        // The icon's selected state mirrors the item's select flag and is set both ways, so a
        // recycled row drops an earlier selection.
        if (item.isSelect()) {
            helper.getView(R.id.iv_category).setSelected(true);
        } else {
            helper.getView(R.id.iv_category).setSelected(false);
        }

        // The divider is hidden only on the row whose adapter position equals the last index of
        // the data list: with 3 items, that is position 2.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.split, false);
        } else {
            helper.setVisible(R.id.split, true);
        }
    }

}
