/*
 * Shows one agent's details to the signed-in user. The agent passed in the intent feeds two tabbed
 * pages and five presenter requests. Their answers come back through the view callbacks and fill
 * the name, dates, phone, hot value, freeze limit and profit ratio. Taps on the phone opens a call
 * dialog, and taps on the freeze and ratio icons open edit dialogs whose submitted value goes to
 * the presenter. The matching result callback then updates the label and the stored value that the
 * next dialog starts from. initView and initData both read mAgentInfo, which getIntent sets.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.SetLimitDialog;
import com.fenvalin.redianbusiness.base.widget.SetRatioDialog;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.ILookAtProxyContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.LookAtProxyPresenter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.view.ProfitDetailFragment;
import com.fenvalin.redianbusiness.module.entity.AgentCommission;
import com.fenvalin.redianbusiness.module.entity.AgentInfo;
import com.fenvalin.redianbusiness.module.entity.BusinessInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantReceipt;
import com.fenvalin.redianbusiness.module.entity.ProfitRatio;
import com.fenvalin.redianbusiness.module.entity.WithdrawInfo;
import com.fenvalin.redianbusiness.sdks.CallPhoneSdk;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LookAtProxyActivity extends BaseMVPActivity<LookAtProxyPresenter> implements ILookAtProxyContract.View {

    @BindView(R2.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_bind_date)
    TextView tvBindDate;
    @BindView(R2.id.tv_activation_date)
    TextView tvActivationDate;
    @BindView(R2.id.smartlayout)
    SmartTabLayout smartlayout;
    @BindView(R2.id.tv_hot_value)
    TextView tvHotValue;
    @BindView(R2.id.tv_limit)
    TextView tvLimit;
    @BindView(R2.id.tv_profit_ratio)
    TextView tvProfitRatio;
    @BindView(R2.id.iv_edit_freeze)
    ImageView mIvEditFreeze;
    @BindView(R2.id.iv_edit_ratio)
    ImageView mIvEditRatio;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.view_divider)
    View viewDivider;
    /**
     * Tab titles, one per page in mFragmentList and in the same order.
     */
    private String[] mTitle;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Hot value from the intent, or -1 when the extra is absent; it is handed to the first page
     * when that page is created.
     */
    private int mMyHotValue;
    private AgentInfo mAgentInfo;
    /**
     * Number used by the call dialog; it stays null until getSubAgentInfoSuccess receives a
     * non-empty mobile.
     */
    private String mobile;
    /**
     * Both dialogs are built lazily on first tap. The limit dialog is then reused, while the ratio
     * dialog is dropped after each successful update so that it is rebuilt with the new ratios.
     */
    SetLimitDialog mDialog;
    SetRatioDialog mRatioDialog;
    /**
     * Whole-number percentages from checkProfitRatioResult, defRatio from currentProxy and
     * proxyRatio from lowerProxy; both are 0 until it arrives, and both are passed to
     * SetRatioDialog.
     */
    int defRatio;
    int proxyRatio;
    /**
     * Role of the signed-in user, read from the shared preference cache.
     */
    int role;

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        // mAgentInfo is dereferenced on the next lines and later in initView and initData, so this
        // extra must be present.
        this.mAgentInfo = (AgentInfo) intent.getSerializableExtra("BSNL_agent_info");
        this.mMyHotValue = intent.getIntExtra("hot_value",-1);
        role = BsnlCacheSDK.getIntBySP(this, "tag_cacheuser_role");
        // The condition reduces to both the user's role and the agent's role differing from 2. For
        // example, user role 1 with agent role 3 shows the edit icons, while either role being 2
        // hides them.
        if ((role == 2 || mAgentInfo.role != 2) && (role != 2)) {
            mIvEditFreeze.setVisibility(View.VISIBLE);
            mIvEditRatio.setVisibility(View.VISIBLE);
        } else {
            mIvEditFreeze.setVisibility(View.GONE);
            mIvEditRatio.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.tv_phone,R2.id.iv_edit_freeze,R2.id.iv_edit_ratio})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_phone) {
            CallPhoneSdk.showCallDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the dialog's call button places the call; other clicks inside the
                    // dialog do nothing here.
                    if (v.getId() == R.id.call_tv) {
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + mobile);
                        intent.setData(data);
                        startActivity(intent);
                    }

                }
            }, mobile);
        }else if (viewId == R.id.iv_edit_freeze){
            // The limit dialog reads freezeAmount only when first built, so a later change to
            // freezeAmount does not reach an already created dialog.
            if (mDialog == null) {
                mDialog = new SetLimitDialog(this,freezeAmount);
            }
            // The listener is reassigned on each tap. The entered text is parsed as a BigDecimal,
            // so non-numeric input throws NumberFormatException.
            mDialog.setOnSetListener(new SetLimitDialog.OnSetListener() {
                @Override
                public void onSet(String amount) {
                    mPresenter.setLimit(mAgentInfo.accountId,new BigDecimal(amount));

                }
            });
            mDialog.show();
        }else if (viewId == R.id.iv_edit_ratio){
            if (mRatioDialog == null) {
                // Built with the current defRatio and proxyRatio; updateProfitRatioResult nulls it
                // so the next tap picks up the new ratio.
                mRatioDialog = new SetRatioDialog(this,defRatio,proxyRatio);
            }
            mRatioDialog.setOnSetListener(new SetRatioDialog.OnSetListener() {
                @Override
                public void onSet(String amount) {
                    // The ratio goes out as the raw entered string, and the presenter's reply
                    // arrives in updateProfitRatioResult.
                    mPresenter.updateProfitRatio(mAgentInfo.accountId,amount);
                }
            });
            mRatioDialog.show();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("查看代理");
        mTitle = new String[]{"热点划拨", "分润明细"};
        // accountId is parsed as a decimal int for the hot value page but passed as a string to
        // the profit page, so a non-numeric id throws NumberFormatException here and again in
        // initData.
        HotValueDispatchFragment hotValueDispatchFragment = HotValueDispatchFragment.newInstance(Integer.parseInt(mAgentInfo.accountId), mMyHotValue);
        mFragmentList.add(hotValueDispatchFragment);
        mFragmentList.add(ProfitDetailFragment.newInstance(mAgentInfo.accountId));

        // The adapter asks for pages by index and gets them from mFragmentList, so index 0 is the
        // HotValueDispatchFragment that getHotValueSuccess casts.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mTitle, (index) -> {
            return mFragmentList.get(index);
        });
        // With two pages, a limit of one keeps both pages alive while either one is shown.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(myViewPagerAdapter);
        smartlayout.setViewPager(mViewPager);
        // Runs after setViewPager, which creates the tab views that getTabAt returns; each tab's
        // custom_text label is then recoloured.
        for (int i = 0; i < mTitle.length; i++) {
            View tabView = smartlayout.getTabAt(i);
            TextView textView = tabView.findViewById(R.id.custom_text);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_at_proxy;
    }

    @Override
    protected void initData() {
        // Five independent requests go out. Each answer comes back through its own callback in
        // whatever order the presenter delivers it, and the commission request asks for page 1
        // with 10 items.
        mPresenter.getHotValue(Integer.parseInt(mAgentInfo.accountId));
        mPresenter.getSubAgentInfo(mAgentInfo.accountId);
        mPresenter.getProxyCommission(mAgentInfo.accountId,1,10);
        mPresenter.checkWithdrawMoney(mAgentInfo.accountId);
        mPresenter.checkProfitRatio(mAgentInfo.accountId);
    }

    @Override
    protected LookAtProxyPresenter createPresenter() {
        return new LookAtProxyPresenter();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void getSubAgentInfoSuccess(boolean isSuccess, BusinessInfo bean) {
        // Each field is written only when non-empty, so a missing value leaves whatever the layout
        // already shows.
        if (isSuccess && bean != null){
            if (!TextUtils.isEmpty(bean.name)) {
                tvShopName.setText(bean.name);  //商家名称
            }
            if (!TextUtils.isEmpty(bean.bindTime)) {
                tvBindDate.setText("绑定时间：" + stampToDate(bean.bindTime));
            }
            if (!TextUtils.isEmpty(bean.activateTime)) {
                tvActivationDate.setText("激活时间：" + stampToDate(bean.activateTime));
            }
            if (!TextUtils.isEmpty(bean.mobile)) {
                this.mobile = bean.mobile;  //商家电话
            }
        }
    }

    /**
     * Reads s as milliseconds since the epoch and formats it in the default time zone; for
     * example, "86400000" gives 1970-01-02 00:00 in UTC, and a non-numeric string throws
     * NumberFormatException.
     */
    public String stampToDate(String s){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    @Override
    public void getHotValueSuccess(MyHotValue bean) {
        // Updates the header label first, then the first page with the same bean.
        tvHotValue.setText(bean.getNum().toString());
        // The list stays empty until initView fills it, so the cast runs only after the pages
        // exist.
        if (mFragmentList.size()>0) {
            ((HotValueDispatchFragment)mFragmentList.get(0)).fillHotValue(bean);
        }
    }

    @Override
    public void setLimitResult(String freezeAmount) {
        ToastUtils.showShort("设置成功");
        tvLimit.setText(freezeAmount);
        this.freezeAmount = freezeAmount;
        mDialog.dismiss();

    }

    @Override
    public void getProxyCommissionSuccess(boolean isSuccess, AgentCommission result) {

    }

    /**
     * Current freeze amount as text. It is "0" until checkWithdrawMoneyResult or setLimitResult
     * sets it, and SetLimitDialog reads it when first built.
     */
    String freezeAmount = "0";

    @Override
    public void getSubMerchantInfoSuccess(boolean isSuccess, BusinessInfo info) {

    }

    @Override
    public void getMerchantReceiptSuccess(boolean isSuccess, MerchantReceipt receipt) {

    }

    @Override
    public void changeRateSuccess() {

    }

    @Override
    public void checkWithdrawMoneyResult(WithdrawInfo info) {
        // A null info leaves the limit label and freezeAmount unchanged.
        if (info != null){
            tvLimit.setText(info.freezeDeposit.toString());
            freezeAmount = info.freezeDeposit.toString();
        }
    }

    /**
     * Ratios are truncated to whole percent with ROUND_DOWN, so a lowerProxy of 12.9 is stored as
     * 12 and shown as "12%".
     */
    @Override
    public void checkProfitRatioResult(ProfitRatio info) {
        if (info != null){
            if (!TextUtils.isEmpty(info.currentProxy.toString())){
                defRatio = info.currentProxy.setScale(0, BigDecimal.ROUND_DOWN).intValue();
            }
            if (!TextUtils.isEmpty(info.currentProxy.toString())){
                proxyRatio = info.lowerProxy.setScale(0, BigDecimal.ROUND_DOWN).intValue();
                tvProfitRatio.setText(info.lowerProxy.setScale(0, BigDecimal.ROUND_DOWN).intValue() + "%");
            }
        }
    }

    @Override
    public void updateProfitRatioResult(BigDecimal info) {
        // Closes and discards the ratio dialog and hides the keyboard. It then stores and shows
        // the new ratio; for example, 35.6 is stored as 35 and shown as "35%".
        if (!TextUtils.isEmpty(info.toString())){
            ToastUtils.showShort("设置成功");
            mRatioDialog.dismiss();
            CommonUtils.hideKeyboard(LookAtProxyActivity.this);
            mRatioDialog = null;
            proxyRatio = info.setScale(0, BigDecimal.ROUND_DOWN).intValue();
            tvProfitRatio.setText(proxyRatio + "%");
        }
    }

    /**
     * Re-requests only the hot value; the answer goes through getHotValueSuccess, which refreshes
     * the label and the first page.
     */
    public void refreshData() {
        mPresenter.getHotValue(Integer.parseInt(mAgentInfo.accountId));
    }
}
