/*
 * Shows a grid of upload pictures in which the special entry "add" stands for the take-photo tile.
 * Every other entry is loaded as an image path with a remove button beside it.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;

import java.util.List;

public class UploadPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UploadPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_upload_pics, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        View iv_remove = holder.getView(R.id.iv_remove);

        // The comparison is called on item, so the list must not contain null. The "add" tile
        // hides the remove button and shows the camera icon as both image and placeholder.
        if (item.equals("add")) {
            iv_remove.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, holder.getView(R.id.iv_pic), R.mipmap.ic_take_photo_43, R.mipmap.ic_take_photo_43);
        } else {
            iv_remove.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, holder.getView(R.id.iv_pic), item, R.mipmap.ic_take_photo_43);
        }

        // The remove view is registered even on the "add" tile, where it is hidden.
        holder.addOnClickListener(R.id.iv_remove);
    }
}
