/*
 * Declares the Model, View and Presenter roles for paged withdrawal records. The Model needs both
 * page and pageSize, but the Presenter exposes only page, so the presenter must supply the page
 * size itself.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.WithdrawRecord;

import io.reactivex.Observable;

public interface IWithdrawRecordContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<WithdrawRecord>> getWithdrawRecord(int page,int pageSize);
    }

    interface View extends IView {
        void getWithdrawRecordResult(WithdrawRecord withdrawRecord);
    }

    interface Presenter extends IPresenter<View> {
        void getWithdrawRecord(int page);
    }
}
