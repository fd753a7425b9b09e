/*
 * Shows a pre-application checklist and an agreement checkbox, in one of three modes chosen by the
 * from-page extra: business registration ("busi_regi"), takeout service ("open_shop"), or, for any
 * other value including none, in-store service. initView sets the texts, the visible layout and
 * the rule text for the chosen mode. Tapping the operate button is gated on the checkbox: when it
 * is checked, the code saves read-rule flags, posts RxBus events, and either submits through the
 * presenter or opens the next info screen. The agreement link's title and URL arrive later through
 * getSystemInfoSuccess, and an RxBus "upload_info_success" event closes the screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.dialog.base.BaseCommonDialog;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IBusinessRegisterContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.BusinessRegisterPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.store.view.StoreHomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.ShopDetailActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.CateringHomeActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BusinessRegisterActivity extends BaseMVPActivity<BusinessRegisterPresenter> implements IBusinessRegisterContract.View {

    @BindView(R2.id.checkbox)
    CheckBox mCb;
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.tv_info_num)
    TextView mTvInfoNum;
    @BindView(R2.id.tv_rule)
    TextView mTvRule;
    @BindView(R2.id.ll_busi_regi)
    LinearLayout mLlBusiRegi;
    @BindView(R2.id.ll_shop_regi)
    LinearLayout mLlShopRegi;
    /**
     * Rule text shown in a dialog when the operate button is tapped with the checkbox unticked; it
     * starts empty and is replaced in initView.
     */
    String windowTips = "";
    /**
     * Read from the "BSNL_from_page" extra; a null value or any value other than the two known
     * ones selects in-store mode.
     */
    String fromPage;
    /**
     * May be null; its authStatus, inStoreStatus and takeoutStatus fields decide which way onClick
     * goes.
     */
    AuthInfo authInfo;
    /**
     * Both stay null until getSystemInfoSuccess finds the agreement entry, so an earlier tap on
     * the rule link passes nulls to WebViewActivity.
     */
    String serviceUrl;
    String serviceTitle;


    @Override
    protected BusinessRegisterPresenter createPresenter() {
        return new BusinessRegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_register;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            fromPage = intent.getStringExtra("BSNL_from_page");
            authInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The isEmpty check adds nothing beyond equals; this branch shows the
        // business-registration layout with the 8-item checklist.
        if (!TextUtils.isEmpty(fromPage) && "busi_regi".equals(fromPage)) {
            setMyTitle(R.string.business_register);
            mTvTips.setText("开店前请准备好以下");
            mTvInfoNum.setText("8种图片资料");
            mLlBusiRegi.setVisibility(View.VISIBLE);
            windowTips = getString(R.string.business_rule);
            mTvRule.setText("《热店商家协议》");
        } else if ("open_shop".equals(fromPage)) {//开通外卖服务
            setMyTitle("开通外卖服务");
            mTvTips.setText("开通外卖服务前请准备好以下");
            mTvInfoNum.setText("2种图片资料");
            mLlShopRegi.setVisibility(View.VISIBLE);
            windowTips = getString(R.string.takeout_rule);
            mTvRule.setText("《热店外卖业务服务协议》");
        } else {
            setMyTitle("开通到店服务");
            mTvTips.setText("开通到店服务前请准备好以下");
            mTvInfoNum.setText("2种图片资料");
            mLlShopRegi.setVisibility(View.VISIBLE);
            windowTips = getString(R.string.store_rule);
            mTvRule.setText("《热店到店业务服务协议》");
        }
    }

    @Override
    protected void initListener() {
        // Only events keyed "upload_info_success" are acted on, and they finish this screen; the
        // subscription is kept in disposables.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusInfo>() {
            @Override
            public void accept(RxBusInfo rxBusInfo) throws Exception {
                if ("upload_info_success".equals(rxBusInfo.getKey())) {
                    finish();
                }
            }
        }));
    }

    @Override
    protected void initData() {
        // Asks the presenter for the system entries that hold the agreement link shown by tv_rule.
        mPresenter.getSystemInfo();
    }

    @OnClick({R2.id.tv_rule, R2.id.tv_operate})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_rule) {
            WebViewActivity.startHtml(BusinessRegisterActivity.this, serviceTitle, serviceUrl);
        } else if (view.getId() == R.id.tv_operate) {
            // An unticked box never navigates; it only shows windowTips for the current mode.
            if (mCb.isChecked()) {
                if (!TextUtils.isEmpty(fromPage) && "busi_regi".equals(fromPage)) {
                    // The flags are cached and the events posted before any navigation, so they
                    // are set even when the screen stays open.
                    BsnlCacheSDK.putBooleanBySP("tag_cacheis_read_rule", true);
                    BsnlCacheSDK.putBooleanBySP("tag_cacheis_show_force_tips", true);
                    RxBus.getDefault().post(new RxBusInfo("have_read_rule"));
                    RxBus.getDefault().post(new RxBusInfo("have_show_force_tips"));
                    // With authStatus 1 or above this goes to shop details and closes. A lower
                    // status, or no auth info (the force-tips notice passes none), opens
                    // ShopInfoActivity and leaves this screen open until
                    // "upload_info_success" arrives.
                    if (authInfo != null && authInfo.authStatus >= 1) {
                        startActivity(ShopDetailActivity.class);
                        finish();
                    } else {
                        startActivity(ShopInfoActivity.class);
                    }
                } else if ("open_shop".equals(fromPage)) {//开通外卖服务
                    // In takeout mode, an inStoreStatus of exactly 3 submits directly; any other
                    // value, or a null authInfo, opens SupplyShopInfoActivity and forwards
                    // whichever extras are present.
                    BsnlCacheSDK.putBooleanBySP("tag_cacheopen_shop_rule", true);
                    RxBus.getDefault().post(new RxBusInfo("have_read_takeout_rule"));
                    if (authInfo != null && authInfo.inStoreStatus == 3) {
                        mPresenter.takeoutApproveSubmit();//开通外卖服务提交审核
                    } else {
                        Intent intent = new Intent(BusinessRegisterActivity.this, SupplyShopInfoActivity.class);
                        if (authInfo != null) {
                            intent.putExtra("BSNL_auth_info", authInfo);
                        }
                        if (!TextUtils.isEmpty(fromPage)) {
                            intent.putExtra("BSNL_from_page", fromPage);
                        }
                        startActivity(intent);
                    }
                } else {
                    // In-store mode tests takeoutStatus == 3 and, unlike takeout mode, forwards
                    // only the auth info, not fromPage.
                    BsnlCacheSDK.putBooleanBySP("tag_cacheopen_store_rule", true);
                    RxBus.getDefault().post(new RxBusInfo("have_read_store_rule"));
                    if (authInfo != null && authInfo.takeoutStatus == 3) {
                        mPresenter.storeApproveSubmit();//开通到店服务提交审核
                    } else {
                        Intent intent = new Intent(BusinessRegisterActivity.this, SupplyShopInfoActivity.class);
                        if (authInfo != null) {
                            intent.putExtra("BSNL_auth_info", authInfo);
                        }
                        startActivity(intent);
                    }
                }
            } else {
                // The dialog has no title and shows windowTips with the confirm text; confirm and
                // cancel do nothing, and isDismiss returns true.
                new BaseCommonDialog(context, false, "", windowTips, "", getString(R.string.sure), BaseCommonDialog.TYPE_NO_TITLE, new BaseCommonDialog.IBaseDialogAction() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public boolean isDismiss() {
                        return true;
                    }
                }).show();
            }
        }
    }

    @Override
    public void getSystemInfoSuccess(boolean success, List<SystemResult> systemResultList) {
        // A failure or an empty list leaves the link unchanged; if several entries are titled
        // enter_agreement_merchants, the last one wins.
        if (success) {
            if (!CollectionUtil.isEmptyOrNull(systemResultList)) {
                for (SystemResult systemResult : systemResultList) {
                    if ("enter_agreement_merchants".equals(systemResult.title)) {
                        serviceUrl = systemResult.value;
                        serviceTitle = systemResult.name;
                    }
                }
            }
        }
    }

    @Override
    public void takeoutApproveSubmitSuccess(boolean success) {
        // On false, nothing happens and the screen stays open; on true, two events are posted
        // before the catering home opens and this screen closes.
        if (success) {
            RxBus.getDefault().post(new RxBusInfo("upload_food_license_success"));
            RxBus.getDefault().post(new RxBusInfo("open_take_out_success"));
            startActivity(CateringHomeActivity.class);
            finish();
        }
    }

    @Override
    public void storeApproveSubmitSuccess(boolean success) {
        // Unlike the takeout path, only upload_food_license_success is posted before the store
        // home opens.
        if (success) {
            RxBus.getDefault().post(new RxBusInfo("upload_food_license_success"));
            startActivity(StoreHomeActivity.class);
            finish();

        }
    }
}
