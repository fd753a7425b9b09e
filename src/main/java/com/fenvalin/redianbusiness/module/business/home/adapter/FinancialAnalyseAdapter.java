/*
 * Renders an income ranking row per BizIncome: position number, shop type, share and order count,
 * total fee, the change against a comparison amount, and a progress bar filled from the share
 * text. setVisable writes one visibility flag into every item and refreshes all rows, and convert
 * reads that flag to show or hide the comparison amount.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.BizIncome;

import java.math.BigDecimal;

public class FinancialAnalyseAdapter extends BaseQuickAdapter<BizIncome, BaseViewHolder> {

    private ProgressBar progressBar;

    public FinancialAnalyseAdapter() {
        super(R.layout.item_ranking_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BizIncome item) {
        TextView tvLastSum = helper.getView(R.id.tv_last_sum);
        progressBar = helper.getView(R.id.progress_bar);
        // getPosition() is zero-based, so the first row reads 1、.
        helper.setText(R.id.tv_name, helper.getPosition() + 1 + "、" + item.shopType.desc + "(" + item.percentage + "," + item.orderNum + "笔)");
        if (item.totalFee != null) {
            helper.setText(R.id.tv_sum, "￥" + mContext.getString(R.string.price_format2, item.totalFee));
        }
        if (item.compareFee != null) {
            // compareTo returns -1, 0 or 1: zero shows the formatted amount in the neutral color,
            // a positive value gets a plus sign and one color, and a negative one drops its
            // leading minus from toString and is prefixed with -￥, so -12.50 displays as -￥12.50.
            if (item.compareFee.compareTo(BigDecimal.ZERO) == 0) {
                helper.setText(R.id.tv_last_sum, "￥" + mContext.getString(R.string.price_format2, item.compareFee));
                tvLastSum.setTextColor(mContext.getResources().getColor(R.color.color_text_search));
            } else if (item.compareFee.compareTo(BigDecimal.ZERO) == 1) {
                helper.setText(R.id.tv_last_sum, "+￥" + item.compareFee.toString());
                tvLastSum.setTextColor(mContext.getResources().getColor(R.color.color_F66662));
            } else if (item.compareFee.compareTo(BigDecimal.ZERO) == -1) {
                helper.setText(R.id.tv_last_sum, "-￥" + item.compareFee.toString().substring(1, item.compareFee.toString().length()));
                tvLastSum.setTextColor(mContext.getResources().getColor(R.color.color_62BF59));
            }
        }

        if (!TextUtils.isEmpty(item.percentage)) {
            // The bar value is the integer part of the share text: 12.5% keeps what precedes the
            // dot, giving 12, and text without a dot drops its last character, so 30% gives 30.
            setElectircProgress(progressBar, Integer.valueOf(item.percentage.contains(".") ? item.percentage.substring(0, item.percentage.indexOf(".")) : item.percentage.substring(0, item.percentage.length() - 1)));
        } else {
            setElectircProgress(progressBar, 0);
        }

        if (item.isVisable) {
            helper.setVisible(R.id.tv_last_sum, true);
        } else {
            helper.setVisible(R.id.tv_last_sum, false);
        }
    }

    private void setElectircProgress(ProgressBar progressbar, int progress) {
        progressbar.setProgress(progress);
    }

    public void setVisable(boolean isVisable) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isVisable = isVisable;
        }
        notifyDataSetChanged();
    }

}
