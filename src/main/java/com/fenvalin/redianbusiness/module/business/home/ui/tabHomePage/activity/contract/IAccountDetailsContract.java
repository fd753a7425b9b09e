/*
 * Declares the model, presenter and view roles for a paged list of Settle records: the presenter
 * takes a page number and size, the model returns an RxJava Observable wrapping a BaseHttpResult
 * list, and the view receives the list with a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.Settle;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface IAccountDetailsContract {

    interface Model extends IModel {

        /**
         * The request arrives as a prepared RequestBody, so paging values reach the model only
         * inside it.
         */
        Observable<BaseHttpResult<List<Settle>>> merchantFinanceSettleList(RequestBody body);
    }

    interface Presenter extends IPresenter<View> {
        void merchantFinanceSettleList(int pageNumber, int pageSize);
    }

    interface View extends IView {
        void onMerchantFinanceSettleList(boolean loadSuccess, List<Settle> data);
    }
}
