/*
 * Shows scan-to-order revenue for a chosen date range as a total income line plus a paged list of
 * detail rows. The two date labels start at today, and their text is the only record of the range:
 * each request parses them back into timestamps with DataUtil.date2TimeStamp. initData requests
 * the first page and the refresh layout's page callback requests later pages. Picking a new start
 * or end date in the shared picker clears the rows and requests page one again. The presenter
 * answers through getRevenueListSuccess, which appends rows, toggles the empty view and tells the
 * refresh layout whether more pages exist.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.module.business.home.adapter.RevenueDetailAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IRevenueDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter.RevenueDetailPresenter;
import com.fenvalin.redianbusiness.module.entity.RevenueDetail;

import java.util.Date;

public class RevenueDetailActivity extends BaseMVPActivity<RevenueDetailPresenter> implements IRevenueDetailContract.View {


    @BindView(R2.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R2.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    @BindView(R2.id.tv_income)
    TextView mTvIncome;
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 mRefresh;
    @BindView(R2.id.rv_revenue)
    RecyclerView mRvRevenue;
    @BindView(R2.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R2.id.rl_empty)
    RelativeLayout mRlEmpty;

    RevenueDetailAdapter mAdapter;
    CommonTimePicker commonTimePicker;
    /**
     * The picker listener reads this when a date is chosen, so onClick must set it before the
     * dialog is shown, because one picker instance serves both labels.
     */
    int dateType;//1开始 2 结束

    @Override
    protected RevenueDetailPresenter createPresenter() {
        return new RevenueDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revenue_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("营收明细");
        mAdapter = new RevenueDetailAdapter();
        mRvRevenue.setLayoutManager(new LinearLayoutManager(this));
        mRvRevenue.setAdapter(mAdapter);
        mTvStartDate.setText(DataUtil.getDateBy9(System.currentTimeMillis()));
        mTvEndDate.setText(DataUtil.getDateBy9(System.currentTimeMillis()));
        // Both labels hold the same day here, so the count text is fixed at one day rather than
        // computed.
        mTvDate.setText("共1天");
    }

    @Override
    protected void initListener() {
        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int page, int pageSize) {
                // A page-one load is a full reload, so old rows are dropped before the request;
                // later pages keep them and the response appends.
                if (page == 1) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                mPresenter.getRevenueList(DataUtil.date2TimeStamp(mTvStartDate.getText().toString()), DataUtil.date2TimeStamp(mTvEndDate.getText().toString()), page);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads page one for the range currently shown. Unlike the page-one path in the refresh
        // listener, it does not clear the adapter, so callers that reload clear it first.
        mPresenter.getRevenueList(DataUtil.date2TimeStamp(mTvStartDate.getText().toString()), DataUtil.date2TimeStamp(mTvEndDate.getText().toString()), 1);
    }

    @OnClick({R2.id.tv_start_date, R2.id.tv_end_date})
    public void onClick(View view) {
        // Both labels share this handler, and the ids are compared against R rather than R2.
        // dateType records which label the next picked date will replace.
        if (view.getId() == R.id.tv_start_date) {
            dateType = 1;
            showDialogDate();
        } else if (view.getId() == R.id.tv_end_date) {
            dateType = 2;
            showDialogDate();
        }
    }

    @Override
    public void getRevenueListSuccess(RevenueDetail response) {
        if (response != null) {
            mTvIncome.setText("扫码点单收入￥" + response.totalAmount.toString());
            if (response.detailResults != null) {
                if (!CollectionUtil.isEmptyOrNull(response.detailResults.list)) {
                    mLlDetail.setVisibility(View.VISIBLE);
                    mRlEmpty.setVisibility(View.GONE);
                    // Rows are always appended here, never replaced; clearing for a reload is left
                    // to the callers.
                    mAdapter.addData(response.detailResults.list);

                    // A page of 10 or more rows leaves loading more enabled; a shorter page, for
                    // example 7 rows, is treated as the last one.
                    if (response.detailResults.list.size() >= 10) {
                        mRefresh.setEnableNoMoreData(false);
                    } else {
                        mRefresh.setEnableNoMoreData(true);
                    }

                } else {
                    // An empty later page keeps the rows already shown, and the empty view appears
                    // only if nothing has been loaded at all.
                    if (CollectionUtil.isEmptyOrNull(mAdapter.getData())) {
                        mRlEmpty.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                mRlEmpty.setVisibility(View.VISIBLE);
            }

        } else {
            mRlEmpty.setVisibility(View.VISIBLE);
        }

        if (mRefresh != null) {
            // Called for every response, including null, with the received list or null, so each
            // request's load is finished whatever the response held.
            mRefresh.finisLoad(true, response != null && response.detailResults != null ? response.detailResults.list : null);
        }
    }

    /**
     * Builds the date picker on first use and reuses it afterwards. Any exception while building
     * or showing it is printed and swallowed, leaving the labels unchanged.
     */
    public void showDialogDate() {
        try {
            if (commonTimePicker == null) {
                commonTimePicker = new CommonTimePicker(this);
                commonTimePicker.initDefault(CommonTimePicker.TYPE_DATE).setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
                    @Override
                    public void onSelect(Date date, int tag) {
                        // The picked date is converted to seconds, formatted with getDateByEN2,
                        // and then compared as text against the other label.
                        String selectDate = DataUtil.getDateByEN2(DataUtil.getSecond(date.getTime()));

                        switch (dateType) {
                            case 1:
                                // A compare result below 2 rejects the choice with a toast saying
                                // the end may not precede the start. The return then skips both
                                // the reload and the day-count update.
                                if (!TextUtils.isEmpty(mTvEndDate.getText().toString()) && DataUtil.getTimeCompareSize(selectDate, mTvEndDate.getText().toString()) < 2) {
                                    ToastUtils.showShort("结束时间不得早于开始时间");
                                    return;
                                }

                                // The label is updated before initData runs because the request
                                // reads its range back from the label text.
                                mTvStartDate.setText(selectDate);
                                mAdapter.getData().clear();
                                initData();
                                break;
                            case 2:
                                if (!TextUtils.isEmpty(mTvStartDate.getText().toString()) && DataUtil.getTimeCompareSize(mTvStartDate.getText().toString(), selectDate) < 2) {
                                    ToastUtils.showShort("结束时间不得早于开始时间");
                                    return;
                                }

                                mTvEndDate.setText(selectDate);
                                mAdapter.getData().clear();
                                initData();
                                break;
                        }

                        // The day count is the gap from getGapCount plus one. It runs after either
                        // accepted choice, and it also recomputes from unchanged labels if
                        // dateType is neither 1 nor 2.
                        mTvDate.setText("共" + (DataUtil.getGapCount(DataUtil.date2TimeStamp(mTvStartDate.getText().toString()), DataUtil.date2TimeStamp(mTvEndDate.getText().toString())) + 1) + "天");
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
}
