/*
 * Collects a merchant's bank settlement details (card number, contact and bank-reserved phones,
 * branch location, account type, bank, holder name and ID number, an SMS code) plus photos, and
 * submits them through SignBankPresenter. merType is read from SharedPreferences and may be
 * replaced by the value in authInfo. "00" shows the licence-photo section and requires licenseUrl;
 * any other value shows the bank-card section and requires frontUrl and backUrl. Each chosen photo
 * is previewed, its path is stored, and it is uploaded; uploadImgSuccess uses uploadType to route
 * the result and swaps in the returned URL. Text watchers, upload results, bank picks and
 * initBankInfo all re-run isOperate to enable or disable the submit view, and a successful submit
 * posts RxBus events and finishes.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.CountDownButton;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.picker.option.OnOptionsSelectListener;
import com.fenvalin.redianbusiness.base.widget.picker.option.OptionsPickerBuilder;
import com.fenvalin.redianbusiness.base.widget.picker.option.OptionsPickerView;
import com.fenvalin.redianbusiness.base.widget.wheel.ColumnWheelDialog;
import com.fenvalin.redianbusiness.base.widget.wheel.WheelItem;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SuccessTipsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.ISignBankContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.SignBankPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.BankAccount;
import com.fenvalin.redianbusiness.module.entity.BankType;
import com.fenvalin.redianbusiness.module.entity.CityInfo;
import com.fenvalin.redianbusiness.module.entity.YinShengParam;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约银行
 */

public class SignBankActivity extends BaseMVPActivity<SignBankPresenter> implements ISignBankContract.View {
    /**
     * Created lazily by startCountDown and reused on later sends; cancelled in onDestroy so it
     * stops ticking after the screen is gone.
     */
    private CountDownButton mLoginCountDownButton;
    @BindView(R2.id.iv_licence)
    ImageView mIvLicense;
    @BindView(R2.id.iv_delete_licence)
    ImageView mIvDelLicense;
    @BindView(R2.id.iv_bank_front)
    ImageView mIvBankFront;
    @BindView(R2.id.iv_delete_bank_front)
    ImageView mIvDelBankFront;
    @BindView(R2.id.iv_bank_reverse)
    ImageView mIvBankReverse;
    @BindView(R2.id.iv_delete_bank_reverse)
    ImageView mIvDelBankReverse;
    @BindView(R2.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    @BindView(R2.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R2.id.edt_bank_num)
    EditText mEdtBankNum;
    @BindView(R2.id.tv_bank_location)
    TextView mTvBankLocation;
    @BindView(R2.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R2.id.tv_bank_type)
    TextView mTvBankType;
    @BindView(R2.id.edt_name)
    EditText mEdtName;
    @BindView(R2.id.edt_id_card)
    EditText mEdtIdCard;
    @BindView(R2.id.edt_bank_phone)
    EditText mEdtBankPhone;
    @BindView(R2.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R2.id.edt_code)
    EditText mEdtCode;

    @BindView(R2.id.rl_bank_info)
    RelativeLayout mRlBankInfo;
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.rl_license)
    RelativeLayout mRlLicense;
    @BindView(R2.id.iv_licence_fail)
    ImageView mIvLicenseFail;
    @BindView(R2.id.iv_bank_front_fail)
    ImageView mIvBankFrontFail;
    @BindView(R2.id.iv_bank_reverse_fail)
    ImageView mIvBankReverseFail;

    /**
     * Province and city names come either from the prefill in initBankInfo or from the location
     * picker, and both are passed to uploadBankInfo. areaName only feeds the text shown in
     * mTvBankLocation.
     */
    public String provinceName;         //省
    public String cityName;             //市
    public String areaName;             //区
    /**
     * Set only by the location picker. cityId is passed to SearchBankActivity as "city_id";
     * provinceId and areaId are only printed.
     */
    String provinceId;                  //省id
    String cityId;                      //市id
    String areaId;                      //区id

    /**
     * options1Items, options2Items and options3Items form the three-level picker tree and must
     * stay index-aligned: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the areas of city c in that province.
     */
    private List<CityInfo> options1Items = new ArrayList<>();
    /**
     * Account types from getBankAccountListSuccess; their desc values label the account wheel and
     * are matched back to a code on OK.
     */
    private List<BankAccount> mAccountList = new ArrayList<>();
    /**
     * Source list for the bank-type wheel built by createTypeDialog.
     */
    private List<BankType> mTypeList = new ArrayList<>();
    private ArrayList<ArrayList<CityInfo.City>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityInfo.Area>>> options3Items = new ArrayList<>();

    /**
     * Prefill source for initBankInfo, read from the "BSNL_auth_info" extra; when it is null the
     * form starts empty.
     */
    AuthInfo authInfo;
    boolean licenseSuccess;
    boolean frontSuccess;
    boolean backSuccess;
    /**
     * Each photo field holds the local path right after selection, then the server URL once
     * uploadImgSuccess gets non-empty data, and "" after the delete icon is tapped. isOperate
     * needs these fields to be non-empty, and all three are sent on submit.
     */
    String licenseUrl;
    String frontUrl;
    String backUrl;
    String mUrl;
    /**
     * mBankCode is the account-type code and bankId is the bank's id; their display names live in
     * mTvBankName and mTvBankType. merType equal to "00" selects the licence path.
     */
    String mBankCode;
    String bankName;
    String bankId;
    String merType;
    /**
     * Records which photo slot the picker was opened for. onSelect routes on it, so it must be set
     * before ImageSelectSDK.start.
     */
    private int typeImg;
    /**
     * The slot of the upload last started. uploadImgSuccess routes on it.
     */
    private int uploadType;
    /**
     * Slot ids shared by typeImg and uploadType; the values only need to be distinct.
     */
    private static final int LICENSE = 1;
    private static final int BANK_FRONT = 2;
    private static final int BANK_REVERSE = 3;

    @Override
    protected SignBankPresenter createPresenter() {
        return new SignBankPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_bank;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            // Stays null when the extra is absent, and initBankInfo then skips the prefill.
            authInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("5/5 签约银行");
        // Read from the SharedPreferences key "merchant_type"; initBankInfo overwrites it with
        // authInfo's unionpayMerType when authInfo is present, so the check below uses whichever
        // value was set last.
        merType = BsnlCacheSDK.getStringBySP(SignBankActivity.this, "merchant_type");
        initBankInfo(authInfo);
        // Only one section is made visible here; the other keeps the visibility the layout gives
        // it.
        if ("00".equals(merType)) {
            mRlLicense.setVisibility(View.VISIBLE);
        } else {
            mRlBankInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // One callback serves all three photo slots and is cleared in onDestroy. It receives the
        // picker results that onActivityResult forwards to ImageSelectSDK.
        ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
            @Override
            public void onSelect(List<String> list) {
                // An empty or null selection changes nothing. Only the first path is used, since
                // each picker is opened with a count of 1.
                if (list != null && list.size() > 0) {
                    // Copies the slot into uploadType before the upload starts so uploadImgSuccess
                    // can route its result; the retry clicks set uploadType directly instead.
                    uploadType = typeImg;
                    switch (typeImg) {
                        case LICENSE:
                            // The upload starts before the preview and the field update. The field
                            // keeps the local path until a successful upload replaces it, and the
                            // submit state is recomputed only when the upload result arrives.
                            mPresenter.uploadImg(SignBankActivity.this, list.get(0));
                            GlideUtils.loadImage(SignBankActivity.this, mIvLicense, list.get(0),
                                    R.mipmap.ic_take_photo);
                            licenseUrl = list.get(0);
                            mIvDelLicense.setVisibility(View.VISIBLE);
                            break;
                        case BANK_FRONT:
                            mPresenter.uploadImg(SignBankActivity.this, list.get(0));
                            GlideUtils.loadImage(SignBankActivity.this, mIvBankFront, list.get(0),
                                    R.mipmap.ic_take_photo);
                            frontUrl = list.get(0);
                            mIvDelBankFront.setVisibility(View.VISIBLE);
                            break;
                        case BANK_REVERSE:
                            mPresenter.uploadImg(SignBankActivity.this, list.get(0));
                            GlideUtils.loadImage(SignBankActivity.this, mIvBankReverse, list.get(0),
                                    R.mipmap.ic_take_photo);
                            backUrl = list.get(0);
                            mIvDelBankReverse.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        });
        // Finishes this screen when any sender posts "upload_bankinfo_success", which
        // uploadInfoSuccess does after a good submit. The subscription is kept in disposables.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        if ("upload_bankinfo_success".equals(rxBusInfo.getKey())) {
                            finish();
                        }
                    }
                }));
        // All six watchers below do the same thing: after each edit they re-run isOperate so the
        // submit view's enabled state follows the current text.
        mEdtBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isOperate()) {
                    mTvOperate.setEnabled(true);
                } else {
                    mTvOperate.setEnabled(false);
                }
            }
        });
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isOperate()) {
                    mTvOperate.setEnabled(true);
                } else {
                    mTvOperate.setEnabled(false);
                }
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
                if (isOperate()) {
                    mTvOperate.setEnabled(true);
                } else {
                    mTvOperate.setEnabled(false);
                }
            }
        });
        mEdtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isOperate()) {
                    mTvOperate.setEnabled(true);
                } else {
                    mTvOperate.setEnabled(false);
                }
            }
        });
        mEdtBankPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isOperate()) {
                    mTvOperate.setEnabled(true);
                } else {
                    mTvOperate.setEnabled(false);
                }
            }
        });
        mEdtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isOperate()) {
                    mTvOperate.setEnabled(true);
                } else {
                    mTvOperate.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Results come back through getCityListSuccess and getBankAccountListSuccess. Until they
        // arrive, the location picker and the account wheel have empty lists.
        mPresenter.getCityList();
        mPresenter.getBankAccountList();
    }

    /**
     * 初始化银行信息
     *
     * @param authInfo
     */
    private void initBankInfo(AuthInfo authInfo) {
        if (authInfo != null) {
            // The shop name is display only and is not sent in the submission.
            if (!TextUtils.isEmpty(authInfo.merchantEnterShopParam.merchantsName)) {
                mTvShopName.setText(authInfo.merchantEnterShopParam.merchantsName);
            }
            // Replaces the value cached from SharedPreferences, even with null; a null value then
            // falls into the non-"00" branch.
            merType = authInfo.merchantEnterShopParam.unionpayMerType;
            if (authInfo.yinShengRegistryParam != null) {
                YinShengParam yinShengParam = authInfo.yinShengRegistryParam;
                // Each field is prefilled only when the server value is non-empty, so blank values
                // leave the view in its layout default.
                if (!TextUtils.isEmpty(yinShengParam.bankCardNo)) {
                    mEdtBankNum.setText(yinShengParam.bankCardNo);
                }
                if (!TextUtils.isEmpty(yinShengParam.mobile)) {
                    mEdtPhone.setText(yinShengParam.mobile);
                }
                // The location is shown only when both names exist, joined with no separator.
                // Below, the province and city names are stored separately even if only one of
                // them exists.
                if (!TextUtils.isEmpty(yinShengParam.bankProvince) && !TextUtils.isEmpty(yinShengParam.bankCity)) {
                    mTvBankLocation.setText(yinShengParam.bankProvince + yinShengParam.bankCity);
                }
                if (!TextUtils.isEmpty(yinShengParam.bankType)) {
                    // The ids go into fields for the submission, while the display names go into
                    // the text views that isOperate checks.
                    bankId = yinShengParam.bankType;
                }
                if (!TextUtils.isEmpty(yinShengParam.bankTypeName)) {
                    mTvBankType.setText(yinShengParam.bankTypeName);
                }
                if (!TextUtils.isEmpty(yinShengParam.bankAccountType)) {
                    mBankCode = yinShengParam.bankAccountType;
                }
                if (!TextUtils.isEmpty(yinShengParam.bankAccountTypeName)) {
                    mTvBankName.setText(yinShengParam.bankAccountTypeName);
                }
                if (!TextUtils.isEmpty(yinShengParam.bankUserName)) {
                    mEdtName.setText(yinShengParam.bankUserName);
                }
                if (!TextUtils.isEmpty(yinShengParam.bankUserIdCard)) {
                    mEdtIdCard.setText(yinShengParam.bankUserIdCard);
                }
                if (!TextUtils.isEmpty(yinShengParam.bankMobile)) {
                    mEdtBankPhone.setText(yinShengParam.bankMobile);
                }
                if (!TextUtils.isEmpty(yinShengParam.bankProvince)) {
                    provinceName = yinShengParam.bankProvince;
                }
                if (!TextUtils.isEmpty(yinShengParam.bankCity)) {
                    cityName = yinShengParam.bankCity;
                }
                // Mirrors the branch in initView so the visible section matches the merType just
                // taken from authInfo.
                if ("00".equals(merType)) {
                    mRlLicense.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(yinShengParam.openLicenceUrl)) {
                        mIvDelLicense.setVisibility(View.VISIBLE);
                        // A placeholder of 0 is passed for a server image, unlike the take-photo
                        // icon used for local picks.
                        GlideUtils.loadImage(this, mIvLicense, yinShengParam.openLicenceUrl, 0);
                        licenseUrl = yinShengParam.openLicenceUrl;
                    } else {
                        mIvDelLicense.setVisibility(View.GONE);
                    }
                } else {
                    mRlBankInfo.setVisibility(View.VISIBLE);
                    // Card photos are prefilled only as a pair. If either URL is missing, neither
                    // is loaded and both fields stay unset, so isOperate fails until both photos
                    // are chosen.
                    if (!TextUtils.isEmpty(yinShengParam.bankFaceUrl) && !TextUtils.isEmpty(yinShengParam.bankBackUrl)) {
                        mIvDelBankFront.setVisibility(View.VISIBLE);
                        mIvDelBankReverse.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, mIvBankFront, yinShengParam.bankFaceUrl, 0);
                        GlideUtils.loadImage(this, mIvBankReverse, yinShengParam.bankBackUrl, 0);
                        frontUrl = yinShengParam.bankFaceUrl;
                        backUrl = yinShengParam.bankBackUrl;
                    } else {
                        mIvDelBankFront.setVisibility(View.GONE);
                        mIvDelBankReverse.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Sets the initial submit state after the prefill, even when authInfo is null.
        if (isOperate()) {
            mTvOperate.setEnabled(true);
        } else {
            mTvOperate.setEnabled(false);
        }
    }

    /**
     * Returns true only when all nine text values are non-empty and the photos for merType are
     * present. Only the two phone-related fields at the top are trimmed, so whitespace-only text
     * in the others counts as filled. For example, with merType "00", every field filled and
     * licenseUrl reset to "" by a delete, it returns false; a non-"00" merchant needs both
     * frontUrl and backUrl.
     */
    private boolean isOperate() {
        if ("00".equals(merType)) {
            return !TextUtils.isEmpty(mEdtBankNum.getText().toString().trim())
                    && !TextUtils.isEmpty(mEdtPhone.getText().toString().trim())
                    && !TextUtils.isEmpty(mTvBankLocation.getText().toString())
                    && !TextUtils.isEmpty(mTvBankName.getText().toString())
                    && !TextUtils.isEmpty(mTvBankType.getText().toString())
                    && !TextUtils.isEmpty(mEdtName.getText().toString())
                    && !TextUtils.isEmpty(mEdtIdCard.getText().toString())
                    && !TextUtils.isEmpty(mEdtBankPhone.getText().toString())
                    && !TextUtils.isEmpty(mEdtCode.getText().toString())
                    && !TextUtils.isEmpty(licenseUrl);
        } else {
            return !TextUtils.isEmpty(mEdtBankNum.getText().toString().trim())
                    && !TextUtils.isEmpty(mEdtPhone.getText().toString().trim())
                    && !TextUtils.isEmpty(mTvBankLocation.getText().toString())
                    && !TextUtils.isEmpty(mTvBankName.getText().toString())
                    && !TextUtils.isEmpty(mTvBankType.getText().toString())
                    && !TextUtils.isEmpty(mEdtName.getText().toString())
                    && !TextUtils.isEmpty(mEdtIdCard.getText().toString())
                    && !TextUtils.isEmpty(mEdtBankPhone.getText().toString())
                    && !TextUtils.isEmpty(mEdtCode.getText().toString())
                    && !TextUtils.isEmpty(frontUrl)
                    && !TextUtils.isEmpty(backUrl);
        }
    }

    @OnClick({R2.id.iv_licence, R2.id.iv_bank_front, R2.id.iv_bank_reverse, R2.id.tv_bank_location,
            R2.id.tv_bank_name, R2.id.tv_operate, R2.id.iv_delete_licence, R2.id.iv_delete_bank_front,
            R2.id.iv_delete_bank_reverse, R2.id.iv_licence_fail, R2.id.iv_bank_front_fail, R2.id.iv_bank_reverse_fail,
            R2.id.btn_get_code, R2.id.tv_bank_type})
    public void onClick(View v) {
        // Matches on R ids, while the binding annotation lists R2 ids.
        if (v.getId() == R.id.iv_licence) {
            // The slot must be recorded before the picker opens because onSelect routes on
            // typeImg.
            typeImg = LICENSE;
            ImageSelectSDK.start(SignBankActivity.this, 1);
        } else if (v.getId() == R.id.iv_delete_licence) {
            // Emptying the field makes isOperate fail. The submit view is re-evaluated on the next
            // edit, upload result or bank pick.
            licenseUrl = "";
            mIvLicense.setImageResource(R.mipmap.ic_take_photo);
            mIvDelLicense.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_bank_front) {
            typeImg = BANK_FRONT;
            ImageSelectSDK.start(SignBankActivity.this, 1);
        } else if (v.getId() == R.id.iv_delete_bank_front) {
            frontUrl = "";
            mIvBankFront.setImageResource(R.mipmap.ic_take_photo);
            mIvDelBankFront.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_bank_reverse) {
            typeImg = BANK_REVERSE;
            ImageSelectSDK.start(SignBankActivity.this, 1);
        } else if (v.getId() == R.id.iv_delete_bank_reverse) {
            backUrl = "";
            mIvBankReverse.setImageResource(R.mipmap.ic_take_photo);
            mIvDelBankReverse.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_licence_fail) {
            // A retry re-uploads whatever path the slot holds and sets uploadType itself, since no
            // picker selection is involved.
            uploadType = LICENSE;
            mPresenter.uploadImg(SignBankActivity.this, licenseUrl);
        } else if (v.getId() == R.id.iv_bank_front_fail) {
            uploadType = BANK_FRONT;
            mPresenter.uploadImg(SignBankActivity.this, frontUrl);
        } else if (v.getId() == R.id.iv_bank_reverse_fail) {
            uploadType = BANK_REVERSE;
            mPresenter.uploadImg(SignBankActivity.this, backUrl);
        } else if (v.getId() == R.id.btn_get_code) {
            // Sends the code to the bank-reserved phone (mEdtBankPhone), not to mEdtPhone, and
            // only after phoneMuberCheck passes.
            if (phoneMuberCheck(mEdtBankPhone.getText().toString().trim())) {
                mPresenter.getVerify(mEdtBankPhone.getText().toString().trim());
            }
        } else if (v.getId() == R.id.tv_bank_location) {
            // Clears focus and hides the keyboard so the keyboard does not cover the wheel picker.
            mEdtBankNum.clearFocus();
            mEdtPhone.clearFocus();
            mEdtCode.clearFocus();
            showPickerView();
            CommonUtils.hideKeyboard(this);
        } else if (v.getId() == R.id.tv_bank_name) {
            createAccountDialog();
        } else if (v.getId() == R.id.tv_operate) {
            // isFastDoubleClick guards against a quick second tap sending the submission twice.
            if (isFastDoubleClick()) {
                return;
            }
            // The argument order must match SignBankPresenter.uploadBankInfo. All three photo
            // fields are passed whatever the merType, so the unused ones may be null or "".
            mPresenter.uploadBankInfo(mBankCode, mEdtBankNum.getText().toString().trim(), cityName,
                    mEdtBankPhone.getText().toString().trim(), provinceName, bankId,
                    mEdtIdCard.getText().toString().trim(), mEdtName.getText().toString().trim(),
                    mEdtPhone.getText().toString().trim(), mEdtCode.getText().toString().trim(),
                    frontUrl, backUrl, licenseUrl);
        } else if (v.getId() == R.id.tv_bank_type) {
            // Request code 5 is matched in onActivityResult. cityId is null until the location
            // picker has been used.
            Intent intent = new Intent(this, SearchBankActivity.class);
            intent.putExtra("city_id", cityId);
            startActivityForResult(intent, 5);
        }
    }

    /**
     * 获取验证码
     *
     * @param success
     */
    @Override
    public void getVerifyStatus(boolean success) {
        // The countdown starts only on success, so after a failure the button can be tapped again
        // at once.
        if (success) {
            ToastUtils.showShort("验证码已发送，请注意查收！");
            startCountDown(mBtnGetCode);
        } else {
            ToastUtils.showShort("获取验证码失败，请重试！");
        }
    }

    /**
     * 提交信息状态
     *
     * @param status
     */
    @Override
    public void uploadInfoSuccess(boolean status) {
        if (status) {
            // This screen is also subscribed to "upload_bankinfo_success", so the post triggers
            // its own finish as well as the explicit finish below. "upload_info_success" is posted
            // for other listeners after the success page is started.
            RxBus.getDefault().post(new RxBusInfo("upload_bankinfo_success"));
            Intent intent = new Intent(SignBankActivity.this, SuccessTipsActivity.class);
            // Tells SuccessTipsActivity which page it was opened from.
            intent.putExtra("BSNL_from_page", "wechat_apply_success");
            startActivity(intent);
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
            finish();
        }
    }

    @Override
    public void getCityListSuccess(boolean status, List<CityInfo> list) {
        // Builds the aligned picker lists. For a province with two cities where the first has
        // three areas, options2Items gets [c0, c1] and options3Items gets [[a0, a1, a2], [areas of
        // c1]]. A failed or empty result leaves the lists untouched.
        if (status) {
            if (!CollectionUtil.isEmptyOrNull(list)) {
                options1Items = list;
                for (int i = 0; i < list.size(); i++) {
                    ArrayList<CityInfo.City> cityList = new ArrayList<>();
                    ArrayList<ArrayList<CityInfo.Area>> a_list = new ArrayList<>();
                    // Each city's own getCityList returns the areas that fill the third level.
                    for (int c = 0; c < list.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                        cityList.add(list.get(i).getCityList().get(c));
                        ArrayList<CityInfo.Area> list_area = new ArrayList<>();
                        list_area.addAll(list.get(i).getCityList().get(c).getCityList());
                        a_list.add(list_area);

                    }
                    options2Items.add(cityList);
                    options3Items.add(a_list);
                }
            }
        }
    }

    @Override
    public void getBankAccountListSuccess(boolean status, List<BankAccount> list) {
        if (status) {
            if (!CollectionUtil.isEmptyOrNull(list)) {
                // Clearing first makes a later load replace the list; a failed or empty result
                // keeps the previous list.
                mAccountList.clear();
                mAccountList.addAll(list);
            }
        }
    }

    @Override
    public void uploadImgSuccess(boolean status, String data) {
        // Routes on the slot of the most recently started upload.
        switch (uploadType) {
            case LICENSE:
                if (status) {
                    // When the upload succeeds with empty data, the field keeps the local path it
                    // already held.
                    if (!TextUtils.isEmpty(data)) {
                        licenseUrl = data;
                    }
                    // The fail icon shows for a failed upload and hides after a success; tapping
                    // it re-uploads through the retry clicks.
                    mIvLicenseFail.setVisibility(View.GONE);
                } else {
                    mIvLicenseFail.setVisibility(View.VISIBLE);
                }
                break;
            case BANK_FRONT:
                if (status) {
                    if (!TextUtils.isEmpty(data)) {
                        frontUrl = data;
                    }
                    mIvBankFrontFail.setVisibility(View.GONE);
                } else {
                    mIvBankFrontFail.setVisibility(View.VISIBLE);
                }
                break;
            case BANK_REVERSE:
                if (status) {
                    if (!TextUtils.isEmpty(data)) {
                        backUrl = data;
                    }
                    mIvBankReverseFail.setVisibility(View.GONE);
                } else {
                    mIvBankReverseFail.setVisibility(View.VISIBLE);
                }
                break;
        }
        // The URL may have changed, so the submit state is recomputed.
        if (isOperate()) {
            mTvOperate.setEnabled(true);
        } else {
            mTvOperate.setEnabled(false);
        }
    }

    /***
     * 验证手机号
     * @param mobiles
     * @return
     */
    private boolean phoneMuberCheck(String mobiles) {
        // Accepts exactly 11 characters starting with "1". Digits are not checked: "13800000000"
        // passes, "1380000000" (10 chars) fails the length test, and "23800000000" fails the
        // prefix test. Each rejection shows its own toast.
        if (TextUtils.isEmpty(mobiles)) {
            ToastUtils.showShort(R.string.login_phone_no_empty_tip);
            return false;
        }
        if (!mobiles.startsWith("1") || mobiles.length() != 11) {
            ToastUtils.showShort(R.string.login_phone_tip);
            return false;
        }
        return true;
    }

    /**
     * 开始倒计时
     *
     * @param button
     */
    private void startCountDown(Button button) {
        // 180000 ms in total with a 1000 ms tick gives a 180-second countdown. A repeat send
        // cancels the running countdown before it is initialised again.
        if (mLoginCountDownButton == null) {
            mLoginCountDownButton = new CountDownButton(180000, 1000);
        } else {
            mLoginCountDownButton.cancel();
        }
        mLoginCountDownButton.init(this, button);
        mLoginCountDownButton.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 is the SearchBankActivity result. Every other result is forwarded to
        // ImageSelectSDK so photo picks reach onSelect.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            if (data != null) {
                bankName = data.getStringExtra("bank_name");
                // bankId is replaced even when bankName comes back empty, but the label and the
                // submit state are updated only for a non-empty name.
                bankId = data.getStringExtra("bank_id");
                if (!TextUtils.isEmpty(bankName)) {
                    mTvBankType.setText(bankName);
                    if (isOperate()) {
                        mTvOperate.setEnabled(true);
                    } else {
                        mTvOperate.setEnabled(false);
                    }
                }
            }
        } else {
            ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy so it stops ticking against views that
        // are being torn down.
        if (mLoginCountDownButton != null) {
            mLoginCountDownButton.cancel();
        }
        super.onDestroy();
        // Drops the picker callback registered in initListener.
        ImageSelectSDK.clear();
    }

    /**
     * 城市选择
     */
    private void showPickerView() {// 弹出选择器

        // The callback receives the selected index at each level. The size checks fall back to ""
        // when a level has no data, for example before getCityListSuccess has run.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                provinceId = options1Items.size() > 0 ?
                        options1Items.get(options1).getId() : "";
                cityName = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getPickerViewText() : "";
                cityId = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getId() : "";
                areaName = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getPickerViewText() : "";
                areaId = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getId() : "";
                // For a city with no areas, areaName is "" and the label is just the province name
                // followed by the city name.
                String tx = provinceName + cityName + areaName;
                System.out.println("城市选择===" + provinceId + cityId + areaId);
                mTvBankLocation.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The lists are passed as they are now, so the picker is empty if the city tree has not
        // loaded yet.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * 账户类型
     */
    private ColumnWheelDialog createAccountDialog() {

        // The dialog is shown first, then given its title, buttons and items.
        ColumnWheelDialog columnWheelDialog = new ColumnWheelDialog(this);
        columnWheelDialog.show();
        columnWheelDialog.setTitle("");
        columnWheelDialog.setCancelButton("取消", null);
        columnWheelDialog.setOKButton("确定",
                new ColumnWheelDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>() {
            @Override
            public boolean
            callBack(View v,
                     @Nullable WheelItem item1, @Nullable WheelItem item2,
                     @Nullable WheelItem item3, @Nullable WheelItem item4, @Nullable WheelItem item5) {
                if (item1 != null) {
                    mTvBankName.setText(item1.getShowText());
                    // Maps the shown text back to a code by comparing it with each desc. With
                    // duplicates the last match wins, and with no match mBankCode keeps its old
                    // value.
                    for (BankAccount account : mAccountList) {
                        if (account.desc.equals(item1.getShowText())) {
                            mBankCode = account.code;
                        }
                    }
                }
                return false;
            }
        });
        columnWheelDialog.setItems(initAccountItems(mAccountList), null, null, null, null);
        // Preselects the first row of each column.
        columnWheelDialog.setSelected(0, 0, 0, 0, 0);

        return columnWheelDialog;
    }

    /**
     * 选择账户类型数据
     *
     * @param list
     * @return
     */
    private WheelItem[] initAccountItems(List<BankAccount> list) {
        // One wheel item per account, labelled with its desc; an empty list gives an empty array.
        WheelItem[] items1 = new WheelItem[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items1[i] = new WheelItem(list.get(i).desc);
        }
        return items1;
    }

    /**
     * 开户银行类型
     */
    private ColumnWheelDialog createTypeDialog() {

        // Same pattern as createAccountDialog, but OK only sets the mTvBankType label and leaves
        // bankId unchanged.
        ColumnWheelDialog columnWheelDialog = new ColumnWheelDialog(this);
        columnWheelDialog.show();
        columnWheelDialog.setTitle("");
        columnWheelDialog.setCancelButton("取消", null);
        columnWheelDialog.setOKButton("确定",
                new ColumnWheelDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>() {
            @Override
            public boolean
            callBack(View v,
                     @Nullable WheelItem item1, @Nullable WheelItem item2,
                     @Nullable WheelItem item3, @Nullable WheelItem item4, @Nullable WheelItem item5) {
                if (item1 != null) {
                    mTvBankType.setText(item1.getShowText());
                }
                return false;
            }
        });
        columnWheelDialog.setItems(initTypeItems(mTypeList), null, null, null, null);
        columnWheelDialog.setSelected(0, 0, 0, 0, 0);

        return columnWheelDialog;
    }

    /**
     * 选择开户类型
     *
     * @param list
     * @return
     */
    private WheelItem[] initTypeItems(List<BankType> list) {
        // Each item is labelled with the bank's name.
        WheelItem[] items1 = new WheelItem[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items1[i] = new WheelItem(list.get(i).bankName);
        }
        return items1;
    }
}
