/*
 * Shows one album image per String URL. A non-empty URL is handed to GlideUtils.loadImage with the
 * default icon, and an empty or null entry shows the default icon directly.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;

public class StoreAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StoreAlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_album = helper.getView(R.id.iv_album);

        if (!TextUtils.isEmpty(item)) {
            GlideUtils.loadImage(mContext, iv_album, item, R.mipmap.icon_default);
        } else {
            // Clearing the view first cancels any Glide request still pending from a recycled row,
            // so a late image cannot replace the default icon.
            Glide.with(mContext).clear(iv_album);
            iv_album.setImageResource(R.mipmap.icon_default);
        }
    }
}
