/*
 * Shows a merchant's receipt records as a paged list grouped by date. The refresh layout asks for
 * pages, and the presenter answers in onMerchantReceiptList. Each answer is merged into dataList,
 * where a date header row is followed by that date's payment detail rows, and the whole list is
 * then given to the adapter. LoadSir wraps the refresh layout to switch between loading, empty and
 * content states, and its reload and empty-state taps both restart from the first page.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.SmoothRefreshLayout.PageSmartRefreshLayout2;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.EmptyCallback;
import com.fenvalin.redianbusiness.base.widget.loadsir.callback.LoadingCallback;
import com.fenvalin.redianbusiness.module.business.home.adapter.PaymentRecordAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IPaymentRecordsContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter.PaymentRecordsPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.CustomQueryActivity;
import com.fenvalin.redianbusiness.module.entity.LayoutWrapper;
import com.fenvalin.redianbusiness.module.entity.PayDetail;
import com.fenvalin.redianbusiness.module.entity.Payment;

import java.util.ArrayList;
import java.util.List;

//收款记录
public class PaymentRecordsActivity extends BaseMVPActivity<PaymentRecordsPresenter> implements IPaymentRecordsContract.View {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    PageSmartRefreshLayout2 refreshLayout;



    private PaymentRecordAdapter mAdapter;
    /**
     * Every row given to the adapter, across all loaded pages; type 0 wraps a Payment header, type
     * 1 a PayDetail.
     */
    List<LayoutWrapper> dataList = new ArrayList<>();
    /**
     * One Payment per date header already added, used to tell whether a later payment's sumDate
     * needs a new header.
     */
    List<Payment> list = new ArrayList<>();
    private String beginDate = null;//起始时间
    private String endDate = null;//结束时间
    /**
     * Detail rows counted in the latest page, used to decide whether more pages may exist.
     */
    int size = 0;
    int sameDate = 0;



    @Override
    protected PaymentRecordsPresenter createPresenter() {
        return new PaymentRecordsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_records;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("收款记录");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PaymentRecordAdapter();
        recyclerview.setAdapter(mAdapter);
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        }).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // A tap on the empty view shows the loading state first, then reloads page one.
                EmptyCallback.setListEmpty(context, view, view1 -> {
                    loadService.showCallback(LoadingCallback.class);
                    initData();
                });
            }
        });
    }

    @Override
    protected void initListener() {
        // Each page request carries the date bounds along with the page number and size chosen by
        // the refresh layout.
        refreshLayout.setListener((pageNo, pageSize) -> mPresenter.merchantReceiptList(beginDate, endDate, pageNo, pageSize));
    }


    @Override
    protected void initData() {
        // Starts over at the first page; onMerchantReceiptList checks isFirst to know it must drop
        // rows from earlier loads.
        refreshLayout.loadFirst();
    }

    @Override
    public void onMerchantReceiptList(boolean success, List<Payment> list) {
        if (success && !CollectionUtil.isEmptyOrNull(list)) {
            // A first page replaces everything, so rows from a previous load are discarded before
            // merging.
            if (refreshLayout.isFirst()) {
                this.list.clear();
                dataList.clear();
                mAdapter.clearList();
            }
            for (Payment payment : list) {
                if (!CollectionUtil.isEmptyOrNull(payment.detailList)) {
                    sameDate = 0;
                    // 0: date header, 1: payment detail row
                    if (CollectionUtil.isEmptyOrNull(this.list)) {
                        this.list.add(payment);
                        dataList.add(new LayoutWrapper(0, payment));
                    } else {
                        // A date already shown gets no second header. If page one ended with three
                        // details for a date and page two starts with two more for it, the two
                        // rows go below the existing header.
                        for (Payment pay : this.list) {
                            if (payment.sumDate.equals(pay.sumDate)) {
                                sameDate++;
                            }
                        }
                        if (sameDate == 0) {
                            this.list.add(payment);
                            dataList.add(new LayoutWrapper(0, payment));
                        }
                    }
                    for (PayDetail it : payment.detailList) {
                        dataList.add(new LayoutWrapper(1, it));
                    }
                }
            }
            // The adapter receives the full accumulated list here, not just this page.
            mAdapter.updateSource(dataList);
            size = 0;
            // Here list is the parameter, so only the new page's details are counted.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).detailList != null) {
                    size = size + list.get(i).detailList.size();
                }
            }
            // Fewer than ten rows in a page ends paging; for example payments with 4, 3 and 2
            // details give 9, so load-more is turned off.
            if (size < 10) {
                refreshLayout.setEnableNoMoreData(true);
            } else {
                refreshLayout.setEnableNoMoreData(false);
            }
        } else {
            // A failed or empty response also stops load-more. An empty first page clears the
            // rows shown before.
            if (success && refreshLayout.isFirst()) {
                this.list.clear();
                dataList.clear();
                mAdapter.clearList();
            }
            refreshLayout.setEnableNoMoreData(true);
        }
        refreshLayout.finisLoad(success);
        // The empty state follows the accumulated rows, so a later empty page still shows the
        // content already loaded.
        if (CollectionUtil.isEmptyOrNull(dataList)) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
        }
    }

    @OnClick(R2.id.tv_custom_query)
    public void onViewClicked() {
        startActivity(CustomQueryActivity.class);
    }
}
