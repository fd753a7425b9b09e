/*
 * Binds an invite code. bind packs the code with a fixed channel into a request body, has the
 * model send it, and reports the outcome to the view through bindStatus. A successful response
 * yields true. On failure the view first gets false, then showError receives the message and the
 * network-error flag.
 */
package com.fenvalin.redianbusiness.module.agent.login.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.agent.login.contract.IInviteCodeContract;
import com.fenvalin.redianbusiness.module.agent.login.model.InviteCodeModel;

import java.util.HashMap;

public class InviteCodePresenter extends BasePresenter<IInviteCodeContract.Model, IInviteCodeContract.View> implements IInviteCodeContract.Presenter {

    @Override
    protected IInviteCodeContract.Model createModel() {
        return new InviteCodeModel();
    }

    @Override
    public void bind(String inviteCode) {
        HashMap<String, Object> params = new HashMap<>();
        // The code goes into the map as given, with no check here for null or empty values.
        params.put("targetInviteCode", inviteCode);
        params.put("channel", "android");
        // The request is only made on subscribe, after the stream passes through the transformer
        // RxSchedulers builds from this presenter's lifecycle provider.
        getModel().bind(RequestBodyUtils.getMapRequestBody(params))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseHttpResult result) {
                        getView().bindStatus(true);
                    }

                    @Override
                    public void onFailure(String message, boolean isNetError) {
                        getView().bindStatus(false);
                        getView().showError(message, isNetError);
                    }
                });
    }

}
