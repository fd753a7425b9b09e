/*
 * Drives invite-code binding. bind(code) puts the code and a fixed channel value into a map, turns
 * it into a request body, and calls the model. It then reports success or failure to the view.
 */
package com.fenvalin.redianbusiness.module.business.login.presenter;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.rx.RxSchedulers;
import com.fenvalin.redianbusiness.base.api.net.MyBaseObserver;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.login.contract.IInviteCodeContract;
import com.fenvalin.redianbusiness.module.business.login.model.InviteCodeModel;

import java.util.HashMap;

public class InviteCodePresenter extends BasePresenter<IInviteCodeContract.Model, IInviteCodeContract.View> implements IInviteCodeContract.Presenter {
    @Override
    protected IInviteCodeContract.Model createModel() {
        return new InviteCodeModel();
    }

    @Override
    public void bind(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("targetInviteCode", code);
        map.put("channel", "android");
        // The lifecycle provider from BasePresenter is passed to the shared schedulers. The
        // observer is built with false, whereas every LoginPresenter call except getVerify passes
        // true.
        getModel().bind(RequestBodyUtils.getMapRequestBody(map))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new MyBaseObserver(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult baseHttpResult) {
                        getView().bindStatus(true);
                    }

                    @Override
                    public void onFailure(String msg, boolean isNetError) {
                        // The status flag is sent before the error message. LoginPresenter's login
                        // and getSystemInfo use the reverse order.
                        getView().bindStatus(false);
                        getView().showError(msg,isNetError);
                    }
                });
    }
}
