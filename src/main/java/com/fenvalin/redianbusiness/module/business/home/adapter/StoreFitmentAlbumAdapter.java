/*
 * Shows each String entry as an image through GlideUtils.loadImage, with the default icon passed
 * in; no empty-string check is made here.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.widget.ImageView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;

public class StoreFitmentAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StoreFitmentAlbumAdapter() {
        super(R.layout.item_store_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_album = helper.getView(R.id.iv_album);

        GlideUtils.loadImage(mContext, iv_album, item, R.mipmap.icon_default);
    }
}
