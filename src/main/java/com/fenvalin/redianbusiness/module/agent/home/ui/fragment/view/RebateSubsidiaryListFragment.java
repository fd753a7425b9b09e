/*
 * Shows one month's rebate detail rows and their total, for either the current or the previous
 * month, in a paged pull-to-refresh list. newInstance stores the month choice in the arguments,
 * and initData reads it into status and sets the month label. The refresh layout's listener turns
 * each page request into a presenter call, with status == 1 as the lastMonth flag.
 * onRebateMonthDetailGet fills the adapter, ends the load and shows either the empty state or the
 * content. Loading starts on lazy load or on a retry from the LoadSir page, both through
 * refreshLayout.loadFirst.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.fragment.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.bisinuolan.app.frame.utils.TimeUtils;
import com.kingja.loadsir.core.LoadSir;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.StringUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.module.agent.home.adapter.RebateSubsidiaryAdapter;
import com.fenvalin.redianbusiness.module.agent.home.ui.fragment.contract.IRebateSubsidiaryListContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.fragment.presenter.RebateSubsidiaryListPresenter;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import java.util.ArrayList;
import java.util.Calendar;

public class RebateSubsidiaryListFragment extends BaseLayzyFragment<RebateSubsidiaryListPresenter> implements IRebateSubsidiaryListContract.View {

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
     * Only 1 means the previous month. Any other value, including the default 0 when no arguments
     * exist, means the current month.
     */
    private int status; // 1、上月 其他、本月

    public static RebateSubsidiaryListFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        // initData reads this same key. If the keys differed, getInt would return 0 and the list
        // would show the current month.
        bundle.putInt("BSNL_rebate_subsidiary_status", status);
        RebateSubsidiaryListFragment rebateSubsidiaryListFragment = new RebateSubsidiaryListFragment();
        rebateSubsidiaryListFragment.setArguments(bundle);
        return rebateSubsidiaryListFragment;
    }

    @Override
    public void onLazyLoad() {
        // loadFirst is also the LoadSir retry action, so the first show and a retry start loading
        // the same way.
        refreshLayout.loadFirst();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rebate_subsidiary_list;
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
        // LoadSir wraps refreshLayout, so the empty state can replace it, and a tap on the state
        // page reloads through loadFirst.
        loadService = LoadSir.getDefault().register(refreshLayout, v -> refreshLayout.loadFirst());
    }

    @Override
    protected void initListener() {
        // The lambda reads the status field on every page request, so it uses the value initData
        // set, not the value at registration.
        refreshLayout.setListener((pageNo, pageSize) -> mPresenter.rebateMonthDetailGet(status == 1, pageNo, pageSize));
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments, status stays 0 and the date label is not set.
        if (bundle != null) {
            status = bundle.getInt("BSNL_rebate_subsidiary_status");
            Calendar calendar = Calendar.getInstance();
            if (status == 1) {  // 上月
                // Calendar.add moves January back to December of the previous year, and shortens
                // the day to fit the previous month.
                calendar.add(Calendar.MONTH, -1);
            }
            tvDate.setText(TimeUtils.date2StrMonth(calendar.getTime()));
        }
    }

    @Override
    public void onRebateMonthDetailGet(boolean success, RebateSubsidiary data) {
        if (success && data != null) {
            // The total changes only on a successful call with data; a failed load keeps the last
            // total shown.
            tvTotal.setText("合计预估返利：￥" + StringUtil.format2DecimalPrice(data.rebateSum));
            // A first page replaces the rows and later pages append. An empty or null first page
            // clears the rows; on a later page it leaves existing rows untouched.
            if (!CollectionUtil.isEmptyOrNull(data.detailList)) {
                // isFirst is checked before finisLoad runs, while the layout still describes the
                // page just loaded.
                if (refreshLayout.isFirst()) {
                    rebateSubsidiaryAdapter.setNewData(data.detailList);
                } else {
                    rebateSubsidiaryAdapter.addData(data.detailList);
                }
            } else if (refreshLayout.isFirst()) {
                rebateSubsidiaryAdapter.setNewData(new ArrayList<>());
            }
        }
        // finisLoad always gets a list, never null: the page's rows, or an empty list when the
        // call failed or the data or its list was null.
        refreshLayout.finisLoad(success, data != null ? (data.detailList != null ? data.detailList :new ArrayList<>()): new ArrayList<>());
        // The state depends on all rows in the adapter, not just this page. A failed later page
        // keeps the content visible, while an empty or failed first load shows the empty view.
        if (CollectionUtil.isEmptyOrNull(rebateSubsidiaryAdapter.getData())) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
        }
    }

}
