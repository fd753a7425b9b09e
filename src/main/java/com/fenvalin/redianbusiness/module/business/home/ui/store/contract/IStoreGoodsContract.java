/*
 * Defines the roles for a store's goods list screen: fetching goods counts, fetching the list for
 * one status, changing an item's shelf status and saving a new order. Presenter calls take plain
 * values or a list of StoreGoodsSort entries, while the Model takes request bodies for the two
 * updates. Each View callback reports a success flag.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsList;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsNum;
import com.fenvalin.redianbusiness.module.entity.StoreGoodsSort;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface IStoreGoodsContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<StoreGoodsNum>> getGoodsNum();

        Observable<BaseHttpResult<StoreGoodsList>> getGoodsList(int type);

        Observable<BaseHttpResult> updateShelf(RequestBody body);

        Observable<BaseHttpResult> updateSort(RequestBody body);
    }

    interface View extends IView {
        void getGoodsNumSuccess(boolean success, StoreGoodsNum data);

        void getGoodsListSuccess(boolean success, StoreGoodsList bean);

        /**
         * The position here matches the argument of the same name in Presenter.updateShelf.
         */
        void updateShelfSuccess(boolean success, int position);

        void updateSortSuccess(boolean success);
    }

    interface Presenter extends IPresenter<View> {
        void getGoodsNum();

        /**
         * The Presenter names this argument goodsStatus, while its Model counterpart takes a
         * single int named type.
         */
        void getGoodsList(int goodsStatus);

        /**
         * status and position are separate ints, and only position is passed to
         * View.updateShelfSuccess.
         */
        void updateShelf(String goodsId, int status, int position);

        /**
         * Takes the sort entries as a list, whereas Model.updateSort takes a single RequestBody.
         */
        void updateSort(List<StoreGoodsSort> storeGoodsSorts);
    }
}
