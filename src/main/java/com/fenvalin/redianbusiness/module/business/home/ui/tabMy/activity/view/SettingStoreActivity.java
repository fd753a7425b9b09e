/*
 * Shows the store settings screen. It fetches the merchant settings through the presenter on
 * initData and again whenever an RxBus event keyed "setting_store_info_success" arrives. The
 * presenter reports back through getSettingStoreSuccess, which stores the result and sets the
 * base-info status label's text and color. Tapping that label opens SettingStoreInfoActivity with
 * the stored settings, unless nothing has loaded yet or the status is 1.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISettingStoreContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.SettingStorePresenter;
import com.fenvalin.redianbusiness.module.entity.MerchantSettingInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SettingStoreActivity extends BaseMVPActivity<SettingStorePresenter> implements ISettingStoreContract.View {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingStoreActivity.class);
        context.startActivity(intent);
    }

    @BindView(R2.id.tv_base_info_status)
    TextView tvBaseInfoStatus;
    @BindView(R2.id.tv_license_identification)
    TextView tvLicenseIdentification;
    @BindView(R2.id.tv_food_safe)
    TextView tvFoodSafe;
    @BindView(R2.id.tv_personal_info)
    TextView tvPersonalInfo;

    /**
     * Stays null until a successful load whose baseInfo is non-null; onViewClicked relies on that
     * null to ignore taps before data arrives.
     */
    MerchantSettingInfo mBaseInfo;//基本信息


    @Override
    protected void initView() {
        super.initView();
        setMyTitle("门店设置");

    }

    @Override
    protected SettingStorePresenter createPresenter() {
        return new SettingStorePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_store;
    }

    @Override
    protected void initListener() {
        // Added to disposables so it is disposed with the activity's other subscriptions;
        // RxBusInfo events with any other key are ignored, and a matching one repeats the fetch
        // done in initData.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBusInfo -> {
                    if ("setting_store_info_success".equals(rxBusInfo.getKey())) {
                        mPresenter.getSettingStore();
                    }
                })
        );
    }

    @Override
    protected void initData() {
        mPresenter.getSettingStore();
    }

    @OnClick(R2.id.tv_base_info_status)
    public void onViewClicked(View view) {
        // status 1: change is under review
        if (mBaseInfo == null || mBaseInfo.baseInfoStatus == 1)
            return;
        // The whole MerchantSettingInfo travels as an extra, so its type must be accepted by one
        // of putExtra's Serializable or Parcelable overloads.
        Intent intent = new Intent(this, SettingStoreInfoActivity.class);
        intent.putExtra("merchant_base_info", mBaseInfo);
        startActivity(intent);
    }

    @Override
    public void getSettingStoreSuccess(boolean success, MerchantSettingInfo baseInfo) {
        if (success && baseInfo != null) {
            // A response without baseInfo leaves the earlier mBaseInfo in place, yet the status
            // label below is still updated from the new response.
            if (baseInfo.baseInfo != null) {
                mBaseInfo = baseInfo;//基本信息
            }

            // Only statuses 1, 2 and 3 change the label; any other value, such as 0, leaves its
            // previous text and color unchanged.
            if (baseInfo.baseInfoStatus == 1) {
                tvBaseInfoStatus.setText("修改审核中");
                tvBaseInfoStatus.setTextColor(getResources().getColor(R.color.color_FFBB00));
            } else if (baseInfo.baseInfoStatus == 2) {
                tvBaseInfoStatus.setText("已认证");
                tvBaseInfoStatus.setTextColor(getResources().getColor(R.color.color_2FC96C));
            } else if (baseInfo.baseInfoStatus == 3) {
                tvBaseInfoStatus.setText("修改不通过");
                tvBaseInfoStatus.setTextColor(getResources().getColor(R.color.color_FF3B30));
            }
        }
    }
}
