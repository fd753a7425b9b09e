/*
 * Defines the MVP contract for creating and updating an activity built from a date range and a
 * list of Reduction items. The presenter takes plain values, and the model takes a RequestBody and
 * returns an Observable of BaseHttpResult wrapping a list of FullReduction. The view gets that
 * list back together with a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.FullReduction;
import com.fenvalin.redianbusiness.module.entity.Reduction;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface IActivityCreateContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<List<FullReduction>>> createActivity(RequestBody requestBody);
        Observable<BaseHttpResult<List<FullReduction>>> updateActivity(RequestBody requestBody);
    }

    interface View extends IView {
        /**
         * Create and update report through separate callbacks, so a view that offers both must
         * implement each one.
         */
        void createActivitySuccess(boolean success, List<FullReduction> list);
        void updateActivitySuccess(boolean success, List<FullReduction> list);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * startDate and endDate are longs, and the contract does not fix their unit.
         */
        void createActivity(long startDate, long endDate, List<Reduction> reductionList);
        /**
         * Unlike createActivity this also takes an activity id. The model sees only the RequestBody
         * the presenter builds from these values.
         */
        void updateActivity(String activityId, long startDate, long endDate, List<Reduction> reductionList);
    }

}
