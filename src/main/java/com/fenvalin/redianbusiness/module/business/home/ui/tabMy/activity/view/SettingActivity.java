/*
 * Settings screen with a notification switch that mirrors the system's notification permission, a
 * real-name authentication row with a status label, and entries for notification tips and logout.
 * Tapping the switch only opens the system settings; the switch is re-read from the system when
 * that screen returns. The authentication status is fetched from the presenter at start and again
 * whenever RxBus reports "upload_bankinfo_success" or "real_name_success". Logout clears the
 * cached session, broadcasts "logout_success" and replaces this screen with the login screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISettingContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.SettingPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.NotifyAndTipSettingActivity;
import com.fenvalin.redianbusiness.module.business.login.view.LoginActivity;
import com.fenvalin.redianbusiness.module.entity.Authentication;
import com.fenvalin.redianbusiness.module.entity.RealNameAuthInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SettingActivity extends BaseMVPActivity<SettingPresenter> implements ISettingContract.View {


    @BindView(R2.id.cb_default)
    Switch cbDefault;
    @BindView(R2.id.rl_auth)
    RelativeLayout mRlAuth;
    @BindView(R2.id.tv_authentication)
    TextView mTvAuthStatus;
    @BindView(R2.id.line)
    View line;
    /**
     * Request code that lets onActivityResult recognize the return from the system settings
     * screen.
     */
    public int NOTIFICATION_SETTINGS = 0x01;
    private boolean isOpened;
    private boolean isListener;
    int userIdentity;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }


    @Override
    protected void initView() {
        super.initView();
        setMyTitle("设置");
        // Identity is read from the cached SharedPreferences value; identity 2 hides the
        // authentication row together with its divider.
        userIdentity = BsnlCacheSDK.getIntBySP(this, "tag_cacheuser_identity");
        if (userIdentity == 2) {
            mRlAuth.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            mRlAuth.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return com.fenvalin.redianbusiness.base.R.layout.activity_setting;
    }

    @Override
    protected void initListener() {
        // The tap's own toggle is not acted on; the real state is written back from the system in
        // onActivityResult.
        cbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //无论何时，都跳到引导打开设置的界面
                try {
                    Intent intent = new Intent();
                    // Both the provider extra keys and the plain "app_package"/"app_uid" keys are
                    // supplied so settings screens that read either set can find this app.
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivityForResult(intent, NOTIFICATION_SETTINGS);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, NOTIFICATION_SETTINGS);
                }
            }
        });
        // Syncs the switch with the system state once at start.
        checkNotifySetting();


        //认证信息变更后重新获取
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        if ("upload_bankinfo_success".equals(rxBusInfo.getKey())) {
                            mPresenter.getAuthInfo();
                        } else if ("real_name_success".equals(rxBusInfo.getKey())) {
                            mPresenter.getAuthInfo();
                        }
                    }
                }));

    }

    @Override
    protected void initData() {
        mPresenter.getAuthInfo();
    }

    @OnClick({R2.id.rl_auth, R2.id.tv_notification, R2.id.tv_login_out})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == com.fenvalin.redianbusiness.base.R.id.rl_auth) {
            Intent intent = new Intent(this, RealNameAuthActivity.class);
            // Earlier authentication info is passed along only when it has loaded and its status
            // is not 1; status 1 opens the screen without it.
            intent.putExtra("account_type", 2);
            if (mAuthInfo != null && mAuthInfo.status != 1) {
                intent.putExtra("real_name_info", mAuthInfo);
            }
            startActivity(intent);

        } else if (i == com.fenvalin.redianbusiness.base.R.id.tv_notification) {
            startActivity(NotifyAndTipSettingActivity.class);

        } else if (i == com.fenvalin.redianbusiness.base.R.id.tv_login_out) {
            // Only the confirm button logs out; no cancel listener is given.
            new XPopup.Builder(SettingActivity.this).asConfirm("提示", "是否确认退出登录", "否", "是",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            logout();
                        }
                    }, null, false)
                    .bindLayout(com.fenvalin.redianbusiness.base.R.layout.common_popup)
                    .show();

        }
    }

    private void checkNotifySetting() {
        isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isOpened) {
            cbDefault.setChecked(true);
        } else {
            cbDefault.setChecked(false);
        }
    }


    @Override
    public void onVoiceInformSetting() {

    }

    @Override
    public void onVoiceInform(boolean on) {
        if (!isListener) {
            cbDefault.setChecked(on);
        }
    }

    RealNameAuthInfo mAuthInfo;

    @Override
    public void getAuthInfoSuccess(boolean success, Authentication authInfo) {
        if (success && authInfo != null && authInfo.authentication != null) {
            // Kept for every status, since the authentication row click decides from it what to
            // pass on.
            mAuthInfo = authInfo.authentication;
            if (authInfo.authentication.status == 1) {
                mTvAuthStatus.setText("认证审核中");
                mTvAuthStatus.setTextColor(getResources().getColor(com.fenvalin.redianbusiness.base.R.color.color_FFBB00));
            } else if (authInfo.authentication.status == 2) {
                mTvAuthStatus.setText("认证成功");
                mTvAuthStatus.setTextColor(getResources().getColor(com.fenvalin.redianbusiness.base.R.color.color_2FC96C));
            } else if (authInfo.authentication.status == 3) {
                mTvAuthStatus.setText("认证失败");
                mTvAuthStatus.setTextColor(getResources().getColor(com.fenvalin.redianbusiness.base.R.color.color_FF3B30));
            }
        }
    }

    private void logout() {
        // Clears the cached uid, user, in-memory map and token, and resets the rule, binding,
        // print and force-tips flags to false. "logout_success" is posted before the login screen
        // starts so subscribers can react.
        BsnlCacheSDK.removeBySP(this, "tag_cacheuid");
        BsnlCacheSDK.remove("tag_cacheuser");
        BsnlCacheSDK.putBooleanBySP("tag_cacheis_read_rule", false);
        BsnlCacheSDK.putBooleanBySP("tag_cachebind_success", false);
        BsnlCacheSDK.putBooleanBySP("print_user", false);
        BsnlCacheSDK.putBooleanBySP("print_front", false);
        BsnlCacheSDK.putBooleanBySP("print_chef", false);
        BsnlCacheSDK.putBooleanBySP("tag_cacheis_show_force_tips", false);
        BsnlCacheSDK.clearMap();
        BsnlCacheSDK.removeTokenBySP();
        RxBus.getDefault().post(new RxBusInfo("logout_success"));
        startActivity(LoginActivity.class);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted; the switch is set from whatever the system now reports,
        // since the user may have changed the permission there.
        if (requestCode == NOTIFICATION_SETTINGS) {
            isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if (isOpened) {
                cbDefault.setChecked(true);
            } else {
                cbDefault.setChecked(false);
            }
        }
    }

}
