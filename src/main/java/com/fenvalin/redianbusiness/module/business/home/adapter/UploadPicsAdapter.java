/*
 * Shows a list of image path strings as picture cells, where an entry equal to "add" becomes a
 * take-photo placeholder with no remove button and every other entry loads that image, with the
 * same placeholder as fallback. Taps on the remove icon and on the mask view go to the adapter's
 * child-click listener, so the hosting screen decides what each tap does.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;

import java.util.List;

public class UploadPicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UploadPicsAdapter(@Nullable List<String> data) {
        super(R.layout.item_store_upload_pics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View ivRemove = helper.getView(R.id.iv_remove);
        // Items must not be null, because equals is called on the item itself; the host must
        // insert the exact literal "add" for the placeholder cell.
        if (item.equals("add")) {
            ivRemove.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, helper.getView(R.id.iv_pic), R.mipmap.ic_take_photo, R.mipmap.ic_take_photo);
        } else {
            ivRemove.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, helper.getView(R.id.iv_pic), item, R.mipmap.ic_take_photo);
        }
        helper.addOnClickListener(R.id.iv_remove).addOnClickListener(R.id.iv_mask);
    }
}
