/*
 * Shows one image URL per row in the goods detail image layout, loading it through GlideUtils with
 * default_image as the fallback resource.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;

public class GoodsImageDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsImageDetailAdapter() {
        super(R.layout.item_goods_detail_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.image);
        // An empty or null URL skips the load, so the ImageView keeps whatever it already
        // displays.
        if (!TextUtils.isEmpty(item)) {
            GlideUtils.loadImage(mContext, ivImage, item, R.mipmap.default_image);
        }
    }

}
