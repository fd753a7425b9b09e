/*
 * Lets the user pick a bank from a list the presenter loads, and hands its name back to the
 * calling screen. initData asks the presenter for the list and getBankListSuccess fills the
 * adapter. A tap on a row, or on a view inside a row, stores the bank in mBankInfo and marks it in
 * the adapter. The confirm button then returns bankName as the "bank_name" extra with RESULT_OK.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.module.business.home.adapter.BankSelectAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IBankSelectContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter.BankSelectPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthBankInfo;

import java.util.List;

/**
 * 选择实名认证的开户银行，确定后把银行名称以 "bank_name" 返回。
 */
public class BankSelectActivity extends BaseMVPActivity<BankSelectPresenter> implements IBankSelectContract.View {

    @BindView(R2.id.recyclerview)
    RecyclerView mRvBank;

    BankSelectAdapter mAdapter;
    // 已选中的银行
    AuthBankInfo mBankInfo;

    @Override
    protected BankSelectPresenter createPresenter() {
        return new BankSelectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_select;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("选择银行");
        mAdapter = new BankSelectAdapter();
        mRvBank.setLayoutManager(new LinearLayoutManager(this));
        mRvBank.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // 点整行和点选中标记都算选中
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both listeners read the tapped item from the adapter's own data by position, so
                // the selection is an entry of the loaded list.
                select((AuthBankInfo) adapter.getData().get(position));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                select((AuthBankInfo) adapter.getData().get(position));
            }
        });
    }

    private void select(AuthBankInfo info) {
        mBankInfo = info;
        // The adapter gets the same object so it can mark that row; a later tap replaces both.
        mAdapter.setSelect(info);
    }

    @Override
    protected void initData() {
        mPresenter.getBankList();
    }

    @OnClick(R2.id.tv_operate)
    public void onClick() {
        // Nothing tapped yet: the screen stays open and asks for a choice instead of returning an
        // empty result.
        if (mBankInfo == null) {
            ToastUtils.showShort("请选择银行");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("bank_name", mBankInfo.bankName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getBankListSuccess(boolean isSuccess, List<AuthBankInfo> bankInfos) {
        // A failed call, or an empty or null list, leaves the adapter as it was: the earlier rows
        // stay, or none on first load.
        if (isSuccess && !CollectionUtil.isEmptyOrNull(bankInfos)) {
            mAdapter.setNewData(bankInfos);
        }
    }
}
