/*
 * Shows the shop's customers as a paged list. The invite code read from the local cache is sent to
 * the presenter with a page number and page size, and results come back through
 * onMerchantInfoCustomerMsg. The refresh layout drives paging by calling the presenter for each
 * page, while initData always asks for the first page of ten. Each result replaces or extends the
 * adapter rows, updates the count label, tells the refresh layout the load finished, and switches
 * the LoadSir wrapper between the empty view and the content.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.module.business.home.adapter.CustomerAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.ICustomerListContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.CustomerListPresenter;
import com.fenvalin.redianbusiness.module.entity.Customer;

import java.util.ArrayList;

public class CustomerListActivity extends BaseMVPActivity<CustomerListPresenter> implements ICustomerListContract.View {

    @BindView(R2.id.tv_total_num)
    TextView tvTotalNum;

    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Read once in initView and sent unchanged with every page request, including reloads.
     */
    String inviteCode;

    private CustomerAdapter customerAdapter;

    @Override
    protected CustomerListPresenter createPresenter() {
        return new CustomerListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_list;
    }

    @Override
    protected void initView() {
        super.initView();

        setMyTitle("顾客名单");

        inviteCode = BsnlCacheSDK.getStringBySP(this, "tag_cacheinvite_code");

        customerAdapter = new CustomerAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(customerAdapter);

        // LoadSir wraps the refresh layout so that the loading and empty states replace it in
        // place. The reload action and the empty view's click both restart from the first page.
        loadService = LoadSir.getDefault().register(refreshLayout, new com.kingja.loadsir.callback.Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                EmptyCallback.setListEmpty(context, view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the loading state before the request, so the empty view does not
                        // stay up while the first page is fetched.
                        loadService.showCallback(LoadingCallback.class);
                        initData();
                    }
                });
            }
        });

    }

    @Override
    protected void initListener() {
        // Paging requests come from the refresh layout, which supplies its own page and page size.
        // isFirst below tells which page a result belongs to.
        refreshLayout.setListener((page, pageSize)-> mPresenter.merchantInfoCustomerMsg(inviteCode, page, pageSize));
    }

    @Override
    protected void initData() {
        // Starts at page 1 with ten rows per page.
        mPresenter.merchantInfoCustomerMsg(inviteCode, 1, 10);
    }

    @Override
    public void onMerchantInfoCustomerMsg(boolean isSuccess, Customer data) {
        if(isSuccess && data != null){
            if(!CollectionUtil.isEmptyOrNull(data.list)){
                // The first page replaces the adapter contents and later pages append. A failed page
                // or an empty later page leaves existing rows untouched.
                if(refreshLayout.isFirst()){
                    customerAdapter.setNewData(data.list);
                }else {
                    customerAdapter.addData(data.list);
                }
            }else if(refreshLayout.isFirst()){
                customerAdapter.setNewData(new ArrayList<>());
            }
        }

        // The label counts the rows held by the adapter, so it grows as pages load rather than
        // showing a server total: after two full pages of ten it reads 20.
        tvTotalNum.setText(""+ customerAdapter.getData().size());

        // A null result is passed on as an empty list, so the refresh layout still ends its
        // loading state.
        refreshLayout.finisLoad(isSuccess, data !=null && data.list != null ? data.list : new ArrayList<>());
        // The empty view appears only when the adapter holds no rows, so a failed later page keeps
        // the rows already loaded.
        if(CollectionUtil.isEmptyOrNull(customerAdapter.getData()))
            loadService.showCallback(EmptyCallback.class);
        else
            loadService.showSuccess();
    }
}
