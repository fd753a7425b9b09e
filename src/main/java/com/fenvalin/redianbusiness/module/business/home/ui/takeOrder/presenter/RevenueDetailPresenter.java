/*
 * Fetches one page of revenue records for a time range and passes the RevenueDetail result to the
 * view. Failures are shown only as a toast.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.IRevenueDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model.RevenueDetailModel;
import com.fenvalin.redianbusiness.module.entity.RevenueDetail;

import java.util.HashMap;
import java.util.Map;

public class RevenueDetailPresenter extends BasePresenter<IRevenueDetailContract.Model, IRevenueDetailContract.View> implements IRevenueDetailContract.Presenter {

    @Override
    protected IRevenueDetailContract.Model createModel() {
        return new RevenueDetailModel();
    }

    @Override
    public void getRevenueList(long startTime, long endTime, int startPage) {
        // The range and page go into a map body with a fixed page size of 10. For example,
        // getRevenueList(s, e, 2) sends startTime s, endTime e, pageNo 2 and pageSize 10. The
        // times are sent as the given long values, so caller and server must agree on their unit.
        Map<String,Object> params = new HashMap<>();
        params.put("startTime",startTime);
        params.put("endTime",endTime);
        params.put("pageNo",startPage);
        params.put("pageSize",10);
        getModel().getRevenueList(RequestBodyUtils.getMapRequestBody(params)).compose(RxSchedulers.<BaseHttpResult<RevenueDetail>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<RevenueDetail>(getView(), true){
                    @Override
                    public void onSuccess(BaseHttpResult<RevenueDetail> revenueDetailBaseHttpResult) {
                        super.onSuccess(revenueDetailBaseHttpResult);
                        // When the data is null the view gets no callback at all, not even an
                        // empty result.
                        if (revenueDetailBaseHttpResult.getData() != null) {
                            getView().getRevenueListSuccess(revenueDetailBaseHttpResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
