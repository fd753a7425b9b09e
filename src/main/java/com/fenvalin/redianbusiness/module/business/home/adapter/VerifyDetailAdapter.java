/*
 * Displays verification details for each coupon: its code, goods name and merchant fee formatted
 * by the price helper, with a nested list of service items that starts collapsed to the first
 * three when there are more. The couponPlatformFlag value, given through its setter, changes the
 * code heading and hides the real-income row when it equals 1; a change only shows on rows bound
 * afterwards. Detail-icon taps go to the child-click listener, while the expand toggle is handled
 * inside the row itself.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.module.entity.ServiceInfo;
import com.fenvalin.redianbusiness.module.entity.ShopCouponInfo;

import java.util.ArrayList;
import java.util.List;

public class VerifyDetailAdapter extends BaseQuickAdapter<ShopCouponInfo.CouponInfoDetail, BaseViewHolder> {
    /**
     * Stays 0 until the setter is called, so rows show the plain code label and the real-income
     * row by default.
     */
    private int couponPlatformFlag;

    public VerifyDetailAdapter() {
        super(R.layout.item_verify_detail);
    }

    public void setCouponPlatformFlag(int couponPlatformFlag) {
        this.couponPlatformFlag = couponPlatformFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCouponInfo.CouponInfoDetail item) {
        TextView tvExtend = helper.getView(R.id.tv_extend);
        ImageView ivExtend = helper.getView(R.id.iv_extend);
        RelativeLayout rlCheckAll = helper.getView(R.id.rl_check_all);
        View realView = helper.getView(R.id.rl_real_income);
        TextView tvCouponType = helper.getView(R.id.tv_coupon);
        if (couponPlatformFlag == 1) {
            tvCouponType.setText("券码（平台）");
            realView.setVisibility(View.GONE);
        } else {
            tvCouponType.setText("券码");
            realView.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_coupon_status, item.couponCode);
        helper.setText(R.id.tv_goods_name, item.goodsName);
        helper.setText(R.id.tv_price, StringUtil.format2DecimalPrice1(item.merchantFee));

        RecyclerView rvRecyclerView = helper.getView(R.id.rv_goods);
        // Each bind creates a new nested adapter and new lists, so a recycled row carries no
        // services over from its last item and always starts collapsed.
        ServiceContentAdapter serviceAdapter = new ServiceContentAdapter();
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecyclerView.setAdapter(serviceAdapter);
        List<ServiceInfo> threeList = new ArrayList<>();
        List<ServiceInfo> allList = new ArrayList<>();
        // A one-element array lets the click lambda flip a flag that it captures; the flag belongs
        // only to this bind.
        boolean[] isExtend = {false};
        tvExtend.setText("展开查看更多");
        ivExtend.setImageResource(R.mipmap.icon_extend);

        // The service list must be non-null. With five services, the first three are shown and the
        // toggle row appears; with three or fewer, all are shown and the toggle is hidden, so
        // allList stays empty but is never swapped in.
        if(item.serviceInfo.size() > 3) {
            threeList.clear();
            for (int i = 0; i < 3; i++) {
                threeList.add(item.serviceInfo.get(i));
            }

            allList.clear();
            allList.addAll(item.serviceInfo);
            serviceAdapter.addData(threeList);
            rlCheckAll.setVisibility(View.VISIBLE);
        } else {
            serviceAdapter.addData(item.serviceInfo);
            rlCheckAll.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_detail);
        // Each tap swaps the nested adapter's data between the first-three list and the full list,
        // and updates the label and arrow icon to match.
        tvExtend.setOnClickListener(view ->{
            if(isExtend[0]) {
                isExtend[0] = false;
                serviceAdapter.setNewData(threeList);
                tvExtend.setText("展开查看更多");
                ivExtend.setImageResource(R.mipmap.icon_extend);
            } else {
                isExtend[0] = true;
                serviceAdapter.setNewData(allList);
                tvExtend.setText("点击收起");
                ivExtend.setImageResource(R.mipmap.icon_pack_up);
            }
        });
    }
}
