/*
 * Loads the merchant's in-store info for the take-order home screen through TakeOrderHomeModel and
 * reports the outcome to the view with a boolean flag. This is the only presenter here whose
 * failure path calls the view's showError rather than a toast.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract.ITakeOrderHomeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.model.TakeOrderHomeModel;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;

public class TakeOrderHomePresenter extends BasePresenter<ITakeOrderHomeContract.Model, ITakeOrderHomeContract.View> implements ITakeOrderHomeContract.Presenter {

    @Override
    protected ITakeOrderHomeContract.Model createModel() {
        return new TakeOrderHomeModel();
    }

    /**
     * The view gets getStoreInfoSuccess on both paths: true with the data on success, and on
     * failure, after the error is shown, false with null info.
     */
    @Override
    public void getStoreInfo() {
        getModel().getStoreInfo()
                .compose(RxSchedulers.<BaseHttpResult<MerchantInStoreInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MerchantInStoreInfo>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantInStoreInfo> merchantInStoreInfoBaseHttpResult) {
                        // There is neither a null check nor a super.onSuccess call, so the view
                        // can receive true together with null data and must check it itself.
                        getView().getStoreInfoSuccess(true,merchantInStoreInfoBaseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetworkError) {
                        getView().showError(msg,isNetworkError);
                        getView().getStoreInfoSuccess(false,null);
                    }
                });
    }
}
