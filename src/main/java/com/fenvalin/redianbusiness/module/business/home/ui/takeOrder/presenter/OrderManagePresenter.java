/*
 * Loads one page of scan-to-order orders for the order list and hands the ScanOrder result to the
 * view. Before the request it turns the chosen date into the date type and time the model expects.
 * Failures only raise a toast.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IOrderManageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model.OrderManageModel;
import com.fenvalin.redianbusiness.module.entity.ScanOrder;

/**
 * 点餐订单列表
 */
public class OrderManagePresenter extends BasePresenter<IOrderManageContract.Model, IOrderManageContract.View> implements IOrderManageContract.Presenter {

    @Override
    protected IOrderManageContract.Model createModel() {
        return new OrderManageModel();
    }

    @Override
    public void getScanOrder(int pageNum, int dateType, Long selectTime) {
        // selectTime overrides dateType. A time that DataUtil.isToday accepts becomes null with
        // dateType 1; any other time is kept with dateType 0; a null selectTime leaves the
        // caller's dateType as given. For example, getScanOrder(1, 0, todayMillis) requests (1, 1,
        // null), while getScanOrder(1, 1, lastWeekMillis) requests (1, 0, lastWeekMillis).
        if (selectTime != null) {
            if (DataUtil.isToday(selectTime)) {
                selectTime = null;
                dateType = 1;
            } else {
                dateType = 0;
            }
        }
        getModel().getScanOrder(pageNum, dateType, selectTime)
                .compose(RxSchedulers.<BaseHttpResult<ScanOrder>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ScanOrder>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<ScanOrder> scanOrderBaseHttpResult) {
                        super.onSuccess(scanOrderBaseHttpResult);
                        // Null data gives the view no callback.
                        if (scanOrderBaseHttpResult.getData() != null) {
                            getView().getOrderSuccess(scanOrderBaseHttpResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
