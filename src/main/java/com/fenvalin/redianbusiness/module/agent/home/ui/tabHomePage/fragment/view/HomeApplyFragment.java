/*
 * Shows the agent application state on a home tab and decides where the operate button leads.
 * initView reads the serialized AuthInfo from the fragment arguments and a cached read-rule flag,
 * then sets the button text, the tips line and the refusal row according to status. onClick uses
 * the same status and isRead flag to pick which activity to open. An RxBus event keyed
 * have_read_rule sets isRead and changes the button text while the fragment is alive, so the next
 * click follows it without a reload. The rl_refuse row shows or hides the reason text through
 * isOpen.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.BsnlStatusBarUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.view.AgentRegisterActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.view.IDCardInfoActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.contract.IHomeApplyContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.presenter.HomeApplyPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class HomeApplyFragment extends BaseLayzyFragment<HomeApplyPresenter> implements IHomeApplyContract.View {

    @BindView(R.id.tv_operate)
    TextView mTvOperate;
    @BindView(R.id.tv_check_tips)
    TextView mTvCheckTips;
    @BindView(R.id.rl_refuse)
    RelativeLayout mRlRefuse;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_refuse_reason)
    TextView mTvRefuseReason;
    /**
     * Whether the refusal reason is shown; it starts false, so the first tap on rl_refuse makes
     * the reason visible.
     */
    boolean isOpen;
    /**
     * Seeded from shared preferences in initView and set true by the have_read_rule event; for
     * status 5 it chooses IDCardInfoActivity over AgentRegisterActivity.
     */
    boolean isRead;
    /**
     * Stays null when there are no arguments or no BSNL_auth_info entry; initView then leaves the
     * layout defaults and a tap on the operate button does nothing.
     */
    AuthInfo authInfo;//审核信息

    @Override
    protected int getLayoutId() {
        return com.fenvalin.redianbusiness.base.R.layout.fragment_home_apply_agent;
    }

    @Override
    protected HomeApplyPresenter createPresenter() {
        return new HomeApplyPresenter();
    }

    @Override
    protected void initView() {
        // getView() is dereferenced directly, so initView must run only after the fragment's view
        // has been created.
        BsnlStatusBarUtil.addBarHeigh(getActivity(), getView().findViewById(com.fenvalin.redianbusiness.base.R.id.tv_title));

        // Cached under tag_cacheis_read_rule, so a user who already read the rule skips
        // AgentRegisterActivity for status 5.
        isRead = BsnlCacheSDK.getBooleanBySP(getActivity(), "tag_cacheis_read_rule");
        Bundle bundle = getArguments();
        if (bundle != null) {
            authInfo = (AuthInfo) bundle.getSerializable("BSNL_auth_info");
        }
        if (authInfo != null) {
            // Status 1 disables the button, so onClick is never reached for it, and shows the tips
            // line.
            if (authInfo.status == 1) {
                mTvOperate.setText("资料审核中…");
                mTvOperate.setEnabled(false);
                mTvCheckTips.setText("请耐心等待工作人员联系，预计3个工作日内");
                mTvCheckTips.setVisibility(View.VISIBLE);
            } else if (authInfo.status == 5) {
                if (isRead) {
                    mTvOperate.setText("继续申请 1/1");
                } else {
                    mTvOperate.setText("马上入驻");
                }

            } else if (authInfo.status == 3) {
                mTvOperate.setText("再次提交");
                mTvCheckTips.setText("您的上一次商家申请被驳回，请查证资料后再次提交");
                mTvCheckTips.setVisibility(View.VISIBLE);
                mRlRefuse.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(authInfo.reason)) {
                    mTvRefuseReason.setText(authInfo.reason);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The Disposable is added to disposables. Only the have_read_rule key is handled, and it
        // updates both the text and isRead, so a later status 5 click opens IDCardInfoActivity.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn((AndroidSchedulers.mainThread())).subscribe(new Consumer<RxBusInfo>() {
            @Override
            public void accept(RxBusInfo rxBusInfo) throws Exception {
                if ("have_read_rule".equals(rxBusInfo.getKey())) {
                    mTvOperate.setText("继续申请 1/1");
                    isRead = true;
                }
            }
        }));
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Both bound views reach this method through the generated binding, so it dispatches by view
     * id. A null authInfo, or any status other than 5 or 3, does nothing.
     */
    @OnClick({R.id.tv_operate, R.id.rl_refuse})
    public void onClick(View view) {
        if (view.getId() == com.fenvalin.redianbusiness.base.R.id.tv_operate) {
            if (authInfo != null) {
                if (authInfo.status == 5) {
                    if (isRead) {
                        startActivity(IDCardInfoActivity.class);// 身份证校验页面
                    } else {
                        startActivity(AgentRegisterActivity.class); // 规则阅读页面
                    }
                } else if (authInfo.status == 3) {
                    // The previous idcardParam is attached only when present, so the ID card page
                    // can start from the rejected data.
                    Intent intent = new Intent(getActivity(), IDCardInfoActivity.class);
                    if (authInfo.idcardParam != null) {
                        intent.putExtra("BSNL_idcard_info", authInfo.idcardParam);
                    }
                    startActivity(intent);
                }
            }
        } else if (view.getId() == com.fenvalin.redianbusiness.base.R.id.rl_refuse) {
            // isOpen true means the reason is currently shown, so this branch hides it; the flag
            // flips after either branch.
            if (isOpen) {
                mIvArrow.setImageResource(com.fenvalin.redianbusiness.base.R.mipmap.icon_refuse_open);
                mTvRefuseReason.setVisibility(View.GONE);
            } else {
                mIvArrow.setImageResource(com.fenvalin.redianbusiness.base.R.mipmap.icon_refuse_close);
                mTvRefuseReason.setVisibility(View.VISIBLE);
            }
            isOpen = !isOpen;
        }
    }
}
