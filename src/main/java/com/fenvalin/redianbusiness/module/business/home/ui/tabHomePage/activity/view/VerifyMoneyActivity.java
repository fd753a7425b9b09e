/*
 * Asks the user for an amount to verify and then opens the signing page. A tap on the verify text
 * sends the trimmed amount to the presenter. When the presenter reports success, it is asked for
 * the sign URL, and UnionSignUrl opens that page in a web view. The screen closes itself when an
 * RxBus event keyed upload_bankinfo_success arrives.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IVerifyMoneyContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.VerifyMoneyPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;
import com.fenvalin.redianbusiness.module.entity.UnionSignUrl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class VerifyMoneyActivity extends BaseMVPActivity<VerifyMoneyPresenter> implements IVerifyMoneyContract.View {

    @BindView(R.id.edt_money)
    EditText mEdtMoney;

    @Override
    protected VerifyMoneyPresenter createPresenter() {
        return new VerifyMoneyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return com.fenvalin.redianbusiness.base.R.layout.activity_verify_money;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("4/4 签约银联");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The subscription goes into disposables; every RxBusInfo event is received, but only the
        // upload_bankinfo_success key closes the screen.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        if ("upload_bankinfo_success".equals(rxBusInfo.getKey())) {
                            finish();
                        }
                    }
                }));
    }

    @OnClick(R.id.tv_verify)
    public void onClick() {
        // The amount is sent as trimmed text, so an empty field sends an empty string; any check
        // on it is left to the presenter.
        mPresenter.verifyMoney(mEdtMoney.getText().toString().trim());
    }

    @Override
    public void UnionSignUrl(UnionSignUrl bean) {
        // A missing response or an empty URL leaves the user on this screen.
        if (bean != null && !TextUtils.isEmpty(bean.signH5Url)) {
            WebViewActivity.start(this, "协议签署", bean.signH5Url);
        }
    }

    @Override
    public void verifyMoneySuccess(boolean result) {
        // A false result stops the chain here; no sign URL is requested.
        if (result) {
            mPresenter.getUnionSignUrl();
        }
    }
}
