/*
 * Collects a store's requested base-data changes and sends them for review. The current values
 * arrive in the intent and fill the labels. The inputs, the logo tile, the picture grid and the
 * location screen keep the new values in fields. On submit, onViewClicked splits mData into
 * urlList and localImgUrl and starts the uploads; uploadImgSuccess collects the returned URLs.
 * Once the count is complete, submit() sends the request, and basicInfoSetSuccess posts an RxBus
 * event and closes the screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.RecyclerViewUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.MaterialPreviewActivity;
import com.fenvalin.redianbusiness.module.business.home.adapter.UploadPicturesAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.ShopLocationActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISettingStoreInfoContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.SettingStoreInfoPresenter;
import com.fenvalin.redianbusiness.module.entity.MaterialPhoto;
import com.fenvalin.redianbusiness.module.entity.MerchantBaseInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantSettingInfo;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店基本信息修改申请。Shows the store's current base info from SettingStoreActivity (extra
 * "merchant_base_info", a MerchantSettingInfo) and sends a change request: new name, location,
 * house number, contact, phone, logo, the reason and up to three pictures. Fields left empty keep
 * the current value. Local images are uploaded first, the logo before the pictures.
 */
public class SettingStoreInfoActivity extends BaseMVPActivity<SettingStoreInfoPresenter> implements ISettingStoreInfoContract.View {

    @BindView(R2.id.tv_had_input_text_num)
    TextView tvInputNum;
    @BindView(R2.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R2.id.tv_store_location)
    TextView tvStoreLocation;
    @BindView(R2.id.tv_change_store_location)
    TextView tvChangeStoreLocation;
    @BindView(R2.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R2.id.tv_change_store_name)
    EditText etChangeStoreName;
    @BindView(R2.id.tv_store_house_num)
    TextView tvStoreHouseNum;
    @BindView(R2.id.tv_change_store_house_num)
    EditText etChangeStoreHouseNum;
    @BindView(R2.id.tv_user_info_title)
    TextView tvUserInfoTitle;
    @BindView(R2.id.tv_user)
    TextView tvUser;
    @BindView(R2.id.tv_user_info)
    EditText etUserInfo;
    @BindView(R2.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R2.id.tv_user_phone_num)
    EditText etUserPhoneNum;
    @BindView(R2.id.tv_change_data_reason)
    TextView tvChangeDataReason;
    @BindView(R2.id.et_reason)
    EditText etReason;
    @BindView(R2.id.rv_pictures)
    RecyclerView rvPictures;
    @BindView(R2.id.tv_add_pic_tips)
    TextView tvAddPicTips;
    @BindView(R2.id.cl_modify_data)
    ConstraintLayout clModifyData;
    @BindView(R2.id.cl_check_status)
    ConstraintLayout clCheckStatus;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.tv_shop_class_detail)
    TextView tvShopClassDetail;
    @BindView(R2.id.iv_del_logo)
    ImageView ivDelLogo;
    @BindView(R2.id.tv_change_logo_tip)
    TextView tvChangeLogoTip;
    @BindView(R2.id.cl_others_info)
    View clOthersInfo;
    @BindView(R2.id.cl_food_safe)
    ConstraintLayout clFoodSafe;
    @BindView(R2.id.iv_logo)
    ImageView ivLogo;
    @BindView(R2.id.iv_logo_def)
    ImageView ivLogoDef;
    @BindView(R2.id.iv_question)
    ImageView ivQuestion;

    /**
     * Placeholder entry in mData that the adapter shows as the add tile; it is always last while
     * present.
     */
    private final static String ADD = "add";
    /**
     * 修改原因最多字数、图片最多张数
     */
    private static final int REASON_MAX_LENGTH = 100;
    /**
     * Also the grid's column count, so a full set of pictures fills one row.
     */
    private final int PAGE_SIZE = 3;
    /**
     * Request code of the location screen; onActivityResult checks the same value.
     */
    private static final int REQUEST_LOCATION = 4;

    /**
     * Both stay null when the extra is missing; the screen then keeps the layout defaults and
     * submit() falls back to an empty MerchantBaseInfo.
     */
    MerchantSettingInfo mSettingInfo;
    MerchantBaseInfo mBaseInfo;

    /**
     * The logo: its URL, a local path once another picture was picked, or null after removal.
     */
    String mLogoPath;
    /**
     * The picked location. Each stays null until the location screen returns one.
     */
    String mAddress, mLatitude, mLongitude, mProvince, mCity, mArea;

    /**
     * Picture paths and URLs in display order, plus ADD at the end while fewer than PAGE_SIZE
     * pictures are held.
     */
    private List<String> mData = new ArrayList<>();
    private UploadPicturesAdapter mAdapter;
    /**
     * Filled on each submit: first the URLs already uploaded, then the URLs returned for local
     * pictures, in the order their callbacks arrive.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Local paths still to upload: the entries of mData without "http", other than ADD.
     */
    private List<String> localImgUrl = new ArrayList<>();
    /**
     * Reused for each preview and cleared first, so it holds only the pictures being shown.
     */
    ArrayList<MaterialPhoto> photoList = new ArrayList<>();
    /**
     * True while the logo upload runs, so its URL is not taken for a picture.
     */
    boolean isUploadLogo;

    @Override
    protected SettingStoreInfoPresenter createPresenter() {
        return new SettingStoreInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_store_info;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            // A missing extra leaves mSettingInfo null, and baseInfo is then not read.
            mSettingInfo = (MerchantSettingInfo) intent.getSerializableExtra("merchant_base_info");
            if (mSettingInfo != null) {
                mBaseInfo = mSettingInfo.baseInfo;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("基本信息");
        // Shows the counter at 0/100 before any text is typed.
        tvInputNum.setText("0/" + REASON_MAX_LENGTH);

        mData.add(ADD);
        mAdapter = new UploadPicturesAdapter(mData);
        rvPictures.setLayoutManager(new GridLayoutManager(this, PAGE_SIZE));
        final int dp_16 = CommonUtils.dp2px(16);
        // Adds 16 dp below each tile to separate the grid's rows.
        rvPictures.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = dp_16;
            }
        });
        RecyclerViewUtil.initRecyclerView(rvPictures, mAdapter);

        // 修改不通过时显示原因
        if (mSettingInfo != null && mSettingInfo.baseInfoStatus == 3) {
            clCheckStatus.setVisibility(View.VISIBLE);
            // A non-empty failedReason such as "x" gives "修改不通过：x"; otherwise only "修改不通过" shows.
            String reason = mBaseInfo == null || TextUtils.isEmpty(mBaseInfo.failedReason) ? "" : "：" + mBaseInfo.failedReason;
            tvCheckStatus.setText("修改不通过" + reason);
        } else {
            clCheckStatus.setVisibility(View.GONE);
        }
        if (mBaseInfo != null) {
            initInfo(mBaseInfo);
        }
        // Runs after initInfo, so any current logo URL is shown; with no base info, mLogoPath is
        // null and the add tile shows.
        showLogo();
    }

    /**
     * Shows the current values beside the inputs. Empty values leave the layout text.
     */
    private void initInfo(MerchantBaseInfo info) {
        StringBuilder location = new StringBuilder();
        // Parts are joined without a separator and empty ones are skipped: province "A", null
        // city, area "C" and address "D" give "ACD".
        for (String part : new String[]{info.province, info.city, info.area, info.address}) {
            if (!TextUtils.isEmpty(part)) {
                location.append(part);
            }
        }
        if (location.length() > 0) {
            tvStoreLocation.setText(location.toString());
        }
        if (!TextUtils.isEmpty(info.shopTitle)) {
            tvStoreName.setText(info.shopTitle);
        }
        if (!TextUtils.isEmpty(info.houseNumber)) {
            tvStoreHouseNum.setText(info.houseNumber);
        }
        if (!TextUtils.isEmpty(info.nick)) {
            tvUser.setText(info.nick);
        }
        if (!TextUtils.isEmpty(info.mobile)) {
            tvUserPhone.setText(info.mobile);
        }
        // Taken even when empty, so a store without a logo starts with the add tile and cannot
        // submit until a logo is picked.
        mLogoPath = info.shopLogoPic;
    }

    /**
     * Without a logo only the add tile shows; with one the logo and its delete button show.
     */
    private void showLogo() {
        if (TextUtils.isEmpty(mLogoPath)) {
            ivLogoDef.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            ivDelLogo.setVisibility(View.GONE);
        } else {
            ivLogoDef.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
            ivDelLogo.setVisibility(View.VISIBLE);
            // mLogoPath may be the remote URL or a picked local path.
            GlideUtils.loadImage(this, ivLogo, mLogoPath, R.mipmap.ic_take_photo);
        }
    }

    @Override
    protected void initListener() {
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 最多只能输入 REASON_MAX_LENGTH 个字符，多出的部分自动截取掉
                if (editable.length() > REASON_MAX_LENGTH) {
                    // setText fires afterTextChanged again, but the text then has exactly
                    // REASON_MAX_LENGTH characters, so the nested call only updates the counter.
                    etReason.setText(editable.subSequence(0, REASON_MAX_LENGTH));
                    // Puts the cursor back at the end of the shortened text.
                    etReason.setSelection(REASON_MAX_LENGTH);
                    ToastUtils.showShort("字数达到上限～");
                }
                tvInputNum.setText(etReason.getText().length() + "/" + REASON_MAX_LENGTH);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mData.get(position).equals(ADD)) {
                    //选择图片
                    ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
                        @Override
                        public void onSelect(List<String> list) {
                            // New pictures go in front of the add tile; the tile goes once the
                            // grid is full.
                            mData.addAll(mData.size() - 1, list);
                            // Picking two pictures onto [a, ADD] gives [a, b, c, ADD], size 4, so
                            // ADD is removed and [a, b, c] remains.
                            if (mData.size() > PAGE_SIZE) {
                                mData.remove(ADD);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    // The add tile counts as one entry: [a, ADD] leaves 3 + 1 - 2 = 2 more.
                    ImageSelectSDK.start(SettingStoreInfoActivity.this, PAGE_SIZE + 1 - mData.size());
                } else {
                    //图片预览
                    photoList.clear();
                    // ADD is skipped. Because it is always last, the tapped position still points
                    // at the same picture in photoList.
                    for (String url : mData) {
                        if (!url.equals(ADD)) {
                            MaterialPhoto photo = new MaterialPhoto();
                            photo.resourceUrl = url;
                            photoList.add(photo);
                        }
                    }
                    MaterialPreviewActivity.startSelf(SettingStoreInfoActivity.this, photoList, position);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_remove) {
                    mData.remove(position);
                    // Removing b from [a, b, c] leaves [a, c], size 2, so ADD comes back at the
                    // end: [a, c, ADD].
                    if (mData.size() < PAGE_SIZE && !mData.contains(ADD)) {
                        mData.add(ADD);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.tv_change_store_location, R2.id.tv_submit, R2.id.iv_del_logo, R2.id.iv_logo, R2.id.iv_logo_def, R2.id.iv_question})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_change_store_location) {
            startActivityForResult(ShopLocationActivity.class, REQUEST_LOCATION);
        } else if (id == R.id.iv_logo_def) {
            //选择logo
            ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
                @Override
                public void onSelect(List<String> list) {
                    // Only the first path is used, since the picker was started for one image; the
                    // logo stays a local path until submit uploads it.
                    mLogoPath = list.get(0);
                    showLogo();
                }
            });
            ImageSelectSDK.start(this, 1);
        } else if (id == R.id.iv_logo) {
            //logo预览
            photoList.clear();
            MaterialPhoto photo = new MaterialPhoto();
            photo.resourceUrl = mLogoPath;
            photoList.add(photo);
            MaterialPreviewActivity.startSelf(this, photoList, 0);
        } else if (id == R.id.iv_del_logo) {
            // With the logo cleared, submit stops at the logo check until a new one is picked.
            mLogoPath = null;
            showLogo();
        } else if (id == R.id.iv_question) {
            new XPopup.Builder(this).asConfirm("店铺logo", "logo将展示在店铺首页和顾客的订单中，请上传清晰的正方形图片", "", "知道了",
                    null, null, true)
                    .bindLayout(R.layout.common_popup)
                    .show();
        } else if (id == R.id.tv_submit) {
            // Whitespace-only text counts as empty.
            if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                ToastUtils.showShort("请填写修改原因");
                return;
            }
            if (TextUtils.isEmpty(mLogoPath)) {
                ToastUtils.showShort("请上传店铺logo");
                return;
            }
            urlList.clear();
            localImgUrl.clear();
            for (String path : mData) {
                // A path containing "http" counts as already uploaded and is sent as it is; any
                // other entry except ADD is a local file to upload.
                if (path.contains("http")) {
                    urlList.add(path);
                } else if (!path.equals(ADD)) {
                    localImgUrl.add(path);
                }
            }
            // The logo goes first; the pictures follow in uploadImgSuccess.
            if (mLogoPath.contains("http")) {
                // A remote logo needs no upload, so the picture uploads start at once.
                uploadPictures();
            } else {
                // Set before the call so that uploadImgSuccess takes the first result as the logo
                // URL.
                isUploadLogo = true;
                mPresenter.uploadImg(this, mLogoPath);
            }
        }
    }

    private void uploadPictures() {
        // Nothing local to upload: submit with the URLs already in urlList.
        if (localImgUrl.isEmpty()) {
            submit();
        } else {
            for (String path : localImgUrl) {
                // All uploads start together, and each result comes back through uploadImgSuccess.
                mPresenter.uploadImg(this, path);
            }
        }
    }

    /**
     * Sends the request; an empty input sends the current value instead.
     */
    private void submit() {
        // When base info is missing, a fresh MerchantBaseInfo supplies the values for empty
        // inputs.
        MerchantBaseInfo old = mBaseInfo != null ? mBaseInfo : new MerchantBaseInfo();
        // urlList is passed as a copy, so clearing it on the next submit does not change the list
        // handed over. Each location field keeps its old value while the location screen has not
        // returned one.
        mPresenter.basicInfoSet(
                mAddress != null ? mAddress : old.address,
                etReason.getText().toString().trim(),
                new ArrayList<>(urlList),
                valueOf(etChangeStoreHouseNum, old.houseNumber),
                valueOf(etUserPhoneNum, old.mobile),
                valueOf(etUserInfo, old.nick),
                mLogoPath,
                valueOf(etChangeStoreName, old.shopTitle),
                mLatitude != null ? mLatitude : old.latitude,
                mLongitude != null ? mLongitude : old.longitude,
                mProvince != null ? mProvince : old.province,
                mCity != null ? mCity : old.city,
                mArea != null ? mArea : old.area);
    }

    private static String valueOf(EditText input, String old) {
        String text = input.getText().toString().trim();
        // For example, input "  " with old "A" returns "A", and input " B " returns "B".
        return TextUtils.isEmpty(text) ? old : text;
    }

    @Override
    public void uploadImgSuccess(boolean flag, String url) {
        // A failed upload has been shown by the presenter; the submit stops there.
        if (!flag || TextUtils.isEmpty(url)) {
            // A failed logo upload leaves mLogoPath local, so the next submit uploads the logo
            // again.
            isUploadLogo = false;
            return;
        }
        if (isUploadLogo) {
            isUploadLogo = false;
            // From here mLogoPath holds the URL, so a later submit skips the logo upload.
            mLogoPath = url;
            uploadPictures();
        } else {
            // urlList started with the remote pictures, so it is complete when its size equals the
            // number of pictures in mData. [http1, p1, p2] has 3 entries and submits after the
            // second upload; [p1, ADD] counts 2 − 1 = 1.
            urlList.add(url);
            // Submits once every local picture has its URL.
            if (urlList.size() == mData.size() - (mData.contains(ADD) ? 1 : 0)) {
                submit();
            }
        }
    }

    @Override
    public void basicInfoSetSuccess(boolean flag) {
        // On false, the screen stays open with its inputs, so the user can submit again.
        if (flag) {
            // SettingStoreActivity reloads the status on this key.
            RxBus.getDefault().post(new RxBusInfo("setting_store_info_success"));
            ToastUtils.showShort("提交成功，请等待审核");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its request code, so the image picker can handle its
        // own results.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK && data != null) {
            // A missing extra reads as null, and submit() then keeps the current value for that
            // field.
            mAddress = data.getStringExtra("BSNL_shop_address");
            mLatitude = data.getStringExtra("BSNL_latitude");
            mLongitude = data.getStringExtra("BSNL_longitude");
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mArea = data.getStringExtra("area");
            if (!TextUtils.isEmpty(mAddress)) {
                // Only the street address is shown, while province, city and area are kept for the
                // request.
                tvStoreLocation.setText(mAddress);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageSelectSDK.clear();
    }
}
