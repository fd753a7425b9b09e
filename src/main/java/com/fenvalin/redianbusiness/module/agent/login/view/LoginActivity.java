/*
 * Drives the agent login screen. It prefills a cached phone number and enables the login button
 * only while both the phone and code fields hold non-blank text. Validated requests for a
 * verification code or a login go to LoginPresenter, which answers through the ILoginContract.View
 * callbacks. getVerifyStatus starts the resend countdown, loginStatus stores the LoginInfo and
 * asks for auth info, and AuthStatus then routes to the invite-code or home screen using that
 * stored LoginInfo, so loginStatus must succeed before AuthStatus runs. Until the user accepts the
 * agreement dialog, initData fetches the system entries that supply the dialog's two titles and
 * URLs.
 */
package com.fenvalin.redianbusiness.module.agent.login.view;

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

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CountDownButton;
import com.fenvalin.redianbusiness.base.util.DialogViewUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.agent.login.contract.ILoginContract;
import com.fenvalin.redianbusiness.module.agent.login.presenter.LoginPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.LoginInfo;
import com.fenvalin.redianbusiness.module.entity.SystemResult;
import com.fenvalin.redianbusiness.sdks.LoginSDK;
import com.fenvalin.redianbusiness.sdks.MySensorManger;

import java.util.List;

public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements ILoginContract.View {

    @BindView(R.id.edt_phone)     EditText            mEdtPhone;
    @BindView(R.id.edt_code)      EditText            mEdtCode;
    @BindView(R.id.btn_get_code)  Button              mBtnGetCode;
    @BindView(R.id.tv_login)      TextView            mTvLogin;
    @BindView(R.id.line_phone_bottom)      View mLinePhone;
    @BindView(R.id.line_code_bottom)  View mLineCode;


    /**
     * Created on first use by startCountDown and reused after that; onDestroy cancels it.
     */
    private CountDownButton mLoginCountDownButton;

    /**
     * Filled from system entries by getSystemInfoSuccess; showPrivacy is only called once all four
     * are non-empty.
     */
    String serviceTitle, serviceUrl, privacyTitle, privacyUrl;
    DialogViewUtils dialogViewUtils;


    //手机号
    String mobile;

    /**
     * Set by loginStatus so that AuthStatus can read the role and parent invite code, so
     * loginStatus must have stored it before AuthStatus runs.
     */
    LoginInfo mLoginInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_agent;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        super.initView();

        // A phone number stored under this key is shown pre-filled with a dark underline; an empty
        // or missing value leaves the field and underline untouched.
        mobile = BsnlCacheSDK.getStringBySP(this, "tag_cachemobile");
        MySensorManger.start(context);

        //手机号
        if (!TextUtils.isEmpty(mobile)) {
            mEdtPhone.setText(mobile);
            mLinePhone.setBackgroundResource(R.color.color_text_normal);
        }

    }

    @Override
    protected void initListener() {
        //手机号和验证码都输入后才可以登录
        mEdtPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The underline takes the normal text colour while the phone field has non-blank
                // text and turns grey when it is blank; whitespace alone counts as blank.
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
                    // Entering a code also refreshes the phone underline, so both lines match
                    // their fields after either one changes.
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

    /**
     * True only when both fields are non-blank after trimming. For example, phone " " with code
     * "1234" gives false. No format check happens here; phoneMuberCheck does that on click.
     */
    private boolean isOperate() {
        if (!TextUtils.isEmpty(mEdtPhone.getText().toString().trim()) &&
                !TextUtils.isEmpty(mEdtCode.getText().toString().trim()))
            return true;
        return false;
    }

    @Override
    protected void initData() {
        // Only the agree button in showPrivacy writes this flag as true, so once the user has
        // accepted, the system info is not requested and the dialog no longer appears.
        if (!BsnlCacheSDK.getBooleanBySP(this, "privacy_rule_is_show")) {
            mPresenter.getSystemInfo();
        }
    }


    @OnClick({R.id.btn_get_code, R.id.tv_login})
    public void onClick(View v) {
        // Both buttons validate the same trimmed phone text; a failed check shows a toast and
        // sends no request.
        String mobile = mEdtPhone.getText().toString().trim();
        if (v.getId() == R.id.btn_get_code) {//获取验证码
            if (phoneMuberCheck(mobile))
                mPresenter.getVerify(mobile);
        } else if (v.getId() == R.id.tv_login) {//登录
            String authCode = mEdtCode.getText().toString().trim();
            if (phoneMuberCheck(mobile)) {
                if (TextUtils.isEmpty(authCode)) {
                    ToastUtils.showShort(R.string.login_code_no_empty_tip);
                    return;
                }
                mPresenter.login(mobile, authCode);
            }
        }
    }

    /**
     * 检查手机号
     */
    private boolean phoneMuberCheck(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(R.string.login_phone_no_empty_tip);
            return false;
        }
        // Accepts exactly 11 characters starting with 1: "13812345678" passes, while "23812345678"
        // and the 10-character "1381234567" fail. Only the first character and the length are
        // checked.
        if (!mobile.startsWith("1") || mobile.length() != 11) {
            ToastUtils.showShort(R.string.login_phone_tip);
            return false;
        }
        return true;
    }

    /**
     * A second start cancels the running countdown before re-initialising the same instance on the
     * button, so only one countdown drives it at a time.
     */
    private void startCountDown(Button button) {
        if (null == mLoginCountDownButton) {
            mLoginCountDownButton = new CountDownButton();
        } else {
            mLoginCountDownButton.cancel();
        }
        mLoginCountDownButton.init(this, button);
        mLoginCountDownButton.start();
    }


    @Override
    public void getVerifyStatus(boolean flag) {
        if (flag) {
            ToastUtils.showShort("验证码已发送，请注意查收！");
            startCountDown(mBtnGetCode);
        } else {
            ToastUtils.showShort("获取验证码失败，请重试！");
        }
    }

    /**
     * On failure, or when LoginInfo is null, nothing happens here, so AuthStatus is not reached in
     * that case.
     */
    @Override
    public void loginStatus(boolean flag, LoginInfo loginInfo) {
        if (flag) {
            if (null != loginInfo) {
                // Caches the login info and keeps it before requesting auth info, whose reply
                // arrives in AuthStatus.
                LoginSDK.cacheLoginInfo(loginInfo);
                mLoginInfo = loginInfo;
                mPresenter.getAuthInfo();
            }
        }

    }

    @Override
    public void getSystemInfoSuccess(boolean flag, List<SystemResult> systemResults) {
        if (flag && !CollectionUtil.isEmptyOrNull(systemResults)) {
            // Picks entries by their title key; if a key repeats, the last matching entry wins.
            for (SystemResult systemResult : systemResults) {
                if ("service_agreement_proxy".equals(systemResult.title)) {
                    serviceUrl = systemResult.value;
                    serviceTitle = systemResult.name;
                } else if ("privacy_agreement_proxy".equals(systemResult.title)) {
                    privacyUrl = systemResult.value;
                    privacyTitle = systemResult.name;
                }
            }
            if (!TextUtils.isEmpty(serviceTitle) && !TextUtils.isEmpty(serviceUrl) && !TextUtils.isEmpty(privacyTitle) && !TextUtils.isEmpty(privacyUrl))
                showPrivacy();
        }
    }

    @Override
    public void AuthStatus(AuthInfo authInfo) {
        ToastUtils.showShort("登录成功");
        // A role-1 account without a parent invite code goes to InviteCodeActivity and nothing is
        // cached. Every other case caches the code, as an empty string when blank, and opens
        // HomeActivity. Each branch passes the AuthInfo as an extra.
        if (mLoginInfo.accountInfoDTO.role == 1) {
            if (TextUtils.isEmpty(mLoginInfo.accountInfoDTO.fatherInviteCode)) {
                Intent intent = new Intent(this, InviteCodeActivity.class);
                intent.putExtra("BSNL_auth_info", authInfo);
                startActivity(intent);
            } else {
                BsnlCacheSDK.putStringBySP(this, "tag_cachefather_invite_code", mLoginInfo.accountInfoDTO.fatherInviteCode);
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("BSNL_auth_info", authInfo);
                startActivity(intent);
            }
        } else {
            BsnlCacheSDK.putStringBySP(this, "tag_cachefather_invite_code", TextUtils.isEmpty(mLoginInfo.accountInfoDTO.fatherInviteCode) ? "" : mLoginInfo.accountInfoDTO.fatherInviteCode);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("BSNL_auth_info", authInfo);
            startActivity(intent);
        }
    }


    /**
     * Static entry point that does nothing for a null context; FLAG_ACTIVITY_NEW_TASK lets it
     * start the activity from a non-Activity context.
     */
    public static void start401(Context context) {
        if (null == context)
            return;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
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
        // Cancels any countdown started by startCountDown before the activity is torn down.
        if (mLoginCountDownButton != null) {
            mLoginCountDownButton.cancel();
        }
        super.onDestroy();
        MySensorManger.onDestory();
    }

    /**
     * 展示隐私
     */
    private void showPrivacy() {
        // The dialog is built once, with the titles and URLs present at that moment, and reused on
        // later calls. Declining finishes the activity; agreeing dismisses the dialog and stores
        // the flag that initData checks.
        if (null == dialogViewUtils)
            dialogViewUtils = new DialogViewUtils(this, "服务协议和隐私政策",
                    "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各项条款，包括但不限于：为了向你提供定位功能、发送实时订单等服务，我们需要收集你的位置信息、设备信息等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》和《隐私政策》了解详细信息，如你同意，请点击“同意”开始接受我们的服务。",
                    "暂不使用", "同意", false,
                    serviceTitle, serviceUrl, privacyTitle, privacyUrl,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginActivity.this.finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogViewUtils.dismiss();
                            BsnlCacheSDK.putBooleanBySP("privacy_rule_is_show", true);
                        }
                    });
        dialogViewUtils.show();
    }


}
