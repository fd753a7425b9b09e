/*
 * Binds each verified coupon order to a row showing the coupon label, code, goods name,
 * verification time, actual income, a nested list of service content and a clerk line. convert
 * builds a fresh StoreOrderServiceContentAdapter for the row's inner RecyclerView on every bind,
 * so the expand state lives only in that bind's click listener and resets whenever the row is
 * rebound. Lists longer than three entries start collapsed to the first three, and the text toggle
 * swaps the inner adapter's data between the short and full lists. Clicks on iv_detail go to
 * whatever child click listener is registered on this adapter.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.module.entity.StoreOrder;

import java.util.ArrayList;
import java.util.List;

public class DayVerifyAdapter extends BaseQuickAdapter<StoreOrder.OrderList, BaseViewHolder> {

    public DayVerifyAdapter() {
        super(R.layout.item_today_verify_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreOrder.OrderList item) {
        TextView tvExtend = helper.getView(R.id.tv_extend);
        ImageView ivExtend = helper.getView(R.id.iv_extend);
        RelativeLayout rlCheckDetail = helper.getView(R.id.rl_check_all);
        View realIncomeLayout = helper.getView(R.id.rl_real_income);
        TextView tvCouponType = helper.getView(R.id.tv_coupon);
        TextView tvClerk = helper.getView(R.id.tv_verify_name);

        // Only a flag of exactly 1 gets the platform label and hides the real-income row; any
        // other value shows it, and both branches set visibility so a recycled row never keeps the
        // previous order's state.
        if (item.couponPlatformFlag == 1) {
            tvCouponType.setText("券码（平台）");
            realIncomeLayout.setVisibility(View.GONE);
        } else {
            tvCouponType.setText("券码");
            realIncomeLayout.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(item.couponCode)) {
            helper.setText(R.id.tv_coupon_code, item.couponCode);
        } else {
            helper.setText(R.id.tv_coupon_code, "");
        }

        helper.setText(R.id.tv_coupon_status, "已核销");

        if (!TextUtils.isEmpty(item.orderGoodsName)) {
            helper.setText(R.id.tv_goods_name, item.orderGoodsName);
        } else {
            helper.setText(R.id.tv_goods_name, "");
        }
        helper.setText(R.id.tv_verify_time, DataUtil.getDateByCN3(item.couponStateUpdateTime));
        helper.setText(R.id.tv_price, StringUtil.format2DecimalPrice1(item.actualIncome));
        RecyclerView rvServiceContent = helper.getView(R.id.rv_goods);
        // A new inner adapter and layout manager are attached on every bind, replacing whatever
        // the recycled row held before.
        StoreOrderServiceContentAdapter contentAdapter = new StoreOrderServiceContentAdapter();
        rvServiceContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvServiceContent.setAdapter(contentAdapter);
        List<StoreOrder.ServiceContent> threeList = new ArrayList<>();
        List<StoreOrder.ServiceContent> allList = new ArrayList<>();
        // Single-element array so the anonymous click listener can flip the expanded flag; it
        // starts false, matching the collapsed label and icon set below.
        final boolean[] rowExtend = {false};
        // With five entries, threeList gets entries 0 to 2 and allList all five, and the inner
        // list starts with the three; with three or fewer the whole list is shown and the toggle
        // row is hidden.
        if (item.goodsAttrResultList.size() > 3) {
            threeList.clear();
            for (int i = 0; i < 3; i++) {
                threeList.add(item.goodsAttrResultList.get(i));
            }
            allList.clear();
            allList.addAll(item.goodsAttrResultList);
            contentAdapter.addData(threeList);
            rlCheckDetail.setVisibility(View.VISIBLE);
            tvExtend.setText("展开查看更多");
            ivExtend.setImageResource(R.mipmap.icon_extend);
        } else {
            contentAdapter.addData(item.goodsAttrResultList);
            rlCheckDetail.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_detail);

        // Each tap swaps the inner data with setNewData and flips the label and arrow icon, so
        // collapsing returns to exactly the first three entries.
        tvExtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (rowExtend[0]) {
                    rowExtend[0] = false;
                    contentAdapter.setNewData(threeList);
                    tvExtend.setText("展开查看更多");
                    ivExtend.setImageResource(R.mipmap.icon_extend);
                } else {
                    rowExtend[0] = true;
                    contentAdapter.setNewData(allList);
                    tvExtend.setText("点击收起");
                    ivExtend.setImageResource(R.mipmap.icon_pack_up);
                }
            }
        });
        if (!TextUtils.isEmpty(item.clerkName)) {
            // The gray span covers indices 0 to 2, black runs from index 4 up to length minus 2,
            // and the last two characters are gray again. For a two-character name AB the text has
            // length 9, so black spans 4 to 7, covering AB and the space after it, while index 3
            // gets no span.
            String clerkText = "由店员 " + item.clerkName + " 收款";
            SpannableStringBuilder builder = new SpannableStringBuilder(clerkText);
            ForegroundColorSpan grayspan = new ForegroundColorSpan(Color.parseColor("#999999"));
            ForegroundColorSpan blackspan = new ForegroundColorSpan(Color.parseColor("#000000"));
            //利用setSpan方法增加颜色
            builder.setSpan(grayspan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(blackspan, 3 + 1, clerkText.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), clerkText.length() - 2, clerkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvClerk.setText(builder);
        } else {
            tvClerk.setText("");
        }
    }
}
