/*
 * Shows one day's income breakdown for a merchant: a total fee and one row per business type. The
 * date arrives in the intent or from the date picker and is kept in mDate, which initData sends to
 * the presenter. The presenter answers through onMerchantFinanceDayDetail, which fills the total
 * and the rows. Tapping a row's arrow opens the order screen that matches the row's shopType for
 * that same date, and tapping the charge title opens an explanatory dialog.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.ExplainChargeDialog;
import com.fenvalin.redianbusiness.base.widget.picker.CommonTimePicker;
import com.fenvalin.redianbusiness.module.business.home.adapter.SingleDetailAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.ISingleDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.SingleDetailPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.CustomQueryActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.OrderActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.StoreOrderActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view.OrderManageActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.DailyDetail;
import com.fenvalin.redianbusiness.module.entity.MerchantDailyDetail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 单日明细
 */

public class SingleDetailActivity extends BaseMVPActivity<SingleDetailPresenter> implements ISingleDetailContract.View {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_estimated_time)
    TextView tvEstimatedTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private SingleDetailAdapter mAdapter;
    /**
     * Built in initView with pattern yyyy-MM-dd; a date chosen in the picker becomes text in this
     * form, and that text is both shown and sent as the query date.
     */
    private SimpleDateFormat format = null;
    private String mDate = null;
    private CommonTimePicker timePicker = null;
    String selectDate = null;
    private AuthInfo mAuthInfo;
    /**
     * Read from the cache in initView; the value 2 hides the takeout row regardless of mAuthInfo.
     */
    int userIdentity;
    private ExplainChargeDialog mDialog;

    @Override
    protected SingleDetailPresenter createPresenter() {
        return new SingleDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("单日明细");
        format = new SimpleDateFormat("yyyy-MM-dd");
        mAdapter = new SingleDetailAdapter();
        recyclerview.setAdapter(mAdapter);
        userIdentity = BsnlCacheSDK.getIntBySP(this, "tag_cacheuser_identity");
    }
    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        // Either extra may be missing. mAuthInfo and mDate then stay null, and the takeout filter
        // below falls back to userIdentity alone.
        mAuthInfo = (AuthInfo) getIntent().getSerializableExtra("BSNL_auth_info");
        mDate = intent.getStringExtra("BSNL_date");
    }

    @Override
    protected void initListener() {
        // An empty or missing date leaves whatever the layout shows in the date text.
        if (!TextUtils.isEmpty(mDate)) tvDate.setText(mDate);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DailyDetail dailyDetail = (DailyDetail) adapter.getData().get(position);
                if (view.getId() == R.id.iv_arrow) {
                    // The literal is compared first, so a row with a null or unknown shopType
                    // matches no branch and the tap does nothing.
                    if ("SCANCODE".equals(dailyDetail.shopType)) {
                        Intent intent = new Intent(SingleDetailActivity.this, CustomQueryActivity.class);
                        intent.putExtra("BSNL_date", mDate);
                        startActivity(intent);
                    } else if ("TAKEOUT".equals(dailyDetail.shopType)) {
                        OrderActivity.start(context, mDate);
                    } else if ("TO_SHOP".equals(dailyDetail.shopType)) {
                        StoreOrderActivity.start(context, mDate, 0);
                    } else if ("SCAN_ORDER".equals(dailyDetail.shopType)) {
                        Intent intentOrder = new Intent(SingleDetailActivity.this, OrderManageActivity.class);
                        // The order time is added only when a date is known, turned into a
                        // timestamp by DataUtil; without it the order screen opens with no time
                        // extra.
                        if (null != mDate) intentOrder.putExtra("order_time", DataUtil.date2TimeStamp(mDate));
                        startActivity(intentOrder);
                    }
                } else if (view.getId() == R.id.tv_charge_title) {
                    // The dialog is built on the first tap and reused for later ones.
                    if (null == mDialog) {
                        mDialog = new ExplainChargeDialog(SingleDetailActivity.this);
                    }
                    mDialog.show();
                }
            }
        });
        timePicker = new CommonTimePicker(context);
        timePicker.init(CommonTimePicker.TYPE_DATE).setOnSelectListener(new CommonTimePicker.ITimeSelectListener() {
            @Override
            public void onSelect(Date date, int type) {
                // mDate is updated before initData runs, because initData reads mDate; reversing
                // the order would reload the previous day.
                selectDate = format.format(date);
                tvDate.setText(selectDate);
                mDate = selectDate;
                initData();
            }

            @Override
            public void onChange(Date date) {

            }
        });
    }

    @Override
    protected void initData() {
        // Each call, from startup or from the picker, requests the day currently held in mDate.
        mPresenter.merchantFinanceDayDetail(mDate);
    }

    @Override
    public void onMerchantFinanceDayDetail(MerchantDailyDetail merchantDaily) {
        if (null != merchantDaily) {
            List<DailyDetail> dailyDetailList = merchantDaily.detailList;
            tvPrice.setText(getString(R.string.price_format2, merchantDaily.allFee));
            // A null response leaves the rows and the price unchanged from the previous load. An
            // empty or absent list clears the rows.
            if (!CollectionUtil.isEmptyOrNull(dailyDetailList)) {
                // Example: with mAuthInfo present and takeoutStatus 1 the takeout row is removed;
                // with takeoutStatus 3 and userIdentity 1 it stays; with mAuthInfo null it is
                // removed only when userIdentity is 2.
                if ((mAuthInfo != null && mAuthInfo.takeoutStatus != 3) || userIdentity == 2) { //去掉外卖明细
                    // Only the first TAKEOUT row is removed. The break stops the loop right after
                    // the removal, so no index shifts under it. The list from the response is
                    // changed in place before it reaches the adapter.
                    for (int i = 0; i < dailyDetailList.size(); i++) {
                        if ("TAKEOUT".equals(dailyDetailList.get(i).shopType)) {
                            dailyDetailList.remove(i);
                            break;
                        }
                    }
                }
            }
            mAdapter.setNewData(dailyDetailList);
        }
    }

    @OnClick(R.id.tv_date)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date://日期选择
                if (timePicker != null) {
                    try {
                        // Any exception while showing the picker is printed and ignored, so the
                        // tap simply has no effect.
                        timePicker.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
