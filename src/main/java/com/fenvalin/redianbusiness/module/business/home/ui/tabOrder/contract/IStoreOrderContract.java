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
         * isUrge comes with each page so that one callback can serve more than one list.
         */
        void getStoreOrderListSuccess(boolean isUrge, StoreOrder storeOrder);

        ViewModel getViewModel();
    }

    interface Model extends IModel {
        /**
         * bestBankApply is sent on as the request body for the list query.
         */
        Observable<BaseHttpResult<StoreOrder>> getStoreOrderList(RequestBody bestBankApply);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Takes plain paging values, while the model accepts only a ready RequestBody.
         */
        void getStoreOrderList(int orderType, int pageIndex);
    }
}
