/*
 * Defines the MVP contract for fetching a page of Bills through rebateGrantGet.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHomeMy.activity.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.Bills;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface IIssueBillsContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<List<Bills>>> rebateGrantGet(RequestBody body);
    }

    interface View extends IView {
        void onRebateGrantGet(boolean isSuccess, List<Bills> list);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * The model takes a RequestBody, so the presenter has to pack pageNo and pageSize into it;
         * the result comes back to onRebateGrantGet with a success flag.
         */
        void rebateGrantGet(int pageNo, int pageSize);
    }
}
