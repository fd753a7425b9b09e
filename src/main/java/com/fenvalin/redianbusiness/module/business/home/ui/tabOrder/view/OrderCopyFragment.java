/*
 * Shows orders under four status tabs for one chosen day. It shares the day's start time with
 * other screens through OrderViewModel. Tapping the date label shows a calendar overlay. Picking a
 * day hides the overlay, updates both date labels and writes that day's local midnight into
 * timeStart. Its observer then reloads only the page currently shown.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.base.BaseFragment;
import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class OrderCopyFragment extends BaseFragment implements CalendarView.OnYearChangeListener, CalendarView.OnCalendarSelectListener {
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
    private OrderViewModel myViewModel;
    /**
     * Tab titles, matched by index to the four pages built in initViewPager. The two must stay the
     * same length for the color loop.
     */
    String[] title = new String[]{"全部", "进行中", "已完成", "取消/退款"};
    List<Fragment> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_copy;
    }

    @Override
    protected void initView() {
        // The ViewModel is scoped to the host activity, so other fragments of that activity get
        // the same timeStart instance.
        if (myViewModel == null && getView().getContext() != null)
            myViewModel = ViewModelProviders.of((FragmentActivity) getView().getContext()).get(OrderViewModel.class);
        initViewPager();
        tvSelectData.setText(DataUtil.getDateBy7(System.currentTimeMillis()));
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        // Starts the filter at today's midnight. This fires the observer and loads the visible
        // page.
        myViewModel.timeStart.setValue(DataUtil.getTodayZero());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        // Only the visible page is refreshed. Other pages pick up the new time on their own
        // update.
        myViewModel.timeStart.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long aLong) {
                if (viewpager != null && list != null)
                    ((CommonOrderFragment) list.get(viewpager.getCurrentItem())).updateOrderList();
            }
        });
    }

    public void updateOrderList() {
        if (viewpager != null && list != null)
            ((CommonOrderFragment) list.get(viewpager.getCurrentItem())).updateOrderList();
    }

    @OnClick(R.id.tvSelectData)
    public void onViewClicked() {
        viewCalendarLayout.setVisibility(View.VISIBLE);
    }

    private void initViewPager() {
        list.add(CommonOrderFragment.newInstance(0));
        // The status codes are passed in the same order as title, so page i shows title[i].
        list.add(CommonOrderFragment.newInstance(6));
        list.add(CommonOrderFragment.newInstance(7));
        list.add(CommonOrderFragment.newInstance(8));
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), title, list);
        viewpager.setAdapter(myViewPagerAdapter);
        smartlayout.setViewPager(viewpager);
        // With four pages the limit is 3, which keeps every page alive so switching tabs doesn't
        // rebuild them.
        viewpager.setOffscreenPageLimit(list.size() - 1);
        // Each tab must contain a custom_text TextView, or the lookup returns null.
        for (int i = 0; i < title.length; i++) {
            ((TextView) smartlayout.getTabAt(i).findViewById(R.id.custom_text)).setTextColor(Color.parseColor("#333333"));
        }
    }

    @OnClick({R.id.iv_next, R.id.iv_pre, R.id.space})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                calendarView.scrollToNext(true);
                break;
            case R.id.iv_pre:
                calendarView.scrollToPre(true);
                break;
            case R.id.space:
                viewCalendarLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean b) {
        viewCalendarLayout.setVisibility(View.GONE);
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        tvSelectData.setText(DataUtil.getDateBy7(calendar.getTimeInMillis()));
        // Shift to local time, round down to a whole day, then shift back to local midnight
        long offset = TimeZone.getDefault().getRawOffset();
        // Example at UTC+8: offset is 28800000. A pick at 10:00 local is 02:00 UTC. Adding the
        // offset gives 10:00, flooring gives 00:00, and subtracting gives 16:00 UTC the day
        // before, which is local midnight.
        long millis = ((calendar.getTimeInMillis() + offset) / 86400000L) * 86400000L - offset;
        myViewModel.timeStart.setValue(millis);
    }

    public void setDate(int year, int month, int date) {
        // Arguments go straight to the calendar library in the order year, month, day.
        calendarView.scrollToCalendar(year, month, date);
    }

    @Override
    public void showError(String errorMsg, boolean isShowDialog) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int i) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
