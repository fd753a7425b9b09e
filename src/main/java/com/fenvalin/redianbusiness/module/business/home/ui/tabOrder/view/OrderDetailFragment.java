/*
 * Shows an order status number passed in when the fragment is created, and asks its presenter to
 * fetch data once the view is set up.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseLayzyFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IOrderDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter.OrderDetailPresenter;

public class OrderDetailFragment extends BaseLayzyFragment<OrderDetailPresenter> implements IOrderDetailContract.View {
    @BindView(R.id.title)
    TextView title;


    /**
     * The status travels in the arguments Bundle so it is kept when the system recreates the
     * fragment.
     */
    public static OrderDetailFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("BSNL_order_detail_status", status);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // getArguments is null unless the fragment came from newInstance. A missing key reads as
        // 0.
        int status = getArguments().getInt("BSNL_order_detail_status");
        title.setText("status:" + status);
        if (mPresenter != null) mPresenter.fetchData();
    }

    @Override
    protected void initListener() {

    }
}
