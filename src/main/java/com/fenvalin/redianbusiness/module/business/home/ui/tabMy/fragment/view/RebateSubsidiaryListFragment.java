/*
 * Shows RebateSubsidiary entries in a vertical RecyclerView inside a PageSmartRefreshLayout2, with
 * date and total text views, all bound through @BindView. The presenter comes from createPresenter
 * and the layout from getLayoutId. View, data and listener setup go through the init hooks of
 * BaseLayzyFragment, and initData fills the adapter that initView creates.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.module.business.home.adapter.RebateSubsidiaryAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.contract.IRebateSubsidiaryListContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.fragment.presenter.RebateSubsidiaryListPresenter;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

public class RebateSubsidiaryListFragment extends BaseLayzyFragment<RebateSubsidiaryListPresenter> implements IRebateSubsidiaryListContract.View {

    /**
     * All four views are required, so the layout must contain each of these ids with a matching
     * view class, or binding fails.
     */
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;

    private RebateSubsidiaryAdapter rebateSubsidiaryAdapter;

    /**
     * Puts status into the arguments Bundle under the key BSNL_rebate_subsidiary_status, where it
     * survives fragment recreation. Any reader must use the same key string.
     */
    public static RebateSubsidiaryListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("BSNL_rebate_subsidiary_status", status);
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
        // initData calls addData on this adapter, so initData fails on a null adapter unless this
        // method has run first. LinearLayoutManager defaults to a vertical list.
        rebateSubsidiaryAdapter = new RebateSubsidiaryAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(rebateSubsidiaryAdapter);
    }

    @Override
    protected void initData() {
        // Each call appends one default-constructed RebateSubsidiary, so the list ends up with
        // three rows.
        rebateSubsidiaryAdapter.addData(new RebateSubsidiary());
        rebateSubsidiaryAdapter.addData(new RebateSubsidiary());
        rebateSubsidiaryAdapter.addData(new RebateSubsidiary());

    }

    @Override
    protected void initListener() {

    }
}
