/*
 * Adds a salesclerk from a mobile number and name and fetches SalesclerkInfo. Neither view
 * callback takes a success flag: addSalesclerkResult takes no argument, and the list callback gets
 * only the data.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.SalesclerkInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ISalesclerkManageContract {
    interface Model extends IModel {
        Observable<BaseHttpResult> addSalesclerk(RequestBody body);

        /**
         * Unlike adding, this fetch needs no request body.
         */
        Observable<BaseHttpResult<SalesclerkInfo>> getSalesclerkList();
    }

    interface View extends IView {
        void addSalesclerkResult();

        void getSalesclerkListResult(SalesclerkInfo salesclerkInfo);
    }

    interface Presenter extends IPresenter<View> {
        void addSalesclerk(String mobile, String name);

        void getSalesclerkList();
    }

}
