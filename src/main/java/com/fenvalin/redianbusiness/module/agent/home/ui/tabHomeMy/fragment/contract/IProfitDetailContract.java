package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.fragment.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.ProfitDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IProfitDetailContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<ProfitDetail>> getProfitDetail(RequestBody body);
    }

    interface View extends IView {
        void getProfitDetailResult(ProfitDetail profitDetail);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Takes the account id and time range plus a page number. The model accepts only a
         * RequestBody, so the presenter must build it from these values.
         */
        void getProfitDetail(String accountId, long startTime, long endTime, int pageNo);
    }
}
