/*
 * Shows the takeaway store's home screen. It has a preview button that opens a WeChat mini program
 * for the shop, and entries that start the goods, activity, decoration, order and delivery
 * screens. initData asks the presenter for merchant info, and getMerchantInfoSuccess stores the
 * shop id that the preview button needs.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICateringHomeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.CateringHomePresenter;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.sdks.WechatSDK;

/**
 * 外卖门店
 */

public class CateringHomeActivity extends BaseMVPActivity<CateringHomePresenter> implements ICateringHomeContract.View {


    /**
     * Null until merchant info arrives with a non-empty shop id. While it is null, the preview
     * button does nothing.
     */
    String mShopId;

    @Override
    protected CateringHomePresenter createPresenter() {
        return new CateringHomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_home;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("外卖门店");
        // The shop id is read when the button is tapped. A tap before the merchant info loads is
        // ignored rather than opening the mini program without an id.
        setRightText(R.string.preview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mShopId)) {
                    WechatSDK.jumpMiniProgram(CateringHomeActivity.this, mShopId, 1);
                }
            }
        });
    }


    @Override
    protected void initData() {
        mPresenter.getMerchantInfo();
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_goods, R.id.tv_appraise, R.id.tv_data, R.id.rl_activity, R.id.rl_store_decorate, R.id.rl_order_setting, R.id.rl_delivery_info})
    public void onClick(View view) {
        // One handler serves all seven ids and picks the branch by the clicked view's id. The
        // appraise and data entries only show a toast and open no screen.
        if (view.getId() == R.id.tv_goods) {
            //商品管理
            startActivity(AllGoodsActivity.class);
        } else if (view.getId() == R.id.tv_appraise) {
            //评价管理
            ToastUtils.showShort("敬请期待");
        } else if (view.getId() == R.id.tv_data) {
            //数据
            ToastUtils.showShort("敬请期待");
        } else if (view.getId() == R.id.rl_activity) {
            //营销活动
            startActivity(MyActivityActivity.class);
        } else if (view.getId() == R.id.rl_store_decorate) {
            //店铺装修
            startActivity(ShopFitmentActivity.class);
        } else if (view.getId() == R.id.rl_order_setting) {
            //接单设置
            startActivity(OrderReceivingActivity.class);
        } else if (view.getId() == R.id.rl_delivery_info) {
            //配送信息
            startActivity(ShippingInfoActivity.class);
        }
    }

    @Override
    public void getMerchantInfoSuccess(boolean isSuccess, MerchantInfo info) {
        // A failed call, null info or empty shop id leaves any earlier mShopId unchanged.
        if (isSuccess && info != null) {
            if (!TextUtils.isEmpty(info.shopId)) {
                mShopId = info.shopId;
            }
        }
    }
}
