/*
 * Activity that shows shop reminder requests in a RecyclerView over the presenter's reminder list.
 * initData loads them once, and every refresh or page event repeats the same request. The
 * presenter reports the end of a load through finishLoad, which shows the empty view when there is
 * no data. After a reminder is handled, resultDisposeReminder posts an "update_order" RxBus event,
 * and each CommonOrderFragment then reloads page 1.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bisinuolan.app.frame.rx.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.module.business.home.adapter.ReminderAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IUrgeOrderContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter.UrgeOrderPresenter;

public class Last24HoursUrgeOrderActivity extends BaseMVPActivity<UrgeOrderPresenter> implements IUrgeOrderContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;

    private View mEmptyView;
    private ReminderAdapter mUrgeOrderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_last_24_hours_urge_order;
    }

    @Override
    protected UrgeOrderPresenter createPresenter() {
        return new UrgeOrderPresenter();
    }

    @Override
    protected void initView() {
        // The base initView runs before anything here touches the bound views or the presenter.
        super.initView();
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_list_page, null);
        setMyTitle("近24小时内催单请求");
        mUrgeOrderAdapter = new ReminderAdapter(mPresenter.provideReminderList());
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(mUrgeOrderAdapter);
    }

    @Override
    protected void initListener() {
        mPresenter.initListener(recyclerview);
        // page and size are ignored: every refresh calls the same request with no paging
        // arguments.
        refreshLayout.setListener((page, size) -> {
            mPresenter.getShopReminderList();
        });
    }

    @Override
    protected void initData() {
        mPresenter.getShopReminderList();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mUrgeOrderAdapter;
    }

    @Override
    public void finishLoad() {
        if (CollectionUtil.isEmptyOrNull(mPresenter.provideData())) {
            mUrgeOrderAdapter.setEmptyView(mEmptyView);
        }
        // finisLoad receives true and the presenter's current data after each load.
        refreshLayout.finisLoad(true, mPresenter.provideData());
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void resultDisposeReminder() {
        // The key "update_order" is what CommonOrderFragment reacts to. The "REMINDER" value and
        // the 0 are not read by that listener.
        RxBus.getDefault().post(new RxBusInfo("update_order","REMINDER",0));
    }
}
