/*
 * Pages through an account's proxy commission records in a pull-to-refresh list. Nothing loads
 * until setAccountId stores the id and asks the refresh layout for its first page. The page
 * listener then calls the presenter with that id, the page and the page size. Of the view
 * callbacks, only getProxyCommissionSuccess does any work: it replaces or appends rows, sets the
 * no-more-data flag and falls back to an empty view.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bisinuolan.app.frame.base.BaseFragment;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.RecyclerViewUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.module.agent.home.adapter.ProxyCommissionAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.bean.MyHotValue;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IViewDetailsContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter.ViewDetailsPresenter;
import com.fenvalin.redianbusiness.module.entity.AgentCommission;
import com.fenvalin.redianbusiness.module.entity.BusinessInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantReceipt;

public class PredictRefundFragment extends BaseFragment<ViewDetailsPresenter> implements IViewDetailsContract.View {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;
    ProxyCommissionAdapter proxyCommissionAdapter;
    /**
     * Sent to the presenter as a decimal string, and 0 until setAccountId is called.
     */
    private int accountId;
    private View emptyView;
    public PredictRefundFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_page_refresh;
    }

    /**
     * Must be called only after the view is bound, since it uses refreshLayout at once. Each call
     * restarts loading from the first page.
     */
    public void setAccountId(int accountId) {
        this.accountId = accountId;
        refreshLayout.loadFirst();
    }

    @Override
    protected ViewDetailsPresenter createPresenter() {
        return new ViewDetailsPresenter();
    }

    @Override
    protected void initView() {
        // Inflated once with no parent, so it can later be handed to the adapter as its empty
        // view.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_page, null);
        proxyCommissionAdapter = new ProxyCommissionAdapter();
        RecyclerViewUtil.initRecyclerView(recyclerview,proxyCommissionAdapter);
    }

    /**
     * Nothing is requested here; the first load waits for setAccountId.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // accountId is read when each request is built, so a later setAccountId affects the next
        // page request.
        refreshLayout.setListener((page, perPageNum) -> mPresenter.getProxyCommission(accountId + "", page, perPageNum));
    }

    @Override
    public void showError(String msg, boolean isErrorView) {

    }

    @Override
    public void getSubMerchantInfoSuccess(boolean isSuccess, BusinessInfo businessInfo) {

    }

    @Override
    public void getSubAgentInfoSuccess(boolean isSuccess, BusinessInfo agentInfo) {

    }

    @Override
    public void changeRateSuccess() {

    }

    @Override
    public void getMerchantReceiptSuccess(boolean isSuccess, MerchantReceipt merchantReceipt) {

    }

    @Override
    public void getProxyCommissionSuccess(boolean isSuccess, AgentCommission agentCommission) {
        // Rows are applied only on success with a non-empty list. The first page replaces the
        // adapter data and later pages append.
        if (isSuccess && !CollectionUtil.isEmptyOrNull(agentCommission.list)) {
            if (refreshLayout.isFirst()) {
                proxyCommissionAdapter.setNewData(agentCommission.list);
            } else {
                proxyCommissionAdapter.addData(agentCommission.list);
            }
            // A page of 10 or more rows keeps load-more enabled. A page of 4 rows, for example,
            // ends paging.
            if (agentCommission.list.size() >= 10) {
                refreshLayout.setEnableNoMoreData(false);
            } else {
                refreshLayout.setEnableNoMoreData(true);
            }



        }
        if (refreshLayout != null) {
            refreshLayout.finisLoad(isSuccess, agentCommission.list);
        }
        // If no rows exist after the reply, the prepared empty view is shown and load-more is
        // turned off.
        if (CollectionUtil.isEmptyOrNull(proxyCommissionAdapter.getData())) {
            proxyCommissionAdapter.setEmptyView(emptyView);
            refreshLayout.setEnableNoMoreData(true);
        }
    }

    @Override
    public void getHotValueSuccess(MyHotValue myHotValue) {

    }
}
