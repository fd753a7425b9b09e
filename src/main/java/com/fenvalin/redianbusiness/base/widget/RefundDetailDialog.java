/*
 * Shows a summary of a refund request: a title with the item count, the optional reason, up to
 * four refunded goods in a list, and the refund amount. All data comes from the SimpleRefundDetail
 * given to the constructor. That object must be non-null with a non-null item list and refund fee,
 * because init dereferences them directly. The sure button only closes the dialog.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.RecyclerViewUtil;
import com.fenvalin.redianbusiness.module.business.home.adapter.RefundGoodsInfoAdapter;
import com.fenvalin.redianbusiness.module.entity.SimpleRefundDetail;

/**
 * 退款信息
 */
public class RefundDetailDialog extends Dialog {

    private View mDialogView;

    private OnClickItemListener mOnClickItemListener;

    /**
     * Final and assigned before init runs, since init reads it.
     */
    private final SimpleRefundDetail mData;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    private RefundGoodsInfoAdapter mAdapter;

    private RecyclerView mRecyclerView;

    private EditText mEtReason;

    public RefundDetailDialog(@NonNull Context context, SimpleRefundDetail data) {
        super(context, R.style.TakePhoneDialog);
        mData = data;
        init(context);
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_refund_detail, null);
        mDialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView title = mDialogView.findViewById(R.id.tv_title);
        // The count is the full list size, not the number of rows shown. For example, 6 items give
        // a title with 6 while the list shows 4.
        title.setText(String.format("用户申请退款%d件商品", mData.getRefundItemList().size()));

        // The EditText is used for display only. Its visibility is set in both branches, so a null
        // or empty reason (TextUtils.isEmpty treats both as empty) hides it.
        mEtReason = mDialogView.findViewById(R.id.et_refund_reason);
        //没有理由不显示
        if (TextUtils.isEmpty(mData.getRefundReason())) {
            mEtReason.setVisibility(View.GONE);
        } else {
            mEtReason.setVisibility(View.VISIBLE);
            mEtReason.setText("申请理由：" + mData.getRefundReason());
        }
        //只显示四个商品
        mAdapter = new RefundGoodsInfoAdapter(mData.getRefundItemList().size() > 4 ? mData.getRefundItemList().subList(0, 4) : mData.getRefundItemList());
        mRecyclerView = mDialogView.findViewById(R.id.recyclerView);
        // The adapter receives subList(0, 4), a view backed by the original list rather than a
        // copy, when there are more than four items. Lists of four or fewer are passed whole.
        RecyclerViewUtil.initRecyclerView(mRecyclerView, mAdapter);

        TextView realRefund = mDialogView.findViewById(R.id.tv_real_refund);
        // The fee is shown exactly as its toString returns it, with no rounding or formatting
        // applied here.
        realRefund.setText("¥" + mData.getRefundFee().toString());

        setContentView(mDialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();//得到dialog的window
        window.setGravity(Gravity.CENTER);//设置显示位置
        WindowManager.LayoutParams params = window.getAttributes();//得到dialog的布局参数
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;//对布局参数的宽度进行修改
        window.setAttributes(params);//保存设置;
    }

    public interface OnClickItemListener {

        void onClickItem(int index);
    }
}
