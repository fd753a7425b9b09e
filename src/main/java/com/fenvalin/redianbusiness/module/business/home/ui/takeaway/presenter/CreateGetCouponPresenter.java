/*
 * Builds a request that creates a coupon activity from a date range, a list of reductions, a
 * quantity and a use period in days. It sends the request through the model and reports the
 * outcome to the view. Only creation is offered: activityId is always sent empty, and there is no
 * update method. Success passes the returned FullReduction list to the view; failure passes false
 * and null first, then the error text.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICreateGetCouponContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.CreateGetCouponModel;
import com.fenvalin.redianbusiness.module.entity.FullReduction;
import com.fenvalin.redianbusiness.module.entity.Reduction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateGetCouponPresenter extends BasePresenter<ICreateGetCouponContract.Model, ICreateGetCouponContract.View> implements ICreateGetCouponContract.Presenter {

    private long oneDay = 1000 * 60 * 60 * 24;

    @Override
    protected ICreateGetCouponContract.Model createModel() {
        return new CreateGetCouponModel();
    }

    @Override
    public void createActivity(long startDate, long endDate, List<Reduction> reductionList, int quantity, int useDays) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", "");
        map.put("startDate", startDate);
        // Moves the end date forward by 86,399,000 ms, so an end date at the start of a day covers
        // that whole final day up to 23:59:59.
        map.put("endDate", endDate + (oneDay - 1000));
        map.put("reductionList", reductionList);
        // quantity and useDays are not range-checked here; zero or negative values are sent as
        // given.
        map.put("quantity", quantity);
        map.put("useDays", useDays);
        getModel().createActivity(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<FullReduction>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<FullReduction>> httpResult) {
                        getView().createActivitySuccess(true, httpResult.getData());
                    }

                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        getView().createActivitySuccess(false, null);
                        getView().showError(value, isNetWorkError);
                    }
                });
    }

}
