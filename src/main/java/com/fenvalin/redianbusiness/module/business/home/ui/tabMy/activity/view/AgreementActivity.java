package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.module.business.home.adapter.ExpandAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IAgreementContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.AgreementPresenter;
import com.fenvalin.redianbusiness.module.entity.Agreement;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 规则说明：顶部是商家入驻协议，下面是按分类展开的规则列表，点一条规则打开它的网页。
 */
public class AgreementActivity extends BaseMVPActivity<AgreementPresenter> implements IAgreementContract.View {

    @BindView(R2.id.tv_rule)
    TextView mTvRule;
    @BindView(R2.id.expandable_list)
    ExpandableListView mListView;

    List<Agreement> agreementList = new ArrayList<>();
    ExpandAdapter mAdapter;
    String ruleUrl;
    String ruleTitle;

    @Override
    protected AgreementPresenter createPresenter() {
        return new AgreementPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("规则说明");
        mAdapter = new ExpandAdapter(agreementList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                SystemResult result = agreementList.get(groupPosition).subList.get(childPosition);
                WebViewActivity.startHtml(AgreementActivity.this, result.title, result.value);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getSystemInfo("enter_agreement_merchants");
        mPresenter.getRuleInfo();
    }

    @OnClick(R2.id.tv_rule)
    public void onClick() {
        if (!TextUtils.isEmpty(ruleUrl)) {
            WebViewActivity.startHtml(this, ruleTitle, ruleUrl);
        }
    }

    @Override
    public void getSystemInfoSuccess(boolean isSuccess, List<SystemResult> systemResults) {
        if (isSuccess && !CollectionUtil.isEmptyOrNull(systemResults)) {
            for (SystemResult result : systemResults) {
                if ("enter_agreement_merchants".equals(result.title)) {
                    ruleUrl = result.value;
                    ruleTitle = result.name;
                    mTvRule.setText("《" + result.name + "》");
                }
            }
        }
    }

    @Override
    public void getRuleInfoSuccess(boolean isSuccess, List<Agreement> agreements) {
        if (isSuccess && !CollectionUtil.isEmptyOrNull(agreements)) {
            agreementList.clear();
            agreementList.addAll(agreements);
            mAdapter.notifyDataSetChanged();
        }
    }
}
