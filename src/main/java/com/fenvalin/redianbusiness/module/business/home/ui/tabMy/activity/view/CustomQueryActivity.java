/*
 * Lets the user pick a start and end date, checks the range, and pages through the merchant's
 * receipt records for that range via PaymentRecordsPresenter. The records are shown as one flat
 * list of day headers and detail rows. Dates come from the picker, or on entry from intent extras
 * that can send a query at once for today or for a given day. Every query turns the yyyy-MM-dd
 * strings into millisecond timestamps from 00:00:00 to 23:59:59. It also stores that range in
 * queryBeginDate/queryEndDate, so the empty-view retry and load-more reuse it. Results come back
 * through onMerchantReceiptList, which merges pages, drops repeated day headers and decides
 * whether more pages remain.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.module.business.home.adapter.PaymentRecordAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IPaymentRecordsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.PaymentRecordsPresenter;
import com.fenvalin.redianbusiness.module.entity.LayoutWrapper;
import com.fenvalin.redianbusiness.module.entity.PayDetail;
import com.fenvalin.redianbusiness.module.entity.Payment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomQueryActivity extends BaseMVPActivity<PaymentRecordsPresenter> implements IPaymentRecordsContract.View {

    @BindView(R2.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R2.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;
    private View bottom;
    private PaymentRecordAdapter paymentRecordAdapter;
    /**
     * beginDate/endDate hold the yyyy-MM-dd text shown in the two labels; the next confirm sends
     * these, not the last query range.
     */
    private String beginDate;
    private String endDate;
    /**
     * The Date values behind the labels, used only by the range checks on confirm. From the picker
     * they carry whatever time the picker returns. From the intent date they are set to the start
     * and end of that day.
     */
    private Date mEndDate;
    private Date mStartDate;
    /**
     * Range of the last query actually sent; it stays null until a query is sent, which the
     * load-more listener checks.
     */
    private String queryBeginDate;
    private String queryEndDate;
    private CommonTimePicker timePicker;
    /**
     * 0 makes the next picker result fill the start date, any other value the end date; set by
     * whichever label was clicked before show().
     */
    private int dateType;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Adapter rows in display order: type 0 wraps a Payment as a day header, type 1 wraps one
     * PayDetail.
     */
    List<LayoutWrapper> dataList = new ArrayList<>();
    /**
     * Payments already given a header, across all loaded pages; searched by sumDate so a day split
     * over two pages gets one header.
     */
    List<Payment>list=new ArrayList<>();
    /**
     * Number of detail rows in the latest response only, compared with the page size of 10.
     */
    int size=0;
    /**
     * Count of entries in list whose sumDate equals the current payment's; it is reset for each
     * payment, so only 0 versus non-zero matters.
     */
    int sameDate=0;

    String fronPage;
    private String mDate=null;
    @Override
    protected PaymentRecordsPresenter createPresenter() {
        return new PaymentRecordsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_query;
    }


    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null){
            fronPage = intent.getStringExtra("BSNL_from_page");
            mDate = intent.getStringExtra("BSNL_date");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("自定义查询");
        bottom = LayoutInflater.from(this).inflate(R.layout.include_list_bottom,null);
        paymentRecordAdapter = new PaymentRecordAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(paymentRecordAdapter);
        timePicker = new CommonTimePicker(context);
        timePicker.init(CommonTimePicker.TYPE_DATE);
        // Opened from home_page: today becomes both ends, with the same value as Date and as text,
        // and page 1 of 10 is requested without waiting for confirm.
        if (!TextUtils.isEmpty(fronPage) && "home_page".equals(fronPage)){
            SimpleDateFormat yyyy_mm_dd = new SimpleDateFormat("yyyy-MM-dd");
            Date mDate = new Date(System.currentTimeMillis());
            mStartDate = mDate;
            mEndDate = mDate;
            beginDate = yyyy_mm_dd.format(mDate);
            endDate = yyyy_mm_dd.format(mDate);
            tvStartDate.setText(beginDate);
            tvEndDate.setText(endDate);
            queryBeginDate = beginDate;
            queryEndDate = endDate;
            mPresenter.merchantReceiptList(dateToStamp(beginDate + " 00:00:00"), dateToStamp(endDate + " 23:59:59"), 1, 10);
        }
        // A BSNL_date extra overrides the home_page values. If both are present, both branches run
        // and two page-1 queries are sent.
        if (!TextUtils.isEmpty(mDate)){
            beginDate = mDate;
            endDate = mDate;
            tvStartDate.setText(beginDate);
            tvEndDate.setText(endDate);
            mStartDate = strToDate(beginDate + " 00:00:00");
            mEndDate = strToDate(endDate +  " 23:59:59");
            queryBeginDate = beginDate;
            queryEndDate = endDate;
            mPresenter.merchantReceiptList(dateToStamp(beginDate + " 00:00:00"), dateToStamp(endDate + " 23:59:59"), 1, 10);

        }
    }
    /**
     * Parses in the device's default time zone and returns epoch milliseconds as a decimal string.
     * Input that fails to parse leaves date null, so getTime throws NullPointerException.
     */
    public static String dateToStamp(String s)  {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        return String.valueOf(ts);
    }

    /**
     * Same pattern as dateToStamp, but returns null instead of throwing when the text does not
     * parse.
     */
    public static Date strToDate(String dateStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    protected void initListener() {
        // The reload listener does nothing. Retrying happens only through the empty view's action,
        // which shows loading and asks again for page 1 of the last range sent.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                EmptyCallback.setListEmpty(context, view, emptyView -> {
                    loadService.showCallback(LoadingCallback.class);
                    mPresenter.merchantReceiptList(dateToStamp(queryBeginDate + " 00:00:00"), dateToStamp(queryEndDate + " 23:59:59"), 1, 10);
                });
            }
        });

        // Starts in the success state, so the date bar and list show before any query has run.
        loadService.showSuccess();
        timePicker.setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
            @Override
            public void onSelect(Date date, int positon) {
                if (dateType == 0) {
                    mStartDate = date;
                    beginDate = format.format(date);
                    tvStartDate.setText(beginDate);
                } else {
                    mEndDate = date;
                    endDate = format.format(date);
                    tvEndDate.setText(endDate);
                }
            }

            @Override
            public void onChange(Date date) {

            }
        });
        // Paging reuses the range of the last query sent, so dates picked after the last confirm
        // do not apply to load-more. Before any query there is no range to reload.
        refreshLayout.setListener((pageIndex, pageSize) -> {
            if (queryBeginDate == null) {
                refreshLayout.finisLoad(false);
                return;
            }
            mPresenter.merchantReceiptList(dateToStamp(queryBeginDate + " 00:00:00"), dateToStamp(queryEndDate + " 23:59:59"), pageIndex, pageSize);
        });
    }

    /**
     * With clear set, earlier pages, headers and rows are dropped so the new range starts empty.
     * The picked dates are copied into the query range before sending, so later paging and retry
     * follow this range. It always asks for page 1 of 10, and does nothing before initView has
     * created the adapter.
     */
    private void load(boolean clear){
        if (paymentRecordAdapter != null){
            if (clear){
                list.clear();
                dataList.clear();
                paymentRecordAdapter.clearList();
            }
            queryBeginDate = beginDate;
            queryEndDate = endDate;
            mPresenter.merchantReceiptList(dateToStamp(beginDate + " 00:00:00"), dateToStamp(endDate + " 23:59:59"), 1, 10);
        }
    }

    @Override
    protected void initData() {


    }

    @OnClick({R2.id.tv_start_date, R2.id.tv_end_date, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        // Both date labels open the same picker; dateType tells onSelect which end to fill.
        if (view.getId() == R.id.tv_start_date) {
            dateType = 0;
            try {
                timePicker.show();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (view.getId() == R.id.tv_end_date) {
            dateType = 1;
            try {
                timePicker.show();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (view.getId() == R.id.tv_confirm) {
            if (TextUtils.isEmpty(beginDate)){
                ToastUtils.showShort("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(endDate)){
                ToastUtils.showShort("请选择结束时间");
                return;
            }
            // The checks run only when both Dates exist. Example: start on day 10 and end on day
            // 15 of one year gives differentDays 5, which is not over 31, and getTimeCompareSize
            // 3, which passes. An end before the start gives 1 and is rejected. Equal instants
            // give 2 and pass.
            if(mStartDate!=null&&mEndDate!=null){
                    int day = differentDays(mStartDate, mEndDate);
                    if(day>31){
                        ToastUtils.showShort("查询时间跨度不超过31天");
                        return;
                    }
                    if(getTimeCompareSize(mStartDate,mEndDate)<=1){
                        ToastUtils.showShort("结束时间不能早于开始时间");
                        return;
                    }
            }
            if(!isFastDoubleClick()){
                load(true);
            }

        }
    }

    @Override
    public void onMerchantReceiptList(boolean isSuccess,List<Payment> list) {
        if (isSuccess&&!CollectionUtil.isEmptyOrNull(list)) {
            refreshLayout.setDisableRefresh(false);
            refreshLayout.setDisableLoadMore(false);
            if (refreshLayout.isFirst()) {
                this.list.clear();
                dataList.clear();
                paymentRecordAdapter.clearList();
            }
            for (Payment payment : list) {
                if (!CollectionUtil.isEmptyOrNull(payment.detailList)) {
                    sameDate=0;
                    if (CollectionUtil.isEmptyOrNull(this.list)) {
                        this.list.add(payment);
                        dataList.add(new LayoutWrapper(0, payment));
                    } else {
                        for (Payment item : this.list) {
                            if (payment.sumDate.equals(item.sumDate)) {
                                sameDate++;
                            }
                        }
                        if (sameDate == 0) {
                            this.list.add(payment);
                            dataList.add(new LayoutWrapper(0, payment));
                        }
                    }
                    for (PayDetail detail : payment.detailList) {
                        dataList.add(new LayoutWrapper(1, detail));
                    }
                }
            }
            paymentRecordAdapter.updateSource(dataList);

            // Counts detail rows in this response. Example: 7 rows is below 10, so no more data is
            // marked. Exactly 10 rows leave load-more open even if the next page turns out empty.
            size=0;
            for (int i =0;i<list.size();i++){
                if (list.get(i).detailList != null) {
                    size = size + list.get(i).detailList.size();
                }
            }
            if (size<10){
                refreshLayout.setEnableNoMoreData(true);
            }else {
                refreshLayout.setEnableNoMoreData(false);
            }
        }else{
            refreshLayout.setEnableNoMoreData(true);
            refreshLayout.setDisableRefresh(true);
            refreshLayout.setDisableLoadMore(true);
        }
        refreshLayout.finisLoad(isSuccess);
        // The empty view appears only when no rows have built up at all, so an empty later page
        // still shows the earlier ones.
        if (CollectionUtil.isEmptyOrNull(dataList)) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
        }
    }

    /**
     * 判断两个日期相差的天数
     *
     * @return 相差的天数
     */
    public static int differentDays(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) {   //不同年
            int timesDistance = 0;
            for (int i = year1; i < year2; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {    //闰年
                    timesDistance += 366;
                } else {    //不是闰年
                    timesDistance += 365;
                }
            }
            return timesDistance + (day2 - day1);
        } else {    //同一年
            System.out.println("判断day2 - day1 : " + (day2 - day1));
            return day2-day1;
        }
    }

    /**
     * 比较两个时间的大小：结束早于开始返回1，相等返回2，晚于开始返回3
     */
    public static int getTimeCompareSize(Date startDate, Date endDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int i = 0;
        try {
            if (endDate.getTime()<startDate.getTime()) {
                i = 1;
            } else if (endDate.getTime() == startDate.getTime()) {
                i= 2;
            } else if (endDate.getTime() > startDate.getTime()) {
                i = 3;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }
}
