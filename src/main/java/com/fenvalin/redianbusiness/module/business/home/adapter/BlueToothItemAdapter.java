/*
 * Binds setting rows that show a title and a right-hand text, with a divider below the row only
 * when the item asks for one.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.SettingCommonBean;

public class BlueToothItemAdapter extends BaseQuickAdapter<SettingCommonBean, BaseViewHolder> {

    public BlueToothItemAdapter() {
        super(R.layout.item_setting_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingCommonBean item) {
        helper.setText(R.id.tv_base_info_setting, item.getTitle())
                .setText(R.id.tv_base_info_status, item.getRightTxt());
        // Both branches set the visibility because rows are recycled, and a hidden divider would
        // otherwise stay hidden.
        if (item.isHasLine()) {
            helper.getView(R.id.divider).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.divider).setVisibility(View.GONE);
        }
    }
}
