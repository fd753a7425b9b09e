/*
 * Renders a category list in two styles. The selected entry is bold and black on white, and other
 * entries are regular and dark grey on light grey.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.CategoryList;

import java.util.List;

public class SimpleGoodsCategoryAdapter extends BaseQuickAdapter<CategoryList.ListBean, BaseViewHolder> {

    public SimpleGoodsCategoryAdapter(@Nullable List<CategoryList.ListBean> data) {
        super(R.layout.item_simple_goods_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryList.ListBean item) {
        // An empty name marks a new category: the row reads 新建分类 and the item itself is flagged
        // selected. The flag stays in the data list and styles the row as selected just below.
        if (TextUtils.isEmpty(item.getGoodsCategoryName())) {
            helper.setText(R.id.tv_title, "新建分类");
            item.setSelect(true);
        } else {
            helper.setText(R.id.tv_title, item.getGoodsCategoryName());
        }

        TextView tv = helper.getView(R.id.tv_title);
        TextPaint paint = tv.getPaint();
        if (item.isSelect()) {
            // The style is applied in both branches because recycled rows keep the paint and
            // colors of their last item.
            paint.setFakeBoldText(true);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            paint.setFakeBoldText(false);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
    }
}
