/*
 * Lists Payment groups. Each row shows a summary line with the receipt count and a formatted
 * total. Each row also nests its own RecyclerView of PayDetail entries, driven by
 * PaymentRecordsDetailsAdapter. Tapping a nested entry starts PaymentDetailsActivity with that
 * PayDetail under the key "BSNL_pay_detail", and the activity must read it back with that exact
 * key.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.PaymentDetailsActivity;
import com.fenvalin.redianbusiness.module.entity.PayDetail;
import com.fenvalin.redianbusiness.module.entity.Payment;

public class PaymentRecordsAdapter extends BaseQuickAdapter<Payment, BaseViewHolder> {

    public PaymentRecordsAdapter() {
        super(R.layout.item_payment_records);
    }

    @Override
    protected void convert(BaseViewHolder helper, Payment item) {
        // Joins sumDate, three spaces, then 共, receiptNum and 笔; a receiptNum of 3 ends the text
        // with "共3笔".
        helper.setText(R.id.tv_date, item.sumDate + "   共" + item.receiptNum + "笔");
        helper.setText(R.id.tv_total, StringUtil.formatPriceStr(mContext.getString(R.string.price_format2, item.sum)));

        // A new inner adapter and layout manager are made on every bind, so a recycled row is
        // rebuilt from the current item.detailList and keeps nothing from the previous group.
        RecyclerView rvDetails = helper.getView(R.id.rv_details);
        PaymentRecordsDetailsAdapter recordsDetailsAdapter = new PaymentRecordsDetailsAdapter();
        rvDetails.setLayoutManager(new LinearLayoutManager(mContext));
        rvDetails.setAdapter(recordsDetailsAdapter);

        recordsDetailsAdapter.setNewData(item.detailList);

        recordsDetailsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the entry from the inner adapter's data at the tapped position; putExtra with
            // a PayDetail compiles only if PayDetail is Serializable or Parcelable.
            PayDetail payDetail = (PayDetail) adapter.getData().get(position);
            Intent intent = new Intent(mContext, PaymentDetailsActivity.class);
            intent.putExtra("BSNL_pay_detail", payDetail);
            mContext.startActivity(intent);
        });
    }
}
