/*
 * Collects the first registration step and sends it through ShopInfoPresenter.upload when
 * tv_operate is pressed. Form data comes from the intent's AuthInfo or, when none is passed, from
 * the getAuthInfo answer in AuthStatus, and both go through initShopInfo. Typing, clicks, screen
 * results and upload answers end in checkCondition, which enables submit only while isOperate
 * holds. Photos go from onClick to the picker, then to onSelect, presenter.uploadImg and
 * uploadImgSuccess. uploadingType ties each answer to its slot and blocks new picks until the
 * answer arrives.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.IShopInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.ShopInfoPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.ShopDetailActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.ShopInfo;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import java.util.List;

/**
 * 入驻第一步：店铺信息。门店位置、名称、门牌号、联系人、手机、邮箱、商户类型（企业/个体工商户/小微商户，
 * 小微商户再选经营类型）、行业类别和门头照、两张内景照，一次提交。
 * Opened from BusinessRegisterActivity (first entry, no extras: the auth info is fetched) or
 * from the progress rows with "BSNL_is_edit" and "BSNL_auth_info".
 */
public class ShopInfoActivity extends BaseMVPActivity<ShopInfoPresenter> implements IShopInfoContract.View {

    /**
     * Submit button. checkCondition keeps its enabled state equal to isOperate(), and onClick
     * checks isOperate again before uploading.
     */
    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    /**
     * Shows the address. The value that is checked and sent is kept in mShopLocation.
     */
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
    @BindView(R2.id.edt_email)
    EditText mEdtEmail;
    /**
     * Tip strip, hidden when iv_close is tapped.
     */
    @BindView(R2.id.ll_tips)
    LinearLayout mLlTips;
    /**
     * Each photo slot has three views: the image, a placeholder shown while the slot is empty, and
     * a delete icon. showImg and clearImg always switch all three together.
     */
    @BindView(R2.id.iv_shop_front)
    ImageView mIvShopFront;
    @BindView(R2.id.iv_shop_inside)
    ImageView mIvShopInside;
    @BindView(R2.id.iv_shop_inside_two)
    ImageView mIvShopInsideTwo;
    @BindView(R2.id.iv_shop_front_def)
    ImageView mIvShopFrontDef;
    @BindView(R2.id.iv_shop_inside_def)
    ImageView mIvShopInsideDef;
    @BindView(R2.id.iv_shop_inside_def_two)
    ImageView mIvShopInsideDefTwo;
    @BindView(R2.id.iv_delete_shop_front)
    ImageView mIvDelFront;
    @BindView(R2.id.iv_delete_shop_inside)
    ImageView mIvDelInside;
    @BindView(R2.id.iv_delete_shop_inside_two)
    ImageView mIvDelInsideTwo;
    /**
     * Behave as a radio group. A tap toggles the box, then showMerType re-ticks all three from
     * merType, so tapping the ticked box leaves it ticked.
     */
    @BindView(R2.id.cb_industry)
    CheckBox mCbIndustry;
    @BindView(R2.id.cb_individual_business)
    CheckBox mCbIb;
    @BindView(R2.id.cb_small_business)
    CheckBox mCbSb;
    @BindView(R2.id.line)
    View line;
    /**
     * Shown only while merType is "02". showMerType also hides or shows line with it.
     */
    @BindView(R2.id.rl_manage_type)
    RelativeLayout mRlManageType;
    /**
     * Manage type boxes. Like the merchant type boxes, showMerType re-ticks them from
     * microBizType.
     */
    @BindView(R2.id.cb_store_manage)
    CheckBox mCbSM;
    @BindView(R2.id.cb_flow_operation)
    CheckBox mCbFO;
    @BindView(R2.id.cb_online_goods)
    CheckBox mCbOG;
    @BindView(R2.id.shop_front_wechat_tips)
    TextView mSFWechatTips;
    @BindView(R2.id.shop_inside_wechat_tips)
    TextView mSIWechatTips;

    // 图片类型：门头照、内景照、内景照二
    private static final int SHOP_FRONT = 0x01;
    /**
     * The slot codes start at 1, so uploadingType 0 can mean that no upload is running.
     */
    private static final int SHOP_INSIDE = 0x02;
    private static final int SHOP_INSIDE_TWO = 0x03;
    /**
     * Request codes by which onActivityResult tells the location and industry answers apart.
     */
    private static final int REQUEST_LOCATION = 4;
    private static final int REQUEST_INDUSTRY = 6;

    /**
     * Which photo the picker is for.
     */
    private int typeImg;
    /**
     * Which photo the running upload is for, 0 when none; uploadImgSuccess routes by it.
     */
    private int uploadingType;
    // 上传成功后的图片地址，为空表示未上传
    String frontUrl;
    /**
     * These count only as urls. initShopInfo also fills them from the saved info, so a photo
     * loaded from the server counts without a new upload.
     */
    String insideUrl;
    String insideTwoUrl;

    /**
     * Checked in initView: when null, the saved info is fetched instead.
     */
    AuthInfo authInfo;
    /**
     * True when opened for editing. uploadShopInfo reads it to decide whether ShopDetailActivity
     * is started after a successful submit.
     */
    boolean isEdit;
    /**
     * Address, coordinates and region, from ShopLocationActivity or the saved info. Only
     * mShopLocation is required by isOperate. The rest are sent as they are, null included.
     */
    String mShopLocation;
    String mLatitude;
    String mLongitude;
    String province;
    String city;
    String area;
    // 商户类型：00 企业，01 个体工商户，02 小微商户
    String merType;
    // 小微商户经营类型
    String microBizType;
    // 行业类别（银联MCC码）
    String mccCode;

    @Override
    protected ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    /**
     * Both extras are optional. Without them isEdit is false and authInfo is null, which initView
     * treats as a first entry.
     */
    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            isEdit = intent.getBooleanExtra("BSNL_is_edit", false);
            authInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("1/5 店铺信息");
        // With no auth info passed, the saved shop info is fetched and AuthStatus fills the form.
        if (authInfo != null) {
            initShopInfo(authInfo);
        } else {
            mPresenter.getAuthInfo();
        }
        // These run on the passed info or on the empty form. When the info is fetched, AuthStatus
        // runs both again after it arrives.
        showMerType();
        checkCondition();
    }

    @Override
    protected void initListener() {
        // The local file is shown at once; the url replaces it when the upload succeeds.
        ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
            @Override
            public void onSelect(List<String> list) {
                if (list != null && list.size() > 0) {
                    // onClick sets typeImg just before opening the picker. Any other value leaves
                    // the picked file unused and starts no upload.
                    switch (typeImg) {
                        case SHOP_FRONT:
                            showImg(mIvShopFront, mIvShopFrontDef, mIvDelFront, list.get(0));
                            break;
                        case SHOP_INSIDE:
                            showImg(mIvShopInside, mIvShopInsideDef, mIvDelInside, list.get(0));
                            break;
                        case SHOP_INSIDE_TWO:
                            showImg(mIvShopInsideTwo, mIvShopInsideDefTwo, mIvDelInsideTwo, list.get(0));
                            break;
                        default:
                            return;
                    }
                    // Set before the call, so uploadImgSuccess routes the answer to this slot. The
                    // picker branches of onClick stay blocked until it goes back to 0.
                    uploadingType = typeImg;
                    mPresenter.uploadImg(ShopInfoActivity.this, list.get(0));
                }
            }
        });
        // One watcher serves the four required text fields. The house number is optional, so it
        // gets none.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCondition();
            }
        };
        mEdtShopName.addTextChangedListener(watcher);
        mEdtName.addTextChangedListener(watcher);
        mEdtPhone.addTextChangedListener(watcher);
        mEdtEmail.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {

    }

    /**
     * A missing merchantEnterShopParam leaves the whole form untouched. The coordinates and region
     * are copied as they are, empty or not, unlike the text and photo fields.
     */
    private void initShopInfo(AuthInfo info) {
        ShopInfo shopInfo = info.merchantEnterShopParam;
        if (shopInfo == null) {
            return;
        }
        // Empty values leave the view as it is.
        if (!TextUtils.isEmpty(shopInfo.address)) {
            mShopLocation = shopInfo.address;
            mTvShopLocation.setText(shopInfo.address);
        }
        setText(mEdtShopName, shopInfo.merchantsName);
        setText(mEdtHouseNum, shopInfo.houseNumber);
        setText(mEdtName, shopInfo.contacter);
        setText(mEdtPhone, shopInfo.mobile);
        setText(mEdtEmail, shopInfo.email);
        mLatitude = shopInfo.latitude;
        mLongitude = shopInfo.longitude;
        province = shopInfo.province;
        city = shopInfo.city;
        area = shopInfo.area;
        if (!TextUtils.isEmpty(shopInfo.unionpayMerType)) {
            merType = shopInfo.unionpayMerType;
        }
        // The code is kept for submission, while the name is only shown in tv_industry_category.
        if (!TextUtils.isEmpty(shopInfo.mccCode)) {
            mccCode = shopInfo.mccCode;
            ((TextView) findViewById(R.id.tv_industry_category)).setText(shopInfo.mccName);
        }
        // A saved url fills both the field that isOperate reads and the slot's views.
        if (!TextUtils.isEmpty(shopInfo.shopFrontPicUrl)) {
            frontUrl = shopInfo.shopFrontPicUrl;
            showImg(mIvShopFront, mIvShopFrontDef, mIvDelFront, frontUrl);
        }
        if (!TextUtils.isEmpty(shopInfo.shopDetailPicUrl)) {
            insideUrl = shopInfo.shopDetailPicUrl;
            showImg(mIvShopInside, mIvShopInsideDef, mIvDelInside, insideUrl);
        }
        if (!TextUtils.isEmpty(shopInfo.shopDetailPicUrl2)) {
            insideTwoUrl = shopInfo.shopDetailPicUrl2;
            showImg(mIvShopInsideTwo, mIvShopInsideDefTwo, mIvDelInsideTwo, insideTwoUrl);
        }
    }

    /**
     * Unlike EditText.setText, a null or empty value keeps whatever the field already shows.
     */
    private void setText(EditText editText, String text) {
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
        }
    }

    /**
     * Puts a slot in its filled state. path may be a local file from the picker or an uploaded
     * url.
     */
    private void showImg(ImageView iv, ImageView ivDef, ImageView ivDel, String path) {
        GlideUtils.loadImage(this, iv, path, R.mipmap.ic_take_photo);
        iv.setVisibility(View.VISIBLE);
        ivDef.setVisibility(View.GONE);
        ivDel.setVisibility(View.VISIBLE);
    }

    /**
     * Returns a slot to its empty state. The url field is left alone, so callers null the matching
     * url themselves, as onClick and uploadImgSuccess do.
     */
    private void clearImg(ImageView iv, ImageView ivDef, ImageView ivDel) {
        iv.setImageDrawable(null);
        iv.setVisibility(View.GONE);
        ivDef.setVisibility(View.VISIBLE);
        ivDel.setVisibility(View.GONE);
    }

    /**
     * Ticks the box of merType; the manage type row and the WeChat photo tips belong to 小微商户
     * only, and their text follows the manage type.
     */
    private void showMerType() {
        // With merType null, no box is ticked and the 小微商户 rows stay hidden.
        mCbIndustry.setChecked("00".equals(merType));
        mCbIb.setChecked("01".equals(merType));
        mCbSb.setChecked("02".equals(merType));
        int visible = "02".equals(merType) ? View.VISIBLE : View.GONE;
        mRlManageType.setVisibility(visible);
        line.setVisibility(visible);
        mSFWechatTips.setVisibility(visible);
        mSIWechatTips.setVisibility(visible);
        mCbSM.setChecked("MICRO_TYPE_STORE".equals(microBizType));
        mCbFO.setChecked("MICRO_TYPE_MOBILE".equals(microBizType));
        mCbOG.setChecked("MICRO_TYPE_ONLINE".equals(microBizType));
        // Any other value, including none, gets the storefront wording.
        if ("MICRO_TYPE_MOBILE".equals(microBizType)) {
            mSFWechatTips.setText("请上传经营场所照片");
            mSIWechatTips.setText("请上传经营商品照片");
        } else if ("MICRO_TYPE_ONLINE".equals(microBizType)) {
            mSFWechatTips.setText("请上传网店首页截图");
            mSIWechatTips.setText("请上传网店商品截图");
        } else {
            mSFWechatTips.setText("请上传门店门头照片，需拍出完整门匾");
            mSIWechatTips.setText("请上传店内环境照片");
        }
    }

    /**
     * Location, shop name, contact name, phone, e-mail, merchant type (and for 小微商户 the manage
     * type), industry, the front photo and the first inside photo are required; the house number
     * and the second inside photo are not.
     */
    private boolean isOperate() {
        // Text fields are trimmed, so a field of spaces counts as empty. Example: merType "01"
        // with microBizType null passes the manage type test, while merType "02" with microBizType
        // null fails it.
        return !TextUtils.isEmpty(mShopLocation)
                && !TextUtils.isEmpty(mEdtShopName.getText().toString().trim())
                && !TextUtils.isEmpty(mEdtName.getText().toString().trim())
                && !TextUtils.isEmpty(mEdtPhone.getText().toString().trim())
                && !TextUtils.isEmpty(mEdtEmail.getText().toString().trim())
                && !TextUtils.isEmpty(merType)
                && (!"02".equals(merType) || !TextUtils.isEmpty(microBizType))
                && !TextUtils.isEmpty(mccCode)
                && !TextUtils.isEmpty(frontUrl)
                && !TextUtils.isEmpty(insideUrl);
    }

    /**
     * Any new required field must be checked in isOperate, and every change to it must end here.
     */
    private void checkCondition() {
        mTvOperate.setEnabled(isOperate());
    }

    /**
     * The photo branches need uploadingType 0, so a tap on a photo during an upload matches no
     * branch and only rechecks the button. Delete works at any time.
     */
    @OnClick({R2.id.tv_operate, R2.id.tv_shop_location, R2.id.iv_shop_front, R2.id.iv_shop_inside, R2.id.iv_shop_inside_two,
            R2.id.iv_shop_front_def, R2.id.iv_shop_inside_def, R2.id.iv_shop_inside_def_two, R2.id.iv_delete_shop_front,
            R2.id.iv_delete_shop_inside, R2.id.iv_delete_shop_inside_two, R2.id.cb_industry, R2.id.cb_individual_business,
            R2.id.cb_small_business, R2.id.cb_store_manage, R2.id.cb_flow_operation, R2.id.cb_online_goods, R2.id.iv_close,
            R2.id.tv_industry_category})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_operate) {
            // Checked again here, so a click that reaches this branch never submits an incomplete
            // form.
            if (isOperate()) {
                // microBizType is sent only for merType "02". A manage type chosen before
                // switching to another merchant type is dropped.
                mPresenter.upload(mShopLocation, mEdtName.getText().toString().trim(), mEdtHouseNum.getText().toString().trim(),
                        mLatitude, mLongitude, mEdtShopName.getText().toString().trim(), mEdtPhone.getText().toString().trim(),
                        frontUrl, insideUrl, insideTwoUrl, mEdtEmail.getText().toString().trim(), mccCode, merType,
                        province, city, area, "02".equals(merType) ? microBizType : null);
            }
        } else if (id == R.id.tv_shop_location) {
            // The answer arrives in onActivityResult under REQUEST_LOCATION.
            startActivityForResult(ShopLocationActivity.class, REQUEST_LOCATION);
        } else if (id == R.id.tv_industry_category) {
            startActivityForResult(IndustryCategoryActivity.class, REQUEST_INDUSTRY);
        } else if ((id == R.id.iv_shop_front || id == R.id.iv_shop_front_def) && uploadingType == 0) {
            typeImg = SHOP_FRONT;
            ImageSelectSDK.start(this, 1);
        } else if ((id == R.id.iv_shop_inside || id == R.id.iv_shop_inside_def) && uploadingType == 0) {
            typeImg = SHOP_INSIDE;
            ImageSelectSDK.start(this, 1);
        } else if ((id == R.id.iv_shop_inside_two || id == R.id.iv_shop_inside_def_two) && uploadingType == 0) {
            typeImg = SHOP_INSIDE_TWO;
            ImageSelectSDK.start(this, 1);
        } else if (id == R.id.iv_delete_shop_front) {
            // Nulling the url makes isOperate fail until a new front photo is uploaded. Clearing
            // the optional second inside photo does not change the button.
            frontUrl = null;
            clearImg(mIvShopFront, mIvShopFrontDef, mIvDelFront);
        } else if (id == R.id.iv_delete_shop_inside) {
            insideUrl = null;
            clearImg(mIvShopInside, mIvShopInsideDef, mIvDelInside);
        } else if (id == R.id.iv_delete_shop_inside_two) {
            insideTwoUrl = null;
            clearImg(mIvShopInsideTwo, mIvShopInsideDefTwo, mIvDelInsideTwo);
        } else if (id == R.id.cb_industry) {
            // Changing the merchant type keeps microBizType, but it is only sent while merType is
            // "02".
            merType = "00";
            showMerType();
        } else if (id == R.id.cb_individual_business) {
            merType = "01";
            showMerType();
        } else if (id == R.id.cb_small_business) {
            merType = "02";
            showMerType();
        } else if (id == R.id.cb_store_manage) {
            microBizType = "MICRO_TYPE_STORE";
            showMerType();
        } else if (id == R.id.cb_flow_operation) {
            microBizType = "MICRO_TYPE_MOBILE";
            showMerType();
        } else if (id == R.id.cb_online_goods) {
            microBizType = "MICRO_TYPE_ONLINE";
            showMerType();
        } else if (id == R.id.iv_close) {
            // Hides the tip strip only. checkCondition below still runs.
            mLlTips.setVisibility(View.GONE);
        }
        checkCondition();
    }

    /**
     * Answer to getAuthInfo. A null answer leaves the form as it was. Otherwise the data goes
     * through the same initShopInfo as a passed AuthInfo. The boxes and the button are then
     * refreshed, because initView ran them before the data arrived.
     */
    @Override
    public void AuthStatus(AuthInfo info) {
        if (info != null) {
            authInfo = info;
            initShopInfo(info);
            showMerType();
            checkCondition();
        }
    }

    @Override
    public void uploadShopInfo(boolean isSuccess) {
        // On failure nothing happens, so the form stays open for another try.
        if (isSuccess) {
            // The later steps read the merchant type from the cache.
            BsnlCacheSDK.putStringBySP(this, "merchant_type", merType);
            // A first entry goes on to the progress page; an edit goes back to it.
            if (!isEdit) {
                startActivity(ShopDetailActivity.class);
            }
            // Posted for first entries and edits alike, after the next page is started.
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
            finish();
        }
    }

    @Override
    public void uploadImgSuccess(boolean isSuccess, String img_url) {
        // A failed upload clears that photo, so it has to be picked again.
        switch (uploadingType) {
            case SHOP_FRONT:
                frontUrl = isSuccess ? img_url : null;
                if (!isSuccess) clearImg(mIvShopFront, mIvShopFrontDef, mIvDelFront);
                break;
            case SHOP_INSIDE:
                insideUrl = isSuccess ? img_url : null;
                if (!isSuccess) clearImg(mIvShopInside, mIvShopInsideDef, mIvDelInside);
                break;
            case SHOP_INSIDE_TWO:
                insideTwoUrl = isSuccess ? img_url : null;
                if (!isSuccess) clearImg(mIvShopInsideTwo, mIvShopInsideDefTwo, mIvDelInsideTwo);
                break;
        }
        // Reset after every answer, success or not, which opens the photo branches of onClick
        // again.
        uploadingType = 0;
        checkCondition();
    }

    /**
     * The picker's answer also comes through here, so every result goes to ImageSelectSDK before
     * cancelled or data-less results are dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_LOCATION) {
            // Each extra replaces its field even when it is absent. A result without coordinates
            // sets them to null, and an empty address makes isOperate fail.
            mShopLocation = data.getStringExtra("BSNL_shop_address");
            mLatitude = data.getStringExtra("BSNL_latitude");
            mLongitude = data.getStringExtra("BSNL_longitude");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            area = data.getStringExtra("area");
            mTvShopLocation.setText(mShopLocation);
            // The picked place's name fills an empty shop name only.
            if (TextUtils.isEmpty(mEdtShopName.getText().toString().trim())) {
                setText(mEdtShopName, data.getStringExtra("BSNL_shop_name"));
            }
        } else if (requestCode == REQUEST_INDUSTRY && !TextUtils.isEmpty(data.getStringExtra("industry_code"))) {
            mccCode = data.getStringExtra("industry_code");
            ((TextView) findViewById(R.id.tv_industry_category)).setText(data.getStringExtra("industry"));
        }
        checkCondition();
    }

    /**
     * Pairs with the setMageSelect call in initListener. ImageSelectSDK.clear runs once the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageSelectSDK.clear();
    }
}
