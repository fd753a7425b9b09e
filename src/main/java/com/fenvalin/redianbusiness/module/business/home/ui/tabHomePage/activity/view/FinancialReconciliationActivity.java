/*
 * Shows the merchant's reconciliation summary (a date and total income) above a paged list of
 * daily earnings rows. initData asks the presenter for page 1 with 10 rows, and the refresh layout
 * asks for further pages through onLoadPage. Every reply comes back in onMerchantFinanceMsg, which
 * fills the header, replaces or appends rows and switches the LoadSir view between empty and
 * success. The summary date and the auth info taken from the launching intent are both forwarded
 * to SingleDetailActivity when the income text or a row is tapped.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.module.business.home.adapter.FinancialReconciliationAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IFinancialReconciliationContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.FinancialReconciliationPresenter;
import com.fenvalin.redianbusiness.module.entity.AuthInfo;
import com.fenvalin.redianbusiness.module.entity.DailyEarnings;
import com.fenvalin.redianbusiness.module.entity.FinanceCheck;

import java.util.ArrayList;

/**
 * 描述： 财务对账
 */
public class FinancialReconciliationActivity extends BaseMVPActivity<FinancialReconciliationPresenter> implements IFinancialReconciliationContract.View {

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_income)
    TextView mTvIncome;

    @BindView(R.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in initView before initListener attaches its item listener, so that order must be
     * kept.
     */
    private FinancialReconciliationAdapter financialReconciliationAdapter;

    /**
     * Read from the launching intent and passed on unchanged under the same key "BSNL_auth_info"
     * to each SingleDetailActivity this screen opens.
     */
    private AuthInfo mAuthInfo;

    /**
     * Summary date from the latest response; it stays null until the first non-null reply, so an
     * early tap on the income text sends a null date.
     */
    String date;

    @Override
    protected FinancialReconciliationPresenter createPresenter() {
        return new FinancialReconciliationPresenter();
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);
        // Reads the extra from the activity's own intent, not from the parameter.
        mAuthInfo = (AuthInfo) getIntent().getSerializableExtra("BSNL_auth_info");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_recond;
    }

    @Override
    protected void initView() {
        super.initView();
        financialReconciliationAdapter = new FinancialReconciliationAdapter();
        recyclerview.setAdapter(financialReconciliationAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        // Wraps the list in a LoadSir service; its reload callback and the empty-view retry both
        // rerun initData, so a retry always starts again from page 1.
        loadService = LoadSir.getDefault().register(recyclerview, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // The retry shows the loading state first, so the empty view is replaced while the
                // new request runs.
                EmptyCallback.setListEmpty(context, view, v -> {
                    loadService.showCallback(LoadingCallback.class);
                    initData();
                });
            }
        });

        // The tapped row's date is sent with the auth info, the same extras the income text sends
        // for the summary date.
        financialReconciliationAdapter.setOnItemClickListener((adapter, view, position) -> {
            DailyEarnings dailyEarnings = (DailyEarnings) adapter.getData().get(position);
            Intent intent = new Intent(this, SingleDetailActivity.class);
            intent.putExtra("BSNL_date", dailyEarnings.date);
            intent.putExtra("BSNL_auth_info", mAuthInfo);
            startActivity(intent);
        });
        findViewById(R.id.tv_settle_details).setOnClickListener(v -> startActivity(AccountDetailsActivity.class));

        refreshLayout.setListener(new PageSmartRefreshLayout2.IRefreshPage(){
            @Override
            public void onLoadPage(int page, int pageSize) {
                // On page 1 the old rows are dropped before the request, so a pull-to-refresh does
                // not leave stale rows under the new first page.
                if (page == 1){
                    financialReconciliationAdapter.getData().clear();
                    financialReconciliationAdapter.notifyDataSetChanged();
                }
                mPresenter.merchantFinanceMsg(page, pageSize);
            }
        });
    }

    @Override
    protected void initData() {
        // First load, for page 1 with 10 rows. It does not clear the adapter; the reply replaces
        // the rows only when the refresh layout reports the first page.
        mPresenter.merchantFinanceMsg(1, 10);
    }

    @OnClick({R.id.tv_income, R.id.btn_left_1, R.id.tv_right_1})
    public void onClick(View view) {
        // Opens the daily detail for the summary date held in date, rather than for a particular
        // row.
        if (view.getId() == R.id.tv_income) {
            Intent intent = new Intent(this, SingleDetailActivity.class);
            intent.putExtra("BSNL_date", date);
            intent.putExtra("BSNL_auth_info", mAuthInfo);
            startActivity(intent);
        } else if (view.getId() == R.id.btn_left_1) {
            finish();
        } else if (view.getId() == R.id.tv_right_1) {
            startActivity(FinanceAnalyseActivity.class);
        }
    }

    @Override
    public void onMerchantFinanceMsg(FinanceCheck financeCheck) {
        // A null response changes nothing, so the header, rows and current load view all stay as
        // they were.
        if (financeCheck != null){
            date = financeCheck.date;
            mTvDate.setText(financeCheck.date);
            mTvIncome.setText(getString(R.string.price_format2, financeCheck.totalIncome));

            if (financeCheck.pageModel != null && !CollectionUtil.isEmptyOrNull(financeCheck.pageModel.list)){
                // The first page replaces the adapter data; later pages append. For example, after
                // a refresh the page-1 rows are set, and page 2 adds its rows below them.
                if (refreshLayout.isFirst()){
                    financialReconciliationAdapter.setNewData(financeCheck.pageModel.list);
                }else {
                    financialReconciliationAdapter.addData(financeCheck.pageModel.list);
                }
            }
            // The refresh layout always gets a non-null list: the page's rows, or an empty list
            // when the page model or its list is missing or empty.
            refreshLayout.finisLoad(true, financeCheck.pageModel != null &&
                    !CollectionUtil.isEmptyOrNull(financeCheck.pageModel.list) ? financeCheck.pageModel.list : new ArrayList<>());

            // The choice rests on all rows held, not on this page alone, so an empty later page
            // still shows success when earlier rows exist.
            if (CollectionUtil.isEmptyOrNull(financialReconciliationAdapter.getData())) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                loadService.showSuccess();
            }
        }
    }
}
