package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.ProfitDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * describe：收益详情
 */
public interface IProfitDetailContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<ProfitDetail>> getProfitDetail(RequestBody requestBody);
    }

    interface View extends IView {
        void getProfitDetailResult(ProfitDetail profitDetail);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Times are long here, so millisecond timestamps fit. All four arguments end up in one
         * request body.
         */
        void getProfitDetail(String userId, long startTime, long endTime, int pageNo);
    }
}
