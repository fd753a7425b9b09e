/*
 * Fetches the merchant's store information on each getStoreInfo call and hands it to the view,
 * together with a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IStoreHomeContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.model.StoreHomeModel;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;

public class StoreHomePresenter extends BasePresenter<IStoreHomeContract.Model,IStoreHomeContract.View>
        implements IStoreHomeContract.Presenter{

    @Override
    protected IStoreHomeContract.Model createModel() {
        return new StoreHomeModel();
    }

    @Override
    public void getStoreInfo() {
        getModel().getStoreInfo()
                .compose(RxSchedulers.<BaseHttpResult<MerchantInStoreInfo>>applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MerchantInStoreInfo>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantInStoreInfo> result) {
                        getView().getStoreInfoSuccess(true,result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean ex) {
                        // Here showError runs before getStoreInfoSuccess(false, null), which is
                        // the reverse of the other presenters in this package. The view therefore
                        // sees the error before it receives the failure flag and null data.
                        getView().showError(msg,ex);
                        getView().getStoreInfoSuccess(false,null);
                    }
                });
    }
}
