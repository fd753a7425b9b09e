/*
 * Shows a store's orders in a list with two tabs and a date picker. Tab 0 fills the list through
 * StoreOrderAdapter and tab 1 through DayVerifyAdapter, and orderStatus, set on tab click, decides
 * which adapter every load and callback touches. Pages are requested in the refresh layout's
 * onLoadPage, which calls the presenter, and results come back through getStoreOrderListSuccess.
 * Picking a day writes that day's start to the activity-scoped OrderViewModel.timeStart, whose
 * observer reloads page 1 through updateOrderList. initView must run before initListener, because
 * the listeners use the adapters and view model it creates.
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

public class StoreOrderFragment extends BaseLayzyFragment<StoreOrderPresenter>
        implements IStoreOrderContract.View,
        CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener {

    @BindView(R.id.refresh)
    PageSmartRefreshLayout2 mRefresh;
    @BindView(R.id.rv_store_order)
    RecyclerView mRvOrder;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.smartlayout)
    SmartTabLayout mTabLayout;
    @BindView(R.id.tvSelectData)
    TextView tvSelectData;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.view_calendarLayout)
    View viewCalendarLayout;

    /**
     * One tab per string resource; the array index is the tab position, so position 0 maps to
     * orderStatus 0 and any other position to 1.
     */
    int[] mTitles = {R.string.all_order, R.string.verify_today};

    private MyViewPagerAdapter mTabAdapter;
    private ViewPager mViewPager;
    /**
     * Placeholder fragments, one per tab, that only give the pager adapter something to return.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    DayVerifyAdapter mVerifyAdapter;
    StoreOrderAdapter mStoreAdapter;

    private OrderViewModel myViewModel;

    /**
     * 0 selects StoreOrderAdapter and 1 selects DayVerifyAdapter; the same value is sent to the
     * presenter as the order status.
     */
    int orderStatus = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_order;
    }

    @Override
    protected StoreOrderPresenter createPresenter() {
        return new StoreOrderPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTab();
        // The view model is scoped to the hosting activity, so other fragments there that ask for
        // OrderViewModel share this instance; the cast requires the view's context to be a
        // FragmentActivity.
        if (myViewModel == null && getView().getContext() != null) {
            myViewModel = ViewModelProviders.of((FragmentActivity) getView().getContext()).get(OrderViewModel.class);
        }
        mVerifyAdapter = new DayVerifyAdapter();
        mStoreAdapter = new StoreOrderAdapter();
        mRvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvOrder.setAdapter(mStoreAdapter);
        tvSelectData.setText((DataUtil.getDateBy7(System.currentTimeMillis())));
        // Shows the calendar's current month and day, for example month 3 and day 15 give "3月15日".
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        // LiveData hands this latest value to the observer added in initListener once the fragment
        // is started, so it also causes a page-1 request.
        myViewModel.timeStart.setValue(DataUtil.getTodayZero());
    }

    private void initTab() {
        String[] titles = new String[mTitles.length];

        for (int i = 0; i < mTitles.length; i++) {
            titles[i] = getString(mTitles[i]);
            mFragmentList.add(new Fragment());
        }
        mTabAdapter =
                new MyViewPagerAdapter(getChildFragmentManager(), titles, position -> mFragmentList.get(position));

        // The pager is created in code and not added to any layout here; it exists so
        // SmartTabLayout can build one tab per adapter page.
        mViewPager = new ViewPager(getActivity());
        mViewPager.setAdapter(mTabAdapter);
        mTabLayout.setViewPager(mViewPager);
        for (int i = 0; i < mTitles.length; i++) {
            // Each tab view must contain a custom_text TextView, or setTextColor throws on a null
            // view.
            TextView textView = mTabLayout.getTabAt(i).findViewById(R.id.custom_text);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void initListener() {
        mTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Status and adapter are both switched before the reload, so the clearing and the
                // results go to the adapter now on screen.
                if (position == 0) {
                    orderStatus = 0;
                    mRvOrder.setAdapter(mStoreAdapter);
                } else {
                    orderStatus = 1;
                    mRvOrder.setAdapter(mVerifyAdapter);
                }
                mRefresh.loadFirst();
            }
        });

        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int page, int pageSize) {
                // Page 1 clears only the current tab's adapter so fresh results replace old rows;
                // later pages keep them and append.
                if (page == 1) {
                    if (orderStatus == 0) {
                        mStoreAdapter.getData().clear();
                        mStoreAdapter.notifyDataSetChanged();
                    } else {
                        mVerifyAdapter.getData().clear();
                        mVerifyAdapter.notifyDataSetChanged();
                    }
                }
                mPresenter.getStoreOrderList(orderStatus, page);
            }
        });

        mVerifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of DayVerifyAdapter are cast to StoreOrder.OrderList; only a click on the
                // iv_detail child opens the income dialog.
                StoreOrder.OrderList order = (StoreOrder.OrderList) adapter.getData().get(position);
                if (view.getId() == R.id.iv_detail) {
                    new ActualIncomeDialog(getActivity(), order).show();
                }
            }
        });

        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);

        // Each new timeStart value, from initView or a calendar click, reloads page 1 of the
        // current tab.
        myViewModel.timeStart.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long aLong) {
                updateOrderList();
            }
        });

    }

    @Override
    public void onLazyLoad() {
        mRefresh.loadFirst();
    }

    @Override
    public void getStoreOrderListSuccess(boolean isSuccess, StoreOrder data) {
        // Rows count as present only on success with a non-empty result list; anything else takes
        // the empty branch.
        if (isSuccess && data != null && !CollectionUtil.isEmptyOrNull(data.resultList)) {
            // On a first-page load the results replace the adapter's rows, otherwise they are
            // appended.
            if (mRefresh.isFirst()) {
                if (orderStatus == 0) {
                    mStoreAdapter.setNewData(data.resultList);
                }else {
                    mVerifyAdapter.setNewData(data.resultList);
                }
            } else {
                if (orderStatus == 0) {
                    mStoreAdapter.addData(data.resultList);
                }else {
                    mVerifyAdapter.addData(data.resultList);
                }
            }
            // A page of 10 or more items keeps loading open; a page of 7 items switches
            // no-more-data on.
            if (data.resultList.size() >= 10) {
                mRefresh.setEnableNoMoreData(false);
            }else{
                mRefresh.setEnableNoMoreData(true);
            }
        } else {
            View emptyView;

            emptyView =
                    LayoutInflater.from(getActivity()).inflate(R.layout.empty_list_page, null, false);
            
            // The empty view is set only when the adapter holds no rows, so a failed or empty
            // later page keeps the rows already shown.
            if (orderStatus == 0) {
                if (CollectionUtil.isEmptyOrNull(mStoreAdapter.getData())) {
                    mStoreAdapter.setEmptyView(emptyView);
                    mRvOrder.setAdapter(mStoreAdapter);
                }
            }else {
                if (CollectionUtil.isEmptyOrNull(mVerifyAdapter.getData())) {
                    mVerifyAdapter.setEmptyView(emptyView);
                    mRvOrder.setAdapter(mVerifyAdapter);
                }
            }
            mRefresh.setEnableNoMoreData(true);
        }

        // When data is null, a null list is passed together with isSuccess.
        if (mRefresh != null)
            mRefresh.finisLoad(isSuccess, data == null ? null : data.resultList);
    }

    /**
     * Exposes the activity-scoped OrderViewModel through the view contract.
     */
    @Override
    public ViewModel getViewModel() {
        return myViewModel;
    }

    /**
     * Clears the current tab's rows and asks the presenter for page 1; the selected time is not
     * passed as an argument here.
     */
    public void updateOrderList() {
        if (orderStatus == 0) {
            mStoreAdapter.getData().clear();
        }else {
            mVerifyAdapter.getData().clear();
        }
        mPresenter.getStoreOrderList(orderStatus, 1);
    }

    @Override
    public void onYearChange(int year) {

    }

    /**
     * One handler for four views: the arrows move the calendar forward or back, space hides the
     * calendar overlay and the date label shows it.
     */
    @OnClick({R.id.iv_next, R.id.iv_pre, R.id.space, R.id.tvSelectData})
    public void onViewClicked(View view) {
        int id = view.getId();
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
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The header label follows every selection, including ones not made by a click.
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        // Only a click closes the overlay, updates the date label and changes timeStart, so other
        // selections never reload the list.
        if (!isClick) {
            return;
        }
        viewCalendarLayout.setVisibility(View.GONE);
        tvSelectData.setText(DataUtil.getDateBy7(calendar.getTimeInMillis()));
        // start of the selected day in the device's time zone
        long offset = TimeZone.getDefault().getOffset(calendar.getTimeInMillis());
        long time = (calendar.getTimeInMillis() + offset) / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24) -
                offset;
        // Adds the zone offset, floors to a whole day, then subtracts the offset. For example,
        // 90,000,000 ms plus a +8h offset (28,800,000) floors to 86,400,000, and the result is 57,600,000.
        myViewModel.timeStart.setValue(time);
    }

}
