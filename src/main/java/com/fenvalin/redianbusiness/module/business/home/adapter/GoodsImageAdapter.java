/*
 * Loads one image URL per row into the row's ImageView through GlideUtils, passing default_image
 * as the fallback resource.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;

public class GoodsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsImageAdapter() {
        super(R.layout.item_goods_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.image);
        // Empty or null URLs skip the load entirely, leaving the ImageView as the layout or a
        // recycled row left it.
        if (!TextUtils.isEmpty(item)) {
            GlideUtils.loadImage(mContext, ivImage, item, R.mipmap.default_image);
        }
    }

}
