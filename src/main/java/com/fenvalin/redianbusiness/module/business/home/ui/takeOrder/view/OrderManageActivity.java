/*
 * Shows a paged list of scan orders under two tabs, one for a single day and one for all orders,
 * and prints a chosen order on a Bluetooth printer. A tab click sets crtPage and isToday, clears
 * the rows and calls initData. initData, pull-to-refresh, load-more and a calendar click all call
 * the presenter's getScanOrder with the current page. getOrderSuccess then replaces or appends
 * rows, turns load-more on or off against the reported page count, and advances page. A date is
 * sent only while the first tab is active, and calendar clicks change it.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.util.PrinterUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.PrinterDialog;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.TakeOrderAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.PrinterManagerActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.bluetooth.BluetoothService;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IOrderManageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter.OrderManagePresenter;
import com.fenvalin.redianbusiness.module.entity.ScanOrder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */
public class OrderManageActivity extends BaseMVPActivity<OrderManagePresenter> implements IOrderManageContract.View, CalendarView.OnYearChangeListener, CalendarView.OnCalendarSelectListener {
    @BindView(R2.id.smartlayout)
    SmartTabLayout mTab;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R2.id.rv_order)
    RecyclerView mRvOrder;
    /**
     * Index 0 is the dated tab and index 1 the undated one; onTabClicked and every getScanOrder
     * call test crtPage == 0 against this order.
     */
    String[] mTitles = {"当日订单", "全部订单"};//标题;
    private ViewPager mViewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private MyViewPagerAdapter mTabAdapter;
    private View mEmptyView;
    TakeOrderAdapter mAdapter;

    @BindView(R2.id.view_calendarLayout)
    View viewCalendarLayout;
    @BindView(R2.id.calendarView)
    CalendarView calendarView;
    @BindView(R2.id.tv_month_day)
    TextView tvMonthDay;

    PrinterDialog mDialog;
    /**
     * Value sent to the presenter: 1 while tab 0 is active, 0 otherwise. It starts at 1 to match
     * the initial crtPage of 0.
     */
    int isToday = 1;
    /**
     * Null means no date has been picked or passed in. Every request except a calendar click sends
     * it only when crtPage is 0.
     */
    private Long mOrderTime = null;
    private int crtPage = 0;
    private AlertDialog.Builder mBuilder;

    @Override
    protected OrderManagePresenter createPresenter() {
        return new OrderManagePresenter();
    }

    /**
     * 1-based number of the next page to request. getOrderSuccess advances it only after a
     * non-empty result.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        // The default of -1 marks a missing extra, so an explicit -1 also ends up as null.
        Long time = intent.getLongExtra("order_time", -1);
        mOrderTime = time == -1 ? null : time;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("订单");
        initRightText();
        // Inflated once with no parent and reused as the adapter's empty view whenever a first
        // page comes back empty.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_list_page, null);
        initTab();
        mAdapter = new TakeOrderAdapter();
        mRvOrder.setLayoutManager(new LinearLayoutManager(this));
        mRvOrder.setAdapter(mAdapter);
    }

    private void initRightText() {
        // setCompoundDrawables draws with the drawable's own bounds, so bounds are set from its
        // size first or the arrow would not show.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arrow_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_right_1.setCompoundDrawables(null, null, drawable, null);
        tv_right_1.setCompoundDrawablePadding(CommonUtils.dp2px(4));
        tv_right_1.setVisibility(View.VISIBLE);
        tv_right_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_right_1.setTextColor(Color.parseColor("#333333"));
        // The label starts at the passed-in order date if there is one, otherwise at the current
        // time.
        if (mOrderTime != null) {
            tv_right_1.setText(DataUtil.getDateBy7(mOrderTime));
        } else {
            tv_right_1.setText(DataUtil.getDateBy7(System.currentTimeMillis()));
        }
        // Tapping the date label opens the calendar overlay; onViewClicked closes it again through
        // the space view.
        tv_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewCalendarLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R2.id.iv_next, R2.id.iv_pre, R2.id.space})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The arrow buttons page the calendar forward or back, and the space outside it hides the
        // overlay without changing the date.
        if (id == R.id.iv_next) {
            calendarView.scrollToNext(true);
        } else if (id == R.id.iv_pre) {
            calendarView.scrollToPre(true);
        } else if (id == R.id.space) {
            viewCalendarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here, because getOrderSuccess has already moved page past the last page
                // it loaded.
                mPresenter.getScanOrder(page, isToday, crtPage == 0 ? mOrderTime : null);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 and empties the list first, so the reply
                // replaces the rows instead of adding to them.
                page = 1;
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.getScanOrder(page, isToday, crtPage == 0 ? mOrderTime : null);
            }
        });

        mTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Only tab 0 shows the date label, and switching tabs reloads from page 1 with
                // that tab's filter.
                crtPage = position;
                if (position == 0) {
                    isToday = 1;
                    tv_right_1.setVisibility(View.VISIBLE);
                } else {
                    tv_right_1.setVisibility(View.GONE);
                    isToday = 0;
                }
                mAdapter.getData().clear();
                initData();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Printing needs a connected printer service; a missing service and one that is
                // not STATE_CONNECTED both lead to the connect prompt.
                if (view.getId() == R.id.tv_print) {
                    //打印订单
                    if (PrinterUtils.getService() == null) {
                        showConnectPrinterDlg();
                        return;
                    } else if (PrinterUtils.getService() != null && PrinterUtils.getService().getState() != BluetoothService.STATE_CONNECTED) {
                        showConnectPrinterDlg();
                        return;
                    }
                    // One dialog is kept and reused. Its listener is replaced on every click so
                    // that it uses this row's position.
                    if (mDialog == null) {
                        mDialog = new PrinterDialog(OrderManageActivity.this);
                    }
                    mDialog.setOnClickItemListener(new PrinterDialog.OnClickItemListener() {
                        @Override
                        public void onClick(boolean isUser, boolean isFront, boolean isChef) {
                            // With no copy ticked, only a toast is shown and the saved choices
                            // stay as they were.
                            if (!isUser && !isFront && !isChef) {
                                ToastUtils.showShort("请先选择打印联");
                            } else {
                                // The three ticks are stored under the print_user, print_front and
                                // print_chef keys before anything prints.
                                BsnlCacheSDK.putBooleanBySP("print_user", isUser);
                                BsnlCacheSDK.putBooleanBySP("print_front", isFront);
                                BsnlCacheSDK.putBooleanBySP("print_chef", isChef);
                                // Each ticked copy prints once, in the fixed order user, front
                                // desk, kitchen. For example, user plus kitchen makes two calls in
                                // that order. The final else is reached only when all three are
                                // ticked.
                                if (isUser && !isFront && !isChef) {
                                    //用户联
                                    PrinterUtils.printerScanOrder((ScanOrder.Bean) adapter.getData().get(position), "用户联");
                                } else if (!isUser && isFront && !isChef) {
                                    //前台联
                                    PrinterUtils.printerScanOrder((ScanOrder.Bean) adapter.getData().get(position), "前台联");
                                } else if (!isUser && !isFront && isChef) {
                                    //后厨联
                                    PrinterUtils.printerScanOrder((ScanOrder.Bean) adapter.getData().get(position), "后厨联");
                                } else if (isUser && isFront && !isChef) {
                                    PrinterUtils.printerScanOrder((ScanOrder.Bean) adapter.getData().get(position), "用户联");
                                    PrinterUtils.printerScanOrder((ScanOrder.Bean) adapter.getData().get(position), "前台联");
                                } else if (isUser && !isFront && isChef) {
                                    PrinterUtils.printerScanOrder((ScanOrder.Bean) adapter.getData().get(position), "用户联");
                                    PrinterUtils.printerScanOrder((ScanOrder.Bean) adapter.getData().get(position), "后厨联");
                                } else if (!isUser && isFront && isChef) {
                                    PrinterUtils.printerScanOrder((ScanOrder.Bean) adapter.getData().get(position), "前台联");
                                    PrinterUtils.printerScanOrder((ScanOrder.Bean) adapter.getData().get(position), "后厨联");
                                } else {
                                    PrinterUtils.printerScanOrder((ScanOrder.Bean) adapter.getData().get(position), "用户联");
                                    PrinterUtils.printerScanOrder((ScanOrder.Bean) adapter.getData().get(position), "前台联");
                                    PrinterUtils.printerScanOrder((ScanOrder.Bean) adapter.getData().get(position), "后厨联");
                                }
                            }
                        }
                    });
                    mDialog.show();
                }
            }
        });
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
    }

    @Override
    protected void initData() {
        // Always restarts at page 1. The date filter goes only with tab 0.
        page = 1;
        mPresenter.getScanOrder(page, isToday, crtPage == 0 ? mOrderTime : null);
    }

    private void showConnectPrinterDlg() {
        // The builder is kept, and each show() builds a new dialog from it that offers a way to
        // the printer settings screen.
        if (mBuilder == null) {
            mBuilder = new AlertDialog.Builder(this);
        }
        mBuilder.setTitle("提示").setMessage("请先连接打印机")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PrinterManagerActivity.start(OrderManageActivity.this);
                    }
                }).show();
    }


    /**
     * 初始化Tab和ViewPager
     */
    private void initTab() {
        // One blank fragment is made per title, and the adapter's lambda returns it by position,
        // so the pager supplies the tab titles while the rows live in the single RecyclerView.
        for (int i = 0; i < mTitles.length; i++) {
            Fragment fragment = new Fragment();
            mFragmentList.add(fragment);
        }
        mTabAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mTitles, position -> mFragmentList.get(position));

        mViewPager = new ViewPager(this);
        mViewPager.setAdapter(mTabAdapter);

        mTab.setViewPager(mViewPager);
    }

    @Override
    public void getOrderSuccess(ScanOrder scanOrder) {
        if (scanOrder != null) {
            if (!CollectionUtil.isEmptyOrNull(scanOrder.list)) {
                mAdapter.isUseEmpty(false);
                // Page 1 replaces the rows and ends the refresh; later pages append and end the
                // load-more.
                if (page == 1) {
                    mRefresh.finishRefresh();
                    mAdapter.setNewData(scanOrder.list);
                } else {
                    mRefresh.finishLoadMore();
                    mAdapter.addData(scanOrder.list);
                }
                // For example, with pages = 3, loading page 3 turns load-more off and leaves page
                // at 4; after page 2 it stays on.
                if (page >= scanOrder.pages) {
                    mRefresh.setEnableLoadMore(false);
                } else {
                    mRefresh.setEnableLoadMore(true);
                }
                page++;
            } else {
                // An empty first page clears the rows and shows the empty view. An empty later
                // page only stops the footer and leaves page unchanged.
                if (page == 1) {
                    mRefresh.finishRefresh();
                    mAdapter.getData().clear();
                    mAdapter.isUseEmpty(true);
                    mAdapter.setEmptyView(mEmptyView);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mRefresh.finishLoadMore();
                }
            }
        }
    }

    //---------------------------------------------------------------------------------------------
    //-                                  日历点击回调
    //---------------------------------------------------------------------------------------------

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Both labels get the same "M月D日" text. Only a click closes the picker and changes the date.
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        if (!isClick) {
            return;
        }
        viewCalendarLayout.setVisibility(View.GONE);
        tv_right_1.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        // The picked day's millisecond time becomes the date filter for later refreshes and
        // load-mores on tab 0.
        mOrderTime = calendar.getTimeInMillis();
        page = 1;
        // The date is sent directly here without checking crtPage, since the label that opens the
        // calendar is visible only on tab 0. Old rows stay until a non-empty page 1 replaces them.
        mPresenter.getScanOrder(page, isToday, mOrderTime);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }


}
