/*
 * Presents rebate details as two swipeable tabs labelled by the title array. Each page comes from
 * the adapter's lambda, which returns an entry of list when one exists at that position and
 * otherwise builds a new RebateSubsidiaryListFragment for that position. The SmartTabLayout is
 * attached after the adapter, so it can build its tabs from the pager. The listener and data hooks
 * are empty.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.fragment.view.RebateSubsidiaryListFragment;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IRebateSubsidiaryContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.RebateSubsidiaryPresenter;

import java.util.ArrayList;
import java.util.List;

public class RebateSubsidiaryActivity extends BaseMVPActivity<RebateSubsidiaryPresenter> implements IRebateSubsidiaryContract.View {


    @BindView(R2.id.smartlayout)
    public SmartTabLayout smartlayout;
    @BindView(R2.id.viewpager)
    public ViewPager viewpager;

    /**
     * Supplies the tab labels passed to the adapter, one per page.
     */
    String[] title = new String[]{"本月预估", "上月预估"};
    /**
     * Consulted by the page lambda before it creates a fragment. An entry here at a given index is
     * reused instead of building a new one.
     */
    List<Fragment> list = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate_subsidiary;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("返利明细");
        MyViewPagerAdapter mAdapter = new MyViewPagerAdapter(
                getSupportFragmentManager(),
                title,
                (position) -> {
                    if (position < list.size()) {
                        return list.get(position);
                    }
                    return RebateSubsidiaryListFragment.newInstance(position);
                });
        this.viewpager.setAdapter(mAdapter);
        // Must follow setAdapter, because the tab strip is populated from the pager's adapter.
        this.smartlayout.setViewPager(viewpager);

        this.viewpager.setOffscreenPageLimit(list.size() - 1);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected RebateSubsidiaryPresenter createPresenter() {
        return null;
    }
}
