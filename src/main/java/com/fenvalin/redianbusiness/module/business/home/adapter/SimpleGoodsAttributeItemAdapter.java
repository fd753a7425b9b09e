/*
 * Lists goods attributes, each row showing the attribute name and its values joined into one line.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.GoodsAttributeInfo;

import java.util.List;

public class SimpleGoodsAttributeItemAdapter extends BaseQuickAdapter<GoodsAttributeInfo, BaseViewHolder> {
    
    public SimpleGoodsAttributeItemAdapter(@Nullable List<GoodsAttributeInfo> data) {
        super(R.layout.item_simple_goods_attribute, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, GoodsAttributeInfo item) {
        StringBuilder sb = new StringBuilder();
        // Values are joined with commas and no trailing separator, so red, blue and green give
        // red,blue,green. A null value list leaves the subtitle empty.
        if (item.getAttrValues() != null) {
            for (int i = 0; i < item.getAttrValues().size(); i++) {
                sb.append(item.getAttrValues().get(i));
                if (i < item.getAttrValues().size() - 1) {
                    sb.append(",");
                }
            }
        }

        // Both texts are set on every bind, so a recycled row shows only this item.
        helper.setText(R.id.tv_title, item.getAttrName())
                .setText(R.id.tv_sub_title, sb.toString());
    }
    
}
