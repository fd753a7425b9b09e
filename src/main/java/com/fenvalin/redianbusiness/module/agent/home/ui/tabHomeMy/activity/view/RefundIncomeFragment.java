/*
 * Hosts one "predicted rebate" tab, a PredictRefundFragment inside a ViewPager driven by a
 * SmartTabLayout, plus a link that opens RebatePageActivity. setupView runs from initView and
 * fills mFragmentList, builds the adapter on the child fragment manager, links the tabs and
 * recolours their labels. setAccountId passes the id on to the tab fragment once that list holds
 * it.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.base.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.ViewDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class RefundIncomeFragment extends BaseFragment<ViewDetailsPresenter> {

    @BindView(R2.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    private PredictRefundFragment mFragment;

    public RefundIncomeFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund;
    }

    private int mAccountId;

    /**
     * If called before setupView has filled the list, the id is only stored in mAccountId and is
     * not forwarded here.
     */
    public void setAccountId(int accountId) {
        mAccountId = accountId;
        // The cast assumes index 0 is a PredictRefundFragment, which holds because setupView adds
        // that fragment first and only.
        if (mFragmentList.size() > 0) {
            ((PredictRefundFragment) mFragmentList.get(0)).setAccountId(mAccountId);
        }
    }

    @Override
    protected ViewDetailsPresenter createPresenter() {
        return new ViewDetailsPresenter();
    }

    @Override
    protected void initView() {
        setupView();
    }

    private List<Fragment> mFragmentList = new ArrayList<>();

    private void setupView() {
        mFragmentList.add(new PredictRefundFragment());
        // The child fragment manager is used because the pages are nested inside this fragment.
        // The lambda simply indexes mFragmentList, so every position the adapter asks for must
        // exist there.
        MyViewPagerAdapter mAdapter = new MyViewPagerAdapter(getChildFragmentManager(),
                mTitle,
                (position) -> mFragmentList.get(position));
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mSmartTabLayout.setViewPager(mViewPager);
        // getTabAt can return null for an index with no tab, and a tab may lack custom_text, so
        // both are checked before recolouring each label to #333333.
        for (int i = 0; i < mTitle.length; i++) {
            if (mSmartTabLayout.getTabAt(i) != null) {
                TextView textView = mSmartTabLayout.getTabAt(i).findViewById(R.id.custom_text);
                if (textView != null) {
                    textView.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
    }

    /**
     * Though declared below setupView, this initializer runs at construction, so mTitle is already
     * set when initView calls setupView.
     */
    private String[] mTitle = new String[]{"预估返利"};

    @OnClick(R2.id.tv_look_refund)
    public void lookRefund(View view) {
        Intent intent = new Intent(getActivity(),RebatePageActivity.class);
        // The value 3 reaches RebatePageActivity as its accountType, and from there it is passed
        // on to RealNameAuthActivity.
        intent.putExtra("account_type",3);
        startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String msg, boolean isErrorView) {

    }
}
