/*
 * Displays a read-only summary of one promotion, with the title, icon and body chosen by
 * activityBizType, followed by its start and end dates. FULL_REDUCTION lists one tag per threshold
 * tier, while GET_COUPONS and every other type show the discountDesc text instead. The sure button
 * only dismisses the dialog, and every view is filled once in init from the item passed to the
 * constructor.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hhl.library.FlowTagLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.business.home.adapter.ReduceTagAdapter;
import com.fenvalin.redianbusiness.module.entity.FullReduction;

import java.util.ArrayList;
import java.util.List;

public class CreateActivityClashDialog extends Dialog {

    private View mDialogView;
    private OnClickItemListener mOnClickItemListener;

    private TextView mTvTitle, mTvIntro, mTvDate;
    private FlowTagLayout flActivity;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }


    public CreateActivityClashDialog(@NonNull Context context, FullReduction item) {
        super(context, R.style.TakePhoneDialog);
        init(context, item);
    }

    private void init(Context context, FullReduction item) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_create_activity_clash, null);
        mDialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        flActivity = mDialogView.findViewById(R.id.ft_reduce);
        mTvTitle = mDialogView.findViewById(R.id.tv_title);
        mTvIntro = mDialogView.findViewById(R.id.tv_intro);
        mTvDate = mDialogView.findViewById(R.id.tv_date);

        // The string is the receiver of equals, so a null activityBizType does not throw; it fails
        // both checks and reaches the last branch.
        if ("FULL_REDUCTION".equals(item.activityBizType)) {
            mTvTitle.setText("满减活动");
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_jian), null, null, null);

            flActivity.setVisibility(View.VISIBLE);

            // The adapter is attached in single-check mode before it receives data, and
            // clearAndAddAll then replaces any tags with the new list.
            ReduceTagAdapter placeAdapter = new ReduceTagAdapter<>(context);
            flActivity.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            flActivity.setAdapter(placeAdapter);

            List<String> data = new ArrayList<>();
            // A null or empty tier list leaves the tag list empty instead of throwing. Each tier
            // becomes one tag, so threshold 100 with reduction 20 produces 满100减20.
            if (!CollectionUtil.isEmptyOrNull(item.activityDetailList)) {
                for (int i =0;i<item.activityDetailList.size();i++) {
                    data.add("满"+item.activityDetailList.get(i).thresholdAmount+"减"+item.activityDetailList.get(i).fullReductionAmount);
                }
            }
            placeAdapter.clearAndAddAll(data);
        } else if ("GET_COUPONS".equals(item.activityBizType)) {
            mTvIntro.setVisibility(View.VISIBLE);
            mTvIntro.setText(item.discountDesc);
            mTvTitle.setText("进店领券");
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_coupon), null, null, null);
        } else {
            mTvTitle.setText("满返券");
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_fan), null, null, null);
            mTvIntro.setVisibility(View.VISIBLE);
            mTvIntro.setText(item.discountDesc);
        }

        // Both dates are formatted with the same DataUtil helper and joined with 至 between them.
        mTvDate.setText(DataUtil.getDateBy9(item.startDate)+" 至 "+DataUtil.getDateBy9(item.endDate));



        setContentView(mDialogView);
        // Outside touches leave the dialog open, but the back key still closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(96, 0, 96, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        dialogWindow.setAttributes(lp);
    }

    public interface OnClickItemListener {
        void onClickItem(String phone);
    }
}
