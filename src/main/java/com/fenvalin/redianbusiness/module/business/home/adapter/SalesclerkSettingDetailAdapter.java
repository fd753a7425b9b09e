/*
 * Binds each child permission node to a title and a switch that is checked only when enable is 1.
 * Switch taps are passed on as child clicks, and the listener set in SalesclerkSettingAdapter
 * flips the node's enable flag.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;

public class SalesclerkSettingDetailAdapter extends BaseQuickAdapter<SalesclerkAuthorityMenu.ClerkMenuNode, BaseViewHolder> {

    public SalesclerkSettingDetailAdapter() {
        super(R.layout.item_salesclerk_set_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesclerkAuthorityMenu.ClerkMenuNode item) {
        // An empty name clears tv_title, so no recycled text remains.
        if (!TextUtils.isEmpty(item.name)) {
            helper.setText(R.id.tv_title, item.name);
        } else {
            helper.setText(R.id.tv_title, "");
        }

        Switch sb;
        sb = helper.getView(R.id.switch_tb);
        if (item.enable == 1) {
            sb.setChecked(true);
        } else {
            sb.setChecked(false);
        }

        // Without this registration the listener set in SalesclerkSettingAdapter never gets switch
        // taps.
        helper.addOnClickListener(R.id.switch_tb);
    }
}
