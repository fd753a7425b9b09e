/*
 * Loads two kinds of server data for the agreement view through AgreementModel: getSystemInfo
 * fetches SystemResult items for a caller-given extraValues string, and getRuleInfo fetches a list
 * of Agreement items. Both run on the shared RxSchedulers with the presenter's lifecycle provider.
 * Both answer the view through a matching Success callback, after showError when the request
 * fails. The two calls share no state and can be made in any order.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract.IAgreementContract;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.model.AgreementModel;
import com.fenvalin.redianbusiness.module.entity.Agreement;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.List;

public class AgreementPresenter extends BasePresenter<IAgreementContract.Model, IAgreementContract.View>
        implements IAgreementContract.Presenter {

    @Override
    protected IAgreementContract.Model createModel() {
        return new AgreementModel();
    }

    @Override
    public void getSystemInfo(String extraValues) {
        // extraValues is forwarded to the model as it is, with no check or change, so an empty or
        // null value reaches the model unchanged.
        getModel().getSystemInfo(extraValues)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<SystemResult>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<SystemResult>> entityBaseHttpResult) {
                        getView().getSystemInfoSuccess(true, entityBaseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean last) {
                        getView().showError(errorMsg, last);
                        // Failure reports false with a null list.
                        getView().getSystemInfoSuccess(false, null);
                    }
                });
    }

    @Override
    public void getRuleInfo() {
        // Unlike getSystemInfo, this method passes true to getRuleInfoSuccess even on failure, so
        // the flag alone does not tell the view whether the rules loaded.
        getModel().getRuleInfo()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<List<Agreement>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<Agreement>> listBaseHttpResult) {
                        getView().getRuleInfoSuccess(true, listBaseHttpResult.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, boolean last) {
                        getView().showError(errorMsg, last);
                        // The error comes first, then true with a null list, so the view must
                        // handle null data.
                        getView().getRuleInfoSuccess(true, null);
                    }
                });
    }
}
