/*
 * Declares the MVP roles for loading a paged FinanceCheck result. The presenter receives a page
 * number and size, the model receives a prepared RequestBody and returns an Observable of
 * BaseHttpResult, and the view is handed the FinanceCheck alone.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.FinanceCheck;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IFinancialReconciliationContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<FinanceCheck>> merchantFinanceMsg(RequestBody body);
    }

    interface View extends IView {
        /**
         * There is no success flag, so the view has only the FinanceCheck object to act on.
         */
        void onMerchantFinanceMsg(FinanceCheck financeCheck);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Paging values are separate ints here; the model sees them only inside the RequestBody.
         */
        void merchantFinanceMsg(int pageNo, int pageSize);
    }
}
