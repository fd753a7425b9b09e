/*
 * Defines the contract for a paged activity list filtered by status, plus a call on a single
 * activity by its id. Each page request comes back as one FullReductionResult. Each of the two
 * calls has its own view callback carrying a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.FullReductionResult;

import io.reactivex.Observable;

public interface IMyActivityContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<FullReductionResult>> getActivityList(int status, int page, int pageSize);
        Observable<BaseHttpResult> invaildActivity(String activityId);
    }

    interface View extends IView {
        void getActivityListSuccess(boolean success, FullReductionResult result);
        void invaildActivitySuccess(boolean success);
    }

    interface Presenter extends IPresenter<View> {
        void getActivityList(int status, int page, int pageSize);
        /**
         * Takes the same id-based call as IActivityDetailContract, declared again for this screen.
         */
        void invaildActivity(String activityId);
    }

}
