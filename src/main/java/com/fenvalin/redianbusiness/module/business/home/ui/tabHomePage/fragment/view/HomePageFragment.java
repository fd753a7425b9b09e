/*
 * Drives the merchant home tab: it shows today's receipt total and order counts, entries for
 * payment code, in-store business, takeaway, scan ordering and finance, and coloured status badges
 * for each business. initView draws from cached flags and the fragment arguments, either an
 * AuthInfo or a clerk SalesclerkAuthorityMenu. onLazyLoad, pull-to-refresh and RxBus events from
 * other screens ask the presenter for fresh data. The presenter answers through the View
 * callbacks, which update the shared fields (mAuthInfo, newStatus, the help URLs, wechatCodeUrl)
 * and redraw. Click handlers then route to activities according to the statuses held at that
 * moment.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.noober.background.drawable.DrawableCreator;
import com.fenvalin.redianbusiness.R2;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.OpenWechatDialog;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.popup.ShowGuidePopup;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.BusinessRegisterActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.business.view.SupplyShopInfoActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.store.view.ApplyOpenStoreActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.store.view.StoreHomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHome.view.HomePageActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.ApplyPaymentCodeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.CustomerListActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.FinancialReconciliationActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view.PaymentCodeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.contract.IHomePageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.fragment.presenter.HomePagePresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.view.TakeOrderHomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.CateringHomeActivity;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.BusinessHomeInfo;
import com.fenvalin.redianbusiness.module.entity.SalesclerkAuthorityMenu;
import com.fenvalin.redianbusiness.module.entity.SystemResult;
import com.fenvalin.redianbusiness.module.entity.WxApplyMsg;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * View half of the home-page contract; mPresenter and disposables are used here but come from the
 * base class, and the presenter instance is the one built in createPresenter.
 */
public class HomePageFragment extends BaseLayzyFragment<HomePagePresenter> implements IHomePageContract.View {

    @BindView(R2.id.tv_store_status)
    TextView tvStoreStatus;

    @BindView(R2.id.tv_code_status)
    TextView tvCodeStatus;

    @BindView(R2.id.tv_outorder_num)
    TextView tvOutOrderNum;

    @BindView(R2.id.tv_takeorder_status)
    TextView tvTakeOrderStatus;

    @BindView(R2.id.tv_receipt_num)
    TextView tvReceiptNum;

    @BindView(R2.id.tv_store_order_num)
    TextView tvStoreOrderNum;

    @BindView(R2.id.tv_take_out_status)
    TextView tvTakeOutStatus;

    @BindView(R2.id.ll_takeaway)
    LinearLayout mLlTakeAway;

    @BindView(R2.id.ll_store)
    LinearLayout mLlStore;

    @BindView(R2.id.ll_take_order)
    LinearLayout mLlTakeOrder;

    @BindView(R2.id.srl_refresh)
    PageSmartRefreshLayout2 mRefresh;

    @BindView(R2.id.tv_price)
    TextView tvPrice;

    @BindView(R2.id.tv_scan_order_num)
    TextView tvScanOrderNum;

    @BindView(R2.id.tv_store_manager)
    TextView tvStoreManager;

    @BindView(R2.id.ll_store_manager)
    LinearLayout mLlStoreManager;

    @BindView(R2.id.line)
    View line;

    @BindView(R2.id.line1)
    View line1;

    @BindView(R2.id.rl_finance)
    RelativeLayout mRlFinance;

    @BindView(R2.id.tv_manage_method)
    TextView mTvManageMethod;

    @BindView(R2.id.ll_pay_code)
    LinearLayout mLlPayCode;

    @BindView(R2.id.ll_takeaway_sum)
    LinearLayout llTakeawaySum;

    /**
     * Keys passed to createStatusBg to pick a badge colour; only the fact that the three values
     * differ matters here.
     */
    private static final int CHECKING = 291;

    private static final int WAIT_OPEN = 292;

    private static final int REFUSED = 293;

    /**
     * Loaded from the cache in initView; when false the guide popup is shown once and true is
     * written back.
     */
    private boolean isShowGuide = false;

    /**
     * Read from the cache; when it equals 2, pull-to-refresh fetches home info but skips the auth
     * info request.
     */
    int userIdentity;

    /**
     * Set by getWxPicSuccess when the returned URL is non-empty, and passed into the WeChat
     * dialog.
     */
    String wechatCodeUrl;

    OpenWechatDialog mDialog;

    /**
     * The message and code URL the current dialog was built with; showWechatCheckDialog compares
     * against them to decide whether to rebuild.
     */
    private WxApplyMsg mDialogMsg;

    private String mDialogCodeUrl;

    /**
     * Comes from the arguments and is replaced on each non-null AuthStatus; when null, the store
     * and take-order clicks fall back to mAuthorityMenu and the takeaway click does nothing.
     */
    AuthInfo mAuthInfo;

    /**
     * Fixed at the in-store status from the arguments, while newStatus follows each AuthStatus; a
     * difference makes initInfo restart the home activity.
     */
    int oldStatus;

    int newStatus;

    /**
     * 权限管理
     */
    SalesclerkAuthorityMenu mAuthorityMenu;

    /**
     * Stay 0 until initMenu finds the matching menu node; only the value 1 shows a section.
     */
    int paycodeEnable = 0;
    int storeEnable = 0;
    int scanEnable = 0;
    int financeEnable = 0;

    @Override
    public void onLazyLoad() {
        // The result arrives in getHomeInfoSuccess, which also ends the refresh indicator.
        mPresenter.getHomeInfo();//第一次主动拉去
    }

    /**
     * 外卖规则是否阅读过
     */
    boolean isReadShopRule;

    /**
     * 线下规则是否阅读过
     */
    boolean isReadStoreRule;
    String authTitle;
    String authUrl;
    String serviceTitle;
    String serviceUrl;

    @Override
    protected int getLayoutId() {
        return com.fenvalin.redianbusiness.base.R.layout.fragment_home;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected void initView() {
        // Refresh only; the page listener below reacts to page 1 alone.
        mRefresh.setDisableLoadMore(true);
        // Cached flags; RxBus events can later set them true, and nothing here sets them back to
        // false.
        isReadShopRule = BsnlCacheSDK.getBooleanBySP(getActivity(), "tag_cacheopen_shop_rule");
        isReadStoreRule = BsnlCacheSDK.getBooleanBySP(getActivity(), "tag_cacheopen_store_rule");
        isShowGuide = BsnlCacheSDK.getBooleanBySP(getActivity(), "is_show_guide");
        userIdentity = BsnlCacheSDK.getIntBySP(getActivity(), "tag_cacheuser_identity");
        // These argument keys match the extras this class puts on its own intents
        // ("BSNL_auth_info", "menu_info").
        if (getArguments() != null) {
            mAuthInfo = (AuthInfo) getArguments().getSerializable("BSNL_auth_info");
            mAuthorityMenu = (SalesclerkAuthorityMenu) getArguments().getSerializable("menu_info");
        }

        if (mAuthInfo != null) {
            // Both start from the same value, so the restart branch in initInfo cannot fire on
            // this first call.
            oldStatus = mAuthInfo.inStoreStatus;
            newStatus = mAuthInfo.inStoreStatus;
            initInfo(mAuthInfo);
        }

        if (mAuthorityMenu != null) {
            initMenu(mAuthorityMenu);
        }
        // The flag is stored before the popup opens, so the guide, anchored at the store-manager
        // title, appears only while the cached flag is false.
        if (!isShowGuide) {
            isShowGuide = true;
            BsnlCacheSDK.putBooleanBySP("is_show_guide", isShowGuide);
            new XPopup.Builder(getContext())
                    .atView(tvStoreManager)
                    .hasShadowBg(true)
                    .asCustom(new ShowGuidePopup(getContext()))
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 权限管理
     */
    private void initMenu(SalesclerkAuthorityMenu authorutyMenu) {
        // An empty or null list returns before any visibility change, so the layout defaults and
        // the zeroed flags stay as they were.
        if (CollectionUtil.isEmptyOrNull(authorutyMenu.menuNodeList)) return;
        // If two nodes share an id, the later one overwrites the flag set by the earlier one.
        for (SalesclerkAuthorityMenu.ClerkMenuNode clerkMenuNode : authorutyMenu.menuNodeList) {
            //收款码显示
            if ("1".equals(clerkMenuNode.id)) {
                paycodeEnable = clerkMenuNode.enable;
            }
            //到店业务显示
            if ("8".equals(clerkMenuNode.id)) {
                storeEnable = clerkMenuNode.enable;
            }
            //热点点单显示
            if ("3".equals(clerkMenuNode.id)) {
                scanEnable = clerkMenuNode.enable;
            }
            //财务对账显示
            if ("13".equals(clerkMenuNode.id)) {
                financeEnable = clerkMenuNode.enable;
            }
        }

        // Any enable value other than 1 hides the section, not just 0.
        if (paycodeEnable == 1) {
            mLlPayCode.setVisibility(View.VISIBLE);
        } else {
            mLlPayCode.setVisibility(View.GONE);
        }

        if (storeEnable == 1) {
            mLlStore.setVisibility(View.VISIBLE);
        } else {
            mLlStore.setVisibility(View.GONE);
        }

        if (scanEnable == 1) {
            mLlTakeOrder.setVisibility(View.VISIBLE);
        } else {
            mLlTakeOrder.setVisibility(View.GONE);
        }

        // Finance hides or shows its heading, divider and row together.
        if (financeEnable == 1) {
            mTvManageMethod.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            mRlFinance.setVisibility(View.VISIBLE);
        } else {
            mTvManageMethod.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            mRlFinance.setVisibility(View.GONE);
        }

        // The store-manager heading hides only when all three of paycode, store and scan are
        // exactly 0; finance does not count. Example: paycode 0, store 0, scan 1 keeps the heading
        // visible.
        if (paycodeEnable == 0 && storeEnable == 0 && scanEnable == 0) {
            tvStoreManager.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            mLlStoreManager.setVisibility(View.GONE);
        } else {
            tvStoreManager.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            mLlStoreManager.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Maps an AuthInfo onto the badges and the takeaway entry; called from initView and from every
     * AuthStatus, and it may also restart the host activity or start the WeChat authorisation
     * flow.
     */
    private void initInfo(AuthInfo authInfo) {
        // With receipts open, both the payment-code badge and the take-order badge are hidden.
        if (authInfo.openReceipt) {
            tvCodeStatus.setVisibility(View.GONE);
            tvTakeOrderStatus.setVisibility(View.GONE);
        } else {//状态映射
            tvCodeStatus.setVisibility(View.VISIBLE);
            // Values 0 and 4 both show the wait badge. Any value not listed leaves the text and
            // background from the layout or the previous call, with the badge visible.
            if (authInfo.ysRegistryStatus == 0) {//未开通
                tvCodeStatus.setText("待开通");
                tvCodeStatus.setBackground(createStatusBg(WAIT_OPEN));
            } else if (authInfo.ysRegistryStatus == 9) {//拒绝
                tvCodeStatus.setText("被拒绝");
                tvCodeStatus.setBackground(createStatusBg(REFUSED));
            } else if (authInfo.ysRegistryStatus == 3) {
                tvCodeStatus.setText("审核中");
                tvCodeStatus.setBackground(createStatusBg(CHECKING));
            } else if (authInfo.ysRegistryStatus == 4) {
                tvCodeStatus.setText("待开通");
                tvCodeStatus.setBackground(createStatusBg(WAIT_OPEN));
            }
            // While receipts are not open, the take-order badge is always the wait badge.
            tvTakeOrderStatus.setText("待开通");
            tvTakeOrderStatus.setVisibility(View.VISIBLE);
            tvTakeOrderStatus.setBackground(createStatusBg(WAIT_OPEN));
        }
        // The takeaway entry shows in the states its click handles: open (3), to apply for (1),
        // refused (4), and any state while in-store is under review (2) or open (3).
        if (authInfo.takeoutStatus == 1 || authInfo.takeoutStatus == 3 || authInfo.takeoutStatus == 4
                || authInfo.inStoreStatus == 2 || authInfo.inStoreStatus == 3) {
            mLlTakeAway.setVisibility(View.VISIBLE);
        } else {
            mLlTakeAway.setVisibility(View.GONE);
        }
        // Values 1, 2 and 4 each get a badge; 3 or any other value falls to the else branch.
        if (authInfo.inStoreStatus == 1) {//待开通
            tvStoreStatus.setText("待开通");
            tvStoreStatus.setVisibility(View.VISIBLE);
            tvStoreStatus.setBackground(createStatusBg(WAIT_OPEN));
        } else if (authInfo.inStoreStatus == 2) {//审核中
            tvStoreStatus.setText("审核中");
            tvStoreStatus.setVisibility(View.VISIBLE);
            tvStoreStatus.setBackground(createStatusBg(CHECKING));
        } else if (authInfo.inStoreStatus == 4) {//拒绝申请
            tvStoreStatus.setText("被拒绝");
            tvStoreStatus.setVisibility(View.VISIBLE);
            tvStoreStatus.setBackground(createStatusBg(REFUSED));
        } else {
            // Example: the fragment was created with inStoreStatus 2 and a refresh returns 3.
            // AuthStatus sets newStatus to 3, this branch sees 2 != 3, finishes the host activity
            // and starts HomePageActivity afresh.
            tvStoreStatus.setVisibility(View.GONE);
            if (oldStatus != newStatus) {
                getActivity().finish();
                startActivity(HomePageActivity.class);
            }
        }
        // Without braces this condition governs the whole block below, so the WeChat check runs
        // only when status is 2 and ysRegistryStatus is 4.
        if (authInfo.status == 2)
        if (authInfo.ysRegistryStatus == 4) {
            if (authInfo.wxApplymentMsg != null) {//已经申请过微信认证了,但没有授权
                if (!authInfo.wxApplymentMsg.authState) {
                    // A rejected application first fetches the code picture, and getWxPicSuccess
                    // then shows the dialog with that URL. Other states show the dialog at once
                    // with whatever wechatCodeUrl is held, which may still be null.
                    if ("APPLYMENT_STATE_REJECTED".equals(authInfo.wxApplymentMsg.applymentState)) {
                        mPresenter.getWxPic();
                    } else {
                        showWechatCheckDialog(authInfo.wxApplymentMsg);
                    }
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // Kept in disposables. Two keys only flip the rule-read flags used by the takeaway click;
        // the other four keys refetch auth info, which comes back through AuthStatus and redraws.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo bus) throws Exception {
                        if ("have_read_takeout_rule".equals(bus.getKey())) {
                            isReadShopRule = true;
                        } else if ("have_read_store_rule".equals(bus.getKey())) {
                            isReadStoreRule = true;
                        } else if ("apply_payment_code_success".equals(bus.getKey())) {//申请扫码点单
                            mPresenter.getAuthInfo();
                        } else if ("upload_food_license_success".equals(bus.getKey())) {//上传食品许可证
                            mPresenter.getAuthInfo();
                        } else if ("supply_shop_info_success".equals(bus.getKey())) {//填写门店信息完成
                            mPresenter.getAuthInfo();
                        } else if ("update_business_time".equals(bus.getKey())) {//设置营业时间
                            mPresenter.getAuthInfo();
                        }
                    }
                }));
        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int page, int size) {
                // Only page 1 triggers loading, since load-more is disabled.
                if (page == 1) {
                    mPresenter.getHomeInfo();
                    if (userIdentity != 2) {//不是店员的身份
                        mPresenter.getAuthInfo();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The system info supplies the titles and URLs the WeChat dialog's share button opens;
        // until it arrives they are null.
        mPresenter.getSystemInfo();
    }

    /**
     * The annotation uses R2 ids while the comparisons below use the base module's R ids, as
     * ButterKnife requires in library modules.
     */
    @OnClick({R2.id.ll_takeaway, R2.id.ll_store, R2.id.tv_financial_reconciliation, R2.id.ll_take_order,
            R2.id.tv_customer_list, R2.id.ll_pay_code})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == com.fenvalin.redianbusiness.base.R.id.ll_pay_code) {//扫码支付
            // Without auth info, or with receipts open, or with ysRegistryStatus 4, this opens the
            // payment code screen; any other registry status opens the application screen with the
            // auth info attached.
            if (mAuthInfo != null) {
                if (mAuthInfo.openReceipt) {
                    startActivity(PaymentCodeActivity.class);
                } else {
                    if (mAuthInfo.ysRegistryStatus != 4) {
                        Intent intent = new Intent(getContext(), ApplyPaymentCodeActivity.class);
                        intent.putExtra("BSNL_auth_info", mAuthInfo);
                        startActivity(intent);
                    } else {
                        startActivity(PaymentCodeActivity.class);
                    }
                }
            } else {
                startActivity(PaymentCodeActivity.class);
            }
        } else if (id == com.fenvalin.redianbusiness.base.R.id.tv_customer_list) {//客户列表
            startActivity(CustomerListActivity.class);
        } else if (id == com.fenvalin.redianbusiness.base.R.id.tv_financial_reconciliation) {//财务对账
            Intent intent = new Intent(getContext(), FinancialReconciliationActivity.class);
            // mAuthInfo is attached even when it is null.
            intent.putExtra("BSNL_auth_info", mAuthInfo);
            startActivity(intent);
        } else if (id == com.fenvalin.redianbusiness.base.R.id.ll_takeaway) {//外卖
            // Example: inStoreStatus 1, takeoutStatus 1 and the rule not read opens
            // BusinessRegisterActivity, and after the rule is read it opens
            // SupplyShopInfoActivity. With inStoreStatus 3 and the rule read, it submits the
            // takeout approval, answered in takeoutApproveSubmitSuccess.
            if (mAuthInfo != null) {
                if (mAuthInfo.inStoreStatus == 3) {//到店业务审核通过了
                    if (mAuthInfo.takeoutStatus == 3) {
                        startActivity(CateringHomeActivity.class);
                    } else {
                        if (isReadShopRule) {
                            mPresenter.takeoutApproveSubmit();
                        } else {
                            Intent intent = new Intent(getActivity(), BusinessRegisterActivity.class);
                            intent.putExtra("BSNL_auth_info", mAuthInfo);
                            intent.putExtra("BSNL_from_page", "open_shop");
                            startActivity(intent);
                        }
                    }
                } else if (mAuthInfo.inStoreStatus == 2) {//到店业务还在审核中
                    ToastUtils.showShort("到店业务待审核中,暂时不能开通外卖业务");
                } else {
                    if (mAuthInfo.takeoutStatus == 1) {//填写门店信息
                        if (isReadShopRule) {
                            Intent intent = new Intent(getActivity(), SupplyShopInfoActivity.class);
                            intent.putExtra("BSNL_auth_info", mAuthInfo);
                            intent.putExtra("BSNL_from_page", "open_shop");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), BusinessRegisterActivity.class);
                            intent.putExtra("BSNL_auth_info", mAuthInfo);
                            intent.putExtra("BSNL_from_page", "open_shop");
                            startActivity(intent);
                        }
                    } else {
                        if (mAuthInfo.takeoutStatus == 4) {//填写门店信息失败
                            Intent intent = new Intent(getActivity(), SupplyShopInfoActivity.class);
                            intent.putExtra("BSNL_auth_info", mAuthInfo);
                            intent.putExtra("BSNL_from_page", "open_shop");
                            startActivity(intent);
                        } else {
                            // Any other takeout status, such as 0 or 2, leads to no action.
                            if (mAuthInfo.takeoutStatus == 3) {//外卖审核通过
                                startActivity(CateringHomeActivity.class);
                            }
                        }
                    }
                }
            }
        } else if (id == com.fenvalin.redianbusiness.base.R.id.ll_store) {//到店业务
            // Statuses other than 1 to 4 do nothing; without auth info, a clerk's menu is passed
            // on to the store home.
            if (mAuthInfo != null) {
                if (mAuthInfo.inStoreStatus == 3) {
                    startActivity(StoreHomeActivity.class);
                } else {
                    if (mAuthInfo.inStoreStatus == 2) {//审核中
                        ToastUtils.showShort("到店业务待审核中");
                    } else if (mAuthInfo.inStoreStatus == 4 || mAuthInfo.inStoreStatus == 1) {//被拒绝或待开通
                        Intent intent = new Intent(getActivity(), ApplyOpenStoreActivity.class);
                        intent.putExtra("BSNL_auth_info", mAuthInfo);
                        startActivity(intent);
                    }
                }
            } else if (mAuthorityMenu != null) {//店员权限
                Intent intent = new Intent(getActivity(), StoreHomeActivity.class);
                intent.putExtra("menu_info", mAuthorityMenu);
                startActivity(intent);
            }
        } else if (id == com.fenvalin.redianbusiness.base.R.id.ll_take_order) {//入口
            // Owners need receipts opened first; clerks go straight in with their menu.
            if (mAuthInfo != null) {
                if (mAuthInfo.openReceipt) {
                    startActivity(TakeOrderHomeActivity.class);
                } else {
                    ToastUtils.showShort("需要开通扫码点单功能，请进入热店收款码中提交申请");
                }
            } else if (mAuthorityMenu != null) {//店员权限
                Intent intent = new Intent(getActivity(), TakeOrderHomeActivity.class);
                intent.putExtra("menu_info", mAuthorityMenu);
                startActivity(intent);
            }

        }
    }

    private void showWechatCheckDialog(final WxApplyMsg wxApplyMsg) {
        // The dialog is rebuilt whenever the message or code URL differs from the ones it was
        // built with. Otherwise later calls only register the listeners and show it again.
        if (mDialog == null || mDialogMsg != wxApplyMsg || !TextUtils.equals(mDialogCodeUrl, wechatCodeUrl)) {
            mDialog = new OpenWechatDialog(getActivity(), wxApplyMsg, wechatCodeUrl);
            mDialogMsg = wxApplyMsg;
            mDialogCodeUrl = wechatCodeUrl;
        }
        // The listeners are set again on every call so they capture the current wxApplyMsg, whose
        // state picks the page the share button opens.
        mDialog.setOnSaveClickListener(new OpenWechatDialog.OnSaveClickListener() {
            @Override
            public void onSaveClickItem() {
                // Only a granted permission saves the picture; a plain denial does nothing so the
                // system asks again next time, and a permanent denial hands over to
                // PermissionUtils.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            mDialog.savePhoto();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        } else {//  用户拒绝了该权限，并且选中『不再询问』
                            PermissionUtils.needSDPermission(getActivity());
                        }
                    }
                });
            }
        });
        mDialog.setOnShareClickListener(new OpenWechatDialog.OnShareClickListener() {
            @Override
            public void onShareClickItem() {
                // Rejected applications open the help page, and other states open the
                // authorisation page; both title and URL come from getSystemInfoSuccess.
                if ("APPLYMENT_STATE_REJECTED".equals(wxApplyMsg.applymentState)) {
                    WebViewActivity.startHtml(getActivity(), serviceTitle, serviceUrl);
                } else {
                    WebViewActivity.startHtml(getActivity(), authTitle, authUrl);
                }
            }
        });
        mDialog.show();
    }

    @Override
    public void getHomeInfoSuccess(BusinessHomeInfo homeInfo) {
        // A null result still reaches finisLoad below, so the refresh indicator always ends.
        if (homeInfo != null) {
            // 收款金额
            tvPrice.setText(getString(com.fenvalin.redianbusiness.base.R.string.price_format2, homeInfo.dayReceiptTotalFee));
            //扫码点单订单数
            tvReceiptNum.setText(homeInfo.scancodeReceiptNum + "");
            // getHomeInfo and getAuthInfo run together on refresh, so this follows whichever auth
            // info is held when the home info arrives. Example: takeoutStatus 3 shows the takeaway
            // count, and any other value hides the whole block.
            if (mAuthInfo != null && mAuthInfo.takeoutStatus == 3) {
                llTakeawaySum.setVisibility(View.VISIBLE);
                tvOutOrderNum.setText(homeInfo.takeoutReceiptNum + "");
            } else {
                llTakeawaySum.setVisibility(View.GONE);
            }
            //到店订单数
            tvStoreOrderNum.setText(homeInfo.toShopReceiptNum + "");
            //热店点单
            tvScanOrderNum.setText(homeInfo.scanOrderReceiptNum + "");
        }
        mRefresh.finisLoad(true);
    }

    @Override
    public void AuthStatus(AuthInfo authInfo) {
        // A null result is ignored, keeping the previous auth info and badges.
        if (authInfo != null) {
            // Set before initInfo so its restart check compares against the new in-store status;
            // the info is also cached under "tag_cacheuser".
            newStatus = authInfo.inStoreStatus;
            mAuthInfo = authInfo;
            initInfo(mAuthInfo);
            BsnlCacheSDK.put("tag_cacheuser", authInfo);
        }
    }

    @Override
    public void takeoutApproveSubmitSuccess(boolean success) {
        // Other screens are told over RxBus before the catering home opens; only this method hides
        // the takeout badge.
        if (success) {
            RxBus.getDefault().post(new RxBusInfo("open_take_out_success"));
            tvTakeOutStatus.setVisibility(View.GONE);
            startActivity(CateringHomeActivity.class);//跳转到外卖首页
        }
    }

    @Override
    public void storeApproveSubmitSuccess(boolean success) {
        // Only a true result hides the in-store badge and opens the store home.
        if (success) {
            tvStoreStatus.setVisibility(View.GONE);
            startActivity(StoreHomeActivity.class);
        }
    }

    @Override
    public void getWxPicSuccess(String wxUrl) {
        // An empty URL is dropped without showing anything; otherwise the dialog is shown for the
        // application message in the auth info currently held.
        if (!TextUtils.isEmpty(wxUrl)) {
            wechatCodeUrl = wxUrl;
            showWechatCheckDialog(mAuthInfo.wxApplymentMsg);
        }
    }

    @Override
    public void getSystemInfoSuccess(boolean success, List<SystemResult> systemResults) {
        // A failed or empty result keeps the old titles and URLs; when a title appears twice, the
        // last entry wins.
        if (success) {
            if (CollectionUtil.isEmptyOrNull(systemResults)) {
                return;
            }
            for (SystemResult systemResult : systemResults) {
                if ("merchants_help_wx_pay".equals(systemResult.title)) {
                    serviceUrl = systemResult.value;
                    serviceTitle = systemResult.name;
                } else if ("merchant_wx_pay_auth".equals(systemResult.title)) {
                    authUrl = systemResult.value;
                    authTitle = systemResult.name;
                }
            }
        }
    }

    //CHECKING蓝色/审核中 WAIT_OPEN黄色/待开通 REFUSED红色/被拒绝
    private Drawable createStatusBg(int status) {
        // Every badge gets 8dp rounded corners; a status outside the three keys gets no solid
        // colour.
        DrawableCreator.Builder builder = new DrawableCreator.Builder();
        builder.setCornersRadius(CommonUtils.dp2px(8));
        if (status == CHECKING) {
            builder.setSolidColor(Color.parseColor("#4C78FF"));
        } else if (status == WAIT_OPEN) {
            builder.setSolidColor(Color.parseColor("#FFBB00"));
        } else if (status == REFUSED) {
            builder.setSolidColor(Color.parseColor("#EA3130"));
        }
        return builder.build();
    }


}
