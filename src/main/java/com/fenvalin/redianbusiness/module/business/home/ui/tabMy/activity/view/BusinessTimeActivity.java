/*
 * Lets a merchant edit business hours, either as an all-day flag or as up to four start/end time
 * rows, and sends the result through the presenter. initView fills workTimeList from the incoming
 * MerchantInfo and binds it to WorkTimeAdapter. Row taps open an hour-minute picker that writes
 * into the row at mPosition, while the add, delete and save actions enforce the list rules.
 * Activity and adapter share the same workTimeList instance, so every edit changes that list and
 * then calls notifyDataSetChanged. After a successful save the data goes back either as an
 * activity result or as an RxBus event, depending on mFromPage.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureTimeLisener;
import com.codbking.widget.bean.DateType;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.adapter.WorkTimeAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IBusinessTimeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.BusinessTimePresenter;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantWorkTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BusinessTimeActivity extends BaseMVPActivity<BusinessTimePresenter> implements IBusinessTimeContract.View {
    @BindView(R2.id.tv_24_hours)
    TextView tv24Hours;
    @BindView(R2.id.switch_default)
    Switch switchDefault;
    @BindView(R2.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R2.id.rv_time_list)
    RecyclerView rvTimeList;
    @BindView(R2.id.rl_add_time)
    RelativeLayout rlAddTime;
    @BindView(R2.id.tv_save)
    TextView tvSave;

    /**
     * After initView this holds the same list object as workTimeList, so list changes appear once
     * notifyDataSetChanged is called.
     */
    WorkTimeAdapter mAdapter;
    ArrayList<MerchantWorkTime> workTimeList = new ArrayList<>();
    boolean isWorkAllDay;//是否全天营业
    /**
     * Row index of the last tapped child view; the picker callback reads it later to know which
     * row to update.
     */
    int mPosition;
    MerchantInfo mInfo;
    /**
     * When this equals "supply_shop_info", a successful save returns data through setResult
     * instead of posting an RxBus event.
     */
    String mFromPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_time;
    }

    @Override
    protected BusinessTimePresenter createPresenter() {
        return new BusinessTimePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("营业时间");
        rvTimeList.setLayoutManager(new LinearLayoutManager(this));
        // With no "merchant_info" extra the switch keeps the state the layout gives it, and the
        // list starts with one empty row.
        if (mInfo != null) {
            if(mInfo.workAllDay){
                switchDefault.setChecked(true);
            }else{
                switchDefault.setChecked(false);
            }
            if (!CollectionUtil.isEmptyOrNull(mInfo.workTimeList)) {
                workTimeList.addAll(mInfo.workTimeList);
            }
        }
        // Guarantees at least one row, so the add action's look at the last element and the delete
        // rule that keeps one row always have something to work on.
        if (CollectionUtil.isEmptyOrNull(workTimeList)) {
            MerchantWorkTime time = new MerchantWorkTime();
            workTimeList.add(time);
        }
        // Same visibility logic as the switch click handler, applied once so the screen matches
        // the loaded flag.
        if (switchDefault.isChecked()) {
            tvBusinessTime.setVisibility(View.GONE);
            rvTimeList.setVisibility(View.GONE);
            rlAddTime.setVisibility(View.GONE);
            isWorkAllDay = true;
        }else{
            tvBusinessTime.setVisibility(View.VISIBLE);
            rvTimeList.setVisibility(View.VISIBLE);
            rlAddTime.setVisibility(View.VISIBLE);
            isWorkAllDay = false;
        }
        mAdapter = new WorkTimeAdapter();
        mAdapter.setNewData(workTimeList);
        rvTimeList.setAdapter(mAdapter);
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            // Either extra may be missing; mInfo then stays null, and the null checks in initView
            // and workTimeModifySuccess handle that.
            mInfo = (MerchantInfo) intent.getSerializableExtra("merchant_info");
            mFromPage = intent.getStringExtra("BSNL_from_page");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Uses mAdapter, so initView must already have created the adapter.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the dialog opens because the picker's onSure callback runs later
                // and gets no position of its own.
                mPosition = position;
                if (view.getId() == R.id.tv_start_time) {
                    showTimeDialog(1);
                }
                if (view.getId() == R.id.tv_end_time) {
                    showTimeDialog(2);
                }
                if (view.getId() == R.id.iv_close) {
                    // At least one row must remain; when only one row is left, the delete is
                    // refused with a toast.
                    if (workTimeList.size() > 1) {
                        workTimeList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort("不能删除更多了");
                    }
                }
            }
        });
    }

    @OnClick({R2.id.switch_default, R2.id.tv_add_time, R2.id.tv_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.switch_default) {
            if (switchDefault.isChecked()) {
                tvBusinessTime.setVisibility(View.GONE);
                rvTimeList.setVisibility(View.GONE);
                rlAddTime.setVisibility(View.GONE);
                isWorkAllDay = true;
            } else {
                tvBusinessTime.setVisibility(View.VISIBLE);
                rvTimeList.setVisibility(View.VISIBLE);
                rlAddTime.setVisibility(View.VISIBLE);
                isWorkAllDay = false;
            }
        } else if (view.getId() == R.id.tv_add_time) {
            // A new row is allowed only when the last row has both times; this check runs before
            // the size cap, so four rows with an unfinished last one show the unfinished message.
            if (TextUtils.isEmpty(workTimeList.get(workTimeList.size() - 1).startTime)
                    || TextUtils.isEmpty(workTimeList.get(workTimeList.size() - 1).endTime)) {
                ToastUtils.showShort("请先完成上一个时间段设置");
                return;
            }
            // Caps the list at four rows: with four complete rows a tap is refused, and with three
            // complete rows a fourth is added.
            if (workTimeList.size() >= 4) {
                ToastUtils.showShort("最多只能添加4个营业时间段");
                return;
            }
            MerchantWorkTime time = new MerchantWorkTime();
            workTimeList.add(time);
            mAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_save) {
            if (isWorkAllDay) {
                // All-day mode sends no row list and skips row validation, even if some rows are
                // empty.
                mPresenter.workTimeModify(null, isWorkAllDay);
            } else {
                // Every row needs both times; the first incomplete row stops the save with a
                // toast.
                for (int i = 0; i < workTimeList.size(); i++) {
                    if (TextUtils.isEmpty(workTimeList.get(i).startTime)
                            || TextUtils.isEmpty(workTimeList.get(i).endTime)) {
                        ToastUtils.showShort("请先设置营业时间");
                        return;
                    }
                }
                mPresenter.workTimeModify(workTimeList, isWorkAllDay);
            }
        }
    }

    private void showTimeDialog(final int type) {
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setTitle("选择时间");
        // The chosen string is later compared through getTimeCompareSize, which parses it with the
        // "HH:mm" pattern.
        dialog.setType(DateType.TYPE_HM);
        dialog.setOnChangeLisener(null);
        dialog.setOnSureTimeLisener(new OnSureTimeLisener() {
            @Override
            public void onSure(String time) {
                if (type == 1) {
                    // A start is accepted only if it is strictly earlier than an existing end. A
                    // result of 3 means earlier; equal (2), later (1) or unparseable (0) keep the
                    // old value.
                    if (!TextUtils.isEmpty(workTimeList.get(mPosition).endTime)) {
                        if (getTimeCompareSize(time, workTimeList.get(mPosition).endTime) < 3) {
                            ToastUtils.showShort("结束时间不得早于开始时间");
                            return;
                        }
                    }
                    workTimeList.get(mPosition).startTime = time;
                } else {
                    if (!TextUtils.isEmpty(workTimeList.get(mPosition).startTime)) {
                        // Matching check for the end time: with start "09:00", choosing "08:30"
                        // gives 1 and is rejected, while "18:00" gives 3 and is stored.
                        if (getTimeCompareSize(workTimeList.get(mPosition).startTime, time) < 3) {
                            ToastUtils.showShort("结束时间不得早于开始时间");
                            return;
                        }
                    }
                    workTimeList.get(mPosition).endTime = time;
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    @Override
    public void workTimeModifySuccess(boolean isSuccess) {
        if (isSuccess) {
            if ("supply_shop_info".equals(mFromPage)) {
                // Reuses the activity's current intent as the result intent, so its other extras
                // go back as well.
                Intent intent = getIntent();
                if (mInfo!=null) {
                    // Copies the edits into the MerchantInfo received at launch, so the caller
                    // gets the whole object back under the same "merchant_info" key.
                    mInfo.workTimeList.clear();
                    mInfo.workTimeList.addAll(workTimeList);
                    mInfo.workAllDay = isWorkAllDay;
                }
                intent.putExtra("merchant_info", mInfo);
                setResult(RESULT_OK, intent);
            } else {
                // Callers other than the shop-info page learn of the change through this RxBus
                // event instead of an activity result.
                RxBus.getDefault().post(new RxBusInfo("update_business_time"));
            }
            ToastUtils.showShort("修改成功");
            finish();
        }
    }

    /**
     * Compares two "HH:mm" strings and returns 1 if startTime is later, 2 if equal, 3 if earlier,
     * and 0 if either fails to parse. Example: ("09:00", "18:00") gives a positive difference and
     * returns 3.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat dfs = new SimpleDateFormat("HH:mm");
        Date begin;
        try {
            begin = dfs.parse(startTime);
            Date end = dfs.parse(endTime);
            // Both values parse onto the same default day from hours and minutes alone, so a range
            // like 22:00 to 02:00 gives a negative difference and returns 1.
            long between = (end.getTime() - begin.getTime());
            if (between < 0) {
                i = 1;//前者大
            } else if (between == 0) {
                i = 2;//一样
            } else if (between > 0) {
                i = 3;//前者小
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse error is printed and swallowed, leaving the 0 from initialization.
        return i;
    }
}
