/*
 * Shows a list of image path strings as upload cells, where an entry equal to "add" shows the
 * take-photo placeholder without a remove button and any other entry loads that image over the
 * same placeholder. Only remove-icon taps are forwarded to the child-click listener; the hosting
 * screen handles adding and removing entries.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;

import java.util.List;

public class UploadPicturesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UploadPicturesAdapter(@Nullable List<String> data) {
        super(R.layout.item_store_upload_pictures, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View ivRemove = helper.getView(R.id.iv_remove);
        // Items must be non-null, since equals is called on the item; only the exact literal "add"
        // counts as the placeholder.
        if (item.equals("add")) {
            ivRemove.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, helper.getView(R.id.iv_pic), R.mipmap.ic_take_photo, R.mipmap.ic_take_photo);
        } else {
            ivRemove.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, helper.getView(R.id.iv_pic), item, R.mipmap.ic_take_photo);
        }
        helper.addOnClickListener(R.id.iv_remove);
    }
}
