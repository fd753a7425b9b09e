/*
 * Shows a paged list of income records for one account between two dates, with a total above the
 * list. The account id comes from the fragment arguments, and the two date TextViews hold the
 * range as text. Every request reads that text and turns it into start and end timestamps, whether
 * it comes from initData, the refresh layout's page callback or a picker selection. Results come
 * back through getProfitDetailResult, which appends rows, decides whether more pages can load and
 * switches between the empty view and the list. The click handler sets dateType before the shared
 * picker opens, and the picker's listener reads it to know which end of the range to change.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.module.agent.home.adapter.ProfitDetailAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.contract.IProfitDetailContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.presenter.ProfitDetailPresenter;
import com.fenvalin.redianbusiness.module.entity.ProfitDetail;

import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

/**
 * 收益明细的Fragment，实现类
 */

public class ProfitDetailFragment extends BaseLayzyFragment<ProfitDetailPresenter> implements IProfitDetailContract.View {

    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_total_profit)
    TextView mTvTotalProfit;
    @BindView(R.id.refreshLayout)
    PageSmartRefreshLayout2 mRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRvProfit;

    /**
     * Read from the "BSNL_id" argument in initView; while it is null or empty no request is sent,
     * so the list is left as it is.
     */
    private String accountId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profit_detail;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected ProfitDetailPresenter createPresenter() {
        return new ProfitDetailPresenter();
    }

    ProfitDetailAdapter mAdapter;

    /**
     * Stores the account id under "BSNL_id", the key initView reads back; a fragment built without
     * these arguments has null getArguments() and initView would fail.
     */
    public static ProfitDetailFragment newInstance(String accountId) {
        Bundle args = new Bundle();
        args.putString("BSNL_id", accountId);
        ProfitDetailFragment fragment = new ProfitDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        accountId = getArguments().getString("BSNL_id");
        mAdapter = new ProfitDetailAdapter();
        mRvProfit.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvProfit.setAdapter(mAdapter);
        // The range starts as the whole current year: for year Y the fields read Y-01-01 and
        // Y-12-31, the yyyy-MM-dd text that the request code appends a time to.
        mTvStartDate.setText(getYear() + "-01-01");
        mTvEndDate.setText(getYear() + "-12-31");

    }

    @Override
    protected void initListener() {
        // The empty view's click handler switches back to the loading view and requests page 1
        // again; onReload does nothing.
        loadService = LoadSir.getDefault().register(mRefresh, new Callback.OnReloadListener() {
            public void onReload(View v) {

            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                EmptyCallback.setListEmpty(context, view, v -> {
                    loadService.showCallback(LoadingCallback.class);
                    initData();
                });
            }
        });
        // Page numbers come from the refresh layout; only pageNo is passed to the presenter, and
        // page 1 means a fresh load.
        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int pageNo, int pageSize) {
                // A refresh restarts from page 1, so old rows are dropped first; otherwise the new
                // first page would be appended after the previous results.
                if (pageNo == 1){
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (TextUtils.isEmpty(accountId)){
                    return;
                }
                // The start day is widened to 00:00:00 and the end day to 23:59:59, so both chosen
                // days fall fully inside the range; initData converts the dates the same way.
                mPresenter.getProfitDetail(accountId, DataUtil.dateToTimeStamp(mTvStartDate.getText().toString() + " 00:00:00"), DataUtil.dateToTimeStamp(mTvEndDate.getText().toString() + " 23:59:59"), pageNo);
            }
        });
    }

    @Override
    protected void initData() {
        // Always asks for page 1 and does not clear the adapter; callers that change the range
        // clear it before calling.
        if (TextUtils.isEmpty(accountId))
            return;
        mPresenter.getProfitDetail(accountId, DataUtil.dateToTimeStamp(mTvStartDate.getText().toString() + " 00:00:00"), DataUtil.dateToTimeStamp(mTvEndDate.getText().toString() + " 23:59:59"), 1);
    }

    /**
     * 1 when the start date was tapped, 2 for the end date; the picker listener is created once,
     * so it reads this field at selection time instead of capturing the choice.
     */
    int dateType;

    @OnClick({R.id.tv_start_date, R.id.tv_end_date})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_start_date) {
            dateType = 1;
            showDialogDate();
        } else if (view.getId() == R.id.tv_end_date) {
            dateType = 2;
            showDialogDate();
        }
    }

    /**
     * Adds one page of rows and refreshes the total label from each response.
     */
    @Override
    public void getProfitDetailResult(ProfitDetail profitDetail) {
        if (profitDetail != null){
            // setScale with RoundingMode.DOWN truncates toward zero, e.g. 12.349 shows as 12.34
            // and -1.239 as -1.23.
            if (profitDetail.total != null)
                mTvTotalProfit.setText("预估总收入"+"¥"+profitDetail.total.setScale(2, RoundingMode.DOWN).toString());
            if (!CollectionUtil.isEmptyOrNull(profitDetail.list))
                mAdapter.addData(profitDetail.list);
            if (mAdapter.getData().size() == 0){
                mRefresh.setEnableNoMoreData(true);
            }else {
                // A page of 20 or more rows counts as full, so loading more stays enabled; e.g. 20
                // rows allow another page while 7 rows mark the end. An empty adapter also marks
                // the end.
                if (profitDetail.list != null && profitDetail.list.size() >= 20){
                    mRefresh.setEnableNoMoreData(false);
                }else {
                    mRefresh.setEnableNoMoreData(true);
                }
            }
            // The empty view is shown only when the adapter holds no rows.
            if (mAdapter.getData().size() == 0){
                loadService.showCallback(EmptyCallback.class);
            }else {
                loadService.showSuccess();
            }
        }

        // Runs even when the response is null, so the refresh or load-more indicator always stops.
        mRefresh.finisLoad(true);
    }

    /**
     * Built on first use in showDialogDate and reused after that.
     */
    CommonTimePicker commonTimePicker;

    //展示日期选择弹窗
    public void showDialogDate() {
        // Errors while building or showing the picker are printed and otherwise ignored, so a
        // failed open leaves both dates unchanged.
        try {
            if (commonTimePicker == null) {
                commonTimePicker = new CommonTimePicker(getActivity());
                commonTimePicker.initDefault(CommonTimePicker.TYPE_DATE)
                        .setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
                            @Override
                            public void onSelect(Date date, int flag) {
                                // The picked date is turned into the same text form that the date
                                // fields hold.
                                String dateStr = DataUtil.getDateByEN2(DataUtil.getSecond(date.getTime()));
                                switch (dateType) {
                                    case 1:
                                        if (!TextUtils.isEmpty(mTvEndDate.getText().toString())) {
                                            // The new start is compared with the current end; when
                                            // getTimeCompareSize returns less than 2, a toast is
                                            // shown and the field keeps its old value.
                                            if (DataUtil.getTimeCompareSize(dateStr, mTvEndDate.getText().toString()) < 2) {
                                                ToastUtils.showShort("结束时间不得早于开始时间");
                                                return;
                                            }
                                        }
                                        mTvStartDate.setText(dateStr);
                                        // Rows from the old range are cleared before page 1 is
                                        // requested for the new one.
                                        mAdapter.getData().clear();
                                        mAdapter.notifyDataSetChanged();
                                        initData();
                                        break;
                                    case 2:
                                        if (!TextUtils.isEmpty(mTvStartDate.getText().toString())) {
                                            // The same check with the arguments in start, end
                                            // order, so here the picked date is the second value.
                                            if (DataUtil.getTimeCompareSize(mTvStartDate.getText().toString(), dateStr) < 2) {
                                                ToastUtils.showShort("结束时间不得早于开始时间");
                                                return;
                                            }
                                        }
                                        mTvEndDate.setText(dateStr);
                                        mAdapter.getData().clear();
                                        mAdapter.notifyDataSetChanged();
                                        initData();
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

    /**
     * Calendar.getInstance() uses the device's default time zone and locale.
     */
    public static int getYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }
}
