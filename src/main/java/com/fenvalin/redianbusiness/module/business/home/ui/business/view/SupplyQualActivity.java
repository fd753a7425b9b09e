/*
 * Lets the user attach up to three proof photos in a three-column grid and submit them, as step
 * two of a two-step shop form. mData backs the adapter and mixes remote URLs, local file paths and
 * an ADD placeholder cell; picking, removing and previewing all edit or read that list. On submit,
 * local paths are uploaded one by one through the presenter, and each returned URL is appended to
 * urlList. Once urlList covers every non-placeholder entry, the whole list is sent with
 * uploadProofList. A successful send opens SuccessTipsActivity, and an RxBus event keyed
 * upload_food_license_success closes this screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.RecyclerViewUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.MaterialPreviewActivity;
import com.fenvalin.redianbusiness.module.business.home.adapter.UploadPicsAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISupplyQualContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.SupplyQualPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.MaterialPhoto;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SupplyQualActivity extends BaseMVPActivity<SupplyQualPresenter> implements ISupplyQualContract.View {

    @BindView(R2.id.tv_operate)
    TextView mTvOperate;
    @BindView(R2.id.rv_picture)
    RecyclerView rvPicture;

    /**
     * Placeholder entry for the add-photo cell; tapping a cell whose entry equals it opens the
     * picker instead of the preview.
     */
    private final static String ADD = "add";
    private final int PAGE_SIZE = 3;
    private int dp_16;
    /**
     * Backing list handed to the adapter, so edits here followed by notifyDataSetChanged or
     * setNewData change the grid directly. Entries are remote URLs (containing http), local file
     * paths, or ADD.
     */
    private List<String> mData = new ArrayList<>();
    private UploadPicsAdapter mUploadPicturesAdapter;

    private List<String> urlList = new ArrayList<>();
    private List<String> localImgUrl = new ArrayList<>();

    AuthInfo authInfo;
    String fromPage;
    ArrayList<MaterialPhoto> logoList = new ArrayList<>();

    @Override
    protected SupplyQualPresenter createPresenter() {
        return new SupplyQualPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_qual;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (null != intent) {
            authInfo = (AuthInfo) intent.getSerializableExtra("BSNL_auth_info");
            fromPage = intent.getStringExtra("BSNL_from_page");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("2/2补充店铺信息");
        rvPicture.setLayoutManager(new GridLayoutManager(this, PAGE_SIZE));
        mData.add(ADD);
        mUploadPicturesAdapter = new UploadPicsAdapter(mData);
        dp_16 = CommonUtils.dp2px(16);
        // Adds 16dp below every cell to space the rows.
        rvPicture.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = dp_16;
            }
        });
        RecyclerViewUtil.initRecyclerView(rvPicture, mUploadPicturesAdapter);

        // Runs after the adapter exists because initInfo calls setNewData on it.
        if (authInfo != null) {
            initInfo(authInfo);
        }
    }

    /**
     * Prefills the grid from earlier proof URLs. Two URLs give [url1, url2, ADD]; three give
     * [url1, url2, url3] with no add cell, keeping the three-photo limit. An empty or null list
     * leaves the lone placeholder.
     */
    private void initInfo(AuthInfo authInfo) {
        if (!CollectionUtil.isEmptyOrNull(authInfo.proofInfo.urlList)) {
            mData.clear();
            mData.addAll(authInfo.proofInfo.urlList);
            if (authInfo.proofInfo.urlList.size() < 3)
                mData.add(ADD);
            mUploadPicturesAdapter.setNewData(mData);
        }

    }

    @Override
    protected void initListener() {
        mUploadPicturesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (mData.get(position).equals(ADD)) {
                    //选择图片
                    ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
                        @Override
                        public void onSelect(List<String> mList) {
                            if (mList.size() == 3) {
                                //去掉占位图
                                mData.remove(0);
                                //添加
                                mData.addAll(0, mList);
                            } else {
                                //添加
                                mData.addAll(0, mList);

                            }
                            // More than three entries means the placeholder is no longer needed,
                            // so the first ADD entry is dropped. Example: [a, ADD] plus picks [b,
                            // c] gives [b, c, a, ADD], size 4, which becomes [b, c, a].
                            if (mData.size() > 3) {
                                int index = -1;
                                for (int i = 0; i < mData.size(); i++) {
                                    if (mData.get(i).equals("add")) {
                                        index = i;
                                        break;
                                    }
                                }
                                if (index >= 0) {
                                    mData.remove(index);
                                }
                            }
                            if (mUploadPicturesAdapter != null)
                                mUploadPicturesAdapter.notifyDataSetChanged();
                        }
                    });

                    // Asks only for the free slots, counting the placeholder as one of four
                    // entries: [ADD] alone allows 3 + 1 - 1 = 3 picks, and [a, b, ADD] allows 1.
                    ImageSelectSDK.start(SupplyQualActivity.this, 3 + 1 - mData.size());
                } else {
                    //图片预览
                    logoList.clear();
                    for (String url : mData) {
                        MaterialPhoto materialPhoto = new MaterialPhoto();
                        if (!url.contains("add")) {
                            materialPhoto.resourceUrl = url;
                            logoList.add(materialPhoto);
                        }
                    }
                    MaterialPreviewActivity.startSelf(SupplyQualActivity.this, logoList, position);
                }
            }
        });
        mUploadPicturesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing a photo reopens a slot, so ADD is appended at the end if the count
                // drops under three and none is present. Example: [a, b, c] minus b gives [a, c,
                // ADD].
                if (view.getId() == R.id.iv_remove) {
                    mData.remove(position);
                    if (mData.size() < 3 && !mData.contains(ADD)) {
                        mData.add(ADD);
                    }
                    mUploadPicturesAdapter.notifyDataSetChanged();
                }

            }
        });

        // Closes this screen when an RxBusInfo carrying the upload_food_license_success key is
        // posted.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        if ("upload_food_license_success".equals(rxBusInfo.getKey())) {
                            finish();
                        }
                    }
                }));

    }

    @OnClick({R2.id.tv_operate})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_operate) {
            // Ignores taps while uploads from the previous submit are still outstanding, so the
            // same photos are not uploaded twice.
            if (pendingUploads > 0) {
                return;
            }
            // Sorts entries: those containing http are already remote, the one containing ADD only
            // sets isHaveAdd, and everything else is a local path to upload.
            if (!CollectionUtil.isEmptyOrNull(mData) && mData.size() > 1) {
                localImgUrl.clear();
                urlList.clear();
                isHaveAdd = false;
                for (String url : mData) {
                    if (url.contains("http") || url.contains(ADD)) {
                        if (url.contains("http"))
                            urlList.add(url);
                        else if (url.contains(ADD)) {
                            isHaveAdd = true;
                        }
                    }else {
                        localImgUrl.add(url);
                    }
                }
                // Each local path is uploaded separately and uploadImgSuccess sends the list once
                // all results are in; with nothing local, the remote URLs are sent straight away.
                if (!CollectionUtil.isEmptyOrNull(localImgUrl)) {
                    pendingUploads = localImgUrl.size();
                    for (String url : localImgUrl) {
                        mPresenter.uploadImg(this, url);
                    }
                }else {
                    mPresenter.uploadProofList(urlList);
                }
            } else {
                // One entry or none: an empty proof list is sent.
                urlList.clear();
                mPresenter.uploadProofList(urlList);
            }
        }
    }

    /**
     * Whether mData held the placeholder at submit time, so uploadImgSuccess leaves it out of the
     * expected count.
     */
    boolean isHaveAdd = false;

    /**
     * Number of picture uploads started by the last submit that have not yet returned.
     */
    private int pendingUploads = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageSelectSDK.clear();
    }

    @Override
    public void uploadImgSuccess(boolean status, String imgUrl) {
        // Counts down on every callback, whether the upload worked or not, so the submit guard is
        // released.
        if (pendingUploads > 0) {
            pendingUploads--;
        }
        if (status && !TextUtils.isEmpty(imgUrl)) {
            urlList.add(imgUrl);

            if (isHaveAdd) {
                if (mData.size() - 1 == urlList.size()) {
                    mPresenter.uploadProofList(urlList);
                }
            }else {
                if (mData.size() == urlList.size()) {
                    mPresenter.uploadProofList(urlList);
                }
            }

        }
    }

    @Override
    public void uploadProofListSuccess(boolean success) {
        if (success) {
            // On success shows the tips screen, passing on the originating page when one was
            // given.
            Intent intent = new Intent(this, SuccessTipsActivity.class);
            if (!TextUtils.isEmpty(fromPage)) {
                intent.putExtra("BSNL_from_page", fromPage);
            }
            startActivity(intent);
        }
    }
}
