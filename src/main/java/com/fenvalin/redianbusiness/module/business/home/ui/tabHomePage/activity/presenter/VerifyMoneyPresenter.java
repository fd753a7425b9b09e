/*
 * Backs an amount-verification screen with two independent server calls: fetching the union
 * signing URL and submitting an amount to verify. Both run the model's observable with the
 * lifecycle provider's schedulers and subscribe a MyBaseObserver. On failure, that observer first
 * sends the view a null or false result and then calls showError.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract.IVerifyMoneyContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.model.VerifyMoneyModel;
import com.fenvalin.redianbusiness.module.entity.UnionSignUrl;

import java.util.HashMap;
import java.util.Map;

public class VerifyMoneyPresenter extends BasePresenter<IVerifyMoneyContract.Model, IVerifyMoneyContract.View> implements IVerifyMoneyContract.Presenter {

    /**
     * Supplies the model that getModel returns to both request methods.
     */
    @Override
    protected IVerifyMoneyContract.Model createModel() {
        return new VerifyMoneyModel();
    }

    @Override
    public void getUnionSignUrl() {
        getModel().getUnionSignUrl()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<UnionSignUrl>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<UnionSignUrl> result) {
                        // On success the response data goes straight to the view. On failure the
                        // same UnionSignUrl callback gets null, so it must accept null as a failed
                        // request.
                        getView().UnionSignUrl(result.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().UnionSignUrl(null);
                        getView().showError(errorMsg,isNetError);
                    }
                });
    }

    @Override
    public void verifyMoney(String transAmt) {
        // transAmt is sent as the given string under the "transAmt" key, with no numeric parsing
        // or range check, so the caller is responsible for the amount's format.
        Map<String, Object> map = new HashMap<>();
        map.put("transAmt",transAmt);

        getModel().verifyMoney(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        // The body is ignored; verifyMoneySuccess learns only whether the request
                        // succeeded.
                        getView().verifyMoneySuccess(true);
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean isNetError) {
                        getView().verifyMoneySuccess(false);
                        getView().showError(errorMsg,isNetError);
                    }
                });
    }
}
