/*
 * Defines the MVP contract for the rebate detail list. The presenter takes a month flag and a page
 * position, the model sends them as a request body and returns the result stream, and the view
 * gets a success flag with the data.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.fragment.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IRebateSubsidiaryListContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<RebateSubsidiary>> rebateMonthDetailGet(RequestBody body);
    }

    interface View extends IView {
        /**
         * The presenter passes null data whenever success is false.
         */
        void onRebateMonthDetailGet(boolean success, RebateSubsidiary data);
    }

    interface Presenter extends IPresenter<IRebateSubsidiaryListContract.View> {
        void rebateMonthDetailGet(boolean lastMonth, int pageNo, int pageSize);
    }

}
