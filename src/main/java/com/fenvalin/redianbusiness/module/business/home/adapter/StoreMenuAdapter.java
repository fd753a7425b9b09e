/*
 * Shows store menu pictures with a marker for special items. Edit taps are reported as child
 * clicks.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.StoreMenu;

public class StoreMenuAdapter extends BaseQuickAdapter<StoreMenu, BaseViewHolder> {

    public StoreMenuAdapter() {
        super(R.layout.item_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreMenu item) {
        ImageView iv_menu = helper.getView(R.id.iv_menu);
        ImageView iv_sign = helper.getView(R.id.iv_sign);

        // With no picture URL, the default image is shown.
        if (!TextUtils.isEmpty(item.picUrl)) {
            GlideUtils.loadImage(mContext, iv_menu, item.picUrl, R.mipmap.icon_default);
        } else {
            // Cancels any pending Glide load for this recycled view before the default icon is
            // set, so a late image from an earlier row cannot appear.
            Glide.with(mContext).clear(iv_menu);
            iv_menu.setImageResource(R.mipmap.icon_default);
        }
        // The special flag alone decides the marker; GONE removes its space when not special.
        if (item.special) {
            iv_sign.setVisibility(View.VISIBLE);
        } else {
            iv_sign.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.tv_edit);
    }
}
