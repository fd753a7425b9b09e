/*
 * Screen where a user submits or changes real-name and bank-card details. The intent extras read
 * in getIntent prefill the fields through initInfo, and a stored status of 2 switches the screen
 * to edit mode, where name, ID and phone are locked. The operate button stays enabled only while
 * isOperate finds all five fields filled; text watchers and the bank picker result recheck it. In
 * edit mode the first click opens a phone verification dialog, and only after checkVerifyStatus
 * reports success does isUpdate let the next click send the bank change. On success, the presenter
 * callbacks post a bus event and close the screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CountDownButton;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.VerifyPhoneDialog;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IRealNameAuthContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.RealNameAuthPresenter;
import com.fenvalin.redianbusiness.module.entity.RealNameAuthInfo;
import com.fenvalin.redianbusiness.module.entity.RealNameResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class RealNameAuthActivity extends BaseMVPActivity<RealNameAuthPresenter> implements IRealNameAuthContract.View {
    @BindView(R2.id.et_name)
    TextView mEtName;
    @BindView(R2.id.edt_idcard)
    TextView mEtIdCard;
    @BindView(R2.id.edt_bank_num)
    TextView mEtBankNum;
    @BindView(R2.id.edt_phone)
    TextView mEtPhone;
    @BindView(R2.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    private CountDownButton mCountDownButton;
    /**
     * Set by initInfo when the stored status is 2; in onClick it chooses the verify/update path
     * instead of a fresh upload.
     */
    boolean isEdit;
    VerifyPhoneDialog mDialog;
    /**
     * Stored record from the real_name_info extra; when it is null the form starts empty in
     * new-auth mode.
     */
    RealNameAuthInfo mAuthInfo;
    /**
     * Comes from the account_type extra and defaults to 0; it is only forwarded to uploadAuth.
     */
    int accountType;
    /**
     * Phone used to send and check the code; it is set only from the stored record's mobile, not
     * from the phone field.
     */
    String mPhoneNum;
    /**
     * Dialog button that asked for the code, kept so that getVerifyStatus can start its countdown
     * once the send succeeds.
     */
    Button mBtnGetCode;
    /**
     * Becomes true only after checkVerifyStatus succeeds; until then, an edit-mode click opens the
     * dialog instead of updating.
     */
    boolean isUpdate;

    @Override
    protected RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            mAuthInfo = (RealNameAuthInfo) intent.getSerializableExtra("real_name_info");
            accountType = intent.getIntExtra("account_type",0);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("返利实名认证");
        if (mAuthInfo != null) {
            initInfo(mAuthInfo);
        }
    }

    /**
     * Fills the fields from the record and skips empty values so the layout defaults stay. Status
     * 2 marks an existing record, so the identity fields are disabled and greyed and only the bank
     * fields stay editable. The button state is computed last because it depends on every field
     * having been filled.
     */
    private void initInfo(RealNameAuthInfo info) {
        if (info.status == 2) {
            mTvOperate.setText("修改银行卡");
            isEdit = true;
            mEtName.setEnabled(false);
            mEtIdCard.setEnabled(false);
            mEtPhone.setEnabled(false);
            mEtName.setTextColor(getResources().getColor(R.color.color_text_search));
            mEtIdCard.setTextColor(getResources().getColor(R.color.color_text_search));
            mEtPhone.setTextColor(getResources().getColor(R.color.color_text_search));
        }
        if (!TextUtils.isEmpty(info.realName)) {
            mEtName.setText(info.realName);
        }
        if (!TextUtils.isEmpty(info.idNumber)) {
            mEtIdCard.setText(info.idNumber);
        }
        if (!TextUtils.isEmpty(info.bankCardNo)) {
            mEtBankNum.setText(info.bankCardNo);
        }
        if (!TextUtils.isEmpty(info.bankName)) {
            mTvBankName.setText(info.bankName);
        }
        if (!TextUtils.isEmpty(info.mobile)) {
            mEtPhone.setText(info.mobile);
            mPhoneNum = info.mobile;
        }

        if (isOperate()){
            mTvOperate.setEnabled(true);
        }else {
            mTvOperate.setEnabled(false);
        }
    }

    @Override
    protected void initListener() {
        // Closes this screen when another part of the app posts upload_bankinfo_success on the
        // bus; the subscription is added to disposables.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusInfo>() {
            @Override
            public void accept(RxBusInfo rxBusInfo) throws Exception {
                if ("upload_bankinfo_success".equals(rxBusInfo.getKey())) {
                    finish();
                }
            }
        }));

        // Each of the four text fields reruns isOperate after every change so the button tracks
        // the form; the bank name is a picked value and is rechecked in onActivityResult instead.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isOperate()){
                    mTvOperate.setEnabled(true);
                }else {
                    mTvOperate.setEnabled(false);
                }
            }
        });
        mEtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isOperate()){
                    mTvOperate.setEnabled(true);
                }else {
                    mTvOperate.setEnabled(false);
                }
            }
        });
        mEtBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isOperate()){
                    mTvOperate.setEnabled(true);
                }else {
                    mTvOperate.setEnabled(false);
                }
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isOperate()){
                    mTvOperate.setEnabled(true);
                }else {
                    mTvOperate.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns true only when name, ID, card number and phone are non-blank after trimming and the
     * bank name is non-empty; for example, every field filled but the phone holding only spaces
     * gives false.
     */
    private boolean isOperate() {

        if (TextUtils.isEmpty(mEtName.getText().toString().trim())
                || TextUtils.isEmpty(mEtIdCard.getText().toString().trim())
                || TextUtils.isEmpty(mEtBankNum.getText().toString().trim())
                || TextUtils.isEmpty(mEtPhone.getText().toString().trim())
                || TextUtils.isEmpty(mTvBankName.getText().toString())) {

            return false;
        }
        return true;
    }

    /**
     * The bank name opens the bank picker with request code 5, which onActivityResult answers. The
     * operate button takes one of three paths: a new auth uploads every field plus accountType,
     * edit mode before verification shows the code dialog, and edit mode after verification sends
     * only the card number and bank name.
     */
    @OnClick({R2.id.tv_bank_name, R2.id.tv_operate})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_bank_name) {
            startActivityForResult(BankSelectActivity.class, 5);
        } else if (view.getId() == R.id.tv_operate) {
            if (isEdit) {
                if (isUpdate) {
                    //修改

                    mPresenter.updateAuth(mEtBankNum.getText().toString().trim(), mTvBankName.getText().toString());

                } else {
                    //获取验证码逻辑
                    if (mDialog == null) {
                        // The dialog is built once with the stored phone and reused on later
                        // clicks.
                        mDialog = new VerifyPhoneDialog(this, mPhoneNum);
                    }
                    mDialog.setOnClickItemListener(new VerifyPhoneDialog.OnClickItemListener() {
                        @Override
                        public void onClickItem(String verifyCode) {
                            // An empty code is rejected locally with a toast and never reaches the
                            // presenter.
                            if (TextUtils.isEmpty(verifyCode)) {
                                ToastUtils.showShort("验证码不能为空");
                                return;
                            }
                            mPresenter.checkVerify(mPhoneNum, verifyCode);
                        }
                    });
                    mDialog.setOnButtonClickListener(new VerifyPhoneDialog.OnButtonClickListener() {
                        @Override
                        public void onClickItem(Button getVerify) {
                            // A code is requested, and the button kept, only when a stored phone
                            // exists, so a countdown can start only after a real request.
                            if (!TextUtils.isEmpty(mPhoneNum)) {
                                mPresenter.getVerify(mPhoneNum);
                                mBtnGetCode = getVerify;
                            }
                        }
                    });
                    mDialog.show();
                }

            } else {
                //新认证
                mPresenter.uploadAuth(mEtName.getText().toString().trim(), mEtBankNum.getText().toString().trim(), mTvBankName.getText().toString(), mEtIdCard.getText().toString().trim(), mEtPhone.getText().toString().trim(), accountType);
            }
        }
    }


    @Override
    public void uploadAuthSuccess(boolean isSuccess, RealNameResult result) {
        if (isSuccess && result != null) {
            if (result.hasAuth) {
                RxBus.getDefault().post(new RxBusInfo("real_name_success"));
                ToastUtils.showShort("认证成功");
                finish();
            } else if (result.authenticationResult != null) {
                if (result.authenticationResult.authenticated) {
                    RxBus.getDefault().post(new RxBusInfo("real_name_success"));
                    ToastUtils.showShort("认证成功");
                    finish();
                } else {
                    if (!TextUtils.isEmpty(result.authenticationResult.singUrl)) {
                        WebViewActivity.start(this, "", result.authenticationResult.singUrl);
                    }
                }
            }
        }
    }

    @Override
    public void getVerifyStatus(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showShort("验证码已发送，请注意查收！");
            if (mBtnGetCode != null) {
                startCountDown(mBtnGetCode);
            }
        } else {
            ToastUtils.showShort("验证码错误请重新输入");
        }
    }

    @Override
    public void updateAuthSuccess(boolean isSuccess) {
        if (isSuccess) {
            RxBus.getDefault().post(new RxBusInfo("real_name_success"));
            ToastUtils.showShort("修改成功");
            finish();
        }
    }

    @Override
    public void checkVerifyStatus(boolean isSuccess) {
        if (isSuccess) {
            isUpdate = true;
            if (mDialog != null) {
                mDialog.dismiss();
            }
            mEtName.setEnabled(false);
            mEtName.setTextColor(getResources().getColor(R.color.color_text_search));
            mEtIdCard.setEnabled(false);
            mEtIdCard.setTextColor(getResources().getColor(R.color.color_text_search));
            mEtPhone.setEnabled(false);
            mEtPhone.setTextColor(getResources().getColor(R.color.color_text_search));
            mTvBankName.setEnabled(true);
            mEtBankNum.setEnabled(true);
        } else {
            ToastUtils.showShort("验证失败，请重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("bank_name"))) {
                    mTvBankName.setText(data.getStringExtra("bank_name"));
                }
            }
        }

        if (isOperate()){
            mTvOperate.setEnabled(true);
        }else {
            mTvOperate.setEnabled(false);
        }
    }

    /**
     * One CountDownButton is reused, and a running countdown is cancelled before re-init, so a
     * repeated send restarts the countdown instead of running two.
     */
    private void startCountDown(Button bt) {
        if (mCountDownButton == null) {
            mCountDownButton = new CountDownButton();
        } else {
            mCountDownButton.cancel();
        }

        mCountDownButton.init(this, bt);
        mCountDownButton.start();
    }

    @Override
    protected void onDestroy() {
        if (mCountDownButton != null) {
            mCountDownButton.cancel();
        }
        super.onDestroy();
    }
}
