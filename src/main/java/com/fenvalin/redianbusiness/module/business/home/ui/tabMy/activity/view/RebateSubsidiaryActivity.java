/*
 * Rebate details screen with two swipeable tabs, one per title, linked to a SmartTabLayout. A page
 * comes from the list when the list holds one for that position; otherwise a new
 * RebateSubsidiaryListFragment is created with the position as its argument.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.module.adapter.MyViewPagerAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IRebateSubsidiaryContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.RebateSubsidiaryPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.view.RebateSubsidiaryListFragment;

import java.util.ArrayList;
import java.util.List;

public class RebateSubsidiaryActivity extends BaseMVPActivity<RebateSubsidiaryPresenter> implements IRebateSubsidiaryContract.View {

    @BindView(R2.id.smartlayout)
    public SmartTabLayout smartlayout;
    @BindView(R2.id.viewpager)
    public ViewPager viewpager;

    /**
     * Tab titles handed to the adapter together with the page factory below.
     */
    String[] title = {"本月预估", "上月预估"};
    List<Fragment> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate_subsidiary;
    }

    @Override
    protected RebateSubsidiaryPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("返利明细");
        // The factory returns list.get(position) when the list covers that index; with the list
        // empty as declared, position 0 yields newInstance(0) and position 1 yields
        // newInstance(1).
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), title, position -> {
            if (position < list.size()) {
                return list.get(position);
            } else {
                return RebateSubsidiaryListFragment.newInstance(position);
            }
        });
        viewpager.setAdapter(adapter);
        // Tabs are attached after the adapter is set because the tab layout builds its tabs from
        // the pager's adapter.
        smartlayout.setViewPager(viewpager);
        viewpager.setOffscreenPageLimit(list.size() - 1);
    }

}
