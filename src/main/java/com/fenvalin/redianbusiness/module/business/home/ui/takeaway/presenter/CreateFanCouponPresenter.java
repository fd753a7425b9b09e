/*
 * Builds a request that creates one coupon activity and reports the outcome to the view. Its
 * inputs are a date range, a single reduction, a name, a quantity, a use period in days and a
 * condition amount. The map becomes a request body through RequestBodyUtils and is sent through
 * the model. Success hands the returned FullReduction list to the view; failure hands it false and
 * null, then the error text.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICreateFanCouponContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.CreateFanCouponModel;
import com.fenvalin.redianbusiness.module.entity.FullReduction;
import com.fenvalin.redianbusiness.module.entity.Reduction;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateFanCouponPresenter extends BasePresenter<ICreateFanCouponContract.Model, ICreateFanCouponContract.View> implements ICreateFanCouponContract.Presenter {

    /**
     * 86,400,000 ms; used only to move the end date to the last second of its day.
     */
    private long oneDay = 1000 * 60 * 60 * 24;

    @Override
    protected ICreateFanCouponContract.Model createModel() {
        return new CreateFanCouponModel();
    }

    @Override
    public void createActivity(long startDate, long endDate, Reduction fullReduction, String activityName, int quantity, int useDays, BigDecimal rebateConditionAmount) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", "");
        map.put("startDate", startDate);
        // endDate + 86,399,000 ms, so an end date at 00:00:00 becomes 23:59:59 of the same day.
        map.put("endDate", endDate + (oneDay - 1000));
        // A single Reduction goes under the key fullReduction, where the other create presenters
        // send a reductionList.
        map.put("fullReduction", fullReduction);
        map.put("activityName", activityName);
        map.put("quantity", quantity);
        map.put("useDays", useDays);
        // The BigDecimal is put in as it is, so its exact form in the body depends on how
        // RequestBodyUtils serialises it.
        map.put("rebateConditionAmount", rebateConditionAmount);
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
