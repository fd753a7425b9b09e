/*
 * Shows the merchant-registration screen: it loads authentication info through ShopDetailPresenter
 * and sets the shop-info status label from it. Loading starts in initData and repeats on a page-1
 * pull-to-refresh and when an "upload_info_success" event arrives on RxBus. Each result comes back
 * through AuthStatus, which stores it in mAuthInfo and ends the refresh. Tapping the shop-info
 * label opens ShopInfoActivity for editing, unless status is 2 and ysRegistryStatus is 4.
 * mAuthInfo stays null until the first non-null result, and each reader allows for that.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.ShopInfoActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IShopDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.ShopDetailPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.UnionSignUrl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ShopInfoListActivity extends BaseMVPActivity<ShopDetailPresenter> implements IShopDetailContract.View {


    @BindView(R.id.tv_status_shop_info)
    TextView mTvStatusSI;
    @BindView(R.id.refreshLayout)
    PageSmartRefreshLayout2 mRefresh;
    @BindView(R.id.tv_operate)
    TextView mTvOperate;
    /**
     * Last non-null info from the presenter. It is null before the first load, and a later null
     * result does not clear it.
     */
    AuthInfo mAuthInfo;
    /**
     * Set by UnionSignUrl only when the URL is non-empty, so an empty response keeps the earlier
     * value.
     */
    String h5Url;

    @Override
    protected ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_info_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("商家注册");
        // onLoadPage below acts only on page 1, so load-more is switched off.
        mRefresh.setDisableLoadMore(true);
    }

    @Override
    protected void initListener() {
        // The subscription is kept in disposables alongside the activity's other subscriptions.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusInfo>() {
            @Override
            public void accept(RxBusInfo rxBusInfo) throws Exception {
                if ("upload_info_success".equals(rxBusInfo.getKey())) {
                    mPresenter.getAuthInfo();
                } else if ("upload_bankinfo_success".equals(rxBusInfo.getKey())) {
                    // Re-posts the general success event so listeners of "upload_info_success"
                    // reload too, then closes this screen.
                    RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
                    finish();
                }
            }
        }));

        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int page, int rows) {
                // Later pages are ignored; a pull-to-refresh arrives as page 1 and reloads the
                // info.
                if (page == 1) {
                    mPresenter.getAuthInfo();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getAuthInfo();
    }

    @OnClick({R.id.tv_status_shop_info, R.id.tv_operate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_status_shop_info:
                // Example: with no info yet, or with status 1 or 3, the tap opens the editor. With
                // status 2 it opens only when ysRegistryStatus is not 4, so status 2 with
                // ysRegistryStatus 4 does nothing.
                if (mAuthInfo == null || mAuthInfo.status != 2) {
                    go2ShopInfoActivity();
                } else {
                    if (mAuthInfo.ysRegistryStatus != 4) {
                        go2ShopInfoActivity();
                    }
                }
                break;
        }
    }

    private void go2ShopInfoActivity() {
        Intent intent = new Intent(this, ShopInfoActivity.class);
        // Both flags are set on every launch. The auth info is attached only once it has loaded,
        // so a tap before the first result opens the editor without it.
        intent.putExtra("finish_first_step", true);
        intent.putExtra("BSNL_is_edit", true);
        if (mAuthInfo != null) {
            intent.putExtra("BSNL_auth_info", mAuthInfo);
        }
        startActivity(intent);
    }

    @Override
    public void AuthStatus(AuthInfo mAuthInfo) {
        if (mAuthInfo != null) {
            this.mAuthInfo = mAuthInfo;
            initBusinessInfo(mAuthInfo);
        }
        mRefresh.finisLoad(true);
    }

    @Override
    public void UnionSignUrl(UnionSignUrl mUnionSignUrl) {
        if (mUnionSignUrl != null && !TextUtils.isEmpty(mUnionSignUrl.signH5Url)) {
            h5Url = mUnionSignUrl.signH5Url;
        }
    }

    @Override
    public void recommitSuccess(boolean success) {
        // On success, broadcasts the upload event so subscribers reload their info, then closes
        // the screen; false leaves everything as it is.
        if (success) {
            RxBus.getDefault().post(new RxBusInfo("upload_info_success"));
            finish();
        }
    }

    /**
     * Only called with non-null info. For status 2 the label follows authStatus: 0 shows "待录入" in
     * the search text color, 1 to 4 show "已录入" in green, and any other value leaves the label
     * unchanged. Status 1 or 3 shows "已录入" whatever authStatus is, and any other status changes
     * nothing, so the label keeps its layout default or its previous text.
     */
    public void initBusinessInfo(AuthInfo mAuthInfo) {
        if (mAuthInfo.status == 2) {
            switch (mAuthInfo.authStatus) {
                case 0:
                    mTvStatusSI.setText("待录入");
                    mTvStatusSI.setTextColor(getResources().getColor(R.color.color_text_search));
                    break;
                case 1:
                    mTvStatusSI.setText("已录入");
                    mTvStatusSI.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    break;
                case 2:
                    mTvStatusSI.setText("已录入");
                    mTvStatusSI.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    break;
                case 3:
                    mTvStatusSI.setText("已录入");
                    mTvStatusSI.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    break;
                case 4:
                    mTvStatusSI.setText("已录入");
                    mTvStatusSI.setTextColor(getResources().getColor(R.color.color_2FC96C));
                    break;
            }

        } else if (mAuthInfo.status == 3 || mAuthInfo.status == 1) {
            mTvStatusSI.setText("已录入");
            mTvStatusSI.setTextColor(getResources().getColor(R.color.color_2FC96C));
        }
    }

}
