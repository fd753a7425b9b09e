/*
 * Shows an income analysis for a chosen month or year. The presenter is asked for statistics with
 * a period code and a date key, and getStatisticsIncomeResult fills the total, a ranking list and
 * two charts. The period menu and the date picker both lead to initDate, which rebuilds the date
 * key and label from selectDate and then requests again. The compare switch only toggles the
 * ranking adapter's visibility flag, and that flag is set again after each result while the switch
 * is on.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.MenuDialog;
import com.fenvalin.redianbusiness.base.widget.charts.PieChart02View;
import com.fenvalin.redianbusiness.base.widget.charts.SplineChart05View;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.module.business.home.adapter.FinancialAnalyseAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IFinanceAnalyseContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.FinanceAnalysePresenter;
import com.fenvalin.redianbusiness.module.entity.BizIncome;
import com.fenvalin.redianbusiness.module.entity.StatisticsIncome;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FinanceAnalyseActivity extends BaseMVPActivity<FinanceAnalysePresenter> implements IFinanceAnalyseContract.View {

  private PieChart02View mPieChart;
  private SplineChart05View mSplineChart;
  FinancialAnalyseAdapter mAdapter;
  /**
   * 1 means monthly and 2 means yearly. The menu sets it, and it is sent with every statistics
   * request.
   */
  int period = 1;
  /**
   * The date key sent to the presenter: year and month joined without a dash in monthly mode, or
   * only the year in yearly mode.
   */
  String mDate = null;
  /**
   * The last picked date with its dash kept. initDate derives both the label and mDate from it, so
   * switching period reuses the same pick.
   */
  String selectDate = null;

  @BindView(R2.id.tv_month)
  TextView mTvMonth;

  @BindView(R2.id.tv_date)
  TextView mTvDate;

  @BindView(R2.id.tv_total_income)
  TextView mTvTotalIncome;

  @BindView(R2.id.switch_compare)
  Switch mSwitch;

  @BindView(R2.id.rv_ranking_list)
  RecyclerView mRvRankingList;

  @BindView(R2.id.fl_piechart)
  FrameLayout mFlPiechart;

  @BindView(R2.id.fl_splinechart)
  FrameLayout mFlSplinechart;

  private SimpleDateFormat format = null;
  private CommonTimePicker timePicker = null;
  private List<String> mMenuList = new ArrayList<>();
  private MenuDialog mMenuDialog;

  @Override
  protected FinanceAnalysePresenter createPresenter() {
    return new FinanceAnalysePresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_finance_analyse;
  }

  @Override
  protected void initView() {
    super.initView();

    setMyTitle("收入分析");

    mAdapter = new FinancialAnalyseAdapter();

    mRvRankingList.setLayoutManager(new LinearLayoutManager(this));
    mRvRankingList.setAdapter(mAdapter);

    // Pattern "yyyy-MM" gives the dashed form that selectDate and the dash-splitting code expect.
    format = new SimpleDateFormat("yyyy-MM");

    mMenuList.add("月度");
    mMenuList.add("年度");
  }

  @Override
  protected void initListener() {

    mSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mSwitch.isChecked()) {
          mAdapter.setVisable(true);
        } else {
          mAdapter.setVisable(false);
        }
      }
    });

    Calendar calendar = Calendar.getInstance();
    // Calendar.MONTH counts from zero, hence the +1 in the key, the label and selectDate.
    mDate = ""+calendar.get(Calendar.YEAR)+(calendar.get(Calendar.MONTH)+1);
    mTvDate.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1));
    selectDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);

    timePicker = new CommonTimePicker(context);
    timePicker.init(CommonTimePicker.TYPE_MONTH);
    timePicker.setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
      @Override
      public void onSelect(Date date, int clickView) {

        // The picked date becomes "yyyy-MM", and dropping the dash gives a "yyyyMM" key. initDate
        // then redoes this for the current period and sends the request.
        selectDate = format.format(date);

        final int dashIndex = selectDate.indexOf("-");
        mTvDate.setText(selectDate);

        mDate = selectDate.substring(0, dashIndex) + selectDate.substring(dashIndex+1, selectDate.length());

        initDate(period);

      }

      @Override
      public void onChange(Date date) {

      }
    });

  }

  @Override
  protected void initData() {
    // Sends the current period and date key. mDate starts null and is first filled in
    // initListener.
    mPresenter.getStatisticsIncome(period, mDate);
  }

  @OnClick({R2.id.tv_month, R2.id.tv_date})
  public void onClick(View view) {
    if (view.getId() == R.id.tv_month) {
      if (mMenuDialog == null)
        mMenuDialog = new MenuDialog(this, mMenuList);

      // The same menu dialog is reused, but its item listener is set again on each open.
      mMenuDialog.setOnClickItemListener(new MenuDialog.OnClickItemListener() {
        @Override
        public void onClickItem(int pos) {

          // Item 0 is monthly and any other item is yearly. The picker is re-initialised to the
          // matching granularity before initDate requests data.
          if (pos == 0) {
            period = 1;
            timePicker.init(CommonTimePicker.TYPE_MONTH);
            mSwitch.setText("对比上月");
          } else {
            period = 2;
            timePicker.init(CommonTimePicker.TYPE_YEAR);
            mSwitch.setText("对比上年");
          }

          mTvMonth.setText(mMenuList.get(pos));
          initDate(period);

          mMenuDialog.dismiss();

        }
      });

      mMenuDialog.show();

    } else if (view.getId() == R.id.tv_date) {

      // An exception from showing the picker is printed and otherwise ignored, leaving the screen
      // as it was.
      if (timePicker != null) {
        try {
          timePicker.show();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }


  /**
   * Rebuilds the label and key from selectDate for the given period, then requests data even when
   * selectDate is empty. In yearly mode, the text before the dash becomes both the label and the
   * key.
   */
  private void initDate(int period) {
    if (!TextUtils.isEmpty(selectDate)) {
      int dashIndex = selectDate.indexOf("-");

      if (period == 1) {
        mTvDate.setText(selectDate);
        mDate = selectDate.substring(0, dashIndex) + selectDate.substring(dashIndex+1, selectDate.length());
      } else {
        // A dash at index 0 or a missing dash (index -1) leaves the previous label and key in
        // place.
        if (dashIndex > 0) {
          mTvDate.setText(selectDate.substring(0, dashIndex));
          mDate = selectDate.substring(0, dashIndex);
        }
      }
    }

    initData();
  }

  @Override
  public void getStatisticsIncomeResult(StatisticsIncome data) {

    if (data != null) {


      if (data.totalFee != null)
        mTvTotalIncome.setText("￥"+getString(R.string.price_format2, data.totalFee));

      if (!CollectionUtil.isEmptyOrNull(data.bizIncomeList)) {

        // Drops the first entry whose shop type is "外卖" before ranking and charting. The break is
        // needed because continuing the for-each loop after a remove would throw
        // ConcurrentModificationException.
        for (BizIncome bizIncome : data.bizIncomeList) {
          if ("外卖".equals(bizIncome.shopType.desc)) {
            data.bizIncomeList.remove(bizIncome);
            break;
          }
        }

        mAdapter.setNewData(data.bizIncomeList);

        // Each chart is added to its frame once and refreshed after that. An empty income list
        // clears the ranking, hides the pie chart and refreshes the trend chart.
        mFlPiechart.setVisibility(View.VISIBLE);
        if (mPieChart == null) {
          mPieChart = new PieChart02View(this, data);
          mFlPiechart.addView(mPieChart);
        } else {
          mPieChart.refreshData(data);
        }

        if (mSplineChart == null) {
          mSplineChart = new SplineChart05View(this, data);
          mFlSplinechart.addView(mSplineChart);
        } else {
          mSplineChart.refreshData(data);
        }
      } else {
        mAdapter.setNewData(new ArrayList<BizIncome>());
        mFlPiechart.setVisibility(View.GONE);
        if (mSplineChart != null) {
          mSplineChart.refreshData(data);
        }
      }

      // When the switch is on, the compare flag is applied again after new data. When it is off,
      // the flag is left as it was.
      if (mSwitch.isChecked()) {
        mAdapter.setVisable(true);
      }

    }
  }
}
