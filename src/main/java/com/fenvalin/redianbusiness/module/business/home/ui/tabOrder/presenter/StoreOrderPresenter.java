/*
 * Loads one page of store orders for a single day. The day's start is read from the view's
 * OrderViewModel, a one-day window is derived from it, and the result or the failure is passed
 * back to the view through getStoreOrderListSuccess.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract.IStoreOrderContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model.StoreOrderModel;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view.OrderViewModel;
import com.fenvalin.redianbusiness.module.entity.StoreOrder;

import java.util.HashMap;
import java.util.Map;

public class StoreOrderPresenter extends BasePresenter<IStoreOrderContract.Model, IStoreOrderContract.View> implements IStoreOrderContract.Presenter {
    /**
     * Read again from the view on every list request, so it always matches the view's current view
     * model.
     */
    private OrderViewModel myViewModel;
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000, which fits in an int before it is
     * widened to long.
     */
    private long oneDay = 24*60*60*1000;

    @Override
    protected IStoreOrderContract.Model createModel() {
        return new StoreOrderModel();
    }


    @Override
    public void getStoreOrderList(int orderStatus, int pageNo) {
        myViewModel = (OrderViewModel) getView().getViewModel();
        Map<String, Object> params = new HashMap<>();
        params.put("orderStatus", orderStatus);
        params.put("pageNo",pageNo);
        params.put("pageSize",10);
        // The same start value fills both verificationTime and startTime. endTime adds 86,399,000
        // ms, so a window starting at midnight ends at 23:59:59, one second before the next day.
        // Page size is fixed at 10.
        params.put("verificationTime",myViewModel.timeStart.getValue());
        params.put("startTime", myViewModel.timeStart.getValue());
        params.put("endTime", myViewModel.timeStart.getValue()+(oneDay-1000));
        getModel().getStoreOrderList(RequestBodyUtils.getMapRequestBody(params))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<StoreOrder>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<StoreOrder> result) {
                        getView().getStoreOrderListSuccess(true,result.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean isNetWorkError) {
                        // On failure the view first gets a result call with false and null data,
                        // then the error, so both paths end in a getStoreOrderListSuccess call.
                        getView().getStoreOrderListSuccess(false,null);
                        getView().showError(message,isNetWorkError);
                    }
                });
    }
}
