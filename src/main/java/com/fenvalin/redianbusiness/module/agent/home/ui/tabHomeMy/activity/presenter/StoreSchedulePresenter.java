/*
 * Presenter for the store schedule screen: it fetches a merchant's info datum as a string and asks
 * the server to send it to an email address, each through its model with the lifecycle-bound
 * scheduler transform. Successes reach the view with a fixed true flag. Failures only reach
 * showError, so the datum callbacks are never called with false from this class.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IStoreScheduleContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model.StoreScheduleModel;

import java.util.HashMap;
import java.util.Map;

public class StoreSchedulePresenter extends BasePresenter<IStoreScheduleContract.Model, IStoreScheduleContract.View> implements IStoreScheduleContract.Presenter {

    @Override
    protected IStoreScheduleContract.Model createModel() {
        return new StoreScheduleModel();
    }

    @Override
    public void merchantInfoDatumGet(String merchantId) {
        // merchantId goes straight to the model as an argument rather than into a request body
        // map, unlike the send request below.
        getModel().merchantInfoDatumGet(merchantId)
            .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
            .subscribe(new MyBaseObserver<String>(getView(), true) {
                @Override
                public void onSuccess(BaseHttpResult<String> result) {
                    // The string data is passed as is and can be null when the response has none.
                    StoreSchedulePresenter.this.getView().onMerchantInfoDatumGet(true, result.getData());
                }

                @Override
                public void onFailure(String msg, boolean isShowError) {
                    StoreSchedulePresenter.this.getView().showError(msg, isShowError);
                }
            });
    }

    @Override
    public void merchantInfoDatumSend(String email, String merchantUid) {
        Map<String, Object> map = new HashMap<>();
        // The email argument is sent under the key "mailUrl". Renaming the parameter does not
        // change the request, but changing the key does.
        map.put("mailUrl", email);
        map.put("merchantUid", merchantUid);

        getModel().merchantInfoDatumSend(RequestBodyUtils.getMapRequestBody(map))
            .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
            .subscribe(new MyBaseObserver(getView(), false) {
                @Override
                public void onSuccess(BaseHttpResult result) {
                    StoreSchedulePresenter.this.getView().onMerchantInfoDatumSend(true);
                }

                @Override
                public void onFailure(String msg, boolean isShowError) {
                    StoreSchedulePresenter.this.getView().showError(msg, isShowError);
                }
            });
    }
}
