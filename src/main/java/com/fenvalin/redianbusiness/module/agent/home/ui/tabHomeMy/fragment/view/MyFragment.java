/*
 * Fragment behind the agent "My" tab. initView reads cached values, namely role, invite codes,
 * mobile number and parent agent name and phone, to set text and row visibility. onLazyLoad asks
 * MyPresenter for two summaries, which come back through onRebateMsgGet and getProfitInfoResult.
 * initListener watches RxBus for a "bind_success" event and hides the invitation-code entry when
 * one arrives. onViewClicked maps tapped view ids to screens or to a call dialog. The call dialog
 * reuses the fatherTel value read earlier in initView.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.AboutUsActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.ProfitDetailActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.RebatePageActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view.SettingActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.contract.IMyContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.presenter.MyPresenter;
import com.fenvalin.redianbusiness.module.agent.login.view.InviteBindActivity;
import com.fenvalin.redianbusiness.module.agent.login.view.InviteCodeActivity;
import com.fenvalin.redianbusiness.module.entity.ProfitData;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;
import com.fenvalin.redianbusiness.sdks.CallPhoneSdk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.RoundingMode;

public class MyFragment extends BaseLayzyFragment<MyPresenter> implements IMyContract.View {

    @BindView(R2.id.iv_image)
    ImageView ivImage;
    @BindView(R2.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R2.id.tv_details)
    TextView tvDetails;
    @BindView(R2.id.tv_estimated_rebate_today)
    TextView tvEstimatedRebateToday;
    @BindView(R2.id.tv_estimated_rebate_month)
    TextView tvEstimatedRebateMonth;
    @BindView(R2.id.tv_nickname)
    TextView tvNickName;
    @BindView(R2.id.tv_profit_ratio)
    TextView tvProfitRatio;
    @BindView(R2.id.tv_estimate_income)
    TextView tvIncome;
    @BindView(R2.id.tv_agent_name)
    TextView mTvAgentName;
    @BindView(R2.id.tv_agent_phone)
    TextView mTvAgentPhone;
    @BindView(R2.id.rl_agent_info)
    RelativeLayout mRlAgentInfo;
    @BindView(R2.id.rl_profit)
    RelativeLayout mRlProfit;

    /**
     * fatherName and fatherTel are read in initView. fatherTel is reused later by the call dialog
     * and the dial intent, so those use whatever value was cached when initView last ran.
     */
    String fatherName;
    String fatherTel;


    /**
     * role comes from the "tag_cacheuser_role" cache entry. initView checks only the values 1 and
     * 2 for it.
     */
    int role ;




    /**
     * Profit info fills the ratio and this month's income, the rebate message the estimated
     * rebates of today and this month.
     */
    @Override
    public void onLazyLoad() {
        mPresenter.getProfitInfo();
        mPresenter.rebateMsgGet();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that MyFragment_ViewBinding looks up, because the
        // binding treats each one as required.
        return R.layout.fragment_agent_my;
    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter();
    }

    /**
     * Left empty because loading is done in onLazyLoad.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
          role = BsnlCacheSDK.getIntBySP(getActivity(), "tag_cacheuser_role");
        // Case by case: if no parent invite code is cached and role is 1, the entry is shown. If
        // none is cached and role is anything else, it is hidden. If a parent invite code is
        // cached, it is hidden whatever the role.
        if (TextUtils.isEmpty(BsnlCacheSDK.getStringBySP(getActivity(), "tag_cachefather_invite_code"))) {
            if (role == 1) {
                tvInvitationCode.setVisibility(View.VISIBLE);
            } else {
                tvInvitationCode.setVisibility(View.GONE);
            }

        } else {
            tvInvitationCode.setVisibility(View.GONE);
        }
        // The nickname is only overwritten when a mobile number is cached. Otherwise it keeps
        // whatever text the layout gives it.
        if (!TextUtils.isEmpty(BsnlCacheSDK.getStringBySP(getActivity(), "tag_cachemobile"))) {
            tvNickName.setText(BsnlCacheSDK.getStringBySP(getActivity(), "tag_cachemobile"));
        }
        fatherName = BsnlCacheSDK.getStringBySP(getActivity(), "tag_cachefather_name");
        fatherTel = BsnlCacheSDK.getStringBySP(getActivity(), "tag_cachefather_tel");
        // The agent row is hidden only when both name and phone are empty. If just one is present,
        // the row shows and both text views are set, one of them from an empty value.
        if (TextUtils.isEmpty(fatherName) && TextUtils.isEmpty(fatherTel)){
            mRlAgentInfo.setVisibility(View.GONE);
        }else{
            mRlAgentInfo.setVisibility(View.VISIBLE);
            mTvAgentName.setText(fatherName);
            mTvAgentPhone.setText(fatherTel);
        }

        // Only role 2 hides the profit row. Role 1, and any other cached value, shows it.
        if (role == 2){
            mRlProfit.setVisibility(View.GONE);
        }else{
            mRlProfit.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListener() {

        // The subscription is kept in disposables alongside the fragment's other subscriptions
        // rather than being held in a separate field.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        //绑定邀请码成功
                        if ("bind_success".equals(rxBusInfo.getKey())) {
                            // Events with any other key are ignored. Nothing in this listener
                            // shows the entry again; only a later initView can do that.
                            tvInvitationCode.setVisibility(View.GONE);
                        }
                    }
                }));

    }

    /**
     * The annotation lists R2 ids because annotation arguments must be compile-time constants. The
     * comparisons below use R.id, which holds the same ids at runtime.
     */
    @OnClick({R2.id.iv_image, R2.id.tv_invitation_code, R2.id.tv_details, R2.id.layout_left, R2.id.layout_right, R2.id.tv_about_us, R2.id.tv_setting, R2.id.tv_profit_detail, R2.id.iv_phone})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_image) {
            startActivity(InviteBindActivity.class);
        } else if (i == R.id.tv_invitation_code) {
            startActivity(InviteCodeActivity.class);
        } else if (i == R.id.tv_details) {

            Intent intent = new Intent(getActivity(),RebatePageActivity.class);
            // The rebate screen is started with the extra "account_type" set to 3.
            intent.putExtra("account_type",3);
            startActivity(intent);

        } else if (i == R.id.tv_about_us) {
            startActivity(AboutUsActivity.class);

        } else if (i == R.id.tv_setting) {
            startActivity(SettingActivity.class);

        } else if (i == R.id.tv_profit_detail) {
            startActivity(ProfitDetailActivity.class);

        } else if (i == R.id.iv_phone) {
            // CallPhoneSdk shows a dialog for fatherTel. The listener dials only when the tapped
            // dialog view is call_tv, so any other view in the dialog does not place a call.
            CallPhoneSdk.showCallDialog(getBaseActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.call_tv){
                        Intent intent = new Intent();
                        // ACTION_CALL places the call directly instead of opening the dialer.
                        // Android requires the CALL_PHONE permission for this, otherwise starting
                        // the intent throws a SecurityException.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:"+fatherTel));
                        startActivity(intent);
                    }
                }
            },fatherTel);
        }
    }

    @Override
    public void onRebateMsgGet(RebateSubsidiary data) {
        // A null payload leaves both rebate texts as they were.
        if (data != null){
            tvEstimatedRebateMonth.setText(StringUtil.format2DecimalPrice(data.monthRebateNum));
            tvEstimatedRebateToday.setText(StringUtil.format2DecimalPrice(data.dayRebateNum));
        }

    }

    @Override
    public void getProfitInfoResult(ProfitData data) {
        if (data != null){
            // Each figure is checked separately, so a missing ratio does not stop this month's
            // income from being shown, and the reverse.
            if (data.harvestProportion != null) {
                // RoundingMode.DOWN truncates toward zero: a ratio of 12.9 shows as "12%" and -3.7
                // as "-3%".
                tvProfitRatio.setText(data.harvestProportion.setScale(0, RoundingMode.DOWN).intValue() + "%");
            }
            if (data.totalMonth != null){
                // The income is cut to two decimals without rounding, so 1234.567 shows as
                // "1234.56" and 5 shows as "5.00".
                tvIncome.setText(data.totalMonth.setScale(2,RoundingMode.DOWN).toString());
            }
        }

    }
}
