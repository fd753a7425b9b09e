/*
 * Lists the store's salesclerks with their count, adds new ones through AddSalesclerkDialog, and
 * opens a clerk's settings screen or the salesclerk log. getSalesclerkList runs on start, after
 * addSalesclerkResult, and whenever RxBus delivers an RxBusInfo with key "update_salesclerk_info".
 * getSalesclerkListResult then replaces the whole list each time. The RxBus subscription is added
 * to disposables.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.AddSalesclerkDialog;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.adapter.SalesclerkManageAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISalesclerkManageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.SalesclerkManagePresenter;
import com.fenvalin.redianbusiness.module.entity.SalesclerkInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SalesclerkManageActivity extends BaseMVPActivity<SalesclerkManagePresenter>
        implements ISalesclerkManageContract.View {
    @BindView(R2.id.tv_num)
    TextView mTvNum;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecycleView;
    @BindView(R2.id.rl_empty)
    RelativeLayout mRlEmpty;
    SalesclerkManageAdapter mAdapter;
    /**
     * Created on the first tap of tv_add_salesclerk and reused afterwards; its listener is set
     * again on every opening.
     */
    AddSalesclerkDialog mDialog;

    @Override
    protected SalesclerkManagePresenter createPresenter() {
        return new SalesclerkManagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salesclerk_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("店员管理");

        mAdapter = new SalesclerkManageAdapter();
        mRecycleView.setLayoutManager(new LinearLayoutManager(SalesclerkManageActivity.this));
        mRecycleView.setAdapter(mAdapter);

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_set) {
                    // The tapped row's Bean supplies accountId, which reaches
                    // SalesclerkSettingActivity as the "salesclerk_id" extra.
                    SalesclerkInfo.Bean data = (SalesclerkInfo.Bean) adapter.getData().get(position);
                    Intent intent = new Intent(SalesclerkManageActivity.this, SalesclerkSettingActivity.class);
                    intent.putExtra("salesclerk_id", data.accountId);
                    startActivity(intent);

                }
            }
        });
        // Receives every RxBusInfo posted on the default bus; only the "update_salesclerk_info"
        // key reloads the list, and other keys are ignored.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        String key = rxBusInfo.getKey();
                        if ("update_salesclerk_info".equals(key)) {
                            mPresenter.getSalesclerkList();

                        }
                    }
                }));

    }

    @Override
    protected void initData() {
        mPresenter.getSalesclerkList();
    }

    @OnClick({R2.id.tv_add_salesclerk, R2.id.tv_log})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_add_salesclerk) {
            if (mDialog == null) {
                mDialog = new AddSalesclerkDialog(SalesclerkManageActivity.this);
            }
            mDialog.setOnSetListener(new AddSalesclerkDialog.OnSetListener() {
                @Override
                public void onSet(String name, String phone) {
                    // The presenter takes the phone before the name, the reverse of the callback's
                    // order. The dialog closes at once, without waiting for the add result.
                    mPresenter.addSalesclerk(phone, name);
                    mDialog.dismiss();

                }
            });
            mDialog.show();

        } else if (view.getId() == R.id.tv_log) {
            startActivity(SalesclerkLogActivity.class);

        }
    }

    @Override
    public void getSalesclerkListResult(SalesclerkInfo salesclerkInfo) {
        // A null result changes nothing. The count comes from clerkNum, not from the size of
        // clerkInfoList.
        if (salesclerkInfo != null) {
            mTvNum.setText("我的店员（" + salesclerkInfo.clerkNum + "）");
            // A non-empty list replaces the adapter's data. An empty or null list only hides the
            // recycler view and shows rl_empty, leaving the adapter's previous rows hidden behind
            // it.
            if (!CollectionUtil.isEmptyOrNull(salesclerkInfo.clerkInfoList)) {
                mAdapter.setNewData(salesclerkInfo.clerkInfoList);
                mRecycleView.setVisibility(View.VISIBLE);
                mRlEmpty.setVisibility(View.GONE);

            } else {
                mRecycleView.setVisibility(View.GONE);
                mRlEmpty.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void addSalesclerkResult() {
        // Reloads the list after a successful add, so both the count and the rows include the new
        // clerk.
        mPresenter.getSalesclerkList();
    }

}
