/*
 * Shows one of two grids, chosen by whether the "BSNL_from_page" extra equals "store_menu". Menu
 * mode shows a three-column store menu fetched through the presenter. Album mode shows a
 * two-column photo album from the "album_list" extra. In album mode, an uploaded pick or a
 * confirmed long-press delete changes mAlbumList first and then sends the whole list to saveAlbum.
 * saveAlbumSuccess then redraws and posts "update_store_album", or puts a pending deleted photo
 * back. In menu mode, editing opens UploadImageActivity, and an "update_store_menu" RxBus event
 * fetches the menu again.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.module.business.home.adapter.StoreAlbumAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.StoreMenuAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IStoreAlbumContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.presenter.StoreAlbumPresenter;
import com.fenvalin.redianbusiness.module.entity.StoreMenu;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 门店菜单 / 图册
 */
public class StoreAlbumActivity extends BaseMVPActivity<StoreAlbumPresenter> implements IStoreAlbumContract.View {

    @BindView(R2.id.rv_album)
    RecyclerView mRvAlbum;

    /**
     * Album images. It is filled from the intent, changed before each saveAlbum call and handed to
     * albumAdapter after a successful save.
     */
    List<String> mAlbumList = new ArrayList<>();

    StoreMenuAdapter menuAdapter;
    StoreAlbumAdapter albumAdapter;
    /**
     * Any value other than "store_menu", including null, selects album mode.
     */
    String mFromPage;
    /**
     * Holds the photo removed by a delete whose save has not yet answered, with its index, so a
     * failed save can put it back in the same place. null and -1 mean nothing is pending.
     */
    private String mPendingRemoved;
    private int mPendingRemovedIndex = -1;

    @Override
    protected StoreAlbumPresenter createPresenter() {
        return new StoreAlbumPresenter();
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            mFromPage = intent.getStringExtra("BSNL_from_page");
            List<String> albums = intent.getStringArrayListExtra("album_list");
            // A missing or empty extra leaves mAlbumList empty, which shows the empty view in
            // album mode.
            if (!CollectionUtil.isEmptyOrNull(albums)) {
                mAlbumList.clear();
                mAlbumList.addAll(intent.getStringArrayListExtra("album_list"));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_album;
    }

    @Override
    protected void initView() {
        super.initView();
        menuAdapter = new StoreMenuAdapter();
        albumAdapter = new StoreAlbumAdapter();
    }

    @Override
    protected void initListener() {
        // Wraps the grid in LoadSir so it can switch between content and the empty view; a retry
        // calls initData.
        loadService = LoadSir.getDefault().register(mRvAlbum, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                EmptyCallback.setListEmpty(context, view, R.mipmap.icon_no_data, 0);
            }
        });

        // Needs initView to have run first, because both adapters get listeners below whichever
        // mode is chosen.
        if ("store_menu".equals(mFromPage)) {
            setMyTitle("门店菜单 / 图册");
            mRvAlbum.setLayoutManager(new GridLayoutManager(this, 3));
            mRvAlbum.setAdapter(menuAdapter);
            mPresenter.getStoreMenu();
        } else {
            setMyTitle("门店图册");
            mRvAlbum.setLayoutManager(new GridLayoutManager(this, 2));
            mRvAlbum.setAdapter(albumAdapter);
            if (!CollectionUtil.isEmptyOrNull(mAlbumList)) {
                albumAdapter.setNewData(mAlbumList);
                loadService.showSuccess();
            } else {
                loadService.showCallback(EmptyCallback.class);
            }
        }
        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StoreMenu menu = (StoreMenu) adapter.getData().get(position);
                if (view.getId() == R.id.tv_edit) {
                    //修改菜单、图册
                    Intent intent = new Intent(StoreAlbumActivity.this, UploadImageActivity.class);
                    intent.putExtra("store_menu", menu);
                    startActivity(intent);
                }
            }
        });
        albumAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                new XPopup.Builder(StoreAlbumActivity.this)
                        .asConfirm("提示", "是否删除照片？", "否", "是", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The index and item are kept before the list shrinks. For
                                // example, deleting position 1 of [a, b, c] leaves [a, c] with b
                                // pending at index 1.
                                mPendingRemovedIndex = position;
                                mPendingRemoved = mAlbumList.remove(position);
                                mPresenter.saveAlbum(mAlbumList);
                            }
                        }, null, false)
                        .bindLayout(R.layout.common_popup)
                        .show();
                return false;
            }
        });
        // The callback is held by ImageSelectSDK rather than this activity, which is why onDestroy
        // clears it. Only the first selected path is uploaded.
        ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
            @Override
            public void onSelect(List<String> source) {
                if (!CollectionUtil.isEmptyOrNull(source)) {
                    mPresenter.uploadImg(StoreAlbumActivity.this, source.get(0));
                }
            }
        });
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        // Only "update_store_menu" events trigger a new fetch; every other key is
                        // ignored.
                        if ("update_store_menu".equals(rxBusInfo.getKey())) {
                            //更新菜单图册
                            mPresenter.getStoreMenu();
                        }
                    }
                }));
    }

    @Override
    protected void initData() {

    }

    @OnClick(R2.id.tv_upload)
    public void onClick() {
        // Menu mode opens UploadImageActivity with no menu extra, while album mode starts the
        // picker for one image.
        if ("store_menu".equals(mFromPage)) {
            //去编辑
            startActivity(UploadImageActivity.class);
        } else {
            //上传图片
            ImageSelectSDK.start(this, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to ImageSelectSDK, whatever the request code.
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void uploadImgSuccess(boolean success, String imgUrl) {
        // A failed or empty upload leaves the list unchanged and starts no save.
        if (success && !TextUtils.isEmpty(imgUrl)) {
            mAlbumList.add(imgUrl);
            mPresenter.saveAlbum(mAlbumList);
        }
    }

    @Override
    public void getStoreMenuSuccess(boolean success, List<StoreMenu> source) {
        if (success && !CollectionUtil.isEmptyOrNull(source)) {
            menuAdapter.setNewData(source);
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void saveAlbumSuccess(boolean success) {
        if (success) {
            // After a successful save the grid shows mAlbumList, or the empty view if the last
            // photo was removed.
            if (CollectionUtil.isEmptyOrNull(mAlbumList)) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                albumAdapter.setNewData(mAlbumList);
                loadService.showSuccess();
            }
            RxBus.getDefault().post(new RxBusInfo("update_store_album"));
        } else if (mPendingRemoved != null) {
            // Continuing the example, a failed save inserts b at index 1 again, giving [a, b, c].
            // The pending fields are reset after either outcome.
            mAlbumList.add(mPendingRemovedIndex, mPendingRemoved);
        }
        mPendingRemoved = null;
        mPendingRemovedIndex = -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the picker callback that was registered in initListener.
        ImageSelectSDK.clear();
    }
}
