/*
 * Defines the contract for one call on an activity by its id. The presenter passes the id string
 * to the model, whose Observable yields an untyped BaseHttpResult, and the view hears back only a
 * success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;

import io.reactivex.Observable;

public interface IActivityDetailContract {

    interface Model extends IModel {
        Observable<BaseHttpResult> invaildActivity(String activityId);
    }

    interface View extends IView {
        void invaildActivitySuccess(boolean success);
    }

    interface Presenter extends IPresenter<View> {
        void invaildActivity(String activityId);
    }

}
