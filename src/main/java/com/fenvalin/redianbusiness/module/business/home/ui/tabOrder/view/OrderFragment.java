/*
 * Shows four order-list tabs, each a CommonOrderFragment built with its own value, in a ViewPager
 * driven by a SmartTabLayout, with a calendar overlay for picking a day. initView builds the pager
 * once the layout's views are bound. initListener then registers this fragment for the calendar's
 * year and date callbacks. Tapping the date label opens the overlay, and a tapped date or a tap on
 * space closes it. Other code refreshes whichever tab is on screen through updateOrderList, or
 * moves the calendar with setDate.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.graphics.Color;
import android.support.v4.app.Fragment;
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

/**
 * 订单管理
 */
public class OrderFragment extends BaseFragment implements
        CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener {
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
     * Tab captions matched by index to the fragments initViewPager puts in list, so both must keep
     * the same order and count.
     */
    String[] title = {"全部", "进行中", "已完成", "取消/退款"};
    /**
     * Filled only by initViewPager; updateOrderList indexes it by the pager's current item and
     * casts each entry to CommonOrderFragment.
     */
    List<Fragment> list = new ArrayList<>();

    /**
     * Null means this fragment works without a presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initViewPager();
    }

    @Override
    protected void initListener() {
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }


    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void showError(String msg, boolean isNetWorkError) {

    }

    /**
     * 更新订单
     */
    public void updateOrderList() {
        // Returns quietly when the views are not bound. Otherwise only the page on screen is
        // refreshed: with current item 2, the fragment built with 7 is the one asked to reload.
        if (viewpager == null || list == null) return;
        CommonOrderFragment fragment = (CommonOrderFragment) list.get(viewpager.getCurrentItem());
        fragment.updateOrderList();
    }

    @OnClick(R.id.tvSelectData)
    public void onViewClicked() {
        viewCalendarLayout.setVisibility(View.VISIBLE);
    }

    private void initViewPager() {
        // The values 0, 6, 7 and 8 each go to one CommonOrderFragment, and their order pairs them
        // with the captions in title.
        list.add(CommonOrderFragment.newInstance(0));
        list.add(CommonOrderFragment.newInstance(6));
        list.add(CommonOrderFragment.newInstance(7));
        list.add(CommonOrderFragment.newInstance(8));
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager(), title, list);
        viewpager.setAdapter(adapter);
        smartlayout.setViewPager(viewpager);
        // Four pages give a limit of 3, so every tab stays alive off screen and keeps its state.
        viewpager.setOffscreenPageLimit(list.size() - 1);

        // The tab views exist only after setViewPager, which builds them from the adapter, so this
        // recolouring must come after it.
        for (int i = 0; i < title.length; i++) {
            TextView tabTextView = smartlayout.getTabAt(i).findViewById(R.id.custom_text);
            tabTextView.setTextColor(Color.parseColor("#333333"));
        }
    }


    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The month/day header follows every selection, including ones not made by a tap; only a
        // tap goes on to close the overlay and set the label.
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        if (!isClick) {
            return;
        }
        viewCalendarLayout.setVisibility(View.GONE);
        // The label shows the chosen day's epoch millis as formatted by DataUtil.getDateBy7.
        tvSelectData.setText(DataUtil.getDateBy7(calendar.getTimeInMillis()));
        long timeStart = calendar.getTimeInMillis() / (1000L * 3600L * 24L);
        TimeZone.getDefault().getRawOffset();
    }

    @OnClick({R.id.iv_next, R.id.iv_pre,R.id.space})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_next) {
            // Pages the calendar forward with animation; iv_pre pages it back, and a tap on space
            // hides the overlay.
            calendarView.scrollToNext(true);
        } else if (id == R.id.iv_pre) {
            calendarView.scrollToPre(true);
        }else if (id == R.id.space){
            viewCalendarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Needs bound views: it dereferences calendarView, which is null before binding and after
     * unbind.
     */
    public void setDate(int year, int month, int day) {
        calendarView.scrollToCalendar(year, month, day);
    }
}
