/*
 * Shows a merchant's onboarding progress as a row of step icons, status texts and connector lines,
 * all drawn from the AgentInfo passed in the launching intent. getIntent reads that AgentInfo into
 * mAgentInfo, and initView takes the merchant id from it. initData then colors the steps from
 * authResult and asks the presenter for the store-material path. The presenter answers through
 * onMerchantInfoDatumGet, which fills downloadUrl, and through onMerchantInfoDatumSend. The email
 * popup opened from the materials button copies that URL or sends the materials to a typed address
 * for the merchant id.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.widget.pop.EmailsPopup;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IStoreScheduleContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.StoreSchedulePresenter;
import com.fenvalin.redianbusiness.module.entity.AgentInfo;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

public class StoreScheduleActivity extends BaseMVPActivity<StoreSchedulePresenter> implements IStoreScheduleContract.View {
    /**
     * Null when the intent lacks the extra; in that case initData neither sends a request nor
     * changes any view.
     */
    AgentInfo mAgentInfo;
    /**
     * Stays null unless mAgentInfo carries a non-empty merchantsId, and is passed as it is to both
     * presenter requests.
     */
    String mMerchantsId;

    @BindView(R.id.tv_date_one)
    TextView tvDateOne;
    @BindView(R.id.tv_date_two)
    TextView tvDateTwo;
    @BindView(R.id.tv_date_three)
    TextView tvDateThree;
    @BindView(R.id.tv_apply_two)
    TextView tvApplyTwo;
    @BindView(R.id.tv_apply_three)
    TextView tvApplyThree;
    @BindView(R.id.tv_apply_four)
    TextView tvApplyFour;


    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;

    /**
     * Set only by a successful, non-empty onMerchantInfoDatumGet; until then the popup's copy
     * action does nothing.
     */
    private String downloadUrl;

    @Override
    protected StoreSchedulePresenter createPresenter() {
        return new StoreSchedulePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_schedule;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        intent.getStringExtra("BSNL_date");
        // The extra is cast without a type check, so an extra of another Serializable type throws
        // ClassCastException here.
        mAgentInfo = (AgentInfo) intent.getSerializableExtra("BSNL_agent_info");
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("功能进度");
        if (mAgentInfo != null
                &&!TextUtils.isEmpty(mAgentInfo.merchantsId)) {
            mMerchantsId=mAgentInfo.merchantsId;
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_strore_material).setOnClickListener(v -> showEmails());
    }

    /**
     * The popup is shown before its listener is attached. Confirm forwards the typed email
     * together with the current merchant id. Copy puts downloadUrl on the clipboard and shows a
     * "copied" toast.
     */
    void showEmails() {
        EmailsPopup emailsPopup = new EmailsPopup(this);
        // autoOpenSoftInput raises the soft keyboard as soon as the popup appears.
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(emailsPopup)
                .show();
        emailsPopup.setOnclick(new EmailsPopup.EmailsOnClickListener() {
            @Override
            public void confirm(String email) {
                mPresenter.merchantInfoDatumSend(email, mMerchantsId);
            }

            @Override
            public void copy() {
                if (!TextUtils.isEmpty(downloadUrl)) {
                    CommonUtils.copyToClipBoard(StoreScheduleActivity.this, downloadUrl);
                    ToastUtils.showShort("复制成功");
                }
            }
        });

    }

    @Override
    protected void initData() {
        if (mAgentInfo != null) {
            // 门店资料的下载地址，供复制
            mPresenter.merchantInfoDatumGet(mMerchantsId);
            // Status 5: an authStatus of 3 or more marks step two done and lets step three show
            // the unionpayStatus result. Below 3, steps two to four stay on the default icon with
            // color_tag_enable text, and both lines take that color.
            if (mAgentInfo.authResult.status == 5) {
                if (mAgentInfo.authResult.authStatus >= 3) {
                    ivTwo.setImageResource(R.mipmap.icon_sch_success);
                    if (mAgentInfo.authResult.unionpayStatus == 3) {
                        ivThree.setImageResource(R.mipmap.icon_sch_success);
                    } else {
                        ivThree.setImageResource(R.mipmap.icon_sch_fail);
                        // The failure text gets the reason appended when one exists; for example,
                        // reason "X" gives "银行签约失败，原因：X".
                        if (TextUtils.isEmpty(mAgentInfo.authResult.reason)) {
                            tvApplyThree.setText("银行签约失败");
                        } else {
                            tvApplyThree.setText("银行签约失败，原因：" + mAgentInfo.authResult.reason);
                        }
                    }
                    ivFour.setImageResource(R.mipmap.icon_sch_def);
                    tvApplyFour.setTextColor(getResources().getColor(R.color.color_tag_enable));
                    line1.setBackgroundColor(getResources().getColor(R.color.color_2FC96C));
                } else {
                    ivTwo.setImageResource(R.mipmap.icon_sch_def);
                    ivThree.setImageResource(R.mipmap.icon_sch_def);
                    ivFour.setImageResource(R.mipmap.icon_sch_def);
                    tvApplyTwo.setTextColor(getResources().getColor(R.color.color_tag_enable));
                    tvApplyThree.setTextColor(getResources().getColor(R.color.color_tag_enable));
                    tvApplyFour.setTextColor(getResources().getColor(R.color.color_tag_enable));
                    line1.setBackgroundColor(getResources().getColor(R.color.color_tag_enable));
                    line2.setBackgroundColor(getResources().getColor(R.color.color_tag_enable));
                }
            } else if (mAgentInfo.authResult.status == 1) {
                ivTwo.setImageResource(R.mipmap.icon_sch_success);
                line1.setBackgroundColor(getResources().getColor(R.color.color_2FC96C));
                ivFour.setImageResource(R.mipmap.icon_sch_def);
                if (mAgentInfo.authResult.ysRegistryStatus == 4) {
                    ivThree.setImageResource(R.mipmap.icon_sch_success);
                    tvApplyFour.setTextColor(getResources().getColor(R.color.color_tag_enable));
                    line2.setBackgroundColor(getResources().getColor(R.color.color_2FC96C));
                } else if (mAgentInfo.authResult.ysRegistryStatus == 3
                        || mAgentInfo.authResult.ysRegistryStatus == 9) {
                    ivThree.setImageResource(R.mipmap.icon_sch_fail);
                    if (TextUtils.isEmpty(mAgentInfo.authResult.reason)) {
                        tvApplyThree.setText("银行签约失败");
                    } else {
                        tvApplyThree.setText("银行签约失败，原因：" + mAgentInfo.authResult.reason);
                    }
                    line2.setBackgroundColor(getResources().getColor(R.color.color_tag_enable));
                    tvApplyFour.setTextColor(getResources().getColor(R.color.color_tag_enable));
                } else {
                    ivThree.setImageResource(R.mipmap.icon_sch_def);
                    tvApplyThree.setTextColor(getResources().getColor(R.color.color_tag_enable));
                    line2.setBackgroundColor(getResources().getColor(R.color.color_tag_enable));
                    tvApplyFour.setTextColor(getResources().getColor(R.color.color_tag_enable));
                }
            } else if (mAgentInfo.authResult.status == 2) {
                //审核成功
                ivTwo.setImageResource(R.mipmap.icon_sch_success);
                ivThree.setImageResource(R.mipmap.icon_sch_success);
                ivFour.setImageResource(R.mipmap.icon_sch_success);
                line1.setBackgroundColor(getResources().getColor(R.color.color_2FC96C));
                line2.setBackgroundColor(getResources().getColor(R.color.color_2FC96C));
            } else if (mAgentInfo.authResult.status == 3) {
                //审核失败
                ivTwo.setImageResource(R.mipmap.icon_sch_success);
                ivThree.setImageResource(R.mipmap.icon_sch_success);
                tvApplyFour.setText("运营审核失败");
                ivFour.setImageResource(R.mipmap.icon_sch_fail);
                line1.setBackgroundColor(getResources().getColor(R.color.color_2FC96C));
                line2.setBackgroundColor(getResources().getColor(R.color.color_2FC96C));
            }
        }
    }

    @Override
    public void onMerchantInfoDatumGet(boolean result, String data) {
        if (result) {
            if (!TextUtils.isEmpty(data)) {
                downloadUrl = EnvironmentSwitcher.getAppEnvironment(this,false) + "user" + data;
            }
        }
    }

    @Override
    public void onMerchantInfoDatumSend(boolean result) {
        if (result) {
            ToastUtils.showShort("已将资料发送到您的邮箱，请注意查收！");
        }
    }
}
