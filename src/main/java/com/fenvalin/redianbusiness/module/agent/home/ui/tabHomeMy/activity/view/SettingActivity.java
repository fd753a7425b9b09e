/*
 * Shows the agent settings screen: a voice-notification switch, a real-name verification row with
 * a status label, and a logout button. createPresenter supplies the presenter, initData asks it
 * for the verification record, and the answer comes back through getAuthInfoSuccess, which stores
 * it in mAuthInfo and sets the label's text and colour. Bus events for a bank-info upload or a
 * real-name success send the same request again. The isListener flag is shared by the switch
 * listener and onVoiceInform, so server values set the switch only until the user changes it.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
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
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.ISettingContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.SettingPresenter;
import com.fenvalin.redianbusiness.module.agent.login.view.LoginActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.RealNameAuthActivity;
import com.fenvalin.redianbusiness.module.entity.Authentication;
import com.fenvalin.redianbusiness.module.entity.RealNameAuthInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SettingActivity extends BaseMVPActivity<SettingPresenter> implements ISettingContract.View {

    @BindView(R2.id.cb_default)
    Switch cbDefault;//语音通知

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("设置");
    }

    @Override
    protected int getLayoutId() {
        return com.fenvalin.redianbusiness.base.R.layout.activity_setting_agent;
    }

    @Override
    protected void initListener() {
        //语音通知是否开启默认没有监听 手动触发开始监听
        cbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This listener also fires when onVoiceInform calls setChecked with a changed
                // value. onVoiceInform clears the flag again afterwards, so only a user change
                // stops later server updates.
                isListener = true;
            }
        });

        // Refreshes the verification label when another screen posts upload_bankinfo_success or
        // real_name_success; both keys lead to the same getAuthInfo call, and any other key is
        // ignored. The subscription goes into disposables, which comes from the base class.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo bean) throws Exception {
                        if ("upload_bankinfo_success".equals(bean.getKey())) {
                            mPresenter.getAuthInfo();
                        } else if ("real_name_success".equals(bean.getKey())) {
                            mPresenter.getAuthInfo();
                        }
                    }
                }));
    }

    @Override
    protected void initData() {
        // First load of the verification record; until getAuthInfoSuccess handles a known status,
        // the label keeps the text set in the layout.
        mPresenter.getAuthInfo();
    }

    /**
     * Stays false until the user first changes the switch. While it is false, server values may
     * set the switch.
     */
    private boolean isListener;

    /**
     * Last verification record from the server; null until a successful load carries a non-null
     * authentication part, and handed to the verification screen when clicked.
     */
    RealNameAuthInfo mAuthInfo;

    @BindView(R2.id.tv_authentication)
    TextView mTvAuthStatus;

    @OnClick({R2.id.rl_auth, R2.id.tv_login_out})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.fenvalin.redianbusiness.base.R.id.rl_auth) {
            Intent intent = new Intent(this, RealNameAuthActivity.class);
            // account_type is always 3 from this screen.
            intent.putExtra("account_type", 3);
            // The record is sent only when it has loaded and its status is not 1; for example,
            // status 3 opens the screen with the record, while status 1 or no loaded record opens
            // it without one.
            if (mAuthInfo != null && mAuthInfo.status != 1) {
                intent.putExtra("real_name_info", mAuthInfo);
            }
            startActivity(intent);
        } else if (id == com.fenvalin.redianbusiness.base.R.id.tv_login_out) {
            // Asks for confirmation first; only onConfirm calls logout, and the cancel side has no
            // listener, so choosing "否" just closes the popup.
            new XPopup.Builder(this).asConfirm("提示", "是否确认退出登录", "否", "是", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            logout();
                        }
                    }, null, false)
                    .bindLayout(com.fenvalin.redianbusiness.base.R.layout.common_popup)
                    .show();
        }
    }

    @Override
    public void onVoiceInformSetting() {

    }

    @Override
    public void onVoiceInform(boolean voiceInform) {
        // After any user change, server values are ignored; before that the switch follows
        // voiceInform, so values false then true leave it on.
        if (!isListener) {
            cbDefault.setChecked(voiceInform);
            isListener = false;
        }
    }

    @Override
    public void getAuthInfoSuccess(boolean isSuccess, Authentication authInfo) {
        // A failed request, or a record without an authentication part, leaves both mAuthInfo and
        // the label as they were.
        if (isSuccess) {
            if (authInfo != null && authInfo.authentication != null) {
                mAuthInfo = authInfo.authentication;
                // Only statuses 1, 2 and 3 change the label's text and colour; any other status is
                // still stored in mAuthInfo, but the label keeps its earlier text.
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
    }

    /**
     * Removes the cached user id, user, invite-code and related keys and the token, resets the
     * rule-read flag and clears the cache map before leaving, so the login screen starts without
     * the old session.
     */
    private void logout() {
        BsnlCacheSDK.removeBySP(this, "tag_cacheuid");
        BsnlCacheSDK.remove("tag_cacheuser");
        BsnlCacheSDK.removeBySP(this, "tag_cacheinvite_code");
        BsnlCacheSDK.removeBySP(this, "tag_cachefather_name");
        BsnlCacheSDK.removeBySP(this, "tag_cachefather_tel");
        BsnlCacheSDK.putBooleanBySP("tag_cacheis_read_rule", false);
        BsnlCacheSDK.clearMap();
        BsnlCacheSDK.removeTokenBySP();
        // Screens subscribed to RxBus receive logout_success; this activity then finishes and
        // opens LoginActivity.
        RxBus.getDefault().post(new RxBusInfo("logout_success"));
        finish();
        startActivity(LoginActivity.class);
    }
}
