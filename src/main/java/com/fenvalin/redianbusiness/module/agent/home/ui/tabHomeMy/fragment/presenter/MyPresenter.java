/*
 * Presenter for the agent "My" tab that fetches two summaries through the model made by
 * createModel and hands each result to its own view callback. The rebate summary goes to
 * onRebateMsgGet and the profit summary to getProfitInfoResult. Both requests route failures to
 * showError with the failure message and the netError flag. The two calls share no state and may
 * be issued in any order or repeated.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.contract.IMyContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.model.MyModel;
import com.fenvalin.redianbusiness.module.entity.ProfitData;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

public class MyPresenter extends BasePresenter<IMyContract.Model, IMyContract.View> implements IMyContract.Presenter {

    @Override
    protected IMyContract.Model createModel() {
        // getModel() hands back the model created here, so both request methods below run through
        // MyModel.
        return new MyModel();
    }

    @Override
    public void rebateMsgGet() {
        // The model's stream passes through the RxSchedulers transformer, built from this
        // presenter's lifecycle provider, before an observer subscribes to it.
        getModel().rebateMsgGet().compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<RebateSubsidiary>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<RebateSubsidiary> result) {
                        // getData() is forwarded unchecked, and the fragment's handler skips a
                        // null payload.
                        getView().onRebateMsgGet(result.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean netError) {
                        getView().showError(message, netError);
                    }
                });
    }

    @Override
    public void getProfitInfo() {
        getModel().getProfitInfo().compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver<ProfitData>(getView(), true) {
                    @Override
                    public void onSuccess(BaseHttpResult<ProfitData> result) {
                        getView().getProfitInfoResult(result.getData());
                    }

                    @Override
                    public void onFailure(String message, boolean netError) {
                        getView().showError(message, netError);
                    }
                });
    }
}
