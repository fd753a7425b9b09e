/*
 * Shows a success message chosen by the "BSNL_from_page" extra and, for two of those origins,
 * sends an approval submission through the presenter. initData relies on fromPage having been set
 * by getIntent. The presenter reports back through takeoutApproveSubmitSuccess or
 * storeApproveSubmitSuccess, which broadcast RxBus events. The operate button opens HomeActivity
 * and closes this screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISuccessTipsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.SuccessTipsPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomeActivity;

public class SuccessTipsActivity extends BaseMVPActivity<SuccessTipsPresenter> implements ISuccessTipsContract.View {


    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * Null when the intent is null or carries no such extra, in which case initData matches no
     * branch.
     */
    String fromPage;

    @Override
    protected SuccessTipsPresenter createPresenter() {
        return new SuccessTipsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success_tips;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        // A null intent is tolerated and simply leaves fromPage unset.
        if (intent != null) {
            fromPage = intent.getStringExtra("BSNL_from_page");
        }
    }

    @Override
    protected void initData() {
        // "open_shop" submits a takeout approval and "in_store" a store approval, while
        // "wechat_apply_success" only sets the text. Any other value keeps the layout's text and
        // submits nothing; equals on the constant avoids a null dereference.
        if ("open_shop".equals(fromPage)) {
            mTvTips.setText("申请已提交，我们将在3个工作日内审核您的外卖资质,请耐心等候");
            mPresenter.takeoutApproveSubmit();
        } else if ("wechat_apply_success".equals(fromPage)) {
            mTvTips.setText("微信支付商家开户申请中，我们将在1个工作日内与您联系，请保持通话畅通，注意短信查收");
        } else if ("in_store".equals(fromPage)) {
            mTvTips.setText("申请已提交，我们将在3个工作日内审核您的到店资质,请耐心等候");
            mPresenter.storeApproveSubmit();
        }

    }

    @OnClick(R.id.tv_operate)
    public void onClick() {
        startActivity(HomeActivity.class);
        // Finishing after starting the home screen removes this screen from the back stack, so
        // Back does not return to it.
        finish();
    }

    @Override
    public void takeoutApproveSubmitSuccess(boolean success) {
        // Takeout approval posts two events, and store approval posts only the food-license one.
        // Nothing is posted when success is false.
        if (success) {
            RxBus.getDefault().post(new RxBusInfo("open_take_out_success"));
            RxBus.getDefault().post(new RxBusInfo("upload_food_license_success"));
        }

    }

    @Override
    public void storeApproveSubmitSuccess(boolean success) {
        // When success is false nothing is posted.
        if (success) {
            RxBus.getDefault().post(new RxBusInfo("upload_food_license_success"));
        }
    }
}
