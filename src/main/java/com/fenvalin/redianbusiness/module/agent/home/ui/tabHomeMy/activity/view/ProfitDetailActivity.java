/*
 * Shows profit records for a date range in a paged list, together with an estimated total. The
 * range starts as the current month. Each request sends the start date at 00:00:00 and the end
 * date at 23:59:59 as timestamps: page 1 from initData, later pages from the refresh listener.
 * Picking a new start or end date in the shared time picker first checks the order of the two
 * dates, then resets paging, clears the rows and reloads. getProfitDetailResult appends each
 * reply, updates the total and chooses between the list and the empty view.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.content.Context;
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
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.module.agent.home.adapter.ProfitDetailAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IProfitDetailContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.ProfitDetailPresenter;
import com.fenvalin.redianbusiness.module.entity.ProfitDetail;

import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
* Tips : 分润明细
*/

public class ProfitDetailActivity extends BaseMVPActivity<ProfitDetailPresenter> implements IProfitDetailContract.View {
    @BindView(R2.id.tv_total_profit)
    TextView mTvTotalProfit;
    @BindView(R2.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R2.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R2.id.recyclerview)
    RecyclerView mRvProfit;
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 mRefresh;
    /**
     * Tells the shared picker's select callback which field to fill: 1 for the start date, 2 for
     * the end date. Any other value makes a selection do nothing.
     */
    int dateType;
    ProfitDetailAdapter mAdapter;
    //时间选择器
    CommonTimePicker commonTimePicker;

    @Override
    protected ProfitDetailPresenter createPresenter() {
        return new ProfitDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("分润明细");
        mAdapter = new ProfitDetailAdapter();
        mRvProfit.setLayoutManager(new LinearLayoutManager(this));
        mRvProfit.setAdapter(mAdapter);
        // Fills the two date fields that every request reads its range from.
        getFirstAndLastDay();
    }

    @Override
    protected void initListener() {
        loadService = LoadSir.getDefault().register(mRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // Tapping the empty view resets paging and reloads page 1 for the current range.
                // The reload listener above does nothing.
                EmptyCallback.setListEmpty(context, view, view1 -> {
                    loadService.showCallback(LoadingCallback.class);
                    mRefresh.initPage();
                    initData();
                });
            }
        });
        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int page, int perPageNum) {
                // Replies are appended, so a page-1 load clears the old rows first.
                if (page == 1) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                // The start date gets 00:00:00 and the end date 23:59:59, so both end days fall
                // wholly inside the range. The first argument is always an empty string.
                mPresenter.getProfitDetail("", DataUtil.dateToTimeStamp(mTvStartDate.getText().toString() + " 00:00:00"), DataUtil.dateToTimeStamp(mTvEndDate.getText().toString() + " 23:59:59"), page);
            }
        });

    }

    @Override
    protected void initData() {
        mPresenter.getProfitDetail("", DataUtil.dateToTimeStamp(mTvStartDate.getText().toString() + " 00:00:00"), DataUtil.dateToTimeStamp(mTvEndDate.getText().toString() + " 23:59:59"), 1);
    }

    @OnClick({R2.id.tv_start_date, R2.id.tv_end_date})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_start_date) {//开始时间
            dateType = 1;
            showDialogDate();
        } else if (view.getId() == R.id.tv_end_date) {//结束时间
            dateType = 2;
            showDialogDate();

        }
    }

    public void showDialogDate() {
        try {
            // The picker is built once and reused. dateType, set just before showDialogDate,
            // decides which field a selection fills.
            if (commonTimePicker == null) {
                commonTimePicker = new CommonTimePicker(ProfitDetailActivity.this);
                commonTimePicker.initDefault(CommonTimePicker.TYPE_DATE).setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
                    @Override
                    public void onSelect(Date date, int position) {
                        // The picked date is converted to seconds and formatted as a date string
                        // in the same form as the text fields.
                        String dateByEN2 = DataUtil.getDateByEN2(DataUtil.getSecond(date.getTime()));
                        switch (dateType) {
                            case 1://开始时间
                                // A result below 2 from DataUtil.getTimeCompareSize rejects the
                                // pick with a toast and leaves the range and rows unchanged. An
                                // empty end field skips the check.
                                if (!TextUtils.isEmpty(mTvEndDate.getText().toString()) && DataUtil.getTimeCompareSize(dateByEN2, mTvEndDate.getText().toString()) < 2) {
                                    ToastUtils.showShort("结束时间不得早于开始时间");
                                    return;
                                }

                                mTvStartDate.setText(dateByEN2);
                                // Paging is reset and the rows cleared before initData, because
                                // replies are appended to whatever the adapter holds.
                                mRefresh.initPage();
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                                initData();
                                break;
                            case 2:
                                if (!TextUtils.isEmpty(mTvStartDate.getText().toString()) && DataUtil.getTimeCompareSize(mTvStartDate.getText().toString(), dateByEN2) < 2) {
                                    ToastUtils.showShort("结束时间不得早于开始时间");
                                    return;
                                }
                                mTvEndDate.setText(dateByEN2);
                                mRefresh.initPage();
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                                initData();
                                break;
                            default:
                                break;
                        }


                    }

                    @Override
                    public void onChange(Date date) {

                    }
                }).show();
            } else {
                //显示
                commonTimePicker.show();
            }
        } catch (Exception e) {
            // Exceptions from building or showing the picker are only printed.
            e.printStackTrace();
        }
    }

    /**
     * 获取当月第一天和最后一天
     */
    private void getFirstAndLastDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.MONTH, 0);
        // Day 1 of the current month becomes the range start.
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        String firstDay = format.format(calendar1.getTime());

        Calendar calendar = Calendar.getInstance();
        // Moving a month ahead and then setting day 0 rolls back to the last day of the current
        // month. From day 31 of a 31-day month, for example, adding a month lands on the next
        // month's last day, and day 0 then gives day 31.
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        String lastDay = format.format(calendar.getTime());

        mTvStartDate.setText(firstDay);
        mTvEndDate.setText(lastDay);

    }
    @Override
    public void getProfitDetailResult(ProfitDetail profitDetail) {
        if (profitDetail != null) {
            if(profitDetail.total!=null){
                // The total is cut to two decimals, not rounded, so 12.349 shows as 12.34.
                mTvTotalProfit.setText("预估总收入¥" + profitDetail.total.setScale(2, RoundingMode.DOWN).toString());
            }
            if (!CollectionUtil.isEmptyOrNull(profitDetail.list)) {
                mAdapter.addData(profitDetail.list);
            }
            // A reply of 20 or more rows keeps load-more enabled. A reply of 15 rows, for example,
            // ends paging.
            if (mAdapter.getData().size() == 0) {
                mRefresh.setEnableNoMoreData(true);
            } else if (profitDetail.list != null && profitDetail.list.size() >= 20) {
                mRefresh.setEnableNoMoreData(false);
            } else {
                mRefresh.setEnableNoMoreData(true);
            }
        }
        // Runs even when the reply is null, so an empty list shows the empty view, whose tap
        // reloads the current range.
        if (CollectionUtil.isEmptyOrNull(mAdapter.getData())) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
        }
        mRefresh.finisLoad(true);
    }

}
