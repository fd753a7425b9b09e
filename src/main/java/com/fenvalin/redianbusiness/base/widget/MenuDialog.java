/*
 * Shows a full-width bottom sheet listing text options and reports the position of a tapped option
 * to an optional listener. The strings are copied into the dialog's own list at construction and
 * handed to the adapter, so later changes to the caller's list do not reach the menu. Tapping an
 * option does not close the sheet; the cancel button, an outside tap or back does.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.RecyclerViewUtil;
import com.fenvalin.redianbusiness.module.business.home.adapter.SimpleMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuDialog extends Dialog {
    private View mDialogView;
    private RecyclerView mRvMenu;
    private SimpleMenuAdapter mAdapter;
    private TextView mTvCancel;
    private OnClickItemListener mOnClickItemListener;
    /**
     * This list is initialized before the constructor body runs, so addAll always has a list to
     * fill; passing a null list throws there.
     */
    private List<String> mData = new ArrayList<>();

    public MenuDialog(@NonNull Context context, List<String> list) {
        super(context, R.style.TakePhoneDialog);
        mData.addAll(list);
        init(context);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_menu, null);
        mRvMenu = mDialogView.findViewById(R.id.rv_menu);
        mTvCancel = mDialogView.findViewById(R.id.tv_cancel);
        mAdapter = new SimpleMenuAdapter(mData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnClickItemListener != null) {
                    // The position is the index into the list given at construction, so 0 means
                    // its first string.
                    mOnClickItemListener.onClickItem(position);
                }
            }
        });
        RecyclerViewUtil.initRecyclerView(mRvMenu, mAdapter);
        mRvMenu.setAdapter(mAdapter);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mDialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        // Bottom gravity with MATCH_PARENT width makes the sheet span the screen at its lower
        // edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public interface OnClickItemListener {
        void onClickItem(int position);
    }


}
