/*
 * Fetches the Wx picture string and a list of SystemResult entries for the view. Each request runs
 * through the model on lifecycle-bound schedulers with a MyBaseObserver given true. The two
 * methods handle failure differently: getWxPic only shows the error, while getSystemInfo also
 * reports false.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISubmitBankSuccessContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.model.SubmitBankSuccessModel;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.List;

public class SubmitBankSuccessPresenter extends BasePresenter<ISubmitBankSuccessContract.Model, ISubmitBankSuccessContract.View> implements ISubmitBankSuccessContract.Presenter {
    @Override
    protected ISubmitBankSuccessContract.Model createModel() {
        return new SubmitBankSuccessModel();
    }

    @Override
    public void getWxPic() {
        getModel().getWxPic()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), true) {

                    @Override
                    public void onSuccess(BaseHttpResult<String> t) {
                        // The string data goes to the view unchanged.
                        getView().getWxPicSuccess(t.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        // getWxPicSuccess is not called on failure, so the view learns of it only
                        // through showError.
                        getView().showError(errorMsg, isNetError);
                    }
                });
    }

    @Override
    public void getSystemInfo() {
        getModel().getSystemInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<SystemResult>>(getView(), true) {

                    @Override
                    public void onSuccess(BaseHttpResult<List<SystemResult>> t) {
                        // The true flag lets the view use one callback for both outcomes, telling
                        // them apart by the flag rather than by the data.
                        getView().getSystemInfoSuccess(true, t.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        // The error is shown first, then getSystemInfoSuccess is called with false
                        // and null data.
                        getView().showError(errorMsg, isNetError);
                        getView().getSystemInfoSuccess(false, null);
                    }
                });
    }
}
