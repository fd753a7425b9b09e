/*
 * Screen for creating or editing an activity made of a start date, an end date and up to five
 * rows, each with a threshold amount and a reduction amount, listed by an AddReduceAdapter.
 * reductionList is the shared model: the adapter's listeners write typed amounts into it, the add
 * button appends rows, and the create button validates it before calling createActivity or
 * updateActivity on the presenter. An activity passed in the intent pre-fills the form, and if it
 * carries an id the request becomes an update. isOperate is re-run after each edit, row addition
 * or accepted date to enable or disable the create button. The presenter's result either opens a
 * clash dialog or posts an RxBus event and closes the screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.CreateActivityClashDialog;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.module.business.home.adapter.AddReduceAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IActivityCreateContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.ActivityCreatePresenter;
import com.fenvalin.redianbusiness.module.entity.FullReduction;
import com.fenvalin.redianbusiness.module.entity.Reduction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityCreateActivity extends BaseMVPActivity<ActivityCreatePresenter> implements IActivityCreateContract.View {

    @BindView(R2.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R2.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R2.id.rv_reduction)
    RecyclerView mRvReduction;
    @BindView(R2.id.tv_add)
    TextView mTvAdd;
    @BindView(R2.id.tv_create)
    TextView mTvCreate;
    /**
     * Rows backing the adapter. initView guarantees at least one row, which the add handler relies
     * on when it reads the last element.
     */
    List<Reduction> reductionList = new ArrayList<>();
    AddReduceAdapter mAdapter;
    CommonTimePicker commonTimePicker;
    /**
     * 1 while picking the start date and 2 for the end date; the single shared picker listener
     * reads it to know which field to fill.
     */
    int dateType;
    /**
     * Activity passed in under activity_info, or null for a fresh form.
     */
    FullReduction fullReduction;
    /**
     * Row index of the most recent amount edit.
     */
    int mPosition;
    /**
     * Row cap checked by the add button; the label text hardcodes the same 5, so both must change
     * together.
     */
    int MAX_SIZE = 5;
    /**
     * Non-empty only when the passed activity had an id; it decides between update and create.
     */
    String mActivityId;


    @Override
    protected ActivityCreatePresenter createPresenter() {
        return new ActivityCreatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create;
    }



    /**
     * Reads the serializable activity_info extra. A null intent or a missing extra leaves
     * fullReduction null, and the form starts empty.
     */
    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if(null != intent) {
            fullReduction = (FullReduction) intent.getSerializableExtra("activity_info");
        }
    }

    /**
     * Fills the form from fullReduction if present, then makes sure reductionList holds at least
     * one row. For example, an incoming activity with no detail rows still gets one blank row, so
     * the add handler's get(size - 1) never fails. The adapter is built here, so initListener,
     * which dereferences mAdapter, needs this method to have run first.
     */
    @Override
    protected void initView() {
        super.initView();
        setMyTitle("创建活动");
        if (null != fullReduction) {
            if (!CollectionUtil.isEmptyOrNull(fullReduction.activityDetailList))
                reductionList.addAll(fullReduction.activityDetailList);
            mTvStartDate.setText(DataUtil.getDateBy9(fullReduction.startDate));
            mTvEndDate.setText(DataUtil.getDateBy9(fullReduction.endDate));
            if(!TextUtils.isEmpty(fullReduction.activityId)) mActivityId = fullReduction.activityId;
            // Create is enabled only when both dates and the first row are filled; a fresh form
            // skips this block and leaves the button's state unchanged here.
            if (isOperate()) {
                mTvCreate.setEnabled(true);
            }else {
                mTvCreate.setEnabled(false);
            }
        }

        if (CollectionUtil.isEmptyOrNull(reductionList)) {
            Reduction reduction = new Reduction();
            reductionList.add(reduction);
        }
        // The counter reflects the row count after any blank row is added, e.g. 1/5 for a new
        // form.
        mTvAdd.setText("添加一级满减（" + reductionList.size() + "/5）");

        mRvReduction.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddReduceAdapter();
        mAdapter.setNewData(reductionList);
        mRvReduction.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Adapter callbacks copy each typed amount into the matching row of reductionList. Validation
     * and the presenter therefore read the list, not the views, and the create button state is
     * rechecked after every update.
     */
    @Override
    protected void initListener() {
        mAdapter.setDoorMoneyListener(new AddReduceAdapter.DoorMoneyListener() {
            @Override
            public void onDoorClick(String doorMoney, int position) {
                mPosition = position;
                reductionList.get(mPosition).thresholdAmount = doorMoney;
                if (isOperate()){
                    mTvCreate.setEnabled(true);
                }else {
                    mTvCreate.setEnabled(false);
                }
            }
        });

        mAdapter.setSubMoneyListener(new AddReduceAdapter.SubMoneyListener() {
            @Override
            public void onSubClick(String subMoney, int position) {
                mPosition = position;
                reductionList.get(mPosition).fullReductionAmount = subMoney;
                if (isOperate()){
                    mTvCreate.setEnabled(true);
                }else {
                    mTvCreate.setEnabled(false);
                }
            }
        });
    }

    /**
     * One handler for all four bound views, dispatched by comparing the clicked id against R.id
     * values.
     */
    @OnClick({R2.id.tv_add, R2.id.tv_start_date, R2.id.tv_end_date, R2.id.tv_create})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_add) {
            // A new row is allowed only when the last row has both amounts, and the cap is checked
            // after that. With five filled rows the user sees the limit message; with an
            // incomplete last row the fill-first message appears, whatever the count.
            if (!TextUtils.isEmpty(reductionList.get(reductionList.size() - 1).thresholdAmount) && !TextUtils.isEmpty(reductionList.get(reductionList.size() - 1).fullReductionAmount)) {
                if(reductionList.size() >= MAX_SIZE){
                    ToastUtils.showShort("最多只能添加5个满减梯度");
                    return;
                }
                Reduction reduction = new Reduction();
                reduction.thresholdAmount = "";
                reduction.fullReductionAmount = "";
                reductionList.add(reduction);
                mAdapter.notifyDataSetChanged();
                mTvAdd.setText("添加一级满减（" + reductionList.size() + "/5）");
            } else {
                ToastUtils.showShort("请先完成上一个梯度设置");
            }
            if (isOperate()) {
                mTvCreate.setEnabled(true);
            } else {
                mTvCreate.setEnabled(false);
            }

        } else if (view.getId() == R.id.tv_start_date) {
            dateType = 1;
            showDialogDate();
        } else if (view.getId() == R.id.tv_end_date) {
            dateType = 2;
            showDialogDate();
        }else if(view.getId() == R.id.tv_create){
            // Validation stops at the first problem and shows a toast. Each row needs both amounts
            // and a reduction strictly below its threshold, so threshold 50 with reduction 50 is
            // rejected. Adjacent rows must rise in both amounts.
            if(!CollectionUtil.isEmptyOrNull(reductionList)){
                for (int i = 0; i < reductionList.size(); i++){
                    if(TextUtils.isEmpty(reductionList.get(i).thresholdAmount)){
                        ToastUtils.showShort("请先输入门槛金额");
                        return;
                    }
                    if(TextUtils.isEmpty(reductionList.get(i).fullReductionAmount)){
                        ToastUtils.showShort("请先输入力度金额");
                        return;
                    }
                    if(!TextUtils.isEmpty(reductionList.get(i).thresholdAmount) && !TextUtils.isEmpty(reductionList.get(i).fullReductionAmount)
                            && Integer.valueOf(reductionList.get(i).fullReductionAmount) >= Integer.valueOf(reductionList.get(i).thresholdAmount)){
                        ToastUtils.showShort("满减金额或梯度有误，请重新输入");
                        return;
                    }
                    // The two branches together cover every adjacent pair: rows before the last
                    // two are compared with the next row, and later rows with the previous one.
                    // For four rows, i=0 checks 0-1, i=1 checks 1-2, i=2 checks 1-2 again and i=3
                    // checks 2-3. With two rows only i=1 runs the 0-1 check.
                    if(reductionList.size() > 1){
                        //中间数值对比
                        if(i < reductionList.size()-2){
                            if(!TextUtils.isEmpty(reductionList.get(i).thresholdAmount) && !TextUtils.isEmpty(reductionList.get(i).fullReductionAmount)
                                    && !TextUtils.isEmpty(reductionList.get(i+1).thresholdAmount) && !TextUtils.isEmpty(reductionList.get(i+1).fullReductionAmount)){
                                if(Integer.valueOf(reductionList.get(i).thresholdAmount) >= Integer.valueOf(reductionList.get(i+1).thresholdAmount)
                                        || Integer.valueOf(reductionList.get(i).fullReductionAmount) >= Integer.valueOf(reductionList.get(i+1).fullReductionAmount)){
                                    ToastUtils.showShort("满减金额或梯度有误，请重新输入");
                                    return;
                                }
                            }
                        }else if(i != 0){
                            if(!TextUtils.isEmpty(reductionList.get(i).thresholdAmount) && !TextUtils.isEmpty(reductionList.get(i).fullReductionAmount)
                                    && !TextUtils.isEmpty(reductionList.get(i-1).thresholdAmount) && !TextUtils.isEmpty(reductionList.get(i-1).fullReductionAmount)){
                                if(Integer.valueOf(reductionList.get(i-1).thresholdAmount) >= Integer.valueOf(reductionList.get(i).thresholdAmount)
                                        || Integer.valueOf(reductionList.get(i-1).fullReductionAmount) >= Integer.valueOf(reductionList.get(i).fullReductionAmount)){
                                    ToastUtils.showShort("满减金额或梯度有误，请重新输入");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Both dates are converted to timestamps from the displayed text. An id taken from the
            // incoming activity sends an update instead of a create.
            if(TextUtils.isEmpty(mActivityId)){
                mPresenter.createActivity(DataUtil.date2TimeStamp(mTvStartDate.getText().toString())
                        , DataUtil.date2TimeStamp(mTvEndDate.getText().toString()), reductionList);

            }else {
                mPresenter.updateActivity(mActivityId, DataUtil.date2TimeStamp(mTvStartDate.getText().toString())
                        , DataUtil.date2TimeStamp(mTvEndDate.getText().toString()), reductionList);

            }

        }
    }

    /**
     * True only when both date fields have text and the first row has both amounts. Later rows are
     * not checked here; the create handler's validation covers them.
     */
    private boolean isOperate() {
        if (TextUtils.isEmpty(mTvStartDate.getText().toString()) || TextUtils.isEmpty(mTvEndDate.getText().toString()) ||
                CollectionUtil.isEmptyOrNull(reductionList) || TextUtils.isEmpty(reductionList.get(0).thresholdAmount) ||
                TextUtils.isEmpty(reductionList.get(0).fullReductionAmount)) {
            return false;
        }
        return true;
    }

    /**
     * The picker and its listener are built on first use and reused afterwards, so the listener
     * reads dateType when a date is selected rather than capturing it. Any exception while
     * building or showing the picker is printed and swallowed.
     */
    public void showDialogDate() {
        try {
            if (commonTimePicker == null) {
                commonTimePicker = new CommonTimePicker(this);
                commonTimePicker.initDefault(CommonTimePicker.TYPE_DATE)
                        .setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
                            @Override
                            public void onSelect(Date date, int type) {
                                // sort stays 0 when the other date field is empty, and then no
                                // ordering check happens.
                                int sort = 0;
                                String setTime = DataUtil.getDateByEN2(DataUtil.getSecond(date.getTime()));
                                switch (dateType) {
                                    case 1:
                                        //开始时间要判断，结束时间不得早于开始时间
                                        if (!TextUtils.isEmpty(mTvEndDate.getText().toString())) {
                                            sort = getTimeCompareSize(setTime, mTvEndDate.getText().toString());
                                            // getTimeCompareSize returns 1 when the end is
                                            // earlier, 2 for the same day, 3 for later, and 0 if
                                            // either string fails to parse. Values below 2 reject
                                            // an earlier end and also an unparseable pair, while a
                                            // same-day range is accepted.
                                            if (sort < 2) {
                                                ToastUtils.showShort("结束时间不得早于开始时间");
                                                return;
                                            }
                                        }
                                        mTvStartDate.setText(setTime);
                                        break;
                                    case 2:
                                        //结束时间要判断，结束时间不得早于开始时间
                                        if (!TextUtils.isEmpty(mTvStartDate.getText().toString())) {
                                            sort = getTimeCompareSize(mTvStartDate.getText().toString(), setTime);
                                            if (sort < 2) {
                                                ToastUtils.showShort("结束时间不得早于开始时间");
                                                return;
                                            }
                                        }
                                        mTvEndDate.setText(setTime);
                                        break;
                                }
                                // Runs only for an accepted date; a rejected pick has already
                                // returned and leaves the button untouched.
                                if (isOperate()) {
                                    mTvCreate.setEnabled(true);
                                } else {
                                    mTvCreate.setEnabled(false);
                                }
                            }

                            @Override
                            public void onChange(Date date) {

                            }
                        })
                        .show();
            } else {
                commonTimePicker.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty list opens CreateActivityClashDialog with its first item and keeps the screen
     * open. An empty list counts as success: it posts create_activity_success on RxBus and
     * finishes. A false flag does nothing here.
     */
    @Override
    public void createActivitySuccess(boolean isSuccess, List<FullReduction> lists) {
        if(isSuccess){
            if(!CollectionUtil.isEmptyOrNull(lists)){
                new CreateActivityClashDialog(this, lists.get(0)).show();
            }else {
                ToastUtils.showShort("创建活动成功");
                RxBus.getDefault().post(new RxBusInfo("create_activity_success"));
                finish();
            }

        }
    }

    /**
     * Mirrors createActivitySuccess and posts the same create_activity_success event string as a
     * create does.
     */
    @Override
    public void updateActivitySuccess(boolean isSuccess, List<FullReduction> lists) {
        if(isSuccess) {
            if(!CollectionUtil.isEmptyOrNull(lists)){
                new CreateActivityClashDialog(this, lists.get(0)).show();
            }else {
                ToastUtils.showShort("修改活动成功");
                RxBus.getDefault().post(new RxBusInfo("create_activity_success"));
                finish();
            }

        }
    }

    /**
     *
     * @param value1 基准时间
     * @param value2 待比较的时间
     * @return 小于基准时间 返回1 相等 2 大于 3
     */
    public static int getTimeCompareSize(String value1, String value2) {
        // 0 survives only when parsing throws, since the three comparisons cover every pair of
        // parsed times.
        int set = 0;
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = myFormatter.parse(value1);
            Date date2 = myFormatter.parse(value2);
            if (date2.getTime() < date1.getTime()) {
                set = 1;
            } else if (date2.getTime() == date1.getTime()) {
                set = 2;
            } else if (date2.getTime() > date1.getTime()) {
                set = 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return set;
    }

}
