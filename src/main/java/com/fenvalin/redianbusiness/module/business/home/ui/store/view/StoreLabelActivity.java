/*
 * Lets the user pick up to three store labels and save them. initData asks the presenter for the
 * labels, and getLabelListSuccess fills the adapter and rebuilds mLabelList from the labels the
 * server marks as selected. Taps on a row's select icon add or remove that label in mLabelList,
 * and the adapter is updated to match. Saving sends the selected ids to the presenter. On success
 * it posts "update_store_label" on RxBus and closes the screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.adapter.StoreLabelAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IStoreLabelContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.presenter.StoreLabelPresenter;
import com.fenvalin.redianbusiness.module.entity.StoreLabel;

import java.util.ArrayList;
import java.util.List;

public class StoreLabelActivity extends BaseMVPActivity<StoreLabelPresenter> implements IStoreLabelContract.View {

    @BindView(R2.id.rv_label)
    RecyclerView mRvLabel;

    StoreLabelAdapter mAdapter;

    /**
     * The labels chosen so far, at most 3. It is filled from the server's selected flags, then
     * changed by taps; its ids are what gets saved.
     */
    List<StoreLabel> mLabelList = new ArrayList<>();

    @Override
    protected StoreLabelPresenter createPresenter() {
        return new StoreLabelPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_label;
    }

    @Override
    protected void initView() {
        super.initView();

        setMyTitle("门店标签");

        mAdapter = new StoreLabelAdapter();
        mRvLabel.setLayoutManager(new LinearLayoutManager(this));
        mRvLabel.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // Only the iv_select child reacts. The label's own selected flag decides whether this tap
        // deselects it or tries to select it.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the label from the adapter's data at the tapped position, not from
                // mLabelList.
                StoreLabel label = (StoreLabel) adapter.getData().get(position);
                if (view.getId() == R.id.iv_select) {
                    // 已选中，取消选中
                    if (label.selected) {
                        // Labels are matched by id, not by reference, so a deselect works even
                        // when the list holds another object for the same label. label.id must not
                        // be null.
                        if (!CollectionUtil.isEmptyOrNull(mLabelList)) {
                            for (int i = 0; i < mLabelList.size(); i++) {
                                if (label.id.equals(mLabelList.get(i).id)) {
                                    mLabelList.remove(mLabelList.get(i));
                                }
                            }
                        }
                        // The adapter is told about the deselect even when no matching id was
                        // found in mLabelList.
                        mAdapter.setSelect(label);
                    } else {
                        // 已选集合为空
                        if (CollectionUtil.isEmptyOrNull(mLabelList)) {
                            // An empty selection can always take a new label, so this branch skips
                            // the size check.
                            mLabelList.add(label);
                            mAdapter.setSelect(label);
                        } else {
                            // 已选中数量小于3
                            if (mLabelList.size() < 3) {
                                // The cap is 3. Example: with 2 labels chosen, a third is added;
                                // with 3 chosen, the next tap shows the toast and nothing changes.
                                mLabelList.add(label);
                                mAdapter.setSelect(label);
                            } else {
                                ToastUtils.showShort("最多只能选择3个标签");
                            }

                        }
                    }

                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getLabelList();
    }

    @OnClick(R2.id.tv_save)
    public void onClick() {
        // An empty selection is saved as null, not as an empty list, so the presenter must accept
        // null to clear all labels.
        if (CollectionUtil.isEmptyOrNull(mLabelList)) {
            mPresenter.saveLabelList(null);
        } else {
            List<String> list = new ArrayList<>();
            for (StoreLabel info : mLabelList) {
                list.add(info.id);
            }
            // Ids are sent in the order they were selected.
            mPresenter.saveLabelList(list);
        }
    }

    @Override
    public void getLabelListSuccess(boolean isOk, List<StoreLabel> list) {
        if (isOk && !CollectionUtil.isEmptyOrNull(list)) {
            // addData appends to what the adapter already holds. A failed or empty result leaves
            // both the adapter and mLabelList unchanged.
            mAdapter.addData(list);

            // The selection is rebuilt from the server's selected flags, so the starting state
            // matches what is saved.
            mLabelList.clear();
            for (StoreLabel info : list) {
                if (info.selected) {
                    mLabelList.add(info);
                }
            }
        }
    }

    @Override
    public void saveLabelListSuccess(boolean isOk) {
        if (isOk) {
            // Other screens listening on RxBus for "update_store_label" can reload. The screen
            // closes only on success, so a failed save leaves the user's choice in place.
            RxBus.getDefault().post(new RxBusInfo("update_store_label"));
            finish();
        }
    }
}
