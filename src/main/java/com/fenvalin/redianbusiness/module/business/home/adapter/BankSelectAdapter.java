/*
 * Lists bank accounts with a selector icon whose selected state follows isSelect. Taps on the icon
 * go through the adapter's child click listener, and setSelect makes one account the only selected
 * one.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.AuthBankInfo;

public class BankSelectAdapter extends BaseQuickAdapter<AuthBankInfo, BaseViewHolder> {

    public BankSelectAdapter() {
        super(R.layout.item_bank_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthBankInfo item) {
        // An empty name leaves the view's current text unchanged.
        if (!TextUtils.isEmpty(item.bankName)) {
            helper.setText(R.id.tv_bank_name, item.bankName);
        }

        ImageView imageView = helper.getView(R.id.iv_select);
        if (item.isSelect) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
        helper.addOnClickListener(R.id.iv_select);

    }

    /**
     * Clears every flag before setting the given one, so at most one account in the list shows as
     * selected.
     */
    public void setSelect(AuthBankInfo bankInfo) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = false;
        }
        bankInfo.isSelect = true;
        notifyDataSetChanged();
    }
}
