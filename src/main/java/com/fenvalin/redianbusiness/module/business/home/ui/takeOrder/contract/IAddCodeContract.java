/*
 * The presenter takes plain strings, and the model takes one prebuilt RequestBody per request.
 * Each request has its own view callback, which carries no payload.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Adds one table code by name, or a numbered range of table codes.
 */
public interface IAddCodeContract {

    interface Model extends IModel {
        Observable<BaseHttpResult> addCode(RequestBody body);

        Observable<BaseHttpResult> addNum(RequestBody body);
    }

    interface View extends IView {
        void addCodeResult();

        void addNumResult();
    }

    interface Presenter extends IPresenter<View> {
        void addCode(String name);

        void addNum(String name, String start, String end);
    }
}
