/*
 * Runs the login with a phone number and an SMS code. Text watchers enable the login button once
 * both fields hold text, the code button asks the presenter for a code and starts a countdown on
 * success, and the login button submits both values. The presenter answers through a fixed chain
 * of callbacks: loginStatus caches the LoginInfo and requests auth info, then AuthStatus reads
 * that cached LoginInfo to choose InviteCodeActivity or HomeActivity. Until the privacy flag is
 * stored, startup fetches system settings and shows a service and privacy dialog; declining it
 * closes the screen. The screen also finishes itself when an "enter_home" event arrives on RxBus.
 */
package com.fenvalin.redianbusiness.module.business.login.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CountDownButton;
import com.fenvalin.redianbusiness.base.util.DialogViewUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.business.login.contract.ILoginContract;
import com.fenvalin.redianbusiness.module.business.login.presenter.LoginPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.LoginInfo;
import com.fenvalin.redianbusiness.module.entity.SystemResult;
import com.fenvalin.redianbusiness.sdks.LoginSDK;
import com.fenvalin.redianbusiness.sdks.MySensorManger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements ILoginContract.View {
    @BindView(R2.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R2.id.edt_code)
    EditText mEdtCode;
    @BindView(R2.id.line_phone_bottom)
    View mLinePhone;
    @BindView(R2.id.line_code_bottom)
    View mLineCode;
    @BindView(R2.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R2.id.tv_login)
    TextView mTvLogin;
    /**
     * Created on the first successful code request, reused afterwards, and cancelled in onDestroy.
     */
    private CountDownButton mLoginCountDownButton;
    /**
     * Set by loginStatus and read later by AuthStatus, which needs it to be non-null.
     */
    LoginInfo mLoginInfo;
    /**
     * Last cached mobile number, used only to prefill the phone field.
     */
    String mobile;
    DialogViewUtils dialogViewUtils;
    /**
     * Filled by getSystemInfoSuccess and handed to the privacy dialog; all four must be non-empty
     * for the dialog to show.
     */
    String serviceTitle,serviceUrl,privacyTitle,privacyUrl;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        // The prefill also sets the underline colour directly, matching what the phone watcher
        // picks for non-empty text.
        mobile = BsnlCacheSDK.getStringBySP(this, "tag_cachemobile");
        // Started here and then paired with onResume, onPause and onDestory in the lifecycle
        // methods below.
        MySensorManger.start(context);
        if (!TextUtils.isEmpty(mobile)) {
            mEdtPhone.setText(mobile);
            mLinePhone.setBackgroundResource(R.color.color_text_normal);
        }
    }

    @Override
    protected void initData() {
        // Once the user has agreed, the flag is true and both the settings request and the dialog
        // are skipped.
        boolean privacyRule = BsnlCacheSDK.getBooleanBySP(this,"privacy_rule_is_show");
        if (!privacyRule){
            mPresenter.getSystemInfo();
        }
    }

    @Override
    protected void initListener() {
        // subscribeOn only chooses the thread the subscription happens on; events arrive on
        // whatever thread posts them.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        if ("enter_home".equals(rxBusInfo.getKey())) {
                            finish();
                        }
                    }
                }));
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text decides both the underline colour and the button state, so a field
                // of spaces counts as empty.
                if (TextUtils.isEmpty(mEdtPhone.getText().toString().trim())) {
                    mLinePhone.setBackgroundResource(R.color.color_E7E7E7);
                } else {
                    mLinePhone.setBackgroundResource(R.color.color_text_normal);
                }
                if (isOperate()) {
                    mTvLogin.setEnabled(true);
                } else {
                    mTvLogin.setEnabled(false);
                }
            }
        });

        mEdtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEdtCode.getText().toString().trim())) {
                    mLineCode.setBackgroundResource(R.color.color_E7E7E7);
                } else {
                    mLineCode.setBackgroundResource(R.color.color_text_normal);
                    // Also refreshes the phone underline, so its colour catches up once a code is
                    // typed.
                    if (TextUtils.isEmpty(mEdtPhone.getText().toString().trim())) {
                        mLinePhone.setBackgroundResource(R.color.color_E7E7E7);
                    } else {
                        mLinePhone.setBackgroundResource(R.color.color_text_normal);
                    }
                }
                if (isOperate()) {
                    mTvLogin.setEnabled(true);
                } else {
                    mTvLogin.setEnabled(false);
                }
            }
        });


    }

    // 按钮是否可操作
    private boolean isOperate() {
        // True only when both trimmed fields are non-empty; for example, phone "13800000000" with
        // code " " gives false.
        return !(TextUtils.isEmpty(mEdtPhone.getText().toString().trim()) || TextUtils.isEmpty(mEdtCode.getText().toString().trim()));
    }

    @OnClick({R2.id.btn_get_code, R2.id.tv_login})
    public void onClick(View view) {
        // The phone is read once and validated for both buttons.
        String phone = mEdtPhone.getText().toString().trim();
        if (view.getId() == R.id.btn_get_code) {
            // 获取验证码
            if (phoneMuberCheck(phone))
                mPresenter.getVerify(phone);
        } else if (view.getId() == R.id.tv_login) {
            // 登录
            String code = mEdtCode.getText().toString().trim();
            if (phoneMuberCheck(phone)) {
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(R.string.login_code_no_empty_tip);//验证码不能为空
                    return;
                }
                // The outcome returns through loginStatus.
                mPresenter.login(phone, code);
            }
        }
    }

    // 手机号验证
    private boolean phoneMuberCheck(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.login_phone_no_empty_tip);//手机号不能为空
            return false;
        }
        // Only the leading character and the length are checked: "13800000000" passes, while
        // "23800000000" or the 10-character "1380000000" show the format toast.
        if ((phone.startsWith("1")) && phone.length() == 11) {
            return true;
        }
        ToastUtils.showShort(R.string.login_phone_tip);//手机格式不正确
        return false;
    }

    // 启动倒计时
    private void startCountDown(Button view) {
        // Cancelling before init keeps two timers from driving the same button when a new code is
        // requested during a countdown.
        if (mLoginCountDownButton == null) {
            mLoginCountDownButton = new CountDownButton();
        } else {
            mLoginCountDownButton.cancel();
        }
        mLoginCountDownButton.init(this, view);
        mLoginCountDownButton.start();
    }

    @Override
    public void getVerifyStatus(boolean status) {
        if(status){
            ToastUtils.showShort("验证码已发送，请注意查收！");
            // The countdown starts only after the presenter reports that the send succeeded, so a
            // failed request leaves the button usable.
            startCountDown(mBtnGetCode);
        }else {
            ToastUtils.showShort("获取验证码失败，请重试！");
        }
    }

    @Override
    public void loginStatus(boolean status, LoginInfo data) {
        if(status){
            // A success with null data, or any failure, leaves the screen as it is and shows no
            // message here.
            if(data != null){
                mLoginInfo = data;
                // mLoginInfo is stored and cached before getAuthInfo so that AuthStatus can read
                // it.
                LoginSDK.cacheLoginInfo(data);
                mPresenter.getAuthInfo();
                RxBus.getDefault().post(new RxBusInfo("log_in"));
            }
        }
    }


    @Override
    public void getSystemInfoSuccess(boolean status, List<SystemResult> mSystemResultList) {
        if(status && !CollectionUtil.isEmptyOrNull(mSystemResultList)){
            // Entries are matched on title, and if a title repeats the last entry wins; the fields
            // keep earlier values across calls.
            for (SystemResult bean : mSystemResultList) {
                if ("service_agreement_merchants".equals(bean.title)) {
                    serviceUrl = bean.value;
                    serviceTitle = bean.name;
                } else if ("privacy_agreement_merchants".equals(bean.title)) {
                    privacyUrl = bean.value;
                    privacyTitle = bean.name;
                }
            }
            if (!TextUtils.isEmpty(serviceTitle) && !TextUtils.isEmpty(serviceUrl) &&
                    !TextUtils.isEmpty(privacyTitle) && !TextUtils.isEmpty(privacyUrl)) {
                showPrivacy();
            }
        }
    }

    @Override
    public void AuthStatus(AuthInfo authInfo) {
        ToastUtils.showShort("登录成功");
        // Users with identity 1 and no father invite code go to the invite code screen; everyone
        // else has their code cached and goes home. This screen is not finished here.
        if (TextUtils.isEmpty(mLoginInfo.accountInfoDTO.fatherInviteCode) && mLoginInfo.userIdentity == 1) {
            Intent intent = new Intent(this, InviteCodeActivity.class);
            intent.putExtra("BSNL_auth_info", authInfo);
            startActivity(intent);
        } else {
            BsnlCacheSDK.putStringBySP(this, "tag_cachefather_invite_code", mLoginInfo.accountInfoDTO.fatherInviteCode);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("BSNL_auth_info", authInfo);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MySensorManger.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MySensorManger.onPause();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy so it stops ticking against a
        // destroyed screen.
        if (mLoginCountDownButton != null) {
            mLoginCountDownButton.cancel();
        }
        super.onDestroy();
        MySensorManger.onDestory();
    }

    //app未登录数据处理
    public static void start401(Context mContext) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            // NEW_TASK lets this start from a non-Activity context; a null context is ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * The dialog is built once with the field values current at that time and reused on later
     * calls. Declining finishes this screen; agreeing dismisses the dialog and stores the flag
     * that initData checks.
     */
    private void showPrivacy() {
        if (dialogViewUtils == null) {
            dialogViewUtils = new DialogViewUtils(this,
                    "服务协议和隐私政策",
                    "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各项条款，包括但不限于：为了向你提供定位功能、发送实时订单等服务，我们需要收集你的位置信息、设备信息等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》和《隐私政策》了解详细信息，如你同意，请点击“同意”开始接受我们的服务。",
                    "暂不使用", "同意", false,
                    serviceTitle, serviceUrl, privacyTitle, privacyUrl,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogViewUtils.dismiss();
                            BsnlCacheSDK.putBooleanBySP("privacy_rule_is_show",true);
                        }
                    });
        }
        dialogViewUtils.show();
    }
}
