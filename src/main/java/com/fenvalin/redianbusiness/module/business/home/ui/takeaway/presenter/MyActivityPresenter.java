/*
 * Lists activities by status, one page at a time, and sends invaildActivity for a single activity
 * id. Each is an Rx request from MyActivityModel, composed with the presenter's lifecycle
 * provider. Both methods report a boolean success flag to the view, and on failure also call
 * showError with the message and the network-error flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IMyActivityContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.MyActivityModel;
import com.fenvalin.redianbusiness.module.entity.FullReductionResult;

public class MyActivityPresenter extends BasePresenter<IMyActivityContract.Model, IMyActivityContract.View> implements IMyActivityContract.Presenter {

    @Override
    protected IMyActivityContract.Model createModel() {
        return new MyActivityModel();
    }

    @Override
    public void getActivityList(int status, int page, int pageSize) {
        // status, page and pageSize are forwarded to the model as is.
        getModel().getActivityList(status, page, pageSize)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<FullReductionResult>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<FullReductionResult> t) {
                        // Data is passed as returned, possibly null, and no super.onSuccess call
                        // is made.
                        getView().getActivityListSuccess(true, t.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // The view first gets the false flag with null data, then the error
                        // message and whether it was a network error.
                        getView().getActivityListSuccess(false, null);
                        getView().showError(msg, isNetError);
                    }
                });
    }

    @Override
    public void invaildActivity(String id) {
        getModel().invaildActivity(id)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<Object>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<Object> t) {
                        // Only the success flag is reported; the response body is ignored.
                        getView().invaildActivitySuccess(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // The order matches the list failure: the false flag first, then
                        // showError.
                        getView().invaildActivitySuccess(false);
                        getView().showError(msg, isNetError);
                    }
                });
    }
}
