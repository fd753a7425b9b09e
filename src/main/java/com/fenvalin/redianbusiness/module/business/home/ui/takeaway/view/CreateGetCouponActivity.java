/*
 * Runs the screen for creating an in-store coupon-claim activity. It collects up to five
 * threshold/reduction tiers through the list adapter, a start and end date from a shared date
 * picker, a validity period from a bottom popup, and an issue quantity. Every input change calls
 * isOperate to enable or disable the create button. On create, the tiers and quantity are
 * validated, then passed with the converted dates to the presenter. createActivitySuccess either
 * shows a clash dialog or posts an RxBus event and closes the screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.CreateActivityClashDialog;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.base.widget.popup.BottomPopup;
import com.fenvalin.redianbusiness.module.business.home.adapter.AddReduceAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICreateGetCouponContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.CreateGetCouponPresenter;
import com.fenvalin.redianbusiness.module.entity.FullReduction;
import com.fenvalin.redianbusiness.module.entity.Reduction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describe:创建进店领券活动
 */
public class CreateGetCouponActivity extends BaseMVPActivity<CreateGetCouponPresenter> implements ICreateGetCouponContract.View {

    /**
     * Built on the first showDialogDate call and reused by later calls.
     */
    CommonTimePicker commonTimePicker;
    /**
     * Set to 1 (start) or 2 (end) just before the picker opens; the picker's callback reads it at
     * selection time to choose which date field to fill.
     */
    int dateType;

    FullReduction fullReduction;
    @BindView(R2.id.edt_num)
    EditText mEdtNum;
    //阶梯满减
    List<Reduction> reductionList = new ArrayList<>();
    @BindView(R2.id.rv_reduction)
    RecyclerView mRvReduction;
    @BindView(R2.id.tv_add)
    TextView mTvAdd;
    @BindView(R2.id.tv_create)
    TextView mTvCreate;
    @BindView(R2.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R2.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R2.id.tv_valid_date)
    TextView mTvValidDate;

    /**
     * Given reductionList through setNewData; after a tier is added to that list, the add handler
     * only calls notifyDataSetChanged.
     */
    AddReduceAdapter mAdapter;
    /**
     * Tier cap checked in the add handler before a new tier is appended.
     */
    int MAX_SIZE = 5;
    /**
     * Index of the tier most recently reported by an adapter listener; it is used only to pick
     * which tier to update.
     */
    int mPosition;

    /**
     * Options shown in the validity popup; rebuilt each time the popup is opened.
     */
    private List<String> list = new ArrayList<>();
    private BottomPopup bottomPopup;//弹窗(本次活动有效期)
    /**
     * Validity length in days sent to the presenter; starts at 3, matching the first popup option,
     * until the user picks another.
     */
    int useDays = 3;


    @Override
    protected CreateGetCouponPresenter createPresenter() {
        return new CreateGetCouponPresenter();
    }

    @Override
    protected int getLayoutId() {
        return com.fenvalin.redianbusiness.base.R.layout.activity_create_get_coupon;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("创建进店领券");
        //初始化阶梯满减列表
        if (CollectionUtil.isEmptyOrNull(reductionList)) {
            Reduction reduction = new Reduction();
            reductionList.add(reduction);
        }
        mTvAdd.setText("添加一级优惠（" + reductionList.size() + "/5）");
        mRvReduction.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddReduceAdapter();
        mAdapter.setNewData(reductionList);
        mRvReduction.setAdapter(mAdapter);
        // Popup positions 0, 1 and 2 map to 3, 7 and 30 days, and the field shows the adapter's
        // text for that position; any other position keeps the previous useDays.
        bottomPopup = new BottomPopup(this, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    useDays = 3;
                } else if (position == 1) {
                    useDays = 7;
                } else if (position == 2) {
                    useDays = 30;
                }
                mTvValidDate.setText(adapter.getData().get(position).toString());
                bottomPopup.dismiss();
                if (isOperate()) {
                    mTvCreate.setEnabled(true);
                } else {
                    mTvCreate.setEnabled(false);
                }
            }
        });

    }

    @Override
    protected void initListener() {
        // Each amount the adapter reports is written into the tier at the reported index, then the
        // button state is recomputed.
        mAdapter.setDoorMoneyListener(new AddReduceAdapter.DoorMoneyListener() {
            @Override
            public void onDoorClick(String money, int position) {
                mPosition = position;
                reductionList.get(mPosition).thresholdAmount = money;
                if (isOperate()) {
                    mTvCreate.setEnabled(true);
                } else {
                    mTvCreate.setEnabled(false);
                }
            }
        });
        mAdapter.setSubMoneyListener(new AddReduceAdapter.SubMoneyListener() {
            @Override
            public void onSubClick(String money, int position) {
                mPosition = position;
                reductionList.get(mPosition).fullReductionAmount = money;
                if (isOperate()) {
                    mTvCreate.setEnabled(true);
                } else {
                    mTvCreate.setEnabled(false);
                }
            }
        });
        mEdtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Entries over 50000 are replaced with "50000"; that setText runs this watcher
                // again, and 50000 passes the check, so the rewrite happens once.
                if (s.toString().length() > 0 && Integer.parseInt(s.toString()) > 50000) {
                    ToastUtils.showShort("发放量最大值不能超过50000～");
                    mEdtNum.setText("50000");
                }
                if (isOperate()) {
                    mTvCreate.setEnabled(true);
                } else {
                    mTvCreate.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the first tier's two amounts are required here; later tiers are checked when create is
     * pressed.
     */
    private boolean isOperate() {
        return !TextUtils.isEmpty(mTvStartDate.getText().toString())
                && !TextUtils.isEmpty(mTvEndDate.getText().toString())
                && !TextUtils.isEmpty(mTvValidDate.getText().toString())
                && !TextUtils.isEmpty(mEdtNum.getText().toString().trim())
                && !CollectionUtil.isEmptyOrNull(reductionList)
                && !TextUtils.isEmpty(reductionList.get(0).thresholdAmount)
                && !TextUtils.isEmpty(reductionList.get(0).fullReductionAmount);
    }

    @OnClick({R2.id.tv_add, R2.id.tv_start_date, R2.id.tv_end_date, R2.id.tv_create, R2.id.tv_valid_date})
    public void onClick(View view) {
        if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_add) {
            // A new tier is allowed only when the last tier has both amounts; the cap is checked
            // inside that branch, so an incomplete last tier gives the "finish previous" toast
            // even at five tiers. With five filled tiers, the cap toast shows and nothing is
            // added.
            if (!TextUtils.isEmpty(reductionList.get(reductionList.size() - 1).thresholdAmount) && !TextUtils.isEmpty(reductionList.get(reductionList.size() - 1).fullReductionAmount)) {
                if (reductionList.size() >= MAX_SIZE) {
                    ToastUtils.showShort("最多只能添加5个满减梯度");
                    return;
                }
                Reduction bean = new Reduction();
                bean.thresholdAmount = "";
                bean.fullReductionAmount = "";
                reductionList.add(bean);
                //刷新列表
                mAdapter.notifyDataSetChanged();
                //刷新已添加数量（3/5）
                mTvAdd.setText("添加一级满减（" + reductionList.size() + "/" + 5 + "）");

            } else {
                ToastUtils.showShort("请先完成上一个梯度设置");
            }

            // Runs after either branch, because adding an empty tier does not change the first
            // tier that isOperate inspects.
            if (isOperate()) {
                mTvCreate.setEnabled(true);
            } else {
                mTvCreate.setEnabled(false);
            }

        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_start_date) {
            //开始时间
            CommonUtils.hideKeyboard(this);
            // dateType must be set before showDialogDate, since a reused picker keeps the same
            // listener.
            dateType = 1;
            showDialogDate();
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_end_date) {
            //结束时间
            CommonUtils.hideKeyboard(this);
            dateType = 2;
            showDialogDate();
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_create) {
            //创建
            CommonUtils.hideKeyboard(this);
            // Each tier needs both amounts. Tiers after the first must also have a reduction below
            // their threshold; for example, threshold 100 with reduction 100 is rejected. Amounts
            // are parsed with Integer.valueOf, so they must be integer strings.
            if (!CollectionUtil.isEmptyOrNull(reductionList)) {
                for (int i = 0; i < reductionList.size(); i++) {
                    if (TextUtils.isEmpty(reductionList.get(i).thresholdAmount)) {
                        ToastUtils.showShort("请先输入门槛金额");
                        return;
                    }
                    if (TextUtils.isEmpty(reductionList.get(i).fullReductionAmount)) {
                        ToastUtils.showShort("请先输入力度金额");
                        return;
                    }
                    if (i > 0) {//除了第一项的所有的数据共有栏的判断
                        if (!TextUtils.isEmpty(reductionList.get(i).thresholdAmount)
                                && !TextUtils.isEmpty(reductionList.get(i).fullReductionAmount)
                                && Integer.valueOf(reductionList.get(i).fullReductionAmount) >= Integer.valueOf(reductionList.get(i).thresholdAmount)) {
                            ToastUtils.showShort("满减金额或梯度有误，请重新输入");
                            return;
                        }
                    }

                    // Neighbour check, where thresholds and reductions must both strictly rise.
                    // Tiers from index 0 up to size-3 are compared with the next tier; later tiers
                    // are compared with the previous one. With 4 tiers: 0 against 1, 1 against 2,
                    // 2 against 1, 3 against 2.
                    if (reductionList.size() > 1) {//大于一级的情况下
                        // With two tiers, size - 2 is 0, so no index takes this branch. Tier 1 is
                        // compared with tier 0 in the else branch, and tier 0 is skipped by i !=
                        // 0. With one tier, this whole block is skipped.
                        if (i < reductionList.size() - 2) {
                            if (!TextUtils.isEmpty(reductionList.get(i).thresholdAmount)
                                    && !TextUtils.isEmpty(reductionList.get(i).fullReductionAmount)
                                    && !TextUtils.isEmpty(reductionList.get(i + 1).thresholdAmount)
                                    && !TextUtils.isEmpty(reductionList.get(i + 1).fullReductionAmount)
                                    && (Integer.valueOf(reductionList.get(i).thresholdAmount) >= Integer.valueOf(reductionList.get(i + 1).thresholdAmount) || Integer.valueOf(reductionList.get(i).fullReductionAmount) >= Integer.valueOf(reductionList.get(i + 1).fullReductionAmount))) {
                                ToastUtils.showShort("满减金额或梯度有误，请重新输入");
                                return;
                            }
                        } else if (i != 0) {//倒数两条，与前一条比较
                            if (!TextUtils.isEmpty(reductionList.get(i).thresholdAmount)
                                    && !TextUtils.isEmpty(reductionList.get(i).fullReductionAmount)
                                    && !TextUtils.isEmpty(reductionList.get(i - 1).thresholdAmount)
                                    && !TextUtils.isEmpty(reductionList.get(i - 1).fullReductionAmount)
                                    && (Integer.valueOf(reductionList.get(i - 1).thresholdAmount) >= Integer.valueOf(reductionList.get(i).thresholdAmount) || Integer.valueOf(reductionList.get(i - 1).fullReductionAmount) >= Integer.valueOf(reductionList.get(i).fullReductionAmount))) {
                                ToastUtils.showShort("满减金额或梯度有误，请重新输入");
                                return;
                            }
                        }
                    }
                }
            }
            // Quantities below 10 are rejected here; the upper limit of 50000 is enforced by the
            // text watcher. The date strings shown on screen are turned into timestamps by
            // DataUtil.date2TimeStamp.
            if (Integer.parseInt(mEdtNum.getText().toString().trim()) >= 10) {
                mPresenter.createActivity(
                        DataUtil.date2TimeStamp(mTvStartDate.getText().toString()),
                        DataUtil.date2TimeStamp(mTvEndDate.getText().toString()),
                        reductionList, Integer.valueOf(mEdtNum.getText().toString().trim()), useDays
                );
            } else {
                ToastUtils.showShort("发放量最小值不能小于10～");
            }
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_valid_date) {
            CommonUtils.hideKeyboard(this);
            // Cleared first so that reopening the popup does not add the three options again.
            list.clear();
            list.add("自领取起3天内");
            list.add("自领取起7天内");
            list.add("自领取起30天内");
            bottomPopup.setData(list);
            // moveUpToKeyboard(false) keeps the popup in place while the keyboard changes.
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false) //弹窗不随软键盘上移
                    .asCustom(bottomPopup)
                    .show();
        }
    }

    /**
     * One picker serves both date fields; its listener routes each selection by the current
     * dateType. Any exception thrown while building or showing it is printed and not rethrown.
     */
    public void showDialogDate() {
        try {
            if (commonTimePicker == null) {
                commonTimePicker = new CommonTimePicker(CreateGetCouponActivity.this);
                commonTimePicker.initDefault(CommonTimePicker.TYPE_DATE)
                        .setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
                            @Override
                            public void onSelect(Date date, int currentClickId) {
                                // The selected Date is converted to seconds and formatted by
                                // DataUtil, so stored field text and later date2TimeStamp calls
                                // use that same format.
                                String dateTime = DataUtil.getDateByEN2(DataUtil.getSecond(date.getTime()));//选中的时间
                                switch (dateType) {
                                    case 1:
                                        //开始时间
                                        if (TextUtils.isEmpty(mTvEndDate.getText().toString()) || DataUtil.getTimeCompareSize(dateTime, mTvEndDate.getText().toString()) >= 2) {
                                            mTvStartDate.setText(dateTime);
                                        } else {
                                            ToastUtils.showShort("结束时间不得早于开始时间");
                                            return;
                                        }
                                        break;
                                    // Mirrors the start case: the end date is accepted if no start
                                    // date is set, or if the comparison of start against the new
                                    // end returns at least 2.
                                    case 2:
                                        //结束时间
                                        if (TextUtils.isEmpty(mTvStartDate.getText().toString()) || DataUtil.getTimeCompareSize(mTvStartDate.getText().toString(), dateTime) >= 2) {
                                            mTvEndDate.setText(dateTime);
                                        } else {
                                            ToastUtils.showShort("结束时间不得早于开始时间");
                                            return;
                                        }
                                        break;
                                }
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
     * When success is false, nothing happens. On success, a non-empty list keeps the screen open
     * and shows the first entry in CreateActivityClashDialog. A null or empty list posts
     * "create_activity_success" for RxBus subscribers and finishes the activity.
     */
    @Override
    public void createActivitySuccess(boolean success, List<FullReduction> data) {
        if (success) {
            if (!CollectionUtil.isEmptyOrNull(data)) {
                new CreateActivityClashDialog(this, data.get(0)).show();
            } else {
                ToastUtils.showShort("创建活动成功");
                RxBus.getDefault().post(new RxBusInfo("create_activity_success"));
                finish();
            }
        }
    }
}
