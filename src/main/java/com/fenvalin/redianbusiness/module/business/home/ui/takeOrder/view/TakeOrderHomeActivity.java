/*
 * Home screen for scan-to-order management, whose entries open the goods, order, code, revenue and
 * shop decoration screens. A SalesclerkAuthorityMenu passed in the intent under "menu_info"
 * decides which entries are visible, and initView applies it once. initData asks the presenter for
 * store information, and getStoreInfoSuccess keeps the shop id that the title bar's preview button
 * needs. Until that id arrives, the preview button does nothing.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.ITakeOrderHomeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter.TakeOrderHomePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.ShopFitmentActivity;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;
import com.fenvalin.redianbusiness.sdks.WechatSDK;

public class TakeOrderHomeActivity extends BaseMVPActivity<TakeOrderHomePresenter> implements ITakeOrderHomeContract.View {
    @BindView(R2.id.ll_store_manager)
    LinearLayout mLlStoreManager;
    @BindView(R2.id.rl_marketing_center)
    RelativeLayout mRlMarketingCenter;
    @BindView(R2.id.tv_goods)
    TextView mTvGoods;
    @BindView(R2.id.tv_order)
    TextView mTvOrder;
    @BindView(R2.id.tv_code)
    TextView mTvCode;

    /**
     * Permission flags copied from the menu nodes, where 1 shows an entry. They start at 0, so an
     * entry whose node is missing counts as disabled.
     */
    int goodsEnable = 0;
    int orderEnable = 0;
    int codeEnable = 0;
    int shopEnable = 0;

    /**
     * Only getStoreInfoSuccess sets this, so it stays empty until the store info request succeeds.
     */
    String mShopId;
    SalesclerkAuthorityMenu mAuthorityMenu;

    @Override
    protected TakeOrderHomePresenter createPresenter() {
        return new TakeOrderHomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_order_home;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        // A missing extra leaves mAuthorityMenu null, and initView then keeps every entry at its
        // layout default visibility.
        if (intent != null) {
            mAuthorityMenu = (SalesclerkAuthorityMenu) intent.getSerializableExtra("menu_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("扫码点餐");
        setRightText(R.string.preview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump passes the shop id with the constant 3 and is skipped while the id is
                // still empty.
                if (!TextUtils.isEmpty(mShopId)) {
                    WechatSDK.jumpMiniProgram(TakeOrderHomeActivity.this, mShopId, 3);
                }
            }
        });

        if (mAuthorityMenu != null) {
            initMenu(mAuthorityMenu);
        }
    }

    /**
     * Scans the top-level nodes for id "3" and reads its children "4" to "7" into the goods,
     * order, code and shop flags. For example, children enabling only 4 and 7 show the goods entry
     * and the marketing center, hide orders and codes, and keep the store manager block visible.
     */
    private void initMenu(SalesclerkAuthorityMenu mAuthorityMenu) {
        // An empty or null node list returns before any visibility is touched.
        if (CollectionUtil.isEmptyOrNull(mAuthorityMenu.menuNodeList)) {
            return;
        }
        for (SalesclerkAuthorityMenu.ClerkMenuNode node : mAuthorityMenu.menuNodeList) {
            if ("3".equals(node.id)) {
                for (SalesclerkAuthorityMenu.ClerkMenuNode n : node.children) {
                    if ("4".equals(n.id)) {
                        goodsEnable = n.enable;
                    }
                    if ("5".equals(n.id)) {
                        orderEnable = n.enable;
                    }
                    if ("6".equals(n.id)) {
                        codeEnable = n.enable;
                    }
                    if ("7".equals(n.id)) {
                        shopEnable = n.enable;
                    }
                }
                // The marketing center depends only on the shop flag, not on the store manager
                // block.
                if (shopEnable == 1) {
                    mRlMarketingCenter.setVisibility(View.VISIBLE);
                } else {
                    mRlMarketingCenter.setVisibility(View.GONE);
                }

                if (goodsEnable == 1){
                    mTvGoods.setVisibility(View.VISIBLE);
                }else {
                    mTvGoods.setVisibility(View.GONE);
                }

                if (orderEnable == 1){
                    mTvOrder.setVisibility(View.VISIBLE);
                }else {
                    mTvOrder.setVisibility(View.GONE);
                }

                if (codeEnable == 1){
                    mTvCode.setVisibility(View.VISIBLE);
                }else {
                    mTvCode.setVisibility(View.GONE);
                }

                // The block is hidden only when all three flags are exactly 0, so a value other
                // than 0 or 1 hides its own entry but keeps the block shown.
                if (goodsEnable==0&& orderEnable==0&&codeEnable==0){
                    mLlStoreManager.setVisibility(View.GONE);
                }else {
                    mLlStoreManager.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void initData() {
        mPresenter.getStoreInfo();
    }

    @OnClick({R2.id.tv_goods, R2.id.tv_order, R2.id.tv_code, R2.id.rl_revenue, R2.id.rl_store_decorate})
    public void onClick(View view) {
        // Routing compares view ids against R. The revenue and decoration rows have no fields and
        // are reached only through this handler.
        if (view.getId() == R.id.tv_goods) {//菜品管理
            startActivity(GoodsManageActivity.class);
        } else if (view.getId() == R.id.tv_order) {//订单管理
            startActivity(OrderManageActivity.class);
        } else if (view.getId() == R.id.tv_code) {//二维码管理
            startActivity(OrderCodeManageActivity.class);
        } else if (view.getId() == R.id.rl_revenue) {//营收明细
            startActivity(RevenueDetailActivity.class);
        } else if (view.getId() == R.id.rl_store_decorate) {//店铺装修

            startActivity(ShopFitmentActivity.class);
        }
    }

    @Override
    public void getStoreInfoSuccess(boolean success, MerchantInStoreInfo response) {
        // Only a successful, non-null response with a non-empty shop id replaces mShopId, so a
        // later failure keeps an earlier id.
        if (success && response != null) {
            if (!TextUtils.isEmpty(response.shopId)) {
                mShopId = response.shopId;

            }
        }
    }
}
