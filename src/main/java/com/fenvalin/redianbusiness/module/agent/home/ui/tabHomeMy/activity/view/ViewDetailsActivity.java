/*
 * Shows one subordinate account, either a merchant store (type 2) or an agent (type 3). The screen
 * shows its name, bind and activation times, phone, QR code, and a paged list of receipts or
 * commissions. initView sets the account id, type and feature flags from intent extras and cached
 * values, and also picks the tab titles, list adapter and LoadSir wrapper. initData then asks the
 * presenter for the account info, and the presenter answers through the IViewDetailsContract.View
 * callbacks. For stores, the info callback loads the first receipt page, tab clicks switch
 * shopType and reload, and the refresh layout's page listener fetches later pages with that same
 * shopType.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.DisplayUtils;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.ImageUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.ChangeRateDialog;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.agent.home.adapter.MerchantReceiptAdapter;
import com.fenvalin.redianbusiness.module.agent.home.adapter.ProxyCommissionAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IViewDetailsContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.ViewDetailsPresenter;
import com.fenvalin.redianbusiness.module.entity.AgentCommission;
import com.fenvalin.redianbusiness.module.entity.AgentInfo;
import com.fenvalin.redianbusiness.module.entity.BusinessInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantReceipt;
import com.fenvalin.redianbusiness.sdks.CallPhoneSdk;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 *    查看代理详情
 * 展示二维码
 * */
public class ViewDetailsActivity extends BaseMVPActivity<ViewDetailsPresenter> implements IViewDetailsContract.View {

    @BindView(R2.id.ll_root)
    LinearLayout layoutRoot;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;
    @BindView(R2.id.smartlayout)
    SmartTabLayout smartlayout;
    //代理信息
    @BindView(R2.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_bind_date)
    TextView tvBindDate;
    @BindView(R2.id.tv_activation_date)
    TextView tvActivationDate;
    //二维码
    @BindView(R2.id.iv_pick_qrcode)
    ImageView ivPickQrCode;
    @BindView(R2.id.tv_name)
    TextView tvName;

    @BindView(R2.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R2.id.tv_change_rate)
    TextView mTvChangeRate;
    @BindView(R2.id.tv_check_rebate)
    TextView tvCheckRebate;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.iv_freeze)
    ImageView ivFreeze;
    @BindView(R2.id.tv_make)
    TextView tvMake;
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    //拉新人
    @BindView(R2.id.tv_pusher_name)
    TextView mTvPusherName;

    /**
     * initView creates both adapters, but only the one matching type is attached to the list; type
     * 0 attaches neither.
     */
    MerchantReceiptAdapter merchantReceiptAdapter;
    ProxyCommissionAdapter proxyCommissionAdapter;

    /**
     * Starts from the account_type extra and is overwritten by mAgentInfo.accountType when an
     * AgentInfo was passed; initView throws for any value other than 0, 2 or 3.
     */
    private int type;//代理商类型 2:商家, 3:代理
    /**
     * Stays null until an info callback supplies a non-empty number; the call dialog uses whatever
     * value it holds at click time.
     */
    String mobile;//手机号
    int role;//用户角色
    String inviteCode;//当前用户邀请码
    String fatherInviteCode;// 上级邀请码
    /**
     * Taken from the BSNL_id extra and replaced by mAgentInfo.accountId when that is non-empty;
     * every presenter request is keyed by it.
     */
    String mAccountId;    //获取接口用的业务id
    AgentInfo mAgentInfo;// 查看代理,传进来的数据
    BusinessInfo.PusherInfo mPusherInfo;//拉新人
    /**
     * Created on the first change-rate click and reused afterwards; changeRateSuccess dismisses
     * it.
     */
    ChangeRateDialog mDialog;// 修改费率的dialog

    /**
     * These three are seeded from mAgentInfo.authResult in initView and overwritten by the info
     * callbacks. The two feature flags decide whether a store tab requests its list or shows the
     * empty panel with a tip.
     */
    boolean openInStore;    // 到店核销功能状态
    boolean openReceipt;  //收款码功能状态
    /**
     * A status of 4 shows the freeze image; both initView and the info callbacks apply this check.
     */
    int userStatus;  //用户status
    /**
     * Sent with every receipt request, including later pages from the refresh listener, so it must
     * match the selected tab: tab 0 is SCANCODE, tab 1 TO_SHOP, tab 2 SCAN_ORDER.
     */
    String shopType = "SCANCODE";  // 默认是收款码

    @Override
    protected ViewDetailsPresenter createPresenter() {
        return new ViewDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_details;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        mAgentInfo = (AgentInfo) intent.getSerializableExtra("BSNL_agent_info");
        mAccountId = intent.getStringExtra("BSNL_id");
        type = intent.getIntExtra("account_type", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // The cached values are read each time the screen opens; only role is used here, and role
        // 2 reveals the change-rate entry.
        fatherInviteCode = BsnlCacheSDK.getStringBySP(this, "tag_cachefather_invite_code");
        inviteCode = BsnlCacheSDK.getStringBySP(this, "tag_cacheinvite_code");
        role = BsnlCacheSDK.getIntBySP(this, "tag_cacheuser_role");
        if (role == 2) {
            mTvChangeRate.setVisibility(View.VISIBLE);
        }

        // A passed AgentInfo overrides the separate type extra, and overrides the id extra when
        // its accountId is non-empty.
        if (mAgentInfo != null) {
            type = mAgentInfo.accountType;
            if (!TextUtils.isEmpty(mAgentInfo.accountId)) {
                mAccountId = mAgentInfo.accountId;
            }
            if (mAgentInfo.authResult != null) {
                openReceipt = mAgentInfo.authResult.openReceipt;
                // Only an inStoreStatus of 3 counts as to-shop enabled; any other value leaves
                // openInStore false.
                if (mAgentInfo.authResult.inStoreStatus == 3) {
                    openInStore = true;
                } else {
                    openInStore = false;
                }
                userStatus = mAgentInfo.authResult.status;
            }
        }
        // Runs even without mAgentInfo, in which case userStatus stays 0 and the freeze image is
        // hidden.
        if (userStatus == 4) {
            ivFreeze.setVisibility(View.VISIBLE);
        } else {
            ivFreeze.setVisibility(View.GONE);
        }

        String[] titles;//顶部tab
        // The type chooses the tab titles, the screen title and which header entries are shown;
        // for example, type 3 gives a single tab and shows the make and rebate entries.
        switch (type) {
            case 2:
                titles = new String[]{"聚合支付", "到店核销", "扫码点单"};
                setMyTitle("查看店铺");
                tvMake.setVisibility(View.GONE);
                tvSubTitle.setText("店铺开通功能流水");
                tvCheckRebate.setVisibility(View.GONE);
                break;
            case 3:
                titles = new String[]{"预估返利"};
                setMyTitle("查看代理");
                tvSubTitle.setText("代理返利");
                tvMake.setVisibility(View.VISIBLE);
                tvCheckRebate.setVisibility(View.VISIBLE);
                break;
            case 0:
                titles = new String[]{"收款码"};
                setMyTitle("查看店铺");
                tvMake.setVisibility(View.GONE);
                tvSubTitle.setText("店铺功能返利");
                break;
            default:
                // Any type outside 0, 2 and 3 throws here, so callers must pass one of these
                // values.
                throw new IllegalStateException("Unexpected value: " + type);
        }
        /* pager adapter*/
        MyViewPagerAdapter mPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), titles, position -> new Fragment());

        /* viewpager*/
        ViewPager viewpager = new ViewPager(this);
        // The pager's pages are blank Fragments, so the tabs act only as a selector while the rows
        // are shown in recyclerview.
        viewpager.setAdapter(mPagerAdapter);
        /* smart viewpager*/
        smartlayout.setViewPager(viewpager);
        viewpager.setOffscreenPageLimit(1);
        merchantReceiptAdapter = new MerchantReceiptAdapter();
        proxyCommissionAdapter = new ProxyCommissionAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Type 3 also makes the refresh layout visible here; for type 2 the info and tab callbacks
        // set its visibility after checking the feature flags.
        if (type == 2) {
            recyclerview.setAdapter(merchantReceiptAdapter);
        } else if (type == 3) {
            recyclerview.setAdapter(proxyCommissionAdapter);
            refreshLayout.setVisibility(View.VISIBLE);
        }


        // LoadSir wraps refreshLayout, so showCallback and showSuccess replace or restore that
        // area; onReload runs initData again.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) { //注册重新加载
                initData();
            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // The empty view's retry first shows the loading state, then repeats initData.
                EmptyCallback.setListEmpty(context, view, v -> {
                    loadService.showCallback(LoadingCallback.class);
                    initData();
                });
            }
        });
    }

    @Override
    protected void initListener() {

        // The refresh layout calls this with page numbers. Type 2 passes the current shopType, so
        // loaded-more pages stay on the selected tab; type 0 requests nothing.
        refreshLayout.setListener((page, pageSize) -> {

            if (type == 2) {
                mPresenter.getMerchantReceipt(mAccountId, page, pageSize,shopType);
            } else if (type == 3) {
                mPresenter.getProxyCommission(mAccountId, page, pageSize);
            }

        });
        smartlayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Only store screens react to tab clicks, and the old rows are cleared before the
                // new tab's first page of 10 is requested.
                if (type == 2) {
                    merchantReceiptAdapter.getData().clear();
                    switch (position) {
                        case 0:
                            shopType =  "SCANCODE";
                                // Tabs 0 and 2 both depend on openReceipt and tab 1 on
                                // openInStore. A disabled feature hides the list and shows the tip
                                // panel without sending a request.
                                if (openReceipt) {
                                    mPresenter.getMerchantReceipt(mAccountId, 1, 10, shopType);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    mLlEmpty.setVisibility(View.GONE);
                                } else {
                                    mTvTips.setText("店铺尚未开通收款码功能");
                                    refreshLayout.setVisibility(View.GONE);
                                    mLlEmpty.setVisibility(View.VISIBLE);
                                }
                                // showSuccess removes any LoadSir loading or empty overlay so that
                                // the chosen panel can be seen.
                                loadService.showSuccess();
                            break;
                        case 1:
                            shopType =  "TO_SHOP";
                                if (openInStore) {
                                    mPresenter.getMerchantReceipt(mAccountId, 1, 10, shopType);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    mLlEmpty.setVisibility(View.GONE);
                                } else {
                                    mTvTips.setText("店铺尚未开通到店功能");
                                    refreshLayout.setVisibility(View.GONE);
                                    mLlEmpty.setVisibility(View.VISIBLE);
                                }
                                loadService.showSuccess();
                            break;
                        case 2:
                            shopType = "SCAN_ORDER";
                                if (openReceipt) {
                                    mPresenter.getMerchantReceipt(mAccountId, 1, 10, shopType);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    mLlEmpty.setVisibility(View.GONE);
                                } else {
                                    mTvTips.setText("店铺尚未开通收款码功能");
                                    refreshLayout.setVisibility(View.GONE);
                                    mLlEmpty.setVisibility(View.VISIBLE);
                                }
                            loadService.showSuccess();
                            break;
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        // This is also the reload target. For type 3 the commission list is requested together
        // with the info. For type 2 the receipt list waits for getSubMerchantInfoSuccess because
        // it needs the fresh openReceipt flag.
        if (type == 2) {
            mPresenter.getSubMerchantInfo(mAccountId);
        } else if (type == 3) {
            mPresenter.getSubAgentInfo(mAccountId);
            mPresenter.getProxyCommission(mAccountId, 1, 10);
        }
    }

    @OnClick({R2.id.tv_confirm, R2.id.tv_phone, R2.id.tv_check_rebate,R2.id.tv_change_rate, R2.id.tv_pusher_name})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_phone) {
            // The dialog's handler dials only when its call button was pressed, using mobile as
            // set by the last info callback.
            CallPhoneSdk.showCallDialog(ViewDetailsActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == com.fenvalin.redianbusiness.base.R.id.call_tv) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + mobile));
                        startActivity(intent);
                    }
                }
            }, mobile);

        } else if (view.getId() == R.id.tv_check_rebate) {//查看返利
            // Passes only account_type 3 to the rebate page, with no account id.
            Intent intent = new Intent(ViewDetailsActivity.this, RebatePageActivity.class);
            intent.putExtra("account_type", 3);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_confirm) {
            saveShot();
        }else if (view.getId() == R.id.tv_change_rate){
            // The dialog is built once with the AgentInfo from the intent. Its listener is set
            // again on every click, replacing the previous one.
            if (mDialog == null) {
                mDialog = new ChangeRateDialog(this, mAgentInfo);
            }
            mDialog.setOnReduceListener(new ChangeRateDialog.OnReduceListener() {
                @Override
                public void onReduce(String payRate,String storeRate,String scanRate) {
                    // The dialog returns percentages as strings, and each is divided by 100 into a
                    // fraction: "0.38" becomes 0.0038. Dividing by 100 always terminates, so
                    // BigDecimal.divide needs no rounding mode; a non-numeric string throws
                    // NumberFormatException.
                    mPresenter.changeRate(mAccountId,new BigDecimal(payRate).divide(new BigDecimal(100)),new BigDecimal(storeRate).divide(new BigDecimal(100)),new BigDecimal(scanRate).divide(new BigDecimal(100)));
                }
            });
            mDialog.show();
        } else if (view.getId() == R.id.tv_pusher_name) {
            // mPusherInfo is assigned in the same step that shows this label with the promoter
            // name. A viewStatus of 1 opens the promotion page with it; otherwise the unviewable
            // reason, if there is one, is toasted.
            if (mPusherInfo.viewStatus == 1){
                Intent intent = new Intent(ViewDetailsActivity.this, LookPromotionActivity.class);
                intent.putExtra("pusher_info",mPusherInfo);
                startActivity(intent);
            }else {
                if (!TextUtils.isEmpty(mPusherInfo.unviewableReason)){
                    ToastUtils.showShort(mPusherInfo.unviewableReason);
                }
            }
        }
    }
    //获取下级商家
    @Override
    public void getSubMerchantInfoSuccess(boolean isSuccess, BusinessInfo merchantInfo) {
        // Each field is updated only when the reply has a value, so earlier text stays when a
        // field comes back empty.
        if (isSuccess) {
            if (merchantInfo != null) {
                if (!TextUtils.isEmpty(merchantInfo.name)) {
                    tvShopName.setText(merchantInfo.name);
                }
                if (!TextUtils.isEmpty(merchantInfo.bindTime)) {
                    tvBindDate.setText("绑定时间：" + stampToDate(merchantInfo.bindTime));
                }
                if (!TextUtils.isEmpty(merchantInfo.activateTime)) {
                    tvActivationDate.setText("激活时间：" + stampToDate(merchantInfo.activateTime));
                }
                if (!TextUtils.isEmpty(merchantInfo.mobile)) {
                    mobile = merchantInfo.mobile;
                }
                if (!TextUtils.isEmpty(merchantInfo.receiptCode)) {
                    // The receipt code is drawn as a QR bitmap whose size is 140 dp converted to
                    // pixels.
                    ivPickQrCode.setImageBitmap(ImageUtils.createQRCode(merchantInfo.receiptCode, DisplayUtils.dip2px(this, 140)));
                }
                if (!TextUtils.isEmpty(merchantInfo.name)) {
                    tvName.setText(merchantInfo.name);
                }
                if (merchantInfo.pusherInfo != null && !TextUtils.isEmpty(merchantInfo.pusherInfo.name)){
                    mPusherInfo = merchantInfo.pusherInfo;
                    mTvPusherName.setText("地推："+merchantInfo.pusherInfo.name);
                    mTvPusherName.setVisibility(View.VISIBLE);
                }
                // These flags replace the ones from the intent and are what the tab handler checks
                // afterwards.
                openReceipt = merchantInfo.openReceipt;
                openInStore = merchantInfo.openInStore;
                userStatus = merchantInfo.status;
                if (merchantInfo.status == 4) {
                    ivFreeze.setVisibility(View.VISIBLE);
                } else {
                    ivFreeze.setVisibility(View.GONE);
                }
            }
        }
        // Runs even when the request failed, falling back to the flags from initView. The first
        // receipt page uses the current shopType, which is SCANCODE unless a tab was clicked.
        if (openReceipt) {
            mPresenter.getMerchantReceipt(mAccountId, 1, 10, shopType);
            refreshLayout.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        } else {
            mTvTips.setText("店铺尚未开通收款码功能");
            refreshLayout.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        }
        loadService.showSuccess();
    }
    //查看代理
    @Override
    public void getSubAgentInfoSuccess(boolean isSuccess, BusinessInfo agentInfo) {
        // Handles fields the same way as the store callback but without QR code or promoter. It
        // requests no list because initData already asked for commissions.
        if (isSuccess) {
            if (agentInfo != null) {
                if (!TextUtils.isEmpty(agentInfo.name)) {
                    tvShopName.setText(agentInfo.name);
                }
                if (!TextUtils.isEmpty(agentInfo.bindTime)) {
                    tvBindDate.setText("绑定时间：" + stampToDate(agentInfo.bindTime));
                }
                if (!TextUtils.isEmpty(agentInfo.activateTime)) {
                    tvActivationDate.setText("激活时间：" + stampToDate(agentInfo.activateTime));
                }
                if (!TextUtils.isEmpty(agentInfo.mobile)) {
                    mobile = agentInfo.mobile;
                }
                openReceipt = agentInfo.openReceipt;
                openInStore = agentInfo.openInStore;
                userStatus = agentInfo.status;
                if (agentInfo.status == 4) {
                    ivFreeze.setVisibility(View.VISIBLE);
                } else {
                    ivFreeze.setVisibility(View.GONE);
                }
            }
        }
    }
    //获取热点币
    @Override
    public void getHotValueSuccess(MyHotValue data) {

    }
    //查询商家返利
    @Override
    public void getMerchantReceiptSuccess(boolean isSuccess, MerchantReceipt data) {
        // Pages hold 10 rows. A page of 10 or more keeps load-more enabled, and fewer marks the
        // end; for example, 7 rows means no more data.
        if (isSuccess && !CollectionUtil.isEmptyOrNull(data.financeStatisticsList)) {
            // isFirst decides between replacing the rows for a first page and appending them for a
            // later one.
            if (refreshLayout.isFirst()) {
                merchantReceiptAdapter.setNewData(data.financeStatisticsList);
            } else {
                merchantReceiptAdapter.addData(data.financeStatisticsList);
            }
            if (data.financeStatisticsList.size() >= 10) {
                refreshLayout.setEnableNoMoreData(false);
            } else {
                refreshLayout.setEnableNoMoreData(true);
            }
        } else if (isSuccess && refreshLayout.isFirst()) {
            // A successful but empty first page clears the old rows so that the empty state can
            // show.
            merchantReceiptAdapter.setNewData(new ArrayList<>());
        }
        if (refreshLayout != null) {
            refreshLayout.finisLoad(isSuccess, data.financeStatisticsList);
        }
        // The empty state is judged on all rows in the adapter, not on the latest page, so an
        // empty later page keeps the list visible.
        if (CollectionUtil.isEmptyOrNull(merchantReceiptAdapter.getData())) {
            loadService.showCallback(EmptyCallback.class);
            refreshLayout.setEnableNoMoreData(true);
        } else {
            loadService.showSuccess();
        }
    }
    //查看代理返利
    @Override
    public void getProxyCommissionSuccess(boolean isSuccess, AgentCommission data) {
        // Mirrors the receipt handler for agent commissions, with the same 10-row page rule and
        // empty-state check.
        if (isSuccess && !CollectionUtil.isEmptyOrNull(data.list)) {
            if (refreshLayout.isFirst()) {
                proxyCommissionAdapter.setNewData(data.list);
            } else {
                proxyCommissionAdapter.addData(data.list);
            }
            if (data.list.size() >= 10) {
                refreshLayout.setEnableNoMoreData(false);
            } else {
                refreshLayout.setEnableNoMoreData(true);
            }
        } else if (isSuccess && refreshLayout.isFirst()) {
            proxyCommissionAdapter.setNewData(new ArrayList<>());
        }
        if (refreshLayout != null) {
            refreshLayout.finisLoad(isSuccess, data.list);
        }
        if (CollectionUtil.isEmptyOrNull(proxyCommissionAdapter.getData())) {
            loadService.showCallback(EmptyCallback.class);
            refreshLayout.setEnableNoMoreData(true);
        } else {
            loadService.showSuccess();
        }
    }

    @Override
    public void changeRateSuccess() {
        ToastUtils.showShort("变更费率成功");
        // mDialog is set here because changeRate is only requested from the dialog's listener.
        mDialog.dismiss();
    }
    /**
     * 将时间戳转为字符串
     *
     * @param stampStr 时间戳
     */
    public static String stampToDate(String stampStr) {
        // Parses stampStr as milliseconds since the epoch and formats it in the device time zone
        // as yyyy-MM-dd HH:mm. For example, "86400000" is one day after the epoch. A non-numeric
        // string throws NumberFormatException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lt = new Long(stampStr);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    private void saveShot() {
        // The drawing cache must be enabled and built before getDrawingCache returns layoutRoot's
        // bitmap, and it is destroyed after ImageUtils.save. The toast is shown after the save
        // call whatever its outcome.
        layoutRoot.setDrawingCacheEnabled(true);
        layoutRoot.buildDrawingCache();
        ImageUtils.save(this,layoutRoot.getDrawingCache());
        layoutRoot.destroyDrawingCache();
        ToastUtils.showShort("保存相册成功");
    }

}
