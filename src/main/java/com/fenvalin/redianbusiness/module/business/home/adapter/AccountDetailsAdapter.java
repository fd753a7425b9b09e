/*
 * Binds each settlement record to a list row showing its amount, date and a status label styled by
 * recStatus. Rows are recycled, so convert first resets the status icon, click listener and
 * sub-date, and the switch then applies only what its status needs. A partial settlement also gets
 * a question icon that opens a popup anchored at the label, showing the settled and unsettled
 * amounts.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.widget.popup.SettlementPopup;
import com.fenvalin.redianbusiness.module.entity.Settle;

public class AccountDetailsAdapter extends BaseQuickAdapter<Settle, BaseViewHolder> {

    public AccountDetailsAdapter() {
        super(R.layout.item_account_details);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Settle item) {
        helper.setText(R.id.tv_price, mContext.getString(R.string.price_format2, item.totalFee));
        helper.setText(R.id.tv_date, item.monthDay);

        // A recycled row may still carry the icon, listener or visible sub-date of a partial or
        // settled record, so these are cleared before the switch adds back what this status needs.
        final TextView state = helper.getView(R.id.tv_status);
        state.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        state.setOnClickListener(null);
        helper.setGone(R.id.tv_sub_date, false);

        // Status values other than 1, 2 and 3 keep only the reset state above.
        switch (item.recStatus) {
            case 1:
                helper.setText(R.id.tv_status, "待结算");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_text_normal));
                helper.setText(R.id.tv_money, "预估收入￥");
                break;
            case 2:
                // setGone here takes a visibility flag, so true shows the sub-date that was hidden
                // above.
                helper.setGone(R.id.tv_sub_date, true);
                helper.setText(R.id.tv_sub_date, item.monthDay);
                helper.setText(R.id.tv_status, "已结算");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_text_sub));
                helper.setText(R.id.tv_money, "￥");
                break;
            case 3:
                helper.setText(R.id.tv_status, "部分结算");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_text_normal));
                helper.setText(R.id.tv_money, "￥");
                state.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_question), null);
                // The amounts are formatted when the label is tapped, from the item captured for
                // this bind.
                state.setOnClickListener(anchorView ->
                        new XPopup.Builder(mContext).hasShadowBg(false).atView(anchorView)
                                .asCustom(new SettlementPopup(mContext,
                                        mContext.getString(R.string.price_format2, item.recFeeAmount),
                                        mContext.getString(R.string.price_format2, item.unRecFeeAmount)
                                ))
                                .show());
                break;
        }
    }

}
