/*
 * Groups the model, view and presenter for two fetches: a SystemResult list chosen by title and a
 * list of Agreement rules. Presenter methods return void, so each outcome reaches the view only
 * through its matching callback, as a success flag plus the list.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.Agreement;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import io.reactivex.Observable;

import java.util.List;

public interface IAgreementContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<List<SystemResult>>> getSystemInfo(String title);

        /**
         * Unlike getSystemInfo, this fetch takes no argument.
         */
        Observable<BaseHttpResult<List<Agreement>>> getRuleInfo();

    }

    interface View extends IView {

        void getSystemInfoSuccess(boolean isSuccess, List<SystemResult> systemResults);

        /**
         * Receives the outcome of getRuleInfo in the same flag-plus-list form as the other
         * callback.
         */
        void getRuleInfoSuccess(boolean isSuccess, List<Agreement> agreements);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * The presenter takes the title key that the model's matching method sends on.
         */
        void getSystemInfo(String title);

        void getRuleInfo();
    }
}
