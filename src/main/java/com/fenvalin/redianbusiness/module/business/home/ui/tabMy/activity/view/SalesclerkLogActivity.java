/*
 * Shows one day's salesclerk log as a paged list, with the day picked from a calendar overlay. The
 * chosen day is stored twice. mDate is a year-month-day string handed to StoreOrderActivity, and
 * zero is that day's local midnight in milliseconds, sent with every getSalesclerkLog request.
 * Page 1 is requested from initData, the empty-view tap, a page-1 refresh and each calendar
 * selection. Results return through getSalesclerkLogResult, which appends rows, switches between
 * empty and list views, and tells the refresh layout whether another page may exist.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.module.business.home.adapter.SalesclerkLogAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISalesclerkLogContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.SalesclerkLogPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.StoreOrderActivity;
import com.fenvalin.redianbusiness.module.entity.SalesclerkLog;

import java.util.TimeZone;

public class SalesclerkLogActivity extends BaseMVPActivity<SalesclerkLogPresenter>
        implements ISalesclerkLogContract.View, CalendarView.OnYearChangeListener, CalendarView.OnCalendarSelectListener {
    @BindView(R2.id.iv_next)
    ImageView ivNext;
    @BindView(R2.id.iv_pre)
    ImageView ivPre;
    @BindView(R2.id.calendarView)
    CalendarView calendarView;
    @BindView(R2.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R2.id.space)
    View space;
    @BindView(R2.id.view_calendarLayout)
    View viewCalendarLayout;
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 mRefresh;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecycleView;

    /**
     * Holds the selected day as year, month and day joined by dashes. It starts from
     * DataUtil.getDateBy9 of the current time; after a calendar pick its month and day have no
     * zero padding. It is read only when a row's tv_coupon_num is tapped.
     */
    SalesclerkLogAdapter mAdapter;
    String mDate; //2019-11-1
    /**
     * Start of the selected day in epoch milliseconds, sent as the second argument of every
     * getSalesclerkLog call. It starts as DataUtil.getTodayZero and is replaced in
     * onCalendarSelect.
     */
    long zero = DataUtil.getTodayZero();

    @Override
    protected SalesclerkLogPresenter createPresenter() {
        return new SalesclerkLogPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salesclerk_log;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new SalesclerkLogAdapter();
        mRecycleView.setLayoutManager(new LinearLayoutManager(SalesclerkLogActivity.this));
        mRecycleView.setAdapter(mAdapter);

        // Both header texts start from today: mTvDate uses DataUtil.getDateBy7 of the current
        // time, and tvMonthDay shows the calendar's current month followed by 月 and its day
        // followed by 日.
        mTvDate.setText(DataUtil.getDateBy7(System.currentTimeMillis()));
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        mDate = DataUtil.getDateBy9(System.currentTimeMillis());
    }

    @Override
    protected void initListener() {
        // Registers loadService on the recycler view, so its loading, empty and success states
        // take the list's place.
        loadService = LoadSir.getDefault().register(mRecycleView, new Callback.OnReloadListener() {
            //点击重试时触发的操作
            @Override
            public void onReload(View view) {
            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // Tapping the empty view shows the loading state and asks again for page 1 of the
                // day held in zero.
                EmptyCallback.setListEmpty(context, view, v1 -> {
                    loadService.showCallback(LoadingCallback.class);
                    mPresenter.getSalesclerkLog(1, zero);
                });
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_coupon_num child reacts. It opens StoreOrderActivity for mDate with
                // 1, so every row opens the same day whatever its position.
                if (view.getId() == R.id.tv_coupon_num) {
                    StoreOrderActivity.start(context, mDate, 1);

                }
            }
        });

        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int pageNo, int pageSize) {
                // Page 1 is a fresh load, so the old rows are dropped before the request; later
                // pages are appended when the result arrives.
                if (pageNo == 1) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                mPresenter.getSalesclerkLog(pageNo, zero);
            }
        });

        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(SalesclerkLogActivity.this);


    }

    @Override
    protected void initData() {
        mPresenter.getSalesclerkLog(1, zero);
    }

    /**
     * tv_date opens the calendar overlay and space closes it. The arrows scroll the calendar
     * forward or back with animation without changing the selected day.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_date, R2.id.iv_next, R2.id.iv_pre, R2.id.space})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_date) {
            viewCalendarLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.iv_next) {
            calendarView.scrollToNext(true);
        } else if (view.getId() == R.id.iv_pre) {
            calendarView.scrollToPre(true);
        } else if (view.getId() == R.id.space) {
            viewCalendarLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Required by OnCalendarSelectListener; a pick outside the calendar's range changes nothing.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // A pick closes the overlay, rewrites mDate and both header texts, then recomputes zero
        // from the same Calendar.
        viewCalendarLayout.setVisibility(View.GONE);
        mDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTvDate.setText(DataUtil.getDateBy7(calendar.getTimeInMillis()));

        long timeInMillis = calendar.getTimeInMillis();
        // Shifts the instant forward by the zone's raw offset, floors it to a multiple of
        // 86,400,000 ms (1000*60*60*24, which still fits in an int) and then shifts it back by the
        // same offset, e.g. 28,800,000 ms at UTC+8.
        // Daylight saving is not taken into account.
        zero = ((timeInMillis + TimeZone.getDefault().getRawOffset()) / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24) - TimeZone.getDefault().getRawOffset();

        // The old rows are cleared before page 1 of the new day is requested, so rows from the
        // previous day are not kept alongside the new ones.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.getSalesclerkLog(1, zero);
    }

    /**
     * Required by OnYearChangeListener; a year change has no effect here.
     */
    @Override
    public void onYearChange(int year) {

    }




    @Override
    public void getSalesclerkLogResult(SalesclerkLog salesclerkLog) {
        // A null result leaves the list untouched, but the refresh layout is still finished below.
        if (salesclerkLog != null) {
            if (CollectionUtil.isEmptyOrNull(salesclerkLog.list)) {
                // The empty view appears only when nothing is shown yet. An empty later page keeps
                // the existing rows and only marks that there is no more data.
                if (mAdapter.getData().size() <= 0) {
                    loadService.showCallback(EmptyCallback.class);
                }
                mRefresh.setEnableNoMoreData(true);
            } else {
                // Ten entries count as a full page. For example, 10 entries leave loading-more
                // enabled, while 7 entries mark the end of the data.
                if (salesclerkLog.list.size() >= 10) {
                    mRefresh.setEnableNoMoreData(false);
                } else {
                    mRefresh.setEnableNoMoreData(true);
                }
                mAdapter.addData(salesclerkLog.list);
                loadService.showSuccess();

            }

        }
        // Runs for every result, null included, so the refresh or load-more indicator always
        // stops.
        if (mRefresh != null) {
            mRefresh.finisLoad(true);
        }
    }

}
