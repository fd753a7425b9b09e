/*
 * Declares the invite-code binding roles: the presenter turns a code into a model request, and the
 * view learns the outcome only as a single success flag.
 */
package com.fenvalin.redianbusiness.module.business.login.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IInviteCodeContract {
    interface Model extends IModel{
        Observable<BaseHttpResult> bind(RequestBody requestBody);
    }

    interface View extends IView{
        void bindStatus(boolean isSuccess);
    }

    interface Presenter extends IPresenter<View>{
        void bind(String code);
    }
}
