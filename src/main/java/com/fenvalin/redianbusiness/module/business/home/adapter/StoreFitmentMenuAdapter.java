/*
 * Shows each String entry as a menu image through GlideUtils.loadImage, with the default icon
 * passed in; no empty-string check is made here.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.widget.ImageView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;

public class StoreFitmentMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StoreFitmentMenuAdapter() {
        super(R.layout.item_store_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_menu = helper.getView(R.id.iv_menu);

        GlideUtils.loadImage(mContext, iv_menu, item, R.mipmap.icon_default);
    }
}
