/*
 * Defines the MVP contract for loading system info: the presenter's no-argument getSystemInfo
 * pairs with the model call, which yields a list of SystemResult inside a BaseHttpResult.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract;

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
        /**
         * One callback reports both outcomes, so isSuccess must be checked before list is used.
         */
        void getSystemInfoSuccess(boolean isSuccess, List<SystemResult> list);
    }

    interface Presenter extends IPresenter<View> {
        void getSystemInfo();
    }
}
