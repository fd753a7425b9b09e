/*
 * Drives the new-order screen: each method sends a request through the model, runs it on the
 * shared schedulers bound to the presenter's lifecycle, and passes the outcome to the view. Most
 * request bodies are built from small maps turned into a RequestBody; the two confirm calls
 * instead take a body the caller has already built. The new-order list always asks for status 1
 * and page 1. A failed confirm fetches that list again, so the screen is redrawn from what the
 * server now holds.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.INewOrderContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model.NewOrderModel;
import com.fenvalin.redianbusiness.module.entity.OrderInfo;
import com.fenvalin.redianbusiness.module.entity.ReceiveInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class NewOrderPresenter extends BasePresenter<INewOrderContract.Model, INewOrderContract.View> implements INewOrderContract.Presenter {
    @Override
    protected INewOrderContract.Model createModel() {
        return new NewOrderModel();
    }

    @Override
    public void autoReceiveSet(boolean autoReceive) {
        // The body carries one key, autoReceive, set to the flag as given. A successful reply
        // needs no handling, so only a failure reaches the view.
        Map<String,Object> map = new HashMap<>();
        map.put("autoReceive",autoReceive);
        getModel().autoReceiveSet(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    @Override
    public void getReceiveInfo() {
        // The receive settings object goes to the view exactly as returned, even when its data
        // field is null.
        getModel().getReceiveInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ReceiveInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<ReceiveInfo> result) {
                        getView().resultGetReceiveInfo(result.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                    }
                });
    }

    @Override
    public void getNewOrderInfo() {
        // Only the first page of orders with status 1 is requested here, so each call reloads the
        // list from the top rather than paging.
        Map<String,Object> map = new HashMap<>();
        map.put("orderStatus",1);
        map.put("pageNo",1);
        getModel().getOrderList(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<OrderInfo>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderInfo> result) {
                        // The view gets resultNewOrderInfo on every outcome: with the data when
                        // present, and with null when the reply has no data or the request fails.
                        if(result.getData()!=null){
                            getView().resultNewOrderInfo(result.getData());
                        }else {
                            getView().resultNewOrderInfo(null);
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        getView().showError(message,isNetWorkError);
                        getView().resultNewOrderInfo(null);
                    }
                });
    }

    @Override
    public void confirmOrder(int position, RequestBody body) {
        // The position is not sent to the server. It is only handed back to the view with the
        // result.
        getModel().confirmOrder(body)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> result) {
                        // The base handling runs first. The view is told only when the reply is
                        // flagged successful, and it receives the returned string.
                        super.onSuccess(result);
                        if(result.isSuccessFul()){
                            getView().resultConfirm(position,result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        // Instead of showError, a short toast is shown and the new-order list is
                        // fetched again, so the row whose confirm failed shows the server's
                        // current state.
                        ToastUtils.showShort(message);
                        getNewOrderInfo();
                    }
                });
    }

    @Override
    public void confirmMeal(int position, RequestBody body) {
        getModel().confirmMeal(body)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> result) {
                        super.onSuccess(result);
                        if(result.isSuccessFul()){
                            // Unlike confirmOrder, the reply data is ignored here and an empty
                            // string is sent to the view along with the position.
                            getView().resultConfirm(position,"");
                        }
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        ToastUtils.showShort(message);
                        getNewOrderInfo();
                    }
                });
    }
}
