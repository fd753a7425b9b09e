package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.module.agent.home.adapter.IssueBillsAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IIssueBillsContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.IssueBillsPresenter;
import com.fenvalin.redianbusiness.module.entity.Bills;

import java.util.List;

/**
 * 发放账单：返利发放记录，分页列表
 */
public class IssueBillsActivity extends BaseMVPActivity<IssueBillsPresenter> implements IIssueBillsContract.View {

    RecyclerView recyclerview;
    PageSmartRefreshLayout2 refreshLayout;

    private IssueBillsAdapter mAdapter;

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
        recyclerview = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.refreshLayout);
        mAdapter = new IssueBillsAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        }).setCallBack(EmptyCallback.class, new Transport() {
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
        refreshLayout.setListener((page, pageSize) -> mPresenter.rebateGrantGet(page, pageSize));
    }

    @Override
    protected void initData() {
        refreshLayout.loadFirst();
    }

    @Override
    public void onRebateGrantGet(boolean isSuccess, List<Bills> list) {
        if (isSuccess && !CollectionUtil.isEmptyOrNull(list)) {
            // 第一页替换，之后追加
            if (refreshLayout.isFirst()) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        }
        refreshLayout.finisLoad(isSuccess, list);
        if (CollectionUtil.isEmptyOrNull(mAdapter.getData())) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
        }
    }
}
