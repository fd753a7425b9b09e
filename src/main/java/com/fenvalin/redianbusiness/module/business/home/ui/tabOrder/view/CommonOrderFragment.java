/*
 * Lazy-loading fragment that lists orders of one status in a RecyclerView backed by the
 * presenter's data list. Reloads enter through onLazyLoad, the refresh layout's page listener and
 * RxBus events, and all of them go to mPresenter.getOrderList. The presenter ends each load
 * through finishLoad. An OrderViewModel scoped to the host activity is shared by the fragments of
 * that activity and carries order counts, a timer signal and the auto-receive flag. initListener
 * dereferences myViewModel and the presenter's listener setup, so it relies on initView having run
 * first.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.RecyclerViewUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.module.business.home.adapter.OrderAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.ICommonOrderContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter.CommonOrderPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class CommonOrderFragment extends BaseLayzyFragment<CommonOrderPresenter> implements ICommonOrderContract.View {


    /**
     * The status is stored under "order_status", which initView reads back. A fragment built
     * without this factory has null arguments, and initView would then throw.
     */
    public static CommonOrderFragment newInstance(int status) {
        CommonOrderFragment fragment = new CommonOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int orderStatus;
    private OrderViewModel myViewModel;
    private View mEmptyView;
    private OrderAdapter mAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;//下拉刷新

    @Override
    public void onLazyLoad() {
        // A lazy load always asks for page 1.
        mPresenter.getOrderList(1, orderStatus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatch_exception_order;
    }

    @Override
    protected CommonOrderPresenter createPresenter() {
        return new CommonOrderPresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        orderStatus = getArguments().getInt("order_status");
        // For statuses 2 and 5, load-more is turned off, so those lists show only what a refresh
        // returns. Every other status can page.
        if (orderStatus == 2 || orderStatus == 5) {
            refreshLayout.setDisableLoadMore(true);
        } else {
            refreshLayout.setDisableLoadMore(false);
        }
        // The ViewModel is fetched only once, and it is keyed to the activity, so sibling
        // fragments share one instance. The cast requires the view's context to be a
        // FragmentActivity.
        if (myViewModel == null)
            if (getView().getContext() != null) {
                myViewModel = ViewModelProviders.of((FragmentActivity) getView().getContext()).get(OrderViewModel.class);
            }
        // The view is inflated without a parent and is attached later, as the adapter's empty
        // view, in finishLoad.
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_list_page, null);
        // The adapter wraps the presenter's own list, so presenter updates appear on screen once
        // the adapter is notified.
        mAdapter = new OrderAdapter(mPresenter.provideData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerViewUtil.initRecyclerView(mRecyclerView, mAdapter);
    }

    @Override
    public ViewModel getViewModel() {
        return myViewModel;
    }

    @Override
    public void resultRefreshOneOrder() {
        getOrderNum();
    }

    /**
     * Counts are requested only for statuses 2 and 5. For every other status, this method and
     * resultRefreshOneOrder do nothing.
     */
    private void getOrderNum() {
        if (orderStatus == 2) {
            myViewModel.getOrderNum(2);
        } else if (orderStatus == 5) {
            myViewModel.getOrderNum(5);
        }
    }

    public void updateOrderList() {
        // The guard lets callers outside the fragment invoke this before a presenter exists.
        if (mPresenter != null)
            mPresenter.getOrderList(1, orderStatus);
    }

    @Override
    protected void initListener() {
        mPresenter.initListener(mRecyclerView);
        // A pull or page event refreshes the counts and then loads the requested page. The size
        // argument is ignored.
        refreshLayout.setListener((page, size) -> {
            getOrderNum();
            mPresenter.getOrderList(page, orderStatus);
        });

        //定时刷新
        myViewModel.timeStart.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long aLong) {
                // Each timer tick clears isLazyLoaded, so the lazy-load base treats the list as
                // not yet loaded.
                isLazyLoaded = false;
            }
        });
        // The subscription joins disposables so it is released with the fragment's other
        // subscriptions. subscribeOn only sets where subscribing happens; events are still
        // delivered on the thread that posts them.
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        // "update_order", which Last24HoursUrgeOrderActivity posts, reloads page 1
                        // in every status fragment.
                        if ("update_order".equals(rxBusInfo.getKey())) {
                            mPresenter.getOrderList(1, orderStatus);
                        } else if ("printer_new_order".equals(rxBusInfo.getKey())) {
                            // Only the status-0 fragment prints, and only when the LiveData holds
                            // TRUE; a null value counts as off. The event value is cast to String,
                            // so a non-String value would throw.
                            if (orderStatus == 0 && myViewModel.autoReceiveOrder != null && Boolean.TRUE.equals(myViewModel.autoReceiveOrder.getValue())) {
                                mPresenter.printerNewOrder((String) rxBusInfo.getValue());
                            }
                        }
                    }
                }));

    }

    @Nullable
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void finishLoad() {
        // The empty view is set only when the list is empty or null.
        if (CollectionUtil.isEmptyOrNull(mPresenter.provideData())) {
            mAdapter.setEmptyView(mEmptyView);
        }
        refreshLayout.finisLoad(true, mPresenter.provideData());
    }

    @Override
    public OrderAdapter getAdapter() {
        return mAdapter;
    }
}
