/*
 * Shows the list of withdrawal applications one page at a time, and opens a detail dialog when a
 * row's price or status is tapped. initView builds the adapter and wraps the refresh layout in a
 * LoadSir service whose reload and empty-state retry both go back to initData. initData asks the
 * refresh layout for its first page, and the layout's page requests go to the presenter. The
 * presenter answers through getWithdrawRecordResult, which replaces or extends the adapter data,
 * sets the no-more-data flag and chooses between the empty state and the list.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.WithdrawDetailDialog;
import com.fenvalin.redianbusiness.base.widget.dialog.base.BaseCommonDialog;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.module.agent.home.adapter.WithdrawRecordAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.contract.IWithdrawRecordContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.presenter.WithdrawRecordPresenter;
import com.fenvalin.redianbusiness.module.entity.WithdrawRecord;

import java.util.ArrayList;

public class WithdrawRecordActivity extends BaseMVPActivity<WithdrawRecordPresenter>
        implements IWithdrawRecordContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;

    /**
     * Created in initView; initListener and getWithdrawRecordResult both dereference it, so they
     * depend on initView having run first.
     */
    private WithdrawRecordAdapter mAdapter;

    @Override
    protected WithdrawRecordPresenter createPresenter() {
        return new WithdrawRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("提现申请记录");
        mAdapter = new WithdrawRecordAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
        // loadService is inherited, and registering it here makes LoadSir's loading, empty and
        // success states cover the refresh layout; a reload from the default callbacks reruns
        // initData.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            // Replaces the empty view's behaviour so that tapping it shows the loading state
            // before asking for the first page again.
            @Override
            public void order(Context context, View view) {
                EmptyCallback.setListEmpty(context, view, v -> {
                    loadService.showCallback(LoadingCallback.class);
                    initData();
                });
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout supplies both page and pageSize, but only the page number reaches the
        // presenter.
        refreshLayout.setListener((page, pageSize) -> mPresenter.getWithdrawRecord(page));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The bean is looked up before checking which child was tapped; the cast assumes
                // every adapter item is a WithdrawRecord.Bean.
                final WithdrawRecord.Bean bean = (WithdrawRecord.Bean) adapter.getData().get(position);
                // Only a status text containing "失败" (failure) opens the reason dialog. If the
                // view is not a TextView, the text check is skipped and the dialog opens anyway.
                if (view.getId() == R.id.tv_check_status) {
                    if (view instanceof TextView) {
                        if (!((TextView) view).getText().toString().contains("失败")) {
                            return;
                        }
                    }
                    // Shows bean.reason with a single close button; isDismiss returns true, and
                    // the confirm and cancel hooks do nothing.
                    new BaseCommonDialog(WithdrawRecordActivity.this, false, "失败原因",
                            bean.reason, "", "关闭", BaseCommonDialog.TYPE_TITLE,
                            new BaseCommonDialog.IBaseDialogAction() {
                                @Override
                                public boolean isDismiss() {
                                    return true;
                                }

                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();

                } else if (view.getId() == R.id.tv_withdraw_price) {
                    // Passes the net amount and the fee as strings, for example amount 100.00 and
                    // fee 2.00 give "98.00" and "2.00"; both fields must be non-null.
                    new WithdrawDetailDialog(WithdrawRecordActivity.this, bean.amount.subtract(bean.fee).toString(),
                            bean.fee.toString()).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        refreshLayout.loadFirst();
    }

    @Override
    public void getWithdrawRecordResult(WithdrawRecord record) {
        // A null record leaves the adapter untouched but still falls through to finisLoad and the
        // state switch below.
        if (record != null) {
            if (!CollectionUtil.isEmptyOrNull(record.list)) {
                // A first-page result replaces whatever was shown (including after a
                // pull-to-refresh), while later pages are appended.
                if (refreshLayout.isFirst()) {
                    mAdapter.setNewData(record.list);
                } else {
                    mAdapter.addData(record.list);
                }
                // A page of 10 or more items leaves loading more enabled, while 7 items, for
                // example, marks the list as finished.
                if (record.list.size() >= 10) {
                    refreshLayout.setEnableNoMoreData(false);
                } else {
                    refreshLayout.setEnableNoMoreData(true);
                }
            } else {
                // An empty first page clears stale rows; an empty later page keeps the rows
                // already loaded and only stops further loading.
                if (refreshLayout.isFirst()) {
                    mAdapter.setNewData(new ArrayList<>());
                }
                refreshLayout.setEnableNoMoreData(true);
            }
        }
        // finisLoad always runs so the refresh or load-more indicator ends even when the record is
        // null, receiving an empty list in that case.
        refreshLayout.finisLoad(true, record == null || CollectionUtil.isEmptyOrNull(record.list) ? new ArrayList() : record.list);
        // The state is chosen from everything in the adapter, not this page, so an empty third
        // page after two full ones still shows the list.
        if (CollectionUtil.isEmptyOrNull(mAdapter.getData())) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
        }
    }
}
