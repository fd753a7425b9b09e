/*
 * Shows one day's store orders in a paged list under a two-tab strip. Tab 0 fills
 * `StoreOrderAdapter`, and tab 1 fills `DayVerifyAdapter`. An `OrderViewModel` scoped to the host
 * activity holds `timeStart`. Picking a calendar day writes that day's start into `timeStart`, and
 * its observer calls `updateOrderList`, which clears the active list and asks the presenter for
 * page 1. The presenter answers through `getStoreOrderListSuccess`, which replaces or appends rows
 * and tells the refresh layout whether more pages may exist. `initView` must run before
 * `initListener`, which uses the view model and both adapters.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.ActualIncomeDialog;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.DayVerifyAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.StoreOrderAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IStoreOrderContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter.StoreOrderPresenter;
import com.fenvalin.redianbusiness.module.entity.StoreOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class StoreOrderCopyFragment extends BaseLayzyFragment<StoreOrderPresenter> implements IStoreOrderContract.View,CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener {

    @BindView(com.fenvalin.redianbusiness.R.id.tvSelectData)
    TextView tvSelectData;
    @BindView(com.fenvalin.redianbusiness.R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(com.fenvalin.redianbusiness.R.id.view_calendar_layout)
    View viewCalendarLayout;
    @BindView(com.fenvalin.redianbusiness.R.id.calendarView)
    CalendarView calendarView;
    @BindView(com.fenvalin.redianbusiness.R.id.iv_pre)
    ImageView ivPre;
    @BindView(com.fenvalin.redianbusiness.R.id.iv_next)
    ImageView ivNext;
    @BindView(com.fenvalin.redianbusiness.R.id.space)
    View space;
    @BindView(com.fenvalin.redianbusiness.R.id.mTabLayout)
    SmartTabLayout mTabLayout;
    @BindView(com.fenvalin.redianbusiness.R.id.mRvOrder)
    RecyclerView mRvOrder;
    @BindView(com.fenvalin.redianbusiness.R.id.refresh)
    PageSmartRefreshLayout2 mRefresh;



    /**
     * The length of this array sets the number of tabs and the number of placeholder fragments
     * created in `initTab`.
     */
    int[] mTitles = {R.string.all_order, R.string.verify_today};
    /**
     * Holds one empty fragment per tab; they exist only so the pager adapter has pages.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private MyViewPagerAdapter mTabAdapter;
    private ViewPager mViewPager;
    /**
     * Taken from the host activity's scope, so other components of the same activity share the
     * same `timeStart`.
     */
    private OrderViewModel myViewModel;
    /**
     * Used only as the store list's empty view; the verify list inflates a fresh layout each time
     * it needs one.
     */
    private View mEmptyView;

    StoreOrderAdapter mStoreAdapter;
    DayVerifyAdapter mVerifyAdapter;

    /**
     * A value of 0 selects the store list; any other value selects the verify list. Tab clicks set
     * it to 0 or 1.
     */
    int orderStatus = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_order_copy;
    }

    @Override
    protected StoreOrderPresenter createPresenter() {
        return new StoreOrderPresenter();
    }

    @Override
    protected void initView() {
        // `initTab` runs first because it creates `mViewPager`, which `getPosition` needs.
        initTab();

        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_list_page, null);
        if (myViewModel == null) {
            // The view's context is cast to `FragmentActivity` to reach the activity-scoped
            // `ViewModelProvider`.
            if (getView().getContext() != null) {
                myViewModel = ViewModelProviders.of((FragmentActivity) getView().getContext()).get(OrderViewModel.class);
            }
        }
        mVerifyAdapter  = new DayVerifyAdapter();
        mStoreAdapter  = new StoreOrderAdapter();
        mRvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The label starts at the current time until a calendar day is picked.
        tvSelectData.setText(DataUtil.getDateBy7(System.currentTimeMillis()));
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        // LiveData delivers its latest value to an observer when that observer becomes active, so
        // the observer added in `initListener` still sees today's start and triggers a load.
        myViewModel.timeStart.setValue(com.fenvalin.redianbusiness.base.util.DataUtil.getTodayZero());
    }

    /**
     * Called by the host activity. It moves the hidden pager so the strip highlights the tab,
     * stores the index as the status, and reloads page 1. For example, 1 highlights the second tab
     * and loads the verify list.
     */
    public void getPosition(int orderStatus) {
        mViewPager.setCurrentItem(orderStatus);
        this.orderStatus = orderStatus;
        updateOrderList();
    }

    private void initTab() {
        String[] titles = new String[mTitles.length];
        for (int i = 0; i < mTitles.length; i++) {
            titles[i] = getString(mTitles[i]);
            mFragmentList.add(new Fragment());
        }
        // The lambda maps each pager position to its placeholder fragment.
        mTabAdapter = new MyViewPagerAdapter(getChildFragmentManager(), titles, position -> {
            return mFragmentList.get(position);
        });

        // the pager is only used to drive the tab strip, it is not shown
        mViewPager = new ViewPager(getActivity());
        mViewPager.setAdapter(mTabAdapter);

        // The tab strip builds its tab views from the adapter's titles here, so `getTabAt` below
        // returns real views only after this call.
        mTabLayout.setViewPager(mViewPager);


        for (int i = 0; i < mTitles.length; i++) {
            View itemView = mTabLayout.getTabAt(i);
            // Assumes each tab view contains a `TextView` with the id `custom_text`.
            TextView textView = itemView.findViewById(R.id.custom_text);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void initListener() {
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);

        mTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Tab 0 maps to status 0 and the store list; any other tab maps to status 1 and
                // the verify list. The chosen list is emptied before page 1 is requested.
                if (position == 0) {
                    orderStatus = 0;
                    mStoreAdapter.getData().clear();
                } else {
                    orderStatus = 1;
                    mVerifyAdapter.getData().clear();
                }
                // The second argument is the page number; a tab switch always starts from page 1.
                mPresenter.getStoreOrderList(orderStatus,1);
            }
        });

        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {

            @Override
            public void onLoadPage(int page, int pageSize) {
                // A page-1 load clears and redraws the active list so stale rows vanish before the
                // response arrives; later pages keep the existing rows so results append.
                if(page == 1){
                    if(orderStatus == 0){
                        mStoreAdapter.getData().clear();
                        mStoreAdapter.notifyDataSetChanged();
                    }
                    else{
                        mVerifyAdapter.getData().clear();
                        mVerifyAdapter.notifyDataSetChanged();
                    }
                }
                mPresenter.getStoreOrderList(orderStatus,page);
            }
        });

        // Only the detail icon reacts; it opens an income dialog for the order in the tapped row.
        mVerifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StoreOrder.OrderList orderList = (StoreOrder.OrderList) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.iv_detail) {
                    new ActualIncomeDialog(getActivity(),orderList).show();
                }
            }
        });

        // The observer is tied to this fragment's lifecycle. Any new value, including the same day
        // set again, reloads page 1 for the current tab.
        myViewModel.timeStart.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long time) {
                updateOrderList();
            }
        });

    }

    @Override
    public void onLazyLoad() {
        // The refresh layout calls `onLoadPage` with page 1 for the first load.
        mRefresh.loadFirst();
    }

    @Override
    protected void initData() {

    }


    @OnClick({com.fenvalin.redianbusiness.R.id.iv_pre, com.fenvalin.redianbusiness.R.id.iv_next, com.fenvalin.redianbusiness.R.id.space, com.fenvalin.redianbusiness.R.id.tvSelectData})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The arrow icons page the calendar with animation, the spacer hides the calendar panel,
        // and the date label shows it.
        if (id == R.id.iv_next) {
            calendarView.scrollToNext(true);
        } else if (id == R.id.iv_pre) {
            calendarView.scrollToPre(true);
        } else if (id == R.id.space) {
            viewCalendarLayout.setVisibility(View.GONE);
        } else if (id == R.id.tvSelectData) {
            viewCalendarLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Any selection hides the panel and updates both labels before the new day start is
        // stored.
        viewCalendarLayout.setVisibility(View.GONE);
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        tvSelectData.setText(DataUtil.getDateBy7(calendar.getTimeInMillis()));

        // start of the selected day in local time
        long offset = TimeZone.getDefault().getRawOffset();
        // 86,400,000 is the number of milliseconds in a day; long division does the flooring
        // before the offset is taken away again.
        long time = (calendar.getTimeInMillis() + offset) / 86400000L * 86400000L - offset;
        // time is the local time rounded down to whole days, then moved back by the zone's raw
        // offset, with DST ignored. In UTC+8, an input of 1,000,000,000,000 ms becomes
        // 999,993,600,000 − 28,800,000 = 999,964,800,000.
        myViewModel.timeStart.setValue(time);
    }


    @Override
    public void getStoreOrderListSuccess(boolean isSuccess, StoreOrder order) {
        // An empty page counts like a failure and goes to the else branch, so the list then shows
        // either its empty view or its old rows.
        if (isSuccess && order != null && !CollectionUtil.isEmptyOrNull(order.resultList)) {
            // The first page replaces the rows and later pages append them. The adapter is set
            // again each time because the list may have been showing the other tab's adapter.
            if (mRefresh.isFirst()) {
                if (orderStatus == 0) {
                    mStoreAdapter.setNewData(order.resultList);
                    mRvOrder.setAdapter(mStoreAdapter);
                } else {
                    mVerifyAdapter.setNewData(order.resultList);
                    mRvOrder.setAdapter(mVerifyAdapter);
                }
            } else {
                if (orderStatus == 0) {
                    mStoreAdapter.addData(order.resultList);
                    mRvOrder.setAdapter(mStoreAdapter);
                } else {
                    mVerifyAdapter.addData(order.resultList);
                    mRvOrder.setAdapter(mVerifyAdapter);
                }
            }
            // The page-size test uses 10. A page of 10 or more rows keeps load-more open; 7 rows,
            // for example, marks the end.
            if(order.resultList.size() >= 10){
                mRefresh.setEnableNoMoreData(false);
            }
            else{
                mRefresh.setEnableNoMoreData(true);
            }

        } else {

            if (orderStatus == 0) {
                // The empty view is shown only when no rows remain, so a failed later page keeps
                // the rows already loaded.
                if(CollectionUtil.isEmptyOrNull(mStoreAdapter.getData())) {
                    mStoreAdapter.setEmptyView(mEmptyView);
                    mRvOrder.setAdapter(mStoreAdapter);
                }
            } else {
                if(CollectionUtil.isEmptyOrNull(mVerifyAdapter.getData())){
                    mVerifyAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_list_page, null));
                    mRvOrder.setAdapter(mVerifyAdapter);
                }
            }

            mRefresh.setEnableNoMoreData(true);
        }
        if(mRefresh != null){
            // Passes the success flag and the list, or null when there is no order object, so the
            // refresh layout can end its loading state.
            mRefresh.finisLoad(isSuccess,order != null ? order.resultList : null);
        }
    }

    @Override
    public ViewModel getViewModel() {
        // Gives the presenter access to the shared view model.
        return myViewModel;
    }

    /**
     * Clears only the list that matches the current status, then requests page 1 for that status.
     */
    public void updateOrderList() {
        if (orderStatus == 0) {
            mStoreAdapter.getData().clear();
        } else {
            mVerifyAdapter.getData().clear();
        }
        mPresenter.getStoreOrderList(orderStatus,1);
    }

    public void setDate(int year,int month,int day){
        // Only moves the calendar to the given day; this method itself does not change the labels
        // or `timeStart`.
        calendarView.scrollToCalendar(year,month,day);
    }

}
