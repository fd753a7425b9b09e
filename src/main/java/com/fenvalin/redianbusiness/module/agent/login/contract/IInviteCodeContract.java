/*
 * Defines the invite-code binding flow. The presenter takes a raw code, the model sends a prepared
 * request body and returns the server result as an Observable, and the view gets a single success
 * flag.
 */
package com.fenvalin.redianbusiness.module.agent.login.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IInviteCodeContract {
    interface View extends IView {
        void bindStatus(boolean status);
    }

    interface Model extends IModel {
        Observable<BaseHttpResult> bind(RequestBody requestBody);
    }

    interface Presenter extends IPresenter<View> {
        void bind(String inviteCode);
    }
}
