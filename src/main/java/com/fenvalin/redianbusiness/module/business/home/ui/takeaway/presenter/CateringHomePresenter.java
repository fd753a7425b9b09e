/*
 * Fetches the merchant's info through the model and reports it to the view as a success flag plus
 * the data.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICateringHomeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.model.CateringHomeModel;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;

public class CateringHomePresenter extends BasePresenter<ICateringHomeContract.Model, ICateringHomeContract.View> implements ICateringHomeContract.Presenter{

    @Override
    protected ICateringHomeContract.Model createModel() {
        return new CateringHomeModel();
    }

    @Override
    public void getMerchantInfo() {
        // Nothing is cached in the presenter, so each call issues a fresh model request.
        getModel().getMerchantInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MerchantInfo>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantInfo> baseHttpResult) {
                        // The data is passed on unchecked, so even on success the view may receive
                        // null merchant info.
                        getView().getMerchantInfoSuccess(true, baseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String value, boolean isNetWorkError) {
                        getView().showError(value, isNetWorkError);
                        // On failure the error is shown first. The view then receives false
                        // with null data, so it must accept null merchant info.
                        getView().getMerchantInfoSuccess(false, null);
                    }
                });
    }
}
