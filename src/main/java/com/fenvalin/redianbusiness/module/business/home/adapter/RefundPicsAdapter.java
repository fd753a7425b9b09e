/*
 * Shows refund pictures from a list of strings, loading each into iv_refund_goods through
 * GlideUtils.loadRoundImage together with R.mipmap.ic_launcher.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.annotation.Nullable;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;

import java.util.List;

public class RefundPicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RefundPicsAdapter(@Nullable List<String> data) {
        super(R.layout.item_refund_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Each string goes to the loader unchanged.
        GlideUtils.loadRoundImage(mContext, helper.getView(R.id.iv_refund_goods), item, R.mipmap.ic_launcher);

    }
}
