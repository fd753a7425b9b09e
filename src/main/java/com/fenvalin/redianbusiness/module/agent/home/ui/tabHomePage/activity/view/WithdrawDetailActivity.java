/*
 * Lists the withdrawable-amount entries for a date range, page by page, under a total passed in
 * the intent. The first load asks the presenter for page 1 with both bounds at 0. After that, the
 * text of the start and end date views is the query source, turned into timestamps that span whole
 * days. Picking a date clears the list, resets paging and requests page 1, as does a tap on the
 * empty view (without the clear); onLoadPage clears the list whenever it is asked for page 1 and
 * otherwise requests the page index it is given. getWithdrawDetailResult appends each page,
 * decides whether more pages exist and switches the LoadSir container between its empty and
 * content views.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.module.agent.home.adapter.WithdrawDetailAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.contract.IWithdrawDetailContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.presenter.WithdrawDetailPresenter;
import com.fenvalin.redianbusiness.module.entity.WithdrawDetail;

import java.util.Date;

public class WithdrawDetailActivity extends BaseMVPActivity<WithdrawDetailPresenter> implements IWithdrawDetailContract.View {
    @BindView(R.id.tv_start_date_copy)
    TextView mTvStartDateCopy;
    @BindView(R.id.tv_end_date_copy)
    TextView mTvEndDateCopy;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_total_sum)
    TextView mTvTotalSum;
    @BindView(R.id.refreshLayout)
    PageSmartRefreshLayout2 mRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleview;

    WithdrawDetailAdapter mAdapter;

    /**
     * 1 means the picker edits the start date and 2 the end date; onClick sets it before showing
     * the picker, whose listener reads it at selection time.
     */
    int dateType;
    /**
     * Built on first use and reused, so one picker serves both dates.
     */
    CommonTimePicker commonTimePicker;

    String withdrawSum;

    @Override
    protected WithdrawDetailPresenter createPresenter() {
        return new WithdrawDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            // Shown as given; a missing or empty extra leaves the total label unchanged.
            withdrawSum = intent.getStringExtra("withdraw_sum");
        }

    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("可提现金额明细");

        if (!TextUtils.isEmpty(withdrawSum)) {
            mTvTotalSum.setText("可提现金额：" + withdrawSum);
        }

        mAdapter = new WithdrawDetailAdapter();
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mRecycleview.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // Wraps the refresh layout so it can show loading, empty or content views. The reload
        // listener does nothing; reloading is wired on the empty view through the Transport below.
        loadService = LoadSir.getDefault().register(mRefresh, new com.kingja.loadsir.callback.Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {

            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {

                // Tapping the empty view switches to the loading view and requests page 1 again.
                EmptyCallback.setListEmpty(context, view, v -> {
                    loadService.showCallback(LoadingCallback.class);
                    mRefresh.initPage();
                    // Appending 00:00:00 to the start and 23:59:59 to the end makes both chosen
                    // days fully included.
                    mPresenter.getWithdrawDetail(DataUtil.dateToTimeStamp(mTvStartDate.getText().toString() + " 00:00:00"),
                            DataUtil.dateToTimeStamp(mTvEndDate.getText().toString() + " 23:59:59"), 1);
                });
            }
        });
        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                // Page 1 means a fresh query, so old rows are dropped before the request instead
                // of having the new page appended to them.
                if (pageIndex == 1) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                mPresenter.getWithdrawDetail(DataUtil.dateToTimeStamp(mTvStartDate.getText().toString() + " 00:00:00"),
                        DataUtil.dateToTimeStamp(mTvEndDate.getText().toString() + " 23:59:59"), pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        // No date is chosen yet, so both bounds are sent as 0; later requests take them from the
        // date views.
        mPresenter.getWithdrawDetail(0L, 0L, 1);
    }

    @OnClick({R.id.tv_start_date, R.id.tv_end_date, R.id.tv_start_date_copy, R.id.tv_end_date_copy})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_date) {
            dateType = 1;
            showDialogDate();
        } else if (v.getId() == R.id.tv_end_date) {
            dateType = 2;
            showDialogDate();
        } else if (v.getId() == R.id.tv_start_date_copy) {
            dateType = 1;
            showDialogDate();
        } else if (v.getId() == R.id.tv_end_date_copy) {
            dateType = 2;
            showDialogDate();
        }
    }

    public void showDialogDate() {
        try {
            if (commonTimePicker == null) {
                commonTimePicker = new CommonTimePicker(this);
                commonTimePicker.initDefault(CommonTimePicker.TYPE_DATE).setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
                    @Override
                    public void onSelect(Date date, int type) {
                        String time = DataUtil.getDateByEN2(DataUtil.getSecond(date.getTime()));

                        switch (dateType) {
                            case 1:
                                // With no end date yet, any start is accepted. Otherwise the start
                                // is kept only when DataUtil.getTimeCompareSize(start, end)
                                // returns 2 or more, and a refused pick returns early, leaving the
                                // dates, list and paging as they were.
                                if (TextUtils.isEmpty(mTvEndDate.getText().toString())) {
                                    mTvStartDate.setText(time);
                                    mTvStartDate.setVisibility(View.VISIBLE);
                                    // Once a date is set, the real view replaces its placeholder.
                                    mTvStartDateCopy.setVisibility(View.GONE);
                                } else {
                                    if (DataUtil.getTimeCompareSize(time, mTvEndDate.getText().toString()) >= 2) {
                                        mTvStartDate.setText(time);
                                        mTvStartDate.setVisibility(View.VISIBLE);
                                        mTvStartDateCopy.setVisibility(View.GONE);
                                    } else {
                                        ToastUtils.showShort("结束时间不得早于开始时间");
                                        return;
                                    }
                                }
                                // A new range invalidates every loaded page: clear the rows, reset
                                // the page counter and fetch page 1 with both current bounds.
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                                mRefresh.initPage();
                                mPresenter.getWithdrawDetail(DataUtil.dateToTimeStamp(mTvStartDate.getText().toString() + " 00:00:00"),
                                        DataUtil.dateToTimeStamp(mTvEndDate.getText().toString() + " 23:59:59"),1);
                                break;
                            case 2:
                                if (TextUtils.isEmpty(mTvStartDate.getText().toString())) {
                                    mTvEndDate.setText(time);
                                    mTvEndDate.setVisibility(View.VISIBLE);
                                    mTvEndDateCopy.setVisibility(View.GONE);
                                } else {
                                    // Same rule as for the start date, with the new end as the
                                    // second argument.
                                    if (DataUtil.getTimeCompareSize(mTvStartDate.getText().toString(), time) >= 2) {
                                        mTvEndDate.setText(time);
                                        mTvEndDate.setVisibility(View.VISIBLE);
                                        mTvEndDateCopy.setVisibility(View.GONE);
                                    } else {
                                        ToastUtils.showShort("结束时间不得早于开始时间");
                                        return;
                                    }
                                }
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                                mRefresh.initPage();
                                mPresenter.getWithdrawDetail(DataUtil.dateToTimeStamp(mTvStartDate.getText().toString() + " 00:00:00"),
                                        DataUtil.dateToTimeStamp(mTvEndDate.getText().toString() + " 23:59:59"),1);
                                break;
                        }
                    }

                    @Override
                    public void onChange(Date date) {

                    }
                }).show();
            } else {
                commonTimePicker.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getWithdrawDetailResult(WithdrawDetail detail) {
        if (detail != null) {
            // An empty page ends paging. The empty view appears only when no rows are loaded, so
            // an empty later page keeps the rows already shown.
            if (CollectionUtil.isEmptyOrNull(detail.list)) {
                mRefresh.setEnableNoMoreData(true);
                if (mAdapter.getData().size() == 0) {
                    loadService.showCallback(EmptyCallback.class);
                }
            } else {
                mAdapter.addData(detail.list);
                if (mAdapter.getData().size() == 0) {
                    mRefresh.setEnableNoMoreData(true);
                } else {
                    // A page with 10 or more rows may be followed by another, while a page of 7
                    // rows marks the last one.
                    if (detail.list.size() >= 10) {
                        mRefresh.setEnableNoMoreData(false);
                    } else {
                        mRefresh.setEnableNoMoreData(true);
                    }
                }
                loadService.showSuccess();
            }
        }
        // Runs for every result, null included, so the refresh or load-more indicator always
        // stops.
        mRefresh.finisLoad(true);
    }
}
