/*
 * Shows the picUrl of each ImageInfo in the item_image layout, loading it through GlideUtils with
 * default_image as the fallback resource.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.ImageInfo;

public class ImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfo item) {
        ImageView ivImage = helper.getView(R.id.image);
        // When picUrl is empty or null no load starts, and the ImageView keeps whatever it already
        // displays.
        if (!TextUtils.isEmpty(item.picUrl)) {
            GlideUtils.loadImage(mContext, ivImage, item.picUrl, R.mipmap.default_image);
        }
    }

}
