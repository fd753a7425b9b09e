/*
 * Binds WithdrawRecord.Bean entries to withdrawal rows showing bank name, bank number in groups of
 * four, amount, apply time and a colored status. The status code sets the label, color and
 * optional question icon together. The status and amount views are registered as child-click
 * targets.
 */
package com.fenvalin.redianbusiness.module.agent.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.entity.WithdrawRecord;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecord.Bean, BaseViewHolder> {
    public WithdrawRecordAdapter() {
        super(R.layout.item_withdraw_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecord.Bean item) {
        TextView tv_check_status = helper.getView(R.id.tv_check_status);
        if (!TextUtils.isEmpty(item.bankName)) {
            helper.setText(R.id.tv_bank_name,item.bankName);
        }

        if (!TextUtils.isEmpty(item.bankNo)) {
            // The regex puts a space after each complete four-character group, so 6222021234567
            // becomes "6222 0212 3456 7". A length divisible by four ends with a trailing space.
            helper.setText(R.id.tv_bank_num, item.bankNo.replaceAll("(.{4})","$1 "));
        }

        helper.setText(R.id.tv_withdraw_price,item.amount.toString());
        // createdAt is divided by 1000 before formatting, as in the withdraw-detail rows.
        helper.setText(R.id.tv_apply_time, DataUtil.getDateByCN6(item.createdAt/1000));

        //状态(1=待审核,2=审核失败,3=待发放,4=发放成功,5=发放失败)
        if (item.status == 1) {
            // Status 2 and 5 pair red text with a question icon on the right. 1 and 3 share the
            // yellow color, and 4 alone is green. A code outside 1 to 5 matches no branch, so a
            // recycled row keeps its previous label, color and icon.
            helper.setText(R.id.tv_check_status, "待审核");
            helper.setTextColor(R.id.tv_check_status, mContext.getResources().getColor(R.color.color_FFBB00));
            tv_check_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (item.status == 2) {
            helper.setText(R.id.tv_check_status, "审核失败");
            helper.setTextColor(R.id.tv_check_status, mContext.getResources().getColor(R.color.color_FF0000));
            tv_check_status.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_question), null);
        } else if (item.status == 3) {
            helper.setText(R.id.tv_check_status, "待发放");
            helper.setTextColor(R.id.tv_check_status, mContext.getResources().getColor(R.color.color_FFBB00));
            tv_check_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (item.status == 4) {
            helper.setText(R.id.tv_check_status, "发放成功");
            helper.setTextColor(R.id.tv_check_status, mContext.getResources().getColor(R.color.color_2FC96C));
            tv_check_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (item.status == 5) {
            helper.setText(R.id.tv_check_status, "发放失败");
            helper.setTextColor(R.id.tv_check_status, mContext.getResources().getColor(R.color.color_FF0000));
            tv_check_status.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_question), null);
        }

        // Both views are registered on every bind, so taps on the status or amount reach the
        // child-click listener whatever the status.
        helper.addOnClickListener(R.id.tv_check_status,R.id.tv_withdraw_price);
    }
}
