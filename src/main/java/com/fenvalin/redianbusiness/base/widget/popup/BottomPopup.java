/*
 * Bottom popup that lists strings through SimpleMenuAdapter. Item clicks go straight to the
 * caller's OnItemClickListener, which must close the popup itself, and the cancel text dismisses
 * it. Data may arrive before or after onCreate builds the adapter.
 */
package com.fenvalin.redianbusiness.base.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.RecyclerViewUtil;
import com.fenvalin.redianbusiness.module.business.home.adapter.SimpleMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的文字列表，点击某一项交给调用方处理（调用方自己 dismiss），取消关闭弹窗
 */
public class BottomPopup extends BottomPopupView {
    private BaseQuickAdapter.OnItemClickListener mListener;
    private SimpleMenuAdapter mAdapter;
    /**
     * Holds the list until onCreate hands it to the adapter.
     */
    private List<String> mData = new ArrayList<>();

    public BottomPopup(@NonNull Context context, BaseQuickAdapter.OnItemClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvMenu = findViewById(R.id.rv_menu);
        mAdapter = new SimpleMenuAdapter(mData);
        mAdapter.setOnItemClickListener(mListener);
        RecyclerViewUtil.initRecyclerView(rvMenu, mAdapter);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
    }

    /**
     * 设置列表，可在显示前后调用
     */
    public void setData(List<String> list) {
        // Before onCreate, only the reference is kept; afterwards, setNewData also refreshes the
        // adapter.
        mData = list;
        if (mAdapter != null) {
            mAdapter.setNewData(list);
        }
    }
}
