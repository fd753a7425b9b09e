/*
 * Builds a full-return coupon from a form and hands it to CreateFanCouponPresenter. Every text
 * watcher, the validity popup and the date picker end by re-running isOperate, so the create
 * button is enabled only while every field has content. On create, onClick checks the numeric
 * minimums and passes dates (as timestamps), amounts, count and the chosen validity days to the
 * presenter. The presenter answers through createActivitySuccess, which either shows the first
 * clashing activity or broadcasts success over RxBus and closes the screen. The shared field
 * dateType must be set before showDialogDate, because the one reused picker reads it at selection
 * time.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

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
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.CreateActivityClashDialog;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.base.widget.popup.BottomPopup;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICreateFanCouponContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.CreateFanCouponPresenter;
import com.fenvalin.redianbusiness.module.entity.FullReduction;
import com.fenvalin.redianbusiness.module.entity.Reduction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CreateFanCouponActivity extends BaseMVPActivity<CreateFanCouponPresenter> implements ICreateFanCouponContract.View {

    @BindView(R2.id.edt_activity_name)
    EditText mEdtActName;
    @BindView(R2.id.edt_money)
    EditText mEdtMoney;
    @BindView(R2.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R2.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R2.id.tv_valid_date)
    TextView mTvValidDate;
    @BindView(R2.id.edt_face_value)
    EditText mEdtFaceValue;
    @BindView(R2.id.edt_threshold_price)
    EditText mEdtThresholdPrice;
    @BindView(R2.id.edt_num)
    EditText mEdtNum;
    @BindView(R2.id.tv_create)
    TextView mTvCreate;

    /**
     * Option labels for the validity popup; cleared and refilled with the same three entries on
     * each open, so popup positions 0 to 2 always match the day counts set in initView.
     */
    private List<String> list = new ArrayList<>();
    private BottomPopup bottomPopup;
    /**
     * Validity length in days sent to the presenter; the default of 3 matches the first popup
     * option, so it is valid even if the popup is never opened.
     */
    int useDays = 3;

    @Override
    protected CreateFanCouponPresenter createPresenter() {
        return new CreateFanCouponPresenter();
    }

    @Override
    protected void initView() {
        super.initView();

        setMyTitle("创建满返券");
        // Created once and reused; the click handler maps the chosen row to useDays (3, 7 or 30),
        // copies the row text into mTvValidDate and re-checks the button state.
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
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mEdtActName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //优惠券名称输入监听
                if (isOperate()) {
                    mTvCreate.setEnabled(true);
                } else {
                    mTvCreate.setEnabled(false);
                }
            }
        });
        mEdtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limits the amount to at most two decimals, or three digits when there is no dot
                // at index 1 or later. For example "12.345" has its dot at 2, 6-2-1=3 exceeds 2,
                // so it is cut to subSequence(0,5) = "12.34". "1234" becomes "123".
                if (s.toString().trim().length() > 0) {
                    String str = s.toString().trim();
                    int poi = str.indexOf(".");
                    // A lone "." disables the create button and returns.
                    if (str.equals(".")) {
                        mTvCreate.setEnabled(false);
                        return;
                    }
                    // A leading dot (poi 0) falls to the else branch, so ".567" is cut by length
                    // to ".56".
                    if (poi > 0) {
                        if (str.length() - poi - 1 > 2) {
                            // setText re-enters this watcher with the shortened text, which then
                            // passes the length check, so the recursion stops after one round;
                            // setSelection keeps the cursor at the new end.
                            mEdtMoney.setText(s.subSequence(0, poi + 3));
                            mEdtMoney.setSelection(poi + 3);
                        }
                    } else {
                        if (s.toString().trim().length() > 3) {
                            mEdtMoney.setText(s.subSequence(0, 3));
                            mEdtMoney.setSelection(3);
                        }
                    }

                }

                if (isOperate()) {
                    mTvCreate.setEnabled(true);
                } else {
                    mTvCreate.setEnabled(false);
                }
            }
        });
        mEdtFaceValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    // Clamps to 999: "1000" is replaced by "999", the re-entered watcher finds 999
                    // not above 999 and stops.
                    if (Integer.parseInt(s.toString()) > 999) {
                        ToastUtils.showShort("优惠券面值最大值不能超过999～");
                        mEdtFaceValue.setText("999");
                    }
                }
                if (isOperate()) {
                    mTvCreate.setEnabled(true);
                } else {
                    mTvCreate.setEnabled(false);
                }
            }
        });
        mEdtThresholdPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (Integer.parseInt(s.toString()) > 999) {
                        ToastUtils.showShort("使用门槛最大值不能超过999～");
                        mEdtThresholdPrice.setText("999");
                    }
                }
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
                if (s.toString().length() > 0) {
                    // Same clamp pattern as the face value, with an upper limit of 50000 copies.
                    if (Integer.parseInt(s.toString()) > 50000) {
                        ToastUtils.showShort("发放量最大值不能超过50000～");
                        mEdtNum.setText("50000");
                    }
                }
                if (isOperate()) {
                    mTvCreate.setEnabled(true);
                } else {
                    mTvCreate.setEnabled(false);
                }
            }
        });
    }

    /**
     * Checks for emptiness, and for an amount that is a lone ".", not ranges. The date and
     * validity texts are set by pickers, so they are not trimmed.
     */
    private boolean isOperate() {
        return !TextUtils.isEmpty(mEdtActName.getText().toString().trim()) &&
                !TextUtils.isEmpty(mEdtMoney.getText().toString().trim()) &&
                !".".equals(mEdtMoney.getText().toString().trim()) &&
                !TextUtils.isEmpty(mTvStartDate.getText().toString()) &&
                !TextUtils.isEmpty(mTvEndDate.getText().toString()) &&
                !TextUtils.isEmpty(mTvValidDate.getText().toString()) &&
                !TextUtils.isEmpty(mEdtNum.getText().toString().trim()) &&
                !TextUtils.isEmpty(mEdtFaceValue.getText().toString().trim()) &&
                !TextUtils.isEmpty(mEdtThresholdPrice.getText().toString().trim());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_fan_coupon;
    }

    /**
     * All four clickable views are bound to this one method and are told apart by id.
     */
    @OnClick({R2.id.tv_start_date, R2.id.tv_end_date, R2.id.tv_create, R2.id.tv_valid_date})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_start_date) {
            CommonUtils.hideKeyboard(this);
            // dateType must be set before showDialogDate, since the picker's listener reads it
            // only when a date is chosen.
            dateType = 1;
            showDialogDate();
        } else if (view.getId() == R.id.tv_end_date) {
            CommonUtils.hideKeyboard(this);
            dateType = 2;
            showDialogDate();
        } else if (view.getId() == R.id.tv_create) {
            CommonUtils.hideKeyboard(this);
            // The enable check covers only emptiness, so the numeric minimums are enforced here:
            // face value above 0, threshold at least 0, quantity at least 10. Any failure shows a
            // toast and returns without calling the presenter.
            Reduction reduction = new Reduction();
            reduction.thresholdAmount = mEdtThresholdPrice.getText().toString().trim();
            reduction.fullReductionAmount = mEdtFaceValue.getText().toString().trim();
            if (Integer.parseInt(mEdtFaceValue.getText().toString().trim()) <= 0) {
                ToastUtils.showShort("优惠券面值最小值不能小于0～");
                return;
            }

            if (Integer.parseInt(mEdtThresholdPrice.getText().toString().trim()) < 0) {
                ToastUtils.showShort("使用门槛最小值不能小于0～");
                return;
            }

            if (Integer.parseInt(mEdtNum.getText().toString().trim()) < 10) {
                ToastUtils.showShort("发放量最小值不能小于10～");
                return;
            }

            // Dates go as timestamps parsed from the displayed text, and the amount as a
            // BigDecimal built from the trimmed text that the money watcher has already shortened.
            mPresenter.createActivity(DataUtil.date2TimeStamp(mTvStartDate.getText().toString()),
                    DataUtil.date2TimeStamp(mTvEndDate.getText().toString()), reduction, mEdtActName.getText().toString().trim(),
                    Integer.valueOf(mEdtNum.getText().toString().trim()), useDays, new BigDecimal(mEdtMoney.getText().toString().trim()));
        } else if (view.getId() == R.id.tv_valid_date) {
            CommonUtils.hideKeyboard(this);
            // The list is cleared first so repeated opens do not append duplicate options.
            list.clear();
            list.add("自领取起3天内");
            list.add("自领取起7天内");
            list.add("自领取起30天内");
            bottomPopup.setData(list);
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)   //如果不加这个，弹窗会移动到软键盘上面
                    .asCustom(bottomPopup)
                    .show();
        }
    }

    /**
     * Created lazily on the first date tap and reused afterwards, so the single listener serves
     * both the start and the end field through dateType.
     */
    CommonTimePicker commonTimePicker;

    public void showDialogDate() {
        try {
            if (commonTimePicker == null) {
                commonTimePicker = new CommonTimePicker(this);
                commonTimePicker.initDefault(CommonTimePicker.TYPE_DATE).setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
                    @Override
                    public void onSelect(Date date, int position) {
                        // Formats the picked date as text; the same format is later compared with
                        // the other field and parsed by date2TimeStamp.
                        String mDate = DataUtil.getDateByEN2(DataUtil.getSecond(date.getTime()));
                        switch (dateType) {
                            case 1:
                                if (!TextUtils.isEmpty(mTvEndDate.getText().toString())) {
                                    // When an end date already exists, a start pick whose
                                    // comparison with it returns less than 2 is rejected with a
                                    // toast, and the start text is left unchanged.
                                    if (DataUtil.getTimeCompareSize(mDate, mTvEndDate.getText().toString()) < 2) {
                                        ToastUtils.showShort("结束时间不得早于开始时间");
                                        return;
                                    }
                                }
                                mTvStartDate.setText(mDate);
                                break;
                            case 2:
                                if (!TextUtils.isEmpty(mTvStartDate.getText().toString())) {
                                    // Mirror of the start check: the new end date is compared
                                    // against an existing start date, and a result under 2 keeps
                                    // the old end text.
                                    if (DataUtil.getTimeCompareSize(mTvStartDate.getText().toString(), mDate) < 2) {
                                        ToastUtils.showShort("结束时间不得早于开始时间");
                                        return;
                                    }
                                }
                                mTvEndDate.setText(mDate);
                                break;
                            default:
                                break;
                        }

                        // Reached only when a pick was accepted, because the rejections return
                        // early.
                        if (isOperate()) {
                            mTvCreate.setEnabled(true);
                        } else {
                            mTvCreate.setEnabled(false);
                        }
                    }

                    @Override
                    public void onChange(Date date) {

                    }
                }).show();
            } else {
                commonTimePicker.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 1 means the start field and 2 means the end field; any other value makes a pick change no
     * text.
     */
    int dateType;

    @Override
    public void createActivitySuccess(boolean isSuccess, List<FullReduction> activityCollisiones) {
        if (isSuccess) {
            if (!CollectionUtil.isEmptyOrNull(activityCollisiones)) {
                new CreateActivityClashDialog(this, activityCollisiones.get(0)).show();
            } else {
                ToastUtils.showShort("创建活动成功");
                RxBus.getDefault().post(new RxBusInfo("create_activity_success"));
                finish();
            }
        }
    }
}
