/*
 * Lets a merchant supply a food license: it shows a license image and permit number, uploads a
 * newly picked image, and submits the license through FoodLicenseInfoPresenter. Starting data
 * comes from the AuthInfo extra read in getIntent and applied in initView. Picking an image calls
 * uploadImg. A good result in uploadImgSuccess calls uploadLicense, and its reply in
 * uploadLicenseSuccess fills the licenseUrl, licenseCode and foodLicenseInfo that the submit click
 * sends. Text changes, date picks and upload replies each recompute the submit button through
 * isOperate(). A successful submit closes the screen, and so does an RxBus event with the
 * upload-success key.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IFoodLicenseInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.FoodLicenseInfoPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.FoodLicenseInfo;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

public class FoodLicenseInfoActivity extends BaseMVPActivity<FoodLicenseInfoPresenter> implements IFoodLicenseInfoContract.View {
    @BindView(R.id.tv_operate)
    TextView mTvOperate;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.iv_license)
    ImageView mIvLicense;
    @BindView(R.id.iv_upload_again)
    ImageView mIvUploadAgain;
    @BindView(R.id.ll_tips)
    LinearLayout mLlTips;
    @BindView(R.id.rl_error_tips)
    RelativeLayout mRlErrorTips;
    @BindView(R.id.tv_success_tips)
    TextView mTvSuccessTips;
    @BindView(R.id.ll_permit_num)
    LinearLayout mLlPermitNum;
    @BindView(R.id.edt_principal)
    EditText mEdtPrincipal;
    @BindView(R.id.edt_permit_num)
    EditText mEdtPermitNum;
    @BindView(R.id.edt_domicile)
    EditText mEdtDomicile;
    @BindView(R.id.edt_operator_name)
    EditText mEdtOperatorName;
    @BindView(R.id.edt_social_credit_code)
    EditText mEdtSocialCode;
    @BindView(R.id.edt_residence)
    EditText mEdtResidence;
    @BindView(R.id.edt_main_part)
    EditText mEdtMainPart;
    @BindView(R.id.edt_operating_items)
    EditText mEdtOperatingItems;
    @BindView(R.id.tv_validity)
    TextView mTvValidity;
    @BindView(R.id.tv_approval_time)
    TextView mTvApprovalTime;
    /**
     * The caller's entry point, from the BSNL_from_page extra. It picks the submit button label
     * and is forwarded to SuccessTipsActivity.
     */
    String fromPage;
    /**
     * Holds either the existing license URL from AuthInfo or the local path of the image just
     * picked. isOperate() only checks that it is non-empty; the submit click sends licenseUrl, not
     * this.
     */
    String imgUrl;
    /**
     * The permit number sent on submit. It is set from AuthInfo, from a complete uploadLicense
     * reply, or copied from the permit field while isOperate() holds.
     */
    String licenseCode;
    /**
     * The remote image URL sent on submit. It is set from AuthInfo or from the URL given to
     * uploadImgSuccess, and can then be replaced by uploadLicenseSuccess.
     */
    String licenseUrl;
    AuthInfo authInfo;
    /**
     * Supplies type, name, legal person, address, end date and issuer for the submit call. Every
     * successful uploadLicense reply replaces it, even one without a url or code.
     */
    FoodLicenseInfo foodLicenseInfo;
    String endDate;
    /**
     * Tells the shared date picker which text view to write: 1 for validity, 2 for approval time.
     * It is set just before showDialogDate().
     */
    int dateType;
    /**
     * Created on the first date click and then reused, so its listener must read dateType when a
     * date is selected rather than capture it.
     */
    CommonTimePicker commonTimePicker;


    @Override
    protected FoodLicenseInfoPresenter createPresenter() {
        return new FoodLicenseInfoPresenter();
    }


    @Override
    protected int getLayoutId() {
        return com.fenvalin.redianbusiness.base.R.layout.activity_food_license_info;
    }


    /**
     * Reads the two extras. When the intent is null or lacks them, authInfo and fromPage stay
     * null, so initView skips the prefill and leaves the button label unchanged.
     */
    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (null != intent) {
            authInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
            fromPage = intent.getStringExtra("BSNL_from_page");
        }
    }


    @Override
    protected void initView() {
        super.initView();
        setMyTitle("2/2\u8d44\u8d28\u4fe1\u606f");
        if (null != authInfo) {
            initInfo(authInfo);
        }
        // The equals calls start from the constant, so a null fromPage matches neither branch and
        // the label from the layout stays.
        if ("open_shop".equals(this.fromPage)) {
            this.mTvOperate.setText("\u7533\u8bf7\u5916\u5356\u670d\u52a1\u8d44\u683c");
        } else if ("in_store".equals(this.fromPage)) {
            this.mTvOperate.setText("\u7533\u8bf7\u5230\u5e97\u670d\u52a1\u8d44\u683c");
        }
    }


    /**
     * Copies the license already on file into the form. A non-empty URL previews the image and
     * sets both imgUrl and licenseUrl, so isOperate() can pass without a new pick. The
     * upload-again icon is shown only in that case.
     */
    private void initInfo(AuthInfo info) {

        foodLicenseInfo=info.foodLicenseInfo;
        if (!TextUtils.isEmpty(info.foodLicenseInfo.url)) {
            licenseUrl = info.foodLicenseInfo.url;
            GlideUtils.loadImage(this, this.mIvLicense, this.licenseUrl, com.fenvalin.redianbusiness.base.R.mipmap.bg_business_lisence);
            this.imgUrl = info.foodLicenseInfo.url;
            this.mIvUploadAgain.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(info.foodLicenseInfo.licenseCode)) {
            licenseCode = info.foodLicenseInfo.licenseCode;
            this.mEdtPermitNum.setText(licenseCode);
        }

        // Example: a URL with an empty licenseCode leaves the permit field blank, so isOperate()
        // is false and submit starts disabled.
        if (isOperate()) {
            this.mTvOperate.setEnabled(true);
        } else {
            this.mTvOperate.setEnabled(false);
        }

    }


    @Override
    protected void initData() {
    }


    @Override
    protected void initListener() {

        // Closes this screen when an RxBusInfo with the upload_food_license_success key arrives on
        // the default RxBus; other keys are ignored.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo info) throws Exception {
                        if ("upload_food_license_success".equals(info.getKey())) {
                            finish();
                        }
                    }
                }));


        // Every watcher re-evaluates isOperate(). That test looks only at the permit field and
        // imgUrl, so edits to the other fields cannot change the button by themselves.
        this.mEdtPrincipal.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void afterTextChanged(Editable editable) {
                if (FoodLicenseInfoActivity.this.isOperate()) {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(true);
                } else {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(false);
                }
            }
        });
        this.mEdtPermitNum.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            // Unlike the others, this watcher also copies the typed text into licenseCode, but
            // only while isOperate() is true. Clearing the field, or typing before an image
            // exists, leaves licenseCode at its old value.
            public void afterTextChanged(Editable editable) {
                if (FoodLicenseInfoActivity.this.isOperate()) {
                    FoodLicenseInfoActivity.this.licenseCode = editable.toString();
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(true);
                    return;
                }
                FoodLicenseInfoActivity.this.mTvOperate.setEnabled(false);
            }
        });
        this.mEdtDomicile.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void afterTextChanged(Editable editable) {
                if (FoodLicenseInfoActivity.this.isOperate()) {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(true);
                } else {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(false);
                }
            }
        });
        this.mEdtOperatorName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void afterTextChanged(Editable editable) {
                if (FoodLicenseInfoActivity.this.isOperate()) {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(true);
                } else {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(false);
                }
            }
        });
        this.mEdtSocialCode.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void afterTextChanged(Editable editable) {
                if (FoodLicenseInfoActivity.this.isOperate()) {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(true);
                } else {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(false);
                }
            }
        });
        this.mEdtResidence.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void afterTextChanged(Editable editable) {
                if (FoodLicenseInfoActivity.this.isOperate()) {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(true);
                } else {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(false);
                }
            }
        });
        this.mEdtMainPart.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void afterTextChanged(Editable editable) {
                if (FoodLicenseInfoActivity.this.isOperate()) {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(true);
                } else {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(false);
                }
            }
        });
        this.mEdtOperatingItems.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void afterTextChanged(Editable editable) {
                if (FoodLicenseInfoActivity.this.isOperate()) {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(true);
                } else {
                    FoodLicenseInfoActivity.this.mTvOperate.setEnabled(false);
                }
            }
        });
    }


    // Submitting needs a permit number and a chosen license image.
    private boolean isOperate() {
        // A whitespace-only permit number counts as empty because of trim(); imgUrl is not
        // trimmed.
        if (TextUtils.isEmpty(this.mEdtPermitNum.getText().toString().trim()) || TextUtils.isEmpty(this.imgUrl)) {
            return false;
        }
        return true;
    }


    /**
     * Dispatches by view id against the base module's R ids, which are the ids the binding class
     * attaches this method to.
     */
    @OnClick({R.id.tv_operate, R.id.iv_license, R.id.iv_upload_again, R.id.tv_validity,R.id.tv_approval_time,R.id.iv_close})
    public void onClick(View view) {
        if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_operate) {
            // Sends licenseCode and licenseUrl from this screen plus the other fields of
            // foodLicenseInfo, as last set by initInfo or uploadLicenseSuccess.
            mPresenter.submitLicense(licenseCode,licenseUrl,foodLicenseInfo.licenseType,
                    foodLicenseInfo.licenseName,foodLicenseInfo.legalPerson,foodLicenseInfo.licenseAddress
            ,foodLicenseInfo.licenseEnd,foodLicenseInfo.licenseIssuedBy);

        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.iv_license) {
            // The callback is registered before start(), so it is in place when a selection comes
            // back. Only the first path is used.
            ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
                public void onSelect(List<String> list) {
                    if (null != list && list.size() > 0) {
                        // The upload starts and the local file is previewed at once. imgUrl takes
                        // the local path, so isOperate() can pass from the pick alone.
                        FoodLicenseInfoActivity.this.mPresenter.uploadImg(FoodLicenseInfoActivity.this, list.get(0));
                        GlideUtils.loadImage(FoodLicenseInfoActivity.this, FoodLicenseInfoActivity.this.mIvLicense, list.get(0), com.fenvalin.redianbusiness.base.R.mipmap.bg_business_lisence);
                        FoodLicenseInfoActivity.this.imgUrl = list.get(0);
                    }
                }
            });
            ImageSelectSDK.start(this, 1);
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.iv_upload_again) {
            // Same flow as iv_license, so both views share the picker and the upload chain.
            ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
                public void onSelect(List<String> list) {
                    if (null != list && list.size() > 0) {
                        FoodLicenseInfoActivity.this.mPresenter.uploadImg(FoodLicenseInfoActivity.this, list.get(0));
                        GlideUtils.loadImage(FoodLicenseInfoActivity.this, FoodLicenseInfoActivity.this.mIvLicense, list.get(0), com.fenvalin.redianbusiness.base.R.mipmap.bg_business_lisence);
                        FoodLicenseInfoActivity.this.imgUrl = list.get(0);
                    }
                }
            });
            ImageSelectSDK.start(this, 1);
        }else if(view.getId()==com.fenvalin.redianbusiness.base.R.id.tv_validity){
            this.dateType=1;
            showDialogDate();
        }else if(view.getId()==com.fenvalin.redianbusiness.base.R.id.tv_approval_time){
            this.dateType=2;
            showDialogDate();
        }else if(view.getId()==com.fenvalin.redianbusiness.base.R.id.iv_close){
            this.mLlTips.setVisibility(View.GONE);
        }
    }


    /**
     * A non-empty remote URL is passed to uploadLicense and kept as licenseUrl for submit. A
     * failed or empty result leaves licenseUrl and the views unchanged, while imgUrl still holds
     * the local path.
     */
    public void uploadImgSuccess(boolean success, String url) {
        if (success && !TextUtils.isEmpty(url)) {
            this.mPresenter.uploadLicense(url);
            this.licenseUrl = url;
        }
    }


    /**
     * On failure the permit number is cleared, which makes isOperate() false and disables submit.
     * The tip text is replaced only when msg is non-empty, so an empty msg leaves the previous
     * message.
     */
    public void uploadLicenseSuccess(boolean success, FoodLicenseInfo foodLicenseInfo, String msg) {
        if (!success || foodLicenseInfo == null) {
            this.mIvUploadAgain.setVisibility(View.VISIBLE);
            this.mTvSuccessTips.setVisibility(View.GONE);
            this.mRlErrorTips.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(msg)) {
                this.mTvTips.setText(msg);
            }
            this.mEdtPermitNum.setText("");
        } else {
            // Stored even when url or code is missing. In that case submit sends this reply's
            // other fields but the older licenseUrl and licenseCode.
            this.foodLicenseInfo=foodLicenseInfo;
            if (!TextUtils.isEmpty(foodLicenseInfo.url) && !TextUtils.isEmpty(foodLicenseInfo.licenseCode)) {
                this.licenseUrl = foodLicenseInfo.url;
                this.licenseCode = foodLicenseInfo.licenseCode;
                this.mTvOperate.setEnabled(true);
                this.mIvUploadAgain.setVisibility(View.GONE);
                this.mTvSuccessTips.setVisibility(View.VISIBLE);
                this.mRlErrorTips.setVisibility(View.GONE);
                // Setting the text fires the permit watcher, which copies the same code into
                // licenseCode when imgUrl is set.
                this.mEdtPermitNum.setText(foodLicenseInfo.licenseCode);
            }
        }
        // This final recompute overrides the enable set above. For example, after a failure the
        // cleared permit field makes it disable submit.
        if (isOperate()) {
            this.mTvOperate.setEnabled(true);
        } else {
            this.mTvOperate.setEnabled(false);
        }
    }


    /**
     * A false result does nothing and leaves the form as it is. On success the next screen gets
     * the same from-page extra (left out when empty), and this screen finishes.
     */
    public void submitLicenseSuccess(boolean success) {
        if (success) {
            Intent intent = new Intent(this, SuccessTipsActivity.class);
            if (!TextUtils.isEmpty(this.fromPage)) {
                intent.putExtra("BSNL_from_page", this.fromPage);
            }
            startActivity(intent);
            finish();
        }
    }


    /**
     * The picker is created lazily. Any exception while building or showing it is printed and
     * swallowed, so the click then has no visible effect.
     */
    public void showDialogDate() {
        try {
            if (this.commonTimePicker == null) {
                this.commonTimePicker = new CommonTimePicker(this);
                this.commonTimePicker.initDefault(CommonTimePicker.TYPE_DATE).setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
                    public void onChange(Date date) {
                    }


                    public void onSelect(Date date, int type) {
                        String pickTime = DataUtil.getDateByEN2(DataUtil.getSecond(date.getTime()));
                        switch (FoodLicenseInfoActivity.this.dateType) {
                            case 1:
                                FoodLicenseInfoActivity.this.mTvValidity.setText(pickTime);
                                break;
                            case 2:
                                FoodLicenseInfoActivity.this.mTvApprovalTime.setText(pickTime);
                                // Only the approval-time pick is kept in endDate; the validity
                                // pick lives only in mTvValidity's text.
                                endDate=pickTime;
                                break;
                        }
                        if (FoodLicenseInfoActivity.this.isOperate()) {
                            FoodLicenseInfoActivity.this.mTvOperate.setEnabled(true);
                        } else {
                            FoodLicenseInfoActivity.this.mTvOperate.setEnabled(false);
                        }
                    }
                }).show();
            } else {
                this.commonTimePicker.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, with no request-code filter, to the image picker SDK that
        // start(this, 1) launched.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The anonymous selection callback registered in onClick holds a reference to this
        // activity, and clear() is called once the activity is destroyed.
        ImageSelectSDK.clear();
    }
}
