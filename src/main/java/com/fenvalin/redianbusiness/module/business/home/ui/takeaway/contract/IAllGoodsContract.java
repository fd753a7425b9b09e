/*
 * Defines the contract for a goods list screen: fetching a goods count, fetching categories,
 * fetching goods filtered by type and category, and sending shelf and sort changes. The presenter
 * calls the model's Observables and unpacks the results. It passes the view the inner ListBean
 * lists rather than the CategoryList and SpecifyGoodsList wrappers.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract;

import com.bisinuolan.app.frame.mvp.IModel;
import com.bisinuolan.app.frame.mvp.IPresenter;
import com.bisinuolan.app.frame.mvp.IView;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.module.entity.CategoryList;
import com.fenvalin.redianbusiness.module.entity.GoodsNum;
import com.fenvalin.redianbusiness.module.entity.SpecifyGoodsList;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface IAllGoodsContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<GoodsNum>> getGoodsNum();

        Observable<BaseHttpResult<CategoryList>> getCategoryList(int type);

        /**
         * Takes the same two parameters as the presenter's getGoodsList.
         */
        Observable<BaseHttpResult<SpecifyGoodsList>> getGoodsList(int filterType, int categoryId);

        Observable<BaseHttpResult> updateShelf(RequestBody body);

        Observable<BaseHttpResult> updateSort(RequestBody body);


    }

    interface View extends IView {
        void resultGetGoodsNum(GoodsNum goodsNum);

        void resultGetCategoryList(List<CategoryList.ListBean> categories);

        void resultGetGoodsList(List<SpecifyGoodsList.ListBean> goods);

        /**
         * Gets back the row position handed to the presenter, so the view can tell which row changed.
         */
        void resultUpdateShelf(int position);
    }

    interface Presenter extends IPresenter<View> {
        void getGoodsNum();

        /**
         * Takes filterType as well as type, so the presenter holds a value here that the model's
         * getCategoryList does not receive.
         */
        void getCategoryList(int filterType, int type);

        void getGoodsList(int filterType, int categoryId);

        void updateShelf(RequestBody body, int position);

        /**
         * Unlike updateShelf, updateSort has no matching view callback, so the view is not told
         * when a sort change finishes.
         */
        void updateSort(RequestBody body);
    }

}
