/*
 * Backs a screen with three independent requests: fetching the service phone, fetching a
 * merchantInfoDatum string, and sending a request that carries mailUrl. Each method takes its
 * observable from the model, composes the shared scheduler transformer with the lifecycle
 * provider, and maps success or failure onto a view callback. The presenter keeps no state between
 * these calls, so none of them depends on another having run first.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IBankAddressContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.BankAddressModel;

import java.util.HashMap;

public class BankAddressPresenter extends BasePresenter<IBankAddressContract.Model, IBankAddressContract.View>
        implements IBankAddressContract.Presenter {
    @Override
    protected IBankAddressContract.Model createModel() {
        return new BankAddressModel();
    }

    @Override
    public void getServicePhone() {
        getModel().getServicePhone()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> response) {
                        // On success the flag is true and the phone string is passed through
                        // without a null check.
                        getView().getServicePhoneSuccess(true,response.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        getView().showError(msg, netWorkError);
                        // After showing the error, the failure path reports false with a null
                        // phone, so the view can tell the two outcomes apart by the flag alone.
                        getView().getServicePhoneSuccess(false,null);
                    }
                });
    }

    @Override
    public void merchantInfoDatumGet() {
        getModel().merchantInfoDatumGet()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<String>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<String> response) {
                        getView().onMerchantInfoDatumGet(true,response.getData());
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        // Failure here only shows the error, and onMerchantInfoDatumGet is never
                        // called with false, so the view receives that callback only on success.
                        getView().showError(msg, netWorkError);
                    }
                });
    }

    @Override
    public void merchantInfoDatumSend(String mailUrl) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // mailUrl is the only body field, and a null argument goes into the map as is, since
        // HashMap accepts null values.
        paramsMap.put("mailUrl", mailUrl);
        getModel().merchantInfoDatumSend(RequestBodyUtils.getMapRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult response) {
                        // Failure reports nothing to onMerchantInfoDatumSend, so the view never
                        // receives a false outcome for this request.
                        getView().onMerchantInfoDatumSend(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean netWorkError) {
                        getView().showError(msg, netWorkError);
                    }
                });
    }
}
