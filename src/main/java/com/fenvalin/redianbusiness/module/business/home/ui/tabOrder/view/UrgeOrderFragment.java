/*
 * Shows the orders the presenter loads with status 3 in a refreshable list without load-more, plus
 * a button that opens a last-24-hours screen. The adapter is built on the presenter's provideData
 * list and the presenter fetches into it. finishLoad then reports the result to the refresh
 * layout. initData, pull-to-refresh and an RxBus update_order message with value REMINDER each
 * request orders. Refreshes and handled reminders also update the order count through the
 * activity-scoped OrderViewModel.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.module.business.home.adapter.UrgeOrderAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IUrgeOrderContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter.UrgeOrderPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 待催单 订单
 */

public class UrgeOrderFragment extends BaseLayzyFragment<UrgeOrderPresenter> implements IUrgeOrderContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;

    private View mEmptyView;
    private UrgeOrderAdapter mUrgeOrderAdapter;
    private OrderViewModel myViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_urge_order;
    }

    @Override
    protected UrgeOrderPresenter createPresenter() {
        return new UrgeOrderPresenter();
    }

    @Override
    protected void initView() {
        // With load-more off, the list changes only through a pull refresh, the reminder message
        // or the first load.
        refreshLayout.setDisableLoadMore(true);
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_list_page, null);
        // The adapter takes the presenter's provideData list; finishLoad checks that same call for
        // emptiness.
        mUrgeOrderAdapter = new UrgeOrderAdapter(mPresenter.provideData(),false);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(getAdapter());
    }

    @Override
    protected void initListener() {
        mPresenter.initListener(recyclerview);
        // myViewModel is assigned in initData, so a refresh must not fire before initData has run.
        refreshLayout.setListener((page, pageSize) -> {
            myViewModel.getOrderNum(3);
            mPresenter.getOrderList(page,3);
        });

        // reload the list when a reminder update is posted
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).
                subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusInfo>() {
            @Override
            public void accept(RxBusInfo message) throws Exception {
                if ("update_order".equals(message.getKey())) {
                    if (message.getValue().equals("REMINDER")) {
                        mPresenter.getOrderList(1,3);
                    }
                }
            }
        }));
    }

    @Override
    protected void initData() {
        // The same activity-scoped OrderViewModel that other fragments of this activity obtain.
        myViewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        mPresenter.getOrderList(1,3);
    }

    @OnClick(R.id.tv_24_hours)
    public void onViewClicked(View view) {
        startActivity(Last24HoursUrgeOrderActivity.class);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mUrgeOrderAdapter;
    }

    @Override
    public void finishLoad() {
        // Shows the empty view when the presenter's list is null or empty, then always finishes
        // the refresh as successful with that list.
        if (CollectionUtil.isEmptyOrNull(mPresenter.provideData())){
            mUrgeOrderAdapter.setEmptyView(mEmptyView);
        }
        refreshLayout.finisLoad(true,mPresenter.provideData());
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void resultDisposeReminder() {
        // After a reminder is handled, refreshes the order count for status 3.
        myViewModel.getOrderNum(3);
    }
}
