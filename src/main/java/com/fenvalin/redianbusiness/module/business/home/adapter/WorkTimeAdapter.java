/*
 * Binds merchant working-time periods as start and end text fields, showing a hint when either
 * time is empty. Taps on the start field, the end field and the close icon go to the child-click
 * listener, so the host picks times or removes the period and then refreshes the list.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.MerchantWorkTime;

public class WorkTimeAdapter extends BaseQuickAdapter<MerchantWorkTime, BaseViewHolder> {
    public WorkTimeAdapter() {
        super(R.layout.item_work_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantWorkTime item) {
        TextView tvStartTime = helper.getView(R.id.tv_start_time);
        TextView tvEndTime = helper.getView(R.id.tv_end_time);
        // The text is cleared explicitly because a recycled holder may still show another period's
        // time, and the hint only appears while the text is empty.
        if (!TextUtils.isEmpty(item.startTime)) {
            tvStartTime.setText(item.startTime);
        } else {
            tvStartTime.setText("");
            tvStartTime.setHint("开始时间");
        }
        if (!TextUtils.isEmpty(item.endTime)) {
            tvEndTime.setText(item.endTime);
        } else {
            tvEndTime.setText("");
            tvEndTime.setHint("结束时间");
        }
        helper.addOnClickListener(R.id.tv_start_time, R.id.tv_end_time, R.id.iv_close);
    }
}
