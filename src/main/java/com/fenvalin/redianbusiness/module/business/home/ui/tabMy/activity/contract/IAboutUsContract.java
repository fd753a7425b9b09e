/*
 * Pairs a model that fetches a list of SystemResult records, wrapped in BaseHttpResult and emitted
 * by an RxJava Observable, with a void presenter trigger and a view callback that carries a
 * success flag and the list.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public interface IAboutUsContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo();
    }

    interface View extends IView {
        void getSystemInfoSuccess(boolean isSuccess, List<SystemResult> systemResults);
    }

    interface Presenter extends IPresenter<View> {
        void getSystemInfo();
    }
}
