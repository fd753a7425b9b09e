/*
 * Binds each developed shop's ShopInfo to an item_develop_business row: the name, the creation
 * date through DataUtil.getDateBy9, and a status label with an icon. The status code sets both the
 * icon above the status text and whether a right arrow follows the shop name, and the name view is
 * registered as a child-click target.
 */
package com.fenvalin.redianbusiness.module.agent.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.entity.PusherDevelopShop;

public class LookPromotionAdapter extends BaseQuickAdapter<PusherDevelopShop.ShopInfo, BaseViewHolder> {
    public LookPromotionAdapter() {
        super(R.layout.item_develop_business);
    }

    @Override
    protected void convert(BaseViewHolder helper, PusherDevelopShop.ShopInfo item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_name = helper.getView(R.id.tv_name);

        // Rows are recycled, so visibility is set in both branches; an empty or null shopName
        // hides the name view but leaves its earlier text in place.
        if (!TextUtils.isEmpty(item.shopName)) {
            helper.setText(R.id.tv_name, item.shopName);
            helper.setVisible(R.id.tv_name,true);
        }else{
            helper.setVisible(R.id.tv_name,false);

        }
        helper.setText(R.id.tv_date, DataUtil.getDateBy9(item.createdAt));

        // Each branch sets the drawables of both TextViews and clears the ones it does not use, so
        // a recycled row never keeps an icon from its previous item. Only status 2 and 4 get the
        // right arrow. Any code other than 2 to 5, such as 0 or 1, falls to the last branch.
        if (item.status == 2) {
            tv_status.setText("审核通过");
            tv_status.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_pass), null, null);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_arrow_right), null);
        } else if(item.status == 3){
            tv_status.setText("审核拒绝");
            tv_status.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_refuse), null, null);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if(item.status == 4){
            tv_status.setText("冻结");
            tv_status.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.ic_freeze), null, null);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_arrow_right), null);
        } else if(item.status == 5){
            tv_status.setText("完善中");
            tv_status.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_perfection), null, null);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else{
            tv_status.setText("待审核");
            tv_status.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_wait), null, null);
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // This runs on every bind, whatever the status, so a tap on the name reaches the adapter's
        // child-click listener even on rows that show no arrow.
        helper.addOnClickListener(R.id.tv_name);
    }
}
