/*
 * Shows and edits a store's delivery settings. On start it asks the presenter for them, and
 * getDeliveryInfoSuccess fills the minimum order, cost share, radius, address, mode checkboxes and
 * one tab per entry of dadaDeliveryList. Tapping the amount or proportion field opens an input
 * dialog whose value is checked before it goes to the presenter, and a successful save fetches the
 * settings again so the screen redraws. The two checkboxes act as a radio pair. Choosing a tab
 * redraws the three distance rows from that entry through initInfo.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.InputDeliveryDialog;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IShippingInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.ShippingInfoPresenter;
import com.fenvalin.redianbusiness.module.entity.DeliveryInfo;
import com.fenvalin.redianbusiness.module.entity.DeliveryMsg;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 配送信息 页面
 */
public class ShippingInfoActivity extends BaseMVPActivity<ShippingInfoPresenter> implements IShippingInfoContract.View {
    @BindView(R.id.tv_distance1)
    TextView mTvD1;
    @BindView(R.id.tv_distance2)
    TextView mTvD2;
    @BindView(R.id.tv_distance3)
    TextView mTvD3;
    @BindView(R.id.tv_user_pay1)
    TextView mTvUP1; //用户支付价格1
    @BindView(R.id.tv_user_pay2)
    TextView mTvUP2;
    @BindView(R.id.tv_user_pay3)
    TextView mTvUP3;
    @BindView(R.id.tv_merchant_pay1)
    TextView mTvMP1; // 商户支付
    @BindView(R.id.tv_merchant_pay2)
    TextView mTvMP2;
    @BindView(R.id.tv_merchant_pay3)
    TextView mTvMP3;
    @BindView(R.id.tv_amount)
    TextView mTvAmount; //起送价
    @BindView(R.id.tv_radius)
    TextView mTvRadius;
    @BindView(R.id.tv_proportion)
    TextView mTvProportion;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tab)
    SmartTabLayout mSmartTab;

    @BindView(R.id.cb_platform)
    CheckBox mCbPlatform;
    @BindView(R.id.cb_merchant)
    CheckBox mCbMerchant;

    private MyViewPagerAdapter mAdapter;
    /**
     * Supplies the adapter's page for each tab position; one placeholder fragment is appended per
     * entry each time the settings are shown.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Each dialog is created on its first tap and then reused; its listener is set again on every
     * tap.
     */
    InputDeliveryDialog mDeliveryDialog;
    InputDeliveryDialog mProDialog;

    /**
     * Sent to modifyDeliveryType and changed only by checkbox taps; the loaded deliveryType sets
     * the boxes but not this field.
     */
    int deliveryType = 1; // 1是平台代配送 2是商户自配

    @Override
    protected ShippingInfoPresenter createPresenter() {
        return new ShippingInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_info;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("配送信息");
    }


    @Override
    protected void initData() {
        // The answer arrives in getDeliveryInfoSuccess, which fills the whole screen.
        mPresenter.getDeliveryInfo();
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler for all four clickable views, dispatched by view id.
     */
    @OnClick({R.id.tv_amount, R.id.tv_proportion, R.id.cb_platform, R.id.cb_merchant})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_amount) {
            if (mDeliveryDialog == null) {
                // The second argument is 1 here and 2 for the proportion dialog.
                mDeliveryDialog = new InputDeliveryDialog(this, 1);
            }
            mDeliveryDialog.setOnClickItemListener(new InputDeliveryDialog.OnClickItemListener() {
                @Override
                public void onClickItem(String number) {
                    if (TextUtils.isEmpty(number)) {
                        ToastUtils.showShort("请输入起送价");
                    } else {
                        // Values below 20 and a lone "." are refused. The typed string is sent on as
                        // entered, not the parsed float.
                        if (".".equals(number) || Float.valueOf(number) < 20) {
                            ToastUtils.showShort("起送价不得低于20元");
                        } else {
                            mPresenter.modifyDeliveryInfo(number);
                            mDeliveryDialog.dismiss();
                        }
                    }
                }
            });
            mDeliveryDialog.show();
        } else if (view.getId() == R.id.tv_proportion) {
            if (mProDialog == null) {
                mProDialog = new InputDeliveryDialog(this, 2);
            }
            mProDialog.setOnClickItemListener(new InputDeliveryDialog.OnClickItemListener() {
                @Override
                public void onClickItem(String number) {
                    if (TextUtils.isEmpty(number)) {
                        ToastUtils.showShort("请输入摊比值");
                    } else {
                        // Only whole numbers from 40 to 60 inclusive pass; isDigitsOnly runs
                        // first, so Integer.valueOf never sees a sign or a dot.
                        if (!TextUtils.isDigitsOnly(number) || (Integer.valueOf(number) > 60) || (Integer.valueOf(number) < 40)) {
                            ToastUtils.showShort("请输入40至60之间的数字，不含小数点");
                        } else {
                            // Sends the percentage as a fraction: 45 becomes 0.45 and 60 becomes
                            // 0.6, since BigDecimal division by 100 is exact here.
                            mPresenter.deliveryCostTare("" + new BigDecimal(number).divide(BigDecimal.valueOf(100)));
                            mProDialog.dismiss();
                        }
                    }
                }

            });
            mProDialog.show();
        } else if (view.getId() == R.id.cb_platform) {
            // A CheckBox toggles itself before this runs, so the tapped box is forced back on and
            // the other cleared, leaving one checked. The checked box gets color_EA3130 and the
            // other idcard_date_color.
            mCbPlatform.setChecked(true);
            mCbMerchant.setChecked(false);
            mCbPlatform.setTextColor(getResources().getColor(R.color.color_EA3130));
            mCbMerchant.setTextColor(getResources().getColor(R.color.idcard_date_color));
            deliveryType = 1;
            // Saved at once; modifyDeliveryTypeSuccess only shows a toast and does not fetch
            // again.
            mPresenter.modifyDeliveryType(deliveryType);
        } else if (view.getId() == R.id.cb_merchant) {
            mCbPlatform.setChecked(false);
            mCbMerchant.setChecked(true);
            mCbPlatform.setTextColor(getResources().getColor(R.color.idcard_date_color));
            mCbMerchant.setTextColor(getResources().getColor(R.color.color_EA3130));
            deliveryType = 2;
            mPresenter.modifyDeliveryType(deliveryType);
        }
    }


    @Override
    public void getDeliveryInfoSuccess(boolean success, DeliveryInfo deliveryInfo) {
        // A failed or empty result leaves the screen as it was.
        if (!success || deliveryInfo == null) return;

        // When inDadaCity is set, both modes are offered and the stored deliveryType picks the
        // checked box; otherwise merchant mode is checked and its box disabled.
        if (deliveryInfo.inDadaCity) {
            mCbPlatform.setVisibility(View.VISIBLE);
            if (deliveryInfo.deliveryType == 1) {
                mCbPlatform.setChecked(true);
                mCbMerchant.setChecked(false);
                mCbPlatform.setTextColor(getResources().getColor(R.color.color_EA3130));
                mCbMerchant.setTextColor(getResources().getColor(R.color.idcard_date_color));
            } else {
                mCbPlatform.setChecked(false);
                mCbMerchant.setChecked(true);
                mCbPlatform.setTextColor(getResources().getColor(R.color.idcard_date_color));
                mCbMerchant.setTextColor(getResources().getColor(R.color.color_EA3130));
            }
        } else {
            mCbMerchant.setChecked(true);
            mCbMerchant.setEnabled(false);
            mCbPlatform.setTextColor(getResources().getColor(R.color.idcard_date_color));
            mCbMerchant.setTextColor(getResources().getColor(R.color.color_EA3130));
        }

        if (!TextUtils.isEmpty(deliveryInfo.deliveryCostMin)) {
            mTvAmount.setText(deliveryInfo.deliveryCostMin + "元");
        }

        // deliveryCostRate holds a fraction. For 0.45, multiplying by 100 gives 45.00, stripping
        // zeros gives 45, and the label reads 45%. toPlainString keeps 50 from showing as 5E+1
        // after stripTrailingZeros.
        mTvProportion.setText(deliveryInfo.deliveryCostRate.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%");
        if (!TextUtils.isEmpty(deliveryInfo.deliveryScope)) {
            mTvRadius.setText(deliveryInfo.deliveryScope + "km");
        }
        if (!TextUtils.isEmpty(deliveryInfo.address)) {
            mTvAddress.setText(deliveryInfo.address);
        }
        // A null list gives zero titles and no tabs.
        String[] titles = new String[deliveryInfo.dadaDeliveryList == null ? 0 : deliveryInfo.dadaDeliveryList.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = deliveryInfo.dadaDeliveryList.get(i).deliveryTime ;
            mFragmentList.add(new Fragment());
        }
        // The adapter asks for the page at a position and gets it from mFragmentList.
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), titles, position -> mFragmentList.get(position));
        // The tab strip reads its titles from a ViewPager. This one is built in code and never
        // added to the layout.
        ViewPager vp = new ViewPager(this);
        vp.setAdapter(mAdapter);
        mSmartTab.setViewPager(vp);
        mSmartTab.scrollTo(0, 0);
        // The first entry is shown at once. Its dadaDeliveryMsgList is read at indexes 0 to 2, so
        // it must hold at least three items.
        if (!CollectionUtil.isEmptyOrNull(deliveryInfo.dadaDeliveryList)) {
            initInfo(deliveryInfo.dadaDeliveryList.get(0).dadaDeliveryMsgList.get(0), deliveryInfo.dadaDeliveryList.get(0).dadaDeliveryMsgList.get(1), deliveryInfo.dadaDeliveryList.get(0).dadaDeliveryMsgList.get(2));
        }
        // Each tap re-reads the entry at that position from the deliveryInfo captured here.
        mSmartTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                initInfo(deliveryInfo.dadaDeliveryList.get(position).dadaDeliveryMsgList.get(0),
                        deliveryInfo.dadaDeliveryList.get(position).dadaDeliveryMsgList.get(1),
                        deliveryInfo.dadaDeliveryList.get(position).dadaDeliveryMsgList.get(2));
            }
        });
    }

    @Override
    public void modifyDeliveryInfoSuccess(boolean success) {
        if (success) {
            // Fetching again redraws the screen with the saved value.
            mPresenter.getDeliveryInfo();
        }
    }

    @Override
    public void deliveryCostTareSuccess(boolean success) {
        if (success) {
            // Fetching again makes the proportion label show the stored rate.
            mPresenter.getDeliveryInfo();
        }
    }

    @Override
    public void modifyDeliveryTypeSuccess(boolean success) {
        if (success) ToastUtils.showShort("修改成功");
    }

    /**
     * Fills the three distance rows. Distances are divided by 1000 for the km labels. The first
     * row reads "<" plus its end when it ends at 1000 or less, and a start~end range otherwise.
     * The user and merchant costs are set as given.
     */
    private void initInfo(DeliveryMsg deliveryMsg0, DeliveryMsg deliveryMsg1, DeliveryMsg deliveryMsg2) {
        if (deliveryMsg0.endDistance <= 1000) {
            mTvD1.setText("<" + deliveryMsg0.endDistance / 1000 + "km");
        } else {
            mTvD1.setText(deliveryMsg0.startDistance / 1000 + "~" + deliveryMsg0.endDistance / 1000 + "km");
        }
        mTvD2.setText(deliveryMsg1.startDistance / 1000 + "~" + deliveryMsg1.endDistance / 1000 + "km");
        mTvD3.setText(deliveryMsg2.startDistance / 1000 + "~" + deliveryMsg2.endDistance / 1000 + "km");

        mTvUP1.setText(deliveryMsg0.userDeliveryCost);
        mTvUP2.setText(deliveryMsg1.userDeliveryCost);
        mTvUP3.setText(deliveryMsg2.userDeliveryCost);
        mTvMP1.setText(deliveryMsg0.merchantDeliveryCost);
        mTvMP2.setText(deliveryMsg1.merchantDeliveryCost);
        mTvMP3.setText(deliveryMsg2.merchantDeliveryCost);

    }
}
