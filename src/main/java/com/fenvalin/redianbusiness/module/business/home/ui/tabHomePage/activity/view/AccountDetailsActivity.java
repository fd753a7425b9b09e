/*
 * Paged settlement list. The refresh layout calls merchantFinanceSettleList on the presenter, and
 * the reply in onMerchantFinanceSettleList fills the adapter and switches the LoadSir view between
 * the list and the empty page. The two views are looked up with findViewById in initView, so they
 * stay null until it runs, and any code that touches them must run after it.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.module.business.home.adapter.AccountDetailsAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IAccountDetailsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.AccountDetailsPresenter;
import com.fenvalin.redianbusiness.module.entity.Settle;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算明细：按天分页列出结算记录（金额、日期、结算状态）
 */
public class AccountDetailsActivity extends BaseMVPActivity<AccountDetailsPresenter> implements IAccountDetailsContract.View {

    PageSmartRefreshLayout2 refreshLayout;
    RecyclerView recyclerview;

    private AccountDetailsAdapter mAdapter;

    @Override
    protected AccountDetailsPresenter createPresenter() {
        return new AccountDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_details;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("结算明细");
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerview = findViewById(R.id.recyclerview);

        mAdapter = new AccountDetailsAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);

        // 空页面点击重新加载第一页
        loadService = LoadSir.getDefault().register(refreshLayout, v -> initData()).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                EmptyCallback.setListEmpty(context, view, v -> {
                    loadService.showCallback(LoadingCallback.class);
                    initData();
                });
            }
        });
    }

    @Override
    protected void initListener() {
        refreshLayout.setListener((page, pageSize) -> mPresenter.merchantFinanceSettleList(page, pageSize));
    }

    @Override
    protected void initData() {
        refreshLayout.loadFirst();
    }

    @Override
    public void onMerchantFinanceSettleList(boolean loadSuccess, List<Settle> data) {
        // A failed load leaves the adapter untouched, so rows from earlier pages stay. A
        // successful later page with no rows appends nothing.
        if (loadSuccess) {
            // 第一页替换，之后的页追加
            if (refreshLayout.isFirst()) {
                // Null becomes an empty list, so a first page without data clears the old rows.
                mAdapter.setNewData(data != null ? data : new ArrayList<>());
            } else if (!CollectionUtil.isEmptyOrNull(data)) {
                mAdapter.addData(data);
            }
        }
        // Called on failure too, always with a non-null list.
        refreshLayout.finisLoad(loadSuccess, data != null ? data : new ArrayList<>());
        // Checked over all loaded rows: only an empty adapter shows the empty page.
        if (CollectionUtil.isEmptyOrNull(mAdapter.getData())) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
        }
    }
}
