/*
 * The presenter takes the two times and the start page as primitives, while the model takes them
 * packed into one RequestBody. The result reaches the view as a RevenueDetail.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeOrder.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.RevenueDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Pages through the revenue records between two times.
 */
public interface IRevenueDetailContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<RevenueDetail>> getRevenueList(RequestBody body);
    }

    interface View extends IView {
        void getRevenueListSuccess(RevenueDetail revenueDetail);
    }

    interface Presenter extends IPresenter<View> {
        void getRevenueList(long startTime, long endTime, int startPage);
    }
}
