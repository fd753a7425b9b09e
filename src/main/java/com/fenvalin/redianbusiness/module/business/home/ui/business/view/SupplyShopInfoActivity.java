/*
 * Fills the first of two supplement steps and submits it through
 * SupplyShopInfoPresenter.uploadShopInfo. Logo, category and business time come from the picker or
 * other screens and are kept in fields, while name and phone are read from the form when needed.
 * After a successful submit it opens the second step chosen by fromPage and passes AuthInfo along.
 * The screen closes itself when the bus carries "upload_food_license_success". Changes to the form
 * end by setting tv_operate's enabled state from isOperate.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISupplyShopInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.SupplyShopInfoPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.BusinessTimeActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantWorkTime;
import com.fenvalin.redianbusiness.module.entity.SupplementInfo;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 1/2 补充店铺信息：开通外卖（"open_shop"）或到店（"in_store"，或没有来源）前先补充店铺 logo、
 * 经营品类、营业时间和联系人。提交成功后外卖去填食品经营许可证，到店去上传门店证明。
 * tv_operate stays disabled until every field is filled (isOperate), as on the other steps.
 */
public class SupplyShopInfoActivity extends BaseMVPActivity<SupplyShopInfoPresenter> implements ISupplyShopInfoContract.View {

    /**
     * Request codes by which onActivityResult tells the category and business time answers apart.
     * Every result is also handed to ImageSelectSDK.
     */
    private static final int REQUEST_CATEGORY = 101;
    private static final int REQUEST_BUSINESS_TIME = 102;

    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    @BindView(R2.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R2.id.edt_name)
    EditText mEdtName;
    @BindView(R2.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R2.id.iv_shop_logo)
    ImageView mIvShopLogo;
    @BindView(R2.id.iv_delete_shop_logo)
    ImageView mIvDelLogo;
    @BindView(R2.id.iv_shop_logo_def)
    ImageView mIvShopLogoDef;
    @BindView(R2.id.tv_business_time)
    TextView tvBusinessTime;

    /**
     * Optional. When its supplementInfo is present, it fills the form, and the AuthInfo is passed
     * on to the next step.
     */
    AuthInfo authInfo;
    /**
     * Only "open_shop" leads to the food licence step. Any other value, or none, leads to the
     * in-store step.
     */
    String fromPage;

    /**
     * 上传后的 logo 地址，只在上传成功后才有值
     */
    String shopLogoPic;
    //经营品类：最后一级的 id、名称、类型(1餐饮 2零售)、等级、上级 id 和各级 id
    String categoryId;
    String categoryName;
    /**
     * Starts at 1, and a category result without a type also sets it to 1.
     */
    int categoryType = 1;
    int categoryLevel;
    String categoryParentId;
    /**
     * Rebuilt on each category result with only the levels that came back. Example: first and
     * second ids with no third give a list of two.
     */
    List<String> categoryIdList = new ArrayList<>();
    //营业时间
    boolean workAllDay;
    /**
     * Filled in place and never replaced. It is ignored while workAllDay is true, and then null is
     * sent in its place.
     */
    ArrayList<MerchantWorkTime> workTimeList = new ArrayList<>();

    @Override
    protected SupplyShopInfoPresenter createPresenter() {
        return new SupplyShopInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_shop_info;
    }

    /**
     * Both extras are optional. Without them the form starts empty and fromPage null leads to the
     * in-store step.
     */
    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            authInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
            fromPage = intent.getStringExtra("BSNL_from_page");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("1/2补充店铺信息");
        // A refused application comes back with what was sent last time.
        if (authInfo != null && authInfo.supplementInfo != null) {
            initInfo(authInfo.supplementInfo);
        }
        // Without saved info shopLogoPic is null, so the placeholder shows and the button starts
        // disabled.
        showLogo();
        mTvOperate.setEnabled(isOperate());
    }

    /**
     * A saved logo url counts as uploaded. Category fields are read only when a category id is
     * saved. The lists are appended to, and they are still empty here because initInfo runs only
     * from initView.
     */
    private void initInfo(SupplementInfo info) {
        shopLogoPic = info.shopLogoPic;
        if (!TextUtils.isEmpty(info.shopLogoPic)) {
            GlideUtils.loadImage(this, mIvShopLogo, info.shopLogoPic, R.mipmap.ic_take_photo);
        }
        if (!TextUtils.isEmpty(info.workCategoryId)) {
            categoryId = info.workCategoryId;
            categoryName = info.categoryName;
            categoryType = info.workGroup;
            categoryLevel = info.level;
            categoryParentId = info.parentId;
            if (!CollectionUtil.isEmptyOrNull(info.workCategoryIdList)) {
                categoryIdList.addAll(info.workCategoryIdList);
            }
            mTvSelectType.setText(categoryName);
        }
        workAllDay = info.workAllDay;
        if (!CollectionUtil.isEmptyOrNull(info.workTimeList)) {
            workTimeList.addAll(info.workTimeList);
        }
        // Leaves the text as it was when the saved info is neither all-day nor has any period.
        showBusinessTime();
        // Unlike the checks above, name and phone are set even when empty.
        mEdtName.setText(info.contacter);
        mEdtPhone.setText(info.mobile);
    }

    @Override
    protected void initListener() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvOperate.setEnabled(isOperate());
            }
        };
        // Only the text fields need a watcher. Logo, category and time change in onClick,
        // onActivityResult and uploadImgSuccess, which update the button themselves.
        mEdtName.addTextChangedListener(watcher);
        mEdtPhone.addTextChangedListener(watcher);

        // 下一步的页面提交成功后一起关掉
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        // Other keys, including this screen's own "supply_shop_info_success", are
                        // ignored.
                        if ("upload_food_license_success".equals(rxBusInfo.getKey())) {
                            finish();
                        }
                    }
                }));
    }

    @Override
    protected void initData() {
    }

    @OnClick({R2.id.tv_operate, R2.id.tv_select_type, R2.id.iv_shop_logo, R2.id.iv_delete_shop_logo,
            R2.id.iv_shop_logo_def, R2.id.tv_business_time})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_operate) {
            // workTimeList is sent as null while workAllDay is true, so periods kept from an
            // earlier choice are not submitted.
            mPresenter.uploadShopInfo(categoryName, mEdtName.getText().toString().trim(),
                    mEdtPhone.getText().toString().trim(), shopLogoPic, categoryId, categoryType,
                    categoryIdList, workAllDay ? null : workTimeList, workAllDay);
        } else if (view.getId() == R.id.iv_shop_logo || view.getId() == R.id.iv_shop_logo_def) {
            ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
                @Override
                public void onSelect(List<String> list) {
                    if (!CollectionUtil.isEmptyOrNull(list)) {
                        // The picked picture shows at once; shopLogoPic is set when its upload
                        // returns.
                        GlideUtils.loadImage(SupplyShopInfoActivity.this, mIvShopLogo, list.get(0), R.mipmap.ic_take_photo);
                        mIvShopLogo.setVisibility(View.VISIBLE);
                        mIvShopLogoDef.setVisibility(View.GONE);
                        // shopLogoPic keeps its old value until uploadImgSuccess, so during the
                        // upload the button reflects the previous logo.
                        mPresenter.uploadImg(SupplyShopInfoActivity.this, list.get(0));
                    }
                }
            });
            ImageSelectSDK.start(this, 1);
        } else if (view.getId() == R.id.iv_delete_shop_logo) {
            // showLogo then hides the image and delete icon, and isOperate fails until a new logo
            // is uploaded.
            shopLogoPic = null;
            showLogo();
            mTvOperate.setEnabled(isOperate());
        } else if (view.getId() == R.id.tv_select_type) {
            // The current choice is handed over so the category screen can start from it. On a
            // first visit these are null, null, 0 and 1.
            Intent intent = new Intent(this, SelectCategoryActivity.class);
            intent.putExtra("category_id", categoryId);
            intent.putExtra("category_parent_id", categoryParentId);
            intent.putExtra("category_level", categoryLevel);
            intent.putExtra("category_type", categoryType);
            startActivityForResult(intent, REQUEST_CATEGORY);
        } else if (view.getId() == R.id.tv_business_time) {
            // A copy of the time setting is sent. The fields here change only when
            // BusinessTimeActivity returns OK with merchant_info.
            MerchantInfo info = new MerchantInfo();
            info.workAllDay = workAllDay;
            info.workTimeList.addAll(workTimeList);
            Intent intent = new Intent(this, BusinessTimeActivity.class);
            intent.putExtra("merchant_info", info);
            intent.putExtra("BSNL_from_page", "supply_shop_info");
            startActivityForResult(intent, REQUEST_BUSINESS_TIME);
        }
    }

    /**
     * 有 logo 时显示 logo 和删除按钮，没有时显示上传占位图
     */
    private void showLogo() {
        boolean hasLogo = !TextUtils.isEmpty(shopLogoPic);
        mIvShopLogo.setVisibility(hasLogo ? View.VISIBLE : View.GONE);
        mIvDelLogo.setVisibility(hasLogo ? View.VISIBLE : View.GONE);
        mIvShopLogoDef.setVisibility(hasLogo ? View.GONE : View.VISIBLE);
    }

    /**
     * Periods are joined with a full-width comma: periods A–B and C–D show as "A-B，C-D". With no
     * periods and not all day, the text is left as it was.
     */
    private void showBusinessTime() {
        if (workAllDay) {
            tvBusinessTime.setText("全天营业");
        } else if (!CollectionUtil.isEmptyOrNull(workTimeList)) {
            StringBuilder builder = new StringBuilder();
            for (MerchantWorkTime time : workTimeList) {
                if (builder.length() > 0) {
                    builder.append("，");
                }
                builder.append(time.startTime).append("-").append(time.endTime);
            }
            tvBusinessTime.setText(builder.toString());
        }
    }

    /**
     * Name and phone are trimmed, so spaces alone count as empty. The time test passes on
     * workAllDay alone, even with no period set.
     */
    private boolean isOperate() {
        return !TextUtils.isEmpty(shopLogoPic) && !TextUtils.isEmpty(categoryId)
                && (workAllDay || !CollectionUtil.isEmptyOrNull(workTimeList))
                && !TextUtils.isEmpty(mEdtName.getText().toString().trim())
                && !TextUtils.isEmpty(mEdtPhone.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, the picker's included, reaches ImageSelectSDK before the OK and null
        // checks.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CATEGORY) {
            // The whole selection is replaced even when an extra is missing. A missing id makes
            // categoryId null and isOperate false.
            categoryId = data.getStringExtra("category_id");
            categoryName = data.getStringExtra("category_name");
            categoryType = data.getIntExtra("category_type", 1);
            categoryLevel = data.getIntExtra("category_level", 0);
            categoryParentId = data.getStringExtra("category_parent_id");
            // 各级 id，没有的级别不传
            categoryIdList.clear();
            for (String key : new String[]{"first_category_id", "second_category_id", "third_category_id"}) {
                if (!TextUtils.isEmpty(data.getStringExtra(key))) {
                    categoryIdList.add(data.getStringExtra(key));
                }
            }
            mTvSelectType.setText(categoryName);
        } else if (requestCode == REQUEST_BUSINESS_TIME) {
            MerchantInfo info = (MerchantInfo) data.getSerializableExtra("merchant_info");
            // A result without merchant_info keeps the previous time setting.
            if (info != null) {
                workAllDay = info.workAllDay;
                workTimeList.clear();
                workTimeList.addAll(info.workTimeList);
                showBusinessTime();
            }
        }
        mTvOperate.setEnabled(isOperate());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageSelectSDK.clear();
    }

    /**
     * The presenter hands true and the url after an upload, false and the error otherwise.
     */
    @Override
    public void uploadImgSuccess(boolean isSuccess, String url) {
        // On failure the preview from onSelect is reloaded with the last uploaded logo, if there
        // is one. With none, showLogo hides the image and shows the placeholder again.
        if (isSuccess && !TextUtils.isEmpty(url)) {
            shopLogoPic = url;
        } else if (!TextUtils.isEmpty(shopLogoPic)) {
            GlideUtils.loadImage(this, mIvShopLogo, shopLogoPic, R.mipmap.ic_take_photo);
        }
        showLogo();
        mTvOperate.setEnabled(isOperate());
    }

    @Override
    public void uploadShopInfoSuccess(boolean isSubmit) {
        // With isSubmit false nothing happens. On success this screen is not finished here. It
        // finishes when "upload_food_license_success" arrives on the bus.
        if (isSubmit) {
            RxBus.getDefault().post(new RxBusInfo("supply_shop_info_success"));
            Intent intent;
            if ("open_shop".equals(fromPage)) {//开通外卖：2/2 食品经营许可证
                intent = new Intent(this, FoodLicenseInfoActivity.class);
                intent.putExtra("BSNL_from_page", fromPage);
            } else {//开通到店：2/2 门店证明
                intent = new Intent(this, SupplyQualActivity.class);
                intent.putExtra("BSNL_from_page", "in_store");
            }
            if (authInfo != null) {
                intent.putExtra("BSNL_auth_info", authInfo);
            }
            startActivity(intent);
        }
    }
}
