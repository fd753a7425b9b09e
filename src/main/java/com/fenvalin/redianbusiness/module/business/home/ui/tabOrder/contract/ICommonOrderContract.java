/*
 * Declares the view, model and presenter roles for an order list screen built on the framework's
 * MVP interfaces. The model turns each order action into an RxJava Observable of BaseHttpResult,
 * and the presenter exposes the same actions in terms of a page, a status, or a list position and
 * an order id. Every presenter method except provideData returns void, so results have to reach
 * the screen through the View. The View offers its adapter, ViewModel and Context for that, and
 * signals completion through finishLoad and resultRefreshOneOrder.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.fenvalin.redianbusiness.module.entity.RefundGoodsInfo;
import com.fenvalin.redianbusiness.module.entity.SimpleRefundDetail;
import com.fenvalin.redianbusiness.module.entity.VirtualMobileInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ICommonOrderContract {
    interface View extends IView {
        BaseQuickAdapter getAdapter();

        void finishLoad();

        void resultRefreshOneOrder();

        ViewModel getViewModel();

        Context getContext();
    }

    interface Model extends IModel {

        /**
         * Takes an already built request body, while the presenter's getOrderList takes a page
         * number and a status, so the presenter has to build the body.
         */
        Observable<BaseHttpResult<OrderInfo>> getOrderList(RequestBody body);

        Observable<BaseHttpResult<VirtualMobileInfo>> getCustomerVirtualMobile(int callPlatform, String orderId);

        /**
         * Uses the raw BaseHttpResult type with no payload, as do confirmMeal, reassignRider and
         * cancelOrder, so callers can read only the outcome of these calls.
         */
        Observable<BaseHttpResult> approve(RequestBody body);

        Observable<BaseHttpResult<RefundGoodsInfo>> getRefundGoods(String refundNo);

        Observable<BaseHttpResult<String>> confirmOrder(RequestBody body);

        Observable<BaseHttpResult> confirmMeal(RequestBody body);

        Observable<BaseHttpResult> reassignRider(RequestBody body);

        Observable<BaseHttpResult> cancelOrder(RequestBody body);

        Observable<BaseHttpResult<SimpleRefundDetail>> simpleRefundDetail(String refundNo);

        /**
         * Yields a single ResultListBean, the same element type as the list that provideData
         * returns.
         */
        Observable<BaseHttpResult<OrderInfo.ResultListBean>> refreshOneOrder(String orderId);

        /**
         * Takes a full request body, not a bare id.
         */
        Observable<BaseHttpResult> merchantArrived(RequestBody body);
    }

    interface Presenter extends IPresenter<View> {

        void getOrderList(int pageNo, int orderStatus);

        void initListener(RecyclerView recyclerView);

        List<OrderInfo.ResultListBean> provideData();

        void getCustomerVirtualMobile(int type, String orderNo);

        void approve(RequestBody body);

        void getRefundGoods(String refundNo);

        /**
         * Each action on one order takes the list position along with the id. This lets the
         * outcome be tied back to that row of the adapter.
         */
        void confirmOrder(int position, String orderId);

        void confirmMeal(int position, String orderId);

        void reassignRider(int position, String orderId);

        void cancelOrder(RequestBody body);

        void printerNewOrder(String orderNo);

        void getSimpleRefundDetail(String refundNo);

        void refreshOneOrder(int position, String orderId);

        void merchantArrived(int position, String orderNo);
    }
}
