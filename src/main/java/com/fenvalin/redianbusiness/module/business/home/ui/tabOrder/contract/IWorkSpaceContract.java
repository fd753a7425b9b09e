/*
 * Declares the roles for fetching an order count. The presenter takes an int type, and the model
 * sends a RequestBody and returns an Integer inside BaseHttpResult.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IWorkSpaceContract {

    interface View extends IView {

    }

    interface Model extends IModel {
        Observable<BaseHttpResult<Integer>> getOrderNum(RequestBody body);
    }

    interface Presenter extends IPresenter<IWorkSpaceContract.View> {

        void getOrderNum(int type);
    }
}
