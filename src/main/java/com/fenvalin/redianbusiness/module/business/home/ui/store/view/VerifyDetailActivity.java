/*
 * Shows the coupons to be verified for one order or code and lets the merchant confirm them. The
 * order number or verify code is read from the intent first. initData then asks the presenter for
 * details by input or by scan, and either success callback fills the list, the quantity line and
 * codeList. The confirm button sends codeList to the presenter, and on success the screen opens
 * VerifySuccessActivity and closes itself.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.RealIncomeDialog;
import com.fenvalin.redianbusiness.module.business.home.adapter.VerifyDetailAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IVerifyDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.presenter.VerifyDetailPresenter;
import com.fenvalin.redianbusiness.module.entity.ShopCouponInfo;

import java.util.ArrayList;
import java.util.List;

public class VerifyDetailActivity extends BaseMVPActivity<VerifyDetailPresenter> implements IVerifyDetailContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRv;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    VerifyDetailAdapter mAdapter;
    String mOrderNo;
    String mVerifyCode;
    /**
     * Holds the coupon codes from the latest successful lookup, and it is the only data the
     * confirm button sends.
     */
    List<String> codeList = new ArrayList<>();

    @Override
    protected VerifyDetailPresenter createPresenter() {
        return new VerifyDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_detail;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        // A null intent leaves both values null, so initData requests nothing.
        if (intent != null) {
            mOrderNo = intent.getStringExtra("order_no");
            mVerifyCode = intent.getStringExtra("verify_code");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("核销详情");
        mAdapter = new VerifyDetailAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item is cast to CouponInfoDetail, so the adapter's data must hold only that
                // type; only the iv_detail child opens the income dialog.
                ShopCouponInfo.CouponInfoDetail detail = (ShopCouponInfo.CouponInfoDetail) adapter.getData().get(position);
                if (view.getId() == R.id.iv_detail) {
                    new RealIncomeDialog(VerifyDetailActivity.this, detail).show();
                }
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a lookup succeeds, codeList is empty and a tap does nothing.
                if (!CollectionUtil.isEmptyOrNull(codeList)) {
                    mPresenter.verifyCouponCode(codeList);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Example: an order number "123456789012" goes to getVerifyDetailByInput and a
        // 20-character one goes to getVerifyDetailByScan. The verify code is used only when no
        // order number was given, and with neither value nothing is requested.
        if (!TextUtils.isEmpty(mOrderNo)) {
            // A 12-character order number is looked up as typed input, anything else as a scanned code
            if (mOrderNo.length() == 12) {
                mPresenter.getVerifyDetailByInput(mOrderNo);
            } else {
                mPresenter.getVerifyDetailByScan(mOrderNo);
            }
        } else if (!TextUtils.isEmpty(mVerifyCode)) {
            mPresenter.getVerifyDetailByInput(mVerifyCode);
        }
    }

    private void setText(String num) {
        // For num "3" the text is "共3份". The spans below run from index 1 to 1 + length, which
        // covers exactly the number whatever its digit count.
        SpannableString spannableString = new SpannableString("共"+ num +"份");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(foregroundColorSpan, 1, 1 + num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The one-argument AbsoluteSizeSpan takes 28 as pixels, not density-independent units.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(28);
        spannableString.setSpan(sizeSpan, 1, 1 + num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNum.setText(spannableString);
    }

    @Override
    public void getVerifyDetailByScanSuccess(boolean isSuccess, ShopCouponInfo shopCouponInfo) {
        // A failed call or a null body leaves the screen unchanged. A body with no coupon details
        // shows scanCheckResultDesc in the tips view instead of the list.
        if (isSuccess && shopCouponInfo != null) {
            if (!CollectionUtil.isEmptyOrNull(shopCouponInfo.couponInfoDetails)) {
                mRv.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.VISIBLE);
                setText("" + shopCouponInfo.quantity);
                mAdapter.setCouponPlatformFlag(shopCouponInfo.couponPlatformFlag);
                // addData appends to the adapter's current items, while codeList is cleared first
                // and so keeps only this response's codes.
                mAdapter.addData(shopCouponInfo.couponInfoDetails);
                codeList.clear();
                for (ShopCouponInfo.CouponInfoDetail detail : shopCouponInfo.couponInfoDetails) {
                    codeList.add(detail.couponCode);
                }
            } else {
                mTvTips.setVisibility(View.VISIBLE);
                mTvTips.setText(shopCouponInfo.scanCheckResultDesc);
            }
        }
    }

    @Override
    public void getVerifyDetailByInputSuccess(boolean isSuccess, ShopCouponInfo shopCouponInfo) {
        // Mirrors getVerifyDetailByScanSuccess step for step, so the two callbacks fill the same
        // views and the same codeList.
        if (isSuccess && shopCouponInfo != null) {
            if (!CollectionUtil.isEmptyOrNull(shopCouponInfo.couponInfoDetails)) {
                mRv.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.VISIBLE);
                setText("" + shopCouponInfo.quantity);
                mAdapter.setCouponPlatformFlag(shopCouponInfo.couponPlatformFlag);
                mAdapter.addData(shopCouponInfo.couponInfoDetails);
                codeList.clear();
                for (ShopCouponInfo.CouponInfoDetail detail : shopCouponInfo.couponInfoDetails) {
                    codeList.add(detail.couponCode);
                }
            } else {
                mTvTips.setVisibility(View.VISIBLE);
                mTvTips.setText(shopCouponInfo.scanCheckResultDesc);
            }
        }
    }

    @Override
    public void verifyCouponCodeSuccess(boolean isSuccess, String msg) {
        // Only a successful verification moves on; on failure the screen stays as it is, with its
        // list and codes.
        if (isSuccess) {
            startActivity(VerifySuccessActivity.class);
            finish();
        }
    }
}
