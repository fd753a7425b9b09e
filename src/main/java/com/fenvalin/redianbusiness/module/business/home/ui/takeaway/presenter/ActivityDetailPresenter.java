/*
 * Invalidates an activity by id through the model and tells the view whether it worked, passing
 * the error text to showError on failure.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IActivityDetailContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.ActivityDetailModel;

public class ActivityDetailPresenter extends BasePresenter<IActivityDetailContract.Model, IActivityDetailContract.View> implements IActivityDetailContract.Presenter {


    @Override
    protected IActivityDetailContract.Model createModel() {
        return new ActivityDetailModel();
    }

    @Override
    public void invaildActivity(String activityId) {
        // The raw observer type means the response body is never read; success alone triggers
        // invaildActivitySuccess(true). The second observer argument is false here, where the
        // create presenter passes true.
        getModel().invaildActivity(activityId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().invaildActivitySuccess(true);
                    }

                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        // The view hears false first, then the message and the network-error flag
                        // go to showError.
                        getView().invaildActivitySuccess(false);
                        getView().showError(value, isNetWorkError);
                    }
                });
    }
}
