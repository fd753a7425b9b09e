package com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.SalesclerkLog;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Salesclerk log contract. Results are paged per day. The view callback has no success flag,
 * only the log itself.
 */
public interface ISalesclerkLogContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<SalesclerkLog>> getSalesclerkLog(RequestBody body);
    }

    interface View extends IView {
        void getSalesclerkLogResult(SalesclerkLog salesclerkLog);
    }

    interface Presenter extends IPresenter<View> {
        void getSalesclerkLog(int pageNo, long verificationTime);
    }
}
