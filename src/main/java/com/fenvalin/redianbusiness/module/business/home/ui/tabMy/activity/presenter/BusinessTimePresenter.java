/*
 * Saves the merchant's working hours: workTimeModify sends a list of MerchantWorkTime entries and
 * an all-day flag through BusinessTimeModel on the shared schedulers, then reports true or false
 * to the view.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IBusinessTimeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.BusinessTimeModel;
import com.fenvalin.redianbusiness.module.entity.MerchantWorkTime;

import java.util.HashMap;
import java.util.List;

public class BusinessTimePresenter
        extends BasePresenter<IBusinessTimeContract.Model, IBusinessTimeContract.View>
        implements IBusinessTimeContract.Presenter {

    @Override
    protected IBusinessTimeContract.Model createModel() {
        return new BusinessTimeModel();
    }

    @Override
    public void workTimeModify(List<MerchantWorkTime> workTimeList, boolean isWorkAllDay) {
        // Both values go into one map under workTimeList and workAllDay for RequestBodyUtils to
        // turn into the body. The boolean is boxed, and the list is the object the caller passed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("workTimeList", workTimeList);
        map.put("workAllDay", isWorkAllDay);
        getModel().workTimeModify(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().workTimeModifySuccess(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean last) {
                        // Failure reports false before showError, so the view's result handler
                        // runs first.
                        getView().workTimeModifySuccess(false);
                        getView().showError(errorMsg, last);
                    }
                });
    }
}
