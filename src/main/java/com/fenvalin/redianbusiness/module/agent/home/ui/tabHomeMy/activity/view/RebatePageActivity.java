/*
 * Shows rebate totals for the month, today and yesterday, and steers the user toward real-name
 * authentication. The account type read from the launching intent is forwarded to
 * RealNameAuthActivity. initData asks the presenter for rebate figures and auth info, and the
 * results arrive through onRebateMsgGet and getAuthInfoSuccess. getAuthInfoSuccess either stores
 * the returned auth record in mAuthInfo or shows a popup that leads to authentication. The
 * title-bar button reads mAuthInfo when it opens the auth screen. RxBus events for a bank-info
 * upload or a completed real-name step trigger a fresh auth request, so mAuthInfo tracks the
 * latest server state.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IRebatePageContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.RebatePagePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.RealNameAuthActivity;
import com.fenvalin.redianbusiness.module.entity.Authentication;
import com.fenvalin.redianbusiness.module.entity.RealNameAuthInfo;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class RebatePageActivity extends BaseMVPActivity<RebatePagePresenter> implements IRebatePageContract.View {


    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_today_price)
    TextView tvTodayPrice;
    @BindView(R2.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R2.id.tv_yesterday_price)
    TextView tvYesterdayPrice;
    @BindView(R2.id.tv_yesterday_num)
    TextView tvYesterdayNum;

    /**
     * Holds the "account_type" extra, or 0 when the intent is null or lacks it.
     * RefundIncomeFragment launches this screen with 3.
     */
    int accountType;

    @Override
    protected RebatePagePresenter createPresenter() {
        return new RebatePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate_page;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if(intent != null){
            accountType = intent.getIntExtra("account_type", 0);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("热店返利");
        // The right-hand title button opens the auth screen. It attaches the stored auth info only
        // when mAuthInfo is non-null and its status is not 1; otherwise the auth screen gets just
        // the account type.
        setRightText(R.string.authentication, (view) -> {
            Intent intent = new Intent(this, RealNameAuthActivity.class);
            intent.putExtra("account_type", accountType);
            if(mAuthInfo != null){
                if(mAuthInfo.status != 1){
                    intent.putExtra("real_name_info", mAuthInfo);
                }
            }
            startActivity(intent);
        });
    }

    @Override
    protected void initListener() {
        // Either event key leads to the same getAuthInfo call. Its result goes back through
        // getAuthInfoSuccess, which can replace mAuthInfo or show the popup again.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        if ("upload_bankinfo_success".equals(rxBusInfo.getKey())) {
                            mPresenter.getAuthInfo();
                        }else if("real_name_success".equals(rxBusInfo.getKey())){
                            mPresenter.getAuthInfo();
                        }
                    }
                }));
    }

    @Override
    protected void initData() {
        // The two requests are independent: each result is handled by its own callback, and
        // neither callback needs the other's data.
        mPresenter.rebateMsgGet();
        mPresenter.getAuthInfo();
    }

    @OnClick({R2.id.tv_account_details, R2.id.tv_bills})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The click annotation uses R2 ids, while this comparison uses R ids at run time.
        if (id == R.id.tv_account_details) {
            //账户明细
            startActivity(RebateSubsidiaryActivity.class);
        } else if (id == R.id.tv_bills) {
            //发票
            startActivity(IssueBillsActivity.class);
        }
    }

    @Override
    public void onRebateMsgGet(RebateSubsidiary subsidiary) {
        // A null result leaves all five labels showing whatever they showed before.
        if(subsidiary != null){
            tvPrice.setText(StringUtil.format2DecimalPrice(subsidiary.monthRebateNum));
            tvTodayPrice.setText(StringUtil.format2DecimalPrice(subsidiary.dayRebateNum));
            // Order counts are shown as the raw number followed by a counter suffix, for example 5
            // becomes "5笔".
            tvDayNum.setText(subsidiary.dayOrderNum + "笔");
            tvYesterdayPrice.setText(StringUtil.format2DecimalPrice(subsidiary.yesterdayRebateNum));
            tvYesterdayNum.setText(subsidiary.yesterdayOrderNum + "笔");
        }
    }
    /**
     * Null until a successful auth response carries a non-null authentication record. A later
     * response without one does not clear it.
     */
    RealNameAuthInfo mAuthInfo;

    @Override
    public void getAuthInfoSuccess(boolean success, Authentication info) {
        // When the request failed or returned no info, nothing changes and no popup appears.
        if (success && info != null) {
            if (info.authentication != null) {
                mAuthInfo = info.authentication;
            } else {
                // The popup's confirm action opens the auth screen with only the account type,
                // never with stored auth info. The cancel action is null, so cancelling just
                // closes the popup.
                new XPopup.Builder(RebatePageActivity.this)
                        .asConfirm("提示", "您还没实名认证，推广的返利下个月将\n无法到账银行卡", "取消", "去实名认证",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(RebatePageActivity.this, RealNameAuthActivity.class);
                                        intent.putExtra("account_type", accountType);
                                        startActivity(intent);
                                    }
                                }, null, false)
                        .bindLayout(R.layout.common_popup)
                        .show();
            }
        }

    }
}
