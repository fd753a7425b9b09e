/*
 * Fetches the merchant's store settings for a view. getSettingStore asks the model from
 * createModel for a MerchantSettingInfo and runs the request through RxSchedulers with the
 * lifecycle provider. The result goes to getSettingStoreSuccess, and failures go to showError
 * before that same callback.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.ISettingStoreContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.SettingStoreModel;
import com.fenvalin.redianbusiness.module.entity.MerchantSettingInfo;

public class SettingStorePresenter extends BasePresenter<ISettingStoreContract.Model, ISettingStoreContract.View>
        implements ISettingStoreContract.Presenter {

    @Override
    protected ISettingStoreContract.Model createModel() {
        return new SettingStoreModel();
    }

    @Override
    public void getSettingStore() {
        // No parameters are sent, so the model alone determines which settings come back.
        getModel().getSettingStore()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<MerchantSettingInfo>(getView(),true) {
                    @Override
                    public void onSuccess(BaseHttpResult<MerchantSettingInfo> result) {
                        // The data is passed on as is, so the view's own null handling decides how
                        // an empty reply is shown.
                        getView().getSettingStoreSuccess(true, result.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetAvailable) {
                        getView().showError(msg,isNetAvailable);
                        getView().getSettingStoreSuccess(true, null);
                    }
                });
    }
}
