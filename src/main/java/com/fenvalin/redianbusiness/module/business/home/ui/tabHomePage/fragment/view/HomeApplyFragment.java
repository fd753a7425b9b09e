/*
 * Application home for a merchant. AuthInfo first comes from the fragment arguments. It is then
 * replaced by each non-null getAuthInfo reply, requested on lazy load and whenever an
 * "upload_info_success" bus event arrives. Every change goes through showStatus, which redraws the
 * button, the tip and the refusal row. Tapping the logo starts a chain: pick an image, uploadImg,
 * then uploadLogo with the returned URL, and finally the new logo is shown.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.BsnlStatusBarUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.BusinessRegisterActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.ShopDetailActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.contract.IHomeApplyContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.presenter.HomeApplyPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * First tab of a merchant that is not approved yet: the application state (apply, under review,
 * rejected with its reason), the way into registration, and the shop logo.
 */
public class HomeApplyFragment extends BaseLayzyFragment<HomeApplyPresenter> implements IHomeApplyContract.View {

    @BindView(R2.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    @BindView(R2.id.tv_check_tips)
    TextView mTvCheckTips;
    @BindView(R2.id.rl_refuse)
    RelativeLayout mRlRefuse;
    @BindView(R2.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R2.id.tv_refuse_reason)
    TextView mTvRefuseReason;
    /**
     * Starts false, with the reason hidden.
     */
    boolean isOpen;//驳回原因是否展开
    AuthInfo authInfo;//审核信息

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_apply;
    }

    @Override
    protected HomeApplyPresenter createPresenter() {
        return new HomeApplyPresenter();
    }

    @Override
    protected void initView() {
        BsnlStatusBarUtil.addBarHeigh(getActivity(), getView().findViewById(R.id.tv_title));
        Bundle bundle = getArguments();
        if (bundle != null) {
            authInfo = (AuthInfo) bundle.getSerializable("BSNL_auth_info");
        }
        showStatus();
    }

    /**
     * Status 1 is under review, 3 rejected; any other status has not applied yet.
     */
    private void showStatus() {
        // Without AuthInfo, every view keeps what it had.
        if (authInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(authInfo.logoUrl)) {
            GlideUtils.loadImage(getActivity(), mIvLogo, authInfo.logoUrl, R.mipmap.default_logo);
        }
        // Reset before the branches, so moving from rejected to under review, say, does not leave
        // the refusal row, the tip or a disabled button behind.
        mRlRefuse.setVisibility(View.GONE);
        mTvCheckTips.setVisibility(View.GONE);
        mTvOperate.setEnabled(true);
        if (authInfo.status == 1) {
            mTvOperate.setText("资料审核中…");
            mTvOperate.setEnabled(false);
            mTvCheckTips.setText("请耐心等待工作人员联系，预计3个工作日内");
            mTvCheckTips.setVisibility(View.VISIBLE);
        } else if (authInfo.status == 3) {
            mTvOperate.setText("再次提交");
            mTvCheckTips.setText("您的上一次商家申请被驳回，请查证资料后再次提交");
            mTvCheckTips.setVisibility(View.VISIBLE);
            mRlRefuse.setVisibility(View.VISIBLE);
            // The row is shown even with no reason; the text view then keeps its previous or
            // layout text.
            if (!TextUtils.isEmpty(authInfo.reason)) {
                mTvRefuseReason.setText(authInfo.reason);
            }
        } else if (authInfo.authStatus >= 1) {
            mTvOperate.setText("继续入驻");
        } else {
            mTvOperate.setText("马上入驻");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // 提交资料后刷新审核状态
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(rxBusInfo -> {
            // The bus is shared; events with other keys are ignored.
            if ("upload_info_success".equals(rxBusInfo.getKey())) {
                mPresenter.getAuthInfo();
            }
        }));
    }

    @Override
    public void onLazyLoad() {
        mPresenter.getAuthInfo();
    }

    @OnClick({R2.id.tv_operate, R2.id.rl_refuse, R2.id.iv_logo})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_operate) {
            // Does nothing until some AuthInfo exists.
            if (authInfo == null) {
                return;
            }
            if (authInfo.status == 3) {
                // Rejected applicants go to ShopDetailActivity with no extras; everyone else goes
                // to registration with the AuthInfo and the source tag.
                startActivity(ShopDetailActivity.class);// 注册进度，修改后重新提交
            } else {
                Intent intent = new Intent(getActivity(), BusinessRegisterActivity.class);
                intent.putExtra("BSNL_from_page", "busi_regi");
                intent.putExtra("BSNL_auth_info", authInfo);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.rl_refuse) {
            // Icon and visibility are chosen from the state before the flip: when it is closed
            // (false), the reason is shown and icon_refuse_close is set.
            mIvArrow.setImageResource(isOpen ? R.mipmap.icon_refuse_open : R.mipmap.icon_refuse_close);
            mTvRefuseReason.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            isOpen = !isOpen;
        } else if (view.getId() == R.id.iv_logo) {
            // The callback is registered before the picker starts. Only the first returned path is
            // uploaded, and an empty result does nothing.
            ImageSelectSDK.setMageSelect(paths -> {
                if (!paths.isEmpty()) {
                    mPresenter.uploadImg(getActivity(), paths.get(0));
                }
            });
            ImageSelectSDK.start(getActivity(), 1);
        }
    }

    @Override
    public void uploadImgSuccess(boolean isSuccess, String url) {
        if (isSuccess) {
            if (authInfo != null) {
                // The URL is written into AuthInfo before the logo request, so uploadLogoSuccess
                // can load it from there.
                authInfo.logoUrl = url;
            }
            mPresenter.uploadLogo(url);
        }
    }

    @Override
    public void uploadLogoSuccess(boolean isSuccess) {
        // If AuthInfo is null, a successful logo update shows no toast and does not reload the
        // image.
        if (isSuccess && authInfo != null) {
            ToastUtils.showShort("店铺logo已更新");
            GlideUtils.loadImage(getActivity(), mIvLogo, authInfo.logoUrl, R.mipmap.default_logo);
        }
    }

    @Override
    public void AuthStatus(AuthInfo authInfo) {
        // A null reply keeps the previous state.
        if (authInfo != null) {
            this.authInfo = authInfo;
            showStatus();
        }
    }
}
