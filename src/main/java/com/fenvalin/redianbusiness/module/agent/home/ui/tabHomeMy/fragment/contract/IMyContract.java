/*
 * Declares the model, view and presenter roles for the My screen. The model returns Observables
 * for rebate messages and profit info. The presenter has matching no-argument triggers, and the
 * view receives the unwrapped payload of each request.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.ProfitData;
import com.fenvalin.redianbusiness.module.entity.RebateSubsidiary;

import io.reactivex.Observable;

public interface IMyContract {

    interface Model extends IModel {
        /**
         * Each response comes wrapped in BaseHttpResult, and the view methods take only the inner
         * entity.
         */
        Observable<BaseHttpResult<RebateSubsidiary>> rebateMsgGet();

        Observable<BaseHttpResult<ProfitData>> getProfitInfo();
    }

    interface View extends IView {
        void onRebateMsgGet(RebateSubsidiary rebateSubsidiary);

        void getProfitInfoResult(ProfitData profitData);
    }

    interface Presenter extends IPresenter<View> {
        void rebateMsgGet();

        void getProfitInfo();
    }
}
