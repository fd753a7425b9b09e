/*
 * Declares the MVP contract for loading system info. The presenter's no-argument getSystemInfo
 * pairs with the model's Observable request. The view receives the resulting SystemResult list
 * with a success flag.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public interface IAgentRegisterContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo();
    }

    interface View extends IView {
        /**
         * success is false when the request failed, and data is then null.
         */
        void getSystemInfoSuccess(boolean success, List<SystemResult> data);

    }

    interface Presenter extends IPresenter<View> {
        void getSystemInfo();

    }
}
