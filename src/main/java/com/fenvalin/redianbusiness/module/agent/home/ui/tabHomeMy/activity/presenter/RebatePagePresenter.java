/*
 * Presenter for the rebate page: it asks its model for rebate details and for authentication info,
 * runs each request through the shared scheduler transform bound to the view's lifecycle, and
 * reports the outcome to the view. On success the response data goes to a view callback, and on
 * failure the message goes to showError. The auth request also reports a false flag with null data
 * on failure, so its callback fires on both outcomes, while the rebate callback fires only on
 * success.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract.IRebatePageContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.model.RebatePageModel;
import com.fenvalin.redianbusiness.module.entity.Authentication;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import java.util.HashMap;
import java.util.Map;

public class RebatePagePresenter extends BasePresenter<IRebatePageContract.Model, IRebatePageContract.View> implements IRebatePageContract.Presenter {
    @Override
    protected IRebatePageContract.Model createModel() {
        // A new RebatePageModel is created each time this hook runs; the two requests below reach
        // it through getModel().
        return new RebatePageModel();
    }

    @Override
    public void rebateMsgGet() {
        getModel().rebateMsgGet()
            .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
            .subscribe(new MyBaseObserver<RebateSubsidiary>(getView(), true) {
                @Override
                public void onSuccess(BaseHttpResult<RebateSubsidiary> result) {
                    RebatePagePresenter.this.getView().onRebateMsgGet(result.getData());
                }

                @Override
                public void onFailure(String msg, boolean isShowError) {
                    RebatePagePresenter.this.getView().showError(msg, isShowError);
                }
            });
    }

    @Override
    public void getAuthInfo() {
        // The map is left empty, so the auth request carries no fields; a body is still built from
        // it because the model's getAuthInfo takes a request body.
        Map<String, Object> map = new HashMap<>();
        getModel().getAuthInfo(RequestBodyUtils.getMapRequestBody(map))
            .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
            .subscribe(new MyBaseObserver<Authentication>(getView(), true) {
                @Override
                public void onSuccess(BaseHttpResult<Authentication> result) {
                    RebatePagePresenter.this.getView().getAuthInfoSuccess(true, result.getData());
                }

                @Override
                public void onFailure(String msg, boolean isShowError) {
                    RebatePagePresenter.this.getView().showError(msg, isShowError);
                    RebatePagePresenter.this.getView().getAuthInfoSuccess(false, null);
                }
            });
    }
}
