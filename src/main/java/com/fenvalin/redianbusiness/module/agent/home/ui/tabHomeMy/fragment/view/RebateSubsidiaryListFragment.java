/*
 * Shows a list of RebateSubsidiary entries in a RecyclerView inside a refresh layout. newInstance
 * stores a status number in the arguments. initView sets up the adapter, and initData fills it
 * with three RebateSubsidiary objects built with the no-argument constructor. No request goes
 * through the presenter and no listener is registered.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.module.agent.home.adapter.RebateSubsidiaryAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.contract.IRebateSubsidiaryListContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.presenter.RebateSubsidiaryListPresenter;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

/**
 * 返佣明细列表的Fragment，实现类
 */
public class RebateSubsidiaryListFragment extends BaseLayzyFragment<RebateSubsidiaryListPresenter> implements IRebateSubsidiaryListContract.View {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;

    private RebateSubsidiaryAdapter rebateSubsidiaryAdapter;

    /**
     * The status is stored under the "BSNL_rebate_subsidiary_status" key of the arguments bundle.
     */
    public static RebateSubsidiaryListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("BSNL_rebate_subsidiary_status",status);
        RebateSubsidiaryListFragment fragment = new RebateSubsidiaryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rebate_subsidiary_list;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected RebateSubsidiaryListPresenter createPresenter() {
        return new RebateSubsidiaryListPresenter();
    }

    @Override
    protected void initView() {
        rebateSubsidiaryAdapter = new RebateSubsidiaryAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(rebateSubsidiaryAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Each call appends one row, so the list shows three entries with default values; the
        // adapter from initView must already exist.
        rebateSubsidiaryAdapter.addData(new RebateSubsidiary());
        rebateSubsidiaryAdapter.addData(new RebateSubsidiary());
        rebateSubsidiaryAdapter.addData(new RebateSubsidiary());

    }
}
