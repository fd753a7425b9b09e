/*
 * Shows a paged list of bills. The refresh layout asks the presenter for each page through its
 * listener, and the presenter answers in onRebateGrantGet, which fills the adapter and switches
 * the LoadSir state between the list and the empty view. initData only calls loadFirst, so a retry
 * from LoadSir starts again at page one.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.module.agent.home.adapter.IssueBillsAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IIssueBillsContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.IssueBillsPresenter;
import com.fenvalin.redianbusiness.module.entity.Bills;

import java.util.ArrayList;
import java.util.List;

/**
 * 发放账单: the issued rebate bills, page by page.
 */
public class IssueBillsActivity extends BaseMVPActivity<IssueBillsPresenter> implements IIssueBillsContract.View {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;
    IssueBillsAdapter mAdapter;

    @Override
    protected IssueBillsPresenter createPresenter() {
        return new IssueBillsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_bills;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("发放账单");
        mAdapter = new IssueBillsAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
        // LoadSir wraps refreshLayout; a retry on its status views reruns initData, which reloads
        // the first page.
        loadService = LoadSir.getDefault().register(refreshLayout, v -> initData());
    }

    @Override
    protected void initListener() {
        refreshLayout.setListener((page, pageSize) -> mPresenter.rebateGrantGet(page, pageSize));
    }

    @Override
    protected void initData() {
        refreshLayout.loadFirst();
    }

    @Override
    public void onRebateGrantGet(boolean isSuccess, List<Bills> list) {
        // Rows change on a successful first page, or on any page that brought rows. A failed first
        // page with no rows leaves the old list shown. A first page replaces the data, with null
        // becoming an empty list; later pages are appended.
        if ((refreshLayout.isFirst() && isSuccess) || !CollectionUtil.isEmptyOrNull(list)) {
            if (refreshLayout.isFirst()) {
                mAdapter.setNewData(list == null ? new ArrayList<Bills>() : list);
            } else {
                mAdapter.addData(list);
            }
        }
        // Fewer than 10 rows ends paging: a page of 7 turns no-more-data on, while a page of 10
        // keeps it off.
        refreshLayout.setEnableNoMoreData(list == null || list.size() < 10);
        // Gets a non-null list even when the presenter sent null.
        refreshLayout.finisLoad(isSuccess, list == null ? new ArrayList() : list);
        // Decided from all of the adapter's data, not just this page, so an empty later page keeps
        // earlier rows visible.
        if (CollectionUtil.isEmptyOrNull(mAdapter.getData())) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
        }
    }
}
