/*
 * Declares the Model, View and Presenter roles for loading withdrawal details one page at a time
 * over a date range. The Presenter takes raw longs and a page number, while the Model takes a
 * RequestBody the presenter has already built.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.WithdrawDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IWithdrawDetailContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<WithdrawDetail>> getWithdrawDetail(RequestBody requestBody);
    }

    interface View extends IView {
        void getWithdrawDetailResult(WithdrawDetail withdrawDetail);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * WithdrawDetailPresenter treats 0 for either date as "no bound" and sends null in its
         * place.
         */
        void getWithdrawDetail(long beginDate, long endDate,int page);
    }
}
