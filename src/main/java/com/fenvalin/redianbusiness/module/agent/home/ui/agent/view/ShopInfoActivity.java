/*
 * Runs the first onboarding step, which collects the shop address and coordinates, shop name,
 * house number, contact name and phone, and submits them through ShopInfoPresenter.upload. Values
 * are prefilled from the AgentInfo extra; the address and coordinates otherwise come only from
 * ShopLocationActivity via onActivityResult with request code 4. Each edit field copies its
 * trimmed text into a String field through a watcher, and the watchers for shop name, contact and
 * phone recompute whether the operate button is enabled. On success uploadShopInfo opens
 * LicenseInfoActivity with the same AgentInfo, and the activity finishes when the bus carries
 * "upload_idcard_success".
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IShopInfoContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.presenter.ShopInfoPresenter;
import com.fenvalin.redianbusiness.module.entity.AgentInfo;
import com.fenvalin.redianbusiness.module.entity.ShopInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ShopInfoActivity extends BaseMVPActivity<ShopInfoPresenter> implements IShopInfoContract.View {

    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    @BindView(R2.id.tv_shop_location)
    TextView mTvShopLocation;
    @BindView(R2.id.edt_shop_name)
    EditText mEdtShopName;
    @BindView(R2.id.edt_house_num)
    EditText mEdtHouseNum;
    @BindView(R2.id.edt_name)
    EditText mEdtName;
    @BindView(R2.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R2.id.ll_tips)
    LinearLayout mLlTips;
    /**
     * These String fields, not the view text, are what the submit and the button rule read.
     */
    String mPhone;
    String mName;
    String mHouseNum;
    String mShopName;
    AgentInfo agentInfo;
    String accountId;
    String mShopLocation;
    /**
     * Coordinates are forwarded unchanged as strings and may stay null if neither prefill nor the
     * location screen supplies them.
     */
    String mLatitude;
    String mLongitude;

    @Override
    protected ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_info_agent;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null){
            agentInfo = (AgentInfo) intent.getSerializableExtra("BSNL_agent_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("1/3 店铺信息");
        // Each non-empty value is written to both its view and its field, so the fields hold the
        // prefill even before any watcher runs.
        if (agentInfo != null){
            if (!TextUtils.isEmpty(agentInfo.accountId)){
                accountId = agentInfo.accountId;
            }
            if (agentInfo.authResult != null){
                ShopInfo shopInfo = agentInfo.authResult.merchantEnterShopParam;
                if (shopInfo != null){
                    if (!TextUtils.isEmpty(shopInfo.address)){
                        mTvShopLocation.setText(shopInfo.address);
                        mShopLocation = shopInfo.address;
                    }
                    if (!TextUtils.isEmpty(shopInfo.merchantsName)){
                        mEdtShopName.setText(shopInfo.merchantsName);
                        mShopName = shopInfo.merchantsName;
                    }
                    if (!TextUtils.isEmpty(shopInfo.houseNumber)){
                        mEdtHouseNum.setText(shopInfo.houseNumber);
                        mHouseNum = shopInfo.houseNumber;
                    }
                    if (!TextUtils.isEmpty(shopInfo.contacter)){
                        mEdtName.setText(shopInfo.contacter);
                        mName = shopInfo.contacter;
                    }
                    if (!TextUtils.isEmpty(shopInfo.mobile)){
                        mEdtPhone.setText(shopInfo.mobile);
                        mPhone = shopInfo.mobile;
                    }
                    if (!TextUtils.isEmpty(shopInfo.latitude))
                        mLatitude = shopInfo.latitude;
                    if (!TextUtils.isEmpty(shopInfo.longitude))
                        mLongitude = shopInfo.longitude;
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // Finishes this step when the ID-card step reports success, so all onboarding screens
        // close together.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        if (rxBusInfo != null){
                            if (rxBusInfo.getKey().equals("upload_idcard_success")){
                                finish();
                            }
                        }
                    }
                })
        );
        // The starting state reads the views; house number is not required. Example: a prefill
        // without a mobile number leaves the button disabled.
        if (TextUtils.isEmpty(mTvShopLocation.getText()) || TextUtils.isEmpty(mEdtShopName.getText().toString().trim())
        || TextUtils.isEmpty(mEdtName.getText().toString().trim()) || TextUtils.isEmpty(mEdtPhone.getText().toString().trim())){
            mTvOperate.setEnabled(false);
        }else {
            mTvOperate.setEnabled(true);
        }
        mEdtShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Required fields are location, shop name, contact and phone; example: shop name
                // "Cafe" with the phone still empty keeps the button disabled.
                mShopName = mEdtShopName.getText().toString().trim();
                if (TextUtils.isEmpty(mShopLocation) || TextUtils.isEmpty(mShopName) || TextUtils.isEmpty(mName)
                        || TextUtils.isEmpty(mPhone)){
                    mTvOperate.setEnabled(false);
                }else {
                    mTvOperate.setEnabled(true);
                }
            }
        });
        mEdtHouseNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The house number is only stored and never affects the button.
                mHouseNum = mEdtHouseNum.getText().toString().trim();
            }
        });
        mEdtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same four-field rule as the shop-name watcher, evaluated after the contact
                // name changes.
                mName = mEdtName.getText().toString().trim();
                if (TextUtils.isEmpty(mShopLocation) || TextUtils.isEmpty(mShopName) || TextUtils.isEmpty(mName)
                        || TextUtils.isEmpty(mPhone)){
                    mTvOperate.setEnabled(false);
                }else {
                    mTvOperate.setEnabled(true);
                }
            }
        });
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same four-field rule, evaluated after the phone changes.
                mPhone = mEdtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mShopLocation) || TextUtils.isEmpty(mShopName) || TextUtils.isEmpty(mName)
                        || TextUtils.isEmpty(mPhone)){
                    mTvOperate.setEnabled(false);
                }else {
                    mTvOperate.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R2.id.tv_operate, R2.id.tv_shop_location, R2.id.iv_close})
    public void onClick(View view){
        if (view.getId() == R.id.tv_operate){
            // The submit repeats the four-field rule; house number, latitude and longitude may be
            // sent as null.
            if (!TextUtils.isEmpty(mShopLocation) && !TextUtils.isEmpty(mShopName)
                    && !TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mPhone)){
                mPresenter.upload(accountId, mShopLocation, mName,mHouseNum, mLatitude, mLongitude, mShopName, mPhone);
            }
        }else if (view.getId() == R.id.tv_shop_location){
            // Request code 4 is the one matched in onActivityResult.
            startActivityForResult(ShopLocationActivity.class, 4);
        }else if (view.getId() == R.id.iv_close){
            mLlTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadShopInfo(boolean success) {
        if (success){
            Intent intent = new Intent(this, LicenseInfoActivity.class);
            if (agentInfo!=null)
                intent.putExtra("BSNL_agent_info", agentInfo);
            startActivity(intent);
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes leave every field unchanged.
        if (requestCode == 4 && resultCode == RESULT_OK){
            if (data != null){
                // The location and coordinates are overwritten even when an extra is missing, which
                // clears the earlier value to null; the shop name is kept when none is returned.
                // Only non-empty values reach the views.
                mShopLocation = data.getStringExtra("BSNL_shop_address");
                String shopName = data.getStringExtra("BSNL_shop_name");
                if (!TextUtils.isEmpty(shopName))
                    mShopName = shopName;
                mLatitude = data.getStringExtra("BSNL_latitude");
                mLongitude = data.getStringExtra("BSNL_longitude");
                if (!TextUtils.isEmpty(mShopLocation))
                mTvShopLocation.setText(mShopLocation);
                // Setting the shop-name text fires its watcher, which re-trims mShopName and
                // recomputes the button with the new location; the location view has no watcher,
                // so this is the only place the button is refreshed after a location pick.
                if (!TextUtils.isEmpty(mShopName))
                    mEdtShopName.setText(mShopName);
            }
        }
    }
}
