package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.contract;

import android.arch.lifecycle.ViewModel;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.StoreOrder;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IStoreOrderContract {
    interface View extends IView {
        /**
         * isSuccess is false when the request failed, and storeOrder is then null.
         */
        void getStoreOrderListSuccess(boolean isSuccess, StoreOrder storeOrder);

        ViewModel getViewModel();
    }

    interface Model extends IModel {
        /**
         * body is sent on as the request body for the list query.
         */
        Observable<BaseHttpResult<StoreOrder>> getStoreOrderList(RequestBody body);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Takes plain paging values, while the model accepts only a ready RequestBody.
         */
        void getStoreOrderList(int orderType, int pageIndex);
    }
}
