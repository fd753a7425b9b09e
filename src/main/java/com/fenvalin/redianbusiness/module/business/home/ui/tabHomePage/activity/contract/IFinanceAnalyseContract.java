/*
 * Declares the MVP roles for fetching income statistics. The presenter takes a type code and a
 * time string, while the model takes only a RequestBody and returns StatisticsIncome in an
 * Observable.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.StatisticsIncome;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IFinanceAnalyseContract {


    interface Model extends IModel {

        Observable<BaseHttpResult<StatisticsIncome>> getStatisticsIncome(RequestBody body);
    }


    interface View extends IView {

        /**
         * Unlike the list callbacks, this one gets no success flag, only the StatisticsIncome
         * object.
         */
        void getStatisticsIncomeResult(StatisticsIncome statisticsIncome);
    }

    interface Presenter extends IPresenter<View> {
        void getStatisticsIncome(int type, String time);

    }
}
