/*
 * Renders each DeskCode row with its name and a bind state. The state picks the status label, a
 * green or yellow icon and the wording of the two action buttons. Taps on those buttons go to the
 * host's child-click listener, which has to read the same bind flag to know which action the
 * button currently shows.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.module.entity.DeskCode;

public class OrderCodeAdapter extends BaseQuickAdapter<DeskCode, BaseViewHolder> {

    public OrderCodeAdapter() {
        super(R.layout.item_ordering_code_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeskCode item) {
        TextView deskNum = helper.getView(R.id.tv_desk_num);
        TextView bindStatus = helper.getView(R.id.tv_bind_status);
        TextView delete = helper.getView(R.id.tv_delete);
        TextView check = helper.getView(R.id.tv_check);
        deskNum.setText(item.name);
        // Both branches set all four views, so a recycled row never keeps the other state's text
        // or icon.
        if (item.bind) {
            bindStatus.setText("已绑定");
            bindStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_green), null, null, null);
            check.setText("查看");
            delete.setText("解除");
        } else {
            bindStatus.setText("未绑定");
            bindStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_yellow), null, null, null);
            check.setText("关联");
            delete.setText("删除");
        }
        // Registers tv_delete and tv_check as child-click targets; without this the host's
        // OnItemChildClickListener never fires for either button.
        helper.addOnClickListener(R.id.tv_delete, R.id.tv_check);
    }
}
