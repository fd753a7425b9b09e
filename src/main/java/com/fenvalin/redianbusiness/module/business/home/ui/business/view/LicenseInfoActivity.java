/*
 * Collects the business-license details for step 2 of a five-step qualification flow and submits
 * them through the presenter. The form is filled first from an AuthInfo passed in the intent, or
 * from the presenter's getAuthInfo result. A picked license photo is uploaded, and its returned
 * URL is sent to uploadLicense, whose recognized fields come back through uploadLicenseSuccess and
 * overwrite the form. Every edit, date pick or checkbox change re-runs isOperate to enable or
 * disable the next button. Submitting checks the merchant type against the company-name suffix,
 * then calls submitLicense; success posts upload_info_success on RxBus and finishes.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ILisenceInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.LisenceInfoPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.LisenceInfo;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

/**
 * Implements the contract's view callbacks, which the presenter calls back into: AuthStatus,
 * uploadImgSuccess, uploadLicenseSuccess and submitLicenseSuccess.
 */
public class LicenseInfoActivity extends BaseMVPActivity<LisenceInfoPresenter> implements ILisenceInfoContract.View {
    @BindView(R2.id.ll_license_info)
    LinearLayout mLlLicenseInfo;
    @BindView(R2.id.cb_exact_date)
    CheckBox mCbExactDate;
    @BindView(R2.id.cb_long_term_effective)
    CheckBox mCbLongTerm;
    @BindView(R2.id.edt_register_code)
    EditText mEdtRegisterCode;
    @BindView(R2.id.edt_name)
    EditText mEdtName;
    @BindView(R2.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R2.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R2.id.iv_license)
    ImageView mIvLicense;
    @BindView(R2.id.ll_tips)
    LinearLayout mLlTips;
    @BindView(R2.id.iv_tips)
    ImageView mIvTips;
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.iv_upload_again)
    ImageView mIvUploadAgain;
    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    @BindView(R2.id.edt_operater)
    EditText mEdtOperater;
    @BindView(R2.id.tv_established_time)
    TextView mTvEstabTime;
    @BindView(R2.id.tv_approval_time)
    TextView mTvApprovalTime;
    @BindView(R2.id.tv_success_tips)
    TextView mTvSuccessTips;
    /**
     * Local path of the last picked image; the upload-again branch re-sends it, while submission
     * sends mInfo.url instead.
     */
    String imgUrl;
    /**
     * Last exact expiry date, kept so that switching from long-term back to an exact date can
     * restore it into the end-date field.
     */
    String endDate;
    @BindView(R2.id.tv_1)
    TextView mTvExactDate;
    @BindView(R2.id.tv_2)
    TextView mTvLongTerm;
    /**
     * Built lazily on the first date tap and reused for all four date fields; dateType tells its
     * single listener which field the picked date belongs to.
     */
    CommonTimePicker commonTimePicker;
    //1 开始时间 2结束时间 3成立时间 4核准日期
    int dateType;
    //商户类型
    private String mMerType;
    //营业执照
    LisenceInfo mInfo = new LisenceInfo();
    /**
     * Read from the intent extra; when it is null, initView asks the presenter and the answer
     * arrives through AuthStatus.
     */
    AuthInfo authInfo;

    @Override
    protected LisenceInfoPresenter createPresenter() {
        return new LisenceInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_license_info;
    }

    @Override
    protected void getIntent(Intent intent) {
        // A missing extra simply leaves authInfo null, which makes initView fall back to fetching
        // from the presenter.
        super.getIntent(intent);
        if (intent != null) {
            authInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("2/5 资质信息");
        if (authInfo != null) {
            initLicenseInfo(authInfo);
        } else {
            mPresenter.getAuthInfo();
        }
    }


    @Override
    protected void initListener() {
        // Only the first selected path is used: it is uploaded, previewed locally at once with the
        // license placeholder, and remembered in imgUrl for a retry.
        ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
            @Override
            public void onSelect(List<String> datas) {
                if (datas != null && datas.size() > 0) {
                    //展示本地的
                    mPresenter.uploadImg(LicenseInfoActivity.this, datas.get(0));
                    GlideUtils.loadImage(LicenseInfoActivity.this, mIvLicense, datas.get(0), R.mipmap.bg_business_lisence);
                    imgUrl = datas.get(0);
                }
            }
        });
        // Finishes this screen when another screen posts upload_idcard_success; the subscription
        // is held in disposables alongside the activity's others.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo info) throws Exception {
                        if (info != null && info.getKey().equals("upload_idcard_success")) {
                            //身份认证成功
                            finish();
                        }
                    }
                }));

        // All three text fields re-check the next button after every change, including the
        // programmatic setText calls made when prefilling or applying recognition results.
        mEdtRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCondition();
            }
        });
        mEdtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCondition();
            }
        });
        mEdtOperater.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCondition();
            }
        });


    }

    /**
     * Mirrors isOperate onto the next button; called after any change that setText watchers would
     * not catch, such as checkbox toggles.
     */
    private void checkCondition() {
        //判断下一步按钮是否可操作
        if (isOperate()) {
            mTvOperate.setEnabled(true);
        } else {
            mTvOperate.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        // The cached merchant type is compared only against "00" and "01" in the submit branch;
        // any other value, including empty, skips the name-suffix checks.
        mMerType = BsnlCacheSDK.getStringBySP(this, "merchant_type");

    }

    /**
     * A null info or a null licenseParam leaves the form and mInfo untouched. Otherwise mInfo is
     * replaced, so its url is what a later submit sends, and only non-empty fields overwrite the
     * views.
     */
    private void initLicenseInfo(AuthInfo info) {
        if (info != null && info.licenseParam != null) {
            mInfo = info.licenseParam;
            if (!TextUtils.isEmpty(mInfo.url)) {
                mLlLicenseInfo.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(this, mIvLicense, info.licenseParam.url, R.mipmap.bg_business_lisence);
            }
            if (!TextUtils.isEmpty(mInfo.licenseCode)) {
                mEdtRegisterCode.setText(mInfo.licenseCode);
            }
            if (!TextUtils.isEmpty(mInfo.licenseName)) {
                mEdtName.setText(mInfo.licenseName);
            }
            if (!TextUtils.isEmpty(mInfo.legalPerson)) {
                mEdtOperater.setText(mInfo.legalPerson);
            }
            if (!TextUtils.isEmpty(mInfo.licenseBuildDate)) {
                mTvEstabTime.setText(mInfo.licenseBuildDate);
            }
            if (!TextUtils.isEmpty(mInfo.verifyDate)) {
                mTvApprovalTime.setText(mInfo.verifyDate);
            }
            if (!TextUtils.isEmpty(mInfo.licenseBegin)) {
                mTvStartDate.setText(mInfo.licenseBegin);
            }
            if (!TextUtils.isEmpty(mInfo.licenseEnd)) {
                // A stored "长期" end date checks long-term and makes the end field unclickable
                // without writing its text; submit writes "长期" into it later. Checkbox colors are
                // not updated here.
                if ("长期".equals(mInfo.licenseEnd)) {
                    mTvEndDate.setClickable(false);
                    mCbLongTerm.setChecked(true);
                    mCbExactDate.setChecked(false);
                } else {

                    mTvEndDate.setClickable(true);
                    endDate = mInfo.licenseEnd;
                    mTvEndDate.setText(mInfo.licenseEnd);
                    mCbLongTerm.setChecked(false);
                    mCbExactDate.setChecked(true);
                }
            }

            // Needed because setChecked on the checkboxes does not trigger the text watchers, so
            // the button state would otherwise lag.
            checkCondition();
        }
    }

    /**
     * Requires the trimmed register code, name and operator, the established and approval dates,
     * and one of the two checkboxes. Exact date then needs both start and end; long-term needs
     * only the start. Example: all filled, long-term checked, start "2020-01-01", end empty gives
     * true; with exact checked the same input gives false.
     */
    private boolean isOperate() {
        //判断执照信息以及下一步操作是否可操作
        if (!TextUtils.isEmpty(mEdtRegisterCode.getText().toString().trim())
                && !TextUtils.isEmpty(mEdtName.getText().toString().trim())
                && !TextUtils.isEmpty(mEdtOperater.getText().toString().trim())
                && !TextUtils.isEmpty(mTvEstabTime.getText().toString())
                && !TextUtils.isEmpty(mTvApprovalTime.getText().toString())
                && (mCbExactDate.isChecked() || mCbLongTerm.isChecked())) {
            if (mCbExactDate.isChecked()) {
                return !TextUtils.isEmpty(mTvStartDate.getText().toString()) && !TextUtils.isEmpty(mTvEndDate.getText().toString());
            } else {
                return !TextUtils.isEmpty(mTvStartDate.getText().toString());
            }

        } else {
            return false;
        }
    }

    @OnClick({R2.id.rl_upload_license, R2.id.tv_operate,
            R2.id.cb_exact_date, R2.id.cb_long_term_effective, R2.id.iv_close, R2.id.tv_start_date,
            R2.id.tv_end_date, R2.id.tv_established_time, R2.id.tv_approval_time})
    public void onClick(View view) {
        // Dispatches on the view id; each branch below handles one of the bound views.
        if (view.getId() == R.id.rl_upload_license) {
            //上传照片
            ImageSelectSDK.start(LicenseInfoActivity.this, 1);

        } else if (view.getId() == R.id.tv_operate) {
            //下一页
            if ("00".equals(mMerType) && (!mEdtName.getText().toString().endsWith("有限公司") && !mEdtName.getText().toString().endsWith("有限责任公司"))) {
                // Type "00" with a name ending in neither "有限公司" nor "有限责任公司" stops here. Example:
                // "00" and a name ending "商行" shows this toast and submits nothing.
                ToastUtils.showShort("请在店铺信息中修改您的商户类型为个体工商户");
                return;
            } else if ("01".equals(mMerType) && (mEdtName.getText().toString().endsWith("有限公司") || mEdtName.getText().toString().endsWith("有限责任公司"))) {
                // The reverse case: type "01" with a name that does end in one of those suffixes
                // is blocked.
                ToastUtils.showShort("请在店铺信息中修改您的商户类型为企业");
                return;
            }
            // Ensures the end-date text reads "长期" before it is passed as the expiry argument,
            // since the long-term prefill path leaves that text unset.
            if (mCbLongTerm.isChecked()) {
                mTvEndDate.setText("长期");
            }
            // The image URL comes from mInfo, so only a URL set by the prefill or by recognition
            // results is submitted, never the local imgUrl path.
            mPresenter.submitLicense(mInfo.url, mEdtOperater.getText().toString().trim(), mTvStartDate.getText().toString(), mTvEstabTime.getText().toString(),
                    mEdtRegisterCode.getText().toString().trim(), mTvEndDate.getText().toString(), mEdtName.getText().toString().trim(), mTvApprovalTime.getText().toString());
        } else if (view.getId() == R.id.iv_close) {
            //关闭tip框
            mLlTips.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_upload_again) {
            //再次上传图片
            mPresenter.uploadImg(LicenseInfoActivity.this, imgUrl);
        } else if (view.getId() == R.id.cb_exact_date) {
            //营业执照到期时间勾选日期
            mTvEndDate.setClickable(true);
            // Each checkbox is forced into its state here rather than trusting the click toggle,
            // so tapping an already checked box cannot uncheck both.
            mCbExactDate.setChecked(true);
            mCbLongTerm.setChecked(false);
            mCbExactDate.setTextColor(getResources().getColor(R.color.color_EA3130));
            mCbLongTerm.setTextColor(getResources().getColor(R.color.idcard_date_color));
            // Restores the remembered exact date; if none was picked, endDate is null and the
            // field shows empty, which keeps isOperate false until a date is chosen.
            mTvEndDate.setText(endDate);
            // Re-evaluated right after the end-date text changes because the button depends on it
            // in exact-date mode.
            checkCondition();
            mTvExactDate.setTextColor(getResources().getColor(R.color.color_EA3130));
            mTvLongTerm.setTextColor(getResources().getColor(R.color.idcard_date_color));
        } else if (view.getId() == R.id.cb_long_term_effective) {
            //营业执照到期时间长期有效
            mTvEndDate.setClickable(false);
            mCbExactDate.setChecked(false);
            mCbLongTerm.setChecked(true);
            mCbExactDate.setTextColor(getResources().getColor(R.color.idcard_date_color));
            mCbLongTerm.setTextColor(getResources().getColor(R.color.color_EA3130));
            // Writing "长期" makes the end field non-empty, although in long-term mode isOperate no
            // longer checks it.
            mTvEndDate.setText("长期");
            checkCondition();
            mTvLongTerm.setTextColor(getResources().getColor(R.color.color_EA3130));
            mTvExactDate.setTextColor(getResources().getColor(R.color.idcard_date_color));
        } else if (view.getId() == R.id.tv_start_date) {
            //营业执照到期开始时间
            dateType = 1;
            // dateType must be set before showing because the shared picker listener reads it only
            // at selection time.
            showDialogDate();
        } else if (view.getId() == R.id.tv_end_date) {
            //营业执照到期结束时间
            dateType = 2;
            showDialogDate();
        } else if (view.getId() == R.id.tv_established_time) {
            //营业执照成立时间
            dateType = 3;
            showDialogDate();
        } else if (view.getId() == R.id.tv_approval_time) {
            //核准日期
            dateType = 4;
            showDialogDate();
        }
    }

    /**
     * The first call builds the picker, attaches the listener and shows it; later calls only show
     * the same instance. Any exception is caught and printed, so a failure leaves the fields
     * unchanged.
     */
    public void showDialogDate() {
        try {
            if (commonTimePicker == null) {
                commonTimePicker = new CommonTimePicker(this);
                commonTimePicker.initDefault(CommonTimePicker.TYPE_DATE).setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
                    @Override
                    public void onSelect(Date date, int selectType) {
                        // The picked Date's milliseconds are converted through DataUtil.getSecond
                        // and formatted by DataUtil.getDateByEN2 into the text shown in the field.
                        String time = DataUtil.getDateByEN2(DataUtil.getSecond(date.getTime()));
                        switch (dateType) {
                            case 1:
                                mTvStartDate.setText(time);
                                break;
                            case 2:
                                // Only the end date is also copied into endDate, so switching
                                // checkboxes can restore it.
                                mTvEndDate.setText(time);
                                endDate = time;
                                break;
                            case 3:
                                mTvEstabTime.setText(time);
                                break;
                            case 4:
                                mTvApprovalTime.setText(time);
                                break;
                        }
                        //判断下一步是否可操作
                        if (isOperate()) {
                            mTvOperate.setEnabled(true);
                        } else {
                            mTvOperate.setEnabled(false);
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

    @Override
    public void uploadImgSuccess(boolean succeed, String url) {
        // A successful upload with a non-empty URL starts license recognition through
        // uploadLicense; the retry icon is hidden even if the URL is empty.
        if (succeed) {
            if (!TextUtils.isEmpty(url)) {
                mPresenter.uploadLicense(url);
            }
            mIvUploadAgain.setVisibility(View.GONE);
        } else {
            mIvUploadAgain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void submitLicenseSuccess(boolean succeed, String msg) {
        // Only success acts: the event tells listening screens the qualification step is done,
        // then this screen closes. A failure leaves the form as it is.
        if (succeed) {
            //存储资质信息成功
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
            finish();
        }
    }

    @Override
    public void AuthStatus(AuthInfo info) {
        // Receives the presenter's getAuthInfo result and routes it through the same prefill path
        // used for the intent extra.
        initLicenseInfo(info);
    }

    @Override
    public void uploadLicenseSuccess(boolean succeed, String msg, LisenceInfo mInfo) {
        // On success the recognized info replaces mInfo, which supplies the URL for submit, and
        // the error tips are swapped for the success tip.
        if (succeed && mInfo != null) {
            mLlLicenseInfo.setVisibility(View.VISIBLE);
            this.mInfo = mInfo;
            mIvTips.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            mIvUploadAgain.setVisibility(View.GONE);
            mTvSuccessTips.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mInfo.licenseCode)) {
                mEdtRegisterCode.setText(mInfo.licenseCode);
            }
            if (!TextUtils.isEmpty(mInfo.licenseName)) {
                mEdtName.setText(mInfo.licenseName);
            }
            if (!TextUtils.isEmpty(mInfo.legalPerson)) {
                mEdtOperater.setText(mInfo.legalPerson);
            }
            if (!TextUtils.isEmpty(mInfo.licenseBuildDate)) {
                mTvEstabTime.setText(mInfo.licenseBuildDate);
            }
            if (!TextUtils.isEmpty(mInfo.verifyDate)) {
                mTvApprovalTime.setText(mInfo.verifyDate);
            }
            if (!TextUtils.isEmpty(mInfo.licenseBegin)) {
                mTvStartDate.setText(mInfo.licenseBegin);
            }
            if (!TextUtils.isEmpty(mInfo.licenseEnd)) {
                // Unlike initLicenseInfo, endDate is stored in both branches and the end text is
                // always written, but the end field's clickability is left unchanged.
                endDate = mInfo.licenseEnd;
                if ("长期".equals(mInfo.licenseEnd)) {
                    mTvEndDate.setText(mInfo.licenseEnd);
                    mCbLongTerm.setChecked(true);
                    mCbExactDate.setChecked(false);
                } else {
                    mTvEndDate.setText(mInfo.licenseEnd);
                    mCbLongTerm.setChecked(false);
                    mCbExactDate.setChecked(true);
                }
            }
            //判断下一步是否可操作
            if (isOperate()) {
                mTvOperate.setEnabled(true);
            } else {
                mTvOperate.setEnabled(false);
            }
        } else {
            // On failure the server message replaces the tip text only when non-empty, and the
            // next button is disabled whatever the fields hold.
            if (!TextUtils.isEmpty(msg)) {
                mTvTips.setText(msg);
            }
            mTvOperate.setEnabled(false);
            mIvTips.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.VISIBLE);
            mIvUploadAgain.setVisibility(View.VISIBLE);
            mTvSuccessTips.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the image picker can finish its flow and deliver onSelect to the listener
        // set in initListener.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ImageSelectSDK state after the activity is destroyed.
        ImageSelectSDK.clear();
    }
}
