/*
 * Lets a merchant edit shop settings: a notice and an intro text, each capped at 300 characters,
 * up to six shop pictures in a three-column grid, and a link to the business-hours screen.
 * initData asks the presenter for merchant info, and getMerchantInfoSuccess fills the form through
 * initInfo and keeps that info for the hours screen. mData is shared by the picture adapter, the
 * picker callback, the remove handler and the save path; it holds picture paths or URLs, plus an
 * "add" marker tile at the end while fewer than six pictures exist. On save, local paths are
 * uploaded first and uploadImgSuccess submits the settings once enough URLs are collected; an
 * RxBus "update_business_time" event reloads the info.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.RecyclerViewUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.MaterialPreviewActivity;
import com.fenvalin.redianbusiness.module.business.home.adapter.UploadPhotoAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IBusinessSetttingContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.BusinessSetttingPresenter;
import com.fenvalin.redianbusiness.module.entity.MaterialPhoto;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BusinessSettingActivity extends BaseMVPActivity<BusinessSetttingPresenter> implements IBusinessSetttingContract.View {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_store_notification)
    TextView tvStoreNotification;
    @BindView(R.id.et_input_notification)
    EditText etInputNotification;
    @BindView(R.id.tv_store_summary)
    TextView tvStoreSummary;
    @BindView(R.id.et_input_summary)
    EditText etInputSummary;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_pictures_limit)
    TextView tvPicturesLimit;
    @BindView(R.id.tv_summary_limit)
    TextView tvSummaryLimit;
    @BindView(R.id.tv_notification_limit)
    TextView tvNotificationLimit;
    private UploadPhotoAdapter mUploadPicturesAdapter;

    /**
     * Maximum number of pictures; it also sets how many images the picker may return.
     */
    private final int PAGE_SIZE = 6;
    /**
     * Adapter's backing list: picture entries first, then the ADD marker last while below
     * PAGE_SIZE; new picks are inserted at index 0 so the marker stays at the end.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Marker entry rendered as the add-picture tile; the save, preview and counter logic all skip
     * it.
     */
    private static final String ADD = "add";

    /**
     * URLs sent with the settings: existing http entries found on save, plus the URL returned by
     * each successful upload.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Entries with neither http nor the marker, treated as local files to upload before saving.
     */
    private List<String> localImgUrl = new ArrayList<>();
    /**
     * Preview list rebuilt on every picture tap from mData without the marker.
     */
    ArrayList<MaterialPhoto> logoList = new ArrayList<>();

    /**
     * Last successfully loaded merchant info, handed to the hours screen; null until the first
     * load succeeds.
     */
    MerchantInfo mInfo;

    @Override
    protected BusinessSetttingPresenter createPresenter() {
        return new BusinessSetttingPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("营业设置");
        setRightText(R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CollectionUtil.isEmptyOrNull(mData) && mData.size() > 1) {
                    localImgUrl.clear();
                    urlList.clear();
                    isHaveAdd = false;
                    for (String path : mData) {
                        if (path.contains("http") || path.contains(ADD)) {
                            if (path.contains("http")) {
                                urlList.add(path);
                            } else if (path.contains(ADD)) {
                                isHaveAdd = true;
                            }
                        } else {
                            localImgUrl.add(path);
                        }
                    }
                    // With local files pending, one upload request is made per path and submission
                    // waits for uploadImgSuccess; otherwise the settings go out at once with the
                    // existing URLs.
                    if (!CollectionUtil.isEmptyOrNull(localImgUrl)) {
                        for (String url : localImgUrl) {
                            mPresenter.uploadImg(BusinessSettingActivity.this, url);
                        }
                    } else {
                        mPresenter.businessSetting(etInputSummary.getText().toString().trim(), etInputNotification.getText().toString().trim(), urlList);
                    }
                } else {
                    // Only the marker (or nothing) is present, so the settings are submitted with
                    // an empty picture list.
                    urlList.clear();
                    mPresenter.businessSetting(etInputSummary.getText().toString().trim(), etInputNotification.getText().toString().trim(), urlList);
                }
            }
        });
        // Seed the marker so an empty grid still shows the add tile.
        mData.add(ADD);
        mUploadPicturesAdapter = new UploadPhotoAdapter(mData);
        mUploadPicturesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the marker requests storage permission before opening the picker;
                // tapping a picture opens the preview at that position.
                if (mData.get(position).equals(ADD)) {
                    RxPermissions rxPermissions = new RxPermissions(BusinessSettingActivity.this);
                    rxPermissions
                            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (permission.granted) {
                                        ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() { //设置SDK选取图片结果返回监听
                                            @Override
                                            public void onSelect(List<String> list) {
                                                // A batch of six can only come back when mData held
                                                // just the marker (request count 6 - 1 + 1), so
                                                // index 0 is the marker and is replaced; otherwise
                                                // picks go in front of existing entries.
                                                if (list.size() == PAGE_SIZE) {
                                                    mData.remove(0);
                                                    mData.addAll(0, list);
                                                } else {
                                                    mData.addAll(0, list);
                                                }
                                                // Overflow past six drops the marker, e.g. five
                                                // pictures plus marker plus one pick is 7 entries,
                                                // leaving exactly 6 pictures.
                                                if (mData.size() > PAGE_SIZE) {
                                                    int position = -1;
                                                    for (int i = 0; i < mData.size(); i++) {
                                                        if (mData.get(i).equals(ADD)) {
                                                            position = i;
                                                            break;
                                                        }
                                                    }
                                                    if (position >= 0) {
                                                        mData.remove(position);
                                                    }
                                                }
                                                // The counter shows pictures only, subtracting one
                                                // when the marker is present.
                                                int dataSize = mData.size();
                                                if (tvPicturesLimit != null)
                                                    if (mData.contains(ADD)) {
                                                        tvPicturesLimit.setText((dataSize - 1) + "张/6");
                                                    } else {
                                                        tvPicturesLimit.setText(dataSize + "张/6");
                                                    }
                                                if (mUploadPicturesAdapter != null) {
                                                    mUploadPicturesAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        });
                                        // Requests only the free slots: two pictures plus the
                                        // marker gives 6 - 3 + 1 = 4. The listener set just above
                                        // receives the selection.
                                        ImageSelectSDK.start(BusinessSettingActivity.this, PAGE_SIZE - mData.size() + 1);
                                    } else {
                                        // Permission denied: show the app's storage-permission
                                        // prompt instead of the picker.
                                        PermissionUtils.needSDPermission(context);
                                    }
                                }
                            });
                } else {
                    // The tapped position is passed unchanged; it matches logoList because the
                    // marker always sits after every picture.
                    logoList.clear();
                    for (String url : mData) {
                        MaterialPhoto photo = new MaterialPhoto();
                        if (!url.contains(ADD)) {
                            photo.resourceUrl = url;
                            logoList.add(photo);
                        }
                    }
                    MaterialPreviewActivity.startSelf(BusinessSettingActivity.this, logoList, position);
                }
            }
        });
        mUploadPicturesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing a picture frees a slot, so the marker is re-added if it had been
                // dropped; e.g. six pictures, remove one, leaves five plus marker and the label
                // 5张/6.
                if (view.getId() == R.id.iv_remove) {
                    mData.remove(position);
                    if (mData.size() < PAGE_SIZE && !mData.contains(ADD)) {
                        mData.add(ADD);
                    }
                    mUploadPicturesAdapter.notifyDataSetChanged();
                    if (tvPicturesLimit != null) {
                        if (mData.contains(ADD)) {
                            tvPicturesLimit.setText((mData.size() - 1) + "张/6");
                        } else {
                            tvPicturesLimit.setText(mData.size() + "张/6");
                        }
                    }
                }
            }
        });
        // Bottom spacing under each grid cell, converted from 16 dp once before the decoration
        // reads it.
        dp_16 = CommonUtils.dp2px(16);
        rvPicture.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = dp_16;
            }
        });
        // Three columns; nested scrolling is turned off so the grid moves with the enclosing
        // scroll instead of scrolling itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvPicture.setLayoutManager(gridLayoutManager);
        RecyclerViewUtil.initRecyclerView(rvPicture, mUploadPicturesAdapter);
        rvPicture.setNestedScrollingEnabled(false);
    }

    /**
     * Pixel value of 16 dp, set in initView and read by the grid's item decoration.
     */
    private int dp_16;

    /**
     * Fills the form from loaded info: the 24-hour text when workAllDay, otherwise start-end
     * ranges joined by commas, e.g. 09:00-12:00,14:00-18:00. An empty notice or intro leaves that
     * field unchanged; a non-empty picture list replaces mData, adds the marker when below six and
     * updates the counter.
     */
    private void initInfo(MerchantInfo info) {
        if (info.workAllDay) {
            tvBusinessTime.setText("二十四小时营业");
        } else {
            StringBuffer sb = new StringBuffer();
            if (!CollectionUtil.isEmptyOrNull(info.workTimeList)) {
                for (int i = 0; i < info.workTimeList.size(); i ++) {
                    if(i == info.workTimeList.size() - 1) {
                        sb.append(info.workTimeList.get(i).startTime + "-" + info.workTimeList.get(i).endTime);
                    } else {
                        sb.append(info.workTimeList.get(i).startTime + "-" + info.workTimeList.get(i).endTime + ",");
                    }
                }
            }
            tvBusinessTime.setText(sb.toString());
        }
        if (!TextUtils.isEmpty(info.notice)) {
            etInputNotification.setText(info.notice);
        }

        if (!TextUtils.isEmpty(info.intro)) {
            etInputSummary.setText(info.intro);
        }

        if (!CollectionUtil.isEmptyOrNull(info.shopPicList)) {
            mData.clear();
            mData.addAll(info.shopPicList);
            if (info.shopPicList.size() < PAGE_SIZE) mData.add(ADD);
            mUploadPicturesAdapter.setNewData(mData);
            tvPicturesLimit.setText(info.shopPicList.size() + "张/6");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the image picker can deliver its selection to the listener set on
        // the marker tap.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_setting;
    }

    @Override
    protected void initListener() {
        etInputNotification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Over-long input, e.g. 320 pasted characters, is cut to the first 300 and the
                // cursor moved to the end; setText re-enters this watcher, which then only
                // refreshes the counter.
                String editStr = editable.toString();
                // 最多只能输入 TXT_MAX_LENGTH 个字符，多出的部分自动截取掉
                if (!TextUtils.isEmpty(editStr) && editStr.length() > TXT_MAX_LENGTH) {
                    etInputNotification.setText(editable.subSequence(0, TXT_MAX_LENGTH));
                    etInputNotification.setSelection(TXT_MAX_LENGTH);
                    ToastUtils.showShort("字数达到上限～");
                }
                tvNotificationLimit.setText(etInputNotification.getText().length() + "/" + TXT_MAX_LENGTH);
            }
        });

        etInputSummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same 300-character cap and counter refresh as the notice field, applied to the
                // intro.
                String editStr = editable.toString();
                // 最多只能输入 TXT_MAX_LENGTH 个字符，多出的部分自动截取掉
                if (!TextUtils.isEmpty(editStr) && editStr.length() > TXT_MAX_LENGTH) {
                    etInputSummary.setText(editable.subSequence(0, TXT_MAX_LENGTH));
                    etInputSummary.setSelection(TXT_MAX_LENGTH);
                    ToastUtils.showShort("字数达到上限～");
                }
                tvSummaryLimit.setText(etInputSummary.getText().length() + "/" + TXT_MAX_LENGTH);
            }
        });

        // Reloads merchant info when the hours screen reports a change; the subscription joins
        // disposables.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusInfo>() {
            @Override
            public void accept(RxBusInfo rxBusInfo) throws Exception {
                if ("update_business_time".equals(rxBusInfo.getKey())) {
                    mPresenter.getMerchantInfo();
                }
            }
        }));


        // While the notice text can still scroll, the parent is told not to intercept the drag so
        // the text itself scrolls; ACTION_UP releases that. Returning false lets the EditText
        // handle the touch normally.
        etInputNotification.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_input_notification) {
                    if (canVerticalScroll(etInputNotification)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // Same scroll handling for the intro field.
        etInputSummary.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_input_summary) {
                    if (canVerticalScroll(etInputSummary)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Character cap shared by both text fields and their counters.
     */
    private static final int TXT_MAX_LENGTH = 300;

    @Override
    protected void initData() {
        mPresenter.getMerchantInfo();
    }

    /**
     * Opens the hours screen with the current info; mInfo is still null if no load has succeeded
     * yet.
     */
    @OnClick(R.id.tv_business_time)
    public void onViewClicked() {
        Intent intent = new Intent(this, BusinessTimeActivity.class);
        intent.putExtra("merchant_info", mInfo);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the picker listener, whose callback refers to this activity's list and views.
        ImageSelectSDK.clear();
    }


    @Override
    public void uploadImgSuccess(boolean success, String url) {
        if (success) {
            if (!TextUtils.isEmpty(url)) {
                urlList.add(url);
                if (isHaveAdd) {
                    if (mData.size() - 1 == urlList.size()) {
                        mPresenter.businessSetting(etInputSummary.getText().toString().trim(), etInputNotification.getText().toString().trim(), urlList);
                    }
                } else {
                    if (mData.size() == urlList.size()) {
                        mPresenter.businessSetting(etInputSummary.getText().toString().trim(), etInputNotification.getText().toString().trim(), urlList);
                    }
                }
            }
        } else {
            ToastUtils.showShort("图片上传失败，请重试");
        }
    }

    /**
     * Whether the marker was in mData at the last save; it decides the expected URL count in
     * uploadImgSuccess.
     */
    boolean isHaveAdd = false;

    @Override
    public void getMerchantInfoSuccess(boolean success, MerchantInfo mInfo) {
        if (success && mInfo != null) {
            RxBus.getDefault().post(new RxBusInfo("business_setting_success"));
            initInfo(mInfo);
            this.mInfo = mInfo;
        }
    }

    @Override
    public void businessSettingSuccess(boolean success) {
        if (success) {
            RxBus.getDefault().post(new RxBusInfo("business_setting_success"));
            ToastUtils.showShort("保存成功");
        }
    }

    /**
     * True when the text can still scroll either way. E.g. 400 px of content in 300 px visible
     * gives a difference of 100: scrollY 0 is true (room to scroll down), 99 is true (room to
     * scroll up); a difference of 0 is always false.
     */
    public static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值，为0时，说明不能竖直滚动，大于0时说明可以竖直滚动
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
