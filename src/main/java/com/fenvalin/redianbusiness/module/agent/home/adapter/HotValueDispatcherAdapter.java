/*
 * Lists hot-value transfer records in the commission-detail row layout with the unit view hidden.
 * Each amount is prefixed with a sign chosen by record type, and the time is formatted by
 * DataUtil.
 */
package com.fenvalin.redianbusiness.module.agent.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.DispatchHotValueRecordInfo;

import java.util.List;

/**
 * 热值调度
 */
public class HotValueDispatcherAdapter extends BaseQuickAdapter<DispatchHotValueRecordInfo.TransferRecordsBean, BaseViewHolder> {


    /**
     * The given list becomes the adapter's initial data.
     */
    public HotValueDispatcherAdapter(List<DispatchHotValueRecordInfo.TransferRecordsBean> data) {
        super(R.layout.item_proxy_commission_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchHotValueRecordInfo.TransferRecordsBean item) {
        helper.setVisible(R.id.tv_unit, false);
        // Type 1 adds "+" and type 2 adds "-", so type 2 with num 30 shows "-30". Any other type
        // leaves tv_money unchanged.
        if (item.getType().intValue() == 1) {
            //加
            helper.setText(R.id.tv_money, "+"+item.getNum().toString());
        } else if (item.getType().intValue() == 2) {
            //减
            helper.setText(R.id.tv_money,  "-"+item.getNum().toString());
        }
        helper.setText(R.id.tv_date, DataUtil.getDateBy9(item.getTime()));
    }
}
