/*
 * Shows one promoter's name, a shop count and a paged list of the shops they developed, with a
 * button to phone them. The launching intent supplies the identity. An agent record fills the name
 * and account id, and a pusher record, if present, replaces the account id and starts a user-info
 * request whose reply may replace the name. initData loads page 1 and the refresh layout's
 * listener loads later pages. getBusinessListResult appends each reply and switches between the
 * empty view and the list.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.module.agent.home.adapter.LookPromotionAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.ILookPromotionContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.LookPromotionPresenter;
import com.fenvalin.redianbusiness.module.entity.AgentInfo;
import com.fenvalin.redianbusiness.module.entity.BusinessInfo;
import com.fenvalin.redianbusiness.module.entity.HomeInfo;
import com.fenvalin.redianbusiness.module.entity.PusherDevelopShop;
import com.fenvalin.redianbusiness.module.entity.UserInfo;
import com.fenvalin.redianbusiness.sdks.CallPhoneSdk;

/**
* Tips : 查看地推
*/

public class LookPromotionActivity extends BaseMVPActivity<LookPromotionPresenter> implements ILookPromotionContract.View {
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_num)
    TextView mTvNum;
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 mRefresh;
    @BindView(R2.id.recyclerview)
    RecyclerView mRecycleview;
    /**
     * mAgentInfo and mPusherInfo come only from the intent extras and may be null, so every use
     * checks them first.
     */
    private AgentInfo mAgentInfo;
    LookPromotionAdapter mAdapter;
    BusinessInfo.PusherInfo mPusherInfo;
    /**
     * Stays null until getUserInfoResult receives a non-null reply, so the phone button cannot
     * fall back to it before then.
     */
    UserInfo mUserInfo;
    /**
     * Account id sent with every list request. A non-empty pusher account id overrides the
     * agent's, and if neither supplies one it stays null.
     */
    String mAccountId;
    String inviteCode;
    String fatherInviteCode;
    int role;

    @Override
    protected LookPromotionPresenter createPresenter() {
        return new LookPromotionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_promotion;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        if (intent != null) {
            // A missing extra leaves the field null.
            mAgentInfo = (AgentInfo) intent.getSerializableExtra("BSNL_agent_info");
            mPusherInfo = (BusinessInfo.PusherInfo) intent.getSerializableExtra("pusher_info");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("查看地推");
        mAdapter = new LookPromotionAdapter();
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mRecycleview.setAdapter(mAdapter);
        //填充基本信息
        if (mAgentInfo != null) {
            if (!TextUtils.isEmpty(mAgentInfo.name)) {
                mTvName.setText(mAgentInfo.name);
            }
            if (!TextUtils.isEmpty(mAgentInfo.accountId)) {
                mAccountId = mAgentInfo.accountId;
            }
        }
        //读取缓存的邀请码和角色
        fatherInviteCode = BsnlCacheSDK.getStringBySP(this, "tag_cachefather_invite_code");
        inviteCode = BsnlCacheSDK.getStringBySP(this, "tag_cacheinvite_code");
        role = BsnlCacheSDK.getIntBySP(this, "tag_cacheuser_role");
        if (role == 2) {
            inviteCode = fatherInviteCode;
        }
        // Runs after the agent block, so a non-empty pusher account id wins over the agent's. The
        // user-info request it starts is answered in getUserInfoResult.
        if (mPusherInfo != null) {
            if (!TextUtils.isEmpty(mPusherInfo.accountId)) {
                mPresenter.getUserInfo(mPusherInfo.accountId);
                mAccountId = mPusherInfo.accountId;
            }

        }


    }

    @Override
    protected void initListener() {
        loadService = LoadSir.getDefault().register(mRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // Tapping the empty placeholder switches to the loading view and requests the
                // first page again. The reload listener above does nothing.
                EmptyCallback.setListEmpty(context, view, view1 -> {
                    loadService.showCallback(LoadingCallback.class);
                    mPresenter.getBusinessList(mAccountId, 1);
                });
            }
        });
        mRefresh.setListener(new PageSmartRefreshLayout2.IRefreshPage() {
            @Override
            public void onLoadPage(int page, int perPageNum) {
                // getBusinessListResult appends replies, so a page-1 load must clear the old rows
                // first or they would be shown twice.
                if (page == 1) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                mPresenter.getBusinessList(mAccountId,page);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The clicked row's shop is read from the adapter data at the tapped position.
            PusherDevelopShop.ShopInfo shopInfo = (PusherDevelopShop.ShopInfo) adapter.getData().get(position);
            // Only a tap on the name view of a shop whose status is 2 or 4 opens the details
            // screen. Other child views and statuses do nothing.
            if (view.getId() == R.id.tv_name && (shopInfo.status == 2||shopInfo.status == 4)) {
                Intent intent = new Intent(view.getContext(), ViewDetailsActivity.class);
                if (shopInfo != null) {
                    intent.putExtra("BSNL_id", shopInfo.merchantAccountId);
                }

                // The details screen gets the shop's merchant account id under "BSNL_id", plus
                // account_type 2.
                intent.putExtra("account_type", 2);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        // Requests only the first page; later pages come from the refresh listener.
        mPresenter.getBusinessList(mAccountId,1);
    }

    @OnClick(R2.id.iv_phone)
    public void onClick() {
        // The agent's mobile is preferred. The user-info mobile exists only after
        // getUserInfoResult has run, so a tap before that with no agent mobile does nothing.
        if (mAgentInfo != null && !TextUtils.isEmpty(mAgentInfo.mobile)) {
            callPhone(mAgentInfo.mobile);
        } else if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.mobile)) {
            callPhone(mUserInfo.mobile);
        }
    }

    private void callPhone(String mobile) {
        CallPhoneSdk.showCallDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog passes clicks from its views here, and only call_tv starts the call:
                // an ACTION_CALL intent with a tel: URI built from the number.
                if (v.getId() == R.id.call_tv) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + mobile));
                    startActivity(intent);
                }
            }
        },mobile);
    }

    @Override
    public void getUserInfoResult(UserInfo userInfo) {
        // A null reply changes nothing, and a blank real name keeps the name already shown from
        // the agent record.
        if (userInfo != null) {
            mUserInfo = userInfo;
            if (!TextUtils.isEmpty(userInfo.realName)) {
                mTvName.setText(userInfo.realName);
            }
        }
    }

    @Override
    public void getBusinessListResult(PusherDevelopShop pusherDevelopShop) {
        if (pusherDevelopShop != null) {
            // Shows the server's total, not the number of rows loaded so far.
            mTvNum.setText("" + pusherDevelopShop.total);
            if (!CollectionUtil.isEmptyOrNull(pusherDevelopShop.list)) {
                mAdapter.addData(pusherDevelopShop.list);
            }
            // A reply of 10 or more rows keeps load-more enabled. A reply of 7 rows, for example,
            // or no rows at all, marks that no more data exists.
            if (mAdapter.getData().size() == 0) {
                mRefresh.setEnableNoMoreData(true);
            } else if (pusherDevelopShop.list != null && pusherDevelopShop.list.size() >= 10) {
                mRefresh.setEnableNoMoreData(false);
            } else {
                mRefresh.setEnableNoMoreData(true);
            }
        }
        // Runs even when the reply is null, so a list with no rows shows the empty view, whose tap
        // requests page 1 again.
        if (CollectionUtil.isEmptyOrNull(mAdapter.getData())) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
        }
        if (mRefresh != null) {
            mRefresh.finisLoad(true);
        }
    }

    @Override
    public void getHomeSubInfoSuccess(HomeInfo homeInfo) {

    }


}
