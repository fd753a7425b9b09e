/*
 * Shows the store home screen, where each entry is shown or hidden by the clerk's permission menu
 * passed in the intent. getIntent reads that menu, initView applies it through initMenu, and
 * initData asks the presenter for the store info. The presenter answers through
 * getStoreInfoSuccess, which saves the shop id that the title-bar preview button needs. Taps on
 * the goods, scan and decorate entries are routed by onClick to their own screens. The scan entry
 * first asks for the camera permission.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IStoreHomeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.presenter.StoreHomePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.ShopFitmentActivity;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;
import com.fenvalin.redianbusiness.sdks.WechatSDK;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class StoreHomeActivity extends BaseMVPActivity<StoreHomePresenter> implements IStoreHomeContract.View {

    @BindView(R2.id.ll_store_goods)
    LinearLayout mLlStoreGoods;
    @BindView(R2.id.rl_marketing_center)
    RelativeLayout mRlMarketingCenter;
    @BindView(R2.id.rl_scan)
    RelativeLayout mRlScan;
    @BindView(R2.id.rl_store_decorate)
    RelativeLayout mRlStoreDecorate;

    @BindView(R2.id.line1)
    View line1;
    @BindView(R2.id.empty_view)
    View emptyView;


    /**
     * Null until getStoreInfoSuccess gets a non-empty shopId, so the preview button does nothing
     * until the store info arrives.
     */
    String mShopId;

    // 1 是  0 否
    int goodsEnable = 0;// 门店商品
    /**
     * Like goodsEnable, these flags stay 0 unless initMenu finds the matching child node, so a
     * node missing from the menu hides its entry.
     */
    int scanEnable = 0;  // 扫一扫点餐
    int shopEnable = 0;  // 门店装修

    /**
     * Must be set by getIntent before initView runs, or initMenu is skipped and the layout keeps
     * its default visibility.
     */
    SalesclerkAuthorityMenu mAuthorityMenu;

    @Override
    protected StoreHomePresenter createPresenter() {
        return new StoreHomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_home;
    }

    @Override
    protected void initListener() {
    }


    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);

        // 获取传递的参数
        if (intent != null) {
            // The cast assumes the "menu_info" extra is a SalesclerkAuthorityMenu; a missing extra
            // leaves the field null.
            mAuthorityMenu = (SalesclerkAuthorityMenu) intent.getSerializableExtra("menu_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        setMyTitle("热店门店");

        // The preview click is ignored while mShopId is null or empty, so it works only after
        // getStoreInfoSuccess has stored an id.
        setRightText(R.string.preview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 小程序预览
                if (!TextUtils.isEmpty(mShopId)) {
                    WechatSDK.jumpMiniProgram(StoreHomeActivity.this, mShopId, 2);
                }
            }
        });

        // 初始化数据
        if (mAuthorityMenu != null) {
            // Visibility is set only here, once, from the menu passed in; later changes to the
            // menu are not applied.
            initMenu(mAuthorityMenu);
        }
    }

    /**
     * Only the top-level node with id "8" is used. Its children's enable values are copied into
     * the three flags, then each entry's visibility is set from them. If no node matches, every
     * view keeps its layout state.
     */
    private void initMenu(SalesclerkAuthorityMenu mAuthorityMenu) {
        if (!CollectionUtil.isEmptyOrNull(mAuthorityMenu.menuNodeList)) {
            for (SalesclerkAuthorityMenu.ClerkMenuNode authorityMenu : mAuthorityMenu.menuNodeList) {
                if ("8".equals(authorityMenu.id)) {

                    // Walks authorityMenu.children with no null check, so a node with id "8" must
                    // carry a children list.
                    for (SalesclerkAuthorityMenu.ClerkMenuNode menuNode : authorityMenu.children) {
                        if ("9".equals(menuNode.id)) {
                            // If a child id appears more than once, the last one's enable value
                            // wins.
                            goodsEnable = menuNode.enable;
                        }
                        if ("10".equals(menuNode.id)) {
                            scanEnable = menuNode.enable;
                        }
                        if ("12".equals(menuNode.id)) {
                            shopEnable = menuNode.enable;
                        }
                    }


                    // 门店商品
                    if (goodsEnable == 1) {
                        // Only the value 1 shows an entry; any other value, including 0, hides it.
                        mLlStoreGoods.setVisibility(View.VISIBLE);
                    } else {
                        mLlStoreGoods.setVisibility(View.GONE);
                    }

                    //扫一扫点餐
                    if (scanEnable == 1) {
                        mRlScan.setVisibility(View.VISIBLE);
                    } else {
                        mRlScan.setVisibility(View.GONE);
                    }

                    // 门店装修
                    if (shopEnable == 1) {
                        mRlStoreDecorate.setVisibility(View.VISIBLE);
                    } else {
                        mRlStoreDecorate.setVisibility(View.GONE);
                    }

                    // The marketing-center block depends on the scan and decorate flags together.
                    // Example: scanEnable 1 and shopEnable 0 takes the else branch at 153, which
                    // shows the block, hides the divider and makes the spacer INVISIBLE. The
                    // spacer still takes up room, so the single scan row keeps its place.
                    if (scanEnable == 0 && shopEnable == 0) {
                        mRlMarketingCenter.setVisibility(View.GONE);
                    } else {
                        // With both flags set to 1, the divider is shown and the spacer is
                        // removed, so both rows sit side by side.
                        if (scanEnable == 1 && shopEnable == 1) {
                            mRlMarketingCenter.setVisibility(View.VISIBLE);
                            line1.setVisibility(View.VISIBLE);

                            mRlScan.setVisibility(View.VISIBLE);
                            mRlStoreDecorate.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            mRlMarketingCenter.setVisibility(View.VISIBLE);
                            line1.setVisibility(View.GONE);
                            emptyView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }

    }

    @Override
    protected void initData() {
        // Gets the store info so getStoreInfoSuccess can fill in mShopId for the preview button.
        mPresenter.getStoreInfo();
    }

    /**
     * One handler serves three views, told apart by view id. The scan entry opens ScanCodeActivity
     * only after the camera permission is granted.
     */
    @OnClick({R2.id.tv_goods, R2.id.rl_scan, R2.id.rl_store_decorate})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_goods) {
            startActivity(StoreGoodsActivity.class);
        } else if (view.getId() == R.id.rl_scan) {
            // 检查是否授权
            new RxPermissions(StoreHomeActivity.this).requestEach(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // requestEach emits one Permission per permission asked for, so this
                            // runs once for CAMERA. A denial sends the user to the
                            // camera-permission prompt, not to the scanner.
                            if (permission.granted) {
                                startActivity(ScanCodeActivity.class);
                            } else {
                                PermissionUtils.needCameraPermission(StoreHomeActivity.this.context);
                            }
                        }
                    });

        } else if (view.getId() == R.id.rl_store_decorate) {
            // 小程序装修
            Intent intent = new Intent(StoreHomeActivity.this, ShopFitmentActivity.class);
            // Tells ShopFitmentActivity which page opened it; the receiving screen reads this
            // string under the same key.
            intent.putExtra("BSNL_from_page", "store_fitment");
            startActivity(intent);
        }
    }

    @Override
    public void getStoreInfoSuccess(boolean isOk, MerchantInStoreInfo info) {
        // Keeps any earlier mShopId when the call fails or returns no shop id.
        if (isOk && null != info && !TextUtils.isEmpty(info.shopId)) {
            mShopId = info.shopId;
        }
    }

}
