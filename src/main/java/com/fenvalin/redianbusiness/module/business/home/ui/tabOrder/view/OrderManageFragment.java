/*
 * Top-level order screen with two tabs, "外卖" and "到店", holding an OrderFragment and a
 * StoreOrderFragment, plus a shared date picker. The chosen day's local-midnight start time is
 * kept in OrderViewModel.timeStart, scoped to the host activity, so any fragment there that asks
 * for OrderViewModel gets the same instance. initView gets the view model, seeds timeStart with
 * today and builds the pager. initListener uses the view model, so it must run after initView. A
 * tab tap resizes the captions and reloads that tab, and each new timeStart value reloads the tab
 * on screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IOrderManageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter.OrderManagePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 订单管理
 */
public class OrderManageFragment extends BaseLayzyFragment<OrderManagePresenter> implements IOrderManageContract.View,
        CalendarView.OnYearChangeListener, CalendarView.OnCalendarSelectListener {
    @BindView(R.id.tvSelectData)
    TextView tvSelectData;
    @BindView(R.id.smartlayout)
    SmartTabLayout smartlayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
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
     * Paired by index with list; the tab listener and the timeStart observer treat index 0 as an
     * OrderFragment and any other index as a StoreOrderFragment.
     */
    String[] title = {"外卖", "到店"};
    List<Fragment> list = new ArrayList<>();
    /**
     * Set in initView and used by initListener, so it has to be non-null by the time listeners are
     * attached.
     */
    private OrderViewModel myViewModel;

    @Override
    protected OrderManagePresenter createPresenter() {
        return new OrderManagePresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Scoped to the host activity rather than this fragment, so the view model outlives this
        // fragment's view; the cast requires the view's context to be a FragmentActivity.
        if (myViewModel == null && getView().getContext() != null) {
            myViewModel = ViewModelProviders.of((FragmentActivity) getView().getContext()).get(OrderViewModel.class);
        }
        // Label and header start on today before any date is picked.
        tvSelectData.setText(DataUtil.getDateBy7(System.currentTimeMillis()));
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        // LiveData hands its latest value to an observer once the owner is active, so the observer
        // added in initListener also receives this first value.
        myViewModel.timeStart.setValue(DataUtil.getTodayZero());

        list.add(new OrderFragment());
        list.add(new StoreOrderFragment());

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager(), title, list);
        viewpager.setAdapter(adapter);
        smartlayout.setViewPager(viewpager);
        // Two pages give a limit of 1, keeping both children alive.
        viewpager.setOffscreenPageLimit(list.size() - 1);

        for (int i = 0; i < title.length; i++) {
            TextView tabTextView = smartlayout.getTabAt(i).findViewById(R.id.custom_text);
            tabTextView.setTextColor(Color.parseColor("#ffffff"));
            // Tab 0 starts large (font_size_24) and the other starts small (font_size_18),
            // matching the pager's first page; onTabClicked repeats this for whichever tab is
            // tapped.
            if (i == 0) {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.font_size_24));
            } else {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.font_size_18));
            }

        }
    }

    @Override
    protected void initListener() {
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        // On a tab tap, enlarges the tapped caption, shrinks the others, then asks the tapped page
        // to reload.
        smartlayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                for (int i = 0; i < title.length; i++) {
                    TextView tabTextView = smartlayout.getTabAt(i).findViewById(R.id.custom_text);
                    if (position == i) {
                        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.font_size_24));
                    } else {
                        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.font_size_18));
                    }
                }
                if (viewpager == null || list == null) return;
                Fragment fragment = list.get(position);
                // Position 0 is the OrderFragment, which passes the refresh on to its own visible
                // tab; any other position is cast to StoreOrderFragment.
                if (position == 0) {
                    ((OrderFragment) fragment).updateOrderList();
                } else {
                    ((StoreOrderFragment) fragment).updateOrderList();
                }
            }
        });
        // Bound to this fragment's lifecycle: values arrive only while it is started, and the
        // observer is removed when it is destroyed.
        myViewModel.timeStart.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long s) {
                if (viewpager == null || list == null) return;
                // Only the page on screen reloads; the other one is not refreshed here.
                Fragment fragment = list.get(viewpager.getCurrentItem());
                if (viewpager.getCurrentItem() == 0) {
                    ((OrderFragment) fragment).updateOrderList();
                } else {
                    ((StoreOrderFragment) fragment).updateOrderList();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manage;
    }


    /**
     * One handler for all four click targets, told apart by id; tvSelectData opens the calendar
     * overlay and space closes it.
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
        // Every selection updates the header; only a tap closes the overlay and publishes a new
        // start time.
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        if (!isClick) {
            return;
        }
        viewCalendarLayout.setVisibility(View.GONE);
        tvSelectData.setText(DataUtil.getDateBy7(calendar.getTimeInMillis()));
        long timeInMillis = calendar.getTimeInMillis();
        long timeInDays = (timeInMillis + TimeZone.getDefault().getRawOffset()) / (1000L * 3600L * 24L);
        // Shifts to local time, truncates to whole days, then shifts back to local midnight; with 100,000,000 ms and a
        // raw offset of 28,800,000 (UTC+8), the days value is 1 and the result is 86,400,000 −
        // 28,800,000 = 57,600,000. Raw offset leaves out daylight saving.
        long timeStart = timeInDays * 1000L * 3600L * 24L - TimeZone.getDefault().getRawOffset();
        // setValue notifies the observer from initListener even when the same day is picked twice,
        // so every tap reloads the visible tab.
        myViewModel.timeStart.setValue(timeStart);
    }

    @Override
    public void onYearChange(int year) {
    }

    /**
     * Left empty: loading is driven by the timeStart observer and by tab taps.
     */
    @Override
    public void onLazyLoad() {
    }
}
