/*
 * Builds activity create and update requests from a date range and a list of reductions, sends
 * them through the model, and reports each outcome to the view. Both public methods fill a map
 * with the same keys and stretch the end date to the last second of its day. They turn the map
 * into a request body with RequestBodyUtils and subscribe with an observer bound to the view. On
 * success the view gets true and the returned FullReduction list; on failure it gets false and
 * null, then the error text.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IActivityCreateContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.ActivityCreateModel;
import com.fenvalin.redianbusiness.module.entity.FullReduction;
import com.fenvalin.redianbusiness.module.entity.Reduction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityCreatePresenter extends BasePresenter<IActivityCreateContract.Model, IActivityCreateContract.View> implements IActivityCreateContract.Presenter {

    /**
     * Milliseconds in one day: 1000*60*60*24 = 86,400,000, which still fits in int arithmetic
     * before it widens to long.
     */
    private long oneDay = 1000 * 60 * 60 * 24;

    @Override
    protected IActivityCreateContract.Model createModel() {
        return new ActivityCreateModel();
    }

    @Override
    public void createActivity(long startDate, long endDate, List<Reduction> reductionList) {
        Map<String, Object> map = new HashMap<>();
        // Create sends an empty activityId, while updateActivity sends the caller's id; that and
        // the model method called are what separate the two requests.
        map.put("activityId", "");
        map.put("startDate", startDate);
        // Adds one day minus one second, so an end date at the start of a day becomes 23:59:59 of
        // that day (midnight + 86,399,000 ms); passing a value already stretched this way would
        // push it to 23:59:58 of the next day.
        map.put("endDate", endDate + (oneDay - 1000));
        map.put("reductionList", reductionList);
        getModel().createActivity(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<FullReduction>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<FullReduction>> httpResult) {
                        getView().createActivitySuccess(true, httpResult.getData());
                    }

                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        // Failure reports false with null data first, so the view must accept a
                        // null list; the message and network flag then go to showError.
                        getView().createActivitySuccess(false, null);
                        getView().showError(value, isNetWorkError);
                    }
                });
    }

    @Override
    public void updateActivity(String activityId, long startDate, long endDate, List<Reduction> reductionList) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("startDate", startDate);
        // Same end-of-day stretch as in createActivity; both methods must change together or
        // created and updated activities would end at different times.
        map.put("endDate", endDate + (oneDay - 1000));
        map.put("reductionList", reductionList);
        getModel().updateActivity(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<FullReduction>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<FullReduction>> httpResult) {
                        getView().updateActivitySuccess(true, httpResult.getData());
                    }

                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        getView().updateActivitySuccess(false, null);
                        getView().showError(value, isNetWorkError);
                    }
                });
    }
}
