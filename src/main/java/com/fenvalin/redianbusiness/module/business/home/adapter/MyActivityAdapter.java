/*
 * Binds each FullReduction entry to an item_activity row for a BaseQuickAdapter list. convert
 * picks one of three looks from activityBizType. FULL_REDUCTION rows list their
 * threshold/reduction pairs as tags in a FlowTagLayout. FULL_REBATE rows and every other type show
 * discountDesc as plain intro text instead. Afterwards activityStatus sets the status label and
 * the text colours, and the start and end dates are joined into one time range.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hhl.library.FlowTagLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.entity.FullReduction;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no state of its own. All binding happens in convert, and each call rewrites the icon, the
 * visible block, the colours and the time of a possibly recycled row.
 */
public class MyActivityAdapter extends BaseQuickAdapter<FullReduction,BaseViewHolder> {

    public MyActivityAdapter() {
        super(R.layout.item_activity);
    }
    @Override
    protected void convert(BaseViewHolder helper, final FullReduction bean) {
        TextView tvActivity = helper.getView(R.id.tv_activity);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvActivityIntro = helper.getView(R.id.tv_activity_intro);
        TextView tvActivityTime = helper.getView(R.id.tv_activity_time);
        TextView tvModify = helper.getView(R.id.tv_modify);
        TextView tvInvalid = helper.getView(R.id.tv_invaild);
        View line = helper.getView(R.id.line);

        FlowTagLayout layoutActivity = helper.getView(R.id.fl_activity);

        // The literal is on the left, so a null activityBizType does not throw; it falls through
        // to the else branch and, not being FULL_REBATE either, gets the enter-shop coupon look.
        if ("FULL_REDUCTION".equals(bean.activityBizType)) {
            tvActivity.setText("满减活动");
            // Only status 2 gets the grey icon, while the colour block below greys text for every
            // status other than 0 and 1. A status of 3 therefore shows the coloured icon with grey
            // text.
            if(bean.activityStatus==2) {
                tvActivity.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_jian_gray), null, null, null);
            }else {
                tvActivity.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_jian), null, null, null);
            }
            layoutActivity.setVisibility(View.VISIBLE);
            tvActivityIntro.setVisibility(View.GONE);
            // A fresh ActivityTagAdapter is attached on every bind, so no tag state carries over
            // from the row's previous item.
            ActivityTagAdapter activityTagAdapter = new ActivityTagAdapter(mContext);
            layoutActivity.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            layoutActivity.setAdapter(activityTagAdapter);
            List<String> list = new ArrayList<>();
            // A null or empty detail list leaves the list empty, so the row shows no tags. Each
            // pair becomes one tag, e.g. thresholdAmount 50 and fullReductionAmount 10 give
            // "满50减10".
            if(!CollectionUtil.isEmptyOrNull(bean.activityDetailList)){
                for (int i = 0; i < bean.activityDetailList.size(); i++) {
                    list.add("满"+bean.activityDetailList.get(i).thresholdAmount+"减"+ bean.activityDetailList.get(i).fullReductionAmount);
                }
            }
            activityTagAdapter.setType(bean.activityStatus);
            activityTagAdapter.clearAndAddAll(list);
        }else {
            // A null or empty activityName falls back to the fixed rebate label.
            if("FULL_REBATE".equals(bean.activityBizType)){
                if (TextUtils.isEmpty(bean.activityName)){
                    tvActivity.setText("满返券");
                }else {
                    tvActivity.setText(bean.activityName);
                }

                if(bean.activityStatus==2) {
                    tvActivity.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_fan_gray), null, null, null);
                }else {
                    tvActivity.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_fan), null, null, null);
                }
            }else {
                tvActivity.setText("进店领券");
                if(bean.activityStatus==2) {
                    tvActivity.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_coupon_gray), null, null, null);
                }else {
                    tvActivity.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_coupon), null, null, null);
                }
            }
            // Hiding the tag layout matters because a recycled row may last have shown a
            // FULL_REDUCTION item.
            layoutActivity.setVisibility(View.GONE);
            tvActivityIntro.setVisibility(View.VISIBLE);

            // With an empty discountDesc the intro text is cleared rather than kept from the view's
            // previous bind.
            if (!TextUtils.isEmpty(bean.discountDesc)) {
                tvActivityIntro.setText(bean.discountDesc);
            } else {
                tvActivityIntro.setText("");
            }
        }

        // Status 1 and 0 differ only in label and label colour. Any other value, including unknown
        // ones, takes the expired label and greys all four texts.
        if(bean.activityStatus == 1){
            tvStatus.setText(mContext.getString(R.string.underway));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_2FC96C));
            tvActivity.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            tvActivityTime.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            tvActivityIntro.setTextColor(mContext.getResources().getColor(R.color.color_EA3130));
        }else if (bean.activityStatus == 0){
            tvStatus.setText(mContext.getString(R.string.to_start));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FFBB00));
            tvActivity.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            tvActivityTime.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            tvActivityIntro.setTextColor(mContext.getResources().getColor(R.color.color_EA3130));
        }else {
            tvStatus.setText(mContext.getString(R.string.lost_efficacy));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_tag_enable));
            tvActivity.setTextColor(mContext.getResources().getColor(R.color.color_tag_enable));
            tvActivityTime.setTextColor(mContext.getResources().getColor(R.color.color_tag_enable));
            tvActivityIntro.setTextColor(mContext.getResources().getColor(R.color.color_tag_enable));
        }

        // Start and end dates are formatted the same way by DataUtil.getDateBy9 and joined with "
        // 至 ".
        tvActivityTime.setText(DataUtil.getDateBy9(bean.startDate)+" 至 "+DataUtil.getDateBy9(bean.endDate));
    }


}
